/*
 * Wraps a data list of Indoor records, each holding a creation date, a numeric id, a MAC string, a
 * state string and a user id kept as a string.
 */
package com.ch.changhai.modle;

import com.ch.changhai.vo.BaseModel;

import java.util.List;

public class RsIndoor extends BaseModel {

    /**
     * Null until set or filled from JSON; callers should check before iterating.
     */
    private List<Indoor> data;

    public List<Indoor> getData() {
        return data;
    }

    public void setData(List<Indoor> data) {
        this.data = data;
    }


    /**
     * Declared as an inner class, not static, so creating one directly with new needs an enclosing
     * RsIndoor instance.
     */
    public class Indoor {

        private String CREDATE;
        private int INDOORUNITID;
        private String MAC;
        private String STATE;
        /**
         * A String here, unlike the int USERID in the Neighborhood records.
         */
        private String USERID;

        public String getCREDATE() {
            return CREDATE;
        }

        public void setCREDATE(String CREDATE) {
            this.CREDATE = CREDATE;
        }

        public int getINDOORUNITID() {
            return INDOORUNITID;
        }

        public void setINDOORUNITID(int INDOORUNITID) {
            this.INDOORUNITID = INDOORUNITID;
        }

        public String getMAC() {
            return MAC;
        }

        public void setMAC(String MAC) {
            this.MAC = MAC;
        }

        public String getSTATE() {
            return STATE;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }

        public String getUSERID() {
            return USERID;
        }

        public void setUSERID(String USERID) {
            this.USERID = USERID;
        }
    }
}
