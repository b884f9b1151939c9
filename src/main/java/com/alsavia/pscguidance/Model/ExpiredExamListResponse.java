package com.alsavia.pscguidance.Model;

import c.f.c.a.c_2;

import java.util.List;

public class ExpiredExamListResponse {
    @c_2("status")
    public boolean status;

    /**
     * The elements are TExamListResult, so this list cannot be passed where a List<ExamListResult>
     * is expected.
     */
    @c_2("result")
    public List<TExamListResult>tExamListResults;

    public List<TExamListResult> gettExamListResults() {
        return tExamListResults;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void settExamListResults(List<TExamListResult> tExamListResults) {
        this.tExamListResults = tExamListResults;
    }
}
