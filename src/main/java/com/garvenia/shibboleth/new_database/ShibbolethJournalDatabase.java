/*
 * Declares the Room database: the listed entity classes become its tables at schema version 1, and
 * six abstract DAO accessors are implemented by Room. getInstance keeps one lazily built instance
 * in a static field and builds it from the application context. Callers obtain the database
 * through getInstance and then call a DAO accessor. No migration is added on the builder.
 */
package com.garvenia.shibboleth.new_database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.garvenia.shibboleth.new_database.dao.fooddao.FoodCategoryDao;
import com.garvenia.shibboleth.new_database.dao.fooddao.FoodItemsDao;
import com.garvenia.shibboleth.new_database.dao.recipedao.RecipeCategoryDao;
import com.garvenia.shibboleth.new_database.dao.recipedao.RecipeDao;
import com.garvenia.shibboleth.new_database.dao.restaurantdao.RestaurantDao;
import com.garvenia.shibboleth.new_database.dao.restaurantdao.RestaurantsProductDao;
import com.garvenia.shibboleth.new_database.tables.food.FoodCategory;
import com.garvenia.shibboleth.new_database.tables.fooditems.Categories;
import com.garvenia.shibboleth.new_database.tables.fooditems.FoodGroceryItems;
import com.garvenia.shibboleth.new_database.tables.fooditems.Phases;
import com.garvenia.shibboleth.new_database.tables.recipe.PhasesRecipeCategory;
import com.garvenia.shibboleth.new_database.tables.recipe.Recipe;
import com.garvenia.shibboleth.new_database.tables.recipesubcategories.Food_category;
import com.garvenia.shibboleth.new_database.tables.recipesubcategories.PhasesRecipe;
import com.garvenia.shibboleth.new_database.tables.recipesubcategories.RecipeSubCategories;
import com.garvenia.shibboleth.new_database.tables.restaurant.Restaurants;
import com.garvenia.shibboleth.new_database.tables.restaurantproducts.CategoriesRestaurant;
import com.garvenia.shibboleth.new_database.tables.restaurantproducts.PhasesRestaurant;
import com.garvenia.shibboleth.new_database.tables.restaurantproducts.Restaurant;
import com.garvenia.shibboleth.new_database.tables.restaurantproducts.RestaurantProducts;

/**
 * The app's one Room database: the food, recipe and restaurant catalogs cached from the server.
 * The screens query it on the main thread, so main-thread queries are allowed.
 */
@Database(entities = {FoodCategory.class, FoodGroceryItems.class, Categories.class, Phases.class,
        Recipe.class, PhasesRecipeCategory.class, RecipeSubCategories.class, Food_category.class,
        PhasesRecipe.class, Restaurants.class, RestaurantProducts.class, PhasesRestaurant.class,
        CategoriesRestaurant.class, Restaurant.class}, version = 1, exportSchema = false)
public abstract class ShibbolethJournalDatabase extends RoomDatabase {

    // Shared by every caller once built, and null until the first getInstance call.
    private static ShibbolethJournalDatabase instance;

    // synchronized makes the null check and the build one step, so two threads racing on first use
    // cannot build two database objects over the same file.
    public static synchronized ShibbolethJournalDatabase getInstance(Context context) {
        if (instance == null) {
            // Using the application context keeps the static instance from holding a short-lived
            // context such as an Activity. The file name given here is where Room stores the
            // tables.
            instance = Room.databaseBuilder(context.getApplicationContext(),
                    ShibbolethJournalDatabase.class, "shibboleth_journal_db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract FoodCategoryDao foodCategoryDao();

    public abstract FoodItemsDao foodItemsDao();

    public abstract RecipeDao recipeDao();

    // Despite its name, this accessor returns a RecipeCategoryDao.
    public abstract RecipeCategoryDao recipeSubCategories();

    public abstract RestaurantDao restaurantDao();

    public abstract RestaurantsProductDao restaurantsProductDao();
}
