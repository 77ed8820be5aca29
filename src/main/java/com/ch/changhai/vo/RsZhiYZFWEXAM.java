/*
 * Wraps a list of Bean records in data. Each Bean is a flat set of one person's profile and
 * application fields: contact and identity strings, education and work text, exam text and dates,
 * and six int identifiers or codes. Every accessor pair only stores or returns its field, so any
 * conversion, validation or formatting happens wherever the values are filled or read.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsZhiYZFWEXAM extends BaseModel {
	/**
	 * getData returns this same list, not a copy, so edits made by a caller change the stored
	 * data; the field is null until something assigns it.
	 */
	private List<Bean> data;

	public List<Bean> getData() {
		return data;
	}

	public void setData(List<Bean> data) {
		this.data = data;
	}

	/**
	 * Non-static inner class: creating a Bean needs an enclosing RsZhiYZFWEXAM instance, and Java
	 * serialization of a Bean also writes that outer object.
	 */
	public class Bean implements Serializable {
		private String NAME;
		private String MOBILE;
		/**
		 * BIRTHDAY, CREATEDATE and EDITEXAMDATE are kept as raw strings, so any date comparison or
		 * formatting needs parsing first.
		 */
		private String BIRTHDAY;
		private String EMERGENCY_TEL;
		private String HOUSEHOLD_REGISTER;
		private String HEAD_IMG;
		private String COUNTRY;
		private String ADDRESS;
		/**
		 * RID, VOLUNTEERID, DEPARTID, POLITICAL, VAL and USERID are ints that default to 0 when
		 * never set, so 0 cannot be told apart from a missing value; every other field defaults to
		 * null.
		 */
		private int RID;
		private String EDU;
		private int VOLUNTEERID;
		private int DEPARTID;
		private String JOB;
		/**
		 * POLITICAL is an int code while EDU, SEX and NATION are strings, so compare POLITICAL
		 * numerically and the others with equals.
		 */
		private int POLITICAL;
		private int VAL;
		private String PROFESSIONAL;
		private String EXAM;
		private String CREATEDATE;
		private String ID_CARD;
		private String SEX;
		private String SCHOOL;
		private String EDITEXAMDATE;
		private String NATION;
		private String EMERGENCY_CONTACT;
		private int USERID;
		private String INTRODUCTION;
		/**
		 * EXAM, EXAMNO and REASON are independent strings; nothing here keeps them consistent with
		 * each other or with EDITEXAMDATE.
		 */
		private String EXAMNO;
		private String REASON;
		private String EMAIL;

		public String getNAME() {
			return NAME;
		}

		public void setNAME(String NAME) {
			this.NAME = NAME;
		}

		public String getMOBILE() {
			return MOBILE;
		}

		public void setMOBILE(String MOBILE) {
			this.MOBILE = MOBILE;
		}

		public String getBIRTHDAY() {
			return BIRTHDAY;
		}

		public void setBIRTHDAY(String BIRTHDAY) {
			this.BIRTHDAY = BIRTHDAY;
		}

		/**
		 * The HOUSEHOLD_REGISTER accessors come before EMERGENCY_TEL's, although the fields are
		 * declared in the other order; method order has no effect on behaviour.
		 */
		public String getHOUSEHOLD_REGISTER() {
			return HOUSEHOLD_REGISTER;
		}

		public void setHOUSEHOLD_REGISTER(String HOUSEHOLD_REGISTER) {
			this.HOUSEHOLD_REGISTER = HOUSEHOLD_REGISTER;
		}

		public String getEMERGENCY_TEL() {
			return EMERGENCY_TEL;
		}

		public void setEMERGENCY_TEL(String EMERGENCY_TEL) {
			this.EMERGENCY_TEL = EMERGENCY_TEL;
		}

		public String getHEAD_IMG() {
			return HEAD_IMG;
		}

		public void setHEAD_IMG(String HEAD_IMG) {
			this.HEAD_IMG = HEAD_IMG;
		}

		public String getCOUNTRY() {
			return COUNTRY;
		}

		public void setCOUNTRY(String COUNTRY) {
			this.COUNTRY = COUNTRY;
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

		public String getEDU() {
			return EDU;
		}

		public void setEDU(String EDU) {
			this.EDU = EDU;
		}

		public int getVOLUNTEERID() {
			return VOLUNTEERID;
		}

		public void setVOLUNTEERID(int VOLUNTEERID) {
			this.VOLUNTEERID = VOLUNTEERID;
		}

		public int getDEPARTID() {
			return DEPARTID;
		}

		public void setDEPARTID(int DEPARTID) {
			this.DEPARTID = DEPARTID;
		}

		public String getJOB() {
			return JOB;
		}

		public void setJOB(String JOB) {
			this.JOB = JOB;
		}

		public int getPOLITICAL() {
			return POLITICAL;
		}

		public void setPOLITICAL(int POLITICAL) {
			this.POLITICAL = POLITICAL;
		}

		public int getVAL() {
			return VAL;
		}

		public void setVAL(int VAL) {
			this.VAL = VAL;
		}

		public String getPROFESSIONAL() {
			return PROFESSIONAL;
		}

		public void setPROFESSIONAL(String PROFESSIONAL) {
			this.PROFESSIONAL = PROFESSIONAL;
		}

		public String getEXAM() {
			return EXAM;
		}

		public void setEXAM(String EXAM) {
			this.EXAM = EXAM;
		}

		public String getCREATEDATE() {
			return CREATEDATE;
		}

		public void setCREATEDATE(String CREATEDATE) {
			this.CREATEDATE = CREATEDATE;
		}

		public String getID_CARD() {
			return ID_CARD;
		}

		public void setID_CARD(String ID_CARD) {
			this.ID_CARD = ID_CARD;
		}

		public String getSEX() {
			return SEX;
		}

		public void setSEX(String SEX) {
			this.SEX = SEX;
		}

		public String getSCHOOL() {
			return SCHOOL;
		}

		public void setSCHOOL(String SCHOOL) {
			this.SCHOOL = SCHOOL;
		}

		public String getEDITEXAMDATE() {
			return EDITEXAMDATE;
		}

		public void setEDITEXAMDATE(String EDITEXAMDATE) {
			this.EDITEXAMDATE = EDITEXAMDATE;
		}

		public String getNATION() {
			return NATION;
		}

		public void setNATION(String NATION) {
			this.NATION = NATION;
		}

		public String getEMERGENCY_CONTACT() {
			return EMERGENCY_CONTACT;
		}

		public void setEMERGENCY_CONTACT(String EMERGENCY_CONTACT) {
			this.EMERGENCY_CONTACT = EMERGENCY_CONTACT;
		}

		public int getUSERID() {
			return USERID;
		}

		public void setUSERID(int USERID) {
			this.USERID = USERID;
		}

		public String getINTRODUCTION() {
			return INTRODUCTION;
		}

		public void setINTRODUCTION(String INTRODUCTION) {
			this.INTRODUCTION = INTRODUCTION;
		}

		public String getEXAMNO() {
			return EXAMNO;
		}

		public void setEXAMNO(String EXAMNO) {
			this.EXAMNO = EXAMNO;
		}

		public String getREASON() {
			return REASON;
		}

		public void setREASON(String REASON) {
			this.REASON = REASON;
		}

		public String getEMAIL() {
			return EMAIL;
		}

		/**
		 * Like every setter here, setEMAIL stores its argument unchanged, accepting null or an
		 * empty string.
		 */
		public void setEMAIL(String EMAIL) {
			this.EMAIL = EMAIL;
		}
	}
}
