/*
 * Declares the Room access methods for food grocery items and their category and phase link
 * tables. List inserts replace rows whose key already exists. Single items are deleted or updated
 * by key, and link rows are cleared per item id. In both name-sorted lookups, the WHERE on
 * fp.number drops items that have no phase row, because the left join leaves number NULL for them.
 * Grouping by fg.id folds an item whose phases 1 and 2 both pass a level of 3 into one row.
 */
package com.garvenia.shibboleth.new_database.dao.fooddao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garvenia.shibboleth.new_database.tables.fooditems.Categories;
import com.garvenia.shibboleth.new_database.tables.fooditems.FoodGroceryItems;
import com.garvenia.shibboleth.new_database.tables.fooditems.Phases;

import java.util.List;

@Dao
public interface FoodItemsDao {

    /**
     * A row whose primary key already exists is replaced, so loading the same list twice
     * overwrites it rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void inserAllFoodItems(List<FoodGroceryItems> foodDateItems);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertallcategories(List<Categories> category);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllPhases(List<Phases> phase);

    @Delete
    void deleteFoodItem(FoodGroceryItems foodGroceryItem);

    @Update
    void updateFoodItem(FoodGroceryItems foodGroceryItem);

    @Query("Delete from food_grocery_items")
    void deleteAllFoodItems();

    /**
     * Link rows here key the item by food_item_id, while the phase table below uses food_items_id.
     */
    @Query("Delete from food_categories where food_item_id=:foodItemId")
    void deleteFoodCategory(int foodItemId);

    @Query("Delete from food_phases where food_items_id=:foodItemsId")
    void deleteFoodPhase(int foodItemsId);

    @Query("Select Count(*) from food_grocery_items")
    int getFoodItemsCount();

    /**
     * The items of every phase up to the given one, sorted by name.
     */
    @Query("Select fg.* from food_grocery_items fg left join food_phases fp on fg.id=fp.food_items_id where fp.number<=:number Group by fg.id order by name asc")
    List<FoodGroceryItems> getAllFoodItems(int number);

    /**
     * The items of one category (slug, any case) for every phase up to the given one.
     */
    @Query("Select fg.* from food_grocery_items fg left join food_categories fc on fg.id=fc.food_item_id  left join  food_phases fp on fg.id=fp.food_items_id where fc.slug=:categorySlug COLLATE NOCASE and fp.number<=:phaseNumber group by fg.id order by name asc")
    List<FoodGroceryItems> getfoodslugs(String categorySlug, int phaseNumber);

    @Query("Select Count(*) from food_categories")
    int getFoodCategoryCount();

    @Query("Select Count(*) from food_phases")
    int getFoodPhaseCount();
}
