/*
 * Opens a HintDialog on each tap, built from the question that is current at that moment.
 */
package app.learningmode;

import android.view.View;

import app.practice.listeners.HintDialog;

import com.alsavia.pscguidance.Home.LearningMode.LearningMode;

// Opens the hint dialog for the current question.

public class HintClickListener implements View.OnClickListener {

    public final LearningMode mode;

    public HintClickListener(LearningMode mode) {

        this.mode = mode;

    }

    @Override
    public void onClick(View v) {

        // The formula flag is true only when getFormula_status() equals 1; 0, 2 or any other value
        // gives false.
        new HintDialog(mode, LearningMode.getCurrentQuestion(mode).getDescription(), LearningMode.getCurrentQuestion(mode).getHintImage(),
                LearningMode.getCurrentQuestion(mode).getFormula_status() == 1).show();

    }

}
