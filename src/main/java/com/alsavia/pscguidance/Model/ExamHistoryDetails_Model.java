/*
 * Maps one row of exam-history JSON onto String fields through Gson, including the counts and
 * score, so any arithmetic on them needs parsing by the caller. A missing key leaves its field
 * null.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class ExamHistoryDetails_Model {

    @SerializedName("exam_id")
    public String examId;

    @SerializedName("name")
    public String exam_name;

    @SerializedName("date")
    public String date;

    /**
     * JSON names and field names cross over here. "duration" fills totalTime while "total_time"
     * fills timeTaken, so matching on key names alone picks the wrong getter.
     */
    @SerializedName("duration")
    public String totalTime;

    @SerializedName("total_time")
    public String timeTaken;

    @SerializedName("total_qus")
    public String totalQuest;

    @SerializedName("correct")
    public String correct;

    @SerializedName("wrong")
    public String wrong;

    /**
     * The key "unanswered" lands in skipped, just as "name" above lands in exam_name.
     */
    @SerializedName("unanswered")
    public String skipped;

    @SerializedName("score")
    public String score;

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public void setTimeTaken(String timeTaken) {
        this.timeTaken = timeTaken;
    }

    public void setTotalQuest(String totalQuest) {
        this.totalQuest = totalQuest;
    }

    public void setCorrect(String correct) {
        this.correct = correct;
    }

    public void setWrong(String wrong) {
        this.wrong = wrong;
    }

    public void setSkipped(String skipped) {
        this.skipped = skipped;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * examId has a getter but no setter, so after parsing it changes only through the public
     * field.
     */
    public String getExamId() {
        return examId;
    }

    public String getExam_name() {
        return exam_name;
    }

    public String getDate() {
        return date;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public String getTimeTaken() {
        return timeTaken;
    }

    public String getTotalQuest() {
        return totalQuest;
    }

    public String getCorrect() {
        return correct;
    }

    public String getWrong() {
        return wrong;
    }

    public String getSkipped() {
        return skipped;
    }

    public String getScore() {
        return score;
    }
}
