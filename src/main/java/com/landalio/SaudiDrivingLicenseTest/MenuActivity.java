/*
 * Start screen with five tappable layouts: start, more apps, rate, feedback and email. onCreate
 * wires each one to a click listener and loads ads. The static fields it holds are read by other
 * screens: languageTag picks a database column in MainActivity and QuizActivity, and menuLevel
 * filters MainActivity's query. openNextScreen reads the saved language tag and opens
 * LanguageSelectActivity or MainActivity. Both interstitials are static, must be loaded by loadAds
 * before showInterstitial runs, and reload after dismissal. Back shows a rate-or-quit dialog.
 */
package com.landalio.SaudiDrivingLicenseTest;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.signs.SignDatabaseHelper;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class MenuActivity extends AppCompatActivity {
    /**
     * Static so that showInterstitial can be called without an instance; loadAds assigns both.
     */
    public static InterstitialAd interstitialAd1;
    public static InterstitialAd interstitialAd2;
    /**
     * Column index used by MainActivity and QuizActivity to pick the language column; 0 means no
     * language has been saved.
     */
    public static int languageTag;
    /**
     * The COL_NUMBERS level that MainActivity lists. openNextScreen sets it to "1" and
     * LanguageSelectActivity overwrites it.
     */
    public static String menuLevel = "1";
    public LinearLayout moreAppsLayout,rateAppLayout,feedBackLayout,emailUsLayout,startLayout;
    public Context context;
    public AdView bannerAd;

    /**
     * Shows ad 1 if it is loaded, else ad 2 if it is loaded, else nothing. loadAds must have run
     * first, since both fields start as null.
     */
    public static void showInterstitial() {
        if (interstitialAd1.isAdLoaded()) {
            interstitialAd1.show();
        } else if (interstitialAd2.isAdLoaded()){
            interstitialAd2.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the usual back behavior, so the activity stays open unless QUIT is picked.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, -3);
        alertDialogBuilder.setTitle("Thank You");
        alertDialogBuilder
                .setMessage("Thank You For Using Our Application Please Give Us Your 5 Start and Feedback ");
        alertDialogBuilder.setNegativeButton("RATE US", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Web store link built from this app's package name.
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);
                Toast.makeText(MenuActivity.this, "Thank you for your Rating", Toast.LENGTH_SHORT).show();
            }
        });
        alertDialogBuilder.setPositiveButton("QUIT", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Only QUIT finishes the activity; closing the dialog any other way leaves the
                // menu open.
                finish();
            }
        });
        alertDialogBuilder.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        context = this;
        moreAppsLayout = findViewById(R.id.more_apps);
        rateAppLayout = findViewById(R.id.rate_app);
        feedBackLayout = findViewById(R.id.feedBack);
        emailUsLayout = findViewById(R.id.email_us);
        startLayout =  findViewById(R.id.start);


        loadAds();

        // Opens a writable handle only to log the stored database version, then closes it.
        SQLiteDatabase db=new SignDatabaseHelper(context).getWritableDatabase();
        Log.i("mytag","db version: " + String.valueOf(db.getVersion()));
        db.close();

        startLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openNextScreen();
            }
        });
        moreAppsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=Example+Studio")));
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(context,"Please Install Or Upgrade Play Store App",Toast.LENGTH_LONG).show();
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
                }
            }
        });

        rateAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(context,"Please Install Or Upgrade Play Store App",Toast.LENGTH_LONG).show();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+ getPackageName())));
                }
            }
        });
        feedBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens the same store listing as the rate button, with the same https
                    // fallback.
                    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(context,"Please Install Or Upgrade Play Store App",Toast.LENGTH_LONG).show();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+ getPackageName())));
                }
            }
        });
        emailUsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEmail();
            }
        });
    }

    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
    public void loadAds(){
        // The ads SDK is initialized before any ad object is built below.
        AudienceNetworkAds.initialize(this);
        // Registers the device whose hash is in R.string.hash_key as a test device.
        AdSettings.addTestDevice(getString(R.string.hash_key));

        // Two interstitials with separate placement ids are loaded together, so showInterstitial
        // can fall back to the second.
        interstitialAd1 = new InterstitialAd(this, getString(R.string.fbInterstitial_id1));
        interstitialAd1.loadAd();
        interstitialAd2 = new InterstitialAd(this, getString(R.string.fbInterstitial_id2));
        interstitialAd2.loadAd();
        interstitialAd2.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("tag", "Interstitial ad failed to load: " + adError.getErrorMessage());

                // A load failure switches the library to its crash debug integration mode; the ad
                // is not retried here.
                AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);
            }

            @Override
            public void onAdLoaded(Ad ad) {

                Log.d("tag", "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {

                Log.d("tag", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {

                Log.d("tag", "Interstitial ad impression logged!");
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

                Log.e("tag", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                Log.e("tag", "Interstitial ad dismissed.");
                // Reloading after dismissal leaves an ad ready for the next showInterstitial call.
                interstitialAd2.loadAd();
            }
        });
        interstitialAd1.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("tag", "Interstitial ad failed to load: " + adError.getErrorMessage());

                AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);
            }

            @Override
            public void onAdLoaded(Ad ad) {

                Log.d("tag", "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {

                Log.d("tag", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {

                Log.d("tag", "Interstitial ad impression logged!");
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

                Log.e("tag", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                Log.e("tag", "Interstitial ad dismissed.");
                interstitialAd1.loadAd();
            }
        });
    }
    /**
     * Picks the next screen from the saved tag. With no tag it goes to the language list,
     * otherwise to the main list. menuLevel is reset to "1" either way.
     */
    public void openNextScreen(){
        // A missing key reads as 0, which sends the user to the language list below.
        SharedPreferences savePref = context.getSharedPreferences("saveLanguageTag",Context.MODE_PRIVATE);
        MenuActivity.languageTag = savePref.getInt("save_language_tag",0);
        Intent intent;
        if(languageTag == 0){
            intent = new Intent(context,LanguageSelectActivity.class);
        }
        else{
            intent = new Intent(context,MainActivity.class);
        }
        // LanguageSelectActivity replaces this value with "chose_language" in its own onCreate.
        menuLevel = "1";
        context.startActivity(intent);
    }
    public void sendEmail() {
        Log.i("Send email", "");
        // EXTRA_EMAIL takes a String array, hence the one-element array.
        String[] TO = {"feedback@mail.example"};

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.setType("text/plain");


        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Email From "+ getString(R.string.app_name)+" App : ");
        emailIntent.putExtra(Intent.EXTRA_TEXT, "Please Write Your Text Here...");

        try {
            // After the chooser starts, the menu activity finishes and leaves the back stack.
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            finish();
            Log.i("Finished sending email", "");
        } catch (android.content.ActivityNotFoundException ex) {
            // Reached when no app can take the intent; the menu stays open.
            Toast.makeText(context, "There is no email client installed.", Toast.LENGTH_LONG).show();
        }
    }
}
