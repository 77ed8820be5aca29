/*
 * Holds a list of Bean entries on a BaseModel subclass, where every Bean field, including the
 * identifiers JID, RID and ID, is a String.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsResumeRecord extends BaseModel {

    private List<Bean> data;

    public List<Bean> getData() {
        return data;
    }

    public void setData(List<Bean> data) {
        this.data = data;
    }

    /**
     * Inner, not static: each Bean needs an RsResumeRecord to be created and keeps a reference to
     * it, and as a Serializable object it also writes that outer object when serialized.
     */
    public class Bean implements Serializable{
        private String CREATEDATE;
        private String COMPANYNAME;
        private String JID;
        /**
         * RID is a String here, whereas RsPointsList, RsRecord and RsResume keep RID as an int, so
         * values move between them only with conversion.
         */
        private String RID;
        private String ID;
        private String JOB;

        public String getCREATEDATE() {
            return CREATEDATE;
        }

        public void setCREATEDATE(String CREATEDATE) {
            this.CREATEDATE = CREATEDATE;
        }

        public String getCOMPANYNAME() {
            return COMPANYNAME;
        }

        public void setCOMPANYNAME(String COMPANYNAME) {
            this.COMPANYNAME = COMPANYNAME;
        }

        public String getJID() {
            return JID;
        }

        public void setJID(String JID) {
            this.JID = JID;
        }

        public String getRID() {
            return RID;
        }

        public void setRID(String RID) {
            this.RID = RID;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getJOB() {
            return JOB;
        }

        public void setJOB(String JOB) {
            this.JOB = JOB;
        }
    }
}
