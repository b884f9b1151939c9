/*
 * Compares current-affair results by date with the operands swapped, so a sort puts later dates
 * first; the Home argument is not kept.
 */
package app.home;

import com.alsavia.pscguidance.Home.Home;
import com.alsavia.pscguidance.Model.HomeCurrentAffairResult;

import java.util.Comparator;

public class HomeDateComparator implements Comparator<HomeCurrentAffairResult> {
    public HomeDateComparator(Home home) {
    }

    // Newest date first
    @Override
    public int compare(HomeCurrentAffairResult left, HomeCurrentAffairResult right) {
        return right.getDate().compareTo(left.getDate());
    }
}
