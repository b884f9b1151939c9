/*
 * Gson model of one question and answer with its image, explanation, hint image and bookmark data;
 * every field has a getter, and bookmark_status also has a setter.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class QnAResult {
    @SerializedName("id")
    public int id;
    @SerializedName("question")
    public String question;
    @SerializedName("answer")
    public String answer;
    @SerializedName("image")
    public String image;
    @SerializedName("description")
    public String description;
    /**
     * Read from the key solution_image, as in Pq_Questions_Result.
     */
    @SerializedName("solution_image")
    public String hintImage;
    @SerializedName("formula_status")
    public int formula_status;
    /**
     * bookmark_type is kept apart from bookmark_status and has no setter.
     */
    @SerializedName("bookmark_status")
    public int bookmark_status;
    @SerializedName("bookmark_type")
    public int bookmark_type;

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getHintImage() {
        return hintImage;
    }

    public int getFormula_status() {
        return formula_status;
    }

    public int getBookmark_status() {
        return bookmark_status;
    }

    public int getBookmark_type() {
        return bookmark_type;
    }

    /**
     * The only setter in these models; it changes just this object's field, and nothing here sends
     * the new value anywhere.
     */
    public void setBookmark_status(int bookmark_status) {
        this.bookmark_status = bookmark_status;
    }
}
