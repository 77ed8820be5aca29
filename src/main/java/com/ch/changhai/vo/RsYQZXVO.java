/*
 * Carries a data list of Bean records, each a WebViewBean extended with EDITTIME, CREATEMAN and an
 * int TYPE; the accessors only store and return.
 */
package com.ch.changhai.vo;

import java.util.List;

public class RsYQZXVO extends BaseModel {

    private List<Bean> data;

    public List<Bean> getData() {
        return data;
    }

    public void setData(List<Bean> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each Bean needs an enclosing RsYQZXVO and is built as vo.new
     * Bean(). TYPE reads 0 when unset.
     */
    public class Bean extends WebViewBean{
        private String EDITTIME;
        private String CREATEMAN;
        private int TYPE;

        public String getEDITTIME() {
            return EDITTIME;
        }

        public void setEDITTIME(String EDITTIME) {
            this.EDITTIME = EDITTIME;
        }

        public String getCREATEMAN() {
            return CREATEMAN;
        }

        public void setCREATEMAN(String CREATEMAN) {
            this.CREATEMAN = CREATEMAN;
        }

        public int getTYPE() {
            return TYPE;
        }

        public void setTYPE(int TYPE) {
            this.TYPE = TYPE;
        }
    }

}
