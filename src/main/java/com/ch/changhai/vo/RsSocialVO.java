/*
 * Holds a list of SocialTable entries, each just a FORMNAME string and an int RID, on top of
 * BaseModel; RsTable.TableList and RsTableOnlineTwo.TableItemTwo have the same shape but are
 * separate types.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

//获取社保表
public class RsSocialVO extends BaseModel{

    private List<SocialTable> data;

    public List<SocialTable> getData() {
        return data;
    }

    public void setData(List<SocialTable> data) {
        this.data = data;
    }

    public static class SocialTable implements Serializable {

        private String FORMNAME;
        private int RID;

        public String getFORMNAME() {
            return FORMNAME;
        }

        public void setFORMNAME(String FORMNAME) {
            this.FORMNAME = FORMNAME;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }
    }
}
