/*
 * Declares Room access to recipe categories and their phase rows in phase_recipe_category. It
 * offers list inserts that replace on key, a per-recipe phase delete, counts, a full clear, and a
 * name-sorted lookup of categories that hold a phase at or below a level.
 */
package com.garvenia.shibboleth.new_database.dao.recipedao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garvenia.shibboleth.new_database.tables.recipe.PhasesRecipeCategory;
import com.garvenia.shibboleth.new_database.tables.recipe.Recipe;

import java.util.List;

@Dao
public interface RecipeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllRecipes(List<Recipe> recipes);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllRecipeCategoryPhases(List<PhasesRecipeCategory> phases);

    @Query("Select Count(*) from phase_recipe_category")
    int getRecipePhaseCategoryCount();

    /**
     * Clears every phase row of one recipe, matched by recipe_id.
     */
    @Query("Delete from phase_recipe_category where recipe_id=:recipeId")
    void deleteRecipePhaseCategory(int recipeId);

    @Query("Select Count(*) from recipe")
    int getRecipeCount();

    /**
     * The recipe categories of every phase up to the given one, sorted by name.
     */
    @Query("Select r.* from recipe r left join phase_recipe_category pc on r.id=pc.recipe_id where pc.number<=:phase group by r.id order by name asc")
    List<Recipe> getAllRecipes(int phase);

    @Query("Delete from recipe")
    void deleteAllRecipes();
}
