/*
 * Handles a click on a summary row by toggling which row is expanded. If the subject has no cached
 * result, it also requests the details from one of four endpoints. The response goes to
 * SubDetailsCallbackById or SubDetailsCallbackByExam. Both reach back through a ViewHolderTarget
 * that wraps this listener to store the result and refresh the adapter.
 */
package app.practice.listeners;

import android.util.Log;
import android.view.View;

import com.alsavia.pscguidance.Model.PrSummeryDetails_Response;
import com.alsavia.pscguidance.Model.Subwise_Result;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

import retrofit2.Call;
import retrofit2.Callback;

public class SummaryItemClickListener implements View.OnClickListener {
    public final SummaryAdapter adapter;
    public final SummaryAdapter.SummaryViewHolder holder;
    public final int pos;
    public final Subwise_Result subject;

    public SummaryItemClickListener(SummaryAdapter adapter, int pos, Subwise_Result subject, SummaryAdapter.SummaryViewHolder holder) {
        this.adapter = adapter;
        this.pos = pos;
        this.subject = subject;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Clicking the expanded row collapses it. Clicking any other row expands that row, and
        // because only one position is kept, the previous one collapses.
        if (this.adapter.selectedPosition == this.pos) {
            this.adapter.selectedPosition = -1;
        } else {
            this.adapter.selectedPosition = this.pos;
        }
        // Each click re-requests the details until a response stores a result, including a click
        // that collapses the row. After that, the cached result is shown.
        if (this.subject.getSubResult() == null) {
            SubSubDetailsPresenter presenter = new SubSubDetailsPresenter();
            ViewHolderTarget target = new ViewHolderTarget(this);
            String examId = this.adapter.examId;
            int subId = this.subject.getSub_id();
            int userId = this.adapter.userId;
            boolean showSubItems = this.adapter.showSubItems;
            boolean usePaperIdLookup = this.adapter.usePaperIdLookup;
            int paperId = this.adapter.paperId;
            Log.e("getSubSubDetails", "exam_id: " + examId + ", parent_id: " + subId + ", userId: " + userId + "----------------------------");
            PscGuidanceApi api = ApiClient.getClient().create(PscGuidanceApi.class);
            Call<PrSummeryDetails_Response> call;
            Callback<PrSummeryDetails_Response> callback;
            // Paper-id lookups use the Psc endpoints with the ById callback; exam-id lookups use
            // the Exam endpoints with the ByExam callback. showSubItems then picks sub details or
            // parent details.
            if (usePaperIdLookup) {
                call = showSubItems
                        ? api.fetchPscSubDetails(ApiClient.token, paperId, subId, userId)
                        : api.fetchPscParentDetails(ApiClient.token, paperId, subId, userId);
                callback = new SubDetailsCallbackById(presenter, target);
            } else {
                call = showSubItems
                        ? api.fetchExamSubDetails(ApiClient.token, examId, subId, userId)
                        : api.fetchExamParentDetails(ApiClient.token, examId, subId, userId);
                callback = new SubDetailsCallbackByExam(presenter, target);
            }
            call.enqueue(callback);
        }
        // Rebinds all rows right away, so the toggled row shows its result or the spinner before
        // the request returns.
        this.adapter.notifyDataSetChanged();
    }
}
