/*
 * Lets the user create or edit one meal-journal entry for a given day and send it to the journal
 * server. onCreate binds the views, wires the listeners and then starts loading: the food
 * categories (Retrofit) fill the six type buttons, then the day's text and status (Volley). Screen
 * state lives in fields (selected button index and its resource uri, status, date and time, image
 * flag) that saveEntryOperation reads. SaveImage writes any chosen bitmap to app-private storage
 * and builds a Journal off the UI thread. Its onPostExecute then sends a multipart create or
 * update request. Success returns to JournalHomeActivity.
 */
package com.garvenia.shibboleth.LatestActivity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.garvenia.shibboleth.R;
import com.garvenia.shibboleth.core.ApiClient;
import com.garvenia.shibboleth.core.RetrofitInterface;
import com.garvenia.shibboleth.model.FoodCat;
import com.garvenia.shibboleth.model.FoodCatResponse;
import com.garvenia.shibboleth.model.Journal;
import com.garvenia.shibboleth.utils.MyPref;
import com.squareup.picasso.Picasso;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Single screen for a new entry or for editing the Journal passed in the intent extras; the
 * "is_updated" extra picks the mode.
 */
public class NewAddDetailActivity extends Activity {

    /**
     * Root view group whose whole subtree disableEnableControls switches off while categories and
     * day data are loading.
     */
    private RelativeLayout mainlayout;

    private TextView tv_date,addphotolabel;
    private ImageView iv_addPhoto;
    private ProgressBar progressBar;

    private Button mBreakfastButton, lunchButton, dinnerButton, beverageButton, supplyButton, snackButton, btn_save;
    private EditText et_datetime, et_foodname, et_category, et_description;
    private LinearLayout btnLayout,layBack;
    /**
     * Request code for the gallery chooser; it differs from CAMERA_REQUEST so onActivityResult can
     * tell the two results apart.
     */
    private static final int SELECT_FILE = 1;


    /**
     * currentDate holds the day as yyyy-MM-dd and goes into the entry path. mTime holds the picked
     * time as hour:minute without zero padding, so 9 h 5 min becomes "9:5".
     */
    private String currentDate = "", mTime;
    /**
     * String flag: "1" means a picture is shown that SaveImage must write to disk and send, "0"
     * means no image. Gallery picks, camera results and server images from the edited entry set it
     * to "1".
     */
    String noImage = "0";
    /**
     * Number of entries already on this day, from the "size" extra; saving is refused at 7 or
     * more, and edit mode resets it to 0.
     */
    int maxSize = 0;
    /**
     * Both fields are filled in saveEntryOperation just before SaveImage runs. kindName is a copy
     * of mStatus taken at that moment.
     */
    private String description, kindName;
    /**
     * Entry being edited; set only when the "is_updated" extra is true.
     */
    private Journal mJournal;

    /**
     * Categories in server order. Indices 0 to 5 belong to breakfast, lunch, dinner, beverage,
     * supply and snack, the same order addData uses to label the buttons.
     */
    private ArrayList<FoodCat> foodCats = new ArrayList<>();
    /**
     * Status text from the day data. showJSONData sets it first, and the getStatusData response
     * may replace it later. It becomes the Journal kind name on save.
     */
    private String mStatus = "";

    /**
     * Checked together by checkPermissions; any that are not yet granted are requested in a single
     * prompt.
     */
    private String[] permissions = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static final int CAMERA_REQUEST = 108;
    private String mCurrentPhotoPath = "";
    /**
     * 0 means no food type chosen, which fails save validation. 1 to 6 name the selected button,
     * and value n uses foodCats index n-1.
     */
    private int buttonChecked = 0;
    private boolean isUpdated = false;
    /**
     * Resource uri of the chosen category; it is stored as the Journal type and sent as the "type"
     * form part.
     */
    private String buttonCheckedUri = "";
    /**
     * Ready-made date label from the caller, shown in tv_date instead of formatting currentDate
     * here.
     */
    private String currentDateToShow = "";
    ImageView imageBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before listeners are attached, and listeners before iniData, because
        // iniData touches views and starts network calls whose callbacks use them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_add_detail);

        iniViews();
        iniListeners();
        iniData();


    }

    private void iniViews() {

        mainlayout = (RelativeLayout) findViewById(R.id.mainlayout);

        tv_date = (TextView) findViewById(R.id.tv_date);
        iv_addPhoto = (ImageView) findViewById(R.id.iv_addPhoto);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        mBreakfastButton = (Button) findViewById(R.id.breakfastButton);
        lunchButton = (Button) findViewById(R.id.lunchButton);
        dinnerButton = (Button) findViewById(R.id.dinnerButton);
        beverageButton = (Button) findViewById(R.id.beverageButton);
        supplyButton = (Button) findViewById(R.id.supplyButton);
        snackButton = (Button) findViewById(R.id.snackButton);

        et_datetime = (EditText) findViewById(R.id.et_datetime);
        et_foodname = (EditText) findViewById(R.id.et_foodname);
        et_category = (EditText) findViewById(R.id.et_category);
        et_description = (EditText) findViewById(R.id.et_description);

        btnLayout = (LinearLayout) findViewById(R.id.btnLayout);
        layBack = (LinearLayout) findViewById(R.id.layBack);
        btn_save = (Button) findViewById(R.id.btn_save);

        imageBackground = (ImageView) findViewById(R.id.imageBackground);
        addphotolabel= (TextView) findViewById(R.id.addphotolabel);
    }

    /**
     * true shows the add-photo prompt and hides the preview image. false hides the prompt and
     * shows the preview, which is done whenever a picture has been loaded.
     */
    private  void showhideaddPhotolabel(boolean value){
        if(value){
            addphotolabel.setVisibility(View.VISIBLE);
            iv_addPhoto.setVisibility(View.VISIBLE);
            imageBackground.setVisibility(View.GONE);
        }else{
            addphotolabel.setVisibility(View.GONE);
            iv_addPhoto.setVisibility(View.GONE);
            imageBackground.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes this screen when back is pressed. layBack and the exit dialog reach this method
        // too.
        finish();
    }

    private void iniListeners() {

        // Tapping the preview reopens the photo picker by triggering the add-photo listener.
        // performClick runs that listener even when the add-photo view is hidden.
        imageBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_addPhoto.performClick();
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveEntryOperation();
            }
        });

        iv_addPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkPermissions asks for any missing permission and returns false. The picker
                // opens only when all three were already granted, so after granting the user must
                // tap again.
                if (checkPermissions()) {
                    clickImage();
                }
            }
        });

        // Each type button stores its index and the matching category's resource uri, then
        // restyles the row. foodCats must hold enough entries, because get throws on a short list,
        // for example when the category load failed.
        mBreakfastButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonChecked = 1;
                buttonCheckedUri = foodCats.get(0).getResource_uri();
                designBreakfastButton();
            }
        });

        lunchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonChecked = 2;
                buttonCheckedUri = foodCats.get(1).getResource_uri();
                designLunchButton();
            }
        });

        dinnerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonChecked = 3;
                buttonCheckedUri = foodCats.get(2).getResource_uri();
                designDinnerButton();
            }
        });

        beverageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonChecked = 4;
                buttonCheckedUri = foodCats.get(3).getResource_uri();
                designbeverageButton();
            }
        });

        supplyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonChecked = 5;
                buttonCheckedUri = foodCats.get(4).getResource_uri();
                designSupplyButton();
            }
        });

        snackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonChecked = 6;
                buttonCheckedUri = foodCats.get(5).getResource_uri();
                designSnackButton();
            }
        });

        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        et_datetime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    /**
     * Highlights breakfast: the chosen button gets white text on a solid blue fill, and the other
     * five get blue text on the stroke outline. The other design methods do the same for their own
     * button.
     */
    private void designBreakfastButton() {

        mBreakfastButton.setTextColor(Color.parseColor("#ffffff"));
        lunchButton.setTextColor(Color.parseColor("#0079C1"));
        dinnerButton.setTextColor(Color.parseColor("#0079C1"));
        snackButton.setTextColor(Color.parseColor("#0079C1"));
        supplyButton.setTextColor(Color.parseColor("#0079C1"));
        beverageButton.setTextColor(Color.parseColor("#0079C1"));

        mBreakfastButton.setBackgroundColor(Color.parseColor("#0079C1"));
        lunchButton.setBackgroundResource(R.drawable.blue_stroke_background);
        dinnerButton.setBackgroundResource(R.drawable.blue_stroke_background);
        snackButton.setBackgroundResource(R.drawable.blue_stroke_background);
        supplyButton.setBackgroundResource(R.drawable.blue_stroke_background);
        beverageButton.setBackgroundResource(R.drawable.blue_stroke_background);
    }

    private void designLunchButton() {
        mBreakfastButton.setTextColor(Color.parseColor("#0079C1"));
        lunchButton.setTextColor(Color.parseColor("#ffffff"));
        dinnerButton.setTextColor(Color.parseColor("#0079C1"));
        snackButton.setTextColor(Color.parseColor("#0079C1"));
        supplyButton.setTextColor(Color.parseColor("#0079C1"));
        beverageButton.setTextColor(Color.parseColor("#0079C1"));

        mBreakfastButton.setBackgroundResource(R.drawable.blue_stroke_background);
        lunchButton.setBackgroundColor(Color.parseColor("#0079C1"));
        dinnerButton.setBackgroundResource(R.drawable.blue_stroke_background);
        snackButton.setBackgroundResource(R.drawable.blue_stroke_background);
        supplyButton.setBackgroundResource(R.drawable.blue_stroke_background);
        beverageButton.setBackgroundResource(R.drawable.blue_stroke_background);

    }

    private void designDinnerButton() {
        mBreakfastButton.setTextColor(Color.parseColor("#0079C1"));
        lunchButton.setTextColor(Color.parseColor("#0079C1"));
        dinnerButton.setTextColor(Color.parseColor("#ffffff"));
        snackButton.setTextColor(Color.parseColor("#0079C1"));
        supplyButton.setTextColor(Color.parseColor("#0079C1"));
        beverageButton.setTextColor(Color.parseColor("#0079C1"));

        mBreakfastButton.setBackgroundResource(R.drawable.blue_stroke_background);
        lunchButton.setBackgroundResource(R.drawable.blue_stroke_background);
        dinnerButton.setBackgroundColor(Color.parseColor("#0079C1"));
        snackButton.setBackgroundResource(R.drawable.blue_stroke_background);
        supplyButton.setBackgroundResource(R.drawable.blue_stroke_background);
        beverageButton.setBackgroundResource(R.drawable.blue_stroke_background);

    }

    /**
     * Same highlight pattern as the other design methods; only the order of the colour and
     * background calls differs.
     */
    private void designSnackButton() {
        mBreakfastButton.setBackgroundResource(R.drawable.blue_stroke_background);
        lunchButton.setBackgroundResource(R.drawable.blue_stroke_background);
        dinnerButton.setBackgroundResource(R.drawable.blue_stroke_background);
        snackButton.setBackgroundColor(Color.parseColor("#0079C1"));
        supplyButton.setBackgroundResource(R.drawable.blue_stroke_background);
        beverageButton.setBackgroundResource(R.drawable.blue_stroke_background);

        mBreakfastButton.setTextColor(Color.parseColor("#0079C1"));
        lunchButton.setTextColor(Color.parseColor("#0079C1"));
        dinnerButton.setTextColor(Color.parseColor("#0079C1"));
        snackButton.setTextColor(Color.parseColor("#ffffff"));
        supplyButton.setTextColor(Color.parseColor("#0079C1"));
        beverageButton.setTextColor(Color.parseColor("#0079C1"));
    }

    private void designSupplyButton() {
        mBreakfastButton.setTextColor(Color.parseColor("#0079C1"));
        lunchButton.setTextColor(Color.parseColor("#0079C1"));
        dinnerButton.setTextColor(Color.parseColor("#0079C1"));
        snackButton.setTextColor(Color.parseColor("#0079C1"));
        supplyButton.setTextColor(Color.parseColor("#ffffff"));
        beverageButton.setTextColor(Color.parseColor("#0079C1"));

        mBreakfastButton.setBackgroundResource(R.drawable.blue_stroke_background);
        lunchButton.setBackgroundResource(R.drawable.blue_stroke_background);
        dinnerButton.setBackgroundResource(R.drawable.blue_stroke_background);
        snackButton.setBackgroundResource(R.drawable.blue_stroke_background);
        supplyButton.setBackgroundColor(Color.parseColor("#0079C1"));
        beverageButton.setBackgroundResource(R.drawable.blue_stroke_background);
    }

    private void designbeverageButton() {
        beverageButton.setBackgroundColor(Color.parseColor("#0079C1"));

        mBreakfastButton.setTextColor(Color.parseColor("#0079C1"));
        lunchButton.setTextColor(Color.parseColor("#0079C1"));
        dinnerButton.setTextColor(Color.parseColor("#0079C1"));
        snackButton.setTextColor(Color.parseColor("#0079C1"));
        supplyButton.setTextColor(Color.parseColor("#0079C1"));
        beverageButton.setTextColor(Color.parseColor("#ffffff"));

        mBreakfastButton.setBackgroundResource(R.drawable.blue_stroke_background);
        lunchButton.setBackgroundResource(R.drawable.blue_stroke_background);
        dinnerButton.setBackgroundResource(R.drawable.blue_stroke_background);
        snackButton.setBackgroundResource(R.drawable.blue_stroke_background);
        supplyButton.setBackgroundResource(R.drawable.blue_stroke_background);
    }

    /**
     * Opens a title-less time dialog. Done writes the picked time into mTime and shows the day and
     * time in et_datetime, for example the date, a space and "9:5".
     */
    private void showDialog() {

        //Show dialog
        final Dialog dialog = new Dialog(NewAddDetailActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_date_time);

        final TimePicker tp = (TimePicker) dialog.findViewById(R.id.timePicker1);

        Button btn = (Button) dialog.findViewById(R.id.done);


        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // getHour and getMinute exist from API 23; older releases use the deprecated
                    // getCurrentHour and getCurrentMinute.
                    if (Build.VERSION.SDK_INT >= 23) {
                        mTime = tp.getHour() + ":" + tp.getMinute();
                    } else {
                        mTime = tp.getCurrentHour() + ":" + tp.getCurrentMinute();
                    }

                    et_datetime.setText(currentDate + " " + mTime);
                    dialog.dismiss();
                } catch (Exception e) {
                }
            }

        });

        dialog.show();
    }

    /**
     * Reads the caller's extras. Without extras nothing is loaded, the controls stay enabled and
     * foodCats stays empty. The permission check runs in either case.
     */
    private void iniData() {
        if (getIntent().getExtras() != null) {
            currentDate = getIntent().getExtras().getString("date", "");
            maxSize = getIntent().getExtras().getInt("size", 0);
            currentDateToShow = getIntent().getExtras().getString("currentDateToShow", "");
            isUpdated = getIntent().getExtras().getBoolean("is_updated");
            if (isUpdated) {
                mJournal = (Journal) getIntent().getExtras().getSerializable("data");
                // An edit replaces an existing entry, so the per-day limit checked in
                // saveEntryOperation is switched off.
                maxSize = 0;
            }

            // The parse acts only as a gate for showing the label; on ParseException tv_date keeps
            // its layout text. SimpleDateFormat.parse(String) may accept a string that only starts
            // with a valid date.
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                inputFormat.parse(currentDate);
                tv_date.setText(currentDateToShow);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Locks every control until getFoodCat or getTextData reports back; all of their
            // result paths enable the controls again.
            disableEnableControls(false, mainlayout);
            getFoodCat();
        }

        // On API 23 and later this call shows the system prompt for missing permissions at
        // startup.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!checkPermissions()) {
                appendLog("On create Permission is already granted");
            }
        } else {
            appendLog("On create where SDK is <23");
        }
    }

    /**
     * Collects the permissions from the array that are not granted. If any are missing, it
     * requests them with code 100 and returns false at once, without waiting for the user's
     * answer.
     */
    private boolean checkPermissions() {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            result = ContextCompat.checkSelfPermission(this, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 100);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only the first grant result is inspected. A grant for camera alone logs as granted even
        // if the storage permissions were refused.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                appendLog("In Permission Granted for sdk>23");
            }
        }
    }

    /**
     * Appends one line to a text log file and creates the file first if needed. Errors in either
     * step are only printed, so logging never stops the caller.
     */
    public void appendLog(String text) {
        File logFile = new File("sdcard/Shibbolethlogs.txt");
        if (!logFile.exists()) {
            try {
                logFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            //BufferedWriter for performance, true to set append to file flag
            BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true));
            buf.append(text);
            buf.newLine();
            buf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the category list with the stored user name and API key. On a 200 response the buttons
     * are labelled, and only then is the day text requested, so getTextData always starts after
     * the categories are in.
     */
    private void getFoodCat() {

        RetrofitInterface retrofitInterface = ApiClient.getClient().create(RetrofitInterface.class);
        Call<FoodCatResponse> call = retrofitInterface.getFoodCat("json",
                MyPref.getUserName(this), MyPref.getApiKey(this));
        // Only the path is logged, the query carries the credentials
        Log.i("Post_Data", "URL : " + call.request().url().encodedPath());
        call.enqueue(new Callback<FoodCatResponse>() {
            @Override
            public void onResponse(Call<FoodCatResponse> call, retrofit2.Response<FoodCatResponse> response) {
                try {
                    if (response.code() == 200) {
                        // A body without an objects list throws here, and the catch enables the
                        // controls instead of showing the buttons.
                        foodCats.addAll(response.body().getObjects());
                        btnLayout.setVisibility(View.VISIBLE);
                        addData();
                        getTextData(currentDate);
                    } else {
                        disableEnableControls(true, mainlayout);
                    }
                } catch (Exception e) {
                    disableEnableControls(true, mainlayout);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<FoodCatResponse> call, Throwable t) {
                disableEnableControls(true, mainlayout);
                Log.i("Error....", "Error" + t.getMessage());

            }
        });
    }

    /**
     * Labels up to six buttons from the category names in list order; extra categories are
     * ignored. In edit mode it then fills the form from mJournal and selects the button whose
     * label matches the stored food name.
     */
    private void addData() {
        for (int i = 0; i < foodCats.size(); i++) {
            String name = foodCats.get(i).getName();
            switch (i) {
                case 0:
                    mBreakfastButton.setText(name);
                    break;

                case 1:
                    lunchButton.setText(name);
                    break;
                case 2:
                    dinnerButton.setText(name);
                    break;

                case 3:
                    beverageButton.setText(name);
                    break;

                case 4:
                    supplyButton.setText(name);
                    break;

                case 5:
                    snackButton.setText(name);
                    break;
            }
        }

        if (isUpdated) {
            if (mJournal != null) {
                // Edit mode keeps the entry's own date and time, so saving writes the entry back
                // under its original day.
                currentDate = mJournal.getCreateDate();
                mTime = mJournal.getCreateTime();
                btn_save.setText(R.string.update);
                et_datetime.setText(mJournal.getCreateDate() + " " + mJournal.getCreateTime());
                et_description.setText(mJournal.getDescription());
                et_foodname.setText(mJournal.getName());
                et_category.setText(mJournal.getCategory());

                if (mJournal.getIsImage() == 1) {
                    try {

                        // A path containing the fixed server address is loaded from the network;
                        // any other path is treated as a local file.
                        if (mJournal.getImagePath().contains("https://www.journal-host.example")) {
                            showhideaddPhotolabel(false);
                            Log.i("Adapter", "Image Path : Server");
                            Picasso.with(this)
                                    .load(mJournal.getImagePath())
                                    .placeholder(R.drawable.no_img)
                                    .resize(144, 144)
                                    .error(R.drawable.no_img)
                                    .into(imageBackground);
                            // Paths holding this fixed substring leave the image flag at "0", so
                            // nothing is re-uploaded; other server paths set it to "1".
                            if (mJournal.getImagePath().contains("examplenull")) {
                                noImage = "0";
                            } else {
                                noImage = "1";
                            }
                        } else {
                            // In this local-file branch noImage keeps its current value, "0"
                            // unless a picture was picked before, so saving the edit sends no
                            // image unless a new one is chosen.
                            showhideaddPhotolabel(false);
                            Log.i("Adapter", "Image Path : File");
                            File imgFile = new  File(mJournal.getImagePath());
                            Picasso.with(this)
                                    .load(imgFile)
                                    .placeholder(R.drawable.no_img)
                                    .resize(144, 144)
                                    .error(R.drawable.no_img)
                                    .into(imageBackground);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If loading throws, the screen goes back to the empty add-photo state.
                        showhideaddPhotolabel(true);
                        imageBackground.setImageResource(R.drawable.no_img);
                    }


                } else {
                    showhideaddPhotolabel(true);
                    imageBackground.setImageResource(R.drawable.no_img);
                }
                // The button labels were just set from foodCats in addData, so matching a label is
                // the same as matching a category name.
                String breakfastText = mBreakfastButton.getText().toString();
                String lunchText = lunchButton.getText().toString();
                String dinnerText = dinnerButton.getText().toString();
                String beverageText = beverageButton.getText().toString();
                String supplyText = supplyButton.getText().toString();
                String snackText = snackButton.getText().toString();

                // Select the button whose label matches the stored food name
                String type = mJournal.getFoodName();
                if (type != null && !type.isEmpty()) {
                    if (type.toString().equals(breakfastText)) {
                        buttonChecked = 1;
                        designBreakfastButton();
                        try {
                            buttonCheckedUri = foodCats.get(0).getResource_uri();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (type.toString().equals(lunchText)) {
                        buttonChecked = 2;
                        designLunchButton();
                        try {
                            buttonCheckedUri = foodCats.get(1).getResource_uri();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (type.toString().equals(dinnerText)) {
                        buttonChecked = 3;
                        designDinnerButton();
                        try {
                            buttonCheckedUri = foodCats.get(2).getResource_uri();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (type.toString().equals(beverageText)) {
                        buttonChecked = 4;
                        designbeverageButton();
                        try {
                            buttonCheckedUri = foodCats.get(3).getResource_uri();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (type.toString().equals(supplyText)) {
                        buttonChecked = 5;
                        designSupplyButton();
                        try {
                            buttonCheckedUri = foodCats.get(4).getResource_uri();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (type.toString().equals(snackText)) {
                        buttonChecked = 6;
                        designSnackButton();
                        try {
                            buttonCheckedUri = foodCats.get(5).getResource_uri();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        buttonChecked = 1;
                        designBreakfastButton();
                        try {
                            buttonCheckedUri = "";
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    buttonChecked = 1;
                    designBreakfastButton();
                    try {
                        buttonCheckedUri = "";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                setAllButtonDefault();
            }
        } else {
            setAllButtonDefault();
        }
    }

    /**
     * Resets all six buttons to the unselected outline style, used when there is no entry to
     * preselect.
     */
    private void setAllButtonDefault() {
        beverageButton.setBackgroundResource(R.drawable.blue_stroke_background);
        mBreakfastButton.setTextColor(Color.parseColor("#0079C1"));
        lunchButton.setTextColor(Color.parseColor("#0079C1"));
        dinnerButton.setTextColor(Color.parseColor("#0079C1"));
        snackButton.setTextColor(Color.parseColor("#0079C1"));
        supplyButton.setTextColor(Color.parseColor("#0079C1"));
        beverageButton.setTextColor(Color.parseColor("#0079C1"));

        mBreakfastButton.setBackgroundResource(R.drawable.blue_stroke_background);
        lunchButton.setBackgroundResource(R.drawable.blue_stroke_background);
        dinnerButton.setBackgroundResource(R.drawable.blue_stroke_background);
        snackButton.setBackgroundResource(R.drawable.blue_stroke_background);
        supplyButton.setBackgroundResource(R.drawable.blue_stroke_background);
    }


    /**
     * Fetches the day record for mDate with Volley and enables the controls on both success and
     * error. A new request queue is built for each call.
     */
    private void getTextData(String mDate) {
        try {
            String url = "https://www.mealjournal.example/portal/api/journal_v07/entry/" + mDate + "?" + "format=json=json&username=" + MyPref.getUserName(this) + "&api_key=" + MyPref.getApiKey(this);

            StringRequest postRequest = new StringRequest(Request.Method.GET, url,
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            disableEnableControls(true, mainlayout);
                            // This response arrives after addData, so in edit mode the server's
                            // day text replaces the description filled in from mJournal.
                            showJSONData(response);
                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            disableEnableControls(true, mainlayout);
                            System.out.println("in error");

                        }
                    }
            );

            RequestQueue queue = Volley.newRequestQueue(this);
            queue.add(postRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the day JSON. getString throws on a missing key, so a record without "text", "date"
     * or "status" leaves the description untouched.
     */
    private void showJSONData(String response) {
        try {
            JSONObject jsonobject = new JSONObject(response);

            String text = jsonobject.getString("text");
            String date = jsonobject.getString("date");
            mStatus = jsonobject.getString("status");

            // The status is also passed on as the path of a follow-up request whose reply can
            // replace mStatus before the user saves.
            getStatusData(mStatus);
            // org.json's getString returns the literal "null" for a JSON null value; it is shown
            // as an empty description.
            if (text.equals("null")) {
                et_description.setText("");
            } else {
                et_description.setText(text);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asynchronously overwrites mStatus with the "status" field of the reply. Errors and
     * unparsable replies keep the earlier value.
     */
    private void getStatusData(String mDate) {
        try {
            String url = "https://www.mealjournal.example/" + mDate + "?" + "format=json=json&username=" + MyPref.getUserName(this) + "&api_key=" + MyPref.getApiKey(this);

            StringRequest postRequest = new StringRequest(Request.Method.GET, url,
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonobject = new JSONObject(response);
                                mStatus = jsonobject.getString("status");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {


                        }
                    }
            );

            RequestQueue queue = Volley.newRequestQueue(this);
            queue.add(postRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recursively enables or disables every descendant view. The group itself is not changed, only
     * its children at all depths.
     */
    private void disableEnableControls(boolean enable, ViewGroup vg) {
        for (int i = 0; i < vg.getChildCount(); i++) {
            View child = vg.getChildAt(i);
            child.setEnabled(enable);

            if (child instanceof ViewGroup) {
                disableEnableControls(enable, (ViewGroup) child);
            }
        }
    }

    /**
     * Offers camera or gallery. For the camera, a new media-store row is inserted first and passed
     * as EXTRA_OUTPUT, so the camera writes its picture into that row.
     */
    private void clickImage() {
        final CharSequence[] items = {"Take Photo Camera", "Take Photo Gallery"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Take Photo Camera")) {
                    try {
                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.Images.Media.TITLE, "New Picture");
                            values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
                            Uri imageUri = getContentResolver().insert(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                            // If insert returns null, getPath throws, and the ignored exception
                            // means the camera is simply not started.
                            mCurrentPhotoPath = imageUri.getPath();
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

                            startActivityForResult(takePictureIntent, CAMERA_REQUEST);
                        }
                    } catch (Exception ignored) {
                    }
                } else if (items[item].equals("Take Photo Gallery")) {
                    galleryIntent();
                }
            }
        });
        builder.show();
    }

    private void galleryIntent() {

        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {



        // Cancelled results are dropped; any exception while handling a picture is caught at the
        // end and only printed.
        if(resultCode != RESULT_CANCELED)
        {
            try{

                if(requestCode==SELECT_FILE && resultCode==RESULT_OK)
                {
                    onSelectFromGalleryResult(result);

                }

                else

                {

                    if(requestCode==CAMERA_REQUEST && resultCode==RESULT_OK)
                    {
                        if (result != null) {
                            mCurrentPhotoPath = String.valueOf(result.getData());
                        }

                        // The camera wrote its picture into the media store; take the newest entry
                        String[] mediaProjection = {MediaStore.Images.Media.DATA};
                        // Sorting ascending by DATE_ADDED and moving to the last row gives the
                        // newest image. An empty result makes getString throw into the outer
                        // catch.
                        Cursor imcursor = getContentResolver().query(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaProjection, null, null, MediaStore.Images.Media.DATE_ADDED);
                        if(imcursor == null){
                            return;
                        }
                        imcursor.moveToLast();
                        String filePath = imcursor.getString(imcursor
                                .getColumnIndex(mediaProjection[0]));

                        File file = new File(filePath);
                        int orientation = ExifInterface.ORIENTATION_UNDEFINED;
                        try {
                            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
                            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                        } catch(IOException e) {
                            e.printStackTrace();
                        }

                        imcursor.close();


                        // The picture is copied into the public Pictures folder as "slide_" plus a
                        // yyyyMMdd_HHmmss stamp and ".jpg". The preview is still loaded from the
                        // source file.
                        final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
                        final String currentDateandTime = sdf.format(new Date());
                        final String fileName = "slide_"+ currentDateandTime;

                        File myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString());
                        File dest = new File(myDir,  fileName + ".jpg");
                        if(file.exists()){


                            try {
                                FileChannel src = new FileInputStream(file).getChannel();
                                FileChannel dst = new FileOutputStream(dest).getChannel();
                                dst.transferFrom(src, 0, src.size());
                                src.close();
                                dst.close();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            showhideaddPhotolabel(false);

                            // On API 23 and later the picture is loaded at full size; older
                            // releases resize it to 144 by 144 before display.
                            if(Build.VERSION.SDK_INT>=23){
                                Picasso.with(this).load(file).error(R.drawable.no_img).into(imageBackground);
                                noImage = "1";
                            }else {
                                Picasso.with(this).load(file).resize(144, 144).error(R.drawable.no_img).into(imageBackground);
                                noImage = "1";
                            }
                        }
                    }


                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
    }



    /**
     * Decodes the picked image into a full bitmap on the UI thread and shows it as the preview.
     * The flag is set so SaveImage will store it.
     */
    private void onSelectFromGalleryResult(Intent data)
    {

        Bitmap bm=null;
        if(data!=null){
            try
            {
                bm = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());
            }
            catch(IOException e)
            {
                e.printStackTrace();
            }
        }

        showhideaddPhotolabel(false);
        imageBackground.setImageBitmap(bm);
        noImage = "1";


    }

    /**
     * Checks, in order: name present, category field not still the literal "Category:", food type
     * chosen, date and time set, and fewer than 7 entries that day. The first failing check shows
     * a toast and stops the save.
     */
    private void saveEntryOperation() {
        try{
            String name = et_foodname.getText().toString().trim();
            String category = getName(buttonChecked);
            kindName = mStatus;
            String et_category1 = et_category.getText().toString().trim();
            description = et_description.getText().toString().trim();

            String date = currentDate;
            String time = mTime;
            String dateTime = et_datetime.getText().toString();

            if (name.isEmpty()) {
                Toast.makeText(this, "Please enter name!", Toast.LENGTH_SHORT).show();
            } else if (et_category1.equals("Category:")) {
                Toast.makeText(this, "Please select category", Toast.LENGTH_SHORT).show();
            } else if (buttonChecked < 1) {
                Toast.makeText(this, "Please select food type", Toast.LENGTH_SHORT).show();
            } else if (dateTime.isEmpty()) {
                Toast.makeText(this, "Please Select time", Toast.LENGTH_SHORT).show();
            } else if (maxSize >= 7) {
                Toast.makeText(this, "You cannot post more than 7 entries in a date!", Toast.LENGTH_SHORT).show();
            } else {
               // The preview drawable must be a BitmapDrawable; otherwise the cast throws, the
               // catch only logs, and nothing is saved or shown.
               final Bitmap imageToStore = ((BitmapDrawable)imageBackground.getDrawable()).getBitmap();
                progressBar.setVisibility(View.VISIBLE);
                // Argument order matters: doInBackground reads the values by index 0 to 7, with
                // the bitmap at 6 and the name at 7.
                new SaveImage().execute(category, kindName, et_category1, description, date, time,imageToStore,name);
            }
        }catch (Exception e){
            Log.i("Error",""+e);

        }



    }

    /**
     * Maps a button index 1 to 6 to foodCats index 0 to 5 inside a try, so a short list only
     * prints the exception. The string passed on as the food name is the value returned here.
     */
    private String getName(int type) {
        switch (type) {
            case 1:
                try {
                    foodCats.get(0).getName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";

            case 2:
                try {
                    foodCats.get(1).getName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";


            case 3:
                try {
                    foodCats.get(2).getName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";


            case 4:
                try {
                    foodCats.get(3).getName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";


            case 5:
                try {
                    foodCats.get(4).getName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";


            case 6:
                try {
                    foodCats.get(5).getName();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";

        }
        return "";

    }

    /**
     * Runs the disk write off the UI thread, then builds the Journal that onPostExecute sends as
     * an update or as a new post.
     */
    private class SaveImage extends AsyncTask<Object, Void, Boolean> {
        private Journal journal = null;

        protected void onPreExecute() {

        }

        protected Boolean doInBackground(Object... params) {

            String imagePath = "";
            // Only a flagged picture is written. Otherwise imagePath stays empty, which makes
            // isImage 0 and later yields an empty image form part.
            if (noImage.equals("1")) {
                imagePath = saveToInternalStorage((Bitmap) params[6]);
            }

            final int image = imagePath.isEmpty() ? 0 : 1;

            journal = new Journal();
            journal.setName((String) params[7]);
            // The entry path is built from the day string, giving the fixed journal entry prefix,
            // the date and a closing slash.
            journal.setEntry("/portal/api/journal_v07/entry/" + params[4] + "/");
            journal.setFoodName((String) params[0]);
            journal.setKindName((String) params[1]);
            journal.setCategory((String) params[2]);
            journal.setDescription((String) params[3]);
            journal.setCreateDate((String) params[4]);
            journal.setCreateTime((String) params[5]);
            journal.setIsImage(image);
            journal.setImagePath(imagePath);
            journal.setIsSync(0);
            journal.setType(buttonCheckedUri);

            // An edit carries over the existing resource uri and id; updateData needs the uri to
            // find the entry's id.
            if (isUpdated) {
                journal.setResourceUri(mJournal.getResourceUri());
                journal.setId(mJournal.getId());
            }

            // The Boolean result is not read; onPostExecute chooses the request from isUpdated
            // alone.
            return false;
        }


        protected void onProgressUpdate(Void... values) {

        }

        /**
         * Runs on the UI thread after the bitmap is written, so the network call always sees a
         * finished image file.
         */
        protected void onPostExecute(Boolean result) {
            progressBar.setVisibility(View.GONE);
            if (isUpdated) {
                updateData(journal);
            } else {
                postData(journal);
            }
        }
    }

    /**
     * Sends the edited entry as a multipart request with category, entry path, name, time, type
     * and image parts, authorised by an "ApiKey user:key" header value. 200, 201 and 204 all count
     * as success.
     */
    private void updateData(Journal journal) {
        try{
            progressBar.setVisibility(View.VISIBLE);
            MultipartBody.Part imageNew;
            RequestBody entryNew;
            RequestBody nameNew;
            RequestBody catNew;
            RequestBody timeNew;
            RequestBody type;

            File imgFile = new File(journal.getImagePath());
            // Building the file body does not read the file, so an empty path is fine; that body
            // is only used when a path exists.
            RequestBody fileReqBody = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);

            if (journal.getImagePath().isEmpty()) {
                imageNew = MultipartBody.Part.createFormData("image", "");
            } else {
                imageNew = MultipartBody.Part.createFormData("image", imgFile.getName(), fileReqBody);
            }

            catNew = RequestBody.create(MediaType.parse("multipart/form-data"), journal.getCategory());
            entryNew = RequestBody.create(MediaType.parse("multipart/form-data"), "/portal/api/journal_v07/entry/" + journal.getCreateDate() + "/");
            nameNew = RequestBody.create(MediaType.parse("multipart/form-data"), journal.getName());
            timeNew = RequestBody.create(MediaType.parse("multipart/form-data"), journal.getCreateTime());
            type = RequestBody.create(MediaType.parse("multipart/form-data"), journal.getType());

            // The entry id is the last segment of the resource uri
            String[] resourceUri = journal.getResourceUri().split("/");
            int length = resourceUri.length;
            Log.i("DELETE", "deleteData: "+length);
            int id = 0;
            // An empty uri splits into one empty string, and parseInt throws. The outer catch then
            // hides the progress bar and nothing is sent.
            if (length > 0) {
                id = Integer.parseInt(resourceUri[length - 1]);
            }


            RetrofitInterface retrofitInterface = ApiClient.getClientNew().create(RetrofitInterface.class);
            Call<Void> call = retrofitInterface.updateEntry("ApiKey " + MyPref.getUserName(this) + ":" + MyPref.getApiKey(this), id, catNew, entryNew, nameNew, timeNew, type, imageNew);
            Log.i("Post_Data", "URL : " + call.request().url().toString());
            call.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, retrofit2.Response<Void> response) {
                    // Failures show the error alert with no navigation, so the form stays filled
                    // in for another try.
                    appendLog(response.body() + "response for saving update data");
                    Log.i("Post_Data", "Error" + response.code());
                    Log.i("Post_Data", "Error" + response.raw());
                    if (response.code() == 201 || response.code() == 204 || response.code() == 200) {
                        progressBar.setVisibility(View.GONE);
                        showReponseAlert("Data Updated Successfully", "Success");
                    } else {
                        showReponseAlert("Please try again", "Error");
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    showReponseAlert("Please try again", "Error");
                    appendLog(t.getMessage() + " error response for saving update data");
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(NewAddDetailActivity.this, "Error, Please try again", Toast.LENGTH_SHORT).show();


                }
            });
        }catch (Exception e){
            progressBar.setVisibility(View.GONE);
            Log.i("Error",""+e);
        }

    }

    /**
     * Creates a new entry with the same parts as an update plus the description part. Only status
     * 201 counts as success.
     */
    private void postData(Journal journal) {
        try {
            progressBar.setVisibility(View.VISIBLE);
            MultipartBody.Part imageNew;
            RequestBody entryNew;
            RequestBody nameNew;
            RequestBody catNew;
            RequestBody timeNew;
            RequestBody type;
            RequestBody description;

            File imgFile = new File(journal.getImagePath());
            RequestBody fileReqBody = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);

            // A Journal with no image has an empty path; File("") has an empty name, so an empty
            // "image" part is sent instead of a file.
            if (imgFile.getName().equals("")) {
                imageNew = MultipartBody.Part.createFormData("image", "");
            } else {
                imageNew = MultipartBody.Part.createFormData("image", imgFile.getName(), fileReqBody);
            }

            catNew = RequestBody.create(MediaType.parse("multipart/form-data"), journal.getCategory());
            entryNew = RequestBody.create(MediaType.parse("multipart/form-data"), "/portal/api/journal_v07/entry/" + journal.getCreateDate() + "/");
            nameNew = RequestBody.create(MediaType.parse("multipart/form-data"), journal.getName());
            timeNew = RequestBody.create(MediaType.parse("multipart/form-data"), journal.getCreateTime());
            type = RequestBody.create(MediaType.parse("multipart/form-data"), journal.getType());
            description = RequestBody.create(MediaType.parse("multipart/form-data"), journal.getDescription());

            RetrofitInterface retrofitInterface = ApiClient.getClientNew().create(RetrofitInterface.class);
            Call<Void> call = retrofitInterface.addmeal("ApiKey " + MyPref.getUserName(this) + ":" + MyPref.getApiKey(this), catNew, entryNew, nameNew, description, timeNew, type, imageNew);
            Log.i("Post_Data", "URL : " + call.request().url().toString());
            call.enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, retrofit2.Response<Void> response) {
                    appendLog(response.body() + "response for saving new data");
                    Log.i("Post_Data", "Error" + response.code());
                    Log.i("Post_Data", "Error" + response.raw());
                    if (response.code() == 201) {
                        progressBar.setVisibility(View.GONE);
                        showReponseAlert("Data Added Successfully", "Success");
                    } else {
                        showReponseAlert("Please try again", "Error");
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {
                    showReponseAlert("Please try again", "Error");
                    appendLog(t.getMessage() + " error response for saving new data");
                    progressBar.setVisibility(View.GONE);
                    Log.i("Error....", "Error" + t.getMessage());
                    Toast.makeText(NewAddDetailActivity.this, "Error, Please try again", Toast.LENGTH_SHORT).show();


                }
            });
        } catch (Exception e) {
            Log.i("Error", "" + e);
        }

    }

    /**
     * Shows a modal alert that can only be closed with Ok. The second setTitle replaces "Alert",
     * so the title is the title argument.
     */
    private void showReponseAlert(String msg, final String title) {

        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setTitle("Alert");
        builder1.setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                // Only a "Success" alert, in any letter case, sets the home
                                // screen's timeUp flag, opens JournalHomeActivity and closes this
                                // screen. Errors just dismiss the alert.
                                if (title.equalsIgnoreCase("Success")) {
                                    JournalHomeActivity.timeUp = "1";
                                    Intent intent = new Intent(NewAddDetailActivity.this, JournalHomeActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        });
        builder1.create().show();
    }

    /**
     * Writes the bitmap as JPEG at quality 50 into the app-private "imageDir" directory, named
     * from the current milliseconds plus "_image.jpg". It returns that absolute path even if
     * compression failed.
     */
    private String saveToInternalStorage(Bitmap bitmapImage) {
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        String fileName = System.currentTimeMillis() + "_image.jpg";
        File mypath = new File(directory, fileName);

        File dest = new  File(String.valueOf(mypath));
        int orientation = ExifInterface.ORIENTATION_UNDEFINED;
        try {
            ExifInterface exif = new ExifInterface(dest.getAbsolutePath());
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch(IOException e) {
            e.printStackTrace();
        }


        // The stream is closed in finally so the file handle is released even if compress throws.
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.JPEG, 50, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return directory.getAbsolutePath() + "/" + fileName;
    }

    /**
     * Confirmation before leaving: Yes runs onBackPressed, which finishes the screen, and No only
     * closes the dialog.
     */
    private void showAlert(){

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Alert");
        builder.setMessage("Are you sure , you want to exit?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick (final DialogInterface dialog, int id){
                        onBackPressed();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        final AlertDialog alert = builder.create();
        alert.show();

    }
}
