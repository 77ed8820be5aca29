package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/**
 * The door keys of the user's unit (getLock.do): each lock's name, MAC and whether it is online (GAP "T").
 */
public class RsUnlockVO extends BaseModel {

    private List<UsersKeys> data;

    public List<UsersKeys> getData() {
        return data;
    }

    public void setData(List<UsersKeys> data) {
        this.data = data;
    }

    public static class UsersKeys implements Serializable {

        private String LOCKNAME;
        private String LOCKMAC;
        private String GAP;

        public String getLOCKNAME() {
            return LOCKNAME;
        }

        public String getLOCKMAC() {
            return LOCKMAC;
        }

        public String getGAP() {
            return GAP;
        }
    }
}
