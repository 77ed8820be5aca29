package com.ch.changhai.vo;

import java.io.Serializable;

/** One attachment of a guide: its address and how far its download has come (0..100). */
public class FileData implements Serializable {

    private String fileUrl;
    private int downProgress;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getDownProgress() {
        return downProgress;
    }

    public void setDownProgress(int downProgress) {
        this.downProgress = downProgress;
    }
}
