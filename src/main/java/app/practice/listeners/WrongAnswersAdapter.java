package app.practice.listeners;

import android.content.Context;

import com.alsavia.pscguidance.Model.WrongAns_Result;

import app.main.core.home.practice.CorrectAnswerAdapter;

import java.util.ArrayList;

/**
 * The wrong-answers screen's name of CorrectAnswerAdapter: the same review rows.
 */
public class WrongAnswersAdapter extends CorrectAnswerAdapter {
    public WrongAnswersAdapter(ArrayList<WrongAns_Result> items, Context context) {
        super(items, context);
    }
}
