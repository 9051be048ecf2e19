/*
 * Holds three strings in public fields with matching getters and setters; without Gson
 * annotations, any JSON mapping uses the field names as they stand.
 */
package com.garvenia.shibboleth.model;

public  class GetItem{
    public GetItem(){}
    public String WaterCount,desc,motivation;

    public String getWaterCount() {
        return WaterCount;
    }

    /**
     * The parameter differs from the field only in case, so the bare assignment targets the field.
     */
    public void setWaterCount(String waterCount) {
        WaterCount = waterCount;
    }

    public String getMotivation() {
        return motivation;
    }

    public void setMotivation(String motivation) {
        this.motivation = motivation;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
