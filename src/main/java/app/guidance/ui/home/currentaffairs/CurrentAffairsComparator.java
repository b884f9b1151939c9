/*
 * Compares current affairs by their date strings. This sorts by time only because the yyyy-MM-dd
 * form puts the year first and pads each field.
 */
package app.guidance.ui.home.currentaffairs;

import com.alsavia.pscguidance.Home.CurrentAffairs.CurrentAffairs;
import com.alsavia.pscguidance.Model.Current_Affairs_Result;

import java.util.Comparator;

/** Orders current affairs by their date (yyyy-MM-dd), earliest first. */
public class CurrentAffairsComparator implements Comparator<Current_Affairs_Result> {

    public final CurrentAffairs activity;

    public CurrentAffairsComparator(CurrentAffairs activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Current_Affairs_Result a, Current_Affairs_Result b) {
        // Uses lexical order, so equal dates compare as 0 and keep their order in a stable sort.
        return a.getDate().compareTo(b.getDate());
    }
}
