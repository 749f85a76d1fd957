/*
 * Shows a list of options read from TABLE_OPTIONS under a toolbar, with a banner ad and an
 * action-bar menu. onCreate prepares and opens the database through SignDatabaseHelper.
 * loadOptions then queries through a separate readable handle, takes the title column from
 * MenuActivity.languageTag and passes each row to addItem, which rebinds the RecyclerView over the
 * growing items list. The settings menu entry opens LanguageSelectActivity.
 */
package com.landalio.SaudiDrivingLicenseTest;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.signs.SignAdapter;
import app.signs.SignDatabaseHelper;
import app.signs.SignItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.facebook.ads.AdSize;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Main list screen. It shows the TABLE_OPTIONS rows whose COL_NUMBERS matches
 * MenuActivity.menuLevel.
 */
public class MainActivity extends AppCompatActivity {
    public Context context;
    public Toolbar toolbar;
    public Cursor c;
    /**
     * Appended to by addItem and never cleared while this activity lives.
     */
    public final ArrayList<SignItem> items = new ArrayList<>();
    public static String defaultFirst = "1";
    public static String defaultSecond = "1";


    public void showAlert(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.show();
    }

    public void addItem(String title, String description) {
        items.add(new SignItem(0, title, description));
        // Rebuilt and reattached for each row over the whole list, so after the loop the
        // RecyclerView shows every row read.
        SignAdapter adapter = new SignAdapter(items, MainActivity.this);
        RecyclerView mRecyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView = findViewById(R.id.myRecycler);
        mRecyclerView.setLayoutManager(layoutManager);
        //set default animator
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //set the above created adapter to our recycler view
        mRecyclerView.setAdapter(adapter);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;

        toolbar = findViewById(R.id.mtoolbar);
        toolbar.setTitle(R.string.app_name);
        // Registering the toolbar as the action bar is what lets onCreateOptionsMenu place
        // R.menu.menu on it; LanguageSelectActivity does not take this step.
        setSupportActionBar(toolbar);
        loadAds();
        SignDatabaseHelper myDbHelper = new SignDatabaseHelper(context);
        try {
            myDbHelper.initDatabase();
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("mytag", "Unable to create database");
            // Failure to prepare the database stops the activity with an Error; a SQLException
            // from openDatabase is passed on unchanged.
            throw new Error("Unable to create database");
        }
        Log.i("mytag", "create database");
        try {

            myDbHelper.openDatabase();
            Log.i("mytag", "database is open");
        } catch (SQLException sqle) {
            throw sqle;
        }
        loadOptions();
        myDbHelper.close();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int i = item.getItemId();
        // Only the settings entry is handled here; every other id falls through to the
        // AppCompatActivity default.
        if (i == R.id.settings) {
            Intent intent = new Intent(context, LanguageSelectActivity.class);
            // LanguageSelectActivity overwrites MenuActivity.menuLevel in its onCreate, so later
            // loads here query with that value.
            context.startActivity(intent);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public void loadAds() {
        com.facebook.ads.AdView adView;
        // [START] FB Banner Ads Implementation
        adView = new com.facebook.ads.AdView(this, getString(R.string.fbBannerAd_id), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
        // [END] FB Banner Ads Implementation
    }

    public Cursor loadOptions() {
        SQLiteDatabase db = new SignDatabaseHelper(context).getReadableDatabase();
        // The id is passed as a value. It is "1" after MenuActivity.openNextScreen and
        // "chose_language", which matches no row, once LanguageSelectActivity has been created.
        c = db.rawQuery("select * from TABLE_OPTIONS where COL_NUMBERS=?", new String[]{MenuActivity.menuLevel});

        if (c.getCount() == 0) {
            showAlert("Sorry", " \u0688\u06cc\u0679\u0627 \u0628\u06cc\u0633 \u0645\u0648\u062c\u0648\u062f \u0646\u06c1\u06cc\u06ba \u06c1\u06d2  ");
        }
        while (c.moveToNext()) {
            // languageTag is a column index read from saved preferences in
            // MenuActivity.openNextScreen; with tag 3, for example, column 3 becomes the title and
            // column 1 the description.
            addItem(c.getString(MenuActivity.languageTag), c.getString(1));
        }
        c.close();
        db.close();
        return c;
    }
}
