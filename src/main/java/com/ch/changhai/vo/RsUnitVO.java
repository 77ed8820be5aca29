/*
 * Holds a list of units as data. Each UnitVO extends SortModel, so it also carries a display name
 * and a sort letter.
 */
package com.ch.changhai.vo;

import java.util.List;

/**
 * The rooms (units) of a building or of one of its cells.
 */
public class RsUnitVO extends BaseModel {

    private List<UnitVO> data;

    public List<UnitVO> getData() {
        return data;
    }

    public void setData(List<UnitVO> data) {
        this.data = data;
    }

    /**
     * Has getters only, so its fields are filled directly, not through setters. RID and
     * COMMUNITYID are ints and stay 0 if never set.
     */
    public static class UnitVO extends SortModel {

        private int RID;
        private String UNITNO;
        private String CELLNAME;
        private int COMMUNITYID;

        public int getRID() {
            return RID;
        }

        public String getUNITNO() {
            return UNITNO;
        }

        public String getCELLNAME() {
            return CELLNAME;
        }

        public int getCOMMUNITYID() {
            return COMMUNITYID;
        }
    }
}
