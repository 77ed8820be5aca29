/*
 * Holds a list of Bean entries, each a name, a level and an id, all kept as text.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsJZFWLevel extends BaseModel {


    private List<Bean> data;

    public List<Bean> getData() {
        return data;
    }

    public void setData(List<Bean> data) {
        this.data = data;
    }


    /**
     *   TID ://--------------------------主键
     NAME ://-------------------------等级名字
     LEVEL://-------------------------等级数
     */
    public class Bean implements Serializable{
        /**
         * Bean is a non-static inner class, so instances need an enclosing RsJZFWLevel.
         */
        private String NAME;
        /**
         * LEVEL is stored as a String, so sorting by it compares text: "10" sorts before "9"
         * unless the values are parsed first.
         */
        private String LEVEL;
        private String TID;

        public String getNAME() {
            return NAME;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public String getLEVEL() {
            return LEVEL;
        }

        public void setLEVEL(String LEVEL) {
            this.LEVEL = LEVEL;
        }

        public String getTID() {
            return TID;
        }

        public void setTID(String TID) {
            this.TID = TID;
        }
    }
}
