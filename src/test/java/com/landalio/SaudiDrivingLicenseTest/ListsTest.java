/*
 * Checks the list screens by walking the app from the launcher with AppRunner and comparing the
 * shown row texts, in English and in Arabic. Banners count as shown when an AdView is in
 * banner_container. Interstitials are checked through the messages the app logs under the tag
 * "tag", which the ad stub's listener calls produce. Tests also read and set MenuActivity's static
 * fields, such as interstitialAd1 and menuLevel, directly.
 */
package com.landalio.SaudiDrivingLicenseTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/** The language list, the main list, the sign categories and signs, and the settings item. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    private static boolean hasBanner(Activity activity) {
        // True only when the container's first child is an AdView; a container that is not a
        // LinearLayout makes the cast throw.
        return ((LinearLayout) activity.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView;
    }

    @Test
    public void chosenLanguageIsSavedAndTitlesTheMainList() {
        Activity languages = AppRunner.clickThrough(AppRunner.launch(), R.id.start);
        assertTrue(languages instanceof LanguageSelectActivity);
        assertEquals(Arrays.asList("English", "العربية"), AppRunner.rows(languages));
        assertTrue(hasBanner(languages));

        Activity main = AppRunner.tapRow(languages, "العربية");
        assertTrue(main instanceof MainActivity);
        // Choosing Arabic stores 3 under save_language_tag, while the default of 0 would show if
        // nothing had been saved.
        assertEquals(3, main.getSharedPreferences("saveLanguageTag", Context.MODE_PRIVATE).getInt("save_language_tag", 0));
        assertEquals(Arrays.asList("جميع إشارات المرور", "اختبار إشارات المرور"), AppRunner.rows(main));
        assertTrue(hasBanner(main));
        // The language choice shows no interstitial.
        assertTrue(ShadowLog.getLogsForTag("tag").stream().noneMatch(log -> log.msg.contains("displayed")));

        // With a language saved, Start skips the language list and opens the main list.
        assertTrue(AppRunner.clickThrough(AppRunner.launch(), R.id.start) instanceof MainActivity);
    }

    @Test
    public void allRoadSignsListsCategoriesThenTheSignsOfOne() {
        Activity categories = AppRunner.tapRow(AppRunner.chooseLanguage("English"), "All Road Signs");
        assertEquals(Arrays.asList("Warning Signs", "Regulatory Signs"), AppRunner.rows(categories));
        // The tap showed an interstitial, and the dismissed ad loaded again.
        assertTrue(ShadowLog.getLogsForTag("tag").stream().anyMatch(log -> log.msg.contains("dismissed")));
        // The stub's show clears the loaded flag, so true here means loadAd was called again after
        // the dismissal.
        assertTrue(MenuActivity.interstitialAd1.isAdLoaded());

        Activity signs = AppRunner.tapRow(categories, "Warning Signs");
        assertTrue(signs instanceof SecondActivity);
        assertEquals(Arrays.asList("Sharp bend to the right", "Pedestrian crossing", "Slippery road", "Roundabout ahead"),
                AppRunner.rows(signs));
        RecyclerView list = signs.findViewById(R.id.myRecycler);
        // A drawable on the second row shows that its asset path, category/name.jpg, was found.
        assertNotNull(((ImageView) list.getChildAt(1).findViewById(R.id.imageView)).getDrawable());
        assertTrue(hasBanner(signs));
    }

    @Test
    public void testPracticeListsTheQuizzes() {
        Activity quizzes = AppRunner.tapRow(AppRunner.chooseLanguage("English"), "Road Signs Test Practice");
        assertEquals(Arrays.asList("Warning Signs Test Practice", "Regulatory Signs Test Practice"), AppRunner.rows(quizzes));
        Activity quiz = AppRunner.tapRow(quizzes, "Regulatory Signs Test Practice");
        assertTrue(quiz instanceof QuizActivity);
    }

    @Test
    public void settingsReopensTheLanguageListAndAnotherLanguageRetitles() {
        Activity main = AppRunner.chooseLanguage("English");
        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadowOf(main).clickMenuItem(R.id.settings));
        Activity languages = AppRunner.next();
        assertTrue(languages instanceof LanguageSelectActivity);
        // The main list, made again while the language list is open (a rotation), has no rows for that mode.
        assertTrue(AppRunner.rows(AppRunner.start(main.getIntent())).isEmpty());

        // Picking Arabic from the settings list reopens the main list in Arabic, so the category
        // titles follow the new choice.
        Activity categories = AppRunner.tapRow(AppRunner.tapRow(languages, "العربية"), "جميع إشارات المرور");
        assertEquals(Arrays.asList("الإشارات التحذيرية", "الإشارات التنظيمية"), AppRunner.rows(categories));
    }

    @Test
    public void levelWithoutRowsShowsSorry() {
        AppRunner.chooseLanguage("English");
        // Set after chooseLanguage and before the start below, so the new MainActivity reads level
        // 4, which has no rows.
        MenuActivity.menuLevel = "4";
        Activity empty = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue(AppRunner.rows(empty).isEmpty());
        Dialog sorry = ShadowDialog.getLatestDialog();
        assertTrue(sorry.isShowing());
        // The title id comes from the AppCompat library, so the dialog must be an AppCompat
        // AlertDialog.
        assertEquals("Sorry", ((TextView) sorry.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }
}
