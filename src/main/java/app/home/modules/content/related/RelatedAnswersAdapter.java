/*
 * Binds each related result's question and answer, both parsed as HTML in compact mode, into the
 * two text views of related_item. The list is kept by reference, and rows have no click handling.
 */
package app.home.modules.content.related;

import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import com.alsavia.pscguidance.Model.Related_Result;
import com.alsavia.pscguidance.R;

import java.util.ArrayList;

/**
 * Related questions with their answers.
 */
public class RelatedAnswersAdapter extends RecyclerView.Adapter<RelatedAnswersAdapter.RelatedHolder> {

    public ArrayList<Related_Result> items;

    public RelatedAnswersAdapter(ArrayList<Related_Result> items) {
        this.items = items;
    }

    public static class RelatedHolder extends RecyclerView.ViewHolder {
        public TextView question, answer;

        public RelatedHolder(ViewGroup parent) {
            super(CommonUtils.inflate(parent, R.layout.related_item, parent, false));
            // text1 holds the question and text2 the answer.
            question = itemView.findViewById(R.id.text1);
            answer = itemView.findViewById(R.id.text2);
        }
    }

    @Override
    public RelatedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RelatedHolder(parent);
    }

    @Override
    public void onBindViewHolder(RelatedHolder holder, int position) {
        Related_Result item = items.get(position);
        // FROM_HTML_MODE_COMPACT needs API 24 or later; tags in the fields are rendered, not shown
        // as text.
        holder.question.setText(Html.fromHtml(item.question, Html.FROM_HTML_MODE_COMPACT));
        holder.answer.setText(Html.fromHtml(item.answer, Html.FROM_HTML_MODE_COMPACT));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
