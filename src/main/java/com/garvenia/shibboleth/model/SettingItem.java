/*
 * Gson model for one measurement entry: date, status, weight and a set of body measurements. Each
 * is taken from the JSON key named in its @SerializedName and exposed through plain getters and
 * setters. All measurements are Strings, so values arrive as the text sent and a missing key
 * leaves null. The two counts and desc carry no annotation and are matched by field name.
 */
package com.garvenia.shibboleth.model;

import com.google.gson.annotations.SerializedName;

public class SettingItem {

    private int motivationCount;

    /**
     * Likewise matched to "waterCount" rather than "water_glass_count", with 0 when absent.
     */
    private int waterCount;

    @SerializedName("date")
    private String date;

    /**
     * Held as a String, so 72.5 in the JSON becomes "72.5"; any numeric use needs parsing, and
     * Float.parseFloat throws NullPointerException when the key was absent and
     * NumberFormatException on non-numeric text.
     */
    @SerializedName("measurement_weight")
    private String mWeight;

    @SerializedName("measurement_chest")
    private String chest;

    @SerializedName("measurement_waist")
    private String waist;

    /**
     * The annotation, not the field name, decides the key, so renaming hip does not change which
     * JSON value it receives.
     */
    @SerializedName("measurement_hips")
    private String hip;

    @SerializedName("measurement_neck")
    private String neck;

    @SerializedName("measurement_bicep_left")
    private String bicepLeft;

    @SerializedName("measurement_bicep_right")
    private String bicepRight;

    @SerializedName("measurement_forearm")
    private String forearm;

    @SerializedName("measurement_wrist")
    private String wrist;

    @SerializedName("measurement_thigh_left")
    private String thighLeft;

    @SerializedName("measurement_thigh_right")
    private String thighRight;

    @SerializedName("measurement_calf_left")
    private String calfLeft;

    @SerializedName("measurement_calf_right")
    private String calfRight;


    /**
     * "status" lands in nKind, the same key-to-field pairing that MotivationCount and
     * WaterAndMotivationCount use.
     */
    @SerializedName("status")
    private String nKind;

    /**
     * Unannotated, so it matches a key "desc" rather than the "text" key that MotivationCount maps
     * to its desc.
     */
    private String desc;


    public String getHip() {
        return hip;
    }

    public void setHip(String hip) {
        this.hip = hip;
    }

    public String getNeck() {
        return neck;
    }

    public void setNeck(String neck) {
        this.neck = neck;
    }

    public String getChest() {
        return chest;
    }

    public void setChest(String chest) {
        this.chest = chest;
    }

    public String getWaist() {
        return waist;
    }

    public void setWaist(String waist) {
        this.waist = waist;
    }

    public String getBicepLeft() {
        return bicepLeft;
    }

    public void setBicepLeft(String bicepLeft) {
        this.bicepLeft = bicepLeft;
    }

    public String getBicepRight() {
        return bicepRight;
    }

    public void setBicepRight(String bicepRight) {
        this.bicepRight = bicepRight;
    }

    public String getForearm() {
        return forearm;
    }

    public void setForearm(String forearm) {
        this.forearm = forearm;
    }

    public String getWrist() {
        return wrist;
    }

    public void setWrist(String wrist) {
        this.wrist = wrist;
    }

    public String getThighLeft() {
        return thighLeft;
    }

    public void setThighLeft(String thighLeft) {
        this.thighLeft = thighLeft;
    }

    public String getThighRight() {
        return thighRight;
    }

    public void setThighRight(String thighRight) {
        this.thighRight = thighRight;
    }

    public String getCalfLeft() {
        return calfLeft;
    }

    public void setCalfLeft(String calfLeft) {
        this.calfLeft = calfLeft;
    }

    public String getCalfRight() {
        return calfRight;
    }

    public void setCalfRight(String calfRight) {
        this.calfRight = calfRight;
    }

    public String getmWeight() {
        return mWeight;
    }

    public void setmWeight(String mWeight) {
        this.mWeight = mWeight;
    }

    public String getnKind() {
        return nKind;
    }

    public void setnKind(String nKind) {
        this.nKind = nKind;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getMotivationCount() {
        return motivationCount;
    }

    public void setMotivationCount(int motivationCount) {
        this.motivationCount = motivationCount;
    }

    public int getWaterCount() {
        return waterCount;
    }

    public void setWaterCount(int waterCount) {
        this.waterCount = waterCount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
