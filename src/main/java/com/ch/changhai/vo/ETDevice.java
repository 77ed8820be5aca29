/*
 * Models one device with a type, resource id, name, brand and code-group indexes, command data, a
 * state and an ordered list of ETKey entries. Keys are found by a linear scan that returns the
 * first match or null. Removal by id reuses that lookup, so with duplicate ids only the first is
 * removed per call.
 */
package com.ch.changhai.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ETDevice implements Serializable {
    /**
     * Each state constant below has the bits of this mask set, so (state & ETDEVICE_STATE) ==
     * ETDEVICE_STATE holds for all four.
     */
    public static final int ETDEVICE_STATE = 0x03000000; //状态掩码

    public static final int ETDEVICE_STATE_NONE = 0x030000ff;//初始状态或删除
    public static final int ETDEVICE_STATE_STUDYING = 0x03000001;//学习状态
    public static final int ETDEVICE_STATE_STUDY = 0x03000002;//编辑状态
    public static final int ETDEVICE_STATE_KNOWN = 0x03000003;//已知状态

    private int mType;
    private int mResId;
    /**
     * New devices start in ETDEVICE_STATE_NONE; SetDeviceState accepts any int without checking it
     * against these constants.
     */
    private int mState = ETDEVICE_STATE_NONE;
    private String mName;
    private int mCodeGroupIndex = 0;

    private int mBrandIndex;
    private int mBrandPos;

    private String mCmdData;
    /**
     * Created empty with the device and never replaced; getKeyList returns this same list, so
     * edits made through it change the device.
     */
    private List<ETKey> mKeyList = new ArrayList<ETKey>();

    private String uid;

    public void SetDeviceName(String name) {
        mName = name;
    }

    public String GetDeviceName() {
        return mName;
    }


    public String getUid() {
        return uid;
    }



    public void setUid(String uid) {
        this.uid = uid;
    }

    public void SetDeviceType(int type) {
        mType = type;
    }

    public int GetDeviceType() {
        return mType;
    }

    public void SetDeviceRes(int resouce) {
        mResId = resouce;
    }

    public int GetDeviceRes() {
        return mResId;
    }

    public void SetDeviceState(int state) {
        mState = state;
    }

    public int GetDeviceState() {
        return mState;
    }

    public void AddKey(ETKey key) {
        mKeyList.add(key);
    }

    /**
     * List.add(index, key) throws IndexOutOfBoundsException unless 0 <= index <= GetKeyCount().
     */
    public void AddKey(int index, ETKey key) {
        mKeyList.add(index, key);
    }

    /**
     * List.remove(Object) drops only the first element equal to key, using ETKey's equals.
     */
    public void RemoveKey(ETKey key) {
        mKeyList.remove(key);
    }

    public ETKey FoundById(long id) {
        int count = getKeyList().size();
        for (int i = 0; i < count; i++) {
            ETKey key = getKeyList().get(i);
            if (key.GetKeyId() == id)
                return key;
        }

        return null;
    }

    public void RemoveKeyById(long id) {
        ETKey key = FoundById(id);
        if (key != null) {
            RemoveKey(key);
        }
    }

    public int GetKeyCount() {
        return this.mKeyList.size();
    }

    public void SetBrandIndex(int index) {
        mBrandIndex = index;
    }

    public void SetBrandPos(int pos) {
        mBrandPos = pos;
    }

    public int GetBrandIndex() {
        return mBrandIndex;
    }

    public int GetBrandPos() {
        return mBrandPos;
    }

    public List<ETKey> getKeyList() {
        return mKeyList;
    }

    /**
     * Matches on GetKey(), not on GetKeyId(); for example, Found(5) compares key values while
     * FoundById(5) compares ids.
     */
    public ETKey Found(int key) {
        int count = getKeyList().size();
        for (int i = 0; i < count; i++) {
            ETKey codeKey = getKeyList().get(i);
            if (codeKey.GetKey() == key)
                return codeKey;
        }
        return null;
    }

    public void SetCodeGroupIndex(int codeIndex) {
        mCodeGroupIndex = codeIndex;
    }

    public int GetCodeGroupIndex() {
        return mCodeGroupIndex;
    }

    public void SetCmdData(String data) {
        mCmdData = data;
    }

    public String GetCmdData() {
        return mCmdData;
    }
}
