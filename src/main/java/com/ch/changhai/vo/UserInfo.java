/*
 * Holds the user's profile as eleven strings, all passed at once to the constructor. userId,
 * headImgUrl and userPhone are fixed once the object is built. The other eight have setters, so an
 * edit screen can change them in place and the same object then carries the new values.
 */
package com.ch.changhai.vo;

import java.io.Serializable;

/**
 * The signed-in user's profile as the profile screens show and edit it.
 */
public class UserInfo implements Serializable {

    private String userId;
    private String realName;
    private String userName;
    /**
     * idCard and birthday are personal data. The class is Serializable, so they go along whenever
     * the object is written out or put in a Bundle.
     */
    private String idCard;
    private String headImgUrl;
    private String sex;
    private String birthday;
    private String school;
    private String job;
    private String signature;
    private String userPhone;

    /**
     * The arguments are assigned in the order shown, and all eleven are strings. Swapping two of
     * them, such as userName and realName, still compiles but quietly mixes up the fields.
     */
    public UserInfo(String userId, String realName, String userName, String idCard, String headImgUrl, String sex,
                    String birthday, String school, String job, String signature, String userPhone) {
        this.userId = userId;
        this.realName = realName;
        this.userName = userName;
        this.idCard = idCard;
        this.headImgUrl = headImgUrl;
        this.sex = sex;
        this.birthday = birthday;
        this.school = school;
        this.job = job;
        this.signature = signature;
        this.userPhone = userPhone;
    }

    public String getUserId() {
        return userId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    /**
     * headImgUrl has no setter, so a new picture needs a new UserInfo.
     */
    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
