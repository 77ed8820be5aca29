/*
 * Pairs a SmartIRMaster with a List of KeyModelDetail entries and stores both as given. The field
 * is declared as List rather than ArrayList, so any List implementation can be set.
 */
package com.ch.changhai.vo;

import com.ch.changhai.modle.KeyModelDetail;

import java.io.Serializable;
import java.util.List;

public class SmartIR  implements Serializable {
    private List<KeyModelDetail> detail;
    private SmartIRMaster master;

    public List<KeyModelDetail> getDetail() {
        return detail;
    }

    public void setDetail(List<KeyModelDetail> detail) {
        this.detail = detail;
    }

    public SmartIRMaster getMaster() {
        return master;
    }

    public void setMaster(SmartIRMaster master) {
        this.master = master;
    }

}
