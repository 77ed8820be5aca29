/*
 * A response bean with a MapBean holding an int TOTAL and a data list of ExpressList entries. Each
 * ExpressList stores its values as given: PRICE and DISTANCE are Strings, so any number in them is
 * not parsed or checked here. Accessors only read and write their field.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

/**
 * @Desc:高层快递
 */
public class RsExpressVO extends BaseModel {

	/**
	 * Null until setMap runs, so calling getMap().getTOTAL() before that throws
	 * NullPointerException.
	 */
	private MapBean map;
	private List<ExpressList> data;


	public MapBean getMap() {
		return map;
	}

	public void setMap(MapBean map) {
		this.map = map;
	}

	public List<ExpressList> getData() {
		return data;
	}

	public void setData(List<ExpressList> data) {
		this.data = data;
	}

	/**
	 * Static nested, with one int, RID, and eight String fields; RID reads 0 and the Strings null
	 * until set.
	 */
	public static class ExpressList implements Serializable {
		private String IMAGE;
		private String SERVICEITEM;
		private String PRICE;
		private String PHONE;
		private String ADDRESS;
		private int RID;
		private String TYPE;
		private String COMPANY;
		private String DISTANCE;


		public String getIMAGE() {
			return IMAGE;
		}

		public void setIMAGE(String IMAGE) {
			this.IMAGE = IMAGE;
		}

		public String getSERVICEITEM() {
			return SERVICEITEM;
		}

		public void setSERVICEITEM(String SERVICEITEM) {
			this.SERVICEITEM = SERVICEITEM;
		}

		public String getPRICE() {
			return PRICE;
		}

		public void setPRICE(String PRICE) {
			this.PRICE = PRICE;
		}

		public String getPHONE() {
			return PHONE;
		}

		public void setPHONE(String PHONE) {
			this.PHONE = PHONE;
		}

		public String getADDRESS() {
			return ADDRESS;
		}

		public void setADDRESS(String ADDRESS) {
			this.ADDRESS = ADDRESS;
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

		public String getCOMPANY() {
			return COMPANY;
		}

		public void setCOMPANY(String COMPANY) {
			this.COMPANY = COMPANY;
		}

		public String getDISTANCE() {
			return DISTANCE;
		}

		public void setDISTANCE(String DISTANCE) {
			this.DISTANCE = DISTANCE;
		}
	}

	/**
	 * A separate type from the MapBean classes in RsDBWYVO and RsCommunityList, even though it has
	 * the same TOTAL field, so those classes cannot stand in for one another.
	 */
	public static class MapBean implements Serializable {
		private int TOTAL;

		public int getTOTAL() {
			return TOTAL;
		}

		public void setTOTAL(int TOTAL) {
			this.TOTAL = TOTAL;
		}
	}
}
