/*
 * Plays one Warning Signs quiz of ten questions, starting from the launcher, and checks the
 * scoring and the result screen. It reads QuizActivity's fields answers, questions, questionIndex,
 * correctOption and score directly. It answers right by clicking the button at correctOption and
 * wrong by clicking the one after it.
 */
package com.landalio.SaudiDrivingLicenseTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The picture quiz, reached from the launcher, and its result screen. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Indexed by correctOption, so BUTTONS[correctOption] holds the right answer.
     */
    private static final int[] BUTTONS = {R.id.button0, R.id.button1, R.id.button2, R.id.button3};

    @Test
    public void tenAnswersLeadToTheResultStarsAndMessage() {
        Activity quizzes = AppRunner.tapRow(AppRunner.chooseLanguage("English"), "Road Signs Test Practice");
        QuizActivity quiz = (QuizActivity) AppRunner.tapRow(quizzes, "Warning Signs Test Practice");
        List<String> signs = Arrays.asList("Sharp bend to the right", "Pedestrian crossing", "Slippery road", "Roundabout ahead");

        assertNotNull(((ImageView) quiz.findViewById(R.id.imageView)).getDrawable());
        assertTrue(((LinearLayout) quiz.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        String rightText = quiz.answers.get(quiz.questionIndex);
        // Question names W1 to W4 map by position to the four sign texts; for example, W3 maps to
        // Slippery road.
        assertEquals(signs.get(Arrays.asList("W1", "W2", "W3", "W4").indexOf(quiz.questions.get(quiz.questionIndex))), rightText);
        assertEquals(rightText, ((Button) quiz.findViewById(BUTTONS[quiz.correctOption])).getText().toString());
        for (int id : BUTTONS) {
            assertTrue(signs.contains(((Button) quiz.findViewById(id)).getText().toString()));
        }

        quiz.findViewById(BUTTONS[quiz.correctOption]).performClick();
        assertEquals(1, quiz.score);
        assertEquals("Crrect Answer!", ShadowToast.getTextOfLatestToast());

        rightText = quiz.answers.get(quiz.questionIndex);
        // Chooses a different button, wrapping from 3 to 0, and the unchanged score confirms the
        // answer was wrong.
        quiz.findViewById(BUTTONS[(quiz.correctOption + 1) % 4]).performClick();
        assertEquals(1, quiz.score);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(rightText));

        // Answers 3 to 10 are all right; before each one, no activity has been started and the
        // quiz is still open.
        for (int answer = 3; answer <= 10; answer++) {
            assertTrue(AppRunner.nextIntent() == null && !quiz.isFinishing());
            quiz.findViewById(BUTTONS[quiz.correctOption]).performClick();
        }
        assertTrue(quiz.isFinishing());
        Activity result = AppRunner.next();
        assertTrue(result instanceof ResultActivity);
        // The score is 9: the first answer right, the second wrong, then eight right ones.
        assertEquals(9, result.getIntent().getIntExtra("score", -1));
        // The result screen takes its score from the score extra and sets the stars and text from
        // it.
        assertEquals(4, ((RatingBar) result.findViewById(R.id.ratingBar1)).getRating(), 0);
        assertEquals("You have 80% Hmmmm.. Maybe You Really Need A Driving License",
                ((TextView) result.findViewById(R.id.textResult)).getText().toString());
    }
}
