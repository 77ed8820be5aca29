/*
 * Wraps a single UpdateVO on top of BaseModel. getData returns that version record, which carries
 * the version number, size, download URL, memo, creator, type and a numeric creation time.
 */
package com.ch.changhai.vo;

/**
 *更新数据类
 * 
 *
 */

public class ReUpdateVO extends BaseModel{
    /**
     * Null until setData runs, so callers must check it before reading any version fields.
     */
    private UpdateVO data;
    public UpdateVO getData() {
        return data;
    }

    public void setData(UpdateVO data) {
        this.data = data;
    }

    /**
     * UpdateVO is a static nested class, so it holds no reference to a ReUpdateVO and can be
     * created on its own as new ReUpdateVO.UpdateVO().
     */
    public static class UpdateVO {
        /**
         * 版本是否自动更新 YES自动，NO否
         */
        private String AUTOJPUSH;
        /**
         * 大小
         */
        private String SIZE;
        /**
         * 版本号
         */
        private String VERSIONNUMBER;

        private String CREBY;
        private String CREBYNAME;
        private int RID;
        private String TYPE;
        private String URL;
        private String MEMO;
        /**
         * CREDATE is a long, unlike the string dates in the other classes, and it reads 0 when
         * unset.
         */
        private long CREDATE;

        /**
         * 版本是否自动更新 YES自动，NO否
         */
        public String getAUTOJPUSH() {
            return AUTOJPUSH;
        }

        /**
         * Any string is kept; nothing here restricts the value to YES or NO.
         */
        public void setAUTOJPUSH(String value) {
            this.AUTOJPUSH = value;
        }

        /**
         * 大小
         */
        public String getSIZE() {
            return SIZE;
        }

        public void setSIZE(String value) {
            this.SIZE = value;
        }

        /**
         * 版本号
         */
        public String getVERSIONNUMBER() {
            return VERSIONNUMBER;
        }

        /**
         * VERSIONNUMBER and SIZE are strings, so comparing versions or sizes needs parsing by the
         * caller, and nothing here orders them.
         */
        public void setVERSIONNUMBER(String value) {
            this.VERSIONNUMBER = value;
        }

        public String getCREBYNAME() {
            return CREBYNAME;
        }

        public void setCREBYNAME(String value) {
            this.CREBYNAME = value;
        }

        public String getCREBY() {
            return CREBY;
        }

        public void setCREBY(String value) {
            this.CREBY = value;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int value) {
            this.RID = value;
        }

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String value) {
            this.TYPE = value;
        }

        /**
         * 下载地址
         */
        public String getURL() {
            return URL;
        }

        public void setURL(String value) {
            this.URL = value;
        }

        public String getMEMO() {
            return MEMO;
        }

        public void setMEMO(String value) {
            this.MEMO = value;
        }

        public long getCREDATE() {
            return CREDATE;
        }

        public void setCREDATE(long value) {
            this.CREDATE = value;
        }

    }
}
