/*
 * Maps FoodGroceryItems, Categories and Phases objects to and from the food_grocery_items,
 * food_categories and food_phases tables of the Room database passed to the constructor. The
 * constructor builds the insert, delete and update adapters and the reusable delete statements
 * once, all tied to that one database. Each public write then runs in its own transaction and
 * commits only if its statement finished without throwing. The list fields (traits, categories,
 * phases, slug list) are flattened into one text column each by a shared Converters instance on
 * write, and rebuilt by that same instance on read. Reads resolve column indexes once and copy
 * each row into a new FoodGroceryItems, and every method runs synchronously after asserting it is
 * not inside a suspending transaction.
 */
package com.garvenia.shibboleth.new_database.dao.fooddao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garvenia.shibboleth.new_database.Converters;
import com.garvenia.shibboleth.new_database.tables.fooditems.Categories;
import com.garvenia.shibboleth.new_database.tables.fooditems.FoodGroceryItems;
import com.garvenia.shibboleth.new_database.tables.fooditems.Phases;

import java.util.ArrayList;
import java.util.List;

/**
 * Final DAO implementation whose adapters and statements live for the lifetime of the instance.
 * Because they are tied to the constructor's database, an instance must not be shared across
 * different RoomDatabase objects.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FoodItemsDao_Impl implements FoodItemsDao {
  // Database used by every adapter, shared statement, transaction and query in this class.
  private final RoomDatabase __db;

  // Writes whole FoodGroceryItems rows with insert-or-replace, binding all 33 columns in the order
  // listed in its SQL.
  private final EntityInsertionAdapter<FoodGroceryItems> __insertionAdapterOfFoodGroceryItems;

  // Single converter instance used by the insert binder, the update binder and both row readers. A
  // list written through it therefore comes back through the matching to-method of the same
  // object.
  private final Converters __converters = new Converters();

  // Inserts category rows and lets a zero categoryid through as NULL, as its SQL shows.
  private final EntityInsertionAdapter<Categories> __insertionAdapterOfCategories;

  // Inserts phase rows and lets a zero id through as NULL, as its SQL shows.
  private final EntityInsertionAdapter<Phases> __insertionAdapterOfPhases;

  // Deletes a food item by its id alone; no other field of the passed object affects which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<FoodGroceryItems> __deletionAdapterOfFoodGroceryItems;

  // Rewrites every column of the row whose id equals the object's id.
  private final EntityDeletionOrUpdateAdapter<FoodGroceryItems> __updateAdapterOfFoodGroceryItems;

  // Reusable statement that empties food_grocery_items; it takes no parameters.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFoodItems;

  // Reusable statement that removes every category row linked to one food item id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFoodCategory;

  // Reusable statement that removes every phase row linked to one food item id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFoodPhase;

  // Builds each adapter and statement against the given database. No SQL runs here; each statement
  // is compiled later, when it is first used.
  public FoodItemsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Column order in createQuery and index order in bind must match one to one. Adding a column
    // means adding it at the same position in both, and in the update adapter as well.
    this.__insertionAdapterOfFoodGroceryItems = new EntityInsertionAdapter<FoodGroceryItems>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any existing row that clashes on a key or unique constraint,
        // then inserts the new one. Re-inserting an item with id 5 therefore overwrites the stored
        // item 5 instead of failing.
        return "INSERT OR REPLACE INTO `food_grocery_items` (`id`,`total_fat`,`traits`,`created_at`,`description`,`carbohydrate`,`points`,`total_serving_calories`,`external_url`,`tier`,`protien`,`serving_size`,`cholesterol`,`sugar_alcohol`,`categories`,`modified_at`,`phases`,`slug`,`dietary_fiber`,`image`,`product`,`sugars`,`fat_calories`,`product_info_image`,`resource_uri`,`active`,`display_name`,`sodium`,`portion_size`,`meta`,`name`,`portion_size_for_men`,`slug_list`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FoodGroceryItems value) {
        // The id is bound unconditionally as a number, so it is never written as NULL, unlike the
        // string fields that follow.
        stmt.bindLong(1, value.getId());
        // Each nullable string field follows the same pattern. A null getter result becomes an SQL
        // NULL through bindNull; any other value is bound as text at its fixed index.
        if (value.getTotal_fat() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTotal_fat());
        }
        final String _tmp;
        // Traits are stored as one converted string. If the converter returns null, the column
        // gets NULL, which is read back through toTraitsList.
        _tmp = __converters.fromTraitsList(value.getTraits());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreated_at());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getCarbohydrate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCarbohydrate());
        }
        if (value.getPoints() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPoints());
        }
        if (value.getTotal_serving_calories() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTotal_serving_calories());
        }
        if (value.getExternal_url() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExternal_url());
        }
        if (value.getTier() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTier());
        }
        // The value from getProtein goes to index 11, the column spelled protien. The readers look
        // up that same spelling, so a rename must change both the SQL and the reader lookups.
        if (value.getProtein() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProtein());
        }
        if (value.getServing_size() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getServing_size());
        }
        if (value.getCholesterol() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCholesterol());
        }
        if (value.getSugar_alcohol() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSugar_alcohol());
        }
        final String _tmp_1;
        // The category list is stored inside the item row as one converted string. This is
        // separate from the rows that insertallcategories writes to food_categories.
        _tmp_1 = __converters.fromCategoriesList(value.getCategories());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_1);
        }
        if (value.getModified_at() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getModified_at());
        }
        final String _tmp_2;
        // The phase list is stored inside the item row as one converted string. The phase filters
        // in the read queries instead join the food_phases table, not this column.
        _tmp_2 = __converters.fromPhasesList(value.getPhases());
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_2);
        }
        if (value.getSlug() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSlug());
        }
        if (value.getDietary_fiber() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDietary_fiber());
        }
        if (value.getImage() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getImage());
        }
        if (value.getProduct() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getProduct());
        }
        if (value.getSugars() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSugars());
        }
        if (value.getFat_calories() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFat_calories());
        }
        if (value.getProduct_info_image() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getProduct_info_image());
        }
        if (value.getResource_uri() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getResource_uri());
        }
        final int _tmp_3;
        // The boolean is stored as 1 for true and 0 for false. The readers turn any non-zero value
        // back into true.
        _tmp_3 = value.isActive() ? 1 : 0;
        stmt.bindLong(26, _tmp_3);
        if (value.getDisplay_name() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDisplay_name());
        }
        if (value.getSodium() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSodium());
        }
        if (value.getPortion_size() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPortion_size());
        }
        if (value.getMeta() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getMeta());
        }
        if (value.getName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getName());
        }
        if (value.getPortion_size_for_men() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPortion_size_for_men());
        }
        final String _tmp_4;
        // The slug list is flattened to one string. The readers restore it through toStringList on
        // the same converter.
        _tmp_4 = __converters.fromStringList(value.getSlugList());
        if (_tmp_4 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_4);
        }
      }
    };
    // Category insert adapter. Its 11 placeholders map one to one to bind indices 1 to 11.
    this.__insertionAdapterOfCategories = new EntityInsertionAdapter<Categories>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound 0 into NULL before it reaches categoryid. If that column is
        // an integer primary key, SQLite then assigns a new key, so a category with categoryid 0
        // is added rather than replacing another row.
        return "INSERT OR REPLACE INTO `food_categories` (`categoryid`,`food_item_id`,`image`,`resource_uri`,`name`,`description`,`id`,`display_name`,`modified_at`,`sort_order`,`slug`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Categories value) {
        // categoryid and food_item_id are bound as numbers without null checks. food_item_id is
        // the value that deleteFoodCategory and the slug query match on.
        stmt.bindLong(1, value.getCategoryid());
        stmt.bindLong(2, value.getFood_item_id());
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        if (value.getResource_uri() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getResource_uri());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        // This id is a nullable string column at index 7, separate from the numeric categoryid at
        // index 1.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
        if (value.getDisplay_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDisplay_name());
        }
        if (value.getModified_at() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getModified_at());
        }
        if (value.getSort_order() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSort_order());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSlug());
        }
      }
    };
    // Phase insert adapter, with 7 placeholders matched one to one by bind indices 1 to 7.
    this.__insertionAdapterOfPhases = new EntityInsertionAdapter<Phases>(__db) {
      @Override
      public String createQuery() {
        // As with categories, nullif maps an id of 0 to NULL. food_items_id is the link that the
        // read queries join on against fg.id.
        return "INSERT OR REPLACE INTO `food_phases` (`id`,`food_items_id`,`number`,`resource_uri`,`name`,`membership`,`slug`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Phases value) {
        // An id of 0 here is converted to NULL by the SQL, not by this binder.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getFood_items_id());
        // The phase number is bound as text. The read queries compare the number column against an
        // integer parameter with <=.
        if (value.getNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNumber());
        }
        if (value.getResource_uri() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getResource_uri());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getMembership() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMembership());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSlug());
        }
      }
    };
    // Delete adapter whose only parameter is the item id. An object whose id matches no row
    // deletes nothing, and no error is raised.
    this.__deletionAdapterOfFoodGroceryItems = new EntityDeletionOrUpdateAdapter<FoodGroceryItems>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `food_grocery_items` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FoodGroceryItems value) {
        // Only the id is read from the object, so the other fields may hold any value.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter. Its bind fills the 33 SET values in the same order as the insert adapter,
    // then adds the WHERE id as index 34.
    this.__updateAdapterOfFoodGroceryItems = new EntityDeletionOrUpdateAdapter<FoodGroceryItems>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops this one statement with an error on a constraint violation. The
        // surrounding transaction in updateFoodItem then ends without being marked successful.
        return "UPDATE OR ABORT `food_grocery_items` SET `id` = ?,`total_fat` = ?,`traits` = ?,`created_at` = ?,`description` = ?,`carbohydrate` = ?,`points` = ?,`total_serving_calories` = ?,`external_url` = ?,`tier` = ?,`protien` = ?,`serving_size` = ?,`cholesterol` = ?,`sugar_alcohol` = ?,`categories` = ?,`modified_at` = ?,`phases` = ?,`slug` = ?,`dietary_fiber` = ?,`image` = ?,`product` = ?,`sugars` = ?,`fat_calories` = ?,`product_info_image` = ?,`resource_uri` = ?,`active` = ?,`display_name` = ?,`sodium` = ?,`portion_size` = ?,`meta` = ?,`name` = ?,`portion_size_for_men` = ?,`slug_list` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FoodGroceryItems value) {
        // Index 1 sets the id column to the object's id. Index 34 below matches the row by that
        // same id.
        stmt.bindLong(1, value.getId());
        if (value.getTotal_fat() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTotal_fat());
        }
        final String _tmp;
        _tmp = __converters.fromTraitsList(value.getTraits());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getCreated_at() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreated_at());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getCarbohydrate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCarbohydrate());
        }
        if (value.getPoints() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPoints());
        }
        if (value.getTotal_serving_calories() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTotal_serving_calories());
        }
        if (value.getExternal_url() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExternal_url());
        }
        if (value.getTier() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTier());
        }
        if (value.getProtein() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProtein());
        }
        if (value.getServing_size() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getServing_size());
        }
        if (value.getCholesterol() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCholesterol());
        }
        if (value.getSugar_alcohol() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSugar_alcohol());
        }
        final String _tmp_1;
        _tmp_1 = __converters.fromCategoriesList(value.getCategories());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_1);
        }
        if (value.getModified_at() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getModified_at());
        }
        final String _tmp_2;
        _tmp_2 = __converters.fromPhasesList(value.getPhases());
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_2);
        }
        if (value.getSlug() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSlug());
        }
        if (value.getDietary_fiber() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDietary_fiber());
        }
        if (value.getImage() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getImage());
        }
        if (value.getProduct() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getProduct());
        }
        if (value.getSugars() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSugars());
        }
        if (value.getFat_calories() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFat_calories());
        }
        if (value.getProduct_info_image() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getProduct_info_image());
        }
        if (value.getResource_uri() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getResource_uri());
        }
        final int _tmp_3;
        _tmp_3 = value.isActive() ? 1 : 0;
        stmt.bindLong(26, _tmp_3);
        if (value.getDisplay_name() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDisplay_name());
        }
        if (value.getSodium() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSodium());
        }
        if (value.getPortion_size() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPortion_size());
        }
        if (value.getMeta() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getMeta());
        }
        if (value.getName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getName());
        }
        if (value.getPortion_size_for_men() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPortion_size_for_men());
        }
        final String _tmp_4;
        _tmp_4 = __converters.fromStringList(value.getSlugList());
        if (_tmp_4 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, _tmp_4);
        }
        // Index 34 fills WHERE id = ?. Because indices 1 and 34 both come from getId, an item with
        // id 9 updates row 9 and keeps its key 9; an id with no stored row changes nothing.
        stmt.bindLong(34, value.getId());
      }
    };
    // Reusable DELETE with no WHERE clause, so every food item row is removed. Category and phase
    // rows are not touched by it.
    this.__preparedStmtOfDeleteAllFoodItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from food_grocery_items";
        return _query;
      }
    };
    // Removes every category whose food_item_id equals the bound value. An id with no categories
    // removes nothing.
    this.__preparedStmtOfDeleteFoodCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from food_categories where food_item_id=?";
        return _query;
      }
    };
    // Removes every phase whose food_items_id equals the bound value. The column name differs from
    // the category table's food_item_id.
    this.__preparedStmtOfDeleteFoodPhase = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from food_phases where food_items_id=?";
        return _query;
      }
    };
  }

  // Inserts or replaces the whole list in one transaction. Either every row is written or, if any
  // insert throws, none are kept. An empty list commits an empty transaction.
  @Override
  public void inserAllFoodItems(final List<FoodGroceryItems> foodDateItems) {
    // Fails before any work starts if the caller is inside a suspending transaction, so this
    // blocking write cannot run there.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is bound and executed in list order. Two elements with the same id leave the
      // later one in the table, because of INSERT OR REPLACE.
      __insertionAdapterOfFoodGroceryItems.insert(foodDateItems);
      // Marked successful only after every row was written. If insert throws, this line is skipped
      // and endTransaction rolls the batch back.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, which commits if it was marked successful and rolls back
      // otherwise. Without it the database would stay inside an open transaction.
      __db.endTransaction();
    }
  }

  // Writes the category list in one transaction with the same all-or-nothing rule as food items. A
  // categoryid of 0 is inserted as NULL.
  @Override
  public void insertallcategories(final List<Categories> category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategories.insert(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes the phase list in one transaction. A phase id of 0 is inserted as NULL, and any failing
  // row rolls back the whole list.
  @Override
  public void insertAllPhases(final List<Phases> phase) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhases.insert(phase);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the single row whose id matches the given item, inside its own transaction. Category
  // and phase rows that reference that id stay in place.
  @Override
  public void deleteFoodItem(final FoodGroceryItems foodGroceryItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds only the id and runs the DELETE. The affected-row count that handle returns is not
      // passed back to the caller.
      __deletionAdapterOfFoodGroceryItems.handle(foodGroceryItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites all columns of the stored item with the given object's values, matched by id, in
  // its own transaction.
  @Override
  public void updateFoodItem(final FoodGroceryItems foodGroceryItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A missing row is not an error here: zero rows are updated and the transaction still
      // commits.
      __updateAdapterOfFoodGroceryItems.handle(foodGroceryItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Clears food_grocery_items in one transaction. The category and phase tables keep their rows,
  // so their counts stay unchanged.
  @Override
  public void deleteAllFoodItems() {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared compiled statement before the transaction starts. It must be handed back
    // through release so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFoodItems.acquire();
    __db.beginTransaction();
    try {
      // Executes the unconditional DELETE. The count of removed rows is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction in the finally block, so the statement is returned to the
      // pool even when the delete throws.
      __preparedStmtOfDeleteAllFoodItems.release(_stmt);
    }
  }

  // Deletes all category rows linked to one food item id. This is the way to clear an item's
  // categories before inserting new ones.
  @Override
  public void deleteFoodCategory(final int foodItemId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFoodCategory.acquire();
    int _argIndex = 1;
    // The id is bound before beginTransaction. The value stays on the shared statement until
    // release.
    _stmt.bindLong(_argIndex, foodItemId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFoodCategory.release(_stmt);
    }
  }

  // Deletes all phase rows linked to one food item id, following the same acquire, bind, execute
  // and release order as deleteFoodCategory.
  @Override
  public void deleteFoodPhase(final int foodItemsId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFoodPhase.acquire();
    int _argIndex = 1;
    // foodItemsId fills the single placeholder in food_items_id=?.
    _stmt.bindLong(_argIndex, foodItemsId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFoodPhase.release(_stmt);
    }
  }

  // Returns the number of rows in food_grocery_items.
  @Override
  public int getFoodItemsCount() {
    final String _sql = "Select Count(*) from food_grocery_items";
    // Acquires a query wrapper with zero arguments. The finally block releases it so the wrapper
    // can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always returns exactly one row. The 0 branch only runs if the cursor comes back
      // empty.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one FoodGroceryItems per item linked to at least one phase whose number is at most the
  // given value, ordered by name.
  @Override
  public List<FoodGroceryItems> getAllFoodItems(final int number) {
    // The WHERE clause on fp.number drops every item with no joined phase, because a NULL number
    // never satisfies <=. GROUP BY fg.id collapses the many joined rows of one item into a single
    // row. For example, an item with phases numbered 1 and 3 and number=2 appears once, but with
    // number=0 it does not appear at all.
    final String _sql = "Select fg.* from food_grocery_items fg left join food_phases fp on fg.id=fp.food_items_id where fp.number<=? Group by fg.id order by name asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument fills the only placeholder, the upper bound on the phase number.
    _statement.bindLong(_argIndex, number);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop, and reused for every row. A column
      // missing from the result makes the lookup throw instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTotalFat = CursorUtil.getColumnIndexOrThrow(_cursor, "total_fat");
      final int _cursorIndexOfTraits = CursorUtil.getColumnIndexOrThrow(_cursor, "traits");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCarbohydrate = CursorUtil.getColumnIndexOrThrow(_cursor, "carbohydrate");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfTotalServingCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "total_serving_calories");
      final int _cursorIndexOfExternalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "external_url");
      final int _cursorIndexOfTier = CursorUtil.getColumnIndexOrThrow(_cursor, "tier");
      final int _cursorIndexOfProtein = CursorUtil.getColumnIndexOrThrow(_cursor, "protien");
      final int _cursorIndexOfServingSize = CursorUtil.getColumnIndexOrThrow(_cursor, "serving_size");
      final int _cursorIndexOfCholesterol = CursorUtil.getColumnIndexOrThrow(_cursor, "cholesterol");
      final int _cursorIndexOfSugarAlcohol = CursorUtil.getColumnIndexOrThrow(_cursor, "sugar_alcohol");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
      final int _cursorIndexOfPhases = CursorUtil.getColumnIndexOrThrow(_cursor, "phases");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfDietaryFiber = CursorUtil.getColumnIndexOrThrow(_cursor, "dietary_fiber");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
      final int _cursorIndexOfSugars = CursorUtil.getColumnIndexOrThrow(_cursor, "sugars");
      final int _cursorIndexOfFatCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "fat_calories");
      final int _cursorIndexOfProductInfoImage = CursorUtil.getColumnIndexOrThrow(_cursor, "product_info_image");
      final int _cursorIndexOfResourceUri = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_uri");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfSodium = CursorUtil.getColumnIndexOrThrow(_cursor, "sodium");
      final int _cursorIndexOfPortionSize = CursorUtil.getColumnIndexOrThrow(_cursor, "portion_size");
      final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPortionSizeForMen = CursorUtil.getColumnIndexOrThrow(_cursor, "portion_size_for_men");
      final int _cursorIndexOfSlugList = CursorUtil.getColumnIndexOrThrow(_cursor, "slug_list");
      // The list is pre-sized to the cursor's row count, which is the number of distinct item ids
      // after grouping.
      final List<FoodGroceryItems> _result = new ArrayList<FoodGroceryItems>(_cursor.getCount());
      // Each row becomes a fresh FoodGroceryItems filled field by field. An empty result returns
      // an empty list, not null.
      while(_cursor.moveToNext()) {
        final FoodGroceryItems _item;
        _item = new FoodGroceryItems();
        final int _tmpId;
        // The id is read with getInt, so it holds whatever int value the column gives for the
        // stored number.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTotal_fat;
        _tmpTotal_fat = _cursor.getString(_cursorIndexOfTotalFat);
        _item.setTotal_fat(_tmpTotal_fat);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTraits);
        // The stored string is turned back into the traits list. A NULL column passes null to
        // toTraitsList.
        _item.setTraits(__converters.toTraitsList(_tmp));
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpCarbohydrate;
        _tmpCarbohydrate = _cursor.getString(_cursorIndexOfCarbohydrate);
        _item.setCarbohydrate(_tmpCarbohydrate);
        final String _tmpPoints;
        _tmpPoints = _cursor.getString(_cursorIndexOfPoints);
        _item.setPoints(_tmpPoints);
        final String _tmpTotal_serving_calories;
        _tmpTotal_serving_calories = _cursor.getString(_cursorIndexOfTotalServingCalories);
        _item.setTotal_serving_calories(_tmpTotal_serving_calories);
        final String _tmpExternal_url;
        _tmpExternal_url = _cursor.getString(_cursorIndexOfExternalUrl);
        _item.setExternal_url(_tmpExternal_url);
        final String _tmpTier;
        _tmpTier = _cursor.getString(_cursorIndexOfTier);
        _item.setTier(_tmpTier);
        final String _tmpProtein;
        _tmpProtein = _cursor.getString(_cursorIndexOfProtein);
        _item.setProtein(_tmpProtein);
        final String _tmpServing_size;
        _tmpServing_size = _cursor.getString(_cursorIndexOfServingSize);
        _item.setServing_size(_tmpServing_size);
        final String _tmpCholesterol;
        _tmpCholesterol = _cursor.getString(_cursorIndexOfCholesterol);
        _item.setCholesterol(_tmpCholesterol);
        final String _tmpSugar_alcohol;
        _tmpSugar_alcohol = _cursor.getString(_cursorIndexOfSugarAlcohol);
        _item.setSugar_alcohol(_tmpSugar_alcohol);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCategories);
        // The category list comes from the item row's own text column, not from the
        // food_categories rows used in the join.
        _item.setCategories(__converters.toCategoryList(_tmp_1));
        final String _tmpModified_at;
        _tmpModified_at = _cursor.getString(_cursorIndexOfModifiedAt);
        _item.setModified_at(_tmpModified_at);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfPhases);
        // The phases list is rebuilt from the item's text column, so it can differ from the joined
        // food_phases rows that decided whether the item was included.
        _item.setPhases(__converters.toPhaseList(_tmp_2));
        final String _tmpSlug;
        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        _item.setSlug(_tmpSlug);
        final String _tmpDietary_fiber;
        _tmpDietary_fiber = _cursor.getString(_cursorIndexOfDietaryFiber);
        _item.setDietary_fiber(_tmpDietary_fiber);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpProduct;
        _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        _item.setProduct(_tmpProduct);
        final String _tmpSugars;
        _tmpSugars = _cursor.getString(_cursorIndexOfSugars);
        _item.setSugars(_tmpSugars);
        final String _tmpFat_calories;
        _tmpFat_calories = _cursor.getString(_cursorIndexOfFatCalories);
        _item.setFat_calories(_tmpFat_calories);
        final String _tmpProduct_info_image;
        _tmpProduct_info_image = _cursor.getString(_cursorIndexOfProductInfoImage);
        _item.setProduct_info_image(_tmpProduct_info_image);
        final String _tmpResource_uri;
        _tmpResource_uri = _cursor.getString(_cursorIndexOfResourceUri);
        _item.setResource_uri(_tmpResource_uri);
        final boolean _tmpActive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
        // Any non-zero stored value means active. A stored 1 reads true, and 0 or NULL reads
        // false, since getInt returns 0 for NULL.
        _tmpActive = _tmp_3 != 0;
        _item.setActive(_tmpActive);
        final String _tmpDisplay_name;
        _tmpDisplay_name = _cursor.getString(_cursorIndexOfDisplayName);
        _item.setDisplay_name(_tmpDisplay_name);
        final String _tmpSodium;
        _tmpSodium = _cursor.getString(_cursorIndexOfSodium);
        _item.setSodium(_tmpSodium);
        final String _tmpPortion_size;
        _tmpPortion_size = _cursor.getString(_cursorIndexOfPortionSize);
        _item.setPortion_size(_tmpPortion_size);
        final String _tmpMeta;
        _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
        _item.setMeta(_tmpMeta);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpPortion_size_for_men;
        _tmpPortion_size_for_men = _cursor.getString(_cursorIndexOfPortionSizeForMen);
        _item.setPortion_size_for_men(_tmpPortion_size_for_men);
        final List<String> _tmpSlugList;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfSlugList);
        // The slug list is rebuilt from its single stored string through the same converter used
        // on insert.
        _tmpSlugList = __converters.toStringList(_tmp_4);
        _item.setSlugList(_tmpSlugList);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the query on every exit path, including a failed column
      // lookup.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the items that have a category whose slug matches, ignoring case, and a phase numbered
  // at most phaseNumber, one entry per item, ordered by name.
  @Override
  public List<FoodGroceryItems> getfoodslugs(final String categorySlug, final int phaseNumber) {
    // The conditions on fc.slug and fp.number make both left joins behave as required matches.
    // GROUP BY fg.id keeps one row per item, even when several categories or phases match. COLLATE
    // NOCASE means a slug of Fruit matches stored fruit.
    final String _sql = "Select fg.* from food_grocery_items fg left join food_categories fc on fg.id=fc.food_item_id  left join  food_phases fp on fg.id=fp.food_items_id where fc.slug=? COLLATE NOCASE and fp.number<=? group by fg.id order by name asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null slug is bound as NULL. fc.slug = NULL is never true in SQL, so a null categorySlug
    // always yields an empty list.
    if (categorySlug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categorySlug);
    }
    _argIndex = 2;
    // The second placeholder is the phase bound. For example, phaseNumber 2 keeps items that have
    // any phase numbered 1 or 2.
    _statement.bindLong(_argIndex, phaseNumber);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTotalFat = CursorUtil.getColumnIndexOrThrow(_cursor, "total_fat");
      final int _cursorIndexOfTraits = CursorUtil.getColumnIndexOrThrow(_cursor, "traits");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCarbohydrate = CursorUtil.getColumnIndexOrThrow(_cursor, "carbohydrate");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfTotalServingCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "total_serving_calories");
      final int _cursorIndexOfExternalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "external_url");
      final int _cursorIndexOfTier = CursorUtil.getColumnIndexOrThrow(_cursor, "tier");
      final int _cursorIndexOfProtein = CursorUtil.getColumnIndexOrThrow(_cursor, "protien");
      final int _cursorIndexOfServingSize = CursorUtil.getColumnIndexOrThrow(_cursor, "serving_size");
      final int _cursorIndexOfCholesterol = CursorUtil.getColumnIndexOrThrow(_cursor, "cholesterol");
      final int _cursorIndexOfSugarAlcohol = CursorUtil.getColumnIndexOrThrow(_cursor, "sugar_alcohol");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
      final int _cursorIndexOfPhases = CursorUtil.getColumnIndexOrThrow(_cursor, "phases");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfDietaryFiber = CursorUtil.getColumnIndexOrThrow(_cursor, "dietary_fiber");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
      final int _cursorIndexOfSugars = CursorUtil.getColumnIndexOrThrow(_cursor, "sugars");
      final int _cursorIndexOfFatCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "fat_calories");
      final int _cursorIndexOfProductInfoImage = CursorUtil.getColumnIndexOrThrow(_cursor, "product_info_image");
      final int _cursorIndexOfResourceUri = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_uri");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfSodium = CursorUtil.getColumnIndexOrThrow(_cursor, "sodium");
      final int _cursorIndexOfPortionSize = CursorUtil.getColumnIndexOrThrow(_cursor, "portion_size");
      final int _cursorIndexOfMeta = CursorUtil.getColumnIndexOrThrow(_cursor, "meta");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPortionSizeForMen = CursorUtil.getColumnIndexOrThrow(_cursor, "portion_size_for_men");
      final int _cursorIndexOfSlugList = CursorUtil.getColumnIndexOrThrow(_cursor, "slug_list");
      // Pre-sized to the grouped row count, which is at most one row per item id.
      final List<FoodGroceryItems> _result = new ArrayList<FoodGroceryItems>(_cursor.getCount());
      // Row mapping is identical to getAllFoodItems. A change to the columns must be made in both
      // readers and in both binders.
      while(_cursor.moveToNext()) {
        final FoodGroceryItems _item;
        _item = new FoodGroceryItems();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTotal_fat;
        _tmpTotal_fat = _cursor.getString(_cursorIndexOfTotalFat);
        _item.setTotal_fat(_tmpTotal_fat);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTraits);
        _item.setTraits(__converters.toTraitsList(_tmp));
        final String _tmpCreated_at;
        _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpCarbohydrate;
        _tmpCarbohydrate = _cursor.getString(_cursorIndexOfCarbohydrate);
        _item.setCarbohydrate(_tmpCarbohydrate);
        final String _tmpPoints;
        _tmpPoints = _cursor.getString(_cursorIndexOfPoints);
        _item.setPoints(_tmpPoints);
        final String _tmpTotal_serving_calories;
        _tmpTotal_serving_calories = _cursor.getString(_cursorIndexOfTotalServingCalories);
        _item.setTotal_serving_calories(_tmpTotal_serving_calories);
        final String _tmpExternal_url;
        _tmpExternal_url = _cursor.getString(_cursorIndexOfExternalUrl);
        _item.setExternal_url(_tmpExternal_url);
        final String _tmpTier;
        _tmpTier = _cursor.getString(_cursorIndexOfTier);
        _item.setTier(_tmpTier);
        final String _tmpProtein;
        _tmpProtein = _cursor.getString(_cursorIndexOfProtein);
        _item.setProtein(_tmpProtein);
        final String _tmpServing_size;
        _tmpServing_size = _cursor.getString(_cursorIndexOfServingSize);
        _item.setServing_size(_tmpServing_size);
        final String _tmpCholesterol;
        _tmpCholesterol = _cursor.getString(_cursorIndexOfCholesterol);
        _item.setCholesterol(_tmpCholesterol);
        final String _tmpSugar_alcohol;
        _tmpSugar_alcohol = _cursor.getString(_cursorIndexOfSugarAlcohol);
        _item.setSugar_alcohol(_tmpSugar_alcohol);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfCategories);
        _item.setCategories(__converters.toCategoryList(_tmp_1));
        final String _tmpModified_at;
        _tmpModified_at = _cursor.getString(_cursorIndexOfModifiedAt);
        _item.setModified_at(_tmpModified_at);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfPhases);
        _item.setPhases(__converters.toPhaseList(_tmp_2));
        final String _tmpSlug;
        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        _item.setSlug(_tmpSlug);
        final String _tmpDietary_fiber;
        _tmpDietary_fiber = _cursor.getString(_cursorIndexOfDietaryFiber);
        _item.setDietary_fiber(_tmpDietary_fiber);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpProduct;
        _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
        _item.setProduct(_tmpProduct);
        final String _tmpSugars;
        _tmpSugars = _cursor.getString(_cursorIndexOfSugars);
        _item.setSugars(_tmpSugars);
        final String _tmpFat_calories;
        _tmpFat_calories = _cursor.getString(_cursorIndexOfFatCalories);
        _item.setFat_calories(_tmpFat_calories);
        final String _tmpProduct_info_image;
        _tmpProduct_info_image = _cursor.getString(_cursorIndexOfProductInfoImage);
        _item.setProduct_info_image(_tmpProduct_info_image);
        final String _tmpResource_uri;
        _tmpResource_uri = _cursor.getString(_cursorIndexOfResourceUri);
        _item.setResource_uri(_tmpResource_uri);
        final boolean _tmpActive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
        // The same boolean rule applies here: any non-zero active value becomes true.
        _tmpActive = _tmp_3 != 0;
        _item.setActive(_tmpActive);
        final String _tmpDisplay_name;
        _tmpDisplay_name = _cursor.getString(_cursorIndexOfDisplayName);
        _item.setDisplay_name(_tmpDisplay_name);
        final String _tmpSodium;
        _tmpSodium = _cursor.getString(_cursorIndexOfSodium);
        _item.setSodium(_tmpSodium);
        final String _tmpPortion_size;
        _tmpPortion_size = _cursor.getString(_cursorIndexOfPortionSize);
        _item.setPortion_size(_tmpPortion_size);
        final String _tmpMeta;
        _tmpMeta = _cursor.getString(_cursorIndexOfMeta);
        _item.setMeta(_tmpMeta);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpPortion_size_for_men;
        _tmpPortion_size_for_men = _cursor.getString(_cursorIndexOfPortionSizeForMen);
        _item.setPortion_size_for_men(_tmpPortion_size_for_men);
        final List<String> _tmpSlugList;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfSlugList);
        // The slug list comes from the item's own column, not from the category slug used in the
        // filter.
        _tmpSlugList = __converters.toStringList(_tmp_4);
        _item.setSlugList(_tmpSlugList);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the statement on every exit path, including exceptions
      // thrown while mapping rows.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the number of rows in food_categories across all food items, including rows of items
  // that have since been deleted.
  @Override
  public int getFoodCategoryCount() {
    final String _sql = "Select Count(*) from food_categories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // As with the other counts, COUNT(*) returns one row; the 0 fallback only applies if the
      // cursor comes back empty.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the number of rows in food_phases across all items. deleteAllFoodItems does not reduce
  // this count.
  @Override
  public int getFoodPhaseCount() {
    final String _sql = "Select Count(*) from food_phases";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The single COUNT(*) value is read from column 0 of the first row.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
