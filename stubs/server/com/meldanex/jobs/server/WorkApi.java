package com.meldanex.jobs.server;

import static com.meldanex.jobs.server.Table.newestFirst;
import static com.meldanex.jobs.server.Table.num;
import static com.meldanex.jobs.server.Table.text;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the API server stand-in: the paths of job feed, search, job detail, applying,
 * companies, industries. Positions are the rows of the "positions" table that the company side
 * publishes (company_user_id; industry_name holds the industry's id; open while state is 1 and
 * expired_time is to come). Banner slides are the "slides" table (type 1 a position, other types
 * a company; business_id; img). The industry tree is "industries" (id, parent_id, name; three
 * levels) with the age and nature labels of "education_labels" (id, name, type 1 age, 2 nature),
 * both seeded (seed/work.json). A company's certifications are its passed "certificates" (issue
 * 11's table). Applications go into "applications" (id, user_id, position_id, company_user_id,
 * resume_id, status 1 = sent, content, created_time), marks of interest into "interests" (user_id,
 * position_id, created_time).
 */
public class WorkApi {

    /** The favourites type of a position (app/user/collection). */
    public static final int FAVOURITE_POSITION = 5;
    /** The status of a real name or a certificate that has passed review. */
    private static final int PASSED = 3;
    private static final int HOT_COUNT = 10;
    private static final Pattern NUMBER = Pattern.compile("(\\d+(?:\\.\\d+)?)\\s*([kK]?)");

    WorkApi(ApiServer server) {
        server.route("app/person/getSlideshowList", WorkApi::slides);
        server.route("app/position/positionList", call -> call.page(items(call,
                newestFirst(openPositions(call.store, call.param("city"))))));
        server.route("app/position/hotPositionList", WorkApi::hotList);
        server.route("app/position/searchPosition", WorkApi::search);
        server.route("app/company/getIndustryList", WorkApi::industries);
        server.route("app/position/positionInfo", WorkApi::positionInfo);
        server.route("user/Interest", WorkApi::interest);
        server.route("app/resume/sendResume", WorkApi::sendResume);
        server.route("app/company/companyInfo", WorkApi::companyInfo);
        server.route("app/position/companyPositionList", call -> items(call, newestFirst(
                call.store.table("positions").where(p -> isOpen(p)
                        && text(p.get("company_user_id")).equals(call.required("id"))))));
    }

    private static Object slides(Call call) {
        List<Map<String, Object>> slides = new ArrayList<>();
        for (Map<String, Object> row : call.store.table("slides").all()) {
            Map<String, Object> slide = new LinkedHashMap<>();
            slide.put("type", num(row.get("type")));
            slide.put("business_id", num(row.get("business_id")));
            slide.put("img", call.url(row.get("img")));
            slides.add(slide);
        }
        return slides;
    }

    /** The open positions of the city (its id; none, "null" or "-1" for every city). */
    public static List<Map<String, Object>> openPositions(Store store, String city) {
        boolean anyCity = city == null || city.isEmpty() || "null".equals(city) || "-1".equals(city);
        return store.table("positions").where(p -> isOpen(p) && (anyCity || city.equals(text(p.get("area")))));
    }

    private static boolean isOpen(Map<String, Object> position) {
        String expires = text(position.get("expired_time"));
        return num(position.get("state")) == 1 && (expires.isEmpty() || expires.compareTo(Clock.now()) > 0);
    }

    /** Marked hot first, then the most viewed, then the newest. */
    private static List<Map<String, Object>> hottestFirst(List<Map<String, Object>> positions) {
        newestFirst(positions);
        positions.sort(Comparator.comparing((Map<String, Object> p) -> num(p.get("hot")))
                .thenComparing(p -> num(p.get("views"))).reversed());
        return positions;
    }

    private static Object hotList(Call call) {
        List<Object> hot = new ArrayList<>();
        for (Map<String, Object> position : hottestFirst(openPositions(call.store, call.param("city")))) {
            if (hot.size() == HOT_COUNT) {
                break;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            Map<String, Object> full = item(call, position);
            for (String field : new String[]{"id", "name", "short_name", "logo", "salary_range"}) {
                item.put(field, full.get(field));
            }
            hot.add(item);
        }
        return hot;
    }

    /**
     * Open positions of the city matching the keyword (in the job's name, its labels or the
     * company's name), the industry (id of the third level), the type (1 full-time, 2 part-time,
     * 3 internship, 4 certified) and the school; sorted by sort: none newest, 1 hottest, 2 best
     * paid, 3 nearest to lon/lat.
     */
    private static Object search(Call call) {
        String keyword = call.param("name").trim().toLowerCase(Locale.ROOT);
        String industry = call.param("industry");
        int type = call.intParam("type", 0);
        String school = call.param("schoolId");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> position : openPositions(call.store, call.param("city"))) {
            Map<String, Object> company = company(call.store, position);
            String words = (text(position.get("name")) + " " + text(position.get("label")) + " "
                    + value(company, position, "short_name") + " " + text(company.get("name")))
                    .toLowerCase(Locale.ROOT);
            if ((keyword.isEmpty() || words.contains(keyword))
                    && (industry.isEmpty() || industry.equals(text(position.get("industry_name"))))
                    && (type == 0 || type == num(position.get("type")))
                    && (school.isEmpty() || school.equals(text(position.get("school_id"))))) {
                found.add(position);
            }
        }
        switch (call.param("sort")) {
            case "1":
                hottestFirst(found);
                break;
            case "2":
                newestFirst(found);
                found.sort(Comparator.comparing((Map<String, Object> p) -> salary(text(p.get("salary_range"))))
                        .reversed());
                break;
            case "3":
                double lon = call.doubleParam("lon", 0);
                double lat = call.doubleParam("lat", 0);
                newestFirst(found);
                found.sort(Comparator.comparing(p -> distance(call.store, p, lat, lon)));
                break;
            default:
                newestFirst(found);
        }
        return call.page(items(call, found));
    }

    private static List<Map<String, Object>> items(Call call, List<Map<String, Object>> positions) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> position : positions) {
            items.add(item(call, position));
        }
        return items;
    }

    /** The top of a pay range such as "8k-12k" or "3000-5000", in units. */
    static double salary(String range) {
        double top = 0;
        Matcher matcher = NUMBER.matcher(range);
        while (matcher.find()) {
            top = Math.max(top, Double.parseDouble(matcher.group(1)) * (matcher.group(2).isEmpty() ? 1 : 1000));
        }
        return top;
    }

    /** Kilometres from the point to the position's place (its own or its company's). */
    private static double distance(Store store, Map<String, Object> position, double lat, double lon) {
        Map<String, Object> company = company(store, position);
        String plon = firstOf(text(position.get("lon")), text(company.get("longitude")));
        String plat = firstOf(text(position.get("lat")), text(company.get("latitude")));
        if (plon.isEmpty() || plat.isEmpty()) {
            return Double.MAX_VALUE;
        }
        double dLat = Math.toRadians(Double.parseDouble(plat) - lat);
        double dLon = Math.toRadians(Double.parseDouble(plon) - lon);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat))
                * Math.cos(Math.toRadians(Double.parseDouble(plat))) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A position as the job lists show it, with its company's current name, logo and size. */
    private static Map<String, Object> item(Call call, Map<String, Object> position) {
        Map<String, Object> company = company(call.store, position);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", num(position.get("id")));
        item.put("type", num(position.get("type")));
        item.put("name", text(position.get("name")));
        item.put("short_name", value(company, position, "short_name"));
        item.put("logo", call.url(value(company, position, "logo")));
        item.put("salary_range", text(position.get("salary_range")));
        item.put("area_name", areaName(call.store, position));
        item.put("work_year", text(position.get("work_year")));
        item.put("education_required", num(position.get("education_required")));
        item.put("label", text(position.get("label")));
        item.put("financing_info", value(company, position, "financing_info"));
        item.put("scale", num(value(company, position, "scale")));
        item.put("industry_name", industryName(call.store, position));
        item.put("created_time", text(position.get("created_time")));
        return item;
    }

    private static String areaName(Store store, Map<String, Object> position) {
        String name = text(position.get("area_name"));
        Map<String, Object> city = store.table("cities").get(num(position.get("area")));
        return name.isEmpty() && city != null ? text(city.get("shortName")) : name;
    }

    /** The name of the position's industry: the one its id names, else the text it holds. */
    private static String industryName(Store store, Map<String, Object> position) {
        String stored = text(position.get("industry_name"));
        Map<String, Object> industry = stored.matches("\\d+") ? store.table("industries").get(stored) : null;
        return industry != null ? text(industry.get("name")) : firstOf(stored, text(position.get("industry")));
    }

    /** The details of the position's company (users.account), empty when there are none. */
    private static Map<String, Object> company(Store store, Map<String, Object> position) {
        Map<String, Object> user = store.table("users").get(num(position.get("company_user_id")));
        Map<String, Object> account = user == null ? null : CommonApi.account(user);
        return account == null ? new LinkedHashMap<>() : account;
    }

    /** The company's current value of the field, else the one the position was published with. */
    private static String value(Map<String, Object> company, Map<String, Object> position, String field) {
        return firstOf(text(company.get(field)), text(position.get(field)));
    }

    private static Object industries(Call call) {
        Table industries = call.store.table("industries");
        List<Map<String, Object>> top = new ArrayList<>();
        for (Map<String, Object> first : children(industries, 0)) {
            List<Map<String, Object>> second = new ArrayList<>();
            for (Map<String, Object> middle : children(industries, num(first.get("id")))) {
                List<Map<String, Object>> third = new ArrayList<>();
                for (Map<String, Object> leaf : children(industries, num(middle.get("id")))) {
                    Map<String, Object> child = new LinkedHashMap<>();
                    child.put("id", num(leaf.get("id")));
                    child.put("name", text(leaf.get("name")));
                    third.add(child);
                }
                Map<String, Object> child = new LinkedHashMap<>();
                child.put("id", num(middle.get("id")));
                child.put("parent_id", num(first.get("id")));
                child.put("name", text(middle.get("name")));
                child.put("children", third);
                second.add(child);
            }
            Map<String, Object> industry = new LinkedHashMap<>();
            industry.put("name", text(first.get("name")));
            industry.put("children", second);
            top.add(industry);
        }
        List<Map<String, Object>> labels = new ArrayList<>();
        for (Map<String, Object> row : call.store.table("education_labels").all()) {
            Map<String, Object> label = new LinkedHashMap<>();
            label.put("id", num(row.get("id")));
            label.put("name", text(row.get("name")));
            label.put("type", num(row.get("type")));
            labels.add(label);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("industryList", top);
        data.put("educationLabel", labels);
        return data;
    }

    private static List<Map<String, Object>> children(Table industries, int parentId) {
        return industries.where(row -> num(row.get("parent_id")) == parentId);
    }

    private static Map<String, Object> position(Call call, String id) {
        Map<String, Object> position = call.store.table("positions").get(id);
        if (position == null) {
            throw new ApiException("This job no longer exists");
        }
        return position;
    }

    /** One position with its company's summary; each look by someone else counts as a view. */
    private static Object positionInfo(Call call) {
        Map<String, Object> user = call.user();
        Map<String, Object> position = position(call, call.required("id"));
        if (user == null || num(user.get("id")) != num(position.get("company_user_id"))) {
            position.put("views", num(position.get("views")) + 1);
        }
        Map<String, Object> company = company(call.store, position);
        Map<String, Object> data = item(call, position);
        data.put("id", text(position.get("id")));
        data.put("company_id", num(position.get("company_user_id")));
        data.put("user_id", num(position.get("company_user_id")));
        data.put("language_required", text(position.get("language_required")));
        data.put("recruit_number", text(position.get("recruit_number")));
        data.put("duty", text(position.get("duty")));
        data.put("required", text(position.get("required")));
        boolean favourite = CommonApi.isFavourite(call.store, user, FAVOURITE_POSITION, position.get("id"));
        data.put("is_collection", favourite ? 1 : 0);
        data.put("company_label", text(company.get("label")));
        return data;
    }

    /** Marks (interesting 1) or unmarks (0) the user's interest in the position. */
    private static Object interest(Call call) {
        Map<String, Object> user = call.requireUser();
        Map<String, Object> position = position(call, call.required("id"));
        Table interests = call.store.table("interests");
        Map<String, Object> mark = null;
        for (Map<String, Object> row : interests.where("user_id", user.get("id"))) {
            if (num(row.get("position_id")) == num(position.get("id"))) {
                mark = row;
            }
        }
        if ("1".equals(call.required("interesting"))) {
            if (mark == null) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("user_id", user.get("id"));
                row.put("position_id", num(position.get("id")));
                row.put("created_time", Clock.now());
                interests.insert(row);
            }
        } else if (mark != null) {
            interests.remove(mark.get("id"));
        }
        return null;
    }

    /**
     * The person's application to an open position, with their resume; only for a person whose
     * real name is confirmed (audit status 3), once a position.
     */
    private static Object sendResume(Call call) {
        Map<String, Object> user = call.requireUser();
        Map<String, Object> position = position(call, call.required("positionId"));
        if (num(user.get("account_type")) != 1) {
            throw new ApiException("Only job seekers can apply");
        }
        Map<String, Object> account = CommonApi.account(user);
        if (account == null || num(account.get("audit_status")) != PASSED) {
            throw new ApiException("Please complete real-name authentication first");
        }
        if (!isOpen(position)) {
            throw new ApiException("This job is closed");
        }
        Table applications = call.store.table("applications");
        for (Map<String, Object> row : applications.where("user_id", user.get("id"))) {
            if (num(row.get("position_id")) == num(position.get("id"))) {
                throw new ApiException("You have applied for this job already");
            }
        }
        Map<String, Object> resume = call.store.table("resumes").first("user_id", user.get("id"));
        if (resume == null) {
            throw new ApiException("Please fill in your resume first");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", user.get("id"));
        row.put("position_id", num(position.get("id")));
        row.put("company_user_id", num(position.get("company_user_id")));
        row.put("resume_id", resume.get("id"));
        row.put("status", 1);
        row.put("content", call.param("content"));
        row.put("created_time", Clock.now());
        applications.insert(row);
        return null;
    }

    /** A company's profile: names, logo, size, labels, introduction and photos, place, certifications. */
    private static Object companyInfo(Call call) {
        Map<String, Object> user = call.store.table("users").get(call.required("companyId"));
        Map<String, Object> account = user == null ? null : CommonApi.account(user);
        if (num(user == null ? null : user.get("account_type")) != 2 || account == null) {
            throw new ApiException("No such company");
        }
        List<String> photos = new ArrayList<>();
        for (String photo : text(account.get("introduce_img")).split(",")) {
            if (!photo.trim().isEmpty()) {
                photos.add(call.url(photo.trim()));
            }
        }
        List<Map<String, Object>> certificates = new ArrayList<>();
        for (Map<String, Object> row : call.store.table("certificates").where("user_id", user.get("id"))) {
            if (num(row.get("status")) == PASSED) {
                Map<String, Object> type = call.store.table("certificate_types").get(row.get("type_id"));
                Map<String, Object> certificate = new LinkedHashMap<>();
                certificate.put("name", type == null ? "" : type.get("name"));
                certificate.put("icon", call.url(row.get("image_url")));
                certificates.add(certificate);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("short_name", text(account.get("short_name")));
        data.put("allName", text(account.get("name")));
        data.put("logo", call.url(account.get("logo")));
        data.put("scale", num(account.get("scale")));
        data.put("company_label", text(account.get("label")));
        data.put("introduce", text(account.get("introduce")));
        data.put("introduce_img", String.join(",", photos));
        data.put("address", text(account.get("address")));
        data.put("longitude", text(account.get("longitude")));
        data.put("latitude", text(account.get("latitude")));
        data.put("inChinaList", certificates);
        return data;
    }

    private static String firstOf(String first, String second) {
        return first.isEmpty() ? second : first;
    }
}
