/*
 * Passes the unanswered items and context unchanged to CorrectAnswerAdapter, which does all the
 * work; no behaviour is added.
 */
package app.practice.listeners;

import android.content.Context;

import com.alsavia.pscguidance.Model.UnAnswered_Result;

import app.main.core.home.practice.CorrectAnswerAdapter;

import java.util.ArrayList;

/**
 * The unanswered screen's name of CorrectAnswerAdapter: the same review rows.
 */
public class UnAnsweredAdapter extends CorrectAnswerAdapter {
    public UnAnsweredAdapter(ArrayList<UnAnswered_Result> items, Context context) {
        super(items, context);
    }
}
