/*
 * Implements RestaurantDao on a RoomDatabase by building statement adapters once in the
 * constructor and reusing them on every call. Each write method runs its statement inside a
 * transaction that commits only if setTransactionSuccessful is reached, so an exception rolls the
 * whole call back. The read methods run a pooled query and map cursor columns onto Restaurants
 * objects. They close the cursor and release the query in finally. The insert and update adapters
 * bind the same six columns in the same order, so a new column must be added to both.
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

import com.garvenia.shibboleth.new_database.tables.restaurant.Restaurants;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RestaurantDao_Impl implements RestaurantDao {
  // Supplied by the caller and shared by every adapter, statement and query below.
  private final RoomDatabase __db;

  // Used only by insertAllRestaurants. It prepares one INSERT OR REPLACE statement and binds each
  // list element into it.
  private final EntityInsertionAdapter<Restaurants> __insertionAdapterOfRestaurants;

  // Used only by deleteRestaurant; it matches rows by id alone.
  private final EntityDeletionOrUpdateAdapter<Restaurants> __deletionAdapterOfRestaurants;

  // Used only by updateRestaurant; it rewrites every column of the row whose id matches.
  private final EntityDeletionOrUpdateAdapter<Restaurants> __updateAdapterOfRestaurants;

  // A single prepared delete-all statement, borrowed with acquire and given back with release on
  // each deleteAllRestaurants call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRestaurants;

  public RestaurantDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRestaurants = new EntityInsertionAdapter<Restaurants>(__db) {
      @Override
      public String createQuery() {
        // REPLACE means that a row conflicting with an existing key removes the stored row and
        // writes this one. For example, a second restaurant with id 5 overwrites the stored id 5.
        return "INSERT OR REPLACE INTO `restaurants_table` (`id`,`image`,`resource_uri`,`name`,`modified_at`,`slug`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Restaurants value) {
        stmt.bindLong(1, value.getId());
        if (value.getImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImage());
        }
        if (value.getResource_uri() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getResource_uri());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getModified_at() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModified_at());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSlug());
        }
      }
    };
    this.__deletionAdapterOfRestaurants = new EntityDeletionOrUpdateAdapter<Restaurants>(__db) {
      @Override
      public String createQuery() {
        // Only the id of the passed object matters, and its other fields are ignored. If no row
        // has that id, nothing is deleted and no error is raised.
        return "DELETE FROM `restaurants_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Restaurants value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfRestaurants = new EntityDeletionOrUpdateAdapter<Restaurants>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and throw, leaving rows
        // changed by earlier statements alone.
        return "UPDATE OR ABORT `restaurants_table` SET `id` = ?,`image` = ?,`resource_uri` = ?,`name` = ?,`modified_at` = ?,`slug` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Restaurants value) {
        stmt.bindLong(1, value.getId());
        if (value.getImage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImage());
        }
        if (value.getResource_uri() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getResource_uri());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getModified_at() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getModified_at());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSlug());
        }
        // Parameter 7 feeds the WHERE clause with the same id that parameter 1 writes, so the row
        // is located by its id and its id never changes through this method.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllRestaurants = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from restaurants_table";
        return _query;
      }
    };
  }

  @Override
  public void insertAllRestaurants(List<Restaurants> restaurants) {
    // Room's guard against running this blocking call from inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction. If the third of three rows fails,
      // endTransaction also rolls back the first two, and an empty list commits nothing.
      __insertionAdapterOfRestaurants.insert(restaurants);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRestaurant(Restaurants restaurants) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and runs the delete; the affected-row count it returns is discarded.
      __deletionAdapterOfRestaurants.handle(restaurants);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRestaurant(Restaurants restaurants) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the count of updated rows is discarded, so an unmatched id passes
      // silently.
      __updateAdapterOfRestaurants.handle(restaurants);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllRestaurants() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins. It is released in finally, after
    // endTransaction, so the shared slot is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRestaurants.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRestaurants.release(_stmt);
    }
  }

  @Override
  public int getCountRestaurants() {
    final String _sql = "Select Count(*) from restaurants_table";
    // Borrows a pooled query with zero bind arguments; release in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false uses the cursor directly instead of copying it, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields exactly one row, so moveToFirst normally succeeds; the 0 covers an empty
      // cursor.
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

  @Override
  public List<Restaurants> getAllRestaurants() {
    final String _sql = "Select * from restaurants_table group by id order by name ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once before the loop. Each lookup throws if that
      // column is missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfResourceUri = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_uri");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      // Presized to the row count. An empty table yields an empty list, never null.
      final List<Restaurants> _result = new ArrayList<Restaurants>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once.
      while(_cursor.moveToNext()) {
        final Restaurants _item;
        _item = new Restaurants();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpResource_uri;
        _tmpResource_uri = _cursor.getString(_cursorIndexOfResourceUri);
        _item.setResource_uri(_tmpResource_uri);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpModified_at;
        _tmpModified_at = _cursor.getString(_cursorIndexOfModifiedAt);
        _item.setModified_at(_tmpModified_at);
        final String _tmpSlug;
        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        _item.setSlug(_tmpSlug);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
