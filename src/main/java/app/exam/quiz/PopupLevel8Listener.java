/*
 * Opens the same full-screen exam popup at level 8. It records level 8 on the TodayExamLevels
 * screen, inflates the popup layout, keeps its close button, bottom layout and start area on that
 * screen's fields, and shows it centred over the main layout. Its close listener dismisses the
 * stored window, and its start listener opens the today-exam page.
 */
package app.exam.quiz;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alsavia.pscguidance.Home.TodayExam.TodayExamLevels;
import com.alsavia.pscguidance.R;

public class PopupLevel8Listener implements View.OnClickListener {
    public final TodayExamLevels levels;

    public PopupLevel8Listener(TodayExamLevels levels) {
        this.levels = levels;
    }

    @Override
    public void onClick(View v) {
        levels.level = 8;
        LayoutInflater inflater = (LayoutInflater)
                levels.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // inflate the custom popup layout
        @SuppressLint("InflateParams") View inflatedView = inflater.inflate(R.layout.pop_up_exam, null);

        levels.backButton = inflatedView.findViewById(R.id.popup_close);
        levels.bottomLayout = inflatedView.findViewById(R.id.layoutPopUpExam);
        levels.bottomLayout.setVisibility(View.VISIBLE);
        levels.extraLayout = inflatedView.findViewById(R.id.popup_start);

        // The window must be stored here because the close listener dismisses whatever
        // levels.popupWindow holds when it is clicked.
        levels.popupWindow = new PopupWindow(inflatedView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        levels.popupWindow.showAtLocation(levels.mainLayout, Gravity.CENTER, 0, 0);
        levels.backButton.setOnClickListener(new PopupLevel8CloseListener(this));
        levels.extraLayout.setOnClickListener(new PopupLevel8StartListener(this));
    }
}
