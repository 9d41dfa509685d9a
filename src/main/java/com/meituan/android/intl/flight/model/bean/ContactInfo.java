/*
 * Contact holder with getters and setters for id, name, phone, email and the index of the chosen
 * candidate, annotated for Gson field mapping.
 */
package com.meituan.android.intl.flight.model.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * 联系人
 */
@Keep
public class ContactInfo {
    private String sid;
    private String name;
    /**
     * Gson reads the phone from either "phoneNum" or "phonenum" and writes it back as "phoneNum".
     */
    @SerializedName(value = "phoneNum", alternate = {"phonenum"})
    private String phoneNum;
    private String email;

    /**
     * 候选联系人的下标
     */
    private int index;

    public ContactInfo() {

    }

    /**
     * Sets only the phone number; the other strings stay null and index stays 0.
     */
    public ContactInfo(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        // The index is left out of this text, so contacts that differ only in index print
        // identically.
        return "ContactInfo{" +
                "sid='" + sid + '\'' +
                ", name='" + name + '\'' +
                ", phoneNum='" + phoneNum + '\'' +
                ", email='" + email + '\'' +
                '}';
    }
}
