package com.ch.changhai.vo;

import java.io.Serializable;

/**
 * An entry of the second column of the two-column drop-down menu (communities of a district): its
 * id ("0" for the district-wide entry), the name shown, and the district it belongs to.
 */
public class TwoListItemEntity implements Serializable {

    private String id;
    private String name;
    private String threeProperty;

    public TwoListItemEntity(String id, String name, String threeProperty) {
        this.id = id;
        this.name = name;
        this.threeProperty = threeProperty;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThreeProperty() {
        return threeProperty;
    }
}
