package com.garvenia.shibboleth.new_response.restaurantproductsresponse;

import com.garvenia.shibboleth.new_database.tables.restaurantproducts.RestaurantProducts;
import com.garvenia.shibboleth.new_response.Meta;

import java.util.List;

/**
 * Holds a response body made of a Meta and a list of RestaurantProducts.
 */
public class RestaurantProductsResponse {
    private Meta meta;

    private List<RestaurantProducts> objects;

    public Meta getMeta ()
    {
        return meta;
    }

    public List<RestaurantProducts> getObjects ()
    {
        return objects;
    }
}
