/*
 * Click handler that reports a subject's id to the adapter's SubjectSelectListener.
 */
package app.practice.listeners;

import android.view.View;

import com.alsavia.pscguidance.Model.Subwise_Result;

public class SubjectDetailsClickListener implements View.OnClickListener {
    public final Subwise_Result subject;
    public final SummaryAdapter adapter;

    public SubjectDetailsClickListener(SummaryAdapter adapter, Subwise_Result subject) {
        this.adapter = adapter;
        this.subject = subject;
    }

    @Override
    public void onClick(View v) {
        // The listener is read from the adapter at click time, so whichever listener the adapter
        // holds then is the one called.
        this.adapter.listener.onSubjectSelected(this.subject.getSub_id());
    }
}
