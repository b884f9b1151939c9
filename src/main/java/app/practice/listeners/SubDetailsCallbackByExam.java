/*
 * Retrofit callback for the exam-id detail lookups. On success it writes the returned subject
 * result into the clicked row's Subwise_Result and refreshes the adapter. On any failure it hides
 * that row's spinner.
 */
package app.practice.listeners;

import android.view.View;

import com.alsavia.pscguidance.Model.PrSummeryDetails_Response;
import com.alsavia.pscguidance.Model.Subwise_Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubDetailsCallbackByExam implements Callback<PrSummeryDetails_Response> {
    public final SubSubDetailsPresenter.SubDetailsTarget target;

    public SubDetailsCallbackByExam(SubSubDetailsPresenter presenter, SubSubDetailsPresenter.SubDetailsTarget target) {
        this.target = target;
    }

    @Override
    public void onResponse(Call<PrSummeryDetails_Response> call, Response<PrSummeryDetails_Response> response) {
        PrSummeryDetails_Response body = response.body();
        if (body != null && body.isStatus()) {
            Subwise_Result subwiseResult = body.getSubwiseResult();
            // target must be a ViewHolderTarget or this cast throws. The target leads back to the
            // click listener that holds the subject, adapter and holder.
            ViewHolderTarget viewHolderTarget = (ViewHolderTarget) this.target;
            if (subwiseResult != null) {
                viewHolderTarget.clickListener.subject.setSubResult(subwiseResult);
            }
            // The rebind, not this callback, hides the spinner: a row that has a result binds its
            // details with the progress bar gone.
            viewHolderTarget.clickListener.adapter.notifyDataSetChanged();
        } else {
            ((ViewHolderTarget) this.target).clickListener.holder.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(Call<PrSummeryDetails_Response> call, Throwable t) {
        ((ViewHolderTarget) this.target).clickListener.holder.progressBar.setVisibility(View.GONE);
    }
}
