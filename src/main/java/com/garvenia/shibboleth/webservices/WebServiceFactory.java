/*
 * Builds one shared Retrofit service for the catalog endpoints on first use and returns the same
 * one on every later call. The client converts JSON answers with Gson and allows five minutes both
 * for connecting and for each read. A caller picks a method of WebService, passes the user name
 * and API key with the page values, a format and the sync date, and then enqueues or executes the
 * returned Call.
 */
package com.garvenia.shibboleth.webservices;

import com.garvenia.shibboleth.new_response.FoodCategoryResponse;
import com.garvenia.shibboleth.new_response.foodgroceryitems.FoodGroceryItemResponse;
import com.garvenia.shibboleth.new_response.reciperesponse.RecipeResponse;
import com.garvenia.shibboleth.new_response.recipesubcategoriesresponse.RecipeSubCategoriesResponse;
import com.garvenia.shibboleth.new_response.restaurant.RestaurantResponse;
import com.garvenia.shibboleth.new_response.restaurantproductsresponse.RestaurantProductsResponse;
import com.garvenia.shibboleth.utils.Constants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The paged catalog calls of the food guide, recipes and restaurants. Each takes a page (limit,
 * offset) and the date of the last sync; a null date is left out, so the whole catalog is sent.
 */
public class WebServiceFactory {

    /**
     * Created lazily by getInstance and kept for the rest of the process.
     */
    private static WebService instance;

    public static WebService getInstance() {
        // Built only the first time; later calls reuse the same service and therefore the same
        // OkHttp client and its connection pool.
        if (instance == null) {
            instance = new Retrofit.Builder()
                    .baseUrl(Constants.BASE_URL)
                    .client(new OkHttpClient.Builder()
                            .readTimeout(5 * 60, TimeUnit.SECONDS)
                            .connectTimeout(5 * 60, TimeUnit.SECONDS)
                            .build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(WebService.class);
        }
        return instance;
    }

    /**
     * Every method takes the same six query parameters in the same order. limit and offset are
     * ints, so they are always sent, for example as limit=100&offset=200. Retrofit drops a query
     * parameter whose value is null, which is how a null date disappears from the URL.
     */
    public interface WebService {

        /**
         * The path is relative, so Retrofit resolves it against Constants.BASE_URL, which Retrofit
         * requires to end in a slash.
         */
        @GET("foodcategory/")
        Call<FoodCategoryResponse> getFoodCategories(@Query("username") String username,
                                                     @Query("api_key") String apiKey,
                                                     @Query("limit") int limit,
                                                     @Query("offset") int offset,
                                                     @Query("format") String format,
                                                     @Query("modified_at__gte") String date);

        /**
         * Answers with FoodGroceryItemResponse, the item rows that the food categories above
         * group.
         */
        @GET("fooditem/")
        Call<FoodGroceryItemResponse> getFoodItems(@Query("username") String username,
                                                   @Query("api_key") String apiKey,
                                                   @Query("limit") int limit,
                                                   @Query("offset") int offset,
                                                   @Query("format") String format,
                                                   @Query("modified_at__gte") String date);

        /**
         * This method reads recipecategory/ into a RecipeResponse, while getRecipeCategory below
         * reads recipe/; the method names do not follow the paths.
         */
        @GET("recipecategory/")
        Call<RecipeResponse> getRecipeResponse(@Query("username") String username,
                                               @Query("api_key") String apiKey,
                                               @Query("limit") int limit,
                                               @Query("offset") int offset,
                                               @Query("format") String format,
                                               @Query("modified_at__gte") String date);

        /**
         * Reads recipe/ into RecipeSubCategoriesResponse.
         */
        @GET("recipe/")
        Call<RecipeSubCategoriesResponse> getRecipeCategory(@Query("username") String username,
                                                            @Query("api_key") String apiKey,
                                                            @Query("limit") int limit,
                                                            @Query("offset") int offset,
                                                            @Query("format") String format,
                                                            @Query("modified_at__gte") String date);

        /**
         * restaurant/ gives the restaurants, and restaurantproduct/ below gives their products as
         * a separate paged list.
         */
        @GET("restaurant/")
        Call<RestaurantResponse> getRestaurants(@Query("username") String username,
                                                @Query("api_key") String apiKey,
                                                @Query("limit") int limit,
                                                @Query("offset") int offset,
                                                @Query("format") String format,
                                                @Query("modified_at__gte") String date);

        @GET("restaurantproduct/")
        Call<RestaurantProductsResponse> getRestaurantProducts(@Query("username") String username,
                                                               @Query("api_key") String apiKey,
                                                               @Query("limit") int limit,
                                                               @Query("offset") int offset,
                                                               @Query("format") String format,
                                                               @Query("modified_at__gte") String date);
    }
}
