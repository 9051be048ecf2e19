/*
 * Holds one calendar day's journal values, with motivation level, weight and the two dates kept as
 * text and an image and a status held as ints. The constructor sets the four text values and the
 * flag; image and status stay 0 until their setters run.
 */
package com.garvenia.shibboleth;

public class Calendarmodel {
    /**
     * Fields are package-private, so code in this package can read them without the getters.
     */
    String motivationlevel,weight,date,formattedDate;
    int image,status;
    boolean isDateAdded;

    /**
     * Argument order differs from the field list: the flag comes third, between weight and date.
     */
    public Calendarmodel(String motivationlevel, String weight, boolean isDateAdded,
                         String date,  String formattedDate) {
        this.motivationlevel = motivationlevel;
        this.weight = weight;
        this.isDateAdded = isDateAdded;
        this.date = date;
        this.formattedDate = formattedDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMotivationlevel() {
        return motivationlevel;
    }

    public void setMotivationlevel(String motivationlevel) {
        this.motivationlevel = motivationlevel;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public boolean isDateAdded() {
        return isDateAdded;
    }

    public void setDateAdded(boolean dateAdded) {
        isDateAdded = dateAdded;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getFormattedDate() {
        return formattedDate;
    }

    public void setFormattedDate(String formattedDate) {
        this.formattedDate = formattedDate;
    }
}
