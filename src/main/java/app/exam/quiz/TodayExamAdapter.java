/*
 * RecyclerView adapter for today's exam list, where each bound row ends in one of three states.
 * Exam id 0 gives a grey "No Exam" placeholder; an exam the local ExamDao already counts gives the
 * retry layout with a load listener; any other exam shows its name and date and runs an
 * ExamStartCountdownTimer. Each row's timer is kept on its ExamViewHolder so the next bind of that
 * holder cancels it, and startCountdown starts an ExamCountdownTimer on a holder from the exam's
 * second date-time.
 */
package app.exam.quiz;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.exam.AppDatabase;
import app.exam.ExamDao;
import app.practice.listeners.PracticeApi;

import com.alsavia.pscguidance.Model.TodayExamList;
import com.alsavia.pscguidance.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TodayExamAdapter extends RecyclerView.Adapter {
    public Context context = null;
    /**
     * The same list object the constructor received; row positions and getItemCount read it
     * directly.
     */
    public List<TodayExamList> exams;
    public ExamItemListener listener;
    public PracticeApi helper;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder always returns an ExamViewHolder, so this cast holds for every row.
        TodayExamAdapter.ExamViewHolder viewHolder = (TodayExamAdapter.ExamViewHolder) holder;
        // A recycled row stops the countdown of the exam it showed before.
        if (viewHolder.timer != null) viewHolder.timer.cancel();
        final TodayExamList exam = this.exams.get(position);
        int examId = exam.getId();
        // The DAO is fetched on each bind; a null DAO is treated as not stored and leaves the
        // countdown layout.
        final ExamDao db = AppDatabase.getInstance(this.context).database.getExamDao();
        // Exams already stored locally show the retry layout instead of the countdown
        if (db != null) {
            if (db.countByExamId(String.valueOf(exam.getId())) > 0) {
                viewHolder.startButton.setVisibility(View.GONE);
                viewHolder.circleLayout.setVisibility(View.GONE);
                viewHolder.retryLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.startButton.setVisibility(View.VISIBLE);
                viewHolder.circleLayout.setVisibility(View.VISIBLE);
                viewHolder.retryLayout.setVisibility(View.GONE);
            }
        } else {
            viewHolder.startButton.setVisibility(View.VISIBLE);
            viewHolder.circleLayout.setVisibility(View.VISIBLE);
            viewHolder.retryLayout.setVisibility(View.GONE);
        }
        // Id 0 marks a placeholder row: it resets the countdown layout even if the lookup above
        // found a stored row, sets the grey no-exam state and returns before name, date or timer
        // are set.
        if(examId==0){
            viewHolder.startButton.setVisibility(View.VISIBLE);
            viewHolder.circleLayout.setVisibility(View.VISIBLE);
            viewHolder.retryLayout.setVisibility(View.GONE);
            viewHolder.countdownText.setText("No Exam");
            viewHolder.dateText.setText("Wait for next exam");
            viewHolder.startButton.setBackgroundResource(R.drawable.todayexamgrey);
            viewHolder.startButton.setOnClickListener(new NoExamToastListener(this));
            return;
        }
        viewHolder.nameText.setText(exam.getName());
        String examDate = exam.getDate();

        // getDate is read as yyyy-MM-dd and shown as day, short month name and year; a date in
        // another form is shown as it came.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Without a Locale argument, the short month name comes from the device's default locale.
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
        // Stays null when parsing fails, which selects the raw string below; parse reads from the
        // start of the text, so extra text after a valid yyyy-MM-dd does not make it fail.
        Date parsedDate = null;
        try {
            parsedDate = inputFormat.parse(examDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String shownDate = parsedDate != null ? outputFormat.format(parsedDate) : examDate;
        viewHolder.dateText.setText(shownDate);
        // Stored exams get a retry link bound to this exam and return early, so no timer starts
        // for them.
        if (db != null && db.countByExamId(String.valueOf(exam.getId())) > 0) {
            viewHolder.startButton.setVisibility(View.GONE);
            viewHolder.circleLayout.setVisibility(View.GONE);
            viewHolder.retryLayout.setVisibility(View.VISIBLE);
            viewHolder.retryText.setOnClickListener(new ExamLoadClickListener(this, exam));
            return;
        }
        viewHolder.startButton.setVisibility(View.VISIBLE);
        viewHolder.circleLayout.setVisibility(View.VISIBLE);
        viewHolder.retryLayout.setVisibility(View.GONE);
        String dateTime = exam.getDateTime();
        long startMillis = 0;
        try {
            // Non-lenient, so an out-of-range field such as hour 25 throws instead of rolling into
            // the next day; on any parse failure startMillis stays 0.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
            simpleDateFormat.setLenient(false);
            Date date = (simpleDateFormat.parse(dateTime));
            startMillis = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // One-element array so the timer can change the captured wall-clock start time in place
        // through its final field.
        long[] millis = {System.currentTimeMillis()};
        // CountDownTimer.start returns the timer itself, which is stored so the next bind of this
        // holder cancels it.
        viewHolder.timer = new ExamStartCountdownTimer(this, startMillis, 1000L, millis, viewHolder, exam).start();
    }

    public TodayExamAdapter(ArrayList<TodayExamList> exams, Context context, ExamItemListener listener) {
        this.exams = exams;
        this.context = context;
        this.listener = listener;
        this.helper = new PracticeApi();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.today_exams_list_item, parent, false);
        return new ExamViewHolder(view);
    }


    /**
     * Same parse-and-start steps as the end of onBindViewHolder, but it first resets the countdown
     * text to "0", reads getDateTime2 and starts an ExamCountdownTimer.
     */
    public void startCountdown(ExamViewHolder holder, TodayExamList exam) {
        holder.countdownText.setText("0");
        String dateTime = exam.getDateTime2();
        long startMillis = 0;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss");
            simpleDateFormat.setLenient(false);
            Date date = (simpleDateFormat.parse(dateTime));
            startMillis = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long[] millis = {System.currentTimeMillis()};
        holder.timer = new ExamCountdownTimer(this, startMillis, 1000L, millis, holder, exam).start();
    }

    @Override
    public int getItemCount() {
        return this.exams.size();
    }

    /**
     * Inner holder that looks up the row's views once at creation; the adapter and
     * ExamCountdownTimer write to these fields directly.
     */
    public class ExamViewHolder extends RecyclerView.ViewHolder {
        public TextView countdownText;
        public LinearLayout startButton;
        public ProgressBar progressRing;
        public TextView retryText;
        public LinearLayout retryLayout;
        public TextView nameText;
        public TextView startText;
        public TextView dateText;
        public TextView secondsText;
        public RelativeLayout circleLayout;
        /**
         * Null until a countdown is started on this holder; onBindViewHolder cancels it before
         * rebinding.
         */
        public CountDownTimer timer;

        public ExamViewHolder(View itemView) {
            super(itemView);
            LinearLayout listLayout = itemView.findViewById(R.id.linearlayout1);
            dateText = itemView.findViewById(R.id.date);
            nameText = itemView.findViewById(R.id.examName);
            countdownText = itemView.findViewById(R.id.countDown);
            startButton = itemView.findViewById(R.id.start);
            startText = itemView.findViewById(R.id.startText);
            secondsText = itemView.findViewById(R.id.seconds);
            progressRing = itemView.findViewById(R.id.round);
            retryLayout = itemView.findViewById(R.id.retryLyt);
            circleLayout = itemView.findViewById(R.id.circle);
            retryText = itemView.findViewById(R.id.retry);
        }
    }

    /**
     * Callbacks for choosing an exam and asking for a list refresh, supplied through the
     * constructor.
     */
    public interface ExamItemListener {
        void onExamSelected(TodayExamList exam);

        void onListRefresh();
    }
}
