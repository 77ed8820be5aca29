/*
 * Wraps a data list of FWZNoticeBean records, each with the ints RID, SID and COMMUNITYID and the
 * Strings CREATEDATE, TITLE and CONTENT.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsFWZNotice extends BaseModel {
	private List<FWZNoticeBean> data;

	public List<FWZNoticeBean> getData() {
		return data;
	}

	public void setData(List<FWZNoticeBean> data) {
		this.data = data;
	}

	/**
	 * Inner, not static: each instance holds a reference to an enclosing RsFWZNotice and must be
	 * created through one, as in notice.new FWZNoticeBean(). Its int fields read 0 until set.
	 */
	public class FWZNoticeBean implements Serializable {
		private int RID;
		private int SID;
		private int COMMUNITYID;
		private String CREATEDATE;
		private String TITLE;
		private String CONTENT;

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

		public int getCOMMUNITYID() {
			return COMMUNITYID;
		}

		public void setCOMMUNITYID(int COMMUNITYID) {
			this.COMMUNITYID = COMMUNITYID;
		}

		public int getRID() {
			return RID;
		}

		public void setRID(int RID) {
			this.RID = RID;
		}

		public int getSID() {
			return SID;
		}

		public void setSID(int SID) {
			this.SID = SID;
		}
	}
}
