/*
 * Course answer: data holds TrainList records, each read-only, with every value except RID kept as
 * a string.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/** Training courses: the list answer of trainList; one course is handed on whole to its detail. */
public class RsTrainList extends BaseModel {

    private List<TrainList> data;

    public List<TrainList> getData() {
        return data;
    }

    public static class TrainList implements Serializable {
        /**
         * RID is the only numeric field of a course.
         */
        private int RID;
        private String CONTENT;
        private String COMPANY;
        private String ADDRESS;
        /**
         * DATE is the text as received; string order matches date order only for fixed-width
         * formats, so parse it before sorting.
         */
        private String DATE;
        /**
         * IMAGE is one string with no splitting here.
         */
        private String IMAGE;
        private String NAME;
        private String PHONE;

        public int getRID() {
            return RID;
        }

        public String getCONTENT() {
            return CONTENT;
        }

        public String getCOMPANY() {
            return COMPANY;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public String getDATE() {
            return DATE;
        }

        public String getIMAGE() {
            return IMAGE;
        }

        public String getNAME() {
            return NAME;
        }

        public String getPHONE() {
            return PHONE;
        }
    }
}
