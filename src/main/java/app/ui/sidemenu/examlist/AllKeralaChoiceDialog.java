/*
 * Lets the user choose which of three rank lists to open for one exam. It keeps the exam id, its
 * context and three attendance counts given by its creator. When first created it shows each count
 * on its row and gives each row a listener. That listener reads the id and context back through
 * the static accessors and starts RankList.
 */
package app.ui.sidemenu.examlist;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsavia.pscguidance.R;

public class AllKeralaChoiceDialog extends Dialog {
    public int examId;
    /**
     * The context the dialog was built with; the row listeners start RankList from it.
     */
    public Context context;
    public int instituteCount;
    public int districtCount;
    public int allKeralaCount;

    public AllKeralaChoiceDialog(Context context,
                          int examId,
                          int instituteCount,
                          int districtCount,
                          int allKeralaCount) {
        super(context);
        this.context = context;
        this.examId = examId;
        this.instituteCount = instituteCount;
        this.districtCount = districtCount;
        this.allKeralaCount = allKeralaCount;
    }

    public static Context contextOf(AllKeralaChoiceDialog dialog) {
        return dialog.context;
    }

    public static int examIdOf(AllKeralaChoiceDialog dialog) {
        return dialog.examId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dialog runs onCreate the first time the dialog is shown, so the counts are displayed at
        // show time rather than in the constructor.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.all_kerala_choose_type);

        LinearLayout instituteType = findViewById(R.id.institute);
        LinearLayout districtType = findViewById(R.id.district);
        LinearLayout allKeralaType = findViewById(R.id.allKerala);

        TextView intituteCountView = findViewById(R.id.instituteCount);
        TextView districtCountView = findViewById(R.id.districtCount);
        TextView allKeralaCountView = findViewById(R.id.allKeralaCount);

        // Each count gets a suffix, so 4 becomes "4 Attended" and 0 becomes "0 Attended".
        intituteCountView.setText(String.valueOf(instituteCount) + " Attended");
        districtCountView.setText(String.valueOf(districtCount) + " Attended");
        allKeralaCountView.setText(String.valueOf(allKeralaCount) + " Attended");

        // Rows map to types in reverse order: institute opens type 3, district opens type 2, and
        // all-Kerala opens type 1.
        instituteType.setOnClickListener(new RankListType3Listener(this));
        districtType.setOnClickListener(new RankListType2Listener(this));
        allKeralaType.setOnClickListener(new RankListType1Listener(this));
    }
}
