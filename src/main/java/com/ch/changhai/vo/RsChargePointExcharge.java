/*
 * Pairs a list of Data items with one MapData object whose only field is the String PTNVAL. Data
 * has two fields besides the ones set from the record: a selection flag and a count that starts at
 * 1. Both nested classes are inner, not static, so each instance is tied to an enclosing
 * RsChargePointExcharge.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsChargePointExcharge extends BaseModel {
	
	private List<Data> data;
	private MapData map;
	
	public List<Data> getData() {
		return data;
	}

	public void setData(List<Data> data) {
		this.data = data;
	}

	public MapData getMap() {
		return map;
	}

	public void setMap(MapData map) {
		this.map = map;
	}

	/**
	 * Inner class: creating one needs an RsChargePointExcharge instance, as in outer.new
	 * MapData().
	 */
	public class MapData implements Serializable{
		private String PTNVAL;
		

		public String getPTNVAL() {
			return PTNVAL;
		}

		public void setPTNVAL(String pTNVAL) {
			PTNVAL = pTNVAL;
		}

	}
	
	/**
	 * Also inner. VALUE is an int and reads 0 until set, and count keeps its starting 1 until
	 * setCount changes it.
	 */
	public class Data implements Serializable{
		private int RID;
		private String TITLE;
		private String CONTENT;
		private int VALUE;
		 private boolean isSelected;//是否选中
		 private int count = 1;//数量累积默认从1开始
		 
		public String getTITLE() {
			return TITLE;
		}
		public void setTITLE(String tITLE) {
			TITLE = tITLE;
		}
		public String getCONTENT() {
			return CONTENT;
		}
		public void setCONTENT(String cONTENT) {
			CONTENT = cONTENT;
		}
		public int getVALUE() {
			return VALUE;
		}
		public void setVALUE(int vALUE) {
			VALUE = vALUE;
		}
		public int getRID() {
			return RID;
		}
		public void setRID(int rID) {
			RID = rID;
		}
		/**
		 * The boolean getter is isSelected rather than getIsSelected, and it pairs with
		 * setSelected, so bean tools see a property named selected.
		 */
		public boolean isSelected() {
			return isSelected;
		}
		public void setSelected(boolean isSelected) {
			this.isSelected = isSelected;
		}
		public int getCount() {
			return count;
		}
		public void setCount(int count) {
			this.count = count;
		}
		 
	}
}
