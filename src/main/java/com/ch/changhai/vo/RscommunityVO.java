/*
 * Wraps a list of CommunityVO entries, each a community name and an int RID on top of SortModel.
 */
package com.ch.changhai.vo;

import java.util.List;

public class RscommunityVO extends BaseModel {
	/**
	 * Package-private like RscityVO's data; getData returns this same list, not a copy.
	 */
	List<CommunityVO> data;

	public List<CommunityVO> getData() {
		return data;
	}

	public void setData(List<CommunityVO> data) {
		this.data = data;
	}

	public class CommunityVO extends SortModel {
		private String COMMUNITYNAME;
		private int RID;

		public String getCOMMUNITYNAME() {
			return COMMUNITYNAME;
		}

		public void setCOMMUNITYNAME(String COMMUNITYNAME) {
			this.COMMUNITYNAME = COMMUNITYNAME;
		}

		public int getRID() {
			return RID;
		}

		public void setRID(int RID) {
			this.RID = RID;
		}
	}

}
