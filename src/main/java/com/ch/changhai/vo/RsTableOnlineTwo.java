/*
 * Holds a list of TableItemTwo entries on top of BaseModel, each a FORMNAME string and an int RID;
 * the shape matches RsTable.TableList and RsSocialVO.SocialTable, though none of the three types
 * converts to another.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 获取在线报表 日常报表
 */
public class RsTableOnlineTwo extends BaseModel{


    private List<TableItemTwo> data;

    public List<TableItemTwo> getData() {
        return data;
    }

    public void setData(List<TableItemTwo> data) {
        this.data = data;
    }

    public static class TableItemTwo implements Serializable {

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
