/*
 * Mirrors FromDateClickListener for the end date. A picker opened on today stores the pick as the
 * activity's toDate, shows it and fetches again for the range.
 */
package app.guidance.ui.home.currentaffairs;

import android.app.DatePickerDialog;
import android.view.View;

import com.alsavia.pscguidance.Home.CurrentAffairs.CurrentAffairs;

import java.util.Calendar;

/** Picks the last date; the list is fetched again for the new range. */
public class ToDateClickListener implements View.OnClickListener {

    public final CurrentAffairs activity;

    public ToDateClickListener(CurrentAffairs activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Calendar today = Calendar.getInstance();
        activity.datePickerDialog = new DatePickerDialog(activity, (picker, year, month, day) -> {
            // Reuses FromDateClickListener.format, so both ends share the dd-MM-yyyy form.
            activity.toDate = FromDateClickListener.format(year, month, day);
            activity.toDateText.setText(activity.toDate);
            // The stored fromDate is sent as it is. If no start date was picked, whatever fromDate
            // holds goes with the request.
            activity.currentAffairsFetcher.fetch(activity, activity.fromDate, activity.toDate);
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        activity.datePickerDialog.show();
    }
}
