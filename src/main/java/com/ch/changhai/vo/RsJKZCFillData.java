/*
 * Holds a list of JKZCFillData records, each a date, an ID card number, a user name and a company
 * id, plus a DETAILLIST of RsWeijiTable.OptionBean entries, so each record nests a list of beans
 * from that other class. The outer class adds only the list to BaseModel. The nested record is a
 * static, Serializable bean with plain accessors.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsJKZCFillData  extends BaseModel {
    private List<JKZCFillData> data;

    public List<JKZCFillData> getData() {
        return data;
    }

    public void setData(List<JKZCFillData> data) {
        this.data = data;
    }

    public static class JKZCFillData implements Serializable {

        private String DATE;
        private String IDCARD;
        private String USERNAME;
        private String COMPANYID;
        /**
         * getDETAILLIST returns the stored list itself, and setDETAILLIST keeps the caller's list,
         * so both sides share one list. It stays null until it is set.
         */
        private List<RsWeijiTable.OptionBean> DETAILLIST;

        public String getDATE() {
            return DATE;
        }

        public void setDATE(String DATE) {
            this.DATE = DATE;
        }

        public String getIDCARD() {
            return IDCARD;
        }

        public void setIDCARD(String IDCARD) {
            this.IDCARD = IDCARD;
        }

        public String getUSERNAME() {
            return USERNAME;
        }

        public void setUSERNAME(String USERNAME) {
            this.USERNAME = USERNAME;
        }

        public String getCOMPANYID() {
            return COMPANYID;
        }

        public void setCOMPANYID(String COMPANYID) {
            this.COMPANYID = COMPANYID;
        }

        public List<RsWeijiTable.OptionBean> getDETAILLIST() {
            return DETAILLIST;
        }

        public void setDETAILLIST(List<RsWeijiTable.OptionBean> DETAILLIST) {
            this.DETAILLIST = DETAILLIST;
        }
    }
}
