/*
 * A broadcast receiver bound to one ExpiredExamList. The same list is passed to TaskReceiver, so
 * both branches act on one screen.
 */
package app.features.main.home.sidemenu.expiredexam;

import android.content.Context;
import android.content.Intent;

import app.core.api.TaskReceiver;

import com.alsavia.pscguidance.Home.SideMenu.ExpiredExam.ExpiredExamList;

/**
 * The expired list's "task" receiver: type 1 (the exams changed) reloads from page 0; type 9
 * checks the session token as on every screen.
 */
public class ExpiredExamReceiver extends TaskReceiver {
    public final ExpiredExamList list;

    public ExpiredExamReceiver(ExpiredExamList list) {
        super(list);
        this.list = list;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing "type" extra reads as 0 and so falls through to the parent handler.
        if (intent.getIntExtra("type", 0) == 1) {
            list.onReload();
        } else {
            super.onReceive(context, intent);
        }
    }
}
