/*
 * Wraps the app's default SharedPreferences so that values can be saved and read by key, with the
 * storage type chosen at run time. Values of other types are serialised to JSON with Gson. Each
 * instance keeps the Context and preference handle from its constructor, and every write commits
 * synchronously. The static hideKeyboard helper shares no state with the rest.
 */
package com.garvenia.shibboleth.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;

public class Session {
    private SharedPreferences mPreferences;
    private Context mContext;

    public Session(Context context) {
        mContext = context;
        mPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    // Objects of unsupported types are stored as JSON
    public void setPrefrences(String key, Object value) {
        // The checks run String, Boolean, Long, then Integer; a Float or Double falls through to
        // Gson, so 1.5f is stored as the string "1.5", and a null value is stored as the text
        // null.
        if (value instanceof String)
            mPreferences.edit().putString(key, (String) value).commit();
        else if (value instanceof Boolean)
            mPreferences.edit().putBoolean(key, (Boolean) value).commit();
        else if (value instanceof Long)
            mPreferences.edit().putLong(key, (Long) value).commit();
        else if (value instanceof Integer)
            mPreferences.edit().putInt(key, (Integer) value).commit();
        else {
            Gson gson = new Gson();
            String json = gson.toJson(value);
            mPreferences.edit().putString(key, json).commit();
        }

    }

    public Object getPrefrences(String key, Object defaultValue) {
        // The read type follows defaultValue, not what was saved, so reading an int key with a
        // String default throws ClassCastException. A null or other default reads the raw string,
        // which is empty if the key is absent.
        if (defaultValue instanceof String)
            return mPreferences.getString(key, (String) defaultValue);
        else if (defaultValue instanceof Boolean)
            return mPreferences.getBoolean(key, (Boolean) defaultValue);
        else if (defaultValue instanceof Long)
            return mPreferences.getLong(key, (Long) defaultValue);
        else if (defaultValue instanceof Integer)
            return mPreferences.getInt(key, (Integer) defaultValue);
        else
            return mPreferences.getString(key, "");
    }

    public void setPrefrencesModel(String key, Object value) {

        Gson gson = new Gson();
        String json = gson.toJson(value);
        mPreferences.edit().putString(key, json).commit();

    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //check if no view has focus:
        View currentFocusedView = activity.getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (currentFocusedView == null) {
            return;
        }
        inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
    }

    /**
     * Returns the JSON text saved by setPrefrencesModel, or an empty string; the caller must parse
     * it back with Gson.
     */
    public String getPrefrencesModel(String key) {
        return mPreferences.getString(key, "");
    }

    public void clearPrefrences() {
        // Clears only the default preferences file; data saved through MyPref lives in a separate
        // file and survives.
        mPreferences.edit().clear().commit();
    }
}
