/*
 * Carries a data list of EducationList entries. Each is a flat bean with an int RID and the
 * Strings CREATEDATE, TITLE, CONTENT, FORMS and ORIGIN.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsEducationList extends BaseModel {
	private List<EducationList> data;

	public List<EducationList> getData() {
		return data;
	}

	public void setData(List<EducationList> data) {
		this.data = data;
	}

	/**
	 * Static nested. Setters assign the field without this because parameter names such as fORMS
	 * differ from the field names by case, and Java treats them as distinct.
	 */
	public static class EducationList implements Serializable{
		private int RID;
		private String CREATEDATE;
		private String TITLE;
		private String CONTENT;
		private String FORMS;
		private String ORIGIN;
		
		
		public String getFORMS() {
			return FORMS;
		}
		public void setFORMS(String fORMS) {
			FORMS = fORMS;
		}
		public String getORIGIN() {
			return ORIGIN;
		}
		public void setORIGIN(String oRIGIN) {
			ORIGIN = oRIGIN;
		}
		public String getCREATEDATE() {
			return CREATEDATE;
		}
		public void setCREATEDATE(String cREATEDATE) {
			CREATEDATE = cREATEDATE;
		}
		public String getTITLE() {
			return TITLE;
		}
		public void setTITLE(String tITLE) {
			TITLE = tITLE;
		}
		public String getCONTENT() {
			return CONTENT;
		}
		public void setCONTENT(String cONTENT) {
			CONTENT = cONTENT;
		}
		public int getRID() {
			return RID;
		}
		public void setRID(int rID) {
			RID = rID;
		}
		
	}
}
