/*
 * Holds a list of Bean items. Each item has a title, content, origin, heat, type, top flag,
 * picture and file links, and a last-edit time, all kept as text.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsJZFWDynamic extends BaseModel {

    /**
     * Stored and returned by reference; null until setData is called.
     */
    private List<Bean> data;

    public List<Bean> getData() {
        return data;
    }

    public void setData(List<Bean> data) {
        this.data = data;
    }

    /**
     * PICURL :
     * FILEURL :
     * TOPFLAG : 0
     * CONTENT : <p><span style="font-family: 微软雅黑; font-size: 14px; text-wrap: nowrap; background-color: rgb(232, 236, 240);">每年农历二十四这一天，世界最小孩童，苗族侗族男女老少以及仡佬族、白族人等，祭畲族人祖先盘瓠，苗语则如头顶着云朵一般言说。每年农历二十四，这是古代凤雏年间老古人为古老民族留下来的古老风俗。每年农历二十四，……祖先盘瓠，苗语则如头顶着云朵，一般言说。每年阴历二十四，这是古代凤雏年间老古人为古老民族留下来的古老风俗。每……</span></p><p><br/></p>
         RID://资讯ID
         TYPE：//类型（缩略图/信息类型/咨询类型信来源类型/）
         HOT://热度
         ORIGIN：//来源
         TITLE：//标题
     FILEURL : //文件地址，如视频地址
     LASTEDITTIME//最后修改时间
     */

    public class Bean implements Serializable{
        /**
         * Bean is a non-static inner class, so instances need an enclosing RsJZFWDynamic. Every
         * field is a String that stays null when the record omits it.
         */
        private String PICURL;
        private String FILEURL;
        /**
         * TOPFLAG is text, not a boolean, so a check on it must compare strings or parse first.
         */
        private String TOPFLAG;
        /**
         * CONTENT holds HTML markup, as the sample shows, not plain text. Showing it as-is prints
         * the tags, so render it through an HTML-aware view or strip the tags first.
         */
        private String CONTENT;
        private String RID;
        private String TYPE;
        private String HOT;
        private String ORIGIN;
        private String TITLE;
        private String LASTEDITTIME;

        /**
         * The LASTEDITTIME accessors sit before the others but work the same way, returning the
         * raw text with no date parsing.
         */
        public String getLASTEDITTIME() {
            return LASTEDITTIME;
        }

        public void setLASTEDITTIME(String LASTEDITTIME) {
            this.LASTEDITTIME = LASTEDITTIME;
        }

        public String getPICURL() {
            return PICURL;
        }

        public void setPICURL(String PICURL) {
            this.PICURL = PICURL;
        }

        public String getFILEURL() {
            return FILEURL;
        }

        public void setFILEURL(String FILEURL) {
            this.FILEURL = FILEURL;
        }

        public String getTOPFLAG() {
            return TOPFLAG;
        }

        public void setTOPFLAG(String TOPFLAG) {
            this.TOPFLAG = TOPFLAG;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public void setCONTENT(String CONTENT) {
            this.CONTENT = CONTENT;
        }

        public String getRID() {
            return RID;
        }

        public void setRID(String RID) {
            this.RID = RID;
        }

        public String getTYPE() {
            return TYPE;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }

        public String getHOT() {
            return HOT;
        }

        public void setHOT(String HOT) {
            this.HOT = HOT;
        }

        public String getORIGIN() {
            return ORIGIN;
        }

        public void setORIGIN(String ORIGIN) {
            this.ORIGIN = ORIGIN;
        }

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }
    }
}
