/*
 * Wraps a list of ZongZhiBean records, each holding form type, origin, creation time, title and
 * content strings plus an int RID.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsZongZhi extends BaseModel {
	private List<ZongZhiBean> data;

	public List<ZongZhiBean> getData() {
		return data;
	}

	public void setData(List<ZongZhiBean> data) {
		this.data = data;
	}

	/**
	 * Static nested and Serializable, so beans can be built and serialized without any RsZongZhi
	 * instance.
	 */
	public static class ZongZhiBean implements Serializable {
		private String FORMS;//表单类别
		private String ORIGIN;//来源
		private String CREATEDATE;//时间
		private String TITLE;//标题
		private String CONTENT;//内容
		/**
		 * RID is an int, so a bean with no id set reads as 0.
		 */
		private int RID;//id

		public String getFORMS() {
			return FORMS;
		}

		public void setFORMS(String FORMS) {
			this.FORMS = FORMS;
		}

		public String getORIGIN() {
			return ORIGIN;
		}

		public void setORIGIN(String ORIGIN) {
			this.ORIGIN = ORIGIN;
		}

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
	}
}
