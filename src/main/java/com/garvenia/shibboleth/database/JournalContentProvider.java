/*
 * Serves the journal_user_data SQLite table through a ContentProvider, with a URI naming either
 * the whole table or one row by numeric id. Each operation opens the database through SqLiteHelper
 * and stores it in the db field before matching the URI. Row URIs replace any caller selection
 * with an _ID match on the last path segment. Inserts notify observers of the URI. Table queries
 * register for those notifications, but update and delete send none.
 */
package com.garvenia.shibboleth.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class JournalContentProvider extends ContentProvider {

    /**
     * Codes returned by uriMatcher; the switch statements below branch on them.
     */
    private static final int JOURNAL_TABLE = 0;
    private static final int JOURNAL_TABLE_ROW = 1;

    private static final UriMatcher uriMatcher;
    static {
        // Unregistered URIs match NO_MATCH, which every method treats as "do nothing" (null or 0).
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(JournalContract.AUTHORITY, JournalContract.JournalContractUserData.TABLE_NAME_JOURNAL, JOURNAL_TABLE);
        // "#" matches only a numeric segment, so .../journal_user_data/5 maps to a row but
        // .../journal_user_data/abc maps to no match.
        uriMatcher.addURI(JournalContract.AUTHORITY, JournalContract.JournalContractUserData.TABLE_NAME_JOURNAL + "/#", JOURNAL_TABLE_ROW);

    }

    private SqLiteHelper databaseHelper;
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // Only builds the helper; the database is opened on first use inside each operation.
        databaseHelper = new SqLiteHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {

        db = databaseHelper.getReadableDatabase();
        Cursor cursor = null;
        switch (uriMatcher.match(uri)) {

            case JOURNAL_TABLE_ROW:
                String _id = uri.getLastPathSegment();
                // The caller's selection and selectionArgs are discarded for row URIs.
                selection = JournalContract.JournalContractUserData._ID + " = ?";
                selectionArgs = new String[]{_id};
                cursor = db.query(JournalContract.JournalContractUserData.TABLE_NAME_JOURNAL, projection,
                        selection, selectionArgs, null, null, sortOrder);
                break;
            case JOURNAL_TABLE:
                cursor = db.query(JournalContract.JournalContractUserData.TABLE_NAME_JOURNAL, projection,
                        selection, selectionArgs, null, null, sortOrder);
                // Only table queries watch the URI, so they see later inserts. Row cursors get no
                // change notifications.
                cursor.setNotificationUri(getContext().getContentResolver(), uri);
                break;

            default:
                return null;
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        switch (uriMatcher.match(uri)) {
            case JOURNAL_TABLE:
                return JournalContract.JournalContractUserData.JOURNAL_CONTENT_TYPE;
            case JOURNAL_TABLE_ROW:
                return JournalContract.JournalContractUserData.JOURNAL_CONTENT_TYPE_ID;
            default:
                return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long row_id;
        db = databaseHelper.getWritableDatabase();
        switch (uriMatcher.match(uri)) {
            case JOURNAL_TABLE:
                // Only the table URI accepts inserts. Inserting at a row URI falls to the default
                // case and returns null.
                row_id = db.insert(JournalContract.JournalContractUserData.TABLE_NAME_JOURNAL, null, values);
                break;
            default:
                return null;
        }
        // SQLiteDatabase.insert reports failure as -1, which becomes a null URI and skips the
        // change notification.
        if (row_id == -1) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, row_id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        db = databaseHelper.getWritableDatabase();
        switch (uriMatcher.match(uri)) {
            case JOURNAL_TABLE_ROW:
                // Returns the number of deleted rows, either 0 or 1 here, since _id is the primary
                // key.
                return db.delete(JournalContract.JournalContractUserData.TABLE_NAME_JOURNAL,
                        JournalContract.JournalContractUserData._ID + " = ?", new String[]{uri.getLastPathSegment()});
            case JOURNAL_TABLE:
                // Passes the selection through unchanged; a null selection makes SQLiteDatabase
                // delete every row in the table.
                return db.delete(JournalContract.JournalContractUserData.TABLE_NAME_JOURNAL, selection, selectionArgs);
            default:
                return 0;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        db = databaseHelper.getWritableDatabase();
        switch (uriMatcher.match(uri)) {
            case JOURNAL_TABLE_ROW:
                // Like delete, a row URI ignores the caller's selection and targets a single _id.
                // The return value is the number of rows changed.
                return db.update(JournalContract.JournalContractUserData.TABLE_NAME_JOURNAL, values,
                        JournalContract.JournalContractUserData._ID + " = ?", new String[]{uri.getLastPathSegment()});
            case JOURNAL_TABLE:
                // A null selection updates every row in the table.
                return db.update(JournalContract.JournalContractUserData.TABLE_NAME_JOURNAL, values, selection, selectionArgs);
            default:
                return 0;
        }
    }
}
