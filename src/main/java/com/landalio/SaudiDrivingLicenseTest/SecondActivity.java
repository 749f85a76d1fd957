/*
 * Lists the signs of one category: it queries that category's table, turns each row into a
 * SignItem in the inherited items list and shows the list in a vertical RecyclerView, all as
 * MainActivity's loadOptions step.
 */
package com.landalio.SaudiDrivingLicenseTest;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.signs.SignAdapter;
import app.signs.SignDatabaseHelper;
import app.signs.SignItem;

/**
 * Sign list of the category in the extra "nameShowTag": MainActivity's screen and database steps,
 * over the category's sign table.
 */
public class SecondActivity extends MainActivity {

    @Override
    public Cursor loadOptions() {
        // The extra must be set, because a null category makes the replace below throw.
        String category = getIntent().getStringExtra("nameShowTag");
        SQLiteDatabase db = new SignDatabaseHelper(context).getReadableDatabase();
        // The table is named after the category with spaces turned into underscores, as in QuizActivity.
        c = db.rawQuery("select * from " + category.replace(" ", "_"), null);
        // Rows are appended to items without clearing it first. For example, a row whose column 1
        // is W1 in category Warning Signs gives the image path Warning Signs/W1.jpg.
        while (c.moveToNext()) {
            // Column 1 names the image in the category's asset folder, and the languageTag column
            // holds the sign's text.
            items.add(new SignItem(1, c.getString(1), c.getString(MenuActivity.languageTag),
                    category + "/" + c.getString(1) + ".jpg"));
        }
        c.close();
        db.close();
        RecyclerView recyclerView = findViewById(R.id.myRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new SignAdapter(items, this));
        return c;
    }
}
