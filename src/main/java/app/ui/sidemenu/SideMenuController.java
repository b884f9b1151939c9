/*
 * Wires the side menu of an activity whose layout is already set. The constructor attaches one
 * shared SideMenuClickListener to each menu view, looking each one up by id. That listener calls
 * back into openScreen or openTelegram, which start new activities from the stored activity.
 */
package app.ui.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alsavia.pscguidance.R;

public class SideMenuController {
    public Activity activity;
    /**
     * Field initializers run before the constructor body, so this listener already holds a
     * reference to this controller before any view is registered. It reads activity only when a
     * click happens, after the constructor has set it.
     */
    public View.OnClickListener clickListener = new SideMenuClickListener(this);

    public SideMenuController(Activity activity,
                             String membername,
                             String member_phone,
                             String district,
                             String member_image,
                             String myinstitution)
    {
        this.activity = activity;
        // If an id is missing from the current layout, findViewById returns null and the call on
        // it throws a NullPointerException, which aborts construction.
        activity.findViewById(R.id.side_profileimg).setOnClickListener(clickListener);
        activity.findViewById(R.id.side_myinsti).setOnClickListener(clickListener);
        activity.findViewById(R.id.side_ranklist).setOnClickListener(clickListener);
        activity.findViewById(R.id.side_performance).setOnClickListener(clickListener);
        activity.findViewById(R.id.side_bookmark).setOnClickListener(clickListener);
        activity.findViewById(R.id.side_earnfreeexam).setOnClickListener(clickListener);
        activity.findViewById(R.id.side_coupencode).setOnClickListener(clickListener);
        activity.findViewById(R.id.side_contactus).setOnClickListener(clickListener);
        activity.findViewById(R.id.side_exam_history).setOnClickListener(clickListener);
        activity.findViewById(R.id.side_mysubscriptions).setOnClickListener(clickListener);
        activity.findViewById(R.id.side_terms).setOnClickListener(clickListener);
        activity.findViewById(R.id.side_help).setOnClickListener(clickListener);
        activity.findViewById(R.id.side_report).setOnClickListener(clickListener);
        activity.findViewById(R.id.side_feedback).setOnClickListener(clickListener);
        activity.findViewById(R.id.side_settings).setOnClickListener(clickListener);
        activity.findViewById(R.id.side_old_exam).setOnClickListener(clickListener);
        activity.findViewById(R.id.side_telegram).setOnClickListener(clickListener);
        activity.findViewById(R.id.side_update_history).setOnClickListener(clickListener);
        activity.findViewById(R.id.side_expired_exam).setOnClickListener(clickListener);
        activity.findViewById(R.id.side_psc_history).setOnClickListener(clickListener);
    }

    public final void openTelegram() {
	   // This is an implicit view intent: Android picks whichever installed app handles the link,
	   // and throws ActivityNotFoundException if none does.
	   activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/joinchat/YOUR_INVITE_CODE")));
    }

    public final void openScreen(Class<?> target) {
        // This is an explicit intent, so target must be an activity declared in the manifest;
        // otherwise startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(activity, target);
        activity.startActivity(intent);
    }
}
