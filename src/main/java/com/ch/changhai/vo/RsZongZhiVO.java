/*
 * Wraps a list of ZongZhiTable entries, each pairing a form name string with an int RID.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsZongZhiVO extends BaseModel {
	private List<ZongZhiTable> data;

	public List<ZongZhiTable> getData() {
		return data;
	}

	public void setData(List<ZongZhiTable> data) {
		this.data = data;
	}

	/**
	 * Static nested and Serializable, so entries stand alone from the outer class.
	 */
	public static class ZongZhiTable implements Serializable {
		private String FORMNAME;//表单名字
		private int RID;

		public String getFORMNAME() {
			return FORMNAME;
		}

		public void setFORMNAME(String FORMNAME) {
			this.FORMNAME = FORMNAME;
		}

		public int getRID() {
			return RID;
		}

		public void setRID(int RID) {
			this.RID = RID;
		}
	}
}
