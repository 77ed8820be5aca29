/*
 * Holds one CommunityData object in map and a list of DataBean entries in data, and the outer
 * class itself declares Serializable. CommunityData carries the single-record fields IMAGES, RID,
 * DETAIL and WYCALLNO. Each DataBean carries PHONE, DEPARTMENT, RID, FUNCTION and NAME. All
 * accessors copy values in and out unchanged.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsCommunityIntrouduce extends BaseModel implements Serializable{

	/**
	 * Null until setMap runs; getMap returns the stored object itself.
	 */
	private CommunityData map;
	private List<DataBean> data;

	public CommunityData getMap() {
		return map;
	}

	public void setMap(CommunityData map) {
		this.map = map;
	}

	public List<DataBean> getData() {
		return data;
	}

	public void setData(List<DataBean> data) {
		this.data = data;
	}

	/**
	 * Static nested, so it can be built on its own; RID reads 0 and every String field null until
	 * set.
	 */
	public static class DataBean {

		private String PHONE;
		private String DEPARTMENT;
		private int RID;
		private String FUNCTION;
		private String NAME;

		public String getPHONE() {
			return PHONE;
		}

		public void setPHONE(String PHONE) {
			this.PHONE = PHONE;
		}

		public String getDEPARTMENT() {
			return DEPARTMENT;
		}

		public void setDEPARTMENT(String DEPARTMENT) {
			this.DEPARTMENT = DEPARTMENT;
		}

		public int getRID() {
			return RID;
		}

		public void setRID(int RID) {
			this.RID = RID;
		}

		public String getFUNCTION() {
			return FUNCTION;
		}

		public void setFUNCTION(String FUNCTION) {
			this.FUNCTION = FUNCTION;
		}

		public String getNAME() {
			return NAME;
		}

		public void setNAME(String NAME) {
			this.NAME = NAME;
		}
	}

	/**
	 * Setters take parameters named exactly like the fields, so each assignment needs this;
	 * without it the parameter would be assigned to itself and the field would stay unset.
	 */
	public static class CommunityData {
		private String IMAGES;
		private int RID;
		private String DETAIL;
		private String WYCALLNO;

		
		public String getIMAGES() {
			return IMAGES;
		}

		public void setIMAGES(String IMAGES) {
			this.IMAGES = IMAGES;
		}

		public int getRID() {
			return RID;
		}

		public void setRID(int RID) {
			this.RID = RID;
		}

		public String getDETAIL() {
			return DETAIL;
		}

		public void setDETAIL(String DETAIL) {
			this.DETAIL = DETAIL;
		}

		public String getWYCALLNO() {
			return WYCALLNO;
		}

		public void setWYCALLNO(String WYCALLNO) {
			this.WYCALLNO = WYCALLNO;
		}

	}
}
