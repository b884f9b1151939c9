/*
 * A SubjectAdapter subclass that adds nothing. Child subjects bind and open exactly as top-level
 * ones, choosing the screen by getSub.
 */
package app.core.ui.home.capsule;

import android.content.Context;

import com.alsavia.pscguidance.Model.SubjectsResult;

import java.util.ArrayList;

/** The child subjects on Capsule_2; rows open as on the top level. */
public class CapsuleSubjectAdapter extends SubjectAdapter {

    public CapsuleSubjectAdapter(ArrayList<SubjectsResult> subjectList, Context context, int type) {
        super(subjectList, context, type);
    }
}
