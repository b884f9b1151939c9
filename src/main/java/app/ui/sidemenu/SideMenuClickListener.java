/*
 * Routes clicks from the side menu to their destinations. SideMenuController registers one shared
 * instance on every menu view. onClick chooses the destination by the clicked view's id and asks
 * the controller to open either an activity class or the Telegram link. The listener keeps no
 * state beyond its controller.
 */
package app.ui.sidemenu;

import android.view.View;

import com.alsavia.pscguidance.Help.Help;
import com.alsavia.pscguidance.Home.InstituteProfile.InstituteProfile;
import com.alsavia.pscguidance.Home.SideMenu.AllKeralaExam.AllKeralaExamList;
import com.alsavia.pscguidance.Home.SideMenu.Bookmark.Bookmark_1;
import com.alsavia.pscguidance.Home.SideMenu.ContactUs;
import com.alsavia.pscguidance.Home.SideMenu.ExamHistory.ExamHistory;
import com.alsavia.pscguidance.Home.SideMenu.ExpiredExam.ExpiredExamList;
import com.alsavia.pscguidance.Home.SideMenu.MyInstitute.Myinstitute;
import com.alsavia.pscguidance.Home.SideMenu.MelvaDorPractice.MelvaDorList;
import com.alsavia.pscguidance.Home.SideMenu.Performance.PerformanceFirst;
import com.alsavia.pscguidance.Home.SideMenu.RankList.ExamList;
import com.alsavia.pscguidance.Home.SideMenu.ReportAnIssue;
import com.alsavia.pscguidance.Home.SideMenu.Settings;
import com.alsavia.pscguidance.Home.SideMenu.Subscriptions;
import com.alsavia.pscguidance.Home.SideMenu.TermsAndPrivacy;
import com.alsavia.pscguidance.Home.SideMenu.UpdateHistory.UpdateHistory;
import com.alsavia.pscguidance.R;

public class SideMenuClickListener implements View.OnClickListener {
    /**
     * Every navigation goes through this controller, so intents are always started from its
     * activity.
     */
    public final SideMenuController menu;

    public SideMenuClickListener(SideMenuController menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        // Dispatch uses the resource id alone, which lets one listener serve every registered
        // view. An id with no case here leaves the switch and the click does nothing.
        switch (view.getId()) {
            case R.id.side_myinsti:
                menu.openScreen(Myinstitute.class);
                break;

            // The profile image opens the institute profile screen.
            case R.id.side_profileimg:
                menu.openScreen(InstituteProfile.class);
                break;

            case R.id.side_contactus:
                menu.openScreen(ContactUs.class);
                break;

            case R.id.side_bookmark:
                menu.openScreen(Bookmark_1.class);
                break;

            case R.id.side_performance:
                menu.openScreen(PerformanceFirst.class);
                break;

            case R.id.side_exam_history:
                menu.openScreen(ExamHistory.class);
                break;

            case R.id.side_terms:
                menu.openScreen(TermsAndPrivacy.class);
                break;

            case R.id.side_help:
                menu.openScreen(Help.class);
                break;

            case R.id.side_report:
                menu.openScreen(ReportAnIssue.class);
                break;

            case R.id.side_mysubscriptions:
                menu.openScreen(Subscriptions.class);
                break;

            // The rank list entry opens ExamList, not RankList directly.
            case R.id.side_ranklist:
                menu.openScreen(ExamList.class);
                break;

            // Settings is also the activity that LogoutClickListener later uses as its dialog
            // context.
            case R.id.side_settings:
                menu.openScreen(Settings.class);
                break;

            case R.id.side_old_exam:
                menu.openScreen(MelvaDorList.class);
                break;

            // This is the only entry that opens an external link instead of an activity class.
            case R.id.side_telegram:
                menu.openTelegram();
                break;

            case R.id.side_update_history:
                menu.openScreen(UpdateHistory.class);
                break;

            case R.id.side_expired_exam:
                menu.openScreen(ExpiredExamList.class);
                break;

            case R.id.side_psc_history:
                menu.openScreen(AllKeralaExamList.class);
                break;
        }
    }
}
