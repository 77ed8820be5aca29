/*
 * Holds one page of articles as data. Each Bean adds TOP and CREATETIME to what it inherits from
 * WebViewBean, so the web page screen can open it like any other article.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/** Veterans' news list answer (news, policy, stories): data is one page of articles. */
public class RsTyXxzxVO extends BaseModel {
    private List<Bean> data;

    public List<Bean> getData() {
        return data;
    }

    public void setData(List<Bean> data) {
        this.data = data;
    }

    public static class Bean extends WebViewBean {
        private String TOP;
        /**
         * CREATETIME sits beside the inherited CREATEDATE. Both are strings, and nothing here
         * links the two.
         */
        private String CREATETIME;

        public String getTOP() {
            return TOP;
        }

        public void setTOP(String TOP) {
            this.TOP = TOP;
        }

        public String getCREATETIME() {
            return CREATETIME;
        }

        public void setCREATETIME(String CREATETIME) {
            this.CREATETIME = CREATETIME;
        }
    }
}
