/*
 * Broadcast receiver that forwards each intent it receives to Practice_2.onCountdownUpdate, along
 * with the practice screen it was created for.
 */
package app.practice.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alsavia.pscguidance.Home.Practice.Practice_2;

public class PracticeTimerReceiver extends BroadcastReceiver {

    public final Practice_2 practice;

    /**
     * It has no no-argument constructor, so it can only be registered at runtime, not declared in
     * the manifest.
     */
    public PracticeTimerReceiver(Practice_2 practice) {
        this.practice = practice;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Practice_2.onCountdownUpdate(practice, intent);
    }
}
