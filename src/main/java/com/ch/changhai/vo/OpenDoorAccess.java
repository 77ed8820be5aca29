/*
 * Wraps a list of door-access entries on top of BaseModel. The outer object holds only the list,
 * and each Access entry carries community, unit, user, key, lock, card and time values as strings.
 * Callers reach entries through getData and then read each entry's getters.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 开门权限
 * 
 *
 */

public class OpenDoorAccess extends BaseModel  implements Serializable{

    /**
     * The list is stored and returned as the same reference with no copy, so edits made to the
     * list returned by getData show up in this object; it is null until setData is called.
     */
    private List<Access> data;

    public List<Access> getData() {
        return data;
    }

    public void setData(List<Access> data) {
        this.data = data;
    }

    /**
     * Access is a non-static inner class, so each instance is tied to an enclosing OpenDoorAccess
     * and must be created through one, for example outer.new Access(). Serializing an Access also
     * writes that enclosing object, which also implements Serializable.
     */
    public class Access implements Serializable{

        /**
         * 小区ID
         */
        private String COMMUNITYID;

        /**
         * 单元ID
         */
        private String UNITID;

        /**
         * 用户ID
         */
        private String USERID;

        /**
         * 钥匙ID
         */
        private String TEMPKEYID;

        /**
         * 锁名称
         */
        private String LOCKNAME;

        /**
         * ID
         */
        private String RID;

        /**
         * 类型
         */
        private String TYPE;

        /**
         * 锁ID
         */
        private String LOCKID;

        /**
         * 时间
         */
        private String CREDATE;

        /**
         * Every Access field, including CARDNO, is a String, so IDs such as LOCKID and TYPE are
         * not parsed or range-checked here and read as null until set.
         */
        private String CARDNO;

        /**
         * 单元ID
         */
        public String getUNITID() {
            return UNITID;
        }

        public void setUNITID(String value) {
            this.UNITID = value;
        }

        /**
         * 小区ID
         */
        public String getCOMMUNITYID() {
            return COMMUNITYID;
        }

        public void setCOMMUNITYID(String value) {
            this.COMMUNITYID = value;
        }

        /**
         * 用户ID
         */
        public String getUSERID() {
            return USERID;
        }

        public void setUSERID(String value) {
            this.USERID = value;
        }

        /**
         * 锁名称
         */
        public String getLOCKNAME() {
            return LOCKNAME;
        }

        public void setLOCKNAME(String value) {
            this.LOCKNAME = value;
        }

        /**
         * 钥匙ID
         */
        public String getTEMPKEYID() {
            return TEMPKEYID;
        }

        public void setTEMPKEYID(String value) {
            this.TEMPKEYID = value;
        }

        /**
         * ID
         */
        public String getRID() {
            return RID;
        }

        public void setRID(String value) {
            this.RID = value;
        }

        /**
         * 类型
         */
        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String value) {
            this.TYPE = value;
        }

        /**
         * 锁ID
         */
        public String getLOCKID() {
            return LOCKID;
        }

        public void setLOCKID(String value) {
            this.LOCKID = value;
        }

        /**
         * 时间
         */
        public String getCREDATE() {
            return CREDATE;
        }

        public void setCREDATE(String value) {
            this.CREDATE = value;
        }

        public String getCARDNO() {
            return CARDNO;
        }

        public void setCARDNO(String value) {
            this.CARDNO = value;
        }
    }
}
