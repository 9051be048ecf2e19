/*
 * Gson model carrying motivation level, water glass count, date, status and text, mapped to
 * differently named Java fields through @SerializedName. It has the same keys and fields as
 * MotivationCount, less the weight and the unannotated nKindResourse.
 */
package com.garvenia.shibboleth.model;

import com.google.gson.annotations.SerializedName;

public class WaterAndMotivationCount {

    /**
     * An absent key leaves 0, which cannot be told apart from a 0 that was actually sent.
     */
    @SerializedName("motivation_level")
    private int motivationCount;

    @SerializedName("water_glass_count")
    private int waterCount;

    @SerializedName("date")
    private String date;

    @SerializedName("status")
    private String nKind;

    @SerializedName("text")
    private String desc;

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
