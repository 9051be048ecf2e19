/*
 * Serves as a base for video list screens. onCreate sets up the RecyclerView and the back control
 * and then calls load with a Retrofit service. A subclass overrides load to pick another endpoint,
 * as FastTrackDetailActivity does. path appends the stored user name and API key as query
 * parameters. show enqueues any call whose body extends DailySparkVideoFinalResponse and, on
 * success, binds its objects to DailySparkVideoAdapter. Tapping a video passes its embed code to
 * WebViewActivity.
 */
package com.garvenia.shibboleth.ui.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenia.shibboleth.LatestActivity.WebViewActivity;
import com.garvenia.shibboleth.R;
import com.garvenia.shibboleth.adapter.DailySparkVideoAdapter;
import com.garvenia.shibboleth.core.ApiClient;
import com.garvenia.shibboleth.core.RetrofitInterface;
import com.garvenia.shibboleth.model.DailySparkVideoData;
import com.garvenia.shibboleth.model.DailySparkVideoFinalResponse;
import com.garvenia.shibboleth.utils.MyPref;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The Fast Track group's videos; a tapped video opens in the in-app web page.
 */
public class FastTrackGroupActivity extends BaseActivity {

    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_track);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.layBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // load runs last, so recyclerView is already set when the callback assigns the adapter;
        // any subclass override also runs from here, during onCreate.
        load(ApiClient.getClient().create(RetrofitInterface.class));
    }

    protected void load(RetrofitInterface api) {
        // The default list for this screen: path turns dailyspark/ into dailyspark/ followed by
        // the format, username and api_key parameters.
        show(api.getDailySparkData(path("dailyspark/")));
    }

    /**
     * The relative address of a list, with the signed-in user's credentials.
     */
    protected String path(String list) {
        return list + "?format=json&username=" + MyPref.getUserName(this) + "&api_key=" + MyPref.getApiKey(this);
    }

    /**
     * The bound on T lets one callback read getObjects from any response type that extends
     * DailySparkVideoFinalResponse.
     */
    protected <T extends DailySparkVideoFinalResponse> void show(Call<T> call) {
        // enqueue runs the request off the main thread, and on Android Retrofit delivers
        // onResponse and onFailure on the main thread, so views can be updated there.
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Only status 200 with a body and a non-null object list counts as success. Any
                // other code, such as 201 or 401, shows the same toast as a network failure.
                if (response.code() == 200 && response.body() != null && response.body().getObjects() != null) {
                    recyclerView.setAdapter(new DailySparkVideoAdapter(FastTrackGroupActivity.this, response.body().getObjects(),
                            new DailySparkVideoAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(DailySparkVideoData item) {
                                    Intent intent = new Intent(FastTrackGroupActivity.this, WebViewActivity.class);
                                    // The embed code travels under the extra key linkfrommayday,
                                    // which WebViewActivity has to read under that exact name.
                                    intent.putExtra("linkfrommayday", item.getEmbedCode());
                                    startActivity(intent);
                                }
                            }));
                } else {
                    Toast.makeText(FastTrackGroupActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                Toast.makeText(FastTrackGroupActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
