/*
 * Wraps a data list of Danjian records. Each has an int ID, a long CREATEDATE and the Strings
 * TITLE, CONTENT, URL and IMAGE, read and written through plain accessors.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsDangJian extends BaseModel {
	private List<Danjian> data;

	public List<Danjian> getData() {
		return data;
	}

	public void setData(List<Danjian> data) {
		this.data = data;
	}

	public static class Danjian implements Serializable{
		private int ID;
		private String TITLE;
		private String CONTENT;
		/**
		 * A long here, unlike the String CREATEDATE in the sibling beans. It reads 0 until set,
		 * and no unit or format is applied to it.
		 */
		private long CREATEDATE;
		private String URL;
		private String IMAGE;

		public String getIMAGE() {
			return IMAGE;
		}

		public void setIMAGE(String IMAGE) {
			this.IMAGE = IMAGE;
		}

		public long getCREATEDATE() {
			return CREATEDATE;
		}

		public void setCREATEDATE(long CREATEDATE) {
			this.CREATEDATE = CREATEDATE;
		}

		public String getTITLE() {
			return TITLE;
		}

		public void setTITLE(String TITLE) {
			this.TITLE = TITLE;
		}

		public int getID() {
			return ID;
		}

		public void setID(int ID) {
			this.ID = ID;
		}

		public String getCONTENT() {
			return CONTENT;
		}

		public void setCONTENT(String CONTENT) {
			this.CONTENT = CONTENT;
		}

		public String getURL() {
			return URL;
		}

		public void setURL(String URL) {
			this.URL = URL;
		}
	}
}
