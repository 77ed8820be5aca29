/*
 * Holds a data list of EducationTable entries, each only an int RID and a String FORMNAME.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsEducationVO extends BaseModel {
	private List<EducationTable> data;

	public List<EducationTable> getData() {
		return data;
	}

	public void setData(List<EducationTable> data) {
		this.data = data;
	}

	/**
	 * RID reads 0 and FORMNAME null until their setters run.
	 */
	public static class EducationTable implements Serializable{
		private int RID;
		private String FORMNAME;
		public int getRID() {
			return RID;
		}
		public void setRID(int rID) {
			this.RID = rID;
		}
		public String getFORMNAME() {
			return FORMNAME;
		}
		public void setFORMNAME(String fORMNAME) {
			this.FORMNAME = fORMNAME;
		}
		
		
	}
}
