/*
 * Gson model for one subscription plan: name, price, expiry length and unit, recurrence settings
 * and a resource URI. Each is read from the key in its @SerializedName, with @Expose marking it
 * for Gson setups that include only exposed fields. The accessors read and write the fields
 * directly.
 */
package com.garvenia.shibboleth.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionObject {

    /**
     * Boxed Integer, so an absent key gives null, and auto-unboxing it would throw
     * NullPointerException; it pairs with expireUnit, which is kept as sent.
     */
    @SerializedName("expire_length")
    @Expose
    private Integer expireLength;

    @SerializedName("expire_unit")
    @Expose
    private String expireUnit;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Held as a String, so a JSON number like 9.99 keeps its literal text "9.99" with no
     * floating-point rounding.
     */
    @SerializedName("price")
    @Expose
    private String price;

    /**
     * Boxed Boolean, so an absent key gives null, which is distinct from false.
     */
    @SerializedName("recurring")
    @Expose
    private Boolean recurring;

    /**
     * Object, so Gson supplies a Double for a number, a String for text, or null.
     */
    @SerializedName("recurring_times")
    @Expose
    private Object recurringTimes;

    @SerializedName("resource_uri")
    @Expose
    private String resourceUri;

    public Integer getExpireLength() {
        return expireLength;
    }

    public void setExpireLength(Integer expireLength) {
        this.expireLength = expireLength;
    }

    public String getExpireUnit() {
        return expireUnit;
    }

    public void setExpireUnit(String expireUnit) {
        this.expireUnit = expireUnit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Boolean getRecurring() {
        return recurring;
    }

    public void setRecurring(Boolean recurring) {
        this.recurring = recurring;
    }

    public Object getRecurringTimes() {
        return recurringTimes;
    }

    public void setRecurringTimes(Object recurringTimes) {
        this.recurringTimes = recurringTimes;
    }

    public String getResourceUri() {
        return resourceUri;
    }

    public void setResourceUri(String resourceUri) {
        this.resourceUri = resourceUri;
    }

}
