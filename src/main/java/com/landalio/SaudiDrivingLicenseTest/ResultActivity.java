/*
 * Turns the quiz score from the intent into a star rating and a matching message.
 */
package com.landalio.SaudiDrivingLicenseTest;

import android.os.Bundle;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ResultActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        RatingBar ratingBar = findViewById(R.id.ratingBar1);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(0.5f);
        TextView textResult = findViewById(R.id.textResult);
        Bundle bundle = getIntent().getExtras();
        // QuizActivity.celebChosen puts this extra; a missing key reads as 0.
        int score = bundle.getInt("score");
        // Halves the score and truncates it: 10 correct gives 5, 7 gives 3 ("60%"), and 1 gives 0.
        // Each star is reported as 20%.
        int rating = (int) (score * .5);
        ratingBar.setRating(rating);
        // Only the values 0 to 5 have text; any other value leaves the layout's text as it is.
        switch (rating){
            case 0:
                textResult.setText("You scored 0%, Study First");
                break;
            case 1:
                textResult.setText("You have 20%, Study Better, Keep Learning");
                break;
            case 2:
                textResult.setText("You have 40%, Keep Learning");
                break;
            case 3:
                textResult.setText("You have 60%, Ohhh.. Good Attempt");
                break;
            case 4:
                textResult.setText("You have 80% Hmmmm.. Maybe You Really Need A Driving License");
                break;
            case 5:
                textResult.setText(" Whao, you have 100%, Go And Get Your Driving License... No one Will Stop You..");
                break;
        }

    }

}
