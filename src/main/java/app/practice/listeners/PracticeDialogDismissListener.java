/*
 * Force-submits the wrapped practice screen when its dialog button is clicked. The dialog argument
 * and the button id are not checked.
 */
package app.practice.listeners;

import android.content.DialogInterface;

import com.alsavia.pscguidance.Home.Practice.Practice_2;

public class PracticeDialogDismissListener implements DialogInterface.OnClickListener {

    public final Practice_2 practice;

    public PracticeDialogDismissListener(Practice_2 practice) {
        this.practice = practice;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Practice_2.forceSubmit(practice);
    }
}
