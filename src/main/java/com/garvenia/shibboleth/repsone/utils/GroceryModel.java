/*
 * Holds one category record with its identity, text, image and timestamp fields, all set once by
 * the constructor and read through getters.
 */
package com.garvenia.shibboleth.repsone.utils;

public class GroceryModel {

    /**
     * There are no declared defaults because the single constructor sets every field. Unlike
     * Custom, this class keeps sort order as an int.
     */
    int cat_id;
    int cat_sort_order;

    String cat_name;
    String cat_slug;
    String cat_description;
    String cat_image;
    String cat_modified_at;
    String cat_resource_uri;
    String cat_display_name;

    /**
     * Argument order differs from field declaration order, with sort order last after display
     * name. For example, new GroceryModel(5, n, s, d, i, m, u, dn, 2) gives cat_id 5 and
     * cat_sort_order 2.
     */
    public GroceryModel(int cat_id, String cat_name, String cat_slug, String cat_description, String cat_image, String cat_modified_at, String cat_resource_uri, String cat_display_name, int cat_sort_order) {

        this.cat_id = cat_id;
        this.cat_sort_order = cat_sort_order;
        this.cat_name = cat_name;
        this.cat_slug = cat_slug;
        this.cat_description = cat_description;
        this.cat_image = cat_image;
        this.cat_modified_at = cat_modified_at;
        this.cat_resource_uri = cat_resource_uri;
        this.cat_display_name = cat_display_name;

    }

    public int getCat_id() {
        return cat_id;
    }

    public int getCat_sort_order() {
        return cat_sort_order;
    }

    public String getCat_name() {
        return cat_name;
    }

    public String getCat_slug() {
        return cat_slug;
    }

    public String getCat_description() {
        return cat_description;
    }

    public String getCat_image() {
        return cat_image;
    }

    public String getCat_modified_at() {
        return cat_modified_at;
    }

    public String getCat_resource_uri() {
        return cat_resource_uri;
    }

    public String getCat_display_name() {
        return cat_display_name;
    }
}
