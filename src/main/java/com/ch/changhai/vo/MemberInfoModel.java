package com.ch.changhai.vo;

/**
 * The answer to a new profile photo: rid holds the stored photo's path (under .../images/).
 */
public class MemberInfoModel extends BaseModel {

    private String rid;

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}
