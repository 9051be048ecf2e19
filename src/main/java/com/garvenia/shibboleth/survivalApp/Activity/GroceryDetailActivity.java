/*
 * Shows a fixed, fully underlined title and a home button that opens WelcomeActivity and closes
 * this screen.
 */
package com.garvenia.shibboleth.survivalApp.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garvenia.shibboleth.R;
import com.garvenia.shibboleth.ui.Activity.WelcomeActivity;

public class GroceryDetailActivity extends AppCompatActivity{
    TextView titleTextView;
    LinearLayout homeLinearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resturant_deatails);
        init();
        listener();
        // The span runs from index 0 to the full length. Every character is underlined, including
        // the line break and the leading spaces of the second line.
        SpannableString spr = new SpannableString("Good Food Made Simple Breakfast \n" +
                "            Buriton Canadian Bacon");
        spr.setSpan(new UnderlineSpan(), 0, spr.length(), 0);


        titleTextView.setText(spr);
    }

    private void listener() {

        homeLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // WelcomeActivity is started without flags, so finish drops only this screen and
                // earlier screens stay on the back stack.
                Intent intent = new Intent(GroceryDetailActivity.this,WelcomeActivity.class);
                startActivity(intent);
                finish();

            }
        });
    }

    private void init() {

        titleTextView = (TextView)findViewById(R.id.txtTitle);
        homeLinearLayout = (LinearLayout)findViewById(R.id.layHome);
    }
}
