/*
 * Bundles a QijngjingMaster header with an ArrayList of SenceDetailAdd rows. Callers use either
 * the two-argument constructor or the setters after the empty one.
 */
package com.ch.changhai.vo;

import java.util.ArrayList;

public class SencesMasterAdd {

    private QijngjingMaster master;
    private ArrayList<SenceDetailAdd> detail;
public SencesMasterAdd(){}
    /**
     * Keeps both references as given. The list is not copied, so the caller's later changes show
     * here.
     */
    public SencesMasterAdd(QijngjingMaster master, ArrayList<SenceDetailAdd> detail) {
        this.master = master;
        this.detail = detail;
    }

    public QijngjingMaster getMaster() {
        return master;
    }

    public void setMaster(QijngjingMaster master) {
        this.master = master;
    }

    public ArrayList<SenceDetailAdd> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<SenceDetailAdd> detail) {
        this.detail = detail;
    }
}
