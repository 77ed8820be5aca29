package com.ch.changhai.vo;

import java.io.Serializable;

/** One row of a linkage being edited: its kind (1 alarm, 2 timer, 3 condition), the chosen
 * spinner positions and values, and the time or temperature it waits for. */
public class Linkage implements Serializable {
    private int type;
    private int equipmentStr1;
    private int equipmentStr2;
    private String value1;
    private String value2;
    private String date;
    private String wendu;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getEquipmentStr1() { return equipmentStr1; }
    public void setEquipmentStr1(int equipmentStr1) { this.equipmentStr1 = equipmentStr1; }
    public int getEquipmentStr2() { return equipmentStr2; }
    public void setEquipmentStr2(int equipmentStr2) { this.equipmentStr2 = equipmentStr2; }
    public String getValue1() { return value1; }
    public void setValue1(String value1) { this.value1 = value1; }
    public String getValue2() { return value2; }
    public void setValue2(String value2) { this.value2 = value2; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public String getWendu() { return wendu; }
    public void setWendu(String wendu) { this.wendu = wendu; }
}
