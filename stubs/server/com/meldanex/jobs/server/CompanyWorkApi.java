package com.meldanex.jobs.server;

import static com.meldanex.jobs.server.Table.num;
import static com.meldanex.jobs.server.Table.text;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the API server stand-in: the paths of the company's postings, publishing,
 * applicants and talent search. Postings are the records of the "positions" table: the fields of
 * the app's MyPositionListEntity list items (the company's short_name, logo, scale and
 * financing_info copied from its details) plus company_user_id, state (1 published, 0 deleted)
 * and order_number. A bid makes an unpaid order of type "position" ({@link MallApi#newOrder}, with
 * position_id; the bid in money and as many points) and the posting turns hot once it is paid.
 * The lowest bid is the "bidding" table's floor_price. Applicants are the "applications" table's
 * records (status 1 sent, 2 viewed, 3 of interest, 4 invited to an interview, 5 passed, 6
 * unsuitable; content the JSON of the step times) with the "resumes" table's resumes.
 */
public class CompanyWorkApi {

    /** Days a posting stays open after it is refreshed. */
    private static final int OPEN_DAYS = 30;
    private static final Gson GSON = new Gson();

    CompanyWorkApi(ApiServer server) {
        server.route("app/position/myPositionList", CompanyWorkApi::myPositions);
        server.route("app/position/refreshPosition", CompanyWorkApi::refresh);
        server.route("app/position/refreshPositionAll", CompanyWorkApi::refreshAll);
        server.route("app/position/deletePosition", CompanyWorkApi::delete);
        server.route("app/position/deleteAllPosition", CompanyWorkApi::deleteAll);
        server.route("app/position/bidingInfo", CompanyWorkApi::biddingInfo);
        server.route("app/position/modifyPosition", CompanyWorkApi::publish);
        server.route("app/position/resumeList", CompanyWorkApi::applicants);
        server.route("app/position/resumeInfo", CompanyWorkApi::applicant);
        server.route("app/position/modifySendRecord", CompanyWorkApi::changeStatus);
        server.route("app/resume/searchResume", CompanyWorkApi::searchResumes);
        MallApi.onPaid("position", (store, order) -> {
            Map<String, Object> position = store.table("positions").get(order.get("position_id"));
            if (position != null) {
                position.put("hot", 1);
            }
        });
    }

    /** The company's published posting of that id. */
    private static Map<String, Object> ownPosition(Call call, Map<String, Object> user, String id) {
        Map<String, Object> position = call.store.table("positions").get(id);
        if (position == null || num(position.get("state")) != 1
                || num(position.get("company_user_id")) != num(user.get("id"))) {
            throw new ApiException("No such position");
        }
        return position;
    }

    private static List<Map<String, Object>> ownPositions(Call call, Map<String, Object> user) {
        return call.store.table("positions").where(row -> num(row.get("state")) == 1
                && num(row.get("company_user_id")) == num(user.get("id")));
    }

    /** Copies the company's current details into the posting. */
    private static void update(Store store, Map<String, Object> position) {
        Map<String, Object> owner = store.table("users").get(position.get("company_user_id"));
        Map<String, Object> account = owner == null ? null : CommonApi.account(owner);
        if (account != null) {
            position.put("short_name", text(account.get("short_name")));
            position.put("logo", text(account.get("logo")));
            position.put("scale", num(account.get("scale")));
            position.put("financing_info", text(account.get("financing_info")));
        }
    }

    /** A posting as the company's list shows it. */
    private static Map<String, Object> item(Call call, Map<String, Object> position) {
        update(call.store, position);
        Map<String, Object> item = new LinkedHashMap<>();
        for (String field : new String[]{"id", "type", "name", "short_name", "logo", "hot", "bid", "industry",
                "industry_name", "school_id", "financing_info", "scale", "label", "salary_range", "area",
                "area_name", "work_year", "work_time", "education_required", "language_required",
                "recruit_number", "duty", "required", "number", "views", "expired_time", "created_time"}) {
            item.put(field, position.get(field));
        }
        item.put("logo", call.url(position.get("logo")));
        item.put("number", call.store.table("applications").where("position_id", position.get("id")).size());
        return item;
    }

    private static Object myPositions(Call call) {
        List<Map<String, Object>> positions = ownPositions(call, call.requireCompany());
        positions.sort(Comparator.comparing((Map<String, Object> row) -> text(row.get("created_time")))
                .thenComparing(row -> num(row.get("id"))).reversed());
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> position : positions) {
            items.add(item(call, position));
        }
        return call.page(items);
    }

    /** Opens the posting again for OPEN_DAYS days from now. */
    private static Object refresh(Call call) {
        Map<String, Object> position = ownPosition(call, call.requireCompany(), call.required("positionId"));
        position.put("expired_time", Clock.format(System.currentTimeMillis() + OPEN_DAYS * 24L * 3600 * 1000));
        return null;
    }

    /** Puts every posting of the company up again as of now, the newest in the lists. */
    private static Object refreshAll(Call call) {
        List<Map<String, Object>> positions = ownPositions(call, call.requireCompany());
        if (positions.isEmpty()) {
            throw new ApiException("You have no positions to refresh");
        }
        String now = Clock.now();
        for (Map<String, Object> position : positions) {
            position.put("created_time", now);
        }
        return null;
    }

    private static Object delete(Call call) {
        ownPosition(call, call.requireCompany(), call.required("id")).put("state", 0);
        return null;
    }

    private static Object deleteAll(Call call) {
        for (Map<String, Object> position : ownPositions(call, call.requireCompany())) {
            position.put("state", 0);
        }
        return null;
    }

    private static double floorPrice(Store store) {
        Map<String, Object> bidding = store.table("bidding").first("id", 1);
        return bidding == null ? 0 : Double.parseDouble(text(bidding.get("floor_price")));
    }

    private static Object biddingInfo(Call call) {
        call.requireUser();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("floor_price", floorPrice(call.store));
        return data;
    }

    /**
     * Publishes a posting, or changes one of the company's when an id is given. A bid makes an
     * unpaid order whose number is the answer; the posting is published either way.
     */
    private static Object publish(Call call) {
        Map<String, Object> user = call.requireCompany();
        Map<String, Object> account = CommonApi.account(user);
        if (account == null || num(account.get("auth_status")) != 3) {
            throw new ApiException("Your company has not passed authentication");
        }
        String id = call.param("id");
        Map<String, Object> position = id.isEmpty() ? new LinkedHashMap<>() : ownPosition(call, user, id);
        long expired;
        try {
            expired = Long.parseLong(call.required("expiredTime"));
        } catch (NumberFormatException e) {
            throw new ApiException("expiredTime is not a time");
        }
        if (expired <= System.currentTimeMillis()) {
            throw new ApiException("The deadline must be later than now");
        }
        int type = call.intParam("type", 0);
        if (type < 1 || type > 4) {
            throw new ApiException("Unknown job type");
        }
        int education = call.intParam("educationRequired", 0);
        if (education < 1 || education > 5) {
            throw new ApiException("Unknown education");
        }
        Map<String, Object> city = call.store.table("cities").get(call.required("area"));
        if (city == null) {
            throw new ApiException("Unknown city");
        }
        String bid = call.param("bid").trim();
        double price = 0;
        if (!bid.isEmpty()) {
            try {
                price = Double.parseDouble(bid);
            } catch (NumberFormatException e) {
                throw new ApiException("The bidding price is not a number");
            }
            double floor = floorPrice(call.store);
            if (price < floor) {
                throw new ApiException("The bidding price cannot be lower than " + floor);
            }
        }
        String industryId = call.required("industryName");
        position.put("name", call.required("name"));
        position.put("type", type);
        position.put("education_required", education);
        position.put("expired_time", Clock.format(expired));
        position.put("work_year", call.required("workYear"));
        position.put("work_time", call.param("workTime"));
        position.put("language_required", call.required("languageRequired"));
        position.put("area", String.valueOf(city.get("id")));
        position.put("area_name", city.get("shortName"));
        position.put("recruit_number", call.required("recruitNumber"));
        position.put("label", call.required("label"));
        position.put("salary_range", call.required("salaryRange"));
        position.put("industry_name", industryId);
        position.put("industry", industryPath(call.store, industryId));
        position.put("school_id", call.param("schoolId"));
        position.put("duty", call.required("duty"));
        position.put("required", call.required("required"));
        position.put("lon", call.param("lon"));
        position.put("lat", call.param("lat"));
        if (id.isEmpty()) {
            position.put("company_user_id", user.get("id"));
            position.put("state", 1);
            position.put("hot", 0);
            position.put("bid", "");
            position.put("views", 0);
            position.put("created_time", Clock.now());
            position = call.store.table("positions").insert(position);
        }
        update(call.store, position);
        if (bid.isEmpty()) {
            return null;
        }
        Map<String, Object> order = MallApi.newOrder(call.store, user, "position", BigDecimal.valueOf(price),
                (int) Math.ceil(price));
        order.put("position_id", position.get("id"));
        position.put("bid", bid);
        position.put("order_number", order.get("order_number"));
        return order.get("order_number");
    }

    /**
     * "Industry/Class/Name" of an industry of the "industries" tree (id, parent_id, name), as the
     * app's classification shows a pick; the id itself when the tree does not hold it.
     */
    private static String industryPath(Store store, String id) {
        Map<String, Object> industry = store.table("industries").get(id);
        if (industry == null) {
            return id;
        }
        String path = text(industry.get("name"));
        for (int depth = 0; depth < 5 && num(industry.get("parent_id")) != 0; depth++) {
            industry = store.table("industries").get(num(industry.get("parent_id")));
            if (industry == null) {
                break;
            }
            path = text(industry.get("name")) + "/" + path;
        }
        return path;
    }

    /** The company's application of that resume to that posting of its own. */
    private static Map<String, Object> application(Call call, Map<String, Object> user, String resumeId,
                                                   String positionId) {
        ownPosition(call, user, positionId);
        for (Map<String, Object> row : call.store.table("applications").where("position_id", positionId)) {
            if (text(row.get("resume_id")).equals(resumeId)) {
                return row;
            }
        }
        throw new ApiException("No such application");
    }

    private static Object applicants(Call call) {
        Map<String, Object> user = call.requireCompany();
        Map<String, Object> position = ownPosition(call, user, call.required("positionId"));
        String status = call.param("status");
        List<Map<String, Object>> rows = call.store.table("applications").where(row ->
                text(row.get("position_id")).equals(text(position.get("id")))
                        && (status.isEmpty() || num(row.get("status")) == num(status)));
        rows.sort(Comparator.comparing((Map<String, Object> row) -> text(row.get("created_time")))
                .thenComparing(row -> num(row.get("id"))).reversed());
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            Map<String, Object> resume = call.store.table("resumes").get(row.get("resume_id"));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("resume_id", num(row.get("resume_id")));
            item.put("position_id", num(row.get("position_id")));
            item.put("status", num(row.get("status")));
            item.put("name", resume == null ? "" : text(resume.get("name")));
            item.put("avatar", resume == null ? "" : call.url(resume.get("avatar")));
            item.put("language", resume == null ? "" : text(resume.get("language")));
            item.put("vedio", resume == null ? "" : call.url(resume.get("video")));
            item.put("content", content(row));
            item.put("created_time", row.get("created_time"));
            items.add(item);
        }
        return call.page(items);
    }

    /** The application's step times as JSON; the sending time is its creation when not given. */
    static String content(Map<String, Object> application) {
        return GSON.toJson(steps(application));
    }

    private static Map<String, Object> steps(Map<String, Object> application) {
        Map<String, Object> steps = null;
        try {
            steps = GSON.fromJson(text(application.get("content")), new TypeToken<LinkedHashMap<String, Object>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            // not JSON: only the sending time is known
        }
        if (steps == null) {
            steps = new LinkedHashMap<>();
        }
        if (text(steps.get("sendResumeTime")).isEmpty()) {
            steps.put("sendResumeTime", text(application.get("created_time")));
        }
        return steps;
    }

    /**
     * A resume as the company sees it; with a posting, the application to it, which is marked
     * viewed the first time.
     */
    private static Object applicant(Call call) {
        Map<String, Object> user = call.requireCompany();
        String resumeId = call.required("resumeId");
        Map<String, Object> resume = call.store.table("resumes").get(resumeId);
        if (resume == null) {
            throw new ApiException("No such resume");
        }
        String content = "";
        String positionId = call.param("positionId");
        if (!positionId.isEmpty()) {
            Map<String, Object> application = application(call, user, resumeId, positionId);
            if (num(application.get("status")) == 1) {
                Map<String, Object> steps = steps(application);
                steps.put("lookTime", Clock.now());
                application.put("content", GSON.toJson(steps));
                application.put("status", 2);
            }
            content = content(application);
        }
        Map<String, Object> data = resume(call, resume);
        data.put("content", content);
        return data;
    }

    /** The resume as ApplicantResumeEntity reads it: with its owner's IM id, nickname and avatar. */
    private static Map<String, Object> resume(Call call, Map<String, Object> resume) {
        Map<String, Object> owner = call.store.table("users").get(resume.get("user_id"));
        Map<String, Object> data = ProfileApi.resumeData(call, resume);
        data.put("imId", num(resume.get("user_id")));
        data.put("nickname", owner == null ? "" : text(owner.get("nickname")));
        data.put("user_avatar", owner == null ? "" : call.url(owner.get("avatar_url")));
        return data;
    }

    /**
     * Sets the status of an application to one of the company's postings, with its step times.
     * An interview invitation needs its time.
     */
    private static Object changeStatus(Call call) {
        Map<String, Object> user = call.requireCompany();
        Map<String, Object> application = application(call, user, call.required("resumeId"),
                call.required("positionId"));
        int status = call.intParam("status", 0);
        if (status < 2 || status > 6) {
            throw new ApiException("Unknown status");
        }
        Map<String, Object> steps;
        try {
            steps = GSON.fromJson(call.param("content"), new TypeToken<LinkedHashMap<String, Object>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            throw new ApiException("content is not JSON");
        }
        if (steps == null) {
            steps = steps(application);
        }
        if (status == 4 && text(steps.get("interviewTime")).isEmpty()) {
            throw new ApiException("Please choose the interview time");
        }
        application.put("status", status);
        application.put("content", GSON.toJson(steps));
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> hopeWork(Map<String, Object> resume) {
        Object hopeWork = resume.get("hopeWork");
        return hopeWork instanceof Map ? (Map<String, Object>) hopeWork : new LinkedHashMap<>();
    }

    private static double salary(Map<String, Object> resume) {
        String digits = text(hopeWork(resume).get("hope_salary")).replaceAll("^[^0-9]*([0-9.]*).*$", "$1");
        try {
            return Double.parseDouble(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Resumes by keyword (name, hoped position or industry), city, hoped industry, job type and
     * education label; sort "1" by hoped salary, "2" newest first.
     */
    private static Object searchResumes(Call call) {
        call.requireCompany();
        String keyword = call.param("name").trim().toLowerCase(Locale.ROOT);
        String city = call.param("city");
        boolean anyCity = city.isEmpty() || "null".equals(city) || "-1".equals(city);
        String industry = call.param("industry");
        int type = call.intParam("type", 0);
        String schoolId = call.param("schoolId");
        List<Map<String, Object>> resumes = call.store.table("resumes").where(resume -> {
            Map<String, Object> hope = hopeWork(resume);
            if (text(resume.get("name")).isEmpty()) {
                return false;
            }
            if (!keyword.isEmpty() && !(text(resume.get("name")) + "\n" + text(hope.get("hope_position")) + "\n"
                    + text(hope.get("hope_industry_name"))).toLowerCase(Locale.ROOT).contains(keyword)) {
                return false;
            }
            if (!anyCity && !city.equals(text(hope.get("dwell_city"))) && !city.equals(text(resume.get("city")))) {
                return false;
            }
            if (!industry.isEmpty() && !listed(hope.get("hope_industry"), industry)) {
                return false;
            }
            if (type != 0 && num(hope.get("hope_type")) != type) {
                return false;
            }
            return schoolId.isEmpty() || listed(hope.get("school_id"), schoolId);
        });
        String sort = call.param("sort");
        if ("1".equals(sort)) {
            resumes.sort(Comparator.comparingDouble(CompanyWorkApi::salary).reversed());
        } else if ("2".equals(sort)) {
            resumes.sort(Comparator.comparing(CompanyWorkApi::updated).thenComparing(row -> num(row.get("id")))
                    .reversed());
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> resume : resumes) {
            Map<String, Object> hope = hopeWork(resume);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", num(resume.get("id")));
            item.put("name", text(resume.get("name")));
            item.put("avatar", call.url(resume.get("avatar")));
            item.put("hope_position", text(hope.get("hope_position")));
            item.put("hope_salary", text(hope.get("hope_salary")));
            item.put("dwell", text(hope.get("dwell")));
            item.put("work_year", text(resume.get("workYear")));
            item.put("education", num(resume.get("education")));
            item.put("created_time", updated(resume));
            items.add(item);
        }
        return call.page(items);
    }

    /** When the resume was last changed. */
    private static String updated(Map<String, Object> resume) {
        String updated = text(resume.get("updated_time"));
        return updated.isEmpty() ? text(resume.get("created_time")) : updated;
    }

    /** Whether the comma-separated ids hold the id. */
    private static boolean listed(Object ids, String id) {
        for (String one : text(ids).split(",")) {
            if (one.trim().equals(id)) {
                return true;
            }
        }
        return false;
    }
}
