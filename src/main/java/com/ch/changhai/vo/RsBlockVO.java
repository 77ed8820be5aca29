/*
 * Server answer listing buildings in data. Each BlockVO inherits from SortModel and carries an int
 * id, a name, a number and the CELLREQD flag.
 */
package com.ch.changhai.vo;

import java.util.List;

/**
 * The buildings of a community; CELLREQD "T" when a building is divided into units (cells).
 */
public class RsBlockVO extends BaseModel {

    private List<BlockVO> data;

    public List<BlockVO> getData() {
        return data;
    }

    public void setData(List<BlockVO> data) {
        this.data = data;
    }

    public static class BlockVO extends SortModel {

        /**
         * There are no setters, so these fields are filled only by code that writes fields
         * directly.
         */
        private int RID;
        private String BLOCKNAME;
        private String BLOCKNO;
        /**
         * Compare this as a string. Only "T" is named for a split building; any other value,
         * including null, is not.
         */
        private String CELLREQD;

        public int getRID() {
            return RID;
        }

        public String getBLOCKNAME() {
            return BLOCKNAME;
        }

        public String getBLOCKNO() {
            return BLOCKNO;
        }

        public String getCELLREQD() {
            return CELLREQD;
        }
    }
}
