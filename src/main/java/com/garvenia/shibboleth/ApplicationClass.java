/*
 * Application subclass whose base-context hook only hands the context to the parent.
 */
package com.garvenia.shibboleth;

import android.app.Application;
import android.content.Context;

public class ApplicationClass extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
