package com.ch.changhai.util;

/** A region (province, city or district) of the region list. */
public class RegionModel {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
