/*
 * Implements the restaurant product DAO over a Room database for four tables: products, their
 * phase rows, their sub-category rows and sub-restaurant rows. The constructor builds one insert
 * adapter per table, a delete and an update adapter for products, and four reusable delete
 * statements. The public methods run these inside transactions, or run read queries and map cursor
 * rows back to objects. Products hold three nested values (categories, phases and restaurant),
 * which the shared Converters instance turns into strings on write and back into objects on read.
 * Product, sub-category and sub-restaurant inserts ignore key conflicts, while phase inserts
 * replace.
 */
package com.garvenia.shibboleth.new_database.dao.restaurantdao;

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
import com.garvenia.shibboleth.new_database.tables.restaurantproducts.CategoriesRestaurant;
import com.garvenia.shibboleth.new_database.tables.restaurantproducts.PhasesRestaurant;
import com.garvenia.shibboleth.new_database.tables.restaurantproducts.Restaurant;
import com.garvenia.shibboleth.new_database.tables.restaurantproducts.RestaurantProducts;

import java.util.ArrayList;
import java.util.List;


@SuppressWarnings({"unchecked", "deprecation"})
public final class RestaurantsProductDao_Impl implements RestaurantsProductDao {
  // Database handle shared by every adapter, statement and query in this class.
  private final RoomDatabase __db;

  // Writes products with INSERT OR IGNORE, so a product whose id already exists keeps its stored
  // values.
  private final EntityInsertionAdapter<RestaurantProducts> __insertionAdapterOfRestaurantProducts;

  // One Converters instance serves both the write binding and the read mapping, so a product's
  // nested values are turned into strings and back by the same converter object.
  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter<PhasesRestaurant> __insertionAdapterOfPhasesRestaurant;

  private final EntityInsertionAdapter<CategoriesRestaurant> __insertionAdapterOfCategoriesRestaurant;

  private final EntityInsertionAdapter<Restaurant> __insertionAdapterOfRestaurant;

  // The deletion and update adapters for products both match rows by id alone.
  private final EntityDeletionOrUpdateAdapter<RestaurantProducts> __deletionAdapterOfRestaurantProducts;

  private final EntityDeletionOrUpdateAdapter<RestaurantProducts> __updateAdapterOfRestaurantProducts;

  // Each of these four statements is compiled once, taken with acquire, and given back with
  // release in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRestaurants;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRestaurantPhase;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRestaurantSubCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSubRestaurant;

  // Builds every adapter and statement from the same handle; the SQL text comes from each
  // createQuery.
  public RestaurantsProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter for products; insert(list) binds and executes this statement once per
    // element.
    this.__insertionAdapterOfRestaurantProducts = new EntityInsertionAdapter<RestaurantProducts>(__db) {
      @Override
      public String createQuery() {
        // Eleven columns, bound 1 to 11 in the order listed. An extra column needs both a new
        // placeholder here and a new bind below, at the matching index.
        return "INSERT OR IGNORE INTO `restaurants_products_table` (`id`,`name`,`description`,`points`,`approve`,`image`,`category_id`,`category_slug`,`categories`,`phases`,`restaurant`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RestaurantProducts value) {
        // id and category_id are bound as numbers with no null check, while each text field
        // becomes SQL NULL when its getter returns null.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getPoints() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPoints());
        }
        if (value.getApprove() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getApprove());
        }
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
        stmt.bindLong(7, value.getCategory_id());
        if (value.getCategory_slug() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategory_slug());
        }
        final String _tmp;
        // categories is stored as the string from fromCategoriesRestaurant. A null result is bound
        // as NULL, so on reading it reaches toCategoriesRestaurant as a null argument.
        _tmp = __converters.fromCategoriesRestaurant(value.getCategories());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        final String _tmp_1;
        // phases and restaurant follow the same pattern as categories, each through its own
        // converter pair.
        _tmp_1 = __converters.fromPhasesRestaurant(value.getPhases());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __converters.fromRestaurant(value.getRestaurant());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
      }
    };
    this.__insertionAdapterOfPhasesRestaurant = new EntityInsertionAdapter<PhasesRestaurant>(__db) {
      @Override
      public String createQuery() {
        // Unlike the product insert, this replaces on conflict. nullif turns an id of 0 into NULL,
        // which for an integer primary key lets SQLite assign one; a nonzero id such as 7 replaces
        // the row already holding 7.
        return "INSERT OR REPLACE INTO `restaurants_phase_table` (`id`,`restaurant_id`,`number`,`membership`,`resource_uri`,`name`,`slug`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhasesRestaurant value) {
        // An id of 0 is turned into NULL by the nullif above. restaurant_id, number and membership
        // are bound as numbers with no null check.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRestaurant_id());
        stmt.bindLong(3, value.getNumber());
        stmt.bindLong(4, value.getMembership());
        if (value.getResource_uri() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getResource_uri());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSlug());
        }
      }
    };
    this.__insertionAdapterOfCategoriesRestaurant = new EntityInsertionAdapter<CategoriesRestaurant>(__db) {
      @Override
      public String createQuery() {
        // nullif here applies to the first placeholder, category_id, so a category_id of 0 is
        // stored as NULL while id is bound as given. IGNORE then skips rows that clash on a key or
        // unique constraint.
        return "INSERT OR IGNORE INTO `restaurants_subcat_table` (`category_id`,`restaurant_id`,`id`,`name`,`display_name`,`slug`,`resource_uri`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoriesRestaurant value) {
        // Binding order follows the column list above: category_id, restaurant_id, then id.
        stmt.bindLong(1, value.getCategory_id());
        stmt.bindLong(2, value.getRestaurant_id());
        stmt.bindLong(3, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDisplay_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDisplay_name());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSlug());
        }
        if (value.getResource_uri() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getResource_uri());
        }
      }
    };
    this.__insertionAdapterOfRestaurant = new EntityInsertionAdapter<Restaurant>(__db) {
      @Override
      public String createQuery() {
        // Plain ids are bound as given. A row whose key already exists is skipped, so reinserting
        // a changed sub-restaurant does not update it.
        return "INSERT OR IGNORE INTO `restaurants_sub_table` (`id`,`restaurant_id`,`name`,`slug`,`image`,`resource_uri`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Restaurant value) {
        // id and restaurant_id are bound as plain numbers; the four text fields become NULL when
        // absent.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRestaurant_id());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSlug());
        }
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        if (value.getResource_uri() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getResource_uri());
        }
      }
    };
    this.__deletionAdapterOfRestaurantProducts = new EntityDeletionOrUpdateAdapter<RestaurantProducts>(__db) {
      @Override
      public String createQuery() {
        // Only the id of the passed product is used; its other fields do not affect which row is
        // removed.
        return "DELETE FROM `restaurants_products_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RestaurantProducts value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfRestaurantProducts = new EntityDeletionOrUpdateAdapter<RestaurantProducts>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint failure aborts the statement and throws, and
        // updateRestaurant then skips marking its transaction successful, so the change is rolled
        // back.
        return "UPDATE OR ABORT `restaurants_products_table` SET `id` = ?,`name` = ?,`description` = ?,`points` = ?,`approve` = ?,`image` = ?,`category_id` = ?,`category_slug` = ?,`categories` = ?,`phases` = ?,`restaurant` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RestaurantProducts value) {
        // id is bound twice with the same value, at 1 in SET and at 12 in WHERE, so the row keeps
        // its key. A product with id 42 rewrites only the row with id 42, and nothing if no such
        // row exists.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getPoints() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPoints());
        }
        if (value.getApprove() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getApprove());
        }
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
        stmt.bindLong(7, value.getCategory_id());
        if (value.getCategory_slug() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategory_slug());
        }
        final String _tmp;
        _tmp = __converters.fromCategoriesRestaurant(value.getCategories());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.fromPhasesRestaurant(value.getPhases());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __converters.fromRestaurant(value.getRestaurant());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        // Index 12 feeds the WHERE clause, one past the eleven SET columns.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllRestaurants = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from restaurants_products_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRestaurantPhase = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The phase, sub-category and sub-restaurant deletes match by the row's own id column, not
        // by restaurant_id.
        final String _query = "Delete from restaurants_phase_table where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRestaurantSubCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from restaurants_subcat_table where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSubRestaurant = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from restaurants_sub_table where id=?";
        return _query;
      }
    };
  }

  @Override
  public void insertAllRestaurants(final List<RestaurantProducts> restaurants) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction: an exception skips setTransactionSuccessful and
    // endTransaction rolls back every row of the call. Ignored duplicates do not throw, so they
    // roll nothing back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRestaurantProducts.insert(restaurants);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRestaurantPhase(final List<PhasesRestaurant> restaurants) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern; here conflicting rows replace the stored ones.
      __insertionAdapterOfPhasesRestaurant.insert(restaurants);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRestaurantSubCategory(final List<CategoriesRestaurant> restaurants) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same pattern with IGNORE, so existing sub-category rows stay as they are.
      __insertionAdapterOfCategoriesRestaurant.insert(restaurants);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSubRestaurants(final List<Restaurant> restaurants) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Sub-restaurants go in one transaction with IGNORE, so an id already stored keeps its old
      // name, slug and image.
      __insertionAdapterOfRestaurant.insert(restaurants);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRestaurant(final RestaurantProducts restaurants) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the product's id and runs the DELETE; the count of removed rows it returns is
      // not used.
      __deletionAdapterOfRestaurantProducts.handle(restaurants);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRestaurant(final RestaurantProducts restaurants) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE for this product's id inside its own transaction; a missing row just
      // updates zero rows.
      __updateAdapterOfRestaurantProducts.handle(restaurants);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllRestaurants() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRestaurants.acquire();
    __db.beginTransaction();
    try {
      // Removes every product row and leaves the phase, sub-category and sub-restaurant tables as
      // they are.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRestaurants.release(_stmt);
    }
  }

  @Override
  public void deleteRestaurantPhase(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRestaurantPhase.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction opens. The release in finally returns the statement
    // for reuse even if the delete throws.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRestaurantPhase.release(_stmt);
    }
  }

  @Override
  public void deleteRestaurantSubCategory(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRestaurantSubCategory.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Deletes only rows matching this id; an id with no row changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRestaurantSubCategory.release(_stmt);
    }
  }

  @Override
  public void deleteSubRestaurant(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSubRestaurant.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Same acquire, bind, execute and release sequence as the other id-based deletes.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSubRestaurant.release(_stmt);
    }
  }

  @Override
  public int getCountRestaurants() {
    final String _sql = "Select Count(*) from restaurants_products_table";
    // Pooled query with no bind arguments; release in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) without GROUP BY gives one row, so the 0 fallback applies only to a cursor that
      // returns none.
      if(_cursor.moveToFirst()) {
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

  @Override
  public List<RestaurantProducts> getAllRestaurants(final int category_id) {
    // group by id folds rows that share an id into one, and name ASC then sorts them. A
    // category_id with no products returns an empty list.
    final String _sql = "Select * from restaurants_products_table where category_id=? group by id order by name ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, category_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop; a missing column throws instead
      // of being misread.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "approve");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCategorySlug = CursorUtil.getColumnIndexOrThrow(_cursor, "category_slug");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfPhases = CursorUtil.getColumnIndexOrThrow(_cursor, "phases");
      final int _cursorIndexOfRestaurant = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurant");
      // Sized from the cursor's row count, one product per row.
      final List<RestaurantProducts> _result = new ArrayList<RestaurantProducts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RestaurantProducts _item;
        _item = new RestaurantProducts();
        final int _tmpId;
        // Each column is read by its cached index and passed to the matching setter; a NULL text
        // column comes back as null.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpPoints;
        _tmpPoints = _cursor.getString(_cursorIndexOfPoints);
        _item.setPoints(_tmpPoints);
        final String _tmpApprove;
        _tmpApprove = _cursor.getString(_cursorIndexOfApprove);
        _item.setApprove(_tmpApprove);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final int _tmpCategory_id;
        // category_id is read as an int, like id; every other plain field is read as a string.
        _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_slug;
        _tmpCategory_slug = _cursor.getString(_cursorIndexOfCategorySlug);
        _item.setCategory_slug(_tmpCategory_slug);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCategories);
        // Nested values go back through the converters, reversing the string forms written by the
        // insert and update adapters.
        _item.setCategories(__converters.toCategoriesRestaurant(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPhases);
        _item.setPhases(__converters.toPhasesRestaurant(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfRestaurant);
        _item.setRestaurant(__converters.toRestaurant(_tmp_2));
        _result.add(_item);
      }
      // A new list is returned on every call; with no matching rows it is empty, not null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RestaurantProducts> getAllRestaurantsSlugsCategory(final String slug, final int category_id) {
    // Both conditions must hold. With slug "vegan" and category_id 3, only products with that slug
    // in category 3 come back.
    final String _sql = "Select * from restaurants_products_table where category_slug=? and category_id=? group by id order by name ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null slug is bound as NULL, and category_slug=NULL is never true in SQL, so that call
    // returns an empty list.
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    _argIndex = 2;
    // category_id goes to the second placeholder, after the slug.
    _statement.bindLong(_argIndex, category_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "approve");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCategorySlug = CursorUtil.getColumnIndexOrThrow(_cursor, "category_slug");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfPhases = CursorUtil.getColumnIndexOrThrow(_cursor, "phases");
      final int _cursorIndexOfRestaurant = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurant");
      // The row mapping below repeats getAllRestaurants column by column.
      final List<RestaurantProducts> _result = new ArrayList<RestaurantProducts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RestaurantProducts _item;
        _item = new RestaurantProducts();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpPoints;
        _tmpPoints = _cursor.getString(_cursorIndexOfPoints);
        _item.setPoints(_tmpPoints);
        final String _tmpApprove;
        _tmpApprove = _cursor.getString(_cursorIndexOfApprove);
        _item.setApprove(_tmpApprove);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final int _tmpCategory_id;
        _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategory_id(_tmpCategory_id);
        final String _tmpCategory_slug;
        _tmpCategory_slug = _cursor.getString(_cursorIndexOfCategorySlug);
        _item.setCategory_slug(_tmpCategory_slug);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfCategories);
        // Converted back from their stored strings exactly as in getAllRestaurants.
        _item.setCategories(__converters.toCategoriesRestaurant(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPhases);
        _item.setPhases(__converters.toPhasesRestaurant(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfRestaurant);
        _item.setRestaurant(__converters.toRestaurant(_tmp_2));
        _result.add(_item);
      }
      // The returned list is new on each call and may be empty, never null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getRestaurantPhaseCount() {
    // Counts rows of the phase table itself; the phases stored inside product rows as strings are
    // not counted here.
    final String _sql = "Select Count(*) from restaurants_phase_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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

  @Override
  public int getCountRestaurantCategory() {
    // Same single-row count pattern over the sub-category table.
    final String _sql = "Select Count(*) from restaurants_subcat_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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

  @Override
  public int getSubRestaurantCount() {
    // Same pattern over the sub-restaurant table; returns 0 when it is empty.
    final String _sql = "Select Count(*) from restaurants_sub_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Cursor and query are released in finally, so an exception while reading still frees both.
      _cursor.close();
      _statement.release();
    }
  }
}
