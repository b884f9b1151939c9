/*
 * Fetches a page of past tests through Retrofit and reports back through a listener. loadHistory
 * builds the request from the user, type, page and institute, reading the shared ApiClient.token
 * at call time. It enqueues the call, so it returns at once. HistoryCallback then turns the answer
 * into exactly one listener call: either the rows with the whole body, or a short error text.
 */
package com.app.core.home.menu.oldexam;

import com.alsavia.pscguidance.Model.ExamHistoryDetails_Model;
import com.alsavia.pscguidance.Model.ExamHistoryResponse;

import java.util.List;

import app.api.ApiClient;
import app.api.PscGuidanceApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one page (20 rows) of the old exams that can be practised again.
 */
public class ExamHistoryLoader {
    /**
     * The receiver of the outcome. A single request calls one of its two methods, never both.
     */
    public interface HistoryListener {
        void onHistoryLoaded(List<ExamHistoryDetails_Model> results, ExamHistoryResponse responseData);
        void onError(String message);
    }

    /**
     * A fresh service object is created on each call. Because enqueue is asynchronous, nothing is
     * loaded yet when this method returns.
     */
    public void loadHistory(HistoryListener listener, int userId, int type, int page, int instituteId) {
        ApiClient.getClient().create(PscGuidanceApi.class)
                .fetchMelvaDorList(ApiClient.token, userId, type, page, instituteId)
                .enqueue(new HistoryCallback(listener));
    }

    /** Hands a page to the listener: the rows of a body whose status is true, else an error. */
    public static class HistoryCallback implements Callback<ExamHistoryResponse> {
        public final HistoryListener listener;

        public HistoryCallback(HistoryListener listener) {
            this.listener = listener;
        }

        @Override
        public void onResponse(Call<ExamHistoryResponse> call, Response<ExamHistoryResponse> response) {
            // Retrofit gives a null body for a non-2xx reply, so an HTTP error and a reply with
            // status false both end in the same message.
            ExamHistoryResponse body = response.body();
            if (body != null && body.isStatus()) {
                listener.onHistoryLoaded(body.getExamHistoryDetails_models(), body);
            } else {
                listener.onError("Something wrong");
            }
        }

        @Override
        public void onFailure(Call<ExamHistoryResponse> call, Throwable t) {
            // Reached when no usable reply arrived, for example a network error or a body that
            // could not be parsed.
            listener.onError("Connection Fail");
        }
    }
}
