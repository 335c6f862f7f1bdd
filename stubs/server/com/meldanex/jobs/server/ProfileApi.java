package com.meldanex.jobs.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the API server stand-in: the paths of profile, real-name check, certificates and the resume.
 * The person's real-name data goes into the user's "account" map (audit_status 1 while it waits for review, 3
 * passed, 4 refused with a reason). Certificates are the rows of "certificates" (user_id, type_id, image_url,
 * remark, status, created_time) of the types in "certificate_types" (seed/profile.json). Each user has at most one
 * row in "resumes", kept in the field names of the app's ResumeDetailEntity (hopeWork, credentials, video,
 * workHistoryList, educationHistoryList); the history entries are also the rows of "work_history" and
 * "education_history", which give them their ids. {@link #resumeData} answers a resume as the app reads it.
 */
public class ProfileApi {

    /** Real-name data sent, waiting for review (the status the app shows as "in review"). */
    public static final int AUDIT_PENDING = 1;

    ProfileApi(ApiServer server) {
        server.route("app/user/modifyUserInfo", ProfileApi::modifyUserInfo);
        server.route("user/modifySex", ProfileApi::modifySex);
        server.route("user/modifyBirthday", ProfileApi::modifyBirthday);
        server.route("app/person/modifyPersonInfo", ProfileApi::modifyPersonInfo);
        server.route("app/user/inChinaCertificateList", call -> certificateTypes(call));
        server.route("app/user/addCertificate", ProfileApi::addCertificate);
        server.route("app/user/authList", ProfileApi::authList);
        server.route("app/user/deleteAuth", ProfileApi::deleteAuth);
        server.route("app/resume/getResumeInfo", ProfileApi::resumeInfo);
        server.route("app/resume/modifyResumeBasic", ProfileApi::modifyResumeBasic);
        server.route("app/resume/getWorkHistoryList", call -> ownResume(call).get("workHistoryList"));
        server.route("app/resume/modifyWorkHistory", ProfileApi::modifyWorkHistory);
        server.route("app/resume/deleteWorkHistory", call -> deleteHistory(call, "work_history", "workHistoryList"));
        server.route("app/resume/getEducationHistoryList", call -> ownResume(call).get("educationHistoryList"));
        server.route("app/resume/modifyEducationHistory", ProfileApi::modifyEducationHistory);
        server.route("app/resume/deleteEducationHistory",
                call -> deleteHistory(call, "education_history", "educationHistoryList"));
        server.route("app/resume/modifyHopeWork", ProfileApi::modifyHopeWork);
        server.route("app/resume/modifyCredentials", ProfileApi::modifyCredentials);
        server.route("app/resume/modifyVCR", call -> {
            ownResume(call).put("video", call.param("vcr"));
            return null;
        });
    }

    // ---------- profile ----------

    /** One field of the profile a call: the avatar, the nickname, or the phone or e-mail with its code. */
    private static Object modifyUserInfo(Call call) {
        Map<String, Object> user = call.requireUser();
        if (call.params.containsKey("avatar")) {
            user.put("avatar_url", call.required("avatar"));
        } else if (call.params.containsKey("nickname")) {
            user.put("nickname", call.required("nickname"));
        } else if (call.params.containsKey("phone")) {
            bindAccount(call, user, "phone");
        } else if (call.params.containsKey("email")) {
            bindAccount(call, user, "email");
        } else {
            throw new ApiException("Nothing to change");
        }
        return null;
    }

    /** Sets the user's phone or e-mail to the one the code was sent to, once no other user has it. */
    private static void bindAccount(Call call, Map<String, Object> user, String field) {
        String value = call.required(field);
        String code = call.required("code");
        if (!code.equals(call.store.codes.get(value))) {
            throw new ApiException("Wrong verification code");
        }
        Map<String, Object> owner = AccountApi.findUser(call.store, value);
        if (owner != null && owner != user) {
            throw new ApiException("This " + (field.equals("phone") ? "phone number" : "e-mail address")
                    + " belongs to another account");
        }
        call.store.codes.remove(value);
        user.put(field, value);
    }

    private static Object modifySex(Call call) {
        String sex = call.required("sex");
        if (!sex.equals("0") && !sex.equals("1")) {
            throw new ApiException("Unknown sex: " + sex);
        }
        call.requireUser().put("sex", Integer.parseInt(sex));
        return null;
    }

    /** The birthday comes in seconds since 1970 and is kept as a date. */
    private static Object modifyBirthday(Call call) {
        Map<String, Object> user = call.requireUser();
        long seconds;
        try {
            seconds = Long.parseLong(call.required("birthday"));
        } catch (NumberFormatException e) {
            throw new ApiException("Bad birthday: " + call.param("birthday"));
        }
        if (seconds * 1000 > System.currentTimeMillis()) {
            throw new ApiException("The birthday cannot be in the future");
        }
        user.put("birthday", date(seconds * 1000));
        return null;
    }

    private static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }

    // ---------- real name ----------

    /**
     * Keeps the person's real-name data in the user's account map and puts it up for review again; a passed or
     * refused check is sent anew this way too.
     */
    private static Object modifyPersonInfo(Call call) {
        Map<String, Object> user = call.requireUser();
        String name = call.required("name");
        String idNumber = call.required("idNumber");
        String[] images = call.required("passportImg").split(",");
        if (images.length != 2 || images[0].trim().isEmpty() || images[1].trim().isEmpty()) {
            throw new ApiException("Both pictures of the passport are required");
        }
        String sex = call.required("sex");
        long birthday;
        try {
            birthday = Long.parseLong(call.required("birthday"));
        } catch (NumberFormatException e) {
            throw new ApiException("Bad birthday: " + call.param("birthday"));
        }
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("id", user.get("id"));
        account.put("name", name);
        account.put("id_number", idNumber);
        account.put("sex", Integer.parseInt(sex));
        account.put("birthday", date(birthday));
        account.put("phone", call.required("phone"));
        account.put("email", call.required("email"));
        account.put("passport_img", call.param("passportImg"));
        account.put("audit_status", AUDIT_PENDING);
        account.put("reason", "");
        account.put("created_time", Clock.now());
        user.put("account", account);
        return null;
    }

    // ---------- certificates ----------

    private static List<Map<String, Object>> certificateTypes(Call call) {
        List<Map<String, Object>> types = new ArrayList<>();
        for (Map<String, Object> type : call.store.table("certificate_types").all()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", type.get("id"));
            item.put("name", type.get("name"));
            item.put("en_name", type.get("en_name"));
            types.add(item);
        }
        return types;
    }

    /** Applies for a certificate of a type with its picture, or changes the user's certificate of that id. */
    private static Object addCertificate(Call call) {
        Map<String, Object> user = call.requireUser();
        Map<String, Object> type = call.store.table("certificate_types").get(call.required("inChinaCertificateId"));
        if (type == null) {
            throw new ApiException("Unknown certificate type");
        }
        String image = call.required("imageUrl");
        Map<String, Object> certificate;
        if (call.intParam("id", 0) > 0) {
            certificate = ownCertificate(call, user);
        } else {
            certificate = new LinkedHashMap<>();
            certificate.put("user_id", user.get("id"));
            certificate.put("created_time", Clock.now());
            certificate = call.store.table("certificates").insert(certificate);
        }
        certificate.put("type_id", type.get("id"));
        certificate.put("image_url", image);
        certificate.put("remark", call.param("remark"));
        certificate.put("status", AUDIT_PENDING);
        return null;
    }

    private static Map<String, Object> ownCertificate(Call call, Map<String, Object> user) {
        Map<String, Object> certificate = call.store.table("certificates").get(call.required("id"));
        if (certificate == null || !String.valueOf(user.get("id")).equals(String.valueOf(certificate.get("user_id")))) {
            throw new ApiException("No such certificate");
        }
        return certificate;
    }

    /** The user's certificates, newest first, 20 a page: id, the type's id and name and the certificate's picture. */
    private static Object authList(Call call) {
        Map<String, Object> user = call.requireUser();
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> certificate : certificates(call.store, user.get("id"))) {
            Map<String, Object> type = call.store.table("certificate_types").get(certificate.get("type_id"));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", certificate.get("id"));
            item.put("inChinaCertificateId", certificate.get("type_id"));
            item.put("name", type == null ? "" : type.get("name"));
            item.put("icon", call.url(certificate.get("image_url")));
            items.add(0, item);
        }
        return call.page(items).get("list");
    }

    private static List<Map<String, Object>> certificates(Store store, Object userId) {
        return store.table("certificates").where("user_id", userId);
    }

    private static Object deleteAuth(Call call) {
        Map<String, Object> certificate = ownCertificate(call, call.requireUser());
        call.store.table("certificates").remove(certificate.get("id"));
        return null;
    }

    // ---------- resume ----------

    /** The user's resume, or null when the user has none. */
    public static Map<String, Object> resumeOf(Store store, Object userId) {
        return store.table("resumes").first("user_id", userId);
    }

    /** The resume as the app's ResumeDetailEntity reads it, with full picture addresses and the owner's certificates. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> resumeData(Call call, Map<String, Object> resume) {
        Map<String, Object> data = new LinkedHashMap<>(resume);
        data.remove("user_id");
        data.put("avatar", call.url(resume.get("avatar")));
        data.put("video", call.url(resume.get("video")));
        Map<String, Object> credentials = (Map<String, Object>) resume.get("credentials");
        if (credentials != null) {
            credentials = new LinkedHashMap<>(credentials);
            credentials.put("image_url", call.url(credentials.get("image_url")));
            credentials.put("other_image_url", call.url(credentials.get("other_image_url")));
            data.put("credentials", credentials);
        }
        List<Map<String, Object>> inChina = new ArrayList<>();
        for (Map<String, Object> certificate : certificates(call.store, resume.get("user_id"))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("icon", call.url(certificate.get("image_url")));
            inChina.add(item);
        }
        data.put("inChinaList", inChina);
        return data;
    }

    /** A resume by its id ("resumeId"), else the user's own, which may not exist yet (data null). */
    private static Object resumeInfo(Call call) {
        Map<String, Object> user = call.requireUser();
        Map<String, Object> resume;
        if (call.param("resumeId").isEmpty()) {
            resume = resumeOf(call.store, user.get("id"));
        } else {
            resume = call.store.table("resumes").get(call.param("resumeId"));
            if (resume == null) {
                throw new ApiException("No such resume");
            }
        }
        return resume == null ? null : resumeData(call, resume);
    }

    /** The user's own resume; the parts beyond the basic data need it to be there. */
    private static Map<String, Object> ownResume(Call call) {
        Map<String, Object> resume = resumeOf(call.store, call.requireUser().get("id"));
        if (resume == null) {
            throw new ApiException("Please fill in the basic information of your resume first");
        }
        return resume;
    }

    /** Makes the user's resume on the first save of its basic data, and changes that data afterwards. */
    private static Object modifyResumeBasic(Call call) {
        Map<String, Object> user = call.requireUser();
        String name = call.required("name");
        int gender = call.intParam("gender", 0);
        int education = call.intParam("education", 0);
        if (gender < 1 || gender > 2) {
            throw new ApiException("Please choose your sex");
        }
        if (education < 1 || education > 5) {
            throw new ApiException("Please choose your highest degree");
        }
        Map<String, Object> resume = resumeOf(call.store, user.get("id"));
        if (resume == null) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", user.get("id"));
            row.put("hopeWork", null);
            row.put("credentials", null);
            row.put("video", "");
            row.put("workHistoryList", new ArrayList<Map<String, Object>>());
            row.put("educationHistoryList", new ArrayList<Map<String, Object>>());
            row.put("created_time", Clock.now());
            resume = call.store.table("resumes").insert(row);
        }
        resume.put("name", name);
        resume.put("avatar", call.param("avatar", String.valueOf(resume.getOrDefault("avatar", ""))));
        resume.put("gender", gender);
        resume.put("birthday", call.param("birthday"));
        resume.put("nationality", call.param("nationality"));
        resume.put("city", call.param("city"));
        resume.put("visaType", call.param("visaType"));
        resume.put("language", call.param("language"));
        resume.put("education", education);
        resume.put("workYear", call.param("workYear"));
        resume.put("described", call.param("described"));
        resume.put("updated_time", Clock.now());
        return null;
    }

    /** Adds a work history entry, or changes the one of the given id. */
    private static Object modifyWorkHistory(Call call) {
        Map<String, Object> resume = ownResume(call);
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("company_name", call.required("companyName"));
        values.put("position", call.required("position"));
        values.put("start_time", call.required("startTime"));
        values.put("end_time", call.required("endTime"));
        values.put("work_content", call.required("workContent"));
        saveHistory(call, resume, "work_history", "workHistoryList", values);
        return null;
    }

    /** Adds an education history entry, or changes the one of the given id. */
    private static Object modifyEducationHistory(Call call) {
        Map<String, Object> resume = ownResume(call);
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("school_name", call.required("schoolName"));
        values.put("major_name", call.required("majorName"));
        values.put("degree", call.required("degree"));
        values.put("start_time", call.required("startTime"));
        values.put("end_time", call.required("endTime"));
        saveHistory(call, resume, "education_history", "educationHistoryList", values);
        return null;
    }

    /**
     * Puts the checked values into the entry of the "id" field in the resume's list, or into a new entry kept
     * in the table and the list when there is no id. Dates compare as text: an end before the start is refused.
     */
    @SuppressWarnings("unchecked")
    private static void saveHistory(Call call, Map<String, Object> resume, String table, String list,
                                    Map<String, Object> values) {
        if (String.valueOf(values.get("end_time")).compareTo(String.valueOf(values.get("start_time"))) < 0) {
            throw new ApiException("The end time is before the start time");
        }
        List<Map<String, Object>> entries = (List<Map<String, Object>>) resume.get(list);
        if (call.intParam("id", 0) > 0) {
            for (Map<String, Object> entry : entries) {
                if (String.valueOf(entry.get("id")).equals(call.param("id").trim())) {
                    entry.putAll(values);
                    return;
                }
            }
            throw new ApiException("No such entry");
        }
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("resume_id", resume.get("id"));
        entry.putAll(values);
        entry.put("created_time", Clock.now());
        entries.add(call.store.table(table).insert(entry));
    }

    @SuppressWarnings("unchecked")
    private static Object deleteHistory(Call call, String table, String list) {
        Map<String, Object> resume = ownResume(call);
        String id = call.required("id");
        List<Map<String, Object>> entries = (List<Map<String, Object>>) resume.get(list);
        for (Map<String, Object> entry : entries) {
            if (String.valueOf(entry.get("id")).equals(id)) {
                entries.remove(entry);
                call.store.table(table).remove(id);
                return null;
            }
        }
        throw new ApiException("No such entry");
    }

    /** The job the person hopes for; the city is given by its id and kept with its name. */
    @SuppressWarnings("unchecked")
    private static Object modifyHopeWork(Call call) {
        Map<String, Object> resume = ownResume(call);
        int type = call.intParam("hopeType", 0);
        if (type < 1 || type > 3) {
            throw new ApiException("Please choose the type of work");
        }
        Map<String, Object> city = call.store.table("cities").get(call.required("dwellCity"));
        if (city == null) {
            throw new ApiException("Unknown city");
        }
        String industry = call.required("hopeIndustry");
        String industryName = industryName(call.store, industry);
        String position = call.required("hopePosition");
        String salary = call.required("hopeSalary");
        String postsTime = call.required("postsTime");
        Map<String, Object> hope = (Map<String, Object>) resume.get("hopeWork");
        if (hope == null) {
            hope = new LinkedHashMap<>();
            hope.put("id", resume.get("id"));
        }
        hope.put("hope_type", type);
        hope.put("hope_position", position);
        hope.put("hope_industry", industry);
        hope.put("hope_industry_name", industryName);
        hope.put("hope_salary", salary);
        hope.put("dwell", city.get("shortName"));
        hope.put("dwell_city", String.valueOf(city.get("id")));
        hope.put("explains", call.param("explains"));
        hope.put("posts_time", postsTime);
        hope.put("school_id", call.param("schoolId"));
        resume.put("hopeWork", hope);
        return null;
    }

    /**
     * The names of the industry of that id and of the classes above it, from the top down, joined by commas
     * (the "industries" table: id, parent_id, name).
     */
    private static String industryName(Store store, String id) {
        Map<String, Object> industry = store.table("industries").get(id);
        if (industry == null) {
            throw new ApiException("Unknown industry");
        }
        String name = String.valueOf(industry.get("name"));
        Object parent = industry.get("parent_id");
        int parentId = parent instanceof Number ? ((Number) parent).intValue() : 0;
        return parentId > 0 ? industryName(store, String.valueOf(parentId)) + "," + name : name;
    }

    /** The certificate photos of the resume: the qualification and another certificate with its name. */
    private static Object modifyCredentials(Call call) {
        Map<String, Object> resume = ownResume(call);
        String other = call.param("otherImageUrl");
        String remark = call.param("remark");
        if (!remark.isEmpty() && other.isEmpty()) {
            throw new ApiException("Please upload the other certificate");
        }
        Map<String, Object> credentials = new LinkedHashMap<>();
        credentials.put("image_url", call.param("imageUrl"));
        credentials.put("other_image_url", other);
        credentials.put("remark", remark);
        resume.put("credentials", credentials);
        return null;
    }
}
