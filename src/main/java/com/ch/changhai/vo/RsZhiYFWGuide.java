/*
 * Holds a list of Bean records in data; each Bean keeps title, picture link, file link, content
 * and creation time as strings plus the ints RID, DEPARTID and TYPE. Setters store what they get,
 * and getters hand back the same references.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsZhiYFWGuide extends BaseModel {
	private List<Bean> data;

	public List<Bean> getData() {
		return data;
	}

	public void setData(List<Bean> data) {
		this.data = data;
	}

	/**
	 * As a non-static inner class, each Bean keeps a hidden reference to an enclosing
	 * RsZhiYFWGuide, so building one needs an outer instance, and Java serialization of a Bean
	 * writes that outer object too.
	 */
	public class Bean implements Serializable {
		private String TITLE;//标题
		private String PICURL;//图片链接
		private String FILEURL;//文件链接
		private String CONTENT;
		private String CREATETIME;
		/**
		 * Int fields never hold null, so an unset RID, DEPARTID or TYPE reads as 0.
		 */
		private int RID;
		private int DEPARTID;
		private int TYPE;

		public String getTITLE() {
			return TITLE;
		}

		public void setTITLE(String TITLE) {
			this.TITLE = TITLE;
		}

		public String getPICURL() {
			return PICURL;
		}

		public void setPICURL(String PICURL) {
			this.PICURL = PICURL;
		}

		public String getFILEURL() {
			return FILEURL;
		}

		public void setFILEURL(String FILEURL) {
			this.FILEURL = FILEURL;
		}

		public String getCONTENT() {
			return CONTENT;
		}

		public void setCONTENT(String CONTENT) {
			this.CONTENT = CONTENT;
		}

		public String getCREATETIME() {
			return CREATETIME;
		}

		public void setCREATETIME(String CREATETIME) {
			this.CREATETIME = CREATETIME;
		}

		public int getRID() {
			return RID;
		}

		public void setRID(int RID) {
			this.RID = RID;
		}

		public int getDEPARTID() {
			return DEPARTID;
		}

		public void setDEPARTID(int DEPARTID) {
			this.DEPARTID = DEPARTID;
		}

		public int getTYPE() {
			return TYPE;
		}

		public void setTYPE(int TYPE) {
			this.TYPE = TYPE;
		}
	}
}
