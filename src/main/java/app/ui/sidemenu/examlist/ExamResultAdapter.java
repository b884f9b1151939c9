/*
 * Shows exam results as rows in a RecyclerView and styles each row by attendance when it is bound.
 * Attended rows get full colours and two live entries: one opens the exam history and one opens
 * the rank list choice dialog. Other rows are faded and those two entries are cleared. Every row
 * gets a practice entry, and the exam date is reformatted for display. The click listeners read
 * context back from this adapter.
 */
package app.ui.sidemenu.examlist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pscguidance.Model.AllKeralaExamResult;
import com.alsavia.pscguidance.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ExamResultAdapter extends RecyclerView.Adapter {
    /**
     * This list is read on every count and bind, so changes appear only after the adapter is
     * notified.
     */
    public ArrayList<AllKeralaExamResult> results;
    /**
     * The click listeners use this context to start activities, and the choice dialog is built on
     * it.
     */
    public Context context;

    public ExamResultAdapter(ArrayList<AllKeralaExamResult> results, Context context) {
        this.results = results;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item is inflated against the parent but not attached (false), because RecyclerView
        // attaches item views itself.
        View item = LayoutInflater.from(parent.getContext()).inflate(
            R.layout.all_kerala_exam_item, parent, false);
        return new ExamResultViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ExamResultViewHolder viewHolder = (ExamResultViewHolder) holder;
        AllKeralaExamResult result = results.get(position);

        // Only a status of exactly 1 counts as attended; any other value, including 0, takes the
        // faded branch.
        if (result.getAttend_status() == 1) {
            viewHolder.rankListView.setTextColor(Color.parseColor("#104459"));
            viewHolder.summaryView.setTextColor(Color.parseColor("#91b64f"));
            viewHolder.summaryArrow.setColorFilter(Color.parseColor("#91b64f"), android.graphics.PorterDuff.Mode.MULTIPLY);
            viewHolder.rankListArrow.setColorFilter(Color.parseColor("#104459"), android.graphics.PorterDuff.Mode.MULTIPLY);
            viewHolder.statusView.setText("Attended");
            viewHolder.statusView.setTextColor(Color.parseColor("#ec2f43"));
            viewHolder.statusButton.setBackgroundResource(R.drawable.all_kerala_attended);
            // The summary entry opens the exam history, and the rank list entry opens the choice
            // dialog.
            viewHolder.summaryClick.setOnClickListener(new ExamHistoryClickListener(this, result));
            viewHolder.rankListClick.setOnClickListener(new AllKeralaSummaryClickListener(this, result));
        } else {
            // Not attended: the summary and rank list entries are greyed out
            viewHolder.rankListView.setTextColor(Color.parseColor("#4D104459"));
            viewHolder.summaryView.setTextColor(Color.parseColor("#99B7D386"));
            viewHolder.statusView.setTextColor(Color.parseColor("#FC818181"));
            viewHolder.summaryArrow.setColorFilter(Color.parseColor("#99B7D386"), android.graphics.PorterDuff.Mode.MULTIPLY);
            viewHolder.rankListArrow.setColorFilter(Color.parseColor("#4D104459"), android.graphics.PorterDuff.Mode.MULTIPLY);
            viewHolder.statusView.setTextColor(Color.parseColor("#FC818181"));
            viewHolder.statusView.setText("Not Attended");
            viewHolder.statusButton.setBackgroundResource(R.drawable.circlei_grey);
            viewHolder.summaryClick.setOnClickListener(null);
            viewHolder.rankListClick.setOnClickListener(null);
        }

        // This is set outside the status branch, so every row keeps its practice entry.
        viewHolder.practiceClick.setOnClickListener(new MelvaDorPracticeClickListener(this, result));

        viewHolder.nameView.setText(result.getName());

        String dateStr = results.get(position).getDate(); // Given as yyyy-MM-dd, shown as dd MMM

        // New formatters are made on each bind and use the device's default locale, so the month
        // abbreviation follows the device language.
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outputFormat = new SimpleDateFormat("dd MMM");
        try {
            // Text that cannot be parsed from its start throws ParseException, which is caught
            // below, and the date view is then left as it was.
            Date date = inputFormat.parse(dateStr);
            if (date != null) {
                String output = outputFormat.format(date);
                viewHolder.dateView.setText(output);
            }
        } catch(ParseException e) {
            e.printStackTrace();
        }
    }

    public class ExamResultViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView nameView;
        public TextView statusView;
        public TextView summaryView;
        public TextView rankListView;
        public ImageButton summaryArrow;
        public ImageButton rankListArrow;
        public ImageButton statusButton;
        public RelativeLayout summaryClick;
        public RelativeLayout rankListClick;
        public RelativeLayout practiceClick;

        /**
         * Every view of all_kerala_exam_item is looked up once per holder, so a bind only sets
         * values.
         */
        public ExamResultViewHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.date);
            nameView = itemView.findViewById(R.id.name);
            statusView = itemView.findViewById(R.id.status);
            summaryView = itemView.findViewById(R.id.summery);
            rankListView = itemView.findViewById(R.id.rankList);
            TextView practiceView = itemView.findViewById(R.id.practice);
            summaryArrow = itemView.findViewById(R.id.summeryArrow);
            rankListArrow = itemView.findViewById(R.id.rankListArrow);
            ImageButton practiceArrow = itemView.findViewById(R.id.practiceArrow);
            statusButton = itemView.findViewById(R.id.statusButton);
            summaryClick = itemView.findViewById(R.id.summeryClick);
            rankListClick = itemView.findViewById(R.id.rankListClick);
            practiceClick = itemView.findViewById(R.id.practiceClick);
        }
    }
}
