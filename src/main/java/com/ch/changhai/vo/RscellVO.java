/*
 * Wraps a list of CellVO entries on top of SortModel. Each carries community, block and cell
 * identifiers and a cell name as strings, a creation time and an int RID.
 */
package com.ch.changhai.vo;

import java.util.List;

public class RscellVO extends BaseModel {
	private List<CellVO> data;

	public List<CellVO> getData() {
		return data;
	}

	public void setData(List<CellVO> data) {
		this.data = data;
	}

	/**
	 * Non-static inner class, so each CellVO needs an enclosing RscellVO instance.
	 */
	public class CellVO extends SortModel {

		/**
		 * COMMUNITYID and BLOCKID are strings here, unlike the int COMMUNITYID in RsZhiYZFWProj
		 * and RsZhiYZFWOrganiztion, so compare them with equals.
		 */
		private String COMMUNITYID;
		private String BLOCKID;
		private String CELLNO;
		private String CELLNAME;
		private String CRETIME;
		private int RID;

		public String getCOMMUNITYID() {
			return COMMUNITYID;
		}

		public void setCOMMUNITYID(String COMMUNITYID) {
			this.COMMUNITYID = COMMUNITYID;
		}

		public String getBLOCKID() {
			return BLOCKID;
		}

		public void setBLOCKID(String BLOCKID) {
			this.BLOCKID = BLOCKID;
		}

		public String getCELLNO() {
			return CELLNO;
		}

		public void setCELLNO(String CELLNO) {
			this.CELLNO = CELLNO;
		}

		public String getCELLNAME() {
			return CELLNAME;
		}

		public void setCELLNAME(String CELLNAME) {
			this.CELLNAME = CELLNAME;
		}

		public String getCRETIME() {
			return CRETIME;
		}

		public void setCRETIME(String CRETIME) {
			this.CRETIME = CRETIME;
		}

		public int getRID() {
			return RID;
		}

		public void setRID(int RID) {
			this.RID = RID;
		}
	}
}
