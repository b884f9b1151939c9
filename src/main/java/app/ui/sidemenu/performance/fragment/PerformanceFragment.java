/*
 * Builds a read-only page from its arguments. The Serializable under result fills one summary
 * line, and the Parcelable list under performance adds one inflated row per parent subject. Each
 * onCreateView call inflates a new layout before adding rows, so rows from an earlier call never
 * carry over.
 */
package app.ui.sidemenu.performance.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsavia.pscguidance.Model.Performance_ParentWise;
import com.alsavia.pscguidance.Model.Performance_Result;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;

/**
 * Shows the totals under "result" and a row per parent subject under "performance"; without
 * arguments it shows an empty page.
 */
public class PerformanceFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_performance, container, false);
        Bundle args = getArguments();
        // With no arguments, the layout is returned as inflated.
        if (args == null) return view;
        // Once arguments exist, result and performance are read directly, so a caller that sets
        // arguments must set both. Example: exams 3, score 12, correct 14, wrong 4, unanswered 2
        // gives "Exams 3   Score 12" on the first line and "Correct 14   Wrong 4   Unanswered 2"
        // on the second.
        Performance_Result result = (Performance_Result) args.getSerializable("result");
        ((TextView) view.findViewById(R.id.summary)).setText("Exams " + result.exams + "   Score " + result.score
                + "\nCorrect " + result.correct + "   Wrong " + result.wrong + "   Unanswered " + result.unanswered);
        ArrayList<Performance_ParentWise> parents = args.getParcelableArrayList("performance");
        LinearLayout parentList = view.findViewById(R.id.parentList);
        for (Performance_ParentWise parent : parents) {
            // Inflated against the list with attachToRoot false, so the row takes the list's
            // layout params and is attached once, by addView.
            TextView row = (TextView) inflater.inflate(R.layout.performance_item, parentList, false);
            // Example: subject Maths with correct 8, total_qs 10, wrong 1, unanswered 1 reads
            // "Maths: 8 of 10 correct, 1 wrong, 1 unanswered".
            row.setText(parent.subject + ": " + parent.correct + " of " + parent.total_qs + " correct, "
                    + parent.wrong + " wrong, " + parent.unanswered + " unanswered");
            parentList.addView(row);
        }
        return view;
    }
}
