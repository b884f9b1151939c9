/*
 * Judges a tapped answer choice for the current question: it first locks all choices, halts the
 * timer and sets the answered flag to false, then colours the tapped choice green when checkAnswer
 * accepts its option text and red otherwise, turns its text white, and schedules the delayed step.
 * Each choice has a math layout pair and a plain text view, so each of the four options has three
 * view ids that map to it.
 */
package app.learningmode;

import android.view.View;

import com.alsavia.pscguidance.Home.LearningMode.LearningMode;
import com.alsavia.pscguidance.R;

// Listener for each of the four answer choices.

public class LearningOptionClickListener implements View.OnClickListener {

    public final LearningMode mode;

    public LearningOptionClickListener(LearningMode mode) {

        this.mode = mode;

    }

    @Override
    public void onClick(View v) {

        LearningMode.applyOptionsEnabled(mode, false);

        LearningMode.haltTimer(mode);

        LearningMode.setAnswered(mode, false);

        switch (v.getId()) {

            // The hidden layout and the visible math layout of choice 1 fall through to the same
            // branch, so a tap on either judges option 1 and colours the math layout, whichever
            // view was tapped.
            case R.id.mathHideLyt1:

            case R.id.mathOption1Lyt:

                // checkAnswer receives the option text, not an index; true picks the green rounded
                // background, false the red one.
                LearningMode.getOption1Layout(mode).setBackgroundResource(LearningMode.checkAnswer(mode, LearningMode.getCurrentQuestion(mode).getPqOptions().getOption1()) ?

                        R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);

                // The math option's text view is reached as a public field of mode, while its
                // layout comes through a static accessor.
                mode.optionMath1.setTextColor(mode.getResources().getColor(R.color.white));

                break;

            case R.id.mathHideLyt2:

            case R.id.mathOption2Lyt:

                LearningMode.getOption2Layout(mode).setBackgroundResource(LearningMode.checkAnswer(mode, LearningMode.getCurrentQuestion(mode).getPqOptions().getOption2()) ?

                        R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);

                mode.optionMath2.setTextColor(mode.getResources().getColor(R.color.white));

                break;

            case R.id.mathHideLyt3:

            case R.id.mathOption3Lyt:

                LearningMode.getOption3Layout(mode).setBackgroundResource(LearningMode.checkAnswer(mode, LearningMode.getCurrentQuestion(mode).getPqOptions().getOption3()) ?

                        R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);

                mode.optionMath3.setTextColor(mode.getResources().getColor(R.color.white));

                break;

            case R.id.mathHideLyt4:

            case R.id.mathOption4Lyt:

                LearningMode.getOption4Layout(mode).setBackgroundResource(LearningMode.checkAnswer(mode, LearningMode.getCurrentQuestion(mode).getPqOptions().getOption4()) ?

                        R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);

                mode.optionMath4.setTextColor(mode.getResources().getColor(R.color.white));

                break;

            // Plain text choices carry their own background: the tapped TextView itself turns
            // green or red.
            case R.id.option1:

                LearningMode.getOption1TextView(mode).setBackgroundResource(LearningMode.checkAnswer(mode, LearningMode.getCurrentQuestion(mode).getPqOptions().getOption1()) ?

                        R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);

                LearningMode.getOption1TextView(mode).setTextColor(mode.getResources().getColor(R.color.white));

                break;

            case R.id.option2:

                LearningMode.getOption2TextView(mode).setBackgroundResource(LearningMode.checkAnswer(mode, LearningMode.getCurrentQuestion(mode).getPqOptions().getOption2()) ?

                        R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);

                LearningMode.getOption2TextView(mode).setTextColor(mode.getResources().getColor(R.color.white));

                break;

            case R.id.option3:

                LearningMode.getOption3TextView(mode).setBackgroundResource(LearningMode.checkAnswer(mode, LearningMode.getCurrentQuestion(mode).getPqOptions().getOption3()) ?

                        R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);

                LearningMode.getOption3TextView(mode).setTextColor(mode.getResources().getColor(R.color.white));

                break;

            case R.id.option4:

                LearningMode.getOption4TextView(mode).setBackgroundResource(LearningMode.checkAnswer(mode, LearningMode.getCurrentQuestion(mode).getPqOptions().getOption4()) ?

                        R.drawable.rounded_big_corner_green_bg : R.drawable.rounded_corner_red_bg);

                LearningMode.getOption4TextView(mode).setTextColor(mode.getResources().getColor(R.color.white));

                break;

            // An id outside these twelve returns early, so scheduleDelayed is skipped while the
            // choices stay disabled and the timer stays halted.
            default:

                return;

        }

        // Reached only after one of the twelve cases ran, so each judged tap schedules exactly one
        // delayed step.
        LearningMode.scheduleDelayed(mode);

    }

}
