package com.garvenia.shibboleth.ui.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's AppCompat screens that extend it.
 */
public class BaseActivity extends AppCompatActivity {
}
