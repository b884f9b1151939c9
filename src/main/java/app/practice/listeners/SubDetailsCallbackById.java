/*
 * Retrofit callback for the paper-id detail lookups, handled the same way as the exam-id one. It
 * stores the subject result on success and otherwise stops the row's spinner.
 */
package app.practice.listeners;

import android.view.View;

import com.alsavia.pscguidance.Model.PrSummeryDetails_Response;
import com.alsavia.pscguidance.Model.Subwise_Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubDetailsCallbackById implements Callback<PrSummeryDetails_Response> {
    public final SubSubDetailsPresenter.SubDetailsTarget target;

    public SubDetailsCallbackById(SubSubDetailsPresenter presenter, SubSubDetailsPresenter.SubDetailsTarget target) {
        this.target = target;
    }

    @Override
    public void onResponse(Call<PrSummeryDetails_Response> call, Response<PrSummeryDetails_Response> response) {
        PrSummeryDetails_Response body = response.body();
        if (body != null && body.isStatus()) {
            Subwise_Result subwiseResult = body.getSubwiseResult();
            ViewHolderTarget viewHolderTarget = (ViewHolderTarget) this.target;
            // A successful response with no result leaves the subject unset, so rebinding a row
            // that is still selected shows the spinner again.
            if (subwiseResult != null) {
                viewHolderTarget.clickListener.subject.setSubResult(subwiseResult);
            }
            viewHolderTarget.clickListener.adapter.notifyDataSetChanged();
        } else {
            ((ViewHolderTarget) this.target).clickListener.holder.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * On failure only this holder's spinner is hidden. No rebind happens, so selectedPosition
     * keeps pointing at this row.
     */
    @Override
    public void onFailure(Call<PrSummeryDetails_Response> call, Throwable t) {
        ((ViewHolderTarget) this.target).clickListener.holder.progressBar.setVisibility(View.GONE);
    }
}
