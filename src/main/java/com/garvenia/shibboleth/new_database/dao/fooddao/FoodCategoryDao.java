package com.garvenia.shibboleth.new_database.dao.fooddao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garvenia.shibboleth.new_database.tables.food.FoodCategory;

import java.util.List;

@Dao
public interface FoodCategoryDao {

    /**
     * A category sent again by a later sync replaces the stored row with the same id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<FoodCategory> foodCategories);

    @Query("Select * from food_category order by name asc")
    List<FoodCategory> getAllFoods();

    @Query("Delete from food_category")
    void deleteAllFoods();
}
