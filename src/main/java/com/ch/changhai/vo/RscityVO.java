/*
 * Wraps a list of CityVO entries, each a city name and an int RID on top of SortModel.
 */
package com.ch.changhai.vo;

import java.util.List;

public class RscityVO extends BaseModel {
	/**
	 * data has package access, so classes in com.ch.changhai.vo can reach it without the getter.
	 */
	List<CityVO> data;

	public List<CityVO> getData() {
		return data;
	}

	public void setData(List<CityVO> data) {
		this.data = data;
	}

	public class CityVO extends SortModel {

		private String CITY;

		private int RID;

		public void setCITY(String cITY) {
			CITY = cITY;
		}

		public String getCITY() {
			return CITY;
		}

		public void setRID(int rID) {
			RID = rID;
		}

		public int getRID() {
			return RID;
		}
	}
}
