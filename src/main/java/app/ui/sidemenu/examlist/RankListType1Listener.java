/*
 * Opens rank list type 1 for the dialog's exam and then closes the dialog. AllKeralaChoiceDialog
 * attaches it to its all-Kerala row.
 */
package app.ui.sidemenu.examlist;

import android.content.Intent;
import android.view.View;

import com.alsavia.pscguidance.Home.SideMenu.RankList.RankList;

public class RankListType1Listener implements View.OnClickListener {
    public final AllKeralaChoiceDialog dialog;

    public RankListType1Listener(AllKeralaChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(AllKeralaChoiceDialog.contextOf(dialog), RankList.class);
        intent.putExtra("exam_id", AllKeralaChoiceDialog.examIdOf(dialog));
        intent.putExtra("pscType", 1);
        intent.putExtra("isPsc", true);
        AllKeralaChoiceDialog.contextOf(dialog).startActivity(intent);
        // The dialog is dismissed after the activity starts, so the choice is not left open over
        // the list.
        dialog.dismiss();
    }
}
