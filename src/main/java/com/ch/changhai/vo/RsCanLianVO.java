/*
 * Carries a data list of CanLianVO entries on top of BaseModel. Each entry is a flat bean with an
 * int RID and five String fields, and its accessors pass values straight through with no copying,
 * trimming or validation.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsCanLianVO extends BaseModel {
	/**
	 * Null until setData is called, so callers of getData must allow for null as well as an empty
	 * list.
	 */
	private List<CanLianVO> data;

	public List<CanLianVO> getData() {
		return data;
	}

	public void setData(List<CanLianVO> data) {
		this.data = data;
	}

	/**
	 * Static nested bean; RID defaults to 0 and each String field to null until its setter runs.
	 */
	public static class CanLianVO implements Serializable{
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
