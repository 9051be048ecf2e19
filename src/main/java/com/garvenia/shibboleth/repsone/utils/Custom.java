/*
 * Holds one record of category, restaurant or trait data in a single Parcelable type so it can be
 * passed between Android components. Each public constructor fills only one group of fields and
 * leaves the other two groups at their defaults of 0 and the empty string. writeToParcel flattens
 * all three groups in a fixed order: category, then restaurant, then trait. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the write and read
 * sequences must always be changed together.
 */
package com.garvenia.shibboleth.repsone.utils;

import android.os.Parcel;
import android.os.Parcelable;

public class Custom implements Parcelable {
    /**
     * Category fields, set only by the nine-argument constructor that starts with two Strings.
     */
    int cat_id = 0;
    String cat_description = "";
    String cat_display_name = "";
    String cat_image = "";
    String cat_modified_at = "";
    String cat_name = "";
    String cat_resource_uri = "";
    String cat_slug = "";
    String cat_sort_order = "";

    /**
     * Restaurant fields, set only by the six-argument constructor.
     */
    int rest_id = 0;
    String rest_name = "";
    String rest_modified_at = "";
    String rest_image = "";
    String rest_slug = "";
    String rest_resource_uri = "";

    /**
     * Trait fields, set only by the four-argument constructor.
     */
    int trait_id = 0;
    String trait_modified_at = "";
    String trait_name = "";
    String trait_resource_uri = "";

    /**
     * The overload is chosen by arity, so four arguments select the trait group. For example, new
     * Custom(3, t, n, u) sets trait_id to 3 and leaves cat_id and rest_id at 0.
     */
    public Custom(int trait_id, String trait_modified_at, String trait_name, String trait_resource_uri) {
        this.trait_id = trait_id;
        this.trait_modified_at = trait_modified_at;
        this.trait_name = trait_name;
        this.trait_resource_uri = trait_resource_uri;

    }

    /**
     * Parameter order differs from both field order and parcel order: image comes before
     * modified_at here but after it in the parcel. Callers must follow this signature, not the
     * field layout.
     */
    public Custom(int rest_id, String rest_image, String rest_modified_at, String rest_name, String rest_resource_uri, String rest_slug) {
        this.rest_id = rest_id;
        this.rest_image = rest_image;
        this.rest_modified_at = rest_modified_at;
        this.rest_resource_uri = rest_resource_uri;
        this.rest_name = rest_name;
        this.rest_slug = rest_slug;

    }

    /**
     * Values are read by position, because a Parcel carries no field names. Each readInt or
     * readString must mirror the matching write in writeToParcel; one shifted read would misalign
     * every later field.
     */
    protected Custom(Parcel in) {
        cat_id = in.readInt();
        cat_description = in.readString();
        cat_display_name = in.readString();
        cat_image = in.readString();
        cat_modified_at = in.readString();
        cat_name = in.readString();
        cat_resource_uri = in.readString();
        cat_slug = in.readString();
        cat_sort_order = in.readString();

        rest_id = in.readInt();
        rest_name = in.readString();
        rest_modified_at = in.readString();
        rest_image = in.readString();
        rest_slug = in.readString();
        rest_resource_uri = in.readString();

        trait_id = in.readInt();
        trait_modified_at = in.readString();
        trait_name = in.readString();
        trait_resource_uri = in.readString();

    }

    /**
     * This overload takes two Strings before the int id, which keeps it apart from the restaurant
     * and trait overloads that lead with an int.
     */
    public Custom(String cat_description, String cat_display_name, int cat_id, String cat_image, String cat_modified_at, String cat_name, String cat_resource_uri, String cat_slug, String cat_sort_order) {
        this.cat_description = cat_description;
        this.cat_display_name = cat_display_name;
        this.cat_id = cat_id;
        this.cat_image = cat_image;
        this.cat_modified_at = cat_modified_at;
        this.cat_name = cat_name;
        this.cat_resource_uri = cat_resource_uri;
        this.cat_slug = cat_slug;
        this.cat_sort_order = cat_sort_order;
    }

    public int getCat_id() {
        return cat_id;
    }

    public String getCat_description() {
        return cat_description;
    }

    public String getCat_display_name() {
        return cat_display_name;
    }

    public String getCat_image() {
        return cat_image;
    }

    public String getCat_modified_at() {
        return cat_modified_at;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getCat_resource_uri() {
        return cat_resource_uri;
    }

    public String getCat_slug() {
        return cat_slug;
    }

    public String getCat_sort_order() {
        return cat_sort_order;
    }

    public int getRest_id() {
        return rest_id;
    }

    public String getRest_name() {
        return rest_name;
    }

    public String getRest_modified_at() {
        return rest_modified_at;
    }

    public String getRest_image() {
        return rest_image;
    }

    public String getRest_slug() {
        return rest_slug;
    }

    public String getRest_resource_uri() {
        return rest_resource_uri;
    }

    public int getTrait_id() {
        return trait_id;
    }

    public String getTrait_modified_at() {
        return trait_modified_at;
    }

    public String getTrait_name() {
        return trait_name;
    }

    public String getTrait_resource_uri() {
        return trait_resource_uri;
    }

    /**
     * Android uses this static field to rebuild instances from a Parcel. newArray only allocates
     * the array and leaves every slot null.
     */
    public static final Creator<Custom> CREATOR = new Creator<Custom>() {
        @Override
        public Custom createFromParcel(Parcel in) {
            return new Custom(in);
        }

        @Override
        public Custom[] newArray(int size) {
            return new Custom[size];
        }
    };

    /**
     * Zero signals that the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * All three groups are written whichever constructor was used, so unused groups travel as 0
     * and empty strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(cat_id);
        dest.writeString(cat_description);
        dest.writeString(cat_display_name);
        dest.writeString(cat_image);
        dest.writeString(cat_modified_at);
        dest.writeString(cat_name);
        dest.writeString(cat_resource_uri);
        dest.writeString(cat_slug);
        dest.writeString(cat_sort_order);

        dest.writeInt(rest_id);
        dest.writeString(rest_name);
        dest.writeString(rest_modified_at);
        dest.writeString(rest_image);
        dest.writeString(rest_slug);
        dest.writeString(rest_resource_uri);

        dest.writeInt(trait_id);
        dest.writeString(trait_modified_at);
        dest.writeString(trait_name);
        dest.writeString(trait_resource_uri);
    }
}
