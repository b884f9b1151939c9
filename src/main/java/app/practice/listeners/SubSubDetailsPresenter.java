/*
 * Requests sub-subject summaries for an exam or a paper and hands the response to a
 * SubSubDetailsCallback bound to the given view. SubDetailsTarget is an empty marker that
 * ViewHolderTarget implements. SubSubDetailsView declares the list output and the error output.
 */
package app.practice.listeners;

import android.util.Log;

import app.api.ApiClient;
import app.api.PscGuidanceApi;

import com.alsavia.pscguidance.Model.PrSummerySubDetails_Response;
import com.alsavia.pscguidance.Model.Subwise_Result;

import java.util.List;

import retrofit2.Call;

public class SubSubDetailsPresenter {
    public void loadSubSubDetails(SubSubDetailsView subSubDetailsView, String examId, int parentId, int userId, boolean usePaperIdLookup, int paperId) {
        Call<PrSummerySubDetails_Response> fetchExamSummarySub;
        PscGuidanceApi api;

        // Logs the ids at error level on every call.
        Log.e("PrSubSubDetails_Prsnter", "exam_id: " + examId + ", parent_id: " + parentId + ", userId: " + userId + "----------------------------");
        api = ApiClient.getClient().create(PscGuidanceApi.class);

        // usePaperIdLookup selects the paperId endpoints and ignores examId; otherwise examId is
        // used and paperId is ignored.
        if (usePaperIdLookup) {
            // parentId 0 picks the parent-summary endpoint, which takes no parent id.
            if (parentId == 0) {
                fetchExamSummarySub = api.fetchPscParentSummary(ApiClient.token, paperId, userId);
            } else {
                fetchExamSummarySub = api.fetchPscSummarySub(ApiClient.token, paperId, parentId, userId);
            }
            fetchExamSummarySub.enqueue(new SubSubDetailsCallback(this, subSubDetailsView));
        } else {
            if (parentId == 0) {
                fetchExamSummarySub = api.fetchExamSummaryParent(ApiClient.token, examId, userId);
            } else {
                fetchExamSummarySub = api.fetchExamSummarySub(ApiClient.token, examId, parentId, userId);
            }

            fetchExamSummarySub.enqueue(new SubSubDetailsCallback(this, subSubDetailsView));
        }
    }

    public interface SubDetailsTarget {

    }

    public interface SubSubDetailsView {
        void showError(String message);

        void showSubResults(List<Subwise_Result> list);
    }
}
