/*
 * Carries a list of Bean configuration entries. Each entry holds six text fields: a setting's
 * name, key, value, description, remarks and an operation id.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsJZFWCreditCardIntroduce extends BaseModel {

    /**
     * getData returns exactly the list passed to setData, with no copy, or null before setData is
     * called.
     */
    private List<Bean> data;

    public List<Bean> getData() {
        return data;
    }

    public void setData(List<Bean> data) {
        this.data = data;
    }

    /**
     *  OPERID":"Plj2091584A56E583796937053E4C8AB",//------------操作id
     "PARAMNAME":"信誉模式介绍",//--------------配置项名
     "PARAMKEY":"KNOWLEDGE_INTRODUCE",//-----------------------配置项key
     "PARAMVALUE":40,//------------------------配置项值，指该类型总记录数
     "PARAMDESC":"信誉模式介绍",
     "REMARKS":"20"//---------------------配置备注信息
     */

    public class Bean implements Serializable{
        /**
         * PARAMVALUE is a String even though the sample shows a bare number, so any count read
         * from it must be parsed first. For example, Integer.parseInt turns the text 40 into 40,
         * and it throws on null or non-digit text.
         */
        private String PARAMVALUE;
        private String REMARKS;
        private String PARAMKEY;
        private String PARAMNAME;
        private String PARAMDESC;
        /**
         * OPERID is declared last here, but field order has no effect on how the accessors behave.
         */
        private String OPERID;

        public String getPARAMVALUE() {
            return PARAMVALUE;
        }

        public void setPARAMVALUE(String PARAMVALUE) {
            this.PARAMVALUE = PARAMVALUE;
        }

        public String getREMARKS() {
            return REMARKS;
        }

        public void setREMARKS(String REMARKS) {
            this.REMARKS = REMARKS;
        }

        public String getPARAMKEY() {
            return PARAMKEY;
        }

        public void setPARAMKEY(String PARAMKEY) {
            this.PARAMKEY = PARAMKEY;
        }

        public String getPARAMNAME() {
            return PARAMNAME;
        }

        public void setPARAMNAME(String PARAMNAME) {
            this.PARAMNAME = PARAMNAME;
        }

        public String getPARAMDESC() {
            return PARAMDESC;
        }

        public void setPARAMDESC(String PARAMDESC) {
            this.PARAMDESC = PARAMDESC;
        }

        public String getOPERID() {
            return OPERID;
        }

        public void setOPERID(String OPERID) {
            this.OPERID = OPERID;
        }
    }
}
