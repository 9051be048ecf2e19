/*
 * Keeps a food and wellness journal in a local SQLite database and offers insert, update, query
 * and delete helpers over five tables. onCreate builds the schema once, when the database file is
 * first opened. Every later call goes through getWritableDatabase or getReadableDatabase, which
 * the base helper opens lazily and caches. Write methods copy model getters into ContentValues and
 * return the new row id or the count of changed rows, turning any exception into -1. Query methods
 * return live Cursors that the caller must close, except the name lookup, which closes its own.
 */
package com.garvenia.shibboleth.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.garvenia.shibboleth.model.FoodCat;
import com.garvenia.shibboleth.model.Journal;
import com.garvenia.shibboleth.model.MotivationCount;
import com.garvenia.shibboleth.model.SettingItem;
import com.garvenia.shibboleth.model.WaterAndMotivationCount;

public class SqLiteHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "ShibbolethJournal.db";
    /**
     * Raising this number makes the base helper call onUpgrade for databases already created at a
     * lower version; onCreate runs only when no database file exists yet.
     */
    private static final int DATABASE_VERSION = 1;

    public SqLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each journal entry is one row here. create_date is stored as whatever text the caller
        // passes and is matched by exact string equality in getJournalData, so writers and readers
        // must use the same date format. is_image and is_sync default to 0 when an insert omits
        // them.
        String JOURNAL_USER_DATA = "CREATE TABLE journal_user_data ( _id INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "name TEXT" +
                " ,entry TEXT" +
                " ,food_name TEXT" +
                " ,kind_day TEXT" +
                " ,category TEXT" +
                " ,description TEXT" +
                " ,create_date datetime" +
                " ,create_time TEXT" +
                " ,food_type TEXT" +
                " ,is_image INTEGER DEFAULT 0" +
                " ,image_path TEXT" +
                " ,water_glass_count TEXT" +
                " ,motivation_level TEXT" +
                " ,is_sync INTEGER DEFAULT 0 " +
                " )";
        db.execSQL(JOURNAL_USER_DATA);

        // entry_date and sync_local_date each hold only a date; the methods below only read them,
        // by exact create_date match.
        String ENTRY_DATE = "CREATE TABLE entry_date ( _id INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "create_date datetime" +
                " )";
        db.execSQL(ENTRY_DATE);

        String SYNC_LOCAL_DATE = "CREATE TABLE sync_local_date ( _id INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "create_date datetime" +
                " )";
        db.execSQL(SYNC_LOCAL_DATE);

        // Holds per-day water and motivation counters plus a note; three model types write rows
        // into this table.
        String WATER_MOTIVATION = "CREATE TABLE add_water_motivation ( _id INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "water_count INTEGER," +
                "motivation_count INTEGER," +
                "journal_note INTEGER,"+
                "create_date datetime" +
                " )";
        db.execSQL(WATER_MOTIVATION);

        // Maps a resource_uri to a display name; through SQLite type affinity, text values that do
        // not look numeric are kept as text even in these INTEGER-declared columns.
        String FOOD_CAT = "CREATE TABLE food_cat ( _id INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "name INTEGER," +
                "resource_uri INTEGER"+
                " )";
        db.execSQL(FOOD_CAT);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * _id is left out so that SQLite assigns it. Returns the new row id, or -1 if the insert fails
     * or any exception is thrown, such as the database failing to open.
     */
    public long saveJournalData(Journal journal) {
        long id = 0;
        try {
            SQLiteDatabase database = getWritableDatabase();

            ContentValues cv = new ContentValues();
            cv.put("name", journal.getName());
            cv.put("entry", journal.getEntry());
            cv.put("food_name", journal.getFoodName());
            cv.put("kind_day", journal.getKindName());
            cv.put("category", journal.getCategory());
            cv.put("description", journal.getDescription());
            cv.put("create_date", journal.getCreateDate());
            cv.put("create_time", journal.getCreateTime());
            cv.put("food_type", journal.getType());
            cv.put("is_image", journal.getIsImage());
            cv.put("image_path", journal.getImagePath());
            cv.put("water_glass_count", journal.getWaterGlassCount());
            cv.put("motivation_level", journal.getMotivationLevel());
            cv.put("is_sync", journal.getIsSync());

            // insert returns -1 rather than throwing on a constraint or write error, so both
            // failure paths give the caller the same value.
            id = database.insert("journal_user_data", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
            id = -1L;
        }
        Log.i("SQLITE", "saveJournalData: " + id);
        return id;
    }

    /**
     * Overwrites every column, including create_date and is_sync, of the row whose _id equals
     * journal.getId(). Despite the variable name, the result is a count of changed rows: 1 on
     * success, 0 if no row has that id, and -1 on exception.
     */
    public long updateJournalData(Journal journal) {
        long id = 0;
        try {
            //Open connection to write data
            SQLiteDatabase database = getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("name", journal.getName());
            cv.put("entry", journal.getEntry());
            cv.put("food_name", journal.getFoodName());
            cv.put("kind_day", journal.getKindName());
            cv.put("category", journal.getCategory());
            cv.put("description", journal.getDescription());
            cv.put("create_date", journal.getCreateDate());
            cv.put("create_time", journal.getCreateTime());
            cv.put("food_type", journal.getType());
            cv.put("is_image", journal.getIsImage());
            cv.put("image_path", journal.getImagePath());
            cv.put("water_glass_count", journal.getWaterGlassCount());
            cv.put("motivation_level", journal.getMotivationLevel());
            cv.put("is_sync", journal.getIsSync());

            // The id is bound as a string and SQLite converts it for the integer key, so id 7 is
            // passed as "7".
            id = database.update("journal_user_data", cv,
                    "_id = ?", new String[]{String.valueOf(journal.getId())});

        } catch (Exception e) {
            e.printStackTrace();
            id = -1L;
        }

        Log.i("SQLITE", "Update Data: " + id);

        Log.i("SQLITE", "Update Data user id: " + journal.getId());

        return id;
    }

    /**
     * Returns all columns of every entry whose create_date equals the given string exactly. When
     * nothing matches, the result is a Cursor with no rows, not null. The caller must close it.
     */
    public Cursor getJournalData(String createDate) {
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query("journal_user_data", null, "create_date = ?",
                new String[]{createDate}, null, null, null);
        return cursor;
    }

    /**
     * Projects only create_date, so the cursor serves as an existence check: getCount() > 0 means
     * that date was recorded.
     */
    public Cursor getEntryDate(String date) {
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query("entry_date", new String[]{"create_date"}, "create_date = ?",
                new String[]{date}, null, null, null);
        return cursor;
    }

    /**
     * Same existence check as getEntryDate, run against sync_local_date.
     */
    public Cursor getLocalSyncDate(String date) {
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query("sync_local_date", new String[]{"create_date"},
                "create_date = ?", new String[]{date}, null, null, null);
        return cursor;
    }

    /**
     * Inserts one counter row, with getDesc stored in journal_note; returns the new row id or -1.
     */
    public long saveWaterMotivationData(MotivationCount motivationCount) {
        long id = 0;
        try {
            SQLiteDatabase database = getWritableDatabase();

            ContentValues cv = new ContentValues();
            cv.put("water_count", motivationCount.getWaterCount());
            cv.put("motivation_count", motivationCount.getMotivationCount());
            cv.put("journal_note", motivationCount.getDesc());
            cv.put("create_date", motivationCount.getDate());


            id = database.insert("add_water_motivation", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
            id = -1L;
        }
        Log.i("SQLITE", "saveJournalData: " + id);
        return id;
    }

    /**
     * Same insert as the MotivationCount overload; Java chooses between the two by the argument's
     * static type.
     */
    public long saveWaterMotivationData(WaterAndMotivationCount motivationCount) {
        long id = 0;
        try {
            SQLiteDatabase database = getWritableDatabase();

            ContentValues cv = new ContentValues();
            cv.put("water_count", motivationCount.getWaterCount());
            cv.put("motivation_count", motivationCount.getMotivationCount());
            cv.put("journal_note", motivationCount.getDesc());
            cv.put("create_date", motivationCount.getDate());


            id = database.insert("add_water_motivation", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
            id = -1L;
        }
        Log.i("SQLITE", "saveJournalData: " + id);
        return id;
    }

    /**
     * Settings go into add_water_motivation with the same four columns, so getWaterMotivationCount
     * returns setting rows and counter rows for the same date together.
     */
    public long saveSettingData(SettingItem motivationCount) {
        long id = 0;
        try {
            SQLiteDatabase database = getWritableDatabase();

            ContentValues cv = new ContentValues();
            cv.put("water_count", motivationCount.getWaterCount());
            cv.put("motivation_count", motivationCount.getMotivationCount());
            cv.put("journal_note", motivationCount.getDesc());
            cv.put("create_date", motivationCount.getDate());


            id = database.insert("add_water_motivation", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
            id = -1L;
        }
        Log.i("SQLITE", "saveJournalData: " + id);
        return id;
    }

    /**
     * rowId is the _id of the row to overwrite. Returns rows changed, so 0 means no
     * such _id.
     */
    public long updateWaterMotivationData(MotivationCount motivationCount, int rowId) {
        // Failures map as in the inserts: -1 on exception, otherwise the count of changed rows.
        long id = 0;
        try {
            //Open connection to write data
            SQLiteDatabase database = getWritableDatabase();
            ContentValues cv = new ContentValues();

            cv.put("water_count", motivationCount.getWaterCount());
            cv.put("motivation_count", motivationCount.getMotivationCount());
            cv.put("journal_note", motivationCount.getDesc());
            cv.put("create_date", motivationCount.getDate());

            id = database.update("add_water_motivation", cv,
                    "_id = ?", new String[]{String.valueOf(rowId)});

        } catch (Exception e) {
            e.printStackTrace();
            id = -1L;
        }

        Log.i("SQLITE", "saveJournalData: " + id);

        return id;
    }

    /**
     * Same update as the MotivationCount overload, for the WaterAndMotivationCount type.
     */
    public long updateWaterMotivationData(WaterAndMotivationCount motivationCount, int rowId) {
        long id = 0;
        try {
            //Open connection to write data
            SQLiteDatabase database = getWritableDatabase();
            ContentValues cv = new ContentValues();

            cv.put("water_count", motivationCount.getWaterCount());
            cv.put("motivation_count", motivationCount.getMotivationCount());
            cv.put("journal_note", motivationCount.getDesc());
            cv.put("create_date", motivationCount.getDate());

            id = database.update("add_water_motivation", cv,
                    "_id = ?", new String[]{String.valueOf(rowId)});

        } catch (Exception e) {
            e.printStackTrace();
            id = -1L;
        }

        Log.i("SQLITE", "saveJournalData: " + id);

        return id;
    }

    /**
     * Overwrites the add_water_motivation row with that _id from a SettingItem; returns rows
     * changed, 0 for an unknown id, or -1.
     */
    public long updateSettingData(SettingItem motivationCount, int rowId) {
        long id = 0;
        try {
            //Open connection to write data
            SQLiteDatabase database = getWritableDatabase();
            ContentValues cv = new ContentValues();

            cv.put("water_count", motivationCount.getWaterCount());
            cv.put("motivation_count", motivationCount.getMotivationCount());
            cv.put("journal_note", motivationCount.getDesc());
            cv.put("create_date", motivationCount.getDate());

            id = database.update("add_water_motivation", cv,
                    "_id = ?", new String[]{String.valueOf(rowId)});

        } catch (Exception e) {
            e.printStackTrace();
            id = -1L;
        }

        Log.i("SQLITE", "saveJournalData: " + id);

        return id;
    }


    /**
     * Returns every add_water_motivation row whose date matches exactly. Several rows can match,
     * since no column is unique, so callers decide which row to read.
     */
    public Cursor getWaterMotivationCount(String date) {
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query("add_water_motivation", null, "create_date = ?",
                new String[]{date}, null, null, null);
        return cursor;
    }

    /**
     * Adds one category row; calling it twice with the same values stores two rows, since no
     * column is unique.
     */
    public long saveFoodCat(FoodCat foodCat) {
        long id = 0;
        try {
            SQLiteDatabase database = getWritableDatabase();

            ContentValues cv = new ContentValues();
            cv.put("name", foodCat.getName());
            cv.put("resource_uri", foodCat.getResource_uri());

            id = database.insert("food_cat", null, cv);
        } catch (Exception e) {
            e.printStackTrace();
            id = -1L;
        }
        Log.i("SQLITE", "saveJournalData: " + id);
        return id;
    }

    /**
     * Returns all columns of every category row; the caller must close the cursor.
     */
    public Cursor getFoodCat() {
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.query("food_cat", null, null,
                null, null, null, null);
        return cursor;
    }

    /**
     * Returns the name stored for a resource_uri, or "" when no row matches or any exception is
     * thrown. If several rows match, the first one returned is used.
     */
    public String getFoodCat(String resourceUri) {
        String name = "";
        try {
            SQLiteDatabase database = getReadableDatabase();
            Cursor cursor = database.query("food_cat", new String[]{"name"}, "resource_uri = ?",
                    new String[]{resourceUri}, null, null, null);
            // moveToFirst is false on an empty result, which leaves name as "".
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(cursor.getColumnIndex("name"));
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * A null where clause makes delete remove every row; returns how many were removed, for
     * example 0 on an empty table.
     */
    public int deleteFoodCat() {
        SQLiteDatabase database = getWritableDatabase();
        return database.delete("food_cat", null, null);
    }

}
