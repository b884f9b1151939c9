/*
 * Opens a date picker set to today. A pick becomes the activity's start date, is shown on screen
 * and triggers a fetch for the new range, with the activity as callback.
 */
package app.guidance.ui.home.currentaffairs;

import android.app.DatePickerDialog;
import android.view.View;

import com.alsavia.pscguidance.Home.CurrentAffairs.CurrentAffairs;

import java.util.Calendar;
import java.util.Locale;

/** Picks the first date; the list is fetched again for the new range. */
public class FromDateClickListener implements View.OnClickListener {

    public final CurrentAffairs activity;

    public FromDateClickListener(CurrentAffairs activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Calendar today = Calendar.getInstance();
        // The dialog is kept on the activity, replacing any earlier one.
        activity.datePickerDialog = new DatePickerDialog(activity, (picker, year, month, day) -> {
            activity.fromDate = format(year, month, day);
            activity.fromDateText.setText(activity.fromDate);
            activity.currentAffairsFetcher.fetch(activity, activity.fromDate, activity.toDate);
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        activity.datePickerDialog.show();
    }

    /** dd-MM-yyyy, the form the current affairs request takes. */
    public static String format(int year, int month, int day) {
        // DatePicker months start at 0, hence month + 1: day 5 of month 0 gives "05-01-" followed
        // by the four-digit year. Locale.US keeps the digits ASCII on any device.
        return String.format(Locale.US, "%02d-%02d-%04d", day, month + 1, year);
    }
}
