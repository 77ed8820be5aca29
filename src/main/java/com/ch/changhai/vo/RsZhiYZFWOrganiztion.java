/*
 * Wraps a list of Bean records in data; each is a flat row of contact, naming and description
 * strings plus the int ids RID, COMMUNITYID and COMPANYID. Accessors only store and return fields.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsZhiYZFWOrganiztion extends BaseModel {
	private List<Bean> data;

	public List<Bean> getData() {
		return data;
	}

	public void setData(List<Bean> data) {
		this.data = data;
	}

	/**
	 * Non-static inner class: creating a Bean needs an enclosing RsZhiYZFWOrganiztion instance,
	 * and serializing one also writes that instance.
	 */
	public class Bean implements Serializable {
		private String PHONE;
		private String FUNCTION;
		private String NAME;
		private String DETAIL;
		private int RID;
		/**
		 * COMMUNITYID and COMPANYID are ints, so an unset value reads as 0 rather than null.
		 */
		private int COMMUNITYID;
		private String DEPARTMENT;
		private int COMPANYID;
		private String MAINDEPARTMENT;
		/**
		 * JOINFLAG and IMAGES are single strings, so any flag code or multiple images are encoded
		 * in the text and must be decoded by whoever reads them.
		 */
		private String JOINFLAG;
		private String IMAGES;
		private String CONTACT_MAN;
		private String ADDRESS;

		public String getPHONE() {
			return PHONE;
		}

		public void setPHONE(String PHONE) {
			this.PHONE = PHONE;
		}

		public String getFUNCTION() {
			return FUNCTION;
		}

		public void setFUNCTION(String FUNCTION) {
			this.FUNCTION = FUNCTION;
		}

		public String getNAME() {
			return NAME;
		}

		public void setNAME(String NAME) {
			this.NAME = NAME;
		}

		public String getDETAIL() {
			return DETAIL;
		}

		public void setDETAIL(String DETAIL) {
			this.DETAIL = DETAIL;
		}

		public int getRID() {
			return RID;
		}

		public void setRID(int RID) {
			this.RID = RID;
		}

		public int getCOMMUNITYID() {
			return COMMUNITYID;
		}

		public void setCOMMUNITYID(int COMMUNITYID) {
			this.COMMUNITYID = COMMUNITYID;
		}

		public String getDEPARTMENT() {
			return DEPARTMENT;
		}

		public void setDEPARTMENT(String DEPARTMENT) {
			this.DEPARTMENT = DEPARTMENT;
		}

		public int getCOMPANYID() {
			return COMPANYID;
		}

		public void setCOMPANYID(int COMPANYID) {
			this.COMPANYID = COMPANYID;
		}

		public String getMAINDEPARTMENT() {
			return MAINDEPARTMENT;
		}

		public void setMAINDEPARTMENT(String MAINDEPARTMENT) {
			this.MAINDEPARTMENT = MAINDEPARTMENT;
		}

		public String getJOINFLAG() {
			return JOINFLAG;
		}

		public void setJOINFLAG(String JOINFLAG) {
			this.JOINFLAG = JOINFLAG;
		}

		public String getIMAGES() {
			return IMAGES;
		}

		public void setIMAGES(String IMAGES) {
			this.IMAGES = IMAGES;
		}

		public String getCONTACT_MAN() {
			return CONTACT_MAN;
		}

		public void setCONTACT_MAN(String CONTACT_MAN) {
			this.CONTACT_MAN = CONTACT_MAN;
		}

		public String getADDRESS() {
			return ADDRESS;
		}

		public void setADDRESS(String ADDRESS) {
			// setADDRESS, like the other setters, keeps the given reference as is, with no
			// trimming or null check.
			this.ADDRESS = ADDRESS;
		}
	}
}
