/*
 * Gson model pairing a day's motivation level and water glass count with its date, weight, status
 * and text. The Java names differ from the JSON keys, so "status" fills nKind and "text" fills
 * desc.
 */
package com.garvenia.shibboleth.model;

import com.google.gson.annotations.SerializedName;

public class MotivationCount {

    @SerializedName("motivation_level")
    private int motivationCount;

    @SerializedName("water_glass_count")
    private int waterCount;

    @SerializedName("date")
    private String date;

    /**
     * Read as a String, so a JSON number such as 72.5 arrives as the text "72.5"; JournalResponse
     * reads the same key as a float.
     */
    @SerializedName("measurement_weight")
    private String mWeight;

    @SerializedName("status")
    private String nKind;

    @SerializedName("text")
    private String desc;

    /**
     * Not annotated, so under Gson's default naming it is filled only from a key spelled exactly
     * nKindResourse.
     */
    private String nKindResourse;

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
