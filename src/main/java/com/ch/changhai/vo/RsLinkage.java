/*
 * Carries a list of LinkageMaster rows in data beside whatever BaseModel holds. The list is null
 * until set.
 */
package com.ch.changhai.vo;

import java.util.List;

public class RsLinkage extends BaseModel {


    private List<LinkageMaster> data;

    public List<LinkageMaster> getData() {
        return data;
    }

    public void setData(List<LinkageMaster> data) {
        this.data = data;
    }
}
