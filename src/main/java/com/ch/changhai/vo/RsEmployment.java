/*
 * Wraps a data list of Employment records, each holding the Strings CREATEDATE, TITLE, CONTENT and
 * COMPANY plus an int RID, exposed through pass-through getters and setters.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsEmployment extends BaseModel {
	private List<Employment> data;

	public List<Employment> getData() {
		return data;
	}

	public void setData(List<Employment> data) {
		this.data = data;
	}

	/**
	 * Static nested, so instances can be made directly; RID is 0 and the Strings null until set.
	 */
	public static class Employment implements Serializable{

		private String CREATEDATE;

		private String TITLE;

		private String CONTENT;

		private int RID;

		private String COMPANY;

		public String getCREATEDATE() {
			return CREATEDATE;
		}

		public void setCREATEDATE(String CREATEDATE) {
			this.CREATEDATE = CREATEDATE;
		}

		public String getTITLE() {
			return TITLE;
		}

		public void setTITLE(String TITLE) {
			this.TITLE = TITLE;
		}

		public String getCONTENT() {
			return CONTENT;
		}

		public void setCONTENT(String CONTENT) {
			this.CONTENT = CONTENT;
		}

		public int getRID() {
			return RID;
		}

		public void setRID(int RID) {
			this.RID = RID;
		}

		public String getCOMPANY() {
			return COMPANY;
		}

		public void setCOMPANY(String COMPANY) {
			this.COMPANY = COMPANY;
		}
	}
}
