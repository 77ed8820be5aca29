/*
 * Wraps a list of Category entries, each with an ORDERNO, a PROD_CATEGORY label, an int RID and a
 * String SHOPID.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsGoodCategory extends BaseModel {
    public List<Category> getData() {
        return data;
    }

    public void setData(List<Category> data) {
        this.data = data;
    }

    private List<Category> data;

    /**
     * This is a non-static inner class, so a direct instance needs an enclosing RsGoodCategory.
     * SHOPID is a String while RID is an int, and nothing here orders the list by ORDERNO.
     */
    public class Category implements Serializable {
        public int getORDERNO() {
            return ORDERNO;
        }

        public void setORDERNO(int ORDERNO) {
            this.ORDERNO = ORDERNO;
        }

        public String getPROD_CATEGORY() {
            return PROD_CATEGORY;
        }

        public void setPROD_CATEGORY(String PROD_CATEGORY) {
            this.PROD_CATEGORY = PROD_CATEGORY;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public String getSHOPID() {
            return SHOPID;
        }

        public void setSHOPID(String SHOPID) {
            this.SHOPID = SHOPID;
        }



        private int ORDERNO;
        private String PROD_CATEGORY;
        private int RID;
        private String SHOPID;
    }
}
