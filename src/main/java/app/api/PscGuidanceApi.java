package app.api;

import com.alsavia.pscguidance.Model.AddCommentResponse;
import com.alsavia.pscguidance.Model.AllKeralaExamResponse;
import com.alsavia.pscguidance.Model.Bm_List_Response;
import com.alsavia.pscguidance.Model.Bookmark_Response;
import com.alsavia.pscguidance.Model.CA_Quest_Response;
import com.alsavia.pscguidance.Model.CapsuleResponse;
import com.alsavia.pscguidance.Model.ClassResponse;
import com.alsavia.pscguidance.Model.CommentsResponse;
import com.alsavia.pscguidance.Model.CorrectAns_Response;
import com.alsavia.pscguidance.Model.Current_Affairs_Response;
import com.alsavia.pscguidance.Model.ExamHistoryResponse;
import com.alsavia.pscguidance.Model.ExamListResponse;
import com.alsavia.pscguidance.Model.ExpiredExamListResponse;
import com.alsavia.pscguidance.Model.FcmUpdateResponse;
import com.alsavia.pscguidance.Model.HomeResponse;
import com.alsavia.pscguidance.Model.InstituteResponse;
import com.alsavia.pscguidance.Model.LiveClassResponse;
import com.alsavia.pscguidance.Model.LoginResponse;
import com.alsavia.pscguidance.Model.MyInstiCapsuleResponse;
import com.alsavia.pscguidance.Model.MyInstiResponse;
import com.alsavia.pscguidance.Model.MyInsti_Album_Response;
import com.alsavia.pscguidance.Model.MyInsti_Gallery_Response;
import com.alsavia.pscguidance.Model.Myinsti_Notif_Response;
import com.alsavia.pscguidance.Model.NotesResponse;
import com.alsavia.pscguidance.Model.NotificationResponse;
import com.alsavia.pscguidance.Model.OtpResponse;
import com.alsavia.pscguidance.Model.Performance_Response;
import com.alsavia.pscguidance.Model.Pq_Districts_Response;
import com.alsavia.pscguidance.Model.Pq_Exam_Response;
import com.alsavia.pscguidance.Model.Pq_Questions_Response;
import com.alsavia.pscguidance.Model.Pq_Year_Response;
import com.alsavia.pscguidance.Model.PrSummeryDetails_Response;
import com.alsavia.pscguidance.Model.PrSummerySubDetails_Response;
import com.alsavia.pscguidance.Model.PracticeExamResponse;
import com.alsavia.pscguidance.Model.PracticeSummeryResponse;
import com.alsavia.pscguidance.Model.Q_Issue_Response;
import com.alsavia.pscguidance.Model.QnAResponse;
import com.alsavia.pscguidance.Model.RankListResponse;
import com.alsavia.pscguidance.Model.RegisterResponse;
import com.alsavia.pscguidance.Model.Related_Response;
import com.alsavia.pscguidance.Model.SCERTResponse;
import com.alsavia.pscguidance.Model.Search_Response;
import com.alsavia.pscguidance.Model.StudyMaterialResponse;
import com.alsavia.pscguidance.Model.SubjectsResponse;
import com.alsavia.pscguidance.Model.TExamHistory_Response;
import com.alsavia.pscguidance.Model.TExamListResponse;
import com.alsavia.pscguidance.Model.TExamQuestResponse;
import com.alsavia.pscguidance.Model.UnAnswered_Response;
import com.alsavia.pscguidance.Model.UpdateHistoryResponse;
import com.alsavia.pscguidance.Model.VideosResponse;
import com.alsavia.pscguidance.Model.WrongAns_Response;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/** API Interface for PSC Guidance app. */
public interface PscGuidanceApi {

    /** AUDIO - Get Subjects List */
    @FormUrlEncoded
    @POST("Audio/get_inst_private_subjects")
    Call<SubjectsResponse> fetchAudioPrivateSubjects(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId
    );

    /** AUDIO - Get Classes List */
    @FormUrlEncoded
    @POST("Audio/get_inst_private_audio")
    Call<ClassResponse> fetchInstitutePrivateAudio(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId,
            @Field("sub_id") int subId,
            @Field("row") int row
    );

    /** AUDIO - Get My Institute Special Audio List */
    @FormUrlEncoded
    @POST("Audio/get_inst_special_audio")
    Call<ClassResponse> fetchInstituteSpecialAudio(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId,
            @Field("row") int row
    );

    /** AUDIO - Get Subjects List */
    @FormUrlEncoded
    @POST("Audio/get_inst_public_subjects")
    Call<SubjectsResponse> fetchAudioPublicSubjects(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId
    );

    /** AUDIO - Get Classes List */
    @FormUrlEncoded
    @POST("Audio/get_inst_public_audio")
    Call<ClassResponse> fetchInstitutePublicAudio(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId,
            @Field("sub_id") int subId,
            @Field("row") int row
    );

    /** AUDIO - Get Today Classes */
    @FormUrlEncoded
    @POST("Audio/get_inst_today_class")
    Call<ClassResponse> fetchInstituteTodayAudioClass(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId,
            @Field("row") int row
    );

    /** LIVE STREAMING - Get Institute Today Class Link */
    @FormUrlEncoded
    @POST("Question/get_today_link")
    Call<LiveClassResponse> fetchTodayLiveLink(
            @Header("x-api-key") String apiKey,
            @Field("institute_id") int instituteId
    );

    /** CMS - Get Answered Questions List */
    @FormUrlEncoded
    @POST("Question/get_correct_ans_list")
    Call<CorrectAns_Response> fetchCorrectAnswers(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("result") String result,
            @Field("exam_id") String examId
    );

    /** CMS - Get Performance */
    @FormUrlEncoded
    @POST("Performance/performance")
    Call<Performance_Response> fetchPerformance(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("type") int type,
            @Field("ptype") int prelimsType
    );

    /** CMS - Get Exam History List */
    @FormUrlEncoded
    @POST("Performance/get_exam_list")
    Call<ExamHistoryResponse> fetchExamList(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("type") int type,
            @Field("row") int row
    );

    /** CMS - Get Old Exam History List */
    @FormUrlEncoded
    @POST("Performance/get_exam_list_old")
    Call<ExamHistoryResponse> fetchMelvaDorList(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("type") int type,
            @Field("row") int row,
            @Field("institute_id") int instituteId
    );

    /** CMS - Get Unanswered Questions List */
    @FormUrlEncoded
    @POST("Question/get_skipped_list")
    Call<UnAnswered_Response> fetchSkippedQuestions(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("result") String result,
            @Field("exam_id") String examId
    );

    /** CMS - Get Wrong Answers List */
    @FormUrlEncoded
    @POST("Question/get_wrong_ans_list")
    Call<WrongAns_Response> fetchWrongAnswers(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("result") String result,
            @Field("exam_id") String examId
    );

    /** NOTES - Get Notes List */
    @FormUrlEncoded
    @POST("Question/get_notes")
    Call<NotesResponse> fetchNotes(
            @Header("x-api-key") String apiKey,
            @Field("subject") int subjectId,
            @Field("row") int row,
            @Field("status") int status,
            @Field("user_id") int userId
    );

    /** MOCK QUESTION PAPERS - Get Exams Practice Questions */
    @FormUrlEncoded
    @POST("Psc_exam/psc_exam_practice")
    Call<TExamQuestResponse> fetchPscExamPractice(
            @Header("x-api-key") String apiKey,
            @Field("exam_id") int examId,
            @Field("user_id") int userId
    );

    /** MOCK QUESTION PAPERS - Get Today Exam Questions List */
    @FormUrlEncoded
    @POST("Psc_exam/today_exam")
    Call<TExamQuestResponse> fetchPscTodayExam(
            @Header("x-api-key") String apiKey,
            @Field("exam_id") int examId,
            @Field("district_id") int districtId,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId
    );

    /** MOCK QUESTION PAPER - Submit Today Exam Summary */
    @FormUrlEncoded
    @POST("Question/get_today_exam_summaryx")
    Call<PracticeSummeryResponse> submitTodayExamSummary(
            @Header("x-api-key") String apiKey,
            @Field("id") int userId,
            @Field("time") long time,
            @Field("attend_qs") int attendQs,
            @Field("miss_qs") int missQs,
            @Field("correct_ans") int correctAns,
            @Field("wrong_ans") int wrongAns,
            @Field("exam_id") int examId,
            @Field("result") String result,
            @Field("exam_type") int type
    );

    /** MOCK QUESTION PAPER - Submit PSC Exam Summary */
    @FormUrlEncoded
    @POST("Psc_exam/get_today_exam_summaryx")
    Call<PracticeSummeryResponse> submitPscExamSummary(
            @Header("x-api-key") String apiKey,
            @Field("id") int userId,
            @Field("time") long time,
            @Field("attend_qs") int attendQs,
            @Field("miss_qs") int missQs,
            @Field("correct_ans") int correctAns,
            @Field("wrong_ans") int wrongAns,
            @Field("exam_id") int examId,
            @Field("result") String result,
            @Field("exam_type") int type,
            @Field("district_id") int districtId,
            @Field("institute_id") int instituteId
    );

    /** MOCK QUESTION PAPER - Submit Today Exam Summary with original exam id */
    @FormUrlEncoded
    @POST("Question/get_today_exam_summary_x1")
    Call<PracticeSummeryResponse> submitTodayExamSummaryWithOriginalId(
            @Header("x-api-key") String apiKey,
            @Field("id") int userId,
            @Field("time") long time,
            @Field("attend_qs") int attendQs,
            @Field("miss_qs") int missQs,
            @Field("correct_ans") int correctAns,
            @Field("wrong_ans") int wrongAns,
            @Field("exam_id") String examId,
            @Field("result") String result,
            @Field("exam_type") int type,
            @Field("exam_id_o") String originalExamId
    );

    /** MOCK QUESTION PAPER - Get Unanswered Questions List */
    @FormUrlEncoded
    @POST("Psc_exam/get_skipped_list")
    Call<UnAnswered_Response> fetchPscSkippedList(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("result") String result,
            @Field("exam_id") int examId
    );

    /** MOCK QUESTION PAPER - Get Correct Answers List */
    @FormUrlEncoded
    @POST("Psc_exam/get_correct_ans_list")
    Call<CorrectAns_Response> fetchPscCorrectAnswers(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("result") String result,
            @Field("exam_id") int examId
    );

    /** MOCK QUESTION PAPER - Get Wrong Answers List */
    @FormUrlEncoded
    @POST("Psc_exam/get_wrong_ans_list")
    Call<WrongAns_Response> fetchPscWrongAnswers(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("result") String result,
            @Field("exam_id") int examId
    );

    /** MOCK QUESTION PAPER - Get Practice Summary */
    @FormUrlEncoded
    @POST("Exams/get_summary_practice_exam")
    Call<PracticeSummeryResponse> submitPracticeExamSummary(
            @Header("x-api-key") String apiKey,
            @Field("id") int userId,
            @Field("time") long time,
            @Field("attend_qs") int attendQs,
            @Field("miss_qs") int missQs,
            @Field("correct_ans") int correctAns,
            @Field("wrong_ans") int wrongAns,
            @Field("result") String result,
            @Field("exam_type") int type,
            @Field("exam_id") String examId
    );

    /** CURRENT AFFAIRS - Get Current Affairs Questions */
    @FormUrlEncoded
    @POST("Question/get_current_affair_questions")
    Call<CA_Quest_Response> fetchCurrentAffairQuestions(
            @Header("x-api-key") String apiKey,
            @Field("id") int currentAffairsId
    );

    /** CURRENT AFFAIRS - Get Current Affairs List */
    @FormUrlEncoded
    @POST("Question/get_current_affair_date")
    Call<Current_Affairs_Response> fetchCurrentAffairsByDate(
            @Header("x-api-key") String apiKey,
            @Field("first_date") String firstDate,
            @Field("second_date") String secondDate
    );

    /** MOCK QUESTION PAPER - Get Summary Parent Details */
    @FormUrlEncoded
    @POST("Psc_exam/get_summary_parent_details")
    Call<PrSummeryDetails_Response> fetchPscParentDetails(
            @Header("x-api-key") String apiKey,
            @Field("exam_id") int examId,
            @Field("top_parent") int topParent,
            @Field("id") int userId
    );

    /** MOCK QUESTION PAPER - Get Summary Sub Details */
    @FormUrlEncoded
    @POST("Psc_exam/get_summary_sub_details")
    Call<PrSummeryDetails_Response> fetchPscSubDetails(
            @Header("x-api-key") String apiKey,
            @Field("exam_id") int examId,
            @Field("sub_id") int subId,
            @Field("user_id") int userId
    );

    /** MOCK QUESTION PAPER - Get Summary sub */
    @FormUrlEncoded
    @POST("Psc_exam/get_summary_sub")
    Call<PrSummerySubDetails_Response> fetchPscSummarySub(
            @Header("x-api-key") String apiKey,
            @Field("exam_id") int examId,
            @Field("parent_id") int parentId,
            @Field("user_id") int userId
    );

    /** MOCK QUESTION PAPER - Get Summary Parent */
    @FormUrlEncoded
    @POST("Psc_exam/get_summary_parent")
    Call<PrSummerySubDetails_Response> fetchPscParentSummary(
            @Header("x-api-key") String apiKey,
            @Field("exam_id") int examId,
            @Field("id") int id
    );

    /** LOGIN - Get OTP */
    @FormUrlEncoded
    @POST("Mobile_reg/call_otp")
    Call<LoginResponse> callForOtp(
            @Header("x-api-key") String apiKey,
            @Field("mobile") String mobile
    );

    /** LOGIN - Get OTP */
    @FormUrlEncoded
    @POST("Mobile_reg/put_otp")
    Call<LoginResponse> sendOtp(
            @Header("x-api-key") String apiKey,
            @Field("mobile") String mobile
    );

    /** LOGIN - Get OTP V1 */
    @FormUrlEncoded
    @POST("Mobile_reg/put_otp1")
    Call<LoginResponse> resendOtp(
            @Header("x-api-key") String apiKey,
            @Field("mobile") String mobile
    );

    /** LOGIN - Verify OTP */
    @FormUrlEncoded
    @POST("Mobile_reg/otp_check11")
    Call<OtpResponse> verifyOtp(
            @Header("x-api-key") String apiKey,
            @Field("otp") String otp,
            @Field("number") String number,
            @Field("app_id") int appId
    );

    /** LOGIN - Register User Profile */
    @FormUrlEncoded
    @POST("Mobile_reg/userRegx")
    Call<RegisterResponse> registerUser(
            @Header("x-api-key") String apiKey,
            @Field("id") int userId,
            @Field("name") String userName,
            @Field("latitude") String latitude,
            @Field("longitude") String longitude,
            @Field("pincode") String pincode,
            @Field("address") String address,
            @Field("institute_id") int instituteId,
            @Field("app_id") int app_id
    );

    /** LOGIN - Update FCM */
    @FormUrlEncoded
    @POST("Notification/fcm_update")
    Call<FcmUpdateResponse> updateFcmToken(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("fcm") String fcmToken
    );

    /** CMS - Get Questions */
    @FormUrlEncoded
    @POST("Question/get_question")
    Call<QnAResponse> fetchQuestions(
            @Header("x-api-key") String apiKey,
            @Field("subject") int courseId,
            @Field("level") int topicId,
            @Field("row") int row,
            @Field("user_id") int userId
    );

    /** CMS - Get Questions List */
    @FormUrlEncoded
    @POST("Question/get_question")
    Call<Pq_Questions_Response> fetchQuestionList(
            @Header("x-api-key") String apiKey,
            @Field("subject") int courseId,
            @Field("level") int topicId,
            @Field("row") int row
    );

    /** CMS - Get Subjects Sub Categories */
    @FormUrlEncoded
    @POST("Question/get_sub_subjects")
    Call<SubjectsResponse> fetchSubSubjects(
            @Header("x-api-key") String apiKey,
            @Field("subject") int subjectId,
            @Field("type") int type,
            @Field("class") int class_id,
            @Field("institute_id") int institute_id
    );

    /** PREVIOUS QUESTION PAPERS - Get Preliminary Subjects Sub Categories */
    @FormUrlEncoded
    @POST("Preliminary/get_sub_subjects")
    Call<SubjectsResponse> fetchPrelimSubSubjects(
            @Header("x-api-key") String apiKey,
            @Field("subject") int subjectId,
            @Field("type") int type
    );

    /** PREVIOUS QUESTION PAPERS - Get Exams List */
    @FormUrlEncoded
    @POST("Question/exams_list")
    Call<ExamListResponse> fetchExamsList(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId
    );

    /** PREVIOUS QUESTION PAPERS - Get Previous Question paper Exams */
    @FormUrlEncoded
    @POST("Question/get_pq_exam")
    Call<Pq_Exam_Response> fetchPqExams(
            @Header("x-api-key") String apiKey,
            @Field("sub_id") String subId,
            @Field("level") int level
    );

    /** PREVIOUS QUESTION PAPERS - Get Previous Question paper Years */
    @FormUrlEncoded
    @POST("Question/get_pq_year")
    Call<Pq_Year_Response> fetchPqYears(
            @Header("x-api-key") String apiKey,
            @Field("exam_id") String examId,
            @Field("sub_id") String subId
    );

    /** PREVIOUS QUESTION PAPERS - Get Previous Question paper Districts */
    @FormUrlEncoded
    @POST("Question/get_pq_district")
    Call<Pq_Districts_Response> fetchPqDistricts(
            @Header("x-api-key") String apiKey,
            @Field("exam_id") String examId,
            @Field("year_id") String yearId,
            @Field("sub_id") String subId
    );

    /** PREVIOUS QUESTION PAPERS - Get Previous Question paper Questions */
    @FormUrlEncoded
    @POST("Question/get_pq_questions")
    Call<Pq_Questions_Response> fetchPqQuestions(
            @Header("x-api-key") String apiKey,
            @Field("exam_id") String examId,
            @Field("year_id") String yearId,
            @Field("dist_id") String distId,
            @Field("row") int row,
            @Field("user_id") int userId
    );

    /** PREVIOUS QUESTION PAPERS - Get Previous Question paper Sub wise Questions */
    @FormUrlEncoded
    @POST("Question/get_pq_subwise_questions")
    Call<Pq_Questions_Response> fetchPqSubwiseQuestions(
            @Header("x-api-key") String apiKey,
            @Field("exam_id") String examId,
            @Field("year_id") String yearId,
            @Field("dist_id") String distId,
            @Field("sub_id") String subId,
            @Field("row") int row,
            @Field("user_id") int userId
    );

    /** HOME - Get Home Data */
    @FormUrlEncoded
    @POST("Question/get_home_data")
    Call<HomeResponse> fetchHomeData(
            @Header("x-api-key") String apiKey,
            @Field("id") int userId,
            @Field("institute_id") int instituteId
    );

    /** HOME - Get Exams List */
    @FormUrlEncoded
    @POST("Exams/today_exam_list")
    Call<TExamListResponse> fetchTodayExamList(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId
    );

    /** HOME - Get Exam Parent Details */
    @FormUrlEncoded
    @POST("Exams/get_summary_parent_details")
    Call<PrSummeryDetails_Response> fetchExamParentDetails(
            @Header("x-api-key") String apiKey,
            @Field("exam_id") String examId,
            @Field("top_parent") int topParent,
            @Field("id") int id
    );

    /** HOME - Get Exam Sub Categories */
    @FormUrlEncoded
    @POST("Exams/get_summary_sub")
    Call<PrSummerySubDetails_Response> fetchExamSummarySub(
            @Header("x-api-key") String apiKey,
            @Field("exam_id") String examId,
            @Field("parent_id") int parentId,
            @Field("user_id") int userId
    );

    /** HOME - Get Sub Category Details */
    @FormUrlEncoded
    @POST("Exams/get_summary_sub_details")
    Call<PrSummeryDetails_Response> fetchExamSubDetails(
            @Header("x-api-key") String apiKey,
            @Field("exam_id") String examId,
            @Field("sub_id") int subId,
            @Field("user_id") int userId
    );

    /** HOME - Get Parent Category Summary Details */
    @FormUrlEncoded
    @POST("Exams/get_summary_parent")
    Call<PrSummerySubDetails_Response> fetchExamSummaryParent(
            @Header("x-api-key") String apiKey,
            @Field("exam_id") String examId,
            @Field("id") int id
    );

    /** HOME - Get Today Exam Questions */
    @FormUrlEncoded
    @POST("Question/today_exam")
    Call<TExamQuestResponse> fetchTodayExam(
            @Header("x-api-key") String apiKey,
            @Field("exam_id") int examId
    );

    /** HOME - Get Exam Practice Questions List */
    @FormUrlEncoded
    @POST("Question/today_exam_practice")
    Call<TExamQuestResponse> fetchTodayPracticeExam(
            @Header("x-api-key") String apiKey,
            @Field("exam_id") String examId
    );

    /** HOME - Get Today Exam Summary Details */
    @FormUrlEncoded
    @POST("Exams/get_today_exam_summary_test")
    Call<TExamHistory_Response> fetchExamSummaryTest(
            @Header("x-api-key") String apiKey,
            @Field("exam_id") String examId,
            @Field("user_id") int userId
    );

    /** HOME - Submit Previous Question Paper Exam Summary */
    @FormUrlEncoded
    @POST("Question/get_pq_practice_summary")
    Call<PracticeSummeryResponse> submitPqPracticeSummary(
            @Header("x-api-key") String apiKey,
            @Field("id") int userId,
            @Field("time") long totalTime,
            @Field("attend_qs") int attendQs,
            @Field("miss_qs") int missQs,
            @Field("correct_ans") int correctAns,
            @Field("wrong_ans") int wrongAns,
            @Field("exam_id") String examId,
            @Field("result") String results,
            @Field("exam_type") int examType,
            @Field("exam_name") String examName
    );

    /** HOME - Question Bookmark */
    @FormUrlEncoded
    @POST("Question/get_bookmark")
    Call<Bookmark_Response> fetchBookmarks(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("type") int type,
            @Field("con_id") int con_id
    );

    /** HOME - Report an Issue in Question */
    @FormUrlEncoded
    @POST("Question/question_issue_report")
    Call<Q_Issue_Response> reportQuestionIssue(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("type") int type,
            @Field("con_id") int conId,
            @Field("description") String description
    );

    /** HOME - Get Practice Question */
    @FormUrlEncoded
    @POST("Exams/get_practice_question")
    Call<PracticeExamResponse> fetchPracticeQuestions(
            @Header("x-api-key") String apiKey,
            @Field("level") int level
    );

    /** HOME - Get Degree OMR Practice Question & Answers */
    @POST("Preliminary/get_degree_omr_question")
    Call<PracticeExamResponse> fetchDegreeOmrQuestions(
            @Header("x-api-key") String apiKey
    );

    /** HOME - Get OMR Practice Question & Answers */
    @POST("Preliminary/get_omr_question")
    Call<PracticeExamResponse> fetchPrelimOmrQuestions(
            @Header("x-api-key") String apiKey
    );

    /** HOME - Get Plus Two OMR Practice Question & Answers */
    @POST("Preliminary/get_plustwo_omr_question")
    Call<PracticeExamResponse> fetchPlusTwoOmrQuestions(
            @Header("x-api-key") String apiKey
    );

    /** HOME - Get OMR Practice Question Exam group, year & district */
    @FormUrlEncoded
    @POST("Exams/get_pq_omr")
    Call<PracticeExamResponse> fetchPqOmr(
            @Header("x-api-key") String apiKey,
            @Field("exam") String examId,
            @Field("year") String yearId,
            @Field("dist") String distId
    );

    /** HOME - Search */
    @FormUrlEncoded
    @POST("Search/search_result")
    Call<Search_Response> searchResults(
            @Header("x-api-key") String apiKey,
            @Field("search") String query,
            @Field("row") int row,
            @Field("type") int type,
            @Field("institute_id") int instituteId
    );

    /** HOME - Fetch Capsule Subjects */
    @FormUrlEncoded
    @POST("Question/get_capsule")
    Call<CapsuleResponse> fetchCapsules(
            @Header("x-api-key") String apiKey,
            @Field("subject") int subjectId,
            @Field("status") int status,
            @Field("institute_id") int instituteId,
            @Field("row") int row,
            @Field("user_id") int userId
    );

    /** HOME - Get Notifications List */
    @FormUrlEncoded
    @POST("Notification/notifications_get")
    Call<NotificationResponse> fetchNotifications(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId
    );

    /** HOME - Get Preliminary Questions List */
    @FormUrlEncoded
    @POST("Preliminary/get_preliminary")
    Call<QnAResponse> fetchPreliminaryQuestions(
            @Header("x-api-key") String apiKey,
            @Field("subject") int courseId,
            @Field("row") int row,
            @Field("user_id") int userId,
            @Field("type") int type,
            @Field("status") int status
    );

    /** HOME - Get Preliminary Questions List */
    @FormUrlEncoded
    @POST("Preliminary/get_preliminary")
    Call<Pq_Questions_Response> fetchPreliminaryByType(
            @Header("x-api-key") String apiKey,
            @Field("subject") int courseId,
            @Field("row") int row,
            @Field("user_id") int userId,
            @Field("type") int type
    );

    /** HOME - Get Updates List */
    @FormUrlEncoded
    @POST("Question/get_updates_list")
    Call<UpdateHistoryResponse> fetchUpdates(
            @Header("x-api-key") String apiKey,
            @Field("row") int row
    );

    /** HOME - Get Bookmark List */
    @FormUrlEncoded
    @POST("Question/get_bookmark_list")
    Call<Bm_List_Response> fetchBookmarkList(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("type") int type
    );

    /** HOME - Get Bookmark List */
    @FormUrlEncoded
    @POST("Preliminary/get_bookmark_list")
    Call<Bm_List_Response> fetchPrelimBookmarkList(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("type") int type
    );

    /** HOME - Preliminary Bookmark */
    @FormUrlEncoded
    @POST("Preliminary/get_bookmark")
    Call<Bookmark_Response> fetchPrelimBookmarks(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("type") int type,
            @Field("con_id") int con_id,
            @Field("prelims_type") int prelims_type
    );

    /** ABOUT - Get Our Institute Details */
    @FormUrlEncoded
    @POST("Question/get_institute_profile")
    Call<InstituteResponse> fetchInstituteProfile(
            @Header("x-api-key") String apiKey,
            @Field("institute_id") int instituteId
    );

    /** DRAWER - Get SCERT Questions List */
    @FormUrlEncoded
    @POST("Question/get_scert")
    Call<SCERTResponse> fetchScertQuestions(
            @Header("x-api-key") String apiKey,
            @Field("subject") int subjectId,
            @Field("class") int class_id,
            @Field("row") int row,
            @Field("status") int status,
            @Field("user_id") int userId
    );

    /** DRAWER - Get SCERT Questions List */
    @FormUrlEncoded
    @POST("Question/get_scert")
    Call<Pq_Questions_Response> fetchScertList(
            @Header("x-api-key") String apiKey,
            @Field("subject") int courseId,
            @Field("class") int class_id,
            @Field("row") int row,
            @Field("status") int status
    );

    /** DRAWER - Get Study Material List */
    @FormUrlEncoded
    @POST("Question/get_study_material")
    Call<StudyMaterialResponse> fetchStudyMaterials(
            @Header("x-api-key") String apiKey,
            @Field("institute_id") int instituteId,
            @Field("date") String currentDate,
            @Field("user_id") int userId
    );

    /** DRAWER - Get Rank List */
    @FormUrlEncoded
    @POST("Question/rank_list")
    Call<RankListResponse> fetchRankList(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("exam_id") int examId
    );

    /** DRAWER - Get PSC Rank List */
    @FormUrlEncoded
    @POST("Psc_exam/rank_list")
    Call<RankListResponse> fetchPscRankList(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("exam_id") int examId,
            @Field("institute_id") int instituteId,
            @Field("type") int type
    );

    /** VIDEOS - Get My Institute Public Videos List */
    @FormUrlEncoded
    @POST("Video/get_inst_public_videos")
    Call<ClassResponse> fetchInstitutePublicVideos(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId,
            @Field("sub_id") int subId,
            @Field("row") int row
    );

    /** VIDEOS - Get My Institute Public Subjects */
    @FormUrlEncoded
    @POST("Video/get_inst_public_subjects")
    Call<SubjectsResponse> fetchInstitutePublicSubjects(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId
    );

    /** VIDEOS - Get Subject Video List */
    @FormUrlEncoded
    @POST("Question/get_videos")
    Call<VideosResponse> fetchVideos(
            @Header("x-api-key") String apiKey,
            @Field("sub_id") int subId,
            @Field("course_id") int courseId,
            @Field("level_id") int levelId,
            @Field("user_id") int userId
    );

    /** VIDEOS - Get Video Comments List */
    @FormUrlEncoded
    @POST("Question/get_video_comments")
    Call<CommentsResponse> fetchVideoComments(
            @Header("x-api-key") String apiKey,
            @Field("video_id") int videoId,
            @Field("user_id") int userId
    );

    /** VIDEOS - Post Video Comment */
    @FormUrlEncoded
    @POST("Question/video_comment")
    Call<AddCommentResponse> postVideoComment(
            @Header("x-api-key") String apiKey,
            @Field("video_id") int videoId,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId,
            @Field("comment") String comment
    );

    /** VIDEOS - Get Today Classes */
    @FormUrlEncoded
    @POST("Video/get_inst_today_class")
    Call<ClassResponse> fetchVideoTodayClass(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId,
            @Field("row") int row
    );

    /** VIDEOS - Get My Institute Private Subjects */
    @FormUrlEncoded
    @POST("Video/get_inst_private_subjects")
    Call<SubjectsResponse> fetchInstitutePrivateSubjects(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId
    );

    /** VIDEOS - Get My Institute Private Videos List */
    @FormUrlEncoded
    @POST("Video/get_inst_private_videos")
    Call<ClassResponse> fetchInstitutePrivateVideos(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId,
            @Field("sub_id") int subId,
            @Field("row") int row
    );

    /** VIDEOS - Get My Institute Special Videos List */
    @FormUrlEncoded
    @POST("Video/get_inst_special_videos")
    Call<ClassResponse> fetchInstituteSpecialVideos(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId,
            @Field("row") int row
    );

    /** MY INSTITUTE - Get Home Data */
    @FormUrlEncoded
    @POST("Question/get_institute_home")
    Call<MyInstiResponse> fetchInstituteHome(
            @Header("x-api-key") String apiKey,
            @Field("id") int instituteId
    );

    /** MY INSTITUTE - Get Today Exam Paper List */
    @FormUrlEncoded
    @POST("Psc_exam/today_exam_list")
    Call<AllKeralaExamResponse> fetchPscTodayExamList(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId
    );

    /** MY INSTITUTE - Get Expired Exams List */
    @FormUrlEncoded
    @POST("Exams/today_exam_list_over")
    Call<ExpiredExamListResponse> fetchExpiredExamList(
            @Header("x-api-key") String apiKey,
            @Field("user_id") int userId,
            @Field("institute_id") int instituteId,
            @Field("row") int row
    );

    /** MY INSTITUTE - Get Institute Capsule Subjects */
    @FormUrlEncoded
    @POST("Question/get_institute_capsule")
    Call<MyInstiCapsuleResponse> fetchInstituteCapsules(
            @Header("x-api-key") String apiKey,
            @Field("id") int instituteId,
            @Field("institute_id") int institute_id,
            @Field("sub_id") int sub_id
    );

    /** MY INSTITUTE - Get Institute Notifications */
    @FormUrlEncoded
    @POST("Question/get_institute_notification")
    Call<Myinsti_Notif_Response> fetchInstituteNotifications(
            @Header("x-api-key") String apiKey,
            @Field("id") int instituteId
    );

    /** MY INSTITUTE - Get Institute Gallery Folders */
    @FormUrlEncoded
    @POST("Question/get_institute_album")
    Call<MyInsti_Album_Response> fetchInstituteAlbums(
            @Header("x-api-key") String apiKey,
            @Field("institute_id") int instituteId
    );

    /** MY INSTITUTE - Get Institute Gallery Images */
    @FormUrlEncoded
    @POST("Question/get_institute_gallery")
    Call<MyInsti_Gallery_Response> fetchInstituteGallery(
            @Header("x-api-key") String apiKey,
            @Field("album_id") int albumId
    );

    /** MOCK QUESTION PAPER - Get PSC Exam Summary */
    @FormUrlEncoded
    @POST("Psc_exam/get_psc_exam_summary")
    Call<TExamHistory_Response> fetchPscExamSummary(
            @Header("x-api-key") String apiKey,
            @Field("exam_id") int examId,
            @Field("user_id") int userId
    );

    /** Get Content Related to an Answer */
    @FormUrlEncoded
    @POST("Question/answer_related")
    Call<Related_Response> fetchRelatedAnswers(
            @Header("x-api-key") String apiKey,
            @Field("answer") String answer
    );

}
