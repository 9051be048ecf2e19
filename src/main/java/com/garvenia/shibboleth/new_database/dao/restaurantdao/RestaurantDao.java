/*
 * Declares the Room data-access operations on restaurants_table. They cover a bulk insert that
 * overwrites on key conflict, a single-row delete and update, clearing the table, a row count, and
 * a full listing sorted by name.
 */
package com.garvenia.shibboleth.new_database.dao.restaurantdao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garvenia.shibboleth.new_database.tables.restaurant.Restaurants;

import java.util.List;

@Dao
public interface RestaurantDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllRestaurants(List<Restaurants> restaurants);

    @Delete
    void deleteRestaurant(Restaurants restaurants);

    @Update
    void updateRestaurant(Restaurants restaurants);


    @Query("Delete from restaurants_table")
    void deleteAllRestaurants();


    @Query("Select Count(*) from restaurants_table")
    int getCountRestaurants();

    /**
     * Grouping by id keeps one row per distinct id, and those rows are then ordered by name in
     * ascending order.
     */
    @Query("Select * from restaurants_table group by id order by name ASC ")
    List<Restaurants> getAllRestaurants();

}
