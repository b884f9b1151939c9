/*
 * Handles a dialog button press by passing the held MelvaDor screen to MelvaDor.triggerSubmit,
 * whatever button was pressed.
 */
package app.melvador.ui;

import android.content.DialogInterface;

import com.alsavia.pscguidance.Home.SideMenu.MelvaDorPractice.MelvaDor;

public class ConfirmExitListener implements DialogInterface.OnClickListener {
    public final MelvaDor exam;
    public ConfirmExitListener(MelvaDor exam){ this.exam=exam; }
    @Override
    public void onClick(DialogInterface dialog, int which){ MelvaDor.triggerSubmit(exam); }
}
