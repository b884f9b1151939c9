/*
 * Models one large reply, with Gson filling each annotated field from its quoted key. It holds app
 * details, the user, content lists (banners, achievements, trolls, current affairs, announcements,
 * news, promos), path strings, int status flags and nested objects. Any key absent from the reply
 * leaves its field at the Java default: null for objects, lists, strings and the Boolean status,
 * and 0 for the ints. Fields are public and most also have a getter and setter, so state can be
 * changed either way before a consumer reads it.
 */
package com.alsavia.pscguidance.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeResponse {

    /**
     * status is a boxed Boolean, so it is null when the key is absent, and unboxing it, as in an
     * if test, then throws NullPointerException.
     */
    @SerializedName("status")
    public Boolean status;



    @SerializedName("app_details")
    public Home_Appdetails app_details;

    @SerializedName("user")
    public HomeUser homeUser;

    /**
     * Getters hand out the same list objects Gson built and setters replace the reference, so a
     * caller that edits a returned list changes what later readers see.
     */
    @SerializedName("banner")
    public List<HomeBanner>homeBanners;

    @SerializedName("achievements")
    public List<AchievementsResult>achievementsResults;

    @SerializedName("troll")
    public List<TrollsResult>trollsResults;

    @SerializedName("currentaffair")
    public List<HomeCurrentAffairResult>homeCurrentAffairResults;

    @SerializedName("announcement")
    public List<AnnouncementsResult>announcementsResults;

    /**
     * The path strings (currentaffair_path, banner_path, news_path, and institute_path below) are
     * stored as received; nothing here combines them with item fields.
     */
    @SerializedName("currentaffair_path")
    public String currentaffair_path;

    @SerializedName("banner_path")
    public String banner_path;

    @SerializedName("news_path")
    public String news_path;

    /**
     * Two separate keys, "news_new" and "news", both produce HomeNews lists, which are kept in
     * different fields and never merged.
     */
    @SerializedName("news_new")
    public List<HomeNews>homeNewsNew;

    @SerializedName("news")
    public List<HomeNews>homeNews;

    @SerializedName("institute_news")
    public String institute_news;

    /**
     * The key "y_key" fills yKey, whose getter is spelled getyKey; there is no setter.
     */
    @SerializedName("y_key")
    public String yKey;

    @SerializedName("allkerala_link")
    public String allkerala_link;

    @SerializedName("allkerala_thumb")
    public String allkerala_thumb;

    /**
     * payment_status, subscription_status, preli_attend_status and psc_exam_status arrive as ints,
     * and this class assigns no meaning to their values.
     */
    @SerializedName("payment_status")
    public int payment_status;

    /**
     * subScriptionStatus, expiryDate and whatsNew have getters but no setters, unlike most fields
     * here.
     */
    @SerializedName("subscription_status")
    public int subScriptionStatus;

    @SerializedName("preli_attend_status")
    public int preliAttendStatus;

    @SerializedName("exp_date")
    public String expiryDate;

    /**
     * The key "g_status" fills the field named version, read through getVersion; the int defaults
     * to 0 when the key is missing.
     */
    @SerializedName("g_status")
    public int version;

    @SerializedName("whats_new")
    public WhatsNewModel whatsNew;

    @SerializedName("promo")
    public List<PromoResult>promoResults;

    @SerializedName("institute_path")
    public String institute_path;

    /**
     * pscExam is a nested object separate from the int psc_exam_status, so either can be present
     * without the other.
     */
    @SerializedName("psc_exam")
    public PscExamResult pscExam;

    @SerializedName("psc_exam_status")
    public int psc_exam_status;

    public int getPreliAttendStatus() {
        return preliAttendStatus;
    }

    public void setPreliAttendStatus(int preliAttendStatus) {
        this.preliAttendStatus = preliAttendStatus;
    }

    public int getPayment_status() {
        return payment_status;
    }

    public void setPayment_status(int payment_status) {
        this.payment_status = payment_status;
    }

    public int getSubScriptionStatus() {
        return subScriptionStatus;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public WhatsNewModel getWhatsNew() {
        return whatsNew;
    }

    public int getVersion() {
        return version;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public Home_Appdetails getApp_details() {
        return app_details;
    }

    public void setApp_details(Home_Appdetails app_details) {
        this.app_details = app_details;
    }

    public HomeUser getHomeUser() {
        return homeUser;
    }

    public void setHomeUser(HomeUser homeUser) {
        this.homeUser = homeUser;
    }

    public List<HomeBanner> getHomeBanners() {
        return homeBanners;
    }

    public void setHomeBanners(List<HomeBanner> homeBanners) {
        this.homeBanners = homeBanners;
    }

    public List<AchievementsResult> getAchievementsResults() {
        return achievementsResults;
    }

    public void setAchievementsResults(List<AchievementsResult> achievementsResults) {
        this.achievementsResults = achievementsResults;
    }

    public List<TrollsResult> getTrollsResults() {
        return trollsResults;
    }

    public void setTrollsResults(List<TrollsResult> trollsResults) {
        this.trollsResults = trollsResults;
    }

    public List<HomeCurrentAffairResult> getHomeCurrentAffairResults() {
        return homeCurrentAffairResults;
    }

    public void setHomeCurrentAffairResults(List<HomeCurrentAffairResult> homeCurrentAffairResults) {
        this.homeCurrentAffairResults = homeCurrentAffairResults;
    }

    public String getCurrentaffair_path() {
        return currentaffair_path;
    }

    public void setCurrentaffair_path(String currentaffair_path) {
        this.currentaffair_path = currentaffair_path;
    }

    public String getBanner_path() {
        return banner_path;
    }

    public void setBanner_path(String banner_path) {
        this.banner_path = banner_path;
    }

    public String getNews_path() {
        return news_path;
    }

    public void setNews_path(String news_path) {
        this.news_path = news_path;
    }

    public List<HomeNews> getHomeNewsNew() {
        return homeNewsNew;
    }

    public void setHomeNewsNew(List<HomeNews> homeNewsNew) {
        this.homeNewsNew = homeNewsNew;
    }

    public List<HomeNews> getHomeNews() {
        return homeNews;
    }

    public void setHomeNews(List<HomeNews> homeNews) {
        this.homeNews = homeNews;
    }

    public String getInstitute_news() {
        return institute_news;
    }

    public void setInstitute_news(String institute_news) {
        this.institute_news = institute_news;
    }

    public String getyKey() {
        return yKey;
    }

    public String getAllkerala_link() {
        return allkerala_link;

    }

    public void setAllkerala_link(String allkerala_link) {
        this.allkerala_link = allkerala_link;
    }

    public String getAllkerala_thumb() {
        return allkerala_thumb;
    }

    public void setAllkerala_thumb(String allkerala_thumb) {
        this.allkerala_thumb = allkerala_thumb;
    }

    public List<AnnouncementsResult> getAnnouncementsResults() {
        return announcementsResults;
    }

    public void setAnnouncementsResults(List<AnnouncementsResult> announcementsResults) {
        this.announcementsResults = announcementsResults;
    }

    public List<PromoResult> getPromoResults() {
        return promoResults;
    }

    public void setPromoResults(List<PromoResult> promoResults) {
        this.promoResults = promoResults;
    }

    public String getInstitute_path() {
        return institute_path;
    }

    public void setInstitute_path(String institute_path) {
        this.institute_path = institute_path;
    }

    public PscExamResult getPscExam() {
        return pscExam;
    }

    public void setPscExam(PscExamResult pscExam) {
        this.pscExam = pscExam;
    }

    public int getPsc_exam_status() {
        return psc_exam_status;
    }

    public void setPsc_exam_status(int psc_exam_status) {
        this.psc_exam_status = psc_exam_status;
    }
}
