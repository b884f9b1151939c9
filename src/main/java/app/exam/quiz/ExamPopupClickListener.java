/*
 * On click, builds a full-screen exam popup from pop_up_exam, stores its views and the window on
 * the TodayExamLevels instance, and shows it centred over levels.mainLayout. Its close view
 * dismisses the window through PopupCloseListener. Its start view opens TodayExamPage through
 * PopupStartExamListener. Both read their state back through this listener's levels field.
 */
package app.exam.quiz;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alsavia.pscguidance.Home.TodayExam.TodayExamLevels;
import com.alsavia.pscguidance.R;

public class ExamPopupClickListener implements View.OnClickListener {
    public final TodayExamLevels levels;

    public ExamPopupClickListener(TodayExamLevels levels) {
        this.levels = levels;
    }

    @Override
    public void onClick(View view) {
        levels.level = 6;
        LayoutInflater inflater = (LayoutInflater) levels.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's own layout params are dropped and the
        // PopupWindow's MATCH_PARENT size applies instead.
        View layout = inflater.inflate(R.layout.pop_up_exam, null);
        levels.backButton = layout.findViewById(R.id.popup_close);
        levels.bottomLayout = layout.findViewById(R.id.layoutPopUpExam);
        levels.bottomLayout.setVisibility(View.VISIBLE);
        levels.extraLayout = layout.findViewById(R.id.popup_start);
        // The window is kept on levels, where the close listener finds it to dismiss it.
        levels.popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        levels.popupWindow.showAtLocation(levels.mainLayout, Gravity.CENTER, 0, 0);
        // Each click builds a new window and overwrites levels.popupWindow, so the close handler
        // dismisses whichever window was stored last.
        levels.backButton.setOnClickListener(new PopupCloseListener(this));
        levels.extraLayout.setOnClickListener(new PopupStartExamListener(this));
    }
}
