/*
 * Holds a data list of FaceList records, each with an int ID and the Strings TYPE, CREATEDATE,
 * STATE, STATE_DESC, NAME and IMAGE.
 */
package com.ch.changhai.vo;

import java.util.List;

public class RsFaceList extends BaseModel {
	private List<FaceList> data;

	public List<FaceList> getData() {
		return data;
	}

	public void setData(List<FaceList> data) {
		this.data = data;
	}

	/**
	 * STATE is kept as a String beside STATE_DESC. Neither is checked against or derived from the
	 * other here, so both must be set separately. ID reads 0 until set.
	 */
	public static class FaceList {

		private String TYPE;
		private String CREATEDATE;
		private String STATE;
		private String STATE_DESC;
		private String NAME;
		private String IMAGE;
		private int ID;

		public String getIMAGE() {
			return IMAGE;
		}

		public void setIMAGE(String IMAGE) {
			this.IMAGE = IMAGE;
		}

		public String getCREATEDATE() {
			return CREATEDATE;
		}

		public void setCREATEDATE(String CREATEDATE) {
			this.CREATEDATE = CREATEDATE;
		}

		public String getSTATE() {
			return STATE;
		}

		public void setSTATE(String STATE) {
			this.STATE = STATE;
		}

		public String getSTATE_DESC() {
			return STATE_DESC;
		}

		public void setSTATE_DESC(String STATE_DESC) {
			this.STATE_DESC = STATE_DESC;
		}

		public int getID() {
			return ID;
		}

		public void setID(int ID) {
			this.ID = ID;
		}

		public String getTYPE() {
			return TYPE;
		}

		public void setTYPE(String TYPE) {
			this.TYPE = TYPE;
		}

		public String getNAME() {
			return NAME;
		}

		public void setNAME(String NAME) {
			this.NAME = NAME;
		}
	}
}
