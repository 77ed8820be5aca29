/*
 * Wraps a list of Bean records in data plus one MapBean in map, so a response carries many item
 * rows and a single pair of string flags alongside them. Each Bean mixes item details, schedule
 * dates, eligibility limits, counts and per-user flags. Codes such as ENDFLAG and STATE are
 * strings, while TYPE is an int. Accessors only store and return fields, leaving parsing and
 * checks to callers.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.List;

public class RsZhiYZFWProj extends BaseModel {
	private List<Bean> data;
	/**
	 * map is independent of data: it is null until set and holds one MapBean for the whole list,
	 * not one per Bean.
	 */
	private MapBean map;

	public List<Bean> getData() {
		return data;
	}

	public void setData(List<Bean> data) {
		this.data = data;
	}

	public MapBean getMap() {
		return map;
	}

	public void setMap(MapBean map) {
		this.map = map;
	}

	/**
	 * MapBean is a non-static inner class holding two string flags; like Bean, it needs an
	 * enclosing RsZhiYZFWProj instance to be created.
	 */
	public class MapBean implements Serializable {
		private String DEPART_FLAG;
		private String VOLUNFLAG;

		public String getDEPART_FLAG() {
			return DEPART_FLAG;
		}

		public void setDEPART_FLAG(String DEPART_FLAG) {
			this.DEPART_FLAG = DEPART_FLAG;
		}

		public String getVOLUNFLAG() {
			return VOLUNFLAG;
		}

		public void setVOLUNFLAG(String VOLUNFLAG) {
			this.VOLUNFLAG = VOLUNFLAG;
		}
	}

	/**
	 * Non-static inner class. Fields left unset stay 0 for the int and double fields and null for
	 * the strings.
	 */
	public class Bean implements Serializable {
		private int RID;
		private String TAONO;
		private String TITLE;
		private int DEPARTID;//所属组织id
		private String CONTENT;
		/**
		 * Several images share one string; for a value like a.jpg / b.jpg, splitting on " / "
		 * yields two names, while splitting on "/" alone would leave spaces around them.
		 */
		private String IMAGES;//图片 " / " 分隔
		/**
		 * CANCLEDATE, STARTDATE, ENDDATE and CREATEDATE are raw strings, so ordering them, for
		 * example checking that sign-up closes before the activity starts, needs parsing first.
		 */
		private String CANCLEDATE;//报名结束时间
		private int LIKECOUNT;//点赞数量
		private int COMMENTCOUNT;//评论数量
		private String CREATEDATE;
		private int ORIGFLAG;
		private String STARTDATE;//活动开始时间
		private String ENDDATE;//活动结束时间
		/**
		 * With CONDITIONAGE 18 the note means applicants must be at least 18; because of the int
		 * default of 0, an unset value reads as no age limit.
		 */
		private int CONDITIONAGE;// 0.年龄不限;其他数字代表年龄下限
		private int PERNUM;

		/**
		 * A double, so a limit such as 10.5 is possible; under the note's rule, a user with 10.5
		 * points qualifies and one with 10 does not.
		 */
		private double CONDITIONVAL;//积分大于等于限制值可报名
		private int COMMUNITYID;//小区ID
		private String COMMUNITYNAME;//小区
		private int COMPANYID;//企业ID
		private String COMPANYNAME;

		/**
		 * TYPE is an int code, but ENDFLAG and STATE are strings, so match them against "1", "2"
		 * or "3", not against numbers.
		 */
		private int TYPE;//活动类型；1线上 2线下
		private String DEPARTNAME;//组织机构
		private String ENDFLAG;//结束标记1；进行中2；已结束3；已取消
		private String ADDRESS;//地址
		private String STATE;// 招募状态; 1正常招募; 2暂停招募; 3;活动结束

		/**
		 * APPLYNUM counts all applicants, while APPLYUSERNUM counts only the signed-in user's
		 * applications; both default to 0.
		 */
		private int APPLYNUM;// 已经报名人数

		private String CONTACT_MAN;// 负责人

		private String CONTACT_PHONE;// 负责人电话

		private int APPLYUSERNUM;// 当前登录用户报名数量

		/**
		 * JOINFLAG and PUBLISHFLAG hold "Y" or "N" as strings; an unset one is null, which matches
		 * neither.
		 */
		private String JOINFLAG;//Y已经报名N未报名

		private String PUBLISHFLAG;//是否是发布人，Y是，N否

		public double getCONDITIONVAL() {
			return CONDITIONVAL;
		}

		public void setCONDITIONVAL(double CONDITIONVAL) {
			this.CONDITIONVAL = CONDITIONVAL;
		}

		public String getSTATE() {
			return STATE;
		}

		public void setSTATE(String STATE) {
			this.STATE = STATE;
		}

		public int getPERNUM() {
			return PERNUM;
		}

		public void setPERNUM(int PERNUM) {
			this.PERNUM = PERNUM;
		}

		public String getCOMPANYNAME() {
			return COMPANYNAME;
		}

		public void setCOMPANYNAME(String COMPANYNAME) {
			this.COMPANYNAME = COMPANYNAME;
		}

		public String getADDRESS() {
			return ADDRESS;
		}

		public void setADDRESS(String ADDRESS) {
			this.ADDRESS = ADDRESS;
		}

		public String getENDFLAG() {
			return ENDFLAG;
		}

		public void setENDFLAG(String ENDFLAG) {
			this.ENDFLAG = ENDFLAG;
		}

		public int getRID() {
			return RID;
		}

		public void setRID(int RID) {
			this.RID = RID;
		}

		public int getDEPARTID() {
			return DEPARTID;
		}

		public void setDEPARTID(int DEPARTID) {
			this.DEPARTID = DEPARTID;
		}

		public String getIMAGES() {
			return IMAGES;
		}

		public void setIMAGES(String IMAGES) {
			this.IMAGES = IMAGES;
		}

		public int getLIKECOUNT() {
			return LIKECOUNT;
		}

		public void setLIKECOUNT(int LIKECOUNT) {
			this.LIKECOUNT = LIKECOUNT;
		}

		public int getCOMMENTCOUNT() {
			return COMMENTCOUNT;
		}

		public void setCOMMENTCOUNT(int COMMENTCOUNT) {
			this.COMMENTCOUNT = COMMENTCOUNT;
		}

		public String getCREATEDATE() {
			return CREATEDATE;
		}

		public void setCREATEDATE(String CREATEDATE) {
			this.CREATEDATE = CREATEDATE;
		}

		public int getORIGFLAG() {
			return ORIGFLAG;
		}

		public void setORIGFLAG(int ORIGFLAG) {
			this.ORIGFLAG = ORIGFLAG;
		}

		public String getCONTENT() {
			return CONTENT;
		}

		public void setCONTENT(String CONTENT) {
			this.CONTENT = CONTENT;
		}

		public String getCOMMUNITYNAME() {
			return COMMUNITYNAME;
		}

		public void setCOMMUNITYNAME(String COMMUNITYNAME) {
			this.COMMUNITYNAME = COMMUNITYNAME;
		}

		public int getCOMMUNITYID() {
			return COMMUNITYID;
		}

		public void setCOMMUNITYID(int COMMUNITYID) {
			this.COMMUNITYID = COMMUNITYID;
		}

		public int getCOMPANYID() {
			return COMPANYID;
		}

		public void setCOMPANYID(int COMPANYID) {
			this.COMPANYID = COMPANYID;
		}

		public int getTYPE() {
			return TYPE;
		}

		public void setTYPE(int TYPE) {
			this.TYPE = TYPE;
		}

		public String getDEPARTNAME() {
			return DEPARTNAME;
		}

		public void setDEPARTNAME(String DEPARTNAME) {
			this.DEPARTNAME = DEPARTNAME;
		}

		public String getENDDATE() {
			return ENDDATE;
		}

		public void setENDDATE(String ENDDATE) {
			this.ENDDATE = ENDDATE;
		}

		public String getCANCLEDATE() {
			return CANCLEDATE;
		}

		public void setCANCLEDATE(String CANCLEDATE) {
			this.CANCLEDATE = CANCLEDATE;
		}

		public String getTITLE() {
			return TITLE;
		}

		public void setTITLE(String TITLE) {
			this.TITLE = TITLE;
		}

		public String getTAONO() {
			return TAONO;
		}

		public void setTAONO(String TAONO) {
			this.TAONO = TAONO;
		}

		public int getCONDITIONAGE() {
			return CONDITIONAGE;
		}

		public void setCONDITIONAGE(int CONDITIONAGE) {
			this.CONDITIONAGE = CONDITIONAGE;
		}

		public String getSTARTDATE() {
			return STARTDATE;
		}

		public void setSTARTDATE(String STARTDATE) {
			this.STARTDATE = STARTDATE;
		}

		public int getAPPLYNUM() {
			return APPLYNUM;
		}

		public void setAPPLYNUM(int APPLYNUM) {
			this.APPLYNUM = APPLYNUM;
		}

		public String getCONTACT_MAN() {
			return CONTACT_MAN;
		}

		public void setCONTACT_MAN(String CONTACT_MAN) {
			this.CONTACT_MAN = CONTACT_MAN;
		}

		public String getCONTACT_PHONE() {
			return CONTACT_PHONE;
		}

		public void setCONTACT_PHONE(String CONTACT_PHONE) {
			this.CONTACT_PHONE = CONTACT_PHONE;
		}

		public int getAPPLYUSERNUM() {
			return APPLYUSERNUM;
		}

		public void setAPPLYUSERNUM(int APPLYUSERNUM) {
			this.APPLYUSERNUM = APPLYUSERNUM;
		}

		public String getJOINFLAG() {
			return JOINFLAG;
		}

		public void setJOINFLAG(String JOINFLAG) {
			this.JOINFLAG = JOINFLAG;
		}

		public String getPUBLISHFLAG() {
			return PUBLISHFLAG;
		}

		/**
		 * Setters like this one store the value without checking it against the Y/N convention.
		 */
		public void setPUBLISHFLAG(String PUBLISHFLAG) {
			this.PUBLISHFLAG = PUBLISHFLAG;
		}
	}
}
