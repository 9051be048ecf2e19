/*
 * Stores one food type of a restaurant product under a key made locally, and flattens it into a
 * Parcel and back field by field; CREATOR is what Android calls to rebuild single objects and
 * arrays.
 */
package com.garvenia.shibboleth.new_database.tables.restaurantproducts;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A food type of a restaurant product; restaurant_id is the product it was sent with. Parcelable,
 * so a product's list of them can be handed to the detail screen.
 */
@Entity(tableName = "restaurants_subcat_table")
public class CategoriesRestaurant implements Parcelable {

    /**
     * 0 means unset, so Room assigns a key on insert; the key is also written to the parcel, so a
     * rebuilt copy keeps it.
     */
    @PrimaryKey(autoGenerate = true)
    private int category_id;
    private int restaurant_id;
    private int id;
    private String name;
    private String display_name;
    private String slug;
    private String resource_uri;

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument one, so this empty
     * constructor is what no-argument creation, such as Room's, relies on.
     */
    public CategoriesRestaurant() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: three ints, then four strings. A Parcel has
     * no field names, so writing a new field on one side only shifts every later read onto the
     * wrong field.
     */
    protected CategoriesRestaurant(Parcel in) {
        category_id = in.readInt();
        restaurant_id = in.readInt();
        id = in.readInt();
        name = in.readString();
        display_name = in.readString();
        slug = in.readString();
        resource_uri = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(category_id);
        dest.writeInt(restaurant_id);
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(display_name);
        dest.writeString(slug);
        dest.writeString(resource_uri);
    }

    @Override
    public int describeContents() {
        // 0: none of the fields is a file descriptor.
        return 0;
    }

    public static final Creator<CategoriesRestaurant> CREATOR = new Creator<CategoriesRestaurant>() {
        @Override
        public CategoriesRestaurant createFromParcel(Parcel in) {
            return new CategoriesRestaurant(in);
        }

        @Override
        public CategoriesRestaurant[] newArray(int size) {
            return new CategoriesRestaurant[size];
        }
    };

    public int getCategory_id() {
        return category_id;
    }

    public int getRestaurant_id() {
        return restaurant_id;
    }

    public void setRestaurant_id(int restaurant_id) {
        this.restaurant_id = restaurant_id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getSlug() {
        return slug;
    }

    public String getResource_uri() {
        return resource_uri;
    }
}
