/*
 * Carries one exam attempt's figures, built through its single thirteen-argument constructor and
 * read back through getters. It has no Gson annotations and no setters, though its public fields
 * can still be assigned directly.
 */
package com.alsavia.pscguidance.Model;

public class Exam {

    public int id;
    public int time;
    /**
     * attend_qs, miss_qs, correct_ans and wrong_ans are stored as given, and nothing here checks
     * that they add up or are non-negative.
     */
    public int attend_qs;
    public int miss_qs;
    public int correct_ans;
    public int wrong_ans;
    public String result;
    public int type;
    public String examId;
    public String examName;
    public String examNewId;
    public int districtId;
    public int instituteId;


    /**
     * Parameter order differs from field order: examNewId comes before examName here. Both are
     * Strings, so a swapped call compiles and stores each value in the other field.
     */
    public Exam(int id, int time, int attend_qs, int miss_qs,
                int correct_ans, int wrong_ans, String result, int type, String examId, String examNewId, String examName, int districtId, int instituteId) {
        this.id = id;
        this.time = time;
        this.attend_qs = attend_qs;
        this.miss_qs = miss_qs;
        this.correct_ans = correct_ans;
        this.wrong_ans = wrong_ans;
        this.result = result;
        this.type = type;
        this.examId = examId;
        this.examNewId = examNewId;
        this.examName = examName;
        this.districtId = districtId;
        this.instituteId = instituteId;

    }



    public int getId() {
        return id;
    }

    public int getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public int getAttend_qs() {
        return attend_qs;
    }

    public int getMiss_qs() {
        return miss_qs;
    }

    public int getCorrect_ans() {
        return correct_ans;
    }

    public int getWrong_ans() {
        return wrong_ans;
    }

    public String getResult() {
        return result;
    }

    public String getExamId() {
        return examId;
    }

    public String getExamNewId() {
        return examNewId;
    }

    public String getExamName() {
        return examName;
    }

    public int getDistrictId() {
        return districtId;
    }

    public int getInstituteId() {
        return instituteId;
    }

}
