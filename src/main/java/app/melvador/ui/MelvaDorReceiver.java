package app.melvador.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alsavia.pscguidance.Home.SideMenu.MelvaDorPractice.MelvaDor;

/**
 * Relays each received broadcast to the MelvaDor screen it was created with, so the countdown
 * updates on that screen.
 */
public class MelvaDorReceiver extends BroadcastReceiver {
    public final MelvaDor exam;
    public MelvaDorReceiver(MelvaDor exam){ this.exam=exam; }
    /**
     * The whole intent is passed on unread.
     */
    @Override
    public void onReceive(Context ctx, Intent intent){ MelvaDor.updateCountdown(exam, intent); }
}
