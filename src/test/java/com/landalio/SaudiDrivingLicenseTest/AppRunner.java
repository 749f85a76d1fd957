/*
 * Drives the app under Robolectric the way a user would. launch resolves and starts the launcher
 * activity, taps are made with performClick, and next starts whichever intent the app queued, so
 * tests move from screen to screen through real intents. Each activity is fully set up and the
 * main looper is idled before checks, and rows and tapRow see only the list rows laid out on
 * screen.
 */
package com.landalio.SaudiDrivingLicenseTest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Runs the app as a device would: from the launcher, then each activity that the app starts. */
final class AppRunner {
    private AppRunner() {
    }

    static Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher is null, and the next line throws, if the package has no launcher activity.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        return start(main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
    }

    static Activity start(Intent intent) {
        try {
            // Only explicit intents work here: an intent without a component gives null and
            // throws.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Runs the messages posted during setup, so their effects are visible to the caller.
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the next activity that the app asked for, in the order it asked. */
    static Activity next() {
        return start(nextIntent());
    }

    static Intent nextIntent() {
        // Takes the oldest started intent off the queue, and gives null when the app has started
        // none.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Start, then a language from the list: the main list in that language. */
    static Activity chooseLanguage(String language) {
        return tapRow(clickThrough(launch(), R.id.start), language);
    }

    static Activity clickThrough(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return next();
    }

    /** The shown text of each list row. */
    static List<String> rows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.myRecycler);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title);
            // Rows come in two layouts, titled by either title or titleMobile.
            if (title == null) {
                title = list.getChildAt(i).findViewById(R.id.titleMobile);
            }
            texts.add(title.getText().toString());
        }
        return texts;
    }

    static Activity tapRow(Activity activity, String text) {
        RecyclerView list = activity.findViewById(R.id.myRecycler);
        // A text that is not in rows gives index -1, so getChildAt returns null and performClick
        // throws.
        View row = list.getChildAt(rows(activity).indexOf(text));
        row.performClick();
        return next();
    }
}
