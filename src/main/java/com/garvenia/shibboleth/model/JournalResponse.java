/*
 * Gson model for a journal entry: motivation level, water glass count, status, weight and a list
 * of LogSet entries. Each field is bound to the JSON key in its @SerializedName, and the accessors
 * read and write the fields directly.
 */
package com.garvenia.shibboleth.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JournalResponse {

    /**
     * Primitive fields keep their default when the key is missing: 0 for the ints and 0.0f for
     * measurement_weight.
     */
    @SerializedName("motivation_level")
    private int motivation_level;

    @SerializedName("water_glass_count")
    private int water_glass_count;

    @SerializedName("status")
    private String status;

    @SerializedName("measurement_weight")
    private float measurement_weight;

    /**
     * Starts as an empty list, so when "log_set" is absent Gson, which builds the object through
     * the implicit no-arg constructor, leaves it empty rather than null. An explicit JSON null
     * still sets it to null.
     */
    @SerializedName("log_set")
    private ArrayList<LogSet> logSet = new ArrayList<LogSet>();

    public int getMotivation_level() {
        return motivation_level;
    }

    public void setMotivation_level(int motivation_level) {
        this.motivation_level = motivation_level;
    }

    public int getWater_glass_count() {
        return water_glass_count;
    }

    public void setWater_glass_count(int water_glass_count) {
        this.water_glass_count = water_glass_count;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public float getMeasurement_weight() {
        return measurement_weight;
    }

    public void setMeasurement_weight(float measurement_weight) {
        this.measurement_weight = measurement_weight;
    }

    public ArrayList<LogSet> getLogSet() {
        return logSet;
    }

    public void setLogSet(ArrayList<LogSet> logSet) {
        this.logSet = logSet;
    }
}
