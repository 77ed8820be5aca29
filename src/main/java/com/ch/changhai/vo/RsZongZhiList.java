/*
 * Wraps a list of ZongZhiTableList rows, each one form question with its type, required flag,
 * answer and state, plus the ints RID, FID and NO.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsZongZhiList extends BaseModel {
	private List<ZongZhiTableList> data;

	public List<ZongZhiTableList> getData() {
		return data;
	}

	public void setData(List<ZongZhiTableList> data) {
		this.data = data;
	}

	/**
	 * Static nested, so rows can be created without an RsZongZhiList instance.
	 */
	public static class ZongZhiTableList implements Serializable {
		private int RID;
		private int FID;
		private String NAME;//问题
		/**
		 * REQUIRED is a string flag and TYPE a string code, so compare them with equals.
		 */
		private String REQUIRED;// 是否必填
		private String TYPE;//类型
		private int NO;
		private String VALUE;//答案
		private String CREATEDATE;
		/**
		 * As an int, an unset que_state reads as 0, which the note treats as a question to fill
		 * in; its accessors are named getQue_state and setQue_state.
		 */
		private int que_state;//0需要填写的问题1只读问题

		public int getFID() {
			return FID;
		}

		public void setFID(int FID) {
			this.FID = FID;
		}

		public int getNO() {
			return NO;
		}

		public void setNO(int NO) {
			this.NO = NO;
		}

		public String getCREATEDATE() {
			return CREATEDATE;
		}

		public void setCREATEDATE(String CREATEDATE) {
			this.CREATEDATE = CREATEDATE;
		}

		public String getREQUIRED() {
			return REQUIRED;
		}

		public void setREQUIRED(String REQUIRED) {
			this.REQUIRED = REQUIRED;
		}

		public String getVALUE() {
			return VALUE;
		}

		public void setVALUE(String VALUE) {
			this.VALUE = VALUE;
		}

		public int getRID() {
			return RID;
		}

		public void setRID(int RID) {
			this.RID = RID;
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

		public int getQue_state() {
			return que_state;
		}

		public void setQue_state(int que_state) {
			this.que_state = que_state;
		}
	}
}
