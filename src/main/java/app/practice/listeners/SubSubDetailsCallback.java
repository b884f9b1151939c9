/*
 * Retrofit callback for a subject-wise summary request that gives the view either the list of
 * subject results or one fixed error message.
 */
package app.practice.listeners;

import com.alsavia.pscguidance.Model.PrSummerySubDetails_Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the subject rows of a subject-wise summary to the view; a missing body, a false status or
 * a failed call reaches showError.
 */
public class SubSubDetailsCallback implements Callback<PrSummerySubDetails_Response> {
    public final SubSubDetailsPresenter.SubSubDetailsView view;

    public SubSubDetailsCallback(SubSubDetailsPresenter presenter, SubSubDetailsPresenter.SubSubDetailsView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<PrSummerySubDetails_Response> call, Response<PrSummerySubDetails_Response> response) {
        PrSummerySubDetails_Response body = response.body();
        // status is read only after the null test; HTTP error replies come with a null body and so
        // take the error branch.
        if (body != null && body.status) {
            view.showSubResults(body.subwiseResults);
        } else {
            view.showError("Something wrong");
        }
    }

    @Override
    public void onFailure(Call<PrSummerySubDetails_Response> call, Throwable t) {
        // Failures before any reply, such as having no network, show the same text.
        view.showError("Something wrong");
    }
}
