/*
 * Server answer listing the communities a user can pick. Each CompanyBean exposes a read-only int
 * id and a name.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/**
 * The communities (companies) the user can choose from.
 */
public class RsCompany extends BaseModel {

    private List<CompanyBean> data;

    public List<CompanyBean> getData() {
        return data;
    }

    public void setData(List<CompanyBean> data) {
        this.data = data;
    }

    public static class CompanyBean implements Serializable {

        /**
         * With no setters, these fields are filled only by code that writes private fields
         * directly, such as deserialization.
         */
        private int COMPANYID;
        private String COMPANYNAME;

        public int getCOMPANYID() {
            return COMPANYID;
        }

        public String getCOMPANYNAME() {
            return COMPANYNAME;
        }
    }
}
