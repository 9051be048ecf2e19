/*
 * Carries one restaurant product with its points, text and media fields, plus two lists of Custom
 * entries. The class declares Serializable.
 */
package com.garvenia.shibboleth.repsone.utils;

import java.io.Serializable;
import java.util.ArrayList;

public class RestaurantProductItems implements Serializable {
    /**
     * These defaults stay in place only when the no-argument constructor is used.
     */
    int points = 0;
    int id = 0;
    String description = "";
    String approve = "";
    String image = "";
    String modified_at = "";
    String name = "";
    String resource_uri = "";
    String video = "";

    /**
     * Both lists hold Custom objects. Which field group of each Custom is filled depends on the
     * constructor its creator used.
     */
    ArrayList<Custom> categoriesList = new ArrayList<>();
    ArrayList<Custom> restaurantList = new ArrayList<>();

    public RestaurantProductItems() {
    }

    /**
     * Stores every argument as given, lists included, so the product shares its lists with the
     * caller.
     */
    public RestaurantProductItems(int points, int id, String description, String approve, String image, String modified_at, String name, String resource_uri, String video, ArrayList<Custom> categoriesList, ArrayList<Custom> restaurantList) {


        this.points = points;
        this.id = id;
        this.description = description;
        this.approve = approve;
        this.image = image;
        this.modified_at = modified_at;
        this.name = name;
        this.resource_uri = resource_uri;
        this.video = video;
        this.categoriesList = categoriesList;
        this.restaurantList = restaurantList;

    }

    public int getPoints() {
        return points;
    }

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getApprove() {
        return approve;
    }

    public String getImage() {
        return image;
    }

    public String getModified_at() {
        return modified_at;
    }

    public String getName() {
        return name;
    }

    public String getResource_uri() {
        return resource_uri;
    }

    public String getVideo() {
        return video;
    }

    /**
     * Returns the stored list, not a copy.
     */
    public ArrayList<Custom> getCategoriesList() {
        return categoriesList;
    }

    public ArrayList<Custom> getRestaurantList() {
        return restaurantList;
    }
}
