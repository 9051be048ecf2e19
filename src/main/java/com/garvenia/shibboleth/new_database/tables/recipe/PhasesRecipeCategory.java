package com.garvenia.shibboleth.new_database.tables.recipe;

import androidx.room.Entity;

import com.garvenia.shibboleth.new_database.tables.recipesubcategories.PhasesRecipe;

/**
 * A phase of a recipe category; recipe_id is the recipe category it was sent with. The same
 * columns as a recipe's phase, in their own table.
 */
@Entity(tableName = "phase_recipe_category")
public class PhasesRecipeCategory extends PhasesRecipe {
}
