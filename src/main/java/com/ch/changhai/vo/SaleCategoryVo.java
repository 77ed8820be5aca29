/*
 * Holds the category list as data, one CategoryVo per category, each with just its name string.
 */
package com.ch.changhai.vo;

import java.util.List;

/**
 * The shop's goods categories.
 */
public class SaleCategoryVo extends BaseModel {

    private List<CategoryVo> data;

    public List<CategoryVo> getData() {
        return data;
    }

    public void setData(List<CategoryVo> data) {
        this.data = data;
    }

    /** One category: its name. */
    public static class CategoryVo {
        /**
         * The only field, so two categories with the same name cannot be told apart.
         */
        private String PROD_CATEGORY;

        public String getPROD_CATEGORY() {
            return PROD_CATEGORY;
        }

        public void setPROD_CATEGORY(String PROD_CATEGORY) {
            this.PROD_CATEGORY = PROD_CATEGORY;
        }
    }
}
