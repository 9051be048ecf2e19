/*
 * Declares the Room access methods for recipe sub-categories and their two link tables:
 * recipe_sub_catrgory for category slugs and recipe_phases for phase numbers. Lists are inserted
 * with replace-on-key, and link rows are removed per recipe id. In both lookups, the WHERE on
 * rp.number excludes recipes with no phase row. Grouping by rc.id makes a recipe with several
 * qualifying phases appear only once.
 */
package com.garvenia.shibboleth.new_database.dao.recipedao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.garvenia.shibboleth.new_database.tables.recipesubcategories.Food_category;
import com.garvenia.shibboleth.new_database.tables.recipesubcategories.PhasesRecipe;
import com.garvenia.shibboleth.new_database.tables.recipesubcategories.RecipeSubCategories;

import java.util.List;

@Dao
public interface RecipeCategoryDao {

    /**
     * Rows with an existing primary key are overwritten, so a full reload can be run again without
     * conflict errors.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllRecipes(List<RecipeSubCategories> recipeCategories);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertRecipeSubCategory(List<Food_category> recipeSubCategory);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertPhasesRecipe(List<PhasesRecipe> phasesRecipe);

    @Delete
    void deleteRecipe(RecipeSubCategories recipeCategories);

    @Update
    void updateRecipe(RecipeSubCategories recipe);

    @Query("Delete from recipe_sub_categories")
    void deleteAllRecipeCategories();

    /**
     * Clears the slug links of one recipe, matching rows by recipe_id rather than by their own id.
     */
    @Query("Delete from recipe_sub_catrgory where recipe_id=:recipeId")
    void deleteRecipeSubCategory(int recipeId);

    @Query("Delete from recipe_phases where recipe_id=:recipeId ")
    void deleteRecipePhase(int recipeId);

    @Query("Select Count(*) from recipe_sub_categories")
    int getRecipeSubCategoriesCount();

    /**
     * The recipes of every phase up to userLevel, sorted by name.
     */
    @Query("Select rc.* from recipe_sub_categories rc left join recipe_phases rp on rc.id=rp.recipe_id where rp.number<=:userLevel group by rc.id order by name asc")
    List<RecipeSubCategories> getAllRecipeCategories(int userLevel);

    /**
     * The recipes of one food category (slug, any case) for every phase up to userLevel.
     */
    @Query("Select rc.* from recipe_sub_categories rc left join recipe_sub_catrgory rsc on rc.id=rsc.recipe_id  left join  recipe_phases rp on rc.id=rp.recipe_id where rsc.slug=:rSlug COLLATE NOCASE and rp.number<=:userLevel group by rc.id order by name Asc")
    List<RecipeSubCategories> getAllRecipeSlugCategories(String rSlug, int userLevel);

    @Query("Select Count(*) from recipe_sub_catrgory")
    int getRecipeSubCategoryCount();

    @Query("Select Count(*) from recipe_phases")
    int getRecipePhasesCount();
}
