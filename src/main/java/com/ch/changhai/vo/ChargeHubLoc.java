/*
 * Extends BaseModel and adds a list of Data records, each with an address, counts, a money total,
 * coordinates and a distance. Coordinates are held twice, as the Strings LAT and LNG and as the
 * doubles latD and lngD, and the two pairs are independent fields with plain setters. Data is an
 * inner, non-static class, so each instance needs an enclosing ChargeHubLoc.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class ChargeHubLoc extends BaseModel {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public class Data implements Serializable {

        private int RID;
        private int COMPANYID;
        private String PILENO;
        private String ADDRESS;
        private int GUNNUM;
        /**
         * Setting LAT or LNG does not update latD or lngD, and the reverse holds too; a caller
         * that parses the Strings into the doubles has to set both pairs itself.
         */
        private String LAT;
        private String LNG;
        private int NOWUSE;
        private int TOTALUSE;
        private String TOTALMONEY;
        /**
         * Defaults to 0.0 until set, so an unfilled record reads as coordinates (0.0, 0.0) rather
         * than as missing.
         */
        private double latD;
        private double lngD;

        public long getDISTANCE() {
            return DISTANCE;
        }

        public void setDISTANCE(long DISTANCE) {
            this.DISTANCE = DISTANCE;
        }

        /**
         * A long declared after its accessors; it is never computed here, only stored and
         * returned.
         */
        private long DISTANCE;

        public String getLNG() {
            return LNG;
        }

        public void setLNG(String LNG) {
            this.LNG = LNG;
        }

        public String getPILENO() {
            return PILENO;
        }

        public void setPILENO(String PILENO) {
            this.PILENO = PILENO;
        }

        public int getCOMPANYID() {
            return COMPANYID;
        }

        public void setCOMPANYID(int COMPANYID) {
            this.COMPANYID = COMPANYID;
        }

        public int getGUNNUM() {
            return GUNNUM;
        }

        public void setGUNNUM(int GUNNUM) {
            this.GUNNUM = GUNNUM;
        }

        public int getRID() {
            return RID;
        }

        public void setRID(int RID) {
            this.RID = RID;
        }

        public int getNOWUSE() {
            return NOWUSE;
        }

        public void setNOWUSE(int NOWUSE) {
            this.NOWUSE = NOWUSE;
        }

        public String getTOTALMONEY() {
            return TOTALMONEY;
        }

        public void setTOTALMONEY(String TOTALMONEY) {
            this.TOTALMONEY = TOTALMONEY;
        }

        public String getLAT() {
            return LAT;
        }

        public void setLAT(String LAT) {
            this.LAT = LAT;
        }

        public int getTOTALUSE() {
            return TOTALUSE;
        }

        public void setTOTALUSE(int TOTALUSE) {
            this.TOTALUSE = TOTALUSE;
        }

        public String getADDRESS() {
            return ADDRESS;
        }

        public void setADDRESS(String ADDRESS) {
            this.ADDRESS = ADDRESS;
        }

        public double getLatD() {
            return latD;
        }

        public void setLatD(double latD) {
            this.latD = latD;
        }

        public double getLngD() {
            return lngD;
        }

        public void setLngD(double lngD) {
            this.lngD = lngD;
        }
    }
}
