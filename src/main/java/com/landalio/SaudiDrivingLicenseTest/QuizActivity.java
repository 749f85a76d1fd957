/*
 * Runs a ten-question picture quiz. The intent extra imageFolderShowTag, with "Test Practice"
 * removed, names both the asset folder of images and, with spaces turned to underscores, the table
 * of rows. loadQuestions fills the parallel questions and answers lists and shows the first
 * question. nextQuestion picks a random row, shows its image and puts its answer on one of four
 * buttons beside three answers from other rows. celebChosen receives the clicked button, scores
 * the pick, and either moves on or sends the score to ResultActivity.
 */
package com.landalio.SaudiDrivingLicenseTest;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.signs.SignDatabaseHelper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

public class QuizActivity extends AppCompatActivity {
    public Context context;
    /**
     * Closed inside loadQuestions before it returns.
     */
    public Cursor questionCursor;
    public int score = 0;

    /**
     * Count of questions shown so far; nextQuestion increments it and celebChosen ends the quiz
     * once it reaches 10.
     */
    public int questionCount = 0;

    /**
     * questions and answers are parallel lists: index i of each comes from the same row.
     */
    public ArrayList<String> questions = new ArrayList<>();
    public ArrayList<String> answers = new ArrayList<>();
    /**
     * Row of the question on screen, read by celebChosen to show the right answer after a wrong
     * pick.
     */
    public int questionIndex = 0;
    public Button optionButtonA;
    public Button optionButtonB;
    public Button optionButtonC;
    public Button optionButtonD;
    /**
     * Texts for buttons 0 to 3 in order; correctOption is the index that holds the right answer.
     */
    public String[] options = new String[4];
    public int correctOption = 0;


    public void showAlert(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.show();
    }

    public void loadImage(String title) {
        Intent intent = getIntent();
        String imageFolder = intent.getStringExtra("imageFolderShowTag");
        // Example: the extra "A B Test Practice" becomes folder "A B", and the asset path becomes
        // "A B/" plus the title plus ".jpg". A missing asset throws IOException, which is ignored,
        // so the previous image stays.
        imageFolder = imageFolder.replace("Test Practice", "").trim();
        AssetManager am = getAssets();
        InputStream is;
        ImageView image = findViewById(R.id.imageView);
        try {
            is = am.open(imageFolder + "/" + title + ".jpg");
            Drawable d = Drawable.createFromStream(is, null);
            image.setImageDrawable(d);
            is.close();
        } catch (IOException e) {
        }
    }

    public void showCorrectToast(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
        // A text toast has no view from target 30 on, nor under Robolectric: it then shows untinted.
        if (toast.getView() != null) {
            toast.getView().getBackground().setColorFilter(Color.rgb(0, 0, 204), PorterDuff.Mode.SRC_IN);
            TextView text = toast.getView().findViewById(android.R.id.message);
            text.setTextColor(Color.rgb(255, 255, 255));
        }
        toast.show();
    }

    public void showWrongToast(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
        // Same null guard as showCorrectToast, with a black background instead of blue.
        if (toast.getView() != null) {
            toast.getView().getBackground().setColorFilter(Color.rgb(0, 0, 0), PorterDuff.Mode.SRC_IN);
            TextView text = toast.getView().findViewById(android.R.id.message);
            text.setTextColor(Color.rgb(255, 255, 255));
        }
        toast.show();
    }

    public void celebChosen(View view) {
        // The clicked button's tag is compared as text with correctOption, so a button tagged "2"
        // scores only when correctOption is 2.
        if (view.getTag().toString().equals(Integer.toString(correctOption))) {
            showCorrectToast("Crrect Answer!");
            score++;
            Log.i("mytag", "Your score" + score);
        } else {
            showWrongToast("Worng! It was \n" + answers.get(questionIndex));
        }
        // questionCount is already 1 after the first question, so the quiz ends on the tenth
        // answer and score runs from 0 to 10.
        if (questionCount >= 10) {
            Intent intent = new Intent(this, ResultActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("score", score);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        } else {
            nextQuestion();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        context = this;

        ImageView image = findViewById(R.id.imageView);
        optionButtonA = findViewById(R.id.button0);
        optionButtonB = findViewById(R.id.button1);
        optionButtonC = findViewById(R.id.button2);
        optionButtonD = findViewById(R.id.button3);
        loadAds();
        SignDatabaseHelper myDbHelper = new SignDatabaseHelper(context);

        try {
            myDbHelper.initDatabase();
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("mytag","Unable to create database");
            throw new Error("Unable to create database");
        }
        Log.i("mytag", "create database");
        try {
            myDbHelper.openDatabase();
            Log.i("mytag", "database is open");
        } catch (SQLException sqle) {
            throw sqle;
        }
        loadQuestions();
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

    public void nextQuestion() {
        Random rand = new Random();
        // Rows are drawn with replacement, so a question can appear more than once in the ten.
        questionIndex = rand.nextInt(questions.size());
        loadImage(questions.get(questionIndex));

        // The right answer goes into a random slot. Each other slot takes the answer of a random
        // row other than the current one, so two wrong slots can show the same text.
        correctOption = rand.nextInt(4);
        for (int i = 0; i < 4; i++) {
            if (i == correctOption) {
                options[i] = answers.get(questionIndex);
            } else {
                int wrongAnswerIndex = rand.nextInt(questions.size());
                while (wrongAnswerIndex == questionIndex) {
                    wrongAnswerIndex = rand.nextInt(questions.size());
                }
                options[i] = answers.get(wrongAnswerIndex);
            }
        }
        optionButtonA.setText(options[0]);
        optionButtonB.setText(options[1]);
        optionButtonC.setText(options[2]);
        optionButtonD.setText(options[3]);
        questionCount++;
        Log.i("mytag", "question number : " + String.valueOf(questionCount));
    }

    public Cursor loadQuestions() {
        Intent intent = getIntent();
        String quizTitle = intent.getStringExtra("imageFolderShowTag");
        // Example: "A B Test Practice" becomes table name "A_B". The name is joined into the SQL
        // because SQLite cannot bind table names as parameters.
        quizTitle = quizTitle.replace("Test Practice", "").trim();
        quizTitle = quizTitle.replace(" ", "_");
        SQLiteDatabase db = new SignDatabaseHelper(context).getReadableDatabase();
        questionCursor = db.rawQuery("select * from " + quizTitle, null);
        if (questionCursor.getCount() == 0) {
            showAlert("Sorry", " \u0688\u06cc\u0679\u0627 \u0628\u06cc\u0633 \u0645\u0648\u062c\u0648\u062f \u0646\u06c1\u06cc\u06ba \u06c1\u06d2  ");
        }
        while (questionCursor.moveToNext()) {
            questions.add(questionCursor.getString(1));
            // Column 1 holds the image name shown as the question; the answer comes from the
            // column chosen by MenuActivity.languageTag.
            answers.add(questionCursor.getString(MenuActivity.languageTag));
        }
        questionCursor.close();
        db.close();
        // The first question is set up only after both lists are filled, so questionCount is 1 on
        // return.
        nextQuestion();
        return questionCursor;
    }

}
