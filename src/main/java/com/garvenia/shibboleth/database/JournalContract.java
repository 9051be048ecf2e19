/*
 * Holds the names and SQL schema for the app's local journal database: the provider authority, the
 * journal content URI, and the table and column names of five tables. Their CREATE TABLE
 * statements are built by joining shared type fragments. The nested BaseColumns classes supply
 * each table's name, columns and the inherited _id key. The SQL strings and the journal MIME types
 * are package-private, so only code in this database package can use them.
 */
package com.garvenia.shibboleth.database;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.BaseColumns;

public class JournalContract {

    /**
     * Also used by JournalContentProvider's UriMatcher, so changing it changes both the content
     * URI and which URIs the provider accepts.
     */
    public static final String AUTHORITY = "com.android.shibbolethjournal";

    public static final Uri JOURNAL_CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + JournalContract.JournalContractUserData.TABLE_NAME_JOURNAL);

    /**
     * These fragments carry their own spaces, so joining them keeps SQL tokens apart without any
     * extra padding.
     */
    private static final String CREATE_TABLE = "CREATE TABLE ";
    private static final String INTEGER_PRIMARY_KEY_AUTOINCREMENT = " INTEGER PRIMARY KEY AUTOINCREMENT ";
    private static final String TEXT_TYPE = " TEXT ";
    /**
     * Adds only an INTEGER column type, which SQLite gives INTEGER affinity.
     */
    private static final String TEXT_TYPE_INT = " INTEGER";
    /**
     * A complete column type, not just a default clause: it makes a column INTEGER that starts at
     * 0 when an insert leaves it out.
     */
    private static final String DEFAULT = " INTEGER DEFAULT 0 ";
    private static final String COMMA_SEP = ",";


    /**
     * Builds "CREATE TABLE journal_user_data ( _id INTEGER PRIMARY KEY AUTOINCREMENT ,name TEXT
     * ,entry TEXT ,..." through is_sync. is_image and is_sync default to 0, while
     * water_glass_count and motivation_level are stored as TEXT. The declared type "datetime" gets
     * NUMERIC affinity in SQLite.
     */
    static final String SQL_CREATE_JOURNAL_USER_TABLE =
            CREATE_TABLE + JournalContractUserData.TABLE_NAME_JOURNAL + " ( " +
                    JournalContractUserData._ID + INTEGER_PRIMARY_KEY_AUTOINCREMENT + COMMA_SEP +
                    JournalContractUserData.COLUMN_NAME_NAME + TEXT_TYPE + COMMA_SEP +
                    JournalContractUserData.COLUMN_NAME_ENTRY + TEXT_TYPE + COMMA_SEP +
                    JournalContractUserData.COLUMN_NAME_FOOD_NAME + TEXT_TYPE + COMMA_SEP +
                    JournalContractUserData.COLUMN_NAME_KIND_DAY + TEXT_TYPE + COMMA_SEP +
                    JournalContractUserData.COLUMN_NAME_CATEGORY + TEXT_TYPE + COMMA_SEP +
                    JournalContractUserData.COLUMN_NAME_DESCRIPTION + TEXT_TYPE + COMMA_SEP +
                    JournalContractUserData.COLUMN_NAME_DATE + " datetime " + COMMA_SEP +
                    JournalContractUserData.COLUMN_NAME_TIME + TEXT_TYPE + COMMA_SEP +
                    JournalContractUserData.COLUMN_NAME_TYPE + TEXT_TYPE + COMMA_SEP +
                    JournalContractUserData.COLUMN_NAME_IS_IMAGE + DEFAULT + COMMA_SEP +
                    JournalContractUserData.COLUMN_NAME_IMAGE_PATH + TEXT_TYPE + COMMA_SEP +
                    JournalContractUserData.COLUMN_NAME_WATER_GLASS_COUNT + TEXT_TYPE + COMMA_SEP +
                    JournalContractUserData.COLUMN_NAME_MOTIVATION_LEVEL + TEXT_TYPE + COMMA_SEP +
                    JournalContractUserData.COLUMN_NAME_IS_SYNC_SERVER + DEFAULT + " )";

    /**
     * Both columns use TEXT_TYPE_INT, so they get INTEGER affinity. Text that looks like an
     * integer is stored as a number; other text stays text.
     */
    static final String SQL_CREATE_JOURNAL_FOOD_CAT =
            CREATE_TABLE + JournalContractFoodCat.TABLE_NAME_FOOD_CAT + " ( " +
                    JournalContractFoodCat._ID + INTEGER_PRIMARY_KEY_AUTOINCREMENT + COMMA_SEP +
                    JournalContractFoodCat.COLUMN_NAME_FOOD_NAME + TEXT_TYPE_INT + COMMA_SEP +
                    JournalContractFoodCat.COLUMN_NAME_RESOURCE_URI + TEXT_TYPE_INT +" )";

    /**
     * Water count, motivation count and the journal_note column all get INTEGER affinity, and
     * create_date is declared datetime.
     */
    static final String SQL_CREATE_JOURNAL_WATER_MOTIVATION_COUNT =
            CREATE_TABLE + JournalContractAddWaterAndMotivation.TABLE_NAME_ADD_W_M + " ( " +
                    JournalContractAddWaterAndMotivation._ID + INTEGER_PRIMARY_KEY_AUTOINCREMENT + COMMA_SEP +
                    JournalContractAddWaterAndMotivation.COLUMN_NAME_WATER_COUNT + TEXT_TYPE_INT + COMMA_SEP +
                    JournalContractAddWaterAndMotivation.COLUMN_NAME_MOTIVATION_COUNT + TEXT_TYPE_INT +COMMA_SEP +
                    JournalContractAddWaterAndMotivation.COLUMN_TEXT + TEXT_TYPE_INT + COMMA_SEP +
                    JournalContractAddWaterAndMotivation.COLUMN_NAME_DATE + " datetime )";

    /**
     * Single-column tables holding dates; sync_local_date below has exactly the same shape.
     */
    static final String SQL_CREATE_JOURNAL_SAVED_DATE =
            CREATE_TABLE + JournalContractDate.TABLE_NAME_DATE + " ( " +
                    JournalContractDate._ID + INTEGER_PRIMARY_KEY_AUTOINCREMENT + COMMA_SEP +
                    JournalContractDate.COLUMN_NAME_DATE + " datetime )";

    static final String SQL_CREATE_JOURNAL_SYNC_LOCAL_DATE =
            CREATE_TABLE + JournalContractSyncLocalDate.TABLE_NAME_DATE + " ( " +
                    JournalContractSyncLocalDate._ID + INTEGER_PRIMARY_KEY_AUTOINCREMENT + COMMA_SEP +
                    JournalContractSyncLocalDate.COLUMN_NAME_DATE + " datetime )";

    /**
     * Its _ID comes from BaseColumns as "_id", the column the provider matches for row URIs.
     */
    public static abstract class JournalContractUserData implements BaseColumns {
        public static final String TABLE_NAME_JOURNAL = "journal_user_data";
        public static final String COLUMN_NAME_NAME = "name";
        public static final String COLUMN_NAME_ENTRY = "entry";
        public static final String COLUMN_NAME_FOOD_NAME = "food_name";
        public static final String COLUMN_NAME_KIND_DAY = "kind_day";
        public static final String COLUMN_NAME_CATEGORY = "category";
        public static final String COLUMN_NAME_DESCRIPTION = "description";
        public static final String COLUMN_NAME_DATE = "create_date";
        public static final String COLUMN_NAME_TIME = "create_time";
        public static final String COLUMN_NAME_TYPE = "food_type";
        public static final String COLUMN_NAME_IS_IMAGE = "is_image";
        public static final String COLUMN_NAME_IMAGE_PATH = "image_path";
        public static final String COLUMN_NAME_WATER_GLASS_COUNT = "water_glass_count";
        public static final String COLUMN_NAME_MOTIVATION_LEVEL = "motivation_level";
        public static final String COLUMN_NAME_IS_SYNC_SERVER = "is_sync";

        /**
         * Resolves to vnd.android.cursor.dir/vnd.shibbolethjournal.journal_user_data, which
         * getType returns for the table URI.
         */
        static final String JOURNAL_CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE
                + "/vnd.shibbolethjournal" + "."+ TABLE_NAME_JOURNAL;

        /**
         * Resolves to vnd.android.cursor.item/vnd.shibbolethjournal.journal, which getType returns
         * for row URIs.
         */
        static final String JOURNAL_CONTENT_TYPE_ID = ContentResolver.CURSOR_ITEM_BASE_TYPE
                + "/vnd.shibbolethjournal" + ".journal";
    }

    /**
     * Column names for the food_cat table built by SQL_CREATE_JOURNAL_FOOD_CAT.
     */
    public static abstract class JournalContractFoodCat implements BaseColumns {
       public static final String TABLE_NAME_FOOD_CAT = "food_cat";
        public static final String COLUMN_NAME_FOOD_NAME = "name";
        public static final String COLUMN_NAME_RESOURCE_URI = "resource_uri";
    }

    /**
     * journal_note is kept under the constant COLUMN_TEXT, although the schema gives it INTEGER
     * affinity.
     */
    public static abstract class JournalContractAddWaterAndMotivation implements BaseColumns {
        public static final String TABLE_NAME_ADD_W_M = "add_water_motivation";
        public static final String COLUMN_NAME_WATER_COUNT = "water_count";
        public static final String COLUMN_NAME_MOTIVATION_COUNT = "motivation_count";
        public static final String COLUMN_NAME_DATE = "create_date";
        public static final String COLUMN_TEXT = "journal_note";
    }

    /**
     * Four of the tables share the column name create_date, so each table's own constant must be
     * used when building queries.
     */
    public static abstract class JournalContractDate implements BaseColumns {
        public static final String TABLE_NAME_DATE = "entry_date";
        public static final String COLUMN_NAME_DATE = "create_date";
    }

    /**
     * Same layout as entry_date, but under its own table name.
     */
    public static abstract class JournalContractSyncLocalDate implements BaseColumns {
        public static final String TABLE_NAME_DATE = "sync_local_date";
        public static final String COLUMN_NAME_DATE = "create_date";
    }

}
