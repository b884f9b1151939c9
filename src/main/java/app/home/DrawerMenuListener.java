package app.home;

import android.view.MenuItem;

import com.flipboard.bottomsheet.commons.MenuSheetView;

import com.alsavia.pscguidance.Home.Home;
import com.alsavia.pscguidance.R;

/**
 * Maps the drawer items kl1 through kl14, in order, to district ids 1 through 14. It then opens
 * the exam popup.
 */
public class DrawerMenuListener implements MenuSheetView.OnMenuItemClickListener {
    public final Home home;

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Home home;
        int p0;
        // Every case stores the id first and shows the popup second. An item id outside kl1 to
        // kl14 does neither.
        switch (item.getItemId()) {
            case R.id.kl1:
                home = this.home;
                p0 = 1;
                // For example, choosing kl3 stores 3, and choosing kl14 stores 14.
                Home.setPscDistrictId(home, p0);
                this.home.showExamPopup();
                break;
            case R.id.kl2:
                home = this.home;
                p0 = 2;
                Home.setPscDistrictId(home, p0);
                this.home.showExamPopup();
                break;
            case R.id.kl3:
                home = this.home;
                p0 = 3;
                Home.setPscDistrictId(home, p0);
                this.home.showExamPopup();
                break;
            case R.id.kl4:
                home = this.home;
                p0 = 4;
                Home.setPscDistrictId(home, p0);
                this.home.showExamPopup();
                break;
            case R.id.kl5:
                home = this.home;
                p0 = 5;
                Home.setPscDistrictId(home, p0);
                this.home.showExamPopup();
                break;
            case R.id.kl6:
                home = this.home;
                p0 = 6;
                Home.setPscDistrictId(home, p0);
                this.home.showExamPopup();
                break;
            case R.id.kl7:
                home = this.home;
                p0 = 7;
                Home.setPscDistrictId(home, p0);
                this.home.showExamPopup();
                break;
            case R.id.kl8:
                home = this.home;
                p0 = 8;
                Home.setPscDistrictId(home, p0);
                this.home.showExamPopup();
                break;
            case R.id.kl9:
                home = this.home;
                p0 = 9;
                Home.setPscDistrictId(home, p0);
                this.home.showExamPopup();
                break;
            case R.id.kl10:
                home = this.home;
                p0 = 10;
                Home.setPscDistrictId(home, p0);
                this.home.showExamPopup();
                break;
            case R.id.kl11:
                home = this.home;
                p0 = 11;
                Home.setPscDistrictId(home, p0);
                this.home.showExamPopup();
                break;
            case R.id.kl12:
                home = this.home;
                p0 = 12;
                Home.setPscDistrictId(home, p0);
                this.home.showExamPopup();
                break;
            case R.id.kl13:
                home = this.home;
                p0 = 13;
                Home.setPscDistrictId(home, p0);
                this.home.showExamPopup();
                break;
            case R.id.kl14:
                home = this.home;
                p0 = 14;
                Home.setPscDistrictId(home, p0);
                this.home.showExamPopup();
                break;
        }
        // This runs for every clicked item, whether or not it matched a case above.
        if (this.home.bottomSheet.isSheetShowing()) {
            this.home.bottomSheet.dismissSheet();
        }
        // Returns true for every item, unmatched ones included.
        return true;
    }

    public DrawerMenuListener(Home home) {
        this.home = home;
    }
}
