/*
 * Lists a fixed set of GrocerySubItem entries through GrocerySubAdapter. Any row opens
 * GroceryDetailActivity, which shows the same hard-coded content whatever was tapped. The home
 * button returns to WelcomeActivity.
 */
package com.garvenia.shibboleth.survivalApp.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.garvenia.shibboleth.R;
import com.garvenia.shibboleth.survivalApp.Adapter.GrocerySubAdapter;
import com.garvenia.shibboleth.survivalApp.Model.GrocerySubItem;
import com.garvenia.shibboleth.ui.Activity.WelcomeActivity;

import java.util.ArrayList;

public class GrocerySubActivity extends AppCompatActivity{
    LinearLayout homeLinearLayout;
    private ArrayList<GrocerySubItem> productList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_grocery);
        productList = new ArrayList<>();
        ListView listView = (ListView)findViewById(R.id.listview);
        homeLinearLayout = (LinearLayout)findViewById(R.id.layHome);
        GrocerySubAdapter adapter = new GrocerySubAdapter(this, productList);
        listView.setAdapter(adapter);
        // The list is filled after the adapter is attached, so notifyDataSetChanged is needed
        // afterwards to refresh the rows.
        populateList();
        adapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long ids) {
                // No extras are attached, so the tapped position has no effect on the detail
                // screen.
                Intent intent;
                intent = new Intent(GrocerySubActivity.this, GroceryDetailActivity.class);
                startActivity(intent);
            }
        });


        homeLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without flags, then finish closes only this screen.
                Intent intent = new Intent(GrocerySubActivity.this,WelcomeActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * Each item takes a name and two numeric strings. Every entry here uses the same pair, "2" and
     * "0".
     */
    private void populateList()
    {
        productList.add(new GrocerySubItem("Contadina Roma Style", "2","0"));
        productList.add(new GrocerySubItem("Chicken Breast", "2","0"));
        productList.add(new GrocerySubItem("Chicken Thing", "2","0"));
        productList.add(new GrocerySubItem("Fish", "2","0"));
        productList.add(new GrocerySubItem("Flounder", "2","0"));
        productList.add(new GrocerySubItem("Hillshire Farms Honey", "2","0"));
        productList.add(new GrocerySubItem("Pork Tenderlion", "2","0"));
    }
}
