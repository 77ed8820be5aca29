package com.ch.changhai.vo;

import java.io.Serializable;

/**
 * A row of a list sorted by the pinyin of its name (cities, communities, buildings, units): the
 * name shown and the first letter it is filed under ("#" when it has none).
 */
public class SortModel implements Serializable {

    private String name;
    private String sortLetters;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
