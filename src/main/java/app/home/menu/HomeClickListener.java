/*
 * Routes a tap on a home grid cell to a screen based on the cell's adapter position. Most cases
 * start an activity from the adapter's home screen. Several first store a menu type on the adapter
 * and send it as the "type" extra, while position 4 only reveals the home screen's popup layout.
 * Positions outside 0 to 11 do nothing. Because the switch uses the position rather than the
 * item's id, reordering the adapter's items changes which screen each cell opens.
 */
package app.home.menu;

import android.content.Intent;
import android.view.View;

import com.alsavia.pscguidance.Home.Capsule.Capsule;
import com.alsavia.pscguidance.Home.CurrentAffairs.CurrentAffairs;
import com.alsavia.pscguidance.Home.PreviousQuestions.PQLevels;
import com.alsavia.pscguidance.Home.QuestionAnswer.QuestionAnswer_2;
import com.alsavia.pscguidance.Home.SCERT.SCERT;
import com.alsavia.pscguidance.Home.SideMenu.RankList.ExamList;
import com.alsavia.pscguidance.Home.StudyMaterial.StudyMaterials;
import com.alsavia.pscguidance.Home.Subjects.Subjects;
import com.alsavia.pscguidance.Home.TodayExam.TodayExamList;
import com.alsavia.pscguidance.Home.Videos.AudioVideoCategory;

public class HomeClickListener implements View.OnClickListener {

    public final HomeGridAdapter adapter;
    public final int position;

    public HomeClickListener(HomeGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Type 4 is shared by positions 8, 9 and 10; positions 8 and 9 open the same category
        // screen and differ only in the "is_audio" flag.
        switch (position) {
            case 0:
                Intent exam = new Intent(adapter.home, TodayExamList.class);
                adapter.home.startActivity(exam);
                break;

            case 1:
                // menuType stays set on the shared adapter after the click, so a later tap on a
                // cell that sets no type (0, 4, 6 or 11) leaves the previous value in place.
                adapter.menuType = 1;
                // SCERT picks the class and hands it on to SCERT_2 with this type.
                Intent study = new Intent(adapter.home, SCERT.class);
                study.putExtra("type", adapter.menuType);
                adapter.home.startActivity(study);
                break;

            case 2:
                adapter.menuType = 6;
                Intent mHSS = new Intent(adapter.home, PQLevels.class);
                mHSS.putExtra("type", adapter.menuType);
                adapter.home.startActivity(mHSS);
                break;

            case 3:
                adapter.menuType = 2;
                Intent material = new Intent(adapter.home, Capsule.class);
                material.putExtra("type", adapter.menuType);
                adapter.home.startActivity(material);
                break;

            case 4:
                adapter.home.popupLayout.setVisibility(View.VISIBLE);
                break;

            case 5:
                adapter.menuType = 3;
                Intent subject = new Intent(adapter.home, QuestionAnswer_2.class);
                subject.putExtra("type", adapter.menuType);
                // Besides type 3, the answer screen receives a fixed level of 5.
                subject.putExtra("level", 5);
                adapter.home.startActivity(subject);
                break;

            case 6:
                Intent currentAffairs = new Intent(adapter.home, CurrentAffairs.class);
                adapter.home.startActivity(currentAffairs);
                break;

            case 7:
                adapter.menuType = 5;
                Intent archives = new Intent(adapter.home, Subjects.class);
                archives.putExtra("type", adapter.menuType);
                adapter.home.startActivity(archives);
                break;

            case 8:
                adapter.menuType = 4;
                Intent vision = new Intent(adapter.home, AudioVideoCategory.class);
                vision.putExtra("type", adapter.menuType);
                adapter.home.startActivity(vision);
                break;

            case 9:
                adapter.menuType = 4;
                Intent audio = new Intent(adapter.home, AudioVideoCategory.class);
                audio.putExtra("type", adapter.menuType);
                // Only this case adds is_audio, which marks the audio variant of the screen opened
                // at position 8.
                audio.putExtra("is_audio", true);
                adapter.home.startActivity(audio);
                break;

            case 10:
                // The rank list starts with no extras; the type is only recorded on the adapter.
                adapter.menuType = 4;
                Intent rankList = new Intent(adapter.home, ExamList.class);
                adapter.home.startActivity(rankList);
                break;

            case 11:
                Intent studyMaterials = new Intent(adapter.home, StudyMaterials.class);
                adapter.home.startActivity(studyMaterials);
                break;
        }
    }
}
