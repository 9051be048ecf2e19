/*
 * Reports whether the device's Android API level is Marshmallow (23) or newer.
 */
package com.garvenia.shibboleth.utils;

import android.os.Build;

public class CheckVersions {
    public static boolean isMarshmallow(){
        return Build.VERSION.SDK_INT>=Build.VERSION_CODES.M;
    }
}
