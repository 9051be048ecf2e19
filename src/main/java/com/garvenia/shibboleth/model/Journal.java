/*
 * Holds one journal log entry as a plain bean with sixteen private fields, each readable through a
 * getter and all but two writable through setters. Screens fill it with setters and read it back
 * with getters. Because it implements Serializable and every field is an int or a String, a whole
 * entry can be passed as one serialized object.
 */
package com.garvenia.shibboleth.model;

import java.io.Serializable;

/**
 * One log entry of a journal day as the screens pass it around; the same columns as
 * journal_user_data.
 */
public class Journal implements Serializable {

    /**
     * Integer key that starts at 0 until setId is called.
     */
    private int id;
    private String name;
    private String entry;
    private String type;
    private String kindName;
    private String category;
    private String description;
    /**
     * Date and time are kept as two separate strings, and no format is checked here, so whatever
     * text a caller sets is returned unchanged.
     */
    private String createDate;
    private String createTime;
    private String foodName;
    private String imagePath;
    private String resourceUri;
    /**
     * isImage and isSync are ints, not booleans, so each holds whatever number the caller sets,
     * and a new object starts with 0 in both.
     */
    private int isImage;
    private int isSync;
    /**
     * This field and the next have no setter, so on an object built with new they stay 0. Only a
     * path that writes fields directly, such as Java deserialization of an entry that carried
     * other values, changes them.
     */
    private int waterGlassCount;
    private int motivationLevel;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEntry() {
        return entry;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKindName() {
        return kindName;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFoodName() {
        return foodName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getResourceUri() {
        return resourceUri;
    }

    public void setResourceUri(String resourceUri) {
        this.resourceUri = resourceUri;
    }

    public int getIsImage() {
        return isImage;
    }

    public void setIsImage(int isImage) {
        this.isImage = isImage;
    }

    public int getIsSync() {
        return isSync;
    }

    public void setIsSync(int isSync) {
        this.isSync = isSync;
    }

    public int getWaterGlassCount() {
        return waterGlassCount;
    }

    public int getMotivationLevel() {
        return motivationLevel;
    }
}
