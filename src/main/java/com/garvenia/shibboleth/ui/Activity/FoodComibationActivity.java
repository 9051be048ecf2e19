/*
 * Inflates the food combination layout and closes the screen when the back view is tapped, so the
 * previous screen comes back into view.
 */
package com.garvenia.shibboleth.ui.Activity;

import android.os.Bundle;
import android.view.View;

import com.garvenia.shibboleth.R;

/**
 * The food combination screen of the More menu.
 */
public class FoodComibationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_combination);
        // finish() only removes this screen from the back stack and hands no result back to the
        // caller.
        findViewById(R.id.layBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
