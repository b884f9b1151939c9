package app.ui.main.home.sidemenu.institute.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.pscguidance.Model.MyInsti_News;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;

/**
 * The institute's news strip: heading and description of each item.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    public ArrayList<MyInsti_News> newsList;
    public Context context;

    public NewsAdapter(ArrayList<MyInsti_News> newsList, Context context) {
        this.newsList = newsList;
        this.context = context;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.myinsti_text_item, parent, false);
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        MyInsti_News newsItem = newsList.get(position);
        holder.headingView.setText(newsItem.getHeading());
        holder.descriptionView.setText(newsItem.getDescription());
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public TextView headingView, descriptionView;

        public NewsViewHolder(View itemView) {
            super(itemView);
            headingView = itemView.findViewById(R.id.heading);
            descriptionView = itemView.findViewById(R.id.description);
        }
    }
}
