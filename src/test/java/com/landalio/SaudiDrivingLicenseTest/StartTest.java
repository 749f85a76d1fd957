/*
 * Launches the app and checks that the menu shows its five buttons, that the TrafficSigns.db file
 * exists at version 2, and that both interstitials are loaded.
 */
package com.landalio.SaudiDrivingLicenseTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: the launcher opens the menu, which makes the database and loads both interstitials. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensTheMenu() {
        Activity menu = AppRunner.launch();

        assertTrue(menu instanceof MenuActivity);
        for (int id : new int[] {R.id.start, R.id.more_apps, R.id.rate_app, R.id.feedBack, R.id.email_us}) {
            assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
        }
        // Opens read-only the file the menu made; a missing file makes openDatabase throw.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(menu.getDatabasePath("TrafficSigns.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        assertEquals(2, db.getVersion());
        // The stub's loadAd marks an ad loaded at once, so this holds right after launch.
        assertTrue(MenuActivity.interstitialAd1.isAdLoaded() && MenuActivity.interstitialAd2.isAdLoaded());
        System.out.println("Started " + menu.getLocalClassName() + ": five menu areas shown, database version "
                + db.getVersion());
        db.close();
    }
}
