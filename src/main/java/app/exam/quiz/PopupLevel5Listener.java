/*
 * Opens the full-screen exam popup at level 5 on the TodayExamLevels screen. It records the level,
 * inflates the popup layout and stores its close button, bottom layout and start area on that
 * screen's fields. It then shows the window centred over the main layout and gives the close and
 * start views listeners that each receive this object.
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

public class PopupLevel5Listener implements View.OnClickListener {
    public final TodayExamLevels levels;

    public PopupLevel5Listener(TodayExamLevels levels) {
        this.levels = levels;
    }

    @Override
    public void onClick(View v) {
        levels.level = 5;
        LayoutInflater inflater = (LayoutInflater) levels.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // inflate the custom popup layout
        @SuppressLint("InflateParams") View inflatedView = inflater.inflate(R.layout.pop_up_exam, null);

        levels.backButton = inflatedView.findViewById(R.id.popup_close);
        levels.bottomLayout = inflatedView.findViewById(R.id.layoutPopUpExam);
        levels.bottomLayout.setVisibility(View.VISIBLE);
        levels.extraLayout = inflatedView.findViewById(R.id.popup_start);

        // MATCH_PARENT in both directions sizes the popup to fill the space it is shown in, and
        // the window is kept on the screen object.
        levels.popupWindow = new PopupWindow(inflatedView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        levels.popupWindow.showAtLocation(levels.mainLayout, Gravity.CENTER, 0, 0);
        levels.backButton.setOnClickListener(new DialogCloseListener(this));
        levels.extraLayout.setOnClickListener(new ExamStartListener(this));
    }
}
