/*
 * Implements the abstract database for Room. It supplies the SQLite open helper, whose callback
 * creates, drops and opens the fourteen tables, plus the invalidation tracker that watches them, a
 * method that empties every table, and lazily created DAO objects. Room's builder calls
 * createOpenHelper and createInvalidationTracker during setup. onOpen then stores the open
 * database and prepares tracking, after which the DAOs run their SQL against it. Each DAO accessor
 * uses double-checked locking on a volatile field, so every caller gets the same DAO object.
 */
package com.garvenia.shibboleth.new_database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garvenia.shibboleth.new_database.dao.fooddao.FoodCategoryDao;
import com.garvenia.shibboleth.new_database.dao.fooddao.FoodCategoryDao_Impl;
import com.garvenia.shibboleth.new_database.dao.fooddao.FoodItemsDao;
import com.garvenia.shibboleth.new_database.dao.fooddao.FoodItemsDao_Impl;
import com.garvenia.shibboleth.new_database.dao.recipedao.RecipeCategoryDao;
import com.garvenia.shibboleth.new_database.dao.recipedao.RecipeCategoryDao_Impl;
import com.garvenia.shibboleth.new_database.dao.recipedao.RecipeDao;
import com.garvenia.shibboleth.new_database.dao.recipedao.RecipeDao_Impl;
import com.garvenia.shibboleth.new_database.dao.restaurantdao.RestaurantDao;
import com.garvenia.shibboleth.new_database.dao.restaurantdao.RestaurantDao_Impl;
import com.garvenia.shibboleth.new_database.dao.restaurantdao.RestaurantsProductDao;
import com.garvenia.shibboleth.new_database.dao.restaurantdao.RestaurantsProductDao_Impl;

import java.util.HashMap;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShibbolethJournalDatabase_Impl extends ShibbolethJournalDatabase {
  // Volatile, so a DAO published by one thread is seen fully built by another thread that skips
  // the lock.
  private volatile FoodCategoryDao _foodCategoryDao;

  private volatile FoodItemsDao _foodItemsDao;

  private volatile RecipeDao _recipeDao;

  private volatile RecipeCategoryDao _recipeSubCategories;

  private volatile RestaurantDao _restaurantDao;

  private volatile RestaurantsProductDao _restaurantsProductDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) is the schema version. RoomOpenHelper compares it and the identity hash with
    // what the file holds to decide whether to create, migrate or simply open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets createAllTables run on a file that already has some tables without
        // failing. Each column here matches one FoodCategory field, with id as the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `food_category` (`id` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `image` TEXT, `slug` TEXT, `resource_uri` TEXT, `modified_at` TEXT, PRIMARY KEY(`id`))");
        // List and object fields such as traits, categories and phases are TEXT columns because
        // Converters stores them as JSON. Only id and active are NOT NULL, as Room marks columns
        // from primitive fields that way.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `food_grocery_items` (`id` INTEGER NOT NULL, `total_fat` TEXT, `traits` TEXT, `created_at` TEXT, `description` TEXT, `carbohydrate` TEXT, `points` TEXT, `total_serving_calories` TEXT, `external_url` TEXT, `tier` TEXT, `protien` TEXT, `serving_size` TEXT, `cholesterol` TEXT, `sugar_alcohol` TEXT, `categories` TEXT, `modified_at` TEXT, `phases` TEXT, `slug` TEXT, `dietary_fiber` TEXT, `image` TEXT, `product` TEXT, `sugars` TEXT, `fat_calories` TEXT, `product_info_image` TEXT, `resource_uri` TEXT, `active` INTEGER NOT NULL, `display_name` TEXT, `sodium` TEXT, `portion_size` TEXT, `meta` TEXT, `name` TEXT, `portion_size_for_men` TEXT, `slug_list` TEXT, PRIMARY KEY(`id`))");
        // categoryid is an AUTOINCREMENT key, so each inserted row gets a fresh number. The
        // entity's own id field is a separate nullable TEXT column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `food_categories` (`categoryid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `food_item_id` INTEGER NOT NULL, `image` TEXT, `resource_uri` TEXT, `name` TEXT, `description` TEXT, `id` TEXT, `display_name` TEXT, `modified_at` TEXT, `sort_order` TEXT, `slug` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `food_phases` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `food_items_id` INTEGER NOT NULL, `number` TEXT, `resource_uri` TEXT, `name` TEXT, `membership` TEXT, `slug` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recipe` (`id` INTEGER NOT NULL, `name` TEXT, `slug` TEXT, `resource_uri` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `phase_recipe_category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recipe_id` INTEGER NOT NULL, `number` INTEGER NOT NULL, `membership` INTEGER NOT NULL, `resource_uri` TEXT, `name` TEXT, `slug` TEXT)");
        // Here the nested lists food_category, thrive_category, directions, ingredients and phases
        // are JSON text, and active is TEXT rather than an integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recipe_sub_categories` (`image` TEXT, `food_category` TEXT, `prep_time` TEXT, `thrive_category` TEXT, `resource_uri` TEXT, `active` TEXT, `description` TEXT, `preheat_temp` TEXT, `period_of_time` TEXT, `points` TEXT, `cook_time` TEXT, `directions` TEXT, `serving_size` TEXT, `name` TEXT, `ingredients` TEXT, `serving_notes` TEXT, `id` INTEGER NOT NULL, `modified_at` TEXT, `phases` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recipe_sub_catrgory` (`category_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recipe_id` INTEGER NOT NULL, `resource_uri` TEXT, `name` TEXT, `id` TEXT, `modified_at` TEXT, `sort_order` TEXT, `slug` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recipe_phases` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `recipe_id` INTEGER NOT NULL, `number` INTEGER NOT NULL, `resource_uri` TEXT, `name` TEXT, `membership` INTEGER NOT NULL, `slug` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `restaurants_table` (`id` INTEGER NOT NULL, `image` TEXT, `resource_uri` TEXT, `name` TEXT, `modified_at` TEXT, `slug` TEXT, PRIMARY KEY(`id`))");
        // The restaurant column holds a whole Restaurant object as JSON through fromRestaurant and
        // toRestaurant.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `restaurants_products_table` (`id` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `points` TEXT, `approve` TEXT, `image` TEXT, `category_id` INTEGER NOT NULL, `category_slug` TEXT, `categories` TEXT, `phases` TEXT, `restaurant` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `restaurants_phase_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `restaurant_id` INTEGER NOT NULL, `number` INTEGER NOT NULL, `membership` INTEGER NOT NULL, `resource_uri` TEXT, `name` TEXT, `slug` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `restaurants_subcat_table` (`category_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `restaurant_id` INTEGER NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `display_name` TEXT, `slug` TEXT, `resource_uri` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `restaurants_sub_table` (`id` INTEGER NOT NULL, `restaurant_id` INTEGER NOT NULL, `name` TEXT, `slug` TEXT, `image` TEXT, `resource_uri` TEXT, PRIMARY KEY(`id`))");
        // This is Room's bookkeeping table. The row written next records the schema identity hash,
        // which RoomOpenHelper checks on every open against the value passed below, so a changed
        // schema without a version change is detected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '96203029957a2b7ec8e1aa7e8881776c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops every entity table but not room_master_table. Room calls this when it discards the
        // schema in order to recreate it.
        _db.execSQL("DROP TABLE IF EXISTS `food_category`");
        _db.execSQL("DROP TABLE IF EXISTS `food_grocery_items`");
        _db.execSQL("DROP TABLE IF EXISTS `food_categories`");
        _db.execSQL("DROP TABLE IF EXISTS `food_phases`");
        _db.execSQL("DROP TABLE IF EXISTS `recipe`");
        _db.execSQL("DROP TABLE IF EXISTS `phase_recipe_category`");
        _db.execSQL("DROP TABLE IF EXISTS `recipe_sub_categories`");
        _db.execSQL("DROP TABLE IF EXISTS `recipe_sub_catrgory`");
        _db.execSQL("DROP TABLE IF EXISTS `recipe_phases`");
        _db.execSQL("DROP TABLE IF EXISTS `restaurants_table`");
        _db.execSQL("DROP TABLE IF EXISTS `restaurants_products_table`");
        _db.execSQL("DROP TABLE IF EXISTS `restaurants_phase_table`");
        _db.execSQL("DROP TABLE IF EXISTS `restaurants_subcat_table`");
        _db.execSQL("DROP TABLE IF EXISTS `restaurants_sub_table`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds callbacks added on the builder and is null when the builder had none.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open handle is stored before tracker setup because the tracker and the DAO queries
        // read it from the database object.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection so that writes to the tables can be
        // reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "96203029957a2b7ec8e1aa7e8881776c", "96203029957a2b7ec8e1aa7e8881776c");
    // Passes the file name and the callback above to the helper factory from the builder
    // configuration, which then opens the SQLite file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The empty maps mean no shadow tables or views are mapped, so the tracker watches only the
    // fourteen named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "food_category", "food_grocery_items", "food_categories", "food_phases", "recipe", "phase_recipe_category", "recipe_sub_categories", "recipe_sub_catrgory", "recipe_phases", "restaurants_table", "restaurants_products_table", "restaurants_phase_table", "restaurants_subcat_table", "restaurants_sub_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, even though the builder allows main-thread queries,
    // so this method must be called from a background thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes run in one transaction, so the tables are emptied together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `food_category`");
      _db.execSQL("DELETE FROM `food_grocery_items`");
      _db.execSQL("DELETE FROM `food_categories`");
      _db.execSQL("DELETE FROM `food_phases`");
      _db.execSQL("DELETE FROM `recipe`");
      _db.execSQL("DELETE FROM `phase_recipe_category`");
      _db.execSQL("DELETE FROM `recipe_sub_categories`");
      _db.execSQL("DELETE FROM `recipe_sub_catrgory`");
      _db.execSQL("DELETE FROM `recipe_phases`");
      _db.execSQL("DELETE FROM `restaurants_table`");
      _db.execSQL("DELETE FROM `restaurants_products_table`");
      _db.execSQL("DELETE FROM `restaurants_phase_table`");
      _db.execSQL("DELETE FROM `restaurants_subcat_table`");
      _db.execSQL("DELETE FROM `restaurants_sub_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction, a full WAL checkpoint writes pending pages into the main file, and
      // VACUUM then shrinks it. VACUUM runs only when no transaction is still open, because SQLite
      // refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public FoodCategoryDao foodCategoryDao() {
    // This fast path skips the lock once the DAO exists. The second check inside synchronized
    // stops two threads that both saw null from creating two DAOs.
    if (_foodCategoryDao != null) {
      return _foodCategoryDao;
    } else {
      synchronized(this) {
        if(_foodCategoryDao == null) {
          _foodCategoryDao = new FoodCategoryDao_Impl(this);
        }
        return _foodCategoryDao;
      }
    }
  }

  @Override
  public FoodItemsDao foodItemsDao() {
    // Same double-checked creation as foodCategoryDao, for the food items DAO.
    if (_foodItemsDao != null) {
      return _foodItemsDao;
    } else {
      synchronized(this) {
        if(_foodItemsDao == null) {
          _foodItemsDao = new FoodItemsDao_Impl(this);
        }
        return _foodItemsDao;
      }
    }
  }

  @Override
  public RecipeDao recipeDao() {
    // Same double-checked creation, for the recipe DAO.
    if (_recipeDao != null) {
      return _recipeDao;
    } else {
      synchronized(this) {
        if(_recipeDao == null) {
          _recipeDao = new RecipeDao_Impl(this);
        }
        return _recipeDao;
      }
    }
  }

  @Override
  public RecipeCategoryDao recipeSubCategories() {
    // Same double-checked creation, stored in the field named after the accessor.
    if (_recipeSubCategories != null) {
      return _recipeSubCategories;
    } else {
      synchronized(this) {
        if(_recipeSubCategories == null) {
          _recipeSubCategories = new RecipeCategoryDao_Impl(this);
        }
        return _recipeSubCategories;
      }
    }
  }

  @Override
  public RestaurantDao restaurantDao() {
    // Same double-checked creation, for the restaurant DAO.
    if (_restaurantDao != null) {
      return _restaurantDao;
    } else {
      synchronized(this) {
        if(_restaurantDao == null) {
          _restaurantDao = new RestaurantDao_Impl(this);
        }
        return _restaurantDao;
      }
    }
  }

  @Override
  public RestaurantsProductDao restaurantsProductDao() {
    // Same double-checked creation, for the restaurant products DAO.
    if (_restaurantsProductDao != null) {
      return _restaurantsProductDao;
    } else {
      synchronized(this) {
        if(_restaurantsProductDao == null) {
          _restaurantsProductDao = new RestaurantsProductDao_Impl(this);
        }
        return _restaurantsProductDao;
      }
    }
  }
}
