/*
 * Holds three loose values, the int equipmentStr1 and the Strings value1 and date, behind getters
 * and setters with no logic. Unlike the scene types around it, it is not Serializable.
 */
package com.ch.changhai.vo;

public class SencesEntiey {
    /**
     * Stored as an int, so an unset value reads as 0.
     */
    private int equipmentStr1;
    private String value1;
    private String date;

    public int getEquipmentStr1() {
        return equipmentStr1;
    }

    public void setEquipmentStr1(int equipmentStr1) {
        this.equipmentStr1 = equipmentStr1;
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
