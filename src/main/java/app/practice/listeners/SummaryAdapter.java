/*
 * RecyclerView adapter that lists subject results, with at most one row expanded at a time to show
 * its score details. Clicking a row toggles selectedPosition through SummaryItemClickListener,
 * which fetches the subject's result if it is missing and then rebinds the whole list. The fetch
 * callbacks store the result on the Subwise_Result and rebind again. showSubItems chooses the
 * layout, whether the chart and practice link are shown, and which detail endpoints are used.
 * usePaperIdLookup chooses between paperId and examId lookups.
 */
package app.practice.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pscguidance.Model.Subwise_Result;
import com.alsavia.pscguidance.R;

import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.eazegraph.lib.charts.BarChart;
import org.eazegraph.lib.models.BarModel;

public class SummaryAdapter extends RecyclerView.Adapter {
    public boolean showSubItems;
    public String examId;
    public int userId;
    public Context context;
    /**
     * Receives a subject id when a row's practice link is clicked. The link is wired only when
     * showSubItems is false.
     */
    public SubjectSelectListener listener;
    public int paperId;
    /**
     * Position of the one expanded row, or -1 for none. It holds a position, not an item, so
     * reordering the list moves the expansion to whatever item lands there.
     */
    public int selectedPosition = -1;
    /**
     * The detail callbacks change these items in place by setting their sub result.
     */
    public List<Subwise_Result> subjects;
    public boolean usePaperIdLookup;

    public SummaryAdapter(ArrayList<Subwise_Result> subjects, Context context, boolean showSubItems, SubjectSelectListener listener, int userId, String examId, boolean usePaperIdLookup, int paperId) {
        this.subjects = subjects;
        this.context = context;
        this.showSubItems = showSubItems;
        this.listener = listener;
        this.userId = userId;
        this.examId = examId;
        this.usePaperIdLookup = usePaperIdLookup;
        this.paperId = paperId;
    }

    /**
     * Holders are recycled, so every bind starts by collapsing the details and hiding the spinner.
     * Only the selected row is then reopened, either with its cached result or with the spinner
     * while the fetch is outstanding.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        SummaryViewHolder h = (SummaryViewHolder) holder1;
        Subwise_Result item = this.subjects.get(position);
        h.subjName.setText(item.getSubject());
        h.exLayout.setVisibility(View.GONE);
        h.progressBar.setVisibility(View.GONE);

        if (this.selectedPosition == position) {
            h.arrowButton.setImageResource(R.drawable.arrow_24_down);
            // On each bind of the selected row, the arrow turns to 180 degrees with an eased
            // animation; unselected rows snap back to 0 below.
            h.arrowButton.animate().rotation(180.0f).setInterpolator(new AccelerateDecelerateInterpolator());
            if (item.getSubResult() != null) {


                // The slide-down animation replays every time the selected row is rebound,
                // including after unrelated list refreshes.
                Animation animation = AnimationUtils.loadAnimation(this.context, R.anim.slide_down);
                h.exLayout.setVisibility(View.VISIBLE);
                h.exLayout.startAnimation(animation);
                h.progressBar.setVisibility(View.GONE);

                // Only the non-sub-item mode draws the chart and wires the practice link.
                if (!showSubItems) {
                    // The chart is cleared first so that repeated binds do not stack bars from
                    // earlier bindings.
                    h.summaryGraph.clearChart();
                    // Bars are added in the order correct, skipped, wrong. Each has a fixed ARGB
                    // color and its own label.
                    BarModel correctBar = new BarModel(item.getSubResult().getCorrect(), -14894239);
                    correctBar.setShowLabel(true);

                    BarModel skippedBar = new BarModel(item.getSubResult().getSkip(), -9134610);
                    skippedBar.setShowLabel(true);

                    BarModel wrongBar = new BarModel(item.getSubResult().getWrong(), -313292);
                    wrongBar.setShowLabel(true);
                    h.summaryGraph.addBar(correctBar);
                    h.summaryGraph.addBar(skippedBar);
                    h.summaryGraph.addBar(wrongBar);
                    h.summaryGraph.startAnimation();
                    h.summaryGraph.setShowValues(false);
                    h.pracTV.setOnClickListener(new SubjectDetailsClickListener(this, item));
                }
                h.total_qsTV.setText(String.valueOf(item.getSubResult().getTotal_qs()));
                h.correctTV.setText(String.valueOf(item.getSubResult().getCorrect()));
                h.skippedTV.setText(String.valueOf(item.getSubResult().getSkip()));
                // Shows total_qs times 45 with an " s" suffix; for example, 20 questions display
                // "900 s".
                h.maxForeachTV.setText(item.getSubResult().getTotal_qs() * 45 + " s");
                h.wrongTV.setText(String.valueOf(item.getSubResult().getWrong()));
                h.markTV.setText(String.valueOf(item.getSubResult().getMark()));
                h.timeTV.setText(String.valueOf(item.getSubResult().getTime()) + " s");
                String str = null;


                // p_status 1 to 6 picks one border, text color and label, from Very Weak up to
                // Excellent. Any other value sets the label to null and leaves the background and
                // color untouched.
                switch (item.getSubResult().getP_status()) {
                    case 1:
                        h.levelTV.setBackgroundDrawable(ContextCompat.getDrawable(this.context, R.drawable.practice_style_vpoor_border));
                        CommonUtils.setTextColorRes(context, R.color.perfo_vpoor, h.levelTV);
                        str = "Very Weak";

                        break;
                    case 2:
                        h.levelTV.setBackgroundDrawable(ContextCompat.getDrawable(this.context, R.drawable.practice_style_poor_border));
                        CommonUtils.setTextColorRes(context, R.color.perfo_poor, h.levelTV);
                        str = "Weak";
                        break;
                    case 3:
                        h.levelTV.setBackgroundDrawable(ContextCompat.getDrawable(this.context, R.drawable.practice_style_average_border));
                        CommonUtils.setTextColorRes(context, R.color.perfo_average, h.levelTV);
                        str = "Average";

                        break;
                    case 4:
                        h.levelTV.setBackgroundDrawable(ContextCompat.getDrawable(this.context, R.drawable.practice_style_good_border));
                        CommonUtils.setTextColorRes(context, R.color.perfo_good, h.levelTV);
                        str = "Good";


                        break;
                    case 5:
                        h.levelTV.setBackgroundDrawable(ContextCompat.getDrawable(this.context, R.drawable.practice_style_vgood_border));
                        CommonUtils.setTextColorRes(context, R.color.perfo_vgood, h.levelTV);
                        str = "Very Good";
                        break;
                    case 6:
                        h.levelTV.setBackgroundDrawable(ContextCompat.getDrawable(this.context, R.drawable.practice_style_excellent_border));
                        CommonUtils.setTextColorRes(context, R.color.perfo_excellent, h.levelTV);
                        str = "Excellent";

                        break;
                    default:
                        break;
                }
                h.levelTV.setText(str);

            } else {
                // With no result yet, the spinner stays until a detail callback stores a result
                // and rebinds, or until a failed fetch hides it.
                h.progressBar.setVisibility(View.VISIBLE);
                h.exLayout.setVisibility(View.GONE);
            }


        } else {
            // setRotation applies at once, without animation.
            h.arrowButton.setRotation(0.0f);
        }
        // A new listener is created on each bind so that it captures this position, item and
        // holder.
        h.itemView.setOnClickListener(new SummaryItemClickListener(this, position, item, h));
    }

    /**
     * Both layouts feed the same holder class, so its id lookups run on either one. showSubItems
     * alone selects the layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SummaryViewHolder(LayoutInflater.from(parent.getContext()).inflate(this.showSubItems ? R.layout.summery_sub_item : R.layout.summery_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.subjects.size();
    }

    /**
     * Called by SubjectDetailsClickListener with the subject's sub_id.
     */
    public interface SubjectSelectListener {
        void onSubjectSelected(int subjectId);
    }

    /**
     * Caches the row's views once per inflated view so that binding avoids repeated lookups.
     */
    public class SummaryViewHolder extends RecyclerView.ViewHolder {
        public BarChart summaryGraph;
        public TextView correctTV;
        public LinearLayout exLayout;
        public ImageButton arrowButton;
        public TextView levelTV;
        public TextView markTV;
        public TextView total_qsTV;
        public TextView maxForeachTV;
        public TextView skippedTV;
        public TextView pracTV;
        public TextView timeTV;
        public ProgressBar progressBar;
        public TextView subjName;
        public TextView wrongTV;


        public SummaryViewHolder(View vi) {


            super(vi);
            this.subjName = vi.findViewById(R.id.name);
            this.levelTV = vi.findViewById(R.id.level);
            this.total_qsTV = vi.findViewById(R.id.totalQuest);
            this.correctTV = vi.findViewById(R.id.correctAnswer);
            this.skippedTV = vi.findViewById(R.id.skippedQuest);
            this.maxForeachTV = vi.findViewById(R.id.maxForeach);
            this.wrongTV = vi.findViewById(R.id.wrongAns);
            this.markTV = vi.findViewById(R.id.markPro);
            this.timeTV = vi.findViewById(R.id.timePro);
            this.arrowButton = vi.findViewById(R.id.btn);
            this.exLayout = vi.findViewById(R.id.expandable_layout);
            RelativeLayout headerLayout = vi.findViewById(R.id.header);
            this.pracTV = vi.findViewById(R.id.performanceTV);
            this.summaryGraph = vi.findViewById(R.id.summaryGraph);
            this.progressBar = vi.findViewById(R.id.itemProgress);
            LinearLayout skipTextLayout = vi.findViewById(R.id.skippedLyt);
            LinearLayout wrongTextLayout = vi.findViewById(R.id.wrongLyt);
            LinearLayout correctTextLayout = vi.findViewById(R.id.correctLyt);

        }
    }
}
