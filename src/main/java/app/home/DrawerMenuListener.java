/*
 * Bottom-sheet menu handler that maps items kl1 to kl14 to district ids 1 to 14, stores the id on
 * Home through setPscDistrictId and then calls showExamPopup; for example, tapping kl7 stores 7
 * before the popup opens. After any item, handled or not, the sheet is dismissed if it is still
 * showing, and the click is reported as consumed.
 */
package app.home;

import android.view.MenuItem;

import com.flipboard.bottomsheet.commons.MenuSheetView;

import com.alsavia.pscguidance.Home.Home;
import com.alsavia.pscguidance.R;

public class DrawerMenuListener implements MenuSheetView.OnMenuItemClickListener {
    public final Home home;

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.kl1:
                // In each case the id is stored before showExamPopup runs.
                Home.setPscDistrictId(this.home, 1);
                this.home.showExamPopup();
                break;
            case R.id.kl2:
                Home.setPscDistrictId(this.home, 2);
                this.home.showExamPopup();
                break;
            case R.id.kl3:
                Home.setPscDistrictId(this.home, 3);
                this.home.showExamPopup();
                break;
            case R.id.kl4:
                Home.setPscDistrictId(this.home, 4);
                this.home.showExamPopup();
                break;
            case R.id.kl5:
                Home.setPscDistrictId(this.home, 5);
                this.home.showExamPopup();
                break;
            case R.id.kl6:
                Home.setPscDistrictId(this.home, 6);
                this.home.showExamPopup();
                break;
            case R.id.kl7:
                Home.setPscDistrictId(this.home, 7);
                this.home.showExamPopup();
                break;
            case R.id.kl8:
                Home.setPscDistrictId(this.home, 8);
                this.home.showExamPopup();
                break;
            case R.id.kl9:
                Home.setPscDistrictId(this.home, 9);
                this.home.showExamPopup();
                break;
            case R.id.kl10:
                Home.setPscDistrictId(this.home, 10);
                this.home.showExamPopup();
                break;
            case R.id.kl11:
                Home.setPscDistrictId(this.home, 11);
                this.home.showExamPopup();
                break;
            case R.id.kl12:
                Home.setPscDistrictId(this.home, 12);
                this.home.showExamPopup();
                break;
            case R.id.kl13:
                Home.setPscDistrictId(this.home, 13);
                this.home.showExamPopup();
                break;
            case R.id.kl14:
                Home.setPscDistrictId(this.home, 14);
                this.home.showExamPopup();
                break;
        }
        // An item id outside kl1 to kl14 skips the switch but still reaches this dismissal.
        if (this.home.bottomSheet.isSheetShowing()) {
            this.home.bottomSheet.dismissSheet();
        }
        // Returning true marks the click as handled.
        return true;
    }

    public DrawerMenuListener(Home home) {
        this.home = home;
    }
}
