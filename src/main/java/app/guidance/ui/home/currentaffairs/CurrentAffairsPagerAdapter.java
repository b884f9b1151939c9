/*
 * Feeds a ViewPager with one inflated page per current affair, built in instantiateItem and
 * removed in destroyItem. Each page's image loads through Picasso from the result's image name.
 * The event's questions are added as plain text rows. Pages are the views themselves, so
 * isViewFromObject is an identity check.
 */
package app.guidance.ui.home.currentaffairs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.alsavia.pscguidance.Model.Current_Afairs_Questions;
import com.alsavia.pscguidance.Model.Current_Affairs_Result;
import com.alsavia.pscguidance.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/** One page per current affair: heading, date, image, description and its questions. */
public class CurrentAffairsPagerAdapter extends PagerAdapter {

    public ArrayList<Current_Affairs_Result> resultList;
    public ArrayList<Current_Afairs_Questions> questionList;
    public final Context context;

    public CurrentAffairsPagerAdapter(ArrayList<Current_Affairs_Result> resultList,
                                      ArrayList<Current_Afairs_Questions> questionList, Context context) {
        this.resultList = resultList;
        this.questionList = questionList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return resultList.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so a
        // new result list shows instead of stale pages.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Current_Affairs_Result result = resultList.get(position);
        View page = LayoutInflater.from(context).inflate(R.layout.current_affairs_page, container, false);
        ((TextView) page.findViewById(R.id.heading)).setText(result.getHeading());
        ((TextView) page.findViewById(R.id.date)).setText(result.getDate());
        ((TextView) page.findViewById(R.id.description)).setText(result.getDescription());
        Picasso.get().load("https://media.example/my/uploads/current_affair/" + result.getImage())
                .into((ImageView) page.findViewById(R.id.image), null);
        LinearLayout questions = page.findViewById(R.id.questions);
        // An event without questions leaves the questions layout empty.
        if (result.getCurrent_afairs_questions() != null)
            for (Current_Afairs_Questions question : result.getCurrent_afairs_questions()) {
                TextView row = new TextView(context);
                // Question and answer share one row, split by a newline.
                row.setText(question.question + "\n" + question.answer);
                questions.addView(row);
            }
        // The page is added to the container before it is returned, as PagerAdapter requires.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
