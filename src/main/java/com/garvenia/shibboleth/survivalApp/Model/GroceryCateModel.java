package com.garvenia.shibboleth.survivalApp.Model;

/**
 * One grocery store row: its name and its number of products.
 */
public class GroceryCateModel {

    private String name;
    private String number;

    public GroceryCateModel(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
