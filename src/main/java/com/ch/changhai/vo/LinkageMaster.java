/*
 * Pairs one LinkageMasterVo in master with an ArrayList of LinkageDetailVo in detail; both are
 * null until set, and setDetail keeps the caller's own list.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.ArrayList;

public class LinkageMaster implements Serializable {

    private LinkageMasterVo master;

    private ArrayList<LinkageDetailVo> detail;

    public ArrayList<LinkageDetailVo> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<LinkageDetailVo> detail) {
        this.detail = detail;
    }

    public LinkageMasterVo getMaster() {
        return master;
    }

    public void setMaster(LinkageMasterVo master) {
        this.master = master;
    }
}
