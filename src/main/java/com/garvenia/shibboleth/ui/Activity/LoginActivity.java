/*
 * Decides at launch whether the user has to sign in. If MyPref holds the login flag, it goes
 * straight to WelcomeActivity; otherwise it shows the form. A tap checks that both fields are
 * filled and sends an HTTP Basic header to getapikey. A 200 answer with at least one profile
 * object stores the user name, API key, phase, membership and mode in MyPref and sets the flag, so
 * the next launch skips the form. The button stays disabled while the request is in flight.
 */
package com.garvenia.shibboleth.ui.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garvenia.shibboleth.R;
import com.garvenia.shibboleth.core.ApiClient;
import com.garvenia.shibboleth.core.RetrofitInterface;
import com.garvenia.shibboleth.model.ProfileModel;
import com.garvenia.shibboleth.model.ProfileObject;
import com.garvenia.shibboleth.utils.MyPref;

import okhttp3.Credentials;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher. A signed-in user goes straight on to the home screen; anyone else signs in with
 * user name and password, which getapikey/ trades for the user's API key and profile.
 */
public class LoginActivity extends AppCompatActivity {

    EditText et_username, et_password;
    Button btn_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView, so a signed-in user never sees the form. The return stops
        // the rest of onCreate from looking up views that were never inflated.
        if (MyPref.getLogin(this)) {
            openHome();
            return;
        }
        setContentView(R.layout.activity_login);
        et_username = (EditText) findViewById(R.id.et_username);
        et_password = (EditText) findViewById(R.id.et_password);
        btn_login = (Button) findViewById(R.id.btn_login);
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user name is trimmed but the password is not, so spaces typed into the
                // password are sent as part of it.
                String username = et_username.getText().toString().trim();
                String password = et_password.getText().toString();
                if (username.isEmpty() || password.isEmpty()) {
                    Toast.makeText(LoginActivity.this, "Please enter user name and password", Toast.LENGTH_SHORT).show();
                } else {
                    signIn(username, password);
                }
            }
        });
    }

    private void signIn(final String username, String password) {
        // Disabled to stop repeated taps from starting parallel sign-ins. Both callbacks enable it
        // again whatever the outcome.
        btn_login.setEnabled(false);
        // Credentials.basic builds the header value "Basic " plus the Base64 of "name:password".
        // Retrofit on Android runs the callback on the main thread, so it may touch views and show
        // toasts.
        ApiClient.getClient().create(RetrofitInterface.class)
                .getapikey(Credentials.basic(username, password))
                .enqueue(new Callback<ProfileModel>() {
                    @Override
                    public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                        btn_login.setEnabled(true);
                        // A status other than 200, a missing body and an empty object list all
                        // lead to the same invalid-credentials toast. When several objects come
                        // back, only the first is used.
                        if (response.code() == 200 && response.body() != null
                                && response.body().getObjects() != null && response.body().getObjects().size() > 0) {
                            ProfileObject profile = response.body().getObjects().get(0);
                            MyPref.saveUserName(LoginActivity.this, username);
                            MyPref.saveApiKey(LoginActivity.this, profile.getApi_key());
                            MyPref.savePhase(LoginActivity.this, profile.getCurrent_phase());
                            // A null membership or mode is saved as an empty string rather than
                            // passed on as null.
                            MyPref.saveMemberShip(LoginActivity.this, profile.getMembership() != null ? profile.getMembership() : "");
                            MyPref.saveShibbolethmode(LoginActivity.this, profile.getShibboleth_mode() != null ? profile.getShibboleth_mode() : "");
                            MyPref.saveloginfirsttime(LoginActivity.this, "true");
                            // This is the flag onCreate reads on the next launch to skip the form.
                            MyPref.saveLogin(LoginActivity.this, true);
                            openHome();
                        } else {
                            Toast.makeText(LoginActivity.this, "Invalid user name or password", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ProfileModel> call, Throwable t) {
                        // Network and conversion failures arrive here instead of in onResponse, so
                        // they get a different message from a refused login.
                        btn_login.setEnabled(true);
                        Toast.makeText(LoginActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * finish() takes the login screen off the back stack, so Back from the welcome screen does not
     * return to it.
     */
    private void openHome() {
        startActivity(new Intent(this, WelcomeActivity.class));
        finish();
    }
}
