/*
 * Wraps a list of BianminCall entries, each an address, department and phone string with an int
 * RID.
 */
package com.ch.changhai.vo;

import java.util.List;

public class Rsbianmin extends BaseModel {
	private List<BianminCall> data;

	public List<BianminCall> getData() {
		return data;
	}

	public void setData(List<BianminCall> data) {
		this.data = data;
	}

	/**
	 * Static nested, so it needs no Rsbianmin instance; unlike the beans in the other classes
	 * here, it does not implement Serializable.
	 */
	public static class BianminCall {
		private String ADDRESS;
		private String DEPARTMENT;
		private String TEL;
		private int RID;

		public String getADDRESS() {
			return ADDRESS;
		}

		public void setADDRESS(String ADDRESS) {
			this.ADDRESS = ADDRESS;
		}

		public String getDEPARTMENT() {
			return DEPARTMENT;
		}

		public void setDEPARTMENT(String DEPARTMENT) {
			this.DEPARTMENT = DEPARTMENT;
		}

		public String getTEL() {
			return TEL;
		}

		public void setTEL(String TEL) {
			this.TEL = TEL;
		}

		public int getRID() {
			return RID;
		}

		public void setRID(int RID) {
			this.RID = RID;
		}
	}
}
