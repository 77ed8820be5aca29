/*
 * Bundles one SwichMaster with an ArrayList of SwichDetail rows. Unlike SceneList, neither this
 * class nor its parts implement Serializable.
 */
package com.ch.changhai.vo;

import java.util.ArrayList;

public class SencesSwichMaster {
    private SwichMaster master;
    private ArrayList<SwichDetail> detail;
    /**
     * Leaves master and detail null until the setters run.
     */
    public SencesSwichMaster(){}
    public SencesSwichMaster(SwichMaster master, ArrayList<SwichDetail> detail) {
        this.master = master;
        this.detail = detail;
    }

    public SwichMaster getMaster() {
        return master;
    }

    public void setMaster(SwichMaster master) {
        this.master = master;
    }

    public ArrayList<SwichDetail> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<SwichDetail> detail) {
        this.detail = detail;
    }
}
