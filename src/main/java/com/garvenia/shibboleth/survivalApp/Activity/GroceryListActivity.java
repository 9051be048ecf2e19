/*
 * Lists a fixed set of GroceryCateModel entries through GroceryCateAdapter. Tapping any row opens
 * GrocerySubActivity, and the home button returns to WelcomeActivity. Nothing is loaded from
 * storage or the network; the rows come only from populateList.
 */
package com.garvenia.shibboleth.survivalApp.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garvenia.shibboleth.R;
import com.garvenia.shibboleth.survivalApp.Adapter.GroceryCateAdapter;
import com.garvenia.shibboleth.survivalApp.Model.GroceryCateModel;
import com.garvenia.shibboleth.ui.Activity.WelcomeActivity;

import java.util.ArrayList;

public class GroceryListActivity extends AppCompatActivity{
    LinearLayout homeLinearLayout;
    private ArrayList<GroceryCateModel> productList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grocery_item);
        productList = new ArrayList<>();
        ListView listView = (ListView)findViewById(R.id.listview);
        homeLinearLayout = (LinearLayout)findViewById(R.id.layHome);
        GroceryCateAdapter adapter = new GroceryCateAdapter(this, productList);
        listView.setAdapter(adapter);
        // populateList runs after setAdapter, so notifyDataSetChanged follows it to refresh the
        // list once the entries exist.
        populateList();
        adapter.notifyDataSetChanged();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long ids) {
                // The product and category texts are read from the tapped row's views but are not
                // put into the intent. GrocerySubActivity therefore opens the same way for every
                // row.
                TextView titleTextView = (TextView) view.findViewById(R.id.product);
                String myTitle = titleTextView.getText().toString();
                TextView subtxt = (TextView) view.findViewById(R.id.category);
                String sub = subtxt.getText().toString();
                Intent intent;
                intent = new Intent(GroceryListActivity.this,GrocerySubActivity.class);
                startActivity(intent);
            }
        });


        homeLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started without flags, so finish removes only this screen and the rest of the
                // back stack stays in place.
                Intent intent = new Intent(GroceryListActivity.this,WelcomeActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * Each entry pairs a display name with a numeric string. Entries are added in the order shown
     * here, and several share the same number.
     */
    private void populateList()
    {
        productList.add(new GroceryCateModel("Academy Sports", "1"));
        productList.add(new GroceryCateModel("Publix Ooltewah ", "1"));
        productList.add(new GroceryCateModel("UK", "1"));
        productList.add(new GroceryCateModel("Aldl", "142"));
        productList.add(new GroceryCateModel("Food City", "15"));
        productList.add(new GroceryCateModel("Sprouts", "166"));
        productList.add(new GroceryCateModel("Kennesaw Shibboleth Sto", "179"));
        productList.add(new GroceryCateModel("Dalton Shibboleth Store", "179"));
        productList.add(new GroceryCateModel("Honey Baked Ham Stores", "2"));
        productList.add(new GroceryCateModel("Advocare Distrubutor- t", "19"));

    }
}
