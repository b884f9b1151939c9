/*
 * Requests an old test's paper for practice through the shared ExamQuestApi path. Both methods
 * read ApiClient.token when they are called and hand the reply to ExamQuestCallback together with
 * this loader and the listener. A change of token therefore affects only requests made afterwards.
 */
package com.app.core.home.menu.oldexam;

import app.api.ApiClient;
import app.api.PscGuidanceApi;
import app.exam.quiz.ExamQuestApi;
import app.exam.quiz.ExamQuestCallback;

/**
 * Loads the paper of an old exam for practice: ExamQuestApi's listener and callback, with the
 * practice requests.
 */
public class ExamQuestionLoader extends ExamQuestApi {
    /**
     * Adds nothing, but extends the parent's listener type, so ExamQuestCallback can accept it.
     */
    public interface ExamQuestListener extends ExamQuestApi.ExamQuestListener {
    }

    public void loadExam(ExamQuestListener listener, String examId) {
        ApiClient.getClient().create(PscGuidanceApi.class)
                .fetchTodayPracticeExam(ApiClient.token, examId)
                .enqueue(new ExamQuestCallback(this, listener));
    }

    /**
     * Uses the same callback as loadExam, so a listener sees both kinds of paper in the same way.
     */
    public void loadPscExam(ExamQuestListener listener, int pscExamId, int userId) {
        ApiClient.getClient().create(PscGuidanceApi.class)
                .fetchPscExamPractice(ApiClient.token, pscExamId, userId)
                .enqueue(new ExamQuestCallback(this, listener));
    }
}
