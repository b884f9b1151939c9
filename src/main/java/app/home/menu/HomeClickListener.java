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

/**
 * Picks the target screen from the tile's grid position, not its item id. Reordering items changes
 * which screen each tile opens.
 */
public class HomeClickListener implements View.OnClickListener {

    public final HomeGridAdapter home;
    public final int position;

    public HomeClickListener(HomeGridAdapter home, int position) {
        this.home = home;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Positions above 11 match no case, so clicks on them do nothing.
        switch (position) {
            case 0:
                Intent exam = new Intent(home.home, TodayExamList.class);
                home.home.startActivity(exam);
                break;

            case 1:
                // menuType is written to the shared adapter before it is sent as "type", so the
                // adapter also keeps the last value chosen.
                home.menuType = 1;
                // SCERT picks the class and hands it on to SCERT_2 with this type.
                Intent study = new Intent(home.home, SCERT.class);
                study.putExtra("type", home.menuType);
                home.home.startActivity(study);
                break;

            case 2:
                home.menuType = 6;
                Intent mHSS = new Intent(home.home, PQLevels.class);
                mHSS.putExtra("type", home.menuType);
                home.home.startActivity(mHSS);
                break;

            case 3:
                home.menuType = 2;
                Intent material = new Intent(home.home, Capsule.class);
                material.putExtra("type", home.menuType);
                home.home.startActivity(material);
                break;

            case 4:
                // Position 4 starts no screen; it only reveals the popup layout on the home
                // screen.
                home.home.popupLayout.setVisibility(View.VISIBLE);
                break;

            case 5:
                home.menuType = 3;
                Intent subject = new Intent(home.home, QuestionAnswer_2.class);
                subject.putExtra("type", home.menuType);
                // Level is always 5 from this tile.
                subject.putExtra("level", 5);
                home.home.startActivity(subject);
                break;

            case 6:
                Intent currentAffairs = new Intent(home.home, CurrentAffairs.class);
                home.home.startActivity(currentAffairs);
                break;

            case 7:
                home.menuType = 5;
                Intent archives = new Intent(home.home, Subjects.class);
                archives.putExtra("type", home.menuType);
                home.home.startActivity(archives);
                break;

            case 8:
                home.menuType = 4;
                Intent vision = new Intent(home.home, AudioVideoCategory.class);
                vision.putExtra("type", home.menuType);
                home.home.startActivity(vision);
                break;

            case 9:
                // Positions 8 and 9 open the same screen with the same type; only the "is_audio"
                // flag tells them apart.
                home.menuType = 4;
                Intent audio = new Intent(home.home, AudioVideoCategory.class);
                audio.putExtra("type", home.menuType);
                audio.putExtra("is_audio", true);
                home.home.startActivity(audio);
                break;

            case 10:
                // ExamList gets no extras; this value stays only in the adapter.
                home.menuType = 4;
                Intent rankList = new Intent(home.home, ExamList.class);
                home.home.startActivity(rankList);
                break;

            case 11:
                Intent studyMaterials = new Intent(home.home, StudyMaterials.class);
                home.home.startActivity(studyMaterials);
                break;
        }
    }
}
