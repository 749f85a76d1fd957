/*
 * Shows the rows of the CHOSE_LANGUAGE table as a vertical list under a toolbar, with a banner ad.
 * onCreate prepares and opens the database through SignDatabaseHelper, then loadOptions reads
 * every row through a separate readable handle and passes each one to addItem, which appends to
 * the shared items list and rebinds the RecyclerView. An empty table shows an alert instead of
 * rows. Creating this screen also writes the static MenuActivity.menuLevel that MainActivity
 * filters on.
 */
package com.landalio.SaudiDrivingLicenseTest;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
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

public class LanguageSelectActivity extends AppCompatActivity {
    /**
     * Holds the last cursor from loadOptions, which closes it before returning, so it cannot be
     * read afterwards.
     */
    public Cursor c;
    public Context context;
    public Toolbar toolbar;

    /**
     * Grows with each addItem call and is never cleared, so every adapter built here sees all rows
     * added so far.
     */
    public final ArrayList<SignItem> items = new ArrayList<>();

    public void showAlert(String title,String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.show();
    }

    public void addItem(String title, String description) {
        items.add(new SignItem(0, title, description));
        // A new adapter and layout manager are built and attached on every call, over the whole
        // list, which is how each added row becomes visible.
        SignAdapter adapter = new SignAdapter(items,LanguageSelectActivity.this);
        RecyclerView mRecyclerView;
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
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
        setContentView(R.layout.activity_language_select);
        // Static and shared: MainActivity filters TABLE_OPTIONS by this value, and
        // MenuActivity.openNextScreen sets it back to "1".
        MenuActivity.menuLevel = "chose_language";
        context = this;
        toolbar = findViewById(R.id.mtoolbar);
        toolbar.setTitle(R.string.app_name);
        loadAds();
        SignDatabaseHelper myDbHelper = new SignDatabaseHelper(context);

        try {
            myDbHelper.initDatabase();
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("mytag","Unable to create database");
            // A database that cannot be prepared stops the activity with an Error rather than
            // showing an empty list; a SQLException from openDatabase is passed on unchanged.
            throw new Error("Unable to create database");
        }
        Log.i("mytag", "create database");
        try {
            myDbHelper.openDatabase();
            Log.i("mytag", "database is open");
        } catch (SQLException sqle) {
            throw sqle;
        }
        // loadOptions reads through its own helper instance; myDbHelper is closed only after it
        // returns.
        loadOptions();
        myDbHelper.close();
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
        c = db.rawQuery("select * from CHOSE_LANGUAGE", null);
        if (c.getCount() == 0) {
            showAlert("Sorry"," \u0688\u06cc\u0679\u0627 \u0628\u06cc\u0633 \u0645\u0648\u062c\u0648\u062f \u0646\u06c1\u06cc\u06ba \u06c1\u06d2  ");
        }
        while (c.moveToNext()) {
            // Column 1 becomes the title and column 2 the description; column 0 is not read, and
            // every SignItem gets id 0.
            addItem(c.getString(1), c.getString(2));
        }
        // The cursor, kept in field c and returned, is closed with its database once read.
        c.close();
        db.close();
        return c;
    }
}
