/*
 * Shows the secondary menu that the home screen's More button opens. onCreate binds a back button
 * and five tiles and wires each one. The combination tile starts another screen, two tiles load
 * fixed pages inside WebViewActivity through the "linkfrommayday" extra, and two open links in an
 * external viewer. Back only finishes this screen, which returns to the home screen below it.
 */
package com.garvenia.shibboleth.ui.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.garvenia.shibboleth.LatestActivity.WebViewActivity;
import com.garvenia.shibboleth.R;

public class WelcomeMoreActivity extends AppCompatActivity {

    Button btn_back;
    LinearLayout laycombo, layclass, layShop, layMayDay, layappTutorial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_welcome_more);

        btn_back = (Button) findViewById(R.id.btn_back);
        layclass = (LinearLayout) findViewById(R.id.layclass);
        laycombo = (LinearLayout) findViewById(R.id.laycombo);
        layMayDay = (LinearLayout) findViewById(R.id.layMayDay);
        layShop = (LinearLayout) findViewById(R.id.layShop);
        layappTutorial = (LinearLayout) findViewById(R.id.layappTutorial);


        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Just closes this screen; nothing is saved or returned to the caller.
               finish();
            }
        });

        laycombo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent appIntent = new Intent(WelcomeMoreActivity.this, FoodComibationActivity.class);
                startActivity(appIntent);
            }
        });

        layclass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://www.journalcoach.example/events/online-class/"));
                startActivity(i);
            }
        });

        layMayDay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Same extra key as the home screen's tile, but it loads a different booking page.
                Intent appIntent = new Intent(WelcomeMoreActivity.this, WebViewActivity.class);
                appIntent.putExtra("linkfrommayday", "https://www.genbook.com/bookings/slot/reservation/30208245?category=7075342812");
                startActivity(appIntent);
            }
        });

        layShop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                Intent appIntent = new Intent(WelcomeMoreActivity.this, WebViewActivity.class);
                appIntent.putExtra("linkfrommayday", "https://www.journalcoach.example/shop/");
                startActivity(appIntent);
            }
        });

        layappTutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same tutorial link that the home screen opens.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/embed/SK1azIxAtlk")));
            }
        });
    }
}
