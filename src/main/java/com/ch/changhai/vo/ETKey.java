package com.ch.changhai.vo;

import java.io.Serializable;

/** One learned key of an IR device: its id and the key code it sends. */
public class ETKey implements Serializable {
    private long mKeyId;
    private int mKey;

    public long GetKeyId() { return mKeyId; }
    public void SetKeyId(long id) { mKeyId = id; }
    public int GetKey() { return mKey; }
    public void SetKey(int key) { mKey = key; }
}
