/*
 * Implements RecipeCategoryDao on a Room database over three tables: recipe rows in
 * recipe_sub_categories, per-recipe category links in recipe_sub_catrgory and per-recipe phases in
 * recipe_phases. The constructor builds one insert, delete or update adapter or shared statement
 * per write operation, all tied to the same database. Each write method then binds values and runs
 * them inside its own transaction, so a throw rolls the whole call back. Reads acquire a pooled
 * RoomSQLiteQuery, walk the cursor and rebuild RecipeSubCategories objects, turning the structured
 * columns back into objects through the same Converters instance the writes used. The two list
 * queries join recipes to their phases and keep only recipes having a phase whose number is at
 * most the caller's level.
 */
package com.garvenia.shibboleth.new_database.dao.recipedao;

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
import com.garvenia.shibboleth.new_database.tables.recipesubcategories.Food_category;
import com.garvenia.shibboleth.new_database.tables.recipesubcategories.PhasesRecipe;
import com.garvenia.shibboleth.new_database.tables.recipesubcategories.RecipeSubCategories;

import java.util.ArrayList;
import java.util.List;

/**
 * Every adapter and statement is created once in the constructor, so each DAO call only binds
 * arguments and executes; the object must be fully constructed before any method is called.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecipeCategoryDao_Impl implements RecipeCategoryDao {
    // Database that all adapters, shared statements and queries run on; every transaction in this
    // class is begun and ended on it.
    private final RoomDatabase __db;

    // Writes recipe rows with INSERT OR REPLACE, so an incoming row that collides on a key
    // replaces the stored row instead of failing the batch.
    private final EntityInsertionAdapter<RecipeSubCategories> __insertionAdapterOfRecipeSubCategories;

    // Shared by both bind methods and both read methods, so a field written with a from* method is
    // read back with the matching to* method on the same instance.
    private final Converters __converters=new Converters();

    // Writes Food_category rows into recipe_sub_catrgory, replacing any row that conflicts on a
    // key.
    private final EntityInsertionAdapter<Food_category> __insertionAdapterOfFood_category;

    // Writes PhasesRecipe rows into recipe_phases, replacing any row that conflicts on a key.
    private final EntityInsertionAdapter<PhasesRecipe> __insertionAdapterOfPhasesRecipe;

    // Deletes one recipe row matched only by its id.
    private final EntityDeletionOrUpdateAdapter<RecipeSubCategories> __deletionAdapterOfRecipeSubCategories;

    // Rewrites every column of one recipe row, matched by its id.
    private final EntityDeletionOrUpdateAdapter<RecipeSubCategories> __updateAdapterOfRecipeSubCategories;

    // Reusable compiled statement that empties recipe_sub_categories.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecipeCategories;

    // Reusable compiled statement that deletes the category links of one recipe_id.
    private final SharedSQLiteStatement __preparedStmtOfDeleteRecipeSubCategory;

    // Reusable compiled statement that deletes the phases of one recipe_id.
    private final SharedSQLiteStatement __preparedStmtOfDeleteRecipePhase;

    public RecipeCategoryDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // Binds all nineteen recipe fields in the column order given by createQuery.
        this.__insertionAdapterOfRecipeSubCategories = new EntityInsertionAdapter<RecipeSubCategories>(__db) {
            @Override
            public String createQuery() {
                // The order of these nineteen column names fixes the 1-based positions used in
                // bind: image is 1, food_category 2, id 17, phases 19. Inserting a column here
                // means renumbering every later bind call.
                return "INSERT OR REPLACE INTO `recipe_sub_categories` (`image`,`food_category`,`prep_time`,`thrive_category`,`resource_uri`,`active`,`description`,`preheat_temp`,`period_of_time`,`points`,`cook_time`,`directions`,`serving_size`,`name`,`ingredients`,`serving_notes`,`id`,`modified_at`,`phases`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RecipeSubCategories value) {
                // Each nullable text field uses the same pattern: a null getter result binds SQL
                // NULL, because bindString does not take a null value.
                if (value.getImage() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getImage());
                }
                String _tmp;
                // The food category object is flattened to one string by the converter; if the
                // converter yields null, column 2 stores NULL.
                _tmp = __converters.fromFoodCategory(value.getFood_category());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                if (value.getPrep_time() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPrep_time());
                }
                String _tmp_1;
                // Thrive category is stored as the converter's string form in column 4, or NULL
                // when the converter returns null.
                _tmp_1 = __converters.fromThriveCategory(value.getThrive_category());
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_1);
                }
                if (value.getResource_uri() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getResource_uri());
                }
                if (value.getActive() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getActive());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDescription());
                }
                if (value.getPreheat_temp() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPreheat_temp());
                }
                if (value.getPeriod_of_time() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPeriod_of_time());
                }
                if (value.getPoints() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPoints());
                }
                if (value.getCook_time() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCook_time());
                }
                String _tmp_2;
                // Directions are stored as one converted string in column 12; reads rebuild them
                // with toDirections.
                _tmp_2 = __converters.fromDirections(value.getDirections());
                if (_tmp_2 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_2);
                }
                if (value.getServing_size() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getServing_size());
                }
                if (value.getName() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getName());
                }
                String _tmp_3;
                // Ingredients are stored as one converted string in column 15; reads rebuild them
                // with toIngredients.
                _tmp_3 = __converters.fromIngredients(value.getIngredients());
                if (_tmp_3 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_3);
                }
                if (value.getServing_notes() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getServing_notes());
                }
                // The id is bound with bindLong and no null check, so the getter gives a primitive
                // number; it goes to column 17.
                stmt.bindLong(17, value.getId());
                if (value.getModified_at() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getModified_at());
                }
                String _tmp_4;
                // Phases are stored as one converted string in column 19, separate from the rows
                // kept in recipe_phases.
                _tmp_4 = __converters.fromPhaseRecipe(value.getPhases());
                if (_tmp_4 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, _tmp_4);
                }
            }
        };
        // Binds Food_category rows; its id is text, unlike the numeric id of recipes.
        this.__insertionAdapterOfFood_category = new EntityInsertionAdapter<Food_category>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a category_id of 0 into NULL and leaves every other value as
                // bound. Example: category_id 0 and recipe_id 12 store NULL and 12; category_id 4
                // stores 4.
                return "INSERT OR REPLACE INTO `recipe_sub_catrgory` (`category_id`,`recipe_id`,`resource_uri`,`name`,`id`,`modified_at`,`sort_order`,`slug`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Food_category value) {
                // Positions follow the column list: category_id 1, recipe_id 2, resource_uri 3,
                // through slug at 8; both ids are bound as numbers with no null check.
                stmt.bindLong(1, value.getCategory_id());
                stmt.bindLong(2, value.getRecipe_id());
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
                // This id is nullable text, so it takes the same null branch as the other string
                // fields.
                if (value.getId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getId());
                }
                if (value.getModified_at() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getModified_at());
                }
                if (value.getSort_order() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSort_order());
                }
                if (value.getSlug() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSlug());
                }
            }
        };
        // Binds PhasesRecipe rows; id, recipe_id, number and membership are numbers, the rest
        // nullable text.
        this.__insertionAdapterOfPhasesRecipe=new EntityInsertionAdapter<PhasesRecipe>(__db){

            @Override
            public String createQuery() {
                // nullif(?, 0) on the first placeholder means a phase whose id is 0 is written
                // with a NULL id; a nonzero id is stored as given.
                return  "INSERT OR REPLACE INTO `recipe_phases` (`id`,`recipe_id`,`number`,`resource_uri`,`name`,`membership`,`slug`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PhasesRecipe phasesRecipe){
                // An id of 0 bound here reaches the table as NULL through the nullif in
                // createQuery.
                statement.bindLong(1, phasesRecipe.getId());
                statement.bindLong(2, phasesRecipe.getRecipe_id());
                // The phase number bound here is what the list queries compare against the
                // caller's user level.
                statement.bindLong(3, phasesRecipe.getNumber());
                if (phasesRecipe.getResource_uri() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, phasesRecipe.getResource_uri());
                }
                if (phasesRecipe.getName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, phasesRecipe.getName());
                }
                // Membership is bound as a number at position 6 with no null check.
                statement.bindLong(6, phasesRecipe.getMembership());
                if (phasesRecipe.getSlug() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, phasesRecipe.getSlug());
                }
            }
        };
        this.__deletionAdapterOfRecipeSubCategories = new EntityDeletionOrUpdateAdapter<RecipeSubCategories>(__db) {
            @Override
            public String createQuery() {
                // Matches by id alone, so only one bound value is needed.
                return "DELETE FROM `recipe_sub_categories` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RecipeSubCategories value) {
                // Only the id is read from the passed object; its other fields do not affect which
                // row is removed, and an id that matches no row deletes nothing.
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfRecipeSubCategories = new EntityDeletionOrUpdateAdapter<RecipeSubCategories>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT makes a constraint conflict abort this statement, undo its own
                // changes and throw; the caller's transaction then ends without being marked
                // successful.
                return "UPDATE OR ABORT `recipe_sub_categories` SET `image` = ?,`food_category` = ?,`prep_time` = ?,`thrive_category` = ?,`resource_uri` = ?,`active` = ?,`description` = ?,`preheat_temp` = ?,`period_of_time` = ?,`points` = ?,`cook_time` = ?,`directions` = ?,`serving_size` = ?,`name` = ?,`ingredients` = ?,`serving_notes` = ?,`id` = ?,`modified_at` = ?,`phases` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RecipeSubCategories value) {
                // Positions 1 to 19 mirror the insertion adapter's bind exactly, so any change to
                // one must be repeated in the other.
                if (value.getImage() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getImage());
                }
                String _tmp;
                _tmp = __converters.fromFoodCategory(value.getFood_category());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, _tmp);
                }
                if (value.getPrep_time() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPrep_time());
                }
                String _tmp_1;
                _tmp_1 = __converters.fromThriveCategory(value.getThrive_category());
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_1);
                }
                if (value.getResource_uri() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getResource_uri());
                }
                if (value.getActive() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getActive());
                }
                if (value.getDescription() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDescription());
                }
                if (value.getPreheat_temp() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getPreheat_temp());
                }
                if (value.getPeriod_of_time() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPeriod_of_time());
                }
                if (value.getPoints() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getPoints());
                }
                if (value.getCook_time() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getCook_time());
                }
                String _tmp_2;
                _tmp_2 = __converters.fromDirections(value.getDirections());
                if (_tmp_2 == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, _tmp_2);
                }
                if (value.getServing_size() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getServing_size());
                }
                if (value.getName() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getName());
                }
                String _tmp_3;
                _tmp_3 = __converters.fromIngredients(value.getIngredients());
                if (_tmp_3 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_3);
                }
                if (value.getServing_notes() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getServing_notes());
                }
                // The SET writes the id at position 17 with the same value used in the WHERE
                // clause, so the id itself never changes.
                stmt.bindLong(17, value.getId());
                if (value.getModified_at() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getModified_at());
                }
                String _tmp_4;
                _tmp_4 = __converters.fromPhaseRecipe(value.getPhases());
                if (_tmp_4 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, _tmp_4);
                }
                // Position 20 is the WHERE id; an object whose id matches no row updates nothing
                // and raises no error.
                stmt.bindLong(20, value.getId());
            }
        };
        // The three shared statements are compiled lazily by acquire and reused between calls once
        // released.
        this.__preparedStmtOfDeleteAllRecipeCategories = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every row of recipe_sub_categories only; rows in recipe_sub_catrgory and
                // recipe_phases stay.
                String _query = "Delete from recipe_sub_categories";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteRecipeSubCategory = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every category link of the bound recipe_id; an id with no links deletes
                // nothing.
                String _query = "Delete from recipe_sub_catrgory where recipe_id=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteRecipePhase=new SharedSQLiteStatement(__db){
            @Override
            public String createQuery(){
                // Removes every phase of the bound recipe_id; an id with no phases deletes
                // nothing.
                String query="Delete from recipe_phases where recipe_id=? ";
                return query;
            }
        };
    }

    // Writes the whole list in one transaction: if any row's insert throws,
    // setTransactionSuccessful is never reached and endTransaction rolls back every row already
    // written in this call.
    @Override
    public void insertAllRecipes(final List<RecipeSubCategories> recipeCategories) {
        // Room rejects this blocking call when it is made from inside a suspending transaction,
        // before any work starts.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfRecipeSubCategories.insert(recipeCategories);
            __db.setTransactionSuccessful();
        } finally {
            // Runs on both success and failure, committing only when the transaction was marked
            // successful, so no transaction is left open.
            __db.endTransaction();
        }
    }

    // Same single-transaction pattern as insertAllRecipes, for category links; an empty list
    // commits a transaction that writes nothing.
    @Override
    public void insertRecipeSubCategory(final List<Food_category> recipeSubCategory) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFood_category.insert(recipeSubCategory);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Same single-transaction pattern for phase rows; a failure on any element rolls back the
    // whole list.
    @Override
    public void insertPhasesRecipe(List<PhasesRecipe> phasesRecipe){
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try{
            __insertionAdapterOfPhasesRecipe.insert(phasesRecipe);
            __db.setTransactionSuccessful();
        }
        finally {
            __db.endTransaction();
        }
    }

    // Deletes one recipe row by id in its own transaction; the row count the adapter returns is
    // discarded.
    @Override
    public void deleteRecipe(final RecipeSubCategories recipeCategories) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfRecipeSubCategories.handle(recipeCategories);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Updates one recipe row by id in its own transaction; an abort from the conflict clause
    // propagates after the rollback.
    @Override
    public void updateRecipe(final RecipeSubCategories recipe) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfRecipeSubCategories.handle(recipe);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Empties recipe_sub_categories in one transaction; the number of deleted rows is discarded.
    @Override
    public void deleteAllRecipeCategories() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction and released in finally after
        // endTransaction, so it is always returned for reuse even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRecipeCategories.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllRecipeCategories.release(_stmt);
        }
    }

    // Deletes the category links of one recipe in a transaction; the recipe row itself is
    // untouched.
    @Override
    public void deleteRecipeSubCategory(int recipeId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecipeSubCategory.acquire();
        int _argIndex = 1;
        // The argument is bound on the shared statement between acquire and release, before the
        // transaction begins.
        _stmt.bindLong(_argIndex, recipeId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteRecipeSubCategory.release(_stmt);
        }
    }

    // Deletes the phases of one recipe in a transaction, using the same acquire, bind, execute and
    // release order as deleteRecipeSubCategory.
    @Override
    public void deleteRecipePhase(int recipeId){
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement supportSQLiteStatement=__preparedStmtOfDeleteRecipePhase.acquire();
        int _argIndex = 1;
        supportSQLiteStatement.bindLong(_argIndex, recipeId);
        __db.beginTransaction();
        try{
            supportSQLiteStatement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        }
        finally {
            __db.endTransaction();
            __preparedStmtOfDeleteRecipePhase.release(supportSQLiteStatement);
        }
    }

    // Counts recipe rows; no transaction is opened because the query only reads.
    @Override
    public int getRecipeSubCategoriesCount() {
        final String _sql = "Select Count(*) from recipe_sub_categories";
        // The second argument is the number of placeholders, here none; the pooled query is
        // released in finally after the cursor closes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The cursor is used as returned, without copying, and with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) yields one row; if the cursor has none anyway, the method reports 0.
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

    // Returns recipes that have at least one phase numbered at or below userLevel, one entry per
    // recipe id, sorted by name.
    @Override
    public List<RecipeSubCategories> getAllRecipeCategories(int userLevel) {
        // The left join yields one row per phase of each recipe. The WHERE test on rp.number drops
        // phases above the level, and also drops recipes with no phase row, since a NULL number
        // never satisfies <=. GROUP BY rc.id collapses the remaining duplicates. Example: recipe 7
        // with phases numbered 1 and 3 appears once for userLevel 2, and not at all for userLevel
        // 0.
        final String _sql = "Select rc.* from recipe_sub_categories rc left join recipe_phases rp on rc.id=rp.recipe_id where rp.number<=? group by rc.id order by name asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // userLevel fills the only placeholder, the upper bound on rp.number.
        _statement.bindLong(_argIndex, userLevel);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are resolved once before the loop; getColumnIndexOrThrow throws if
            // the result lacks any of these names.
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfFoodCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "food_category");
            final int _cursorIndexOfPrepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "prep_time");
            final int _cursorIndexOfThriveCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "thrive_category");
            final int _cursorIndexOfResourceUri = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_uri");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfPreheatTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "preheat_temp");
            final int _cursorIndexOfPeriodOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "period_of_time");
            final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
            final int _cursorIndexOfCookTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cook_time");
            final int _cursorIndexOfDirections = CursorUtil.getColumnIndexOrThrow(_cursor, "directions");
            final int _cursorIndexOfServingSize = CursorUtil.getColumnIndexOrThrow(_cursor, "serving_size");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIngredients = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredients");
            final int _cursorIndexOfServingNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "serving_notes");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
            final int _cursorIndexOfPhases = CursorUtil.getColumnIndexOrThrow(_cursor, "phases");
            // The list is presized to the cursor's row count; an empty result returns an empty
            // list, never null.
            final List<RecipeSubCategories> _result = new ArrayList<RecipeSubCategories>(_cursor.getCount());
            // Each row becomes a new RecipeSubCategories, filled field by field with the same
            // nineteen columns the insert writes.
            while(_cursor.moveToNext()) {
                final RecipeSubCategories _item;
                _item = new RecipeSubCategories();
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfImage);
                _item.setImage(_tmp);
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfFoodCategory);
                // Text columns holding structured values are rebuilt through the to* converter
                // that mirrors the from* used when binding.
                _item.setFood_category(__converters.toFoodCategory(_tmp_1));
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfPrepTime);
                _item.setPrep_time(_tmp_2);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfThriveCategory);
                _item.setThrive_category(__converters.toThriveCategory(_tmp_3));
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfResourceUri);
                _item.setResource_uri(_tmp_4);
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfActive);
                _item.setActive(_tmp_5);
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfDescription);
                _item.setDescription(_tmp_6);
                final String _tmp_7;
                _tmp_7 = _cursor.getString(_cursorIndexOfPreheatTemp);
                _item.setPreheat_temp(_tmp_7);
                final String _tmp_8;
                _tmp_8 = _cursor.getString(_cursorIndexOfPeriodOfTime);
                _item.setPeriod_of_time(_tmp_8);
                final String _tmp_9;
                _tmp_9 = _cursor.getString(_cursorIndexOfPoints);
                _item.setPoints(_tmp_9);
                final String _tmp_10;
                _tmp_10 = _cursor.getString(_cursorIndexOfCookTime);
                _item.setCook_time(_tmp_10);
                final String _tmp_11;
                _tmp_11 = _cursor.getString(_cursorIndexOfDirections);
                _item.setDirections(__converters.toDirections(_tmp_11));
                final String _tmp_12;
                _tmp_12 = _cursor.getString(_cursorIndexOfServingSize);
                _item.setServing_size(_tmp_12);
                final String _tmp_13;
                _tmp_13 = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmp_13);
                final String _tmp_14;
                _tmp_14 = _cursor.getString(_cursorIndexOfIngredients);
                _item.setIngredients(__converters.toIngredients(_tmp_14));
                final String _tmp_15;
                _tmp_15 = _cursor.getString(_cursorIndexOfServingNotes);
                _item.setServing_notes(_tmp_15);
                final int _tmp_16;
                // The id is read as an int, matching the numeric id bound on insert and update.
                _tmp_16 = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmp_16);
                final String _tmp_17;
                _tmp_17 = _cursor.getString(_cursorIndexOfModifiedAt);
                _item.setModified_at(_tmp_17);
                final String _tmp_18;
                _tmp_18 = _cursor.getString(_cursorIndexOfPhases);
                // Phases are rebuilt from the column's stored string, not from the recipe_phases
                // rows used in the join.
                _item.setPhases(__converters.toPhaseRecipe(_tmp_18));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Like getAllRecipeCategories, but additionally keeps only recipes linked in
    // recipe_sub_catrgory to a row whose slug matches rSlug.
    @Override
    public List<RecipeSubCategories> getAllRecipeSlugCategories(String rSlug, int userLevel) {
        // COLLATE NOCASE makes the slug comparison ignore letter case, so "Soups" matches a stored
        // "soups". Both joins multiply rows per recipe; GROUP BY rc.id returns each recipe once.
        final String _sql = "Select rc.* from recipe_sub_categories rc left join recipe_sub_catrgory rsc on rc.id=rsc.recipe_id  left join  recipe_phases rp on rc.id=rp.recipe_id where rsc.slug=? COLLATE NOCASE and rp.number<=? group by rc.id order by name Asc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null slug binds SQL NULL, and slug = NULL is never true, so the result is then an
        // empty list.
        if (rSlug == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, rSlug);
        }
        _argIndex = 2;
        // The level fills the second placeholder and filters phases exactly as in
        // getAllRecipeCategories.
        _statement.bindLong(_argIndex, userLevel);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
            final int _cursorIndexOfFoodCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "food_category");
            final int _cursorIndexOfPrepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "prep_time");
            final int _cursorIndexOfThriveCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "thrive_category");
            final int _cursorIndexOfResourceUri = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_uri");
            final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfPreheatTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "preheat_temp");
            final int _cursorIndexOfPeriodOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "period_of_time");
            final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
            final int _cursorIndexOfCookTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cook_time");
            final int _cursorIndexOfDirections = CursorUtil.getColumnIndexOrThrow(_cursor, "directions");
            final int _cursorIndexOfServingSize = CursorUtil.getColumnIndexOrThrow(_cursor, "serving_size");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIngredients = CursorUtil.getColumnIndexOrThrow(_cursor, "ingredients");
            final int _cursorIndexOfServingNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "serving_notes");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
            // Column lookup and row mapping below are identical to getAllRecipeCategories, so
            // changes to either must be kept in step.
            final int _cursorIndexOfPhases = CursorUtil.getColumnIndexOrThrow(_cursor, "phases");
            final List<RecipeSubCategories> _result = new ArrayList<RecipeSubCategories>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final RecipeSubCategories _item;
                _item = new RecipeSubCategories();
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfImage);
                _item.setImage(_tmp);
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfFoodCategory);
                _item.setFood_category(__converters.toFoodCategory(_tmp_1));
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfPrepTime);
                _item.setPrep_time(_tmp_2);
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfThriveCategory);
                _item.setThrive_category(__converters.toThriveCategory(_tmp_3));
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfResourceUri);
                _item.setResource_uri(_tmp_4);
                final String _tmp_5;
                _tmp_5 = _cursor.getString(_cursorIndexOfActive);
                _item.setActive(_tmp_5);
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfDescription);
                _item.setDescription(_tmp_6);
                final String _tmp_7;
                _tmp_7 = _cursor.getString(_cursorIndexOfPreheatTemp);
                _item.setPreheat_temp(_tmp_7);
                final String _tmp_8;
                _tmp_8 = _cursor.getString(_cursorIndexOfPeriodOfTime);
                _item.setPeriod_of_time(_tmp_8);
                final String _tmp_9;
                _tmp_9 = _cursor.getString(_cursorIndexOfPoints);
                _item.setPoints(_tmp_9);
                final String _tmp_10;
                _tmp_10 = _cursor.getString(_cursorIndexOfCookTime);
                _item.setCook_time(_tmp_10);
                final String _tmp_11;
                _tmp_11 = _cursor.getString(_cursorIndexOfDirections);
                _item.setDirections(__converters.toDirections(_tmp_11));
                final String _tmp_12;
                _tmp_12 = _cursor.getString(_cursorIndexOfServingSize);
                _item.setServing_size(_tmp_12);
                final String _tmp_13;
                _tmp_13 = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmp_13);
                final String _tmp_14;
                _tmp_14 = _cursor.getString(_cursorIndexOfIngredients);
                _item.setIngredients(__converters.toIngredients(_tmp_14));
                final String _tmp_15;
                _tmp_15 = _cursor.getString(_cursorIndexOfServingNotes);
                _item.setServing_notes(_tmp_15);
                final int _tmp_16;
                _tmp_16 = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmp_16);
                final String _tmp_17;
                _tmp_17 = _cursor.getString(_cursorIndexOfModifiedAt);
                _item.setModified_at(_tmp_17);
                final String _tmp_18;
                _tmp_18 = _cursor.getString(_cursorIndexOfPhases);
                _item.setPhases(__converters.toPhaseRecipe(_tmp_18));
                _result.add(_item);
            }
            // Rows come back ordered by name ascending; an unmatched slug gives an empty list.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Counts rows in recipe_sub_catrgory, reporting 0 if the cursor has no row.
    @Override
    public int getRecipeSubCategoryCount() {
        final String _sql = "Select Count(*) from recipe_sub_catrgory";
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

    // Counts rows in recipe_phases, with the same acquire, query, close and release order as the
    // other counts.
    @Override
    public int getRecipePhasesCount(){
        String sql= "Select Count(*) from recipe_phases";
        final RoomSQLiteQuery statement=RoomSQLiteQuery.acquire(sql,0);
        __db.assertNotSuspendingTransaction();
        final Cursor cursor=DBUtil.query(__db,statement,false,null);
        try{
            final int result;
            if(cursor.moveToFirst()){
                result= cursor.getInt(0);
            }
            else {
                result=0;
            }
            return result;
        }
        finally {
            // Closing before release keeps the pooled query from being reused while its cursor is
            // still open.
            cursor.close();
            statement.release();
        }
    }
}
