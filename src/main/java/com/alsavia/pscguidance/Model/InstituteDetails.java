/*
 * Holds an institute's profile as Gson parses it, with every field public and paired with a getter
 * and setter. Ids and status flags are ints that default to 0 when their keys are missing. Text
 * fields, including exp_date and number, are Strings that default to null.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class InstituteDetails {
    /**
     * id and institute_id come from separate keys; this class keeps both and never checks that
     * they agree.
     */
    @SerializedName("id")
    public int id;

    @SerializedName("institute_id")
    public int institute_id;

    @SerializedName("name")
    public String name;

    @SerializedName("address")
    public String address;

    @SerializedName("image")
    public String image;

    @SerializedName("about")
    public String about;

    @SerializedName("email")
    public String email;

    /**
     * number is text, so any leading zeros or punctuation in the received string stay as they are.
     */
    @SerializedName("number")
    public String number;

    @SerializedName("referral")
    public String referral;

    @SerializedName("lead_id")
    public int lead_id;

    /**
     * agreement, institute_status and payment_status are int flags, and a missing key reads as 0,
     * the same as an explicit 0 in the JSON.
     */
    @SerializedName("agreement")
    public int agreement;

    @SerializedName("institute_status")
    public int institute_status;

    @SerializedName("payment_status")
    public int payment_status;

    /**
     * app_id is an int here, while HomeUser keeps its app_id as a String, so matching them needs a
     * conversion.
     */
    @SerializedName("app_id")
    public int app_id;


    /**
     * exp_date stays an unparsed String, so comparing it with a current date requires parsing in
     * the caller, in whatever format the JSON supplied.
     */
    @SerializedName("exp_date")
    public String exp_date;

    public int getId() {
        return id;
    }

    public int getInstitute_id() {
        return institute_id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getImage() {
        return image;
    }

    public String getAbout() {
        return about;
    }

    public String getEmail() {
        return email;
    }

    public String getNumber() {
        return number;
    }

    public String getReferral() {
        return referral;
    }

    public int getLead_id() {
        return lead_id;
    }

    public int getAgreement() {
        return agreement;
    }

    public int getInstitute_status() {
        return institute_status;
    }

    public int getPayment_status() {
        return payment_status;
    }

    public int getApp_id() {
        return app_id;
    }

    public String getExp_date() {
        return exp_date;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInstitute_id(int institute_id) {
        this.institute_id = institute_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setReferral(String referral) {
        this.referral = referral;
    }

    public void setLead_id(int lead_id) {
        this.lead_id = lead_id;
    }

    public void setAgreement(int agreement) {
        this.agreement = agreement;
    }

    public void setInstitute_status(int institute_status) {
        this.institute_status = institute_status;
    }

    public void setPayment_status(int payment_status) {
        this.payment_status = payment_status;
    }

    public void setApp_id(int app_id) {
        this.app_id = app_id;
    }


    public void setExp_date(String exp_date) {
        this.exp_date = exp_date;
    }

}
