/*
 * Declares Room operations for restaurant products and three related tables: phase, subcategory
 * and sub-restaurant rows. Products, subcategories and sub-restaurants are inserted with IGNORE,
 * so an existing row with the same key is kept and the new one dropped. Phases use REPLACE and
 * overwrite instead. Products can be listed by category_id, optionally narrowed by category_slug.
 * The other tables each offer a count and a delete by id.
 */
package com.garvenia.shibboleth.new_database.dao.restaurantdao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garvenia.shibboleth.new_database.tables.restaurantproducts.CategoriesRestaurant;
import com.garvenia.shibboleth.new_database.tables.restaurantproducts.PhasesRestaurant;
import com.garvenia.shibboleth.new_database.tables.restaurantproducts.Restaurant;
import com.garvenia.shibboleth.new_database.tables.restaurantproducts.RestaurantProducts;

import java.util.List;

@Dao
public interface RestaurantsProductDao {

    /**
     * With IGNORE, re-inserting an already stored product leaves the stored copy unchanged, so
     * refreshed data needs updateRestaurant or a delete first.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAllRestaurants(List<RestaurantProducts> restaurants);

    @Delete
    void deleteRestaurant(RestaurantProducts restaurants);

    @Update
    void updateRestaurant(RestaurantProducts restaurants);


    @Query("Delete from restaurants_products_table")
    void deleteAllRestaurants();


    @Query("Select Count(*) from restaurants_products_table")
    int getCountRestaurants();

    /**
     * Returns one row per distinct id within the given category, sorted by name. An unknown
     * category gives an empty list.
     */
    @Query("Select * from restaurants_products_table where category_id=:category_id group by id order by name ASC ")
    List<RestaurantProducts> getAllRestaurants(int category_id);

    /**
     * A row must match both the slug and the category id. Either one alone is not enough.
     */
    @Query("Select * from restaurants_products_table where category_slug=:slug and category_id=:category_id group by id order by name ASC ")
    List<RestaurantProducts> getAllRestaurantsSlugsCategory(String slug, int category_id);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRestaurantPhase(List<PhasesRestaurant> restaurants);


    @Query("Select Count(*) from restaurants_phase_table")
    int getRestaurantPhaseCount();


    /**
     * Removes only the row with that id; if none matches, the table is unchanged.
     */
    @Query("Delete from restaurants_phase_table where id=:id")
    void deleteRestaurantPhase(int id);


    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertRestaurantSubCategory(List<CategoriesRestaurant> restaurants);


    @Query("Delete from restaurants_subcat_table where id=:id")
    void deleteRestaurantSubCategory(int id);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertSubRestaurants(List<Restaurant> restaurants);


    @Query("Delete from restaurants_sub_table where id=:id")
    void deleteSubRestaurant(int id);


    @Query("Select Count(*) from restaurants_subcat_table")
    int getCountRestaurantCategory();


    @Query("Select Count(*) from restaurants_sub_table")
    int getSubRestaurantCount();

}
