/*
 * Holds the user record from the home reply. Gson fills every field from its quoted key, and every
 * field, ids, coordinates, wallet_bal and dates included, is a String, so numeric or date work
 * needs parsing by the caller. Each field has a public getter and setter of matching name, and a
 * key missing from the JSON leaves its field null.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

public class HomeUser {
    /**
     * id and user_id come from separate keys and are kept apart; nothing here ties one to the
     * other.
     */
    @SerializedName("id")
    public String id;

    @SerializedName("user_id")
    public String user_id;

    @SerializedName("user_name")
    public String user_name;

    @SerializedName("phone")
    public String phone;

    @SerializedName("course")
    public String course;

    @SerializedName("relation")
    public String relation;

    @SerializedName("notification")
    public String notification;

    @SerializedName("auth_key")
    public String auth_key;

    @SerializedName("app_id")
    public String app_id;

    @SerializedName("email")
    public String email;

    /**
     * institute_id is a String here, while InstituteDetails holds its institute_id as an int, so
     * comparing the two needs a conversion.
     */
    @SerializedName("institute_id")
    public String institute_id;

    @SerializedName("birthday")
    public String birthday;

    @SerializedName("gender")
    public String gender;

    @SerializedName("batch")
    public String batch;

    /**
     * The key is "spoose" while the field and its accessors are named spoonse. Parsing depends
     * only on the annotation string, so renaming the field would not change which key it reads.
     */
    @SerializedName("spoose")

    public String spoonse;

    @SerializedName("snumber")
    public String snumber;

    @SerializedName("saddress")
    public String saddress;

    @SerializedName("address")

    public String address;

    @SerializedName("prof_image")

    public String prof_image;

    /**
     * status here is a String, unlike the Boolean status on HomeResponse, so reading it needs a
     * string comparison, not a boolean test.
     */
    @SerializedName("status")

    public String status;

    /**
     * pincode is a String, so leading zeros in the received text are preserved.
     */
    @SerializedName("pincode")

    public String pincode;

    /**
     * latitude and longitude stay as Strings. Converting them with Double.parseDouble throws
     * NumberFormatException on an empty or non-numeric value, and NullPointerException when the
     * key was missing.
     */
    @SerializedName("latitude")

    public String latitude;

    @SerializedName("longitude")

    public String longitude;

    /**
     * wallet_bal is likewise text, so a caller doing arithmetic must parse it and decide how to
     * treat null.
     */
    @SerializedName("wallet_bal")

    public String wallet_bal;

    /**
     * joining_date and birthday are unparsed Strings, so their format is whatever the JSON
     * supplied.
     */
    @SerializedName("joining_date")

    public String joining_date;

    /**
     * Getters return the stored reference directly and setters overwrite it with no checks, so
     * null or empty values pass through unchanged.
     */
    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getCourse() {
        return course;
    }

    public String getRelation() {
        return relation;
    }

    public String getNotification() {
        return notification;
    }

    public String getAuth_key() {
        return auth_key;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getEmail() {
        return email;
    }

    public String getInstitute_id() {
        return institute_id;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getGender() {
        return gender;
    }

    public String getBatch() {
        return batch;
    }

    public String getSpoonse() {
        return spoonse;
    }

    public String getSnumber() {
        return snumber;
    }

    public String getSaddress() {
        return saddress;
    }

    public String getAddress() {
        return address;
    }

    public String getProf_image() {
        return prof_image;
    }

    public String getStatus() {
        return status;
    }

    public String getPincode() {
        return pincode;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getWallet_bal() {
        return wallet_bal;
    }

    public String getJoining_date() {
        return joining_date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public void setAuth_key(String auth_key) {
        this.auth_key = auth_key;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setInstitute_id(String institute_id) {
        this.institute_id = institute_id;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public void setSpoonse(String spoonse) {
        this.spoonse = spoonse;
    }

    public void setSnumber(String snumber) {
        this.snumber = snumber;
    }

    public void setSaddress(String saddress) {
        this.saddress = saddress;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setProf_image(String prof_image) {
        this.prof_image = prof_image;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setWallet_bal(String wallet_bal) {
        this.wallet_bal = wallet_bal;
    }

    public void setJoining_date(String joining_date) {
        this.joining_date = joining_date;
    }
}
