/*
 * Checks the menu's outgoing intents and its back dialog. Store buttons are expected to send
 * ACTION_VIEW with market links. onlyWebPagesOpen then makes startActivity throw for every intent
 * but two web pages, so the same buttons must fall back to a toast and the Play web page, and the
 * mail chooser must fail with a toast. The back test clicks dialog buttons and idles the main
 * looper before checking what each click did.
 */
package com.landalio.SaudiDrivingLicenseTest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The menu's store, feedback and mail buttons, and its Thank You dialog on back. */
@RunWith(RobolectricTestRunner.class)
public class MenuButtonsTest {
    /**
     * Order matters: entry i pairs with entry i of the expected listings and pages arrays.
     */
    private static final int[] STORE_BUTTONS = {R.id.more_apps, R.id.rate_app, R.id.feedBack};
    private static final String LISTING = "details?id=com.landalio.SaudiDrivingLicenseTest";
    private static final String WEB = "https://play.google.com/store/apps/";

    /** From now on an intent that no app takes throws ActivityNotFoundException. */
    private static void onlyWebPagesOpen() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Page";
        // Only these two exact URIs resolve, to a made-up browser activity; market links and the
        // mail chooser stay unresolved.
        for (String page : new String[] {"developer?id=Example+Studio", LISTING}) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB + page)), browser);
        }
    }

    @Test
    public void storeButtonsOpenTheMarketListings() {
        Activity menu = AppRunner.launch();
        // Rate and feedback both open the app's own listing, so the last two entries match.
        String[] listings = {"market://developer?id=Example+Studio", "market://" + LISTING, "market://" + LISTING};
        for (int i = 0; i < STORE_BUTTONS.length; i++) {
            menu.findViewById(STORE_BUTTONS[i]).performClick();
            // Each call consumes one queued intent, so each loop pass sees only its own click.
            Intent intent = AppRunner.nextIntent();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(listings[i], intent.getDataString());
        }
    }

    @Test
    public void storeButtonsWithoutAStoreAppOpenTheWebPage() {
        Activity menu = AppRunner.launch();
        onlyWebPagesOpen();
        String[] pages = {WEB + "developer?id=Example+Studio", WEB + LISTING, WEB + LISTING};
        for (int i = 0; i < STORE_BUTTONS.length; i++) {
            // Clears earlier toasts so the check reads the toast of this click alone.
            ShadowToast.reset();
            menu.findViewById(STORE_BUTTONS[i]).performClick();
            assertEquals("Please Install Or Upgrade Play Store App", ShadowToast.getTextOfLatestToast());
            assertEquals(pages[i], AppRunner.nextIntent().getDataString());
        }
    }

    @Test
    public void emailUsOffersTheMailThroughAChooserAndClosesTheMenu() {
        Activity menu = AppRunner.launch();
        menu.findViewById(R.id.email_us).performClick();
        Intent chooser = AppRunner.nextIntent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("text/plain", mail.getType());
        assertArrayEquals(new String[] {"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Email From Saudi Driving License Test App : ", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Please Write Your Text Here...", mail.getStringExtra(Intent.EXTRA_TEXT));
        // Sending the chooser finishes the menu.
        assertTrue(menu.isFinishing());
    }

    @Test
    public void emailUsWithoutAMailAppKeepsTheMenu() {
        Activity menu = AppRunner.launch();
        onlyWebPagesOpen();
        menu.findViewById(R.id.email_us).performClick();
        // Here the chooser itself does not resolve, so the app shows this toast and keeps running.
        assertEquals("There is no email client installed.", ShadowToast.getTextOfLatestToast());
        assertFalse(menu.isFinishing());
    }

    @Test
    public void backAsksThankYouThenRatesOrQuits() {
        Activity menu = AppRunner.launch();
        // Back does not finish at once; it shows the Thank You dialog.
        menu.onBackPressed();
        AlertDialog thankYou = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Thank You", shadowOf(thankYou).getTitle().toString());
        thankYou.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // AlertDialog buttons deliver their click through a message on the main looper, so the
        // handler runs only after idle.
        shadowOf(Looper.getMainLooper()).idle();
        // Even without onlyWebPagesOpen, the dialog's rate choice opens the web listing, not a
        // market link.
        assertEquals(WEB + LISTING, AppRunner.nextIntent().getDataString());
        assertEquals("Thank you for your Rating", ShadowToast.getTextOfLatestToast());
        assertFalse(menu.isFinishing());

        menu.onBackPressed();
        // The positive button quits, so the menu finishes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
    }
}
