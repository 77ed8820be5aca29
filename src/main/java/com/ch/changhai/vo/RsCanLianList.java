/*
 * Holds a list response: on top of BaseModel it adds only a data list of CanLianTableList rows,
 * and that list stays null until setData is called. Each row is a plain bean whose getters return
 * the field and whose setters store the argument with no checks or conversion.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsCanLianList extends BaseModel {
	/**
	 * Null until setData runs; getData returns the stored list itself, so changes made through it
	 * show up here.
	 */
	private List<CanLianTableList> data;
	
	public List<CanLianTableList> getData() {
		return data;
	}

	public void setData(List<CanLianTableList> data) {
		this.data = data;
	}

	/**
	 * Static nested, so rows can be created without an outer RsCanLianList. The ints FID, NO, RID
	 * and que_state read 0 until set, and the String fields read null.
	 */
	public static class CanLianTableList implements Serializable{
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
		public void setQue_state(int que_state) {
			this.que_state = que_state;
		}
		
	}
}
