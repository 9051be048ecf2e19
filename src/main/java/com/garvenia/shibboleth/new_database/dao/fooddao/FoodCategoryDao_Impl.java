/*
 * Carries out FoodCategoryDao against the food_category table. An insertion adapter binds each
 * FoodCategory to an INSERT OR REPLACE statement, a shared statement runs the delete, and a read
 * query maps cursor rows back to new FoodCategory objects. Both writes wrap their work in a
 * transaction on the database passed to the constructor, but the read does not open one. The
 * column order in the insert SQL, the bind indexes and the cursor column names must all agree with
 * the table's columns.
 */
package com.garvenia.shibboleth.new_database.dao.fooddao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garvenia.shibboleth.new_database.tables.food.FoodCategory;

import java.util.ArrayList;
import java.util.List;


@SuppressWarnings({"unchecked", "deprecation"})
public final class FoodCategoryDao_Impl implements FoodCategoryDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insertAll call.
  private final EntityInsertionAdapter<FoodCategory> __insertionAdapterOfFoodCategory;

  // Compiles the delete once and lends it out, so each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFoods;

  public FoodCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFoodCategory = new EntityInsertionAdapter<FoodCategory>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes any row with the same id before inserting, so syncing id 3 twice
        // leaves one row holding the newer values.
        return "INSERT OR REPLACE INTO `food_category` (`id`,`name`,`description`,`image`,`slug`,`resource_uri`,`modified_at`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FoodCategory value) {
        // Placeholders are numbered from 1: id is 1, and name through modified_at take 2 to 7, in
        // the order of the SQL column list.
        stmt.bindLong(1, value.getId());
        // A null string binds SQL NULL, because bindString does not accept null; that is why every
        // nullable column is checked.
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
        if (value.getImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImage());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSlug());
        }
        if (value.getResource_uri() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getResource_uri());
        }
        if (value.getModified_at() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getModified_at());
        }
      }
    };
    this.__preparedStmtOfDeleteAllFoods = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from food_category";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<FoodCategory> foodCategories) {
    // Guards against being called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list. If insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back every row. An empty list commits with no rows written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFoodCategory.insert(foodCategories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllFoods() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFoods.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFoods.release(_stmt);
    }
  }

  @Override
  public List<FoodCategory> getAllFoods() {
    final String _sql = "Select * from food_category order by name asc";
    // Takes zero bind arguments because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is used directly rather than copied, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, so a missing column throws
      // here instead of causing wrong data to be read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfResourceUri = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_uri");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
      // The list is sized to the row count. An empty table returns an empty list, never null.
      final List<FoodCategory> _result = new ArrayList<FoodCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FoodCategory _item;
        _item = new FoodCategory();
        final int _tmpId;
        // id is a NOT NULL integer column, while the string columns come back as null wherever
        // NULL was stored.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpSlug;
        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        _item.setSlug(_tmpSlug);
        final String _tmpResource_uri;
        _tmpResource_uri = _cursor.getString(_cursorIndexOfResourceUri);
        _item.setResource_uri(_tmpResource_uri);
        final String _tmpModified_at;
        _tmpModified_at = _cursor.getString(_cursorIndexOfModifiedAt);
        _item.setModified_at(_tmpModified_at);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query statement is released even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
