/*
 * Wraps a data list of Coupon records. Coupon is an inner class, not static, so every instance
 * needs an enclosing RsCoupon. Its fields are flat values: int ids and flags, a String date,
 * remark and image URL, and a boxed Double VALUE.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsCoupon extends BaseModel {
	private List<Coupon> data;
	
	
	public List<Coupon> getData() {
		return data;
	}
	public void setData(List<Coupon> data) {
		this.data = data;
	}


	/**
	 * Inner class: code outside RsCoupon must create it as rsCoupon.new Coupon(). Its int fields
	 * read 0 until set.
	 */
	public class Coupon implements Serializable{
		private int RID;
		private int TYPE;
		private int TAOFLAG;
		private String ENDDATE;
		private int ENDDATEFLAG;
		private String REMARK;
		private String IMGURL;
		private int USERID;
		private int STATE;
		/**
		 * Boxed Double, so it is null until setVALUE runs, and unboxing a null getVALUE() into a
		 * double throws NullPointerException.
		 */
		private Double VALUE;

		public int getUSERID() {
			return USERID;
		}

		/**
		 * The parameter shadows the field, which is why the assignment uses this; every setter
		 * here follows the same pattern.
		 */
		public void setUSERID(int USERID) {
			this.USERID = USERID;
		}

		public int getSTATE() {
			return STATE;
		}

		public void setSTATE(int STATE) {
			this.STATE = STATE;
		}

		public Double getVALUE() {
			return VALUE;
		}

		public void setVALUE(Double VALUE) {
			this.VALUE = VALUE;
		}

		public int getRID() {
			return RID;
		}

		public void setRID(int RID) {
			this.RID = RID;
		}

		public int getTYPE() {
			return TYPE;
		}

		public void setTYPE(int TYPE) {
			this.TYPE = TYPE;
		}

		public int getTAOFLAG() {
			return TAOFLAG;
		}

		public void setTAOFLAG(int TAOFLAG) {
			this.TAOFLAG = TAOFLAG;
		}

		public String getENDDATE() {
			return ENDDATE;
		}

		public void setENDDATE(String ENDDATE) {
			this.ENDDATE = ENDDATE;
		}

		public int getENDDATEFLAG() {
			return ENDDATEFLAG;
		}

		public void setENDDATEFLAG(int ENDDATEFLAG) {
			this.ENDDATEFLAG = ENDDATEFLAG;
		}

		public String getREMARK() {
			return REMARK;
		}

		public void setREMARK(String REMARK) {
			this.REMARK = REMARK;
		}

		public String getIMGURL() {
			return IMGURL;
		}

		public void setIMGURL(String IMGURL) {
			this.IMGURL = IMGURL;
		}
	}
}
