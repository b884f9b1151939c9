/*
 * Reuses SubjectsAdapter unchanged for child subjects, so row binding and the routing in open
 * behave as on the top level; only the type name differs.
 */
package app.guidance.core.features.subjects;

import android.content.Context;

import com.alsavia.pscguidance.Model.SubjectsResult;

import java.util.ArrayList;

/** The child subjects on Subjects_2; rows open as on the top level. */
public class SubjectsSubAdapter extends SubjectsAdapter {

    public SubjectsSubAdapter(ArrayList<SubjectsResult> items, Context context, int type, boolean isAudio) {
        super(items, context, type, isAudio);
    }
}
