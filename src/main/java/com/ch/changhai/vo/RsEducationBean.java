/*
 * Holds a list of EducationTableList rows on top of BaseModel. Each row has the ints FID, NO, RID
 * and que_state and the Strings CREATEDATE, REQUIRED, VALUE, TYPE and NAME. Accessors store and
 * return values with no checks, and the list is null until setData is called.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsEducationBean extends BaseModel {
	private List<EducationTableList> data;
	
	public List<EducationTableList> getData() {
		return data;
	}

	public void setData(List<EducationTableList> data) {
		this.data = data;
	}

	/**
	 * Static nested, so rows can be built without an outer instance. Its fields match
	 * RsCanLianList.CanLianTableList, but the two are separate types and neither can be assigned
	 * to the other.
	 */
	public static class EducationTableList implements Serializable{
		private int FID;
		private int NO;
		private String CREATEDATE;
		private String REQUIRED;
		private String VALUE;  //选中的值
		private int RID;
		private String TYPE;
		private String NAME;
		private int que_state;
		
		public int getFID() {
			return FID;
		}
		public void setFID(int fID) {
			FID = fID;
		}
		public int getNO() {
			return NO;
		}
		public void setNO(int nO) {
			NO = nO;
		}
		public String getCREATEDATE() {
			return CREATEDATE;
		}
		public void setCREATEDATE(String cREATEDATE) {
			CREATEDATE = cREATEDATE;
		}
		public String getREQUIRED() {
			return REQUIRED;
		}
		public void setREQUIRED(String rEQUIRED) {
			REQUIRED = rEQUIRED;
		}
		public String getVALUE() {
			return VALUE;
		}
		public void setVALUE(String vALUE) {
			VALUE = vALUE;
		}
		public int getRID() {
			return RID;
		}
		public void setRID(int rID) {
			RID = rID;
		}
		public String getTYPE() {
			return TYPE;
		}
		public void setTYPE(String tYPE) {
			TYPE = tYPE;
		}
		public String getNAME() {
			return NAME;
		}
		public void setNAME(String nAME) {
			NAME = nAME;
		}
		public int getQue_state() {
			return que_state;
		}
		/**
		 * The only setter in this class whose parameter has the same name as its field, so it
		 * needs this to reach the field.
		 */
		public void setQue_state(int que_state) {
			this.que_state = que_state;
		}
		
	}
}
