/*
 * Broadcast receiver for the TodayExamList screen that acts only on an int type extra. Type 1
 * reloads the list. Type 9 logs the user out unless the broadcast token equals the stored one.
 */
package app.exam.quiz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alsavia.pscguidance.Home.TodayExam.TodayExamList;

public class TodayExamReceiver extends BroadcastReceiver {
    public final TodayExamList list;

    public TodayExamReceiver(TodayExamList list) {
        this.list = list;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("type")) {
            int typeKey = intent.getIntExtra("type", 0);
            if (typeKey == 1) {
                TodayExamList.triggerLoad(list);
            } else if (typeKey == 9) {
                String token = intent.getStringExtra("token");
                // The stored token defaults to an empty string. A missing token extra is null and
                // never matches, so it always leads to logout.
                if (list.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE)
                        .getString("token", "").equals(token))
                    return;

                list.logout(true);
            }
        }
    }
}
