/*
 * Implements the recipe DAO over a Room database. The constructor prepares insert adapters for the
 * recipe and phase tables and two reusable delete statements, and each method runs its SQL through
 * them. Writes run inside a transaction that is marked successful only after the statement
 * finishes, so a failure rolls back the whole list. Reads borrow a pooled query, bind the
 * argument, walk the cursor, and release both in a finally block.
 */
package com.garvenia.shibboleth.new_database.dao.recipedao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garvenia.shibboleth.new_database.tables.recipe.PhasesRecipeCategory;
import com.garvenia.shibboleth.new_database.tables.recipe.Recipe;

import java.util.ArrayList;
import java.util.List;


@SuppressWarnings({"unchecked", "deprecation"})
public final class RecipeDao_Impl implements RecipeDao {
  // Shared database handle; every adapter and statement below is built on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Recipe> __insertionAdapterOfRecipe;

  private final EntityInsertionAdapter<PhasesRecipeCategory> __insertionAdapterOfPhasesRecipeCategory;

  // Compiled once and handed out through acquire and release, so repeated deletes reuse one
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecipePhaseCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecipes;

  // The constructor only builds the adapter and statement objects; their SQL is supplied through
  // each createQuery.
  public RecipeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecipe = new EntityInsertionAdapter<Recipe>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a recipe whose id already exists instead of failing the batch.
        return "INSERT OR REPLACE INTO `recipe` (`id`,`name`,`slug`,`resource_uri`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Recipe value) {
        stmt.bindLong(1, value.getId());
        // Nullable text fields take the bindNull branch, so a missing name is stored as SQL NULL.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSlug());
        }
        if (value.getResource_uri() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getResource_uri());
        }
      }
    };
    this.__insertionAdapterOfPhasesRecipeCategory = new EntityInsertionAdapter<PhasesRecipeCategory>(__db) {
      @Override
      public String createQuery() {
        // nullif binds an id of 0 as NULL, which for an integer primary key lets SQLite assign the
        // key. With id 5, the row keeps 5 and replaces any row already holding it.
        return "INSERT OR REPLACE INTO `phase_recipe_category` (`id`,`recipe_id`,`number`,`membership`,`resource_uri`,`name`,`slug`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhasesRecipeCategory value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRecipe_id());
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
    this.__preparedStmtOfDeleteRecipePhaseCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from phase_recipe_category where recipe_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRecipes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete from recipe";
        return _query;
      }
    };
  }

  @Override
  public void insertAllRecipes(final List<Recipe> recipes) {
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the whole
    // list back, so no partial batch is left.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecipe.insert(recipes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllRecipeCategoryPhases(final List<PhasesRecipeCategory> phases) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing pattern as insertAllRecipes, applied to phase rows.
      __insertionAdapterOfPhasesRecipeCategory.insert(phases);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRecipePhaseCategory(final int recipeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecipePhaseCategory.acquire();
    int _argIndex = 1;
    // The argument is bound before the transaction opens. The release in finally returns the
    // statement even when the delete throws.
    _stmt.bindLong(_argIndex, recipeId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecipePhaseCategory.release(_stmt);
    }
  }

  @Override
  public void deleteAllRecipes() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRecipes.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete removes every row in recipe; the affected-row count it returns is not
      // used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRecipes.release(_stmt);
    }
  }

  @Override
  public int getRecipePhaseCategoryCount() {
    final String _sql = "Select Count(*) from phase_recipe_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // A COUNT query without GROUP BY yields exactly one row; the 0 fallback covers a cursor that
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
  public int getRecipeCount() {
    final String _sql = "Select Count(*) from recipe";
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
  public List<Recipe> getAllRecipes(final int phase) {
    // The WHERE on pc.number drops recipes with no phase row, since the join leaves number NULL
    // for them. Grouping by r.id folds a recipe whose phases 1 and 2 both pass a phase of 3 into
    // one row.
    final String _sql = "Select r.* from recipe r left join phase_recipe_category pc on r.id=pc.recipe_id where pc.number<=? group by r.id order by name asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, phase);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so a missing column throws instead of reading the wrong
      // index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfResourceUri = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_uri");
      // Pre-sized to the row count, which matches the result because each grouped row becomes one
      // Recipe.
      final List<Recipe> _result = new ArrayList<Recipe>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Recipe _item;
        _item = new Recipe();
        final int _tmpId;
        // Each column is copied through its setter; text columns come back as null where the
        // stored value is NULL.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpSlug;
        _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        _item.setSlug(_tmpSlug);
        final String _tmpResource_uri;
        _tmpResource_uri = _cursor.getString(_cursorIndexOfResourceUri);
        _item.setResource_uri(_tmpResource_uri);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
