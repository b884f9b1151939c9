package com.alsavia.pscguidance.Model;

import c.f.c.a.c_2;

import java.util.List;

public class ExamListResponse {
    @c_2("status")
    public boolean status;

    /**
     * This holds ExamListResult, not the TExamListResult used in ExpiredExamListResponse, despite
     * the shared field name.
     */
    @c_2("result")
    public List<ExamListResult>tExamListResults;

    public boolean isStatus() {
        return status;
    }

    public List<ExamListResult> getExamListResults() {
        return tExamListResults;
    }

}
