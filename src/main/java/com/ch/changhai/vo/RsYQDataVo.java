/*
 * Carries one MapBean record in the map field rather than a list. Every field in MapBean is a
 * String, counts included, so display code can show them as received, but any arithmetic needs
 * parsing first. The fields group by stem: base names, ADD-prefixed variants, and GUANGXI- and
 * GUILIN-suffixed variants, plus TITLE, ENDTIME and IMGURL. The accessors only store and return.
 */
package com.ch.changhai.vo;

import java.io.Serializable;

/**
 * Adds only map to BaseModel; map is null until setMap runs, so callers check it before reading
 * any of its figures.
 */
public class RsYQDataVo extends BaseModel {

    private MapBean map;

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    /**
     * A non-static inner class, so each MapBean needs an enclosing RsYQDataVo and is created as
     * vo.new MapBean(). It shares its simple name with RsZhiBuJianSheList.MapBean, so code using
     * both must qualify one of them.
     */
    public class MapBean implements Serializable{
        /**
         * A missing value reads null, and a value such as "12" must go through Integer.parseInt
         * before it can be added or compared numerically; parseInt throws NumberFormatException on
         * null or non-numeric text.
         */
        private String TITLE;
        private String SEEMINGLYSICK;
        private String ENDTIME;
        private String REALSICKGUANGXI;
        private String CURESICKGUANGXI;
        private String ADDDEADSICK;
        private String ADDREALSICK;
        private String DEADSICKGUANGXI;
        private String DEADSICK;
        private String REALSICK;
        private String ADDSEEMINGLYSICK;
        /**
         * The stems differ in coverage. REALSICK, CURESICK and DEADSICK each appear in four forms:
         * base, ADD-prefixed, GUANGXI and GUILIN. SEEMINGLYSICK has only base and ADD forms, and
         * ADDSICK exists only in its GUANGXI and GUILIN forms.
         */
        private String ADDSICKGUANGXI;
        private String ADDSICKGUILIN;
        private String ADDCURESICK;
        private String REALSICKGUILIN;
        private String CURESICKGUILIN;
        private String DEADSICKGUILIN;
        private String CURESICK;

        /**
         * IMGURL is stored as given; nothing here checks that it is a usable address.
         */
        private String IMGURL;

        public String getDEADSICKGUANGXI() {
            return DEADSICKGUANGXI;
        }

        public void setDEADSICKGUANGXI(String DEADSICKGUANGXI) {
            this.DEADSICKGUANGXI = DEADSICKGUANGXI;
        }

        public String getCURESICK() {
            return CURESICK;
        }

        public void setCURESICK(String CURESICK) {
            this.CURESICK = CURESICK;
        }

        public String getADDCURESICK() {
            return ADDCURESICK;
        }

        public void setADDCURESICK(String ADDCURESICK) {
            this.ADDCURESICK = ADDCURESICK;
        }

        public String getENDTIME() {
            return ENDTIME;
        }

        public void setENDTIME(String ENDTIME) {
            this.ENDTIME = ENDTIME;
        }

        public String getREALSICKGUANGXI() {
            return REALSICKGUANGXI;
        }

        public void setREALSICKGUANGXI(String REALSICKGUANGXI) {
            this.REALSICKGUANGXI = REALSICKGUANGXI;
        }

        public String getADDDEADSICK() {
            return ADDDEADSICK;
        }

        public void setADDDEADSICK(String ADDDEADSICK) {
            this.ADDDEADSICK = ADDDEADSICK;
        }

        public String getADDREALSICK() {
            return ADDREALSICK;
        }

        public void setADDREALSICK(String ADDREALSICK) {
            this.ADDREALSICK = ADDREALSICK;
        }

        public String getDEADSICK() {
            return DEADSICK;
        }

        public void setDEADSICK(String DEADSICK) {
            this.DEADSICK = DEADSICK;
        }

        public String getREALSICK() {
            return REALSICK;
        }

        public void setREALSICK(String REALSICK) {
            this.REALSICK = REALSICK;
        }

        public String getTITLE() {
            return TITLE;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        public String getREALSICKGUILIN() {
            return REALSICKGUILIN;
        }

        public void setREALSICKGUILIN(String REALSICKGUILIN) {
            this.REALSICKGUILIN = REALSICKGUILIN;
        }

        public String getCURESICKGUILIN() {
            return CURESICKGUILIN;
        }

        public void setCURESICKGUILIN(String CURESICKGUILIN) {
            this.CURESICKGUILIN = CURESICKGUILIN;
        }

        public String getDEADSICKGUILIN() {
            return DEADSICKGUILIN;
        }

        public void setDEADSICKGUILIN(String DEADSICKGUILIN) {
            this.DEADSICKGUILIN = DEADSICKGUILIN;
        }

        public String getADDSICKGUILIN() {
            return ADDSICKGUILIN;
        }

        public void setADDSICKGUILIN(String ADDSICKGUILIN) {
            this.ADDSICKGUILIN = ADDSICKGUILIN;
        }

        public String getIMGURL() {
            return IMGURL;
        }

        public void setIMGURL(String IMGURL) {
            this.IMGURL = IMGURL;
        }

        public String getADDSICKGUANGXI() {
            return ADDSICKGUANGXI;
        }

        public void setADDSICKGUANGXI(String ADDSICKGUANGXI) {
            this.ADDSICKGUANGXI = ADDSICKGUANGXI;
        }

        public String getCURESICKGUANGXI() {
            return CURESICKGUANGXI;
        }

        public void setCURESICKGUANGXI(String CURESICKGUANGXI) {
            this.CURESICKGUANGXI = CURESICKGUANGXI;
        }

        public String getSEEMINGLYSICK() {
            return SEEMINGLYSICK;
        }

        public void setSEEMINGLYSICK(String SEEMINGLYSICK) {
            this.SEEMINGLYSICK = SEEMINGLYSICK;
        }

        public String getADDSEEMINGLYSICK() {
            return ADDSEEMINGLYSICK;
        }

        public void setADDSEEMINGLYSICK(String ADDSEEMINGLYSICK) {
            this.ADDSEEMINGLYSICK = ADDSEEMINGLYSICK;
        }
    }
}
