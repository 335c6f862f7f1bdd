package com.meldanex.jobs.server;

import static com.meldanex.jobs.server.Table.num;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the API server stand-in: the paths of company authentication, profile and chat
 * packages. The company's details are its user's "account" map (the CompanyInfoEntity fields and
 * auth_status: 0 none, 1 in review, 3 passed, 4 refused with a reason); authentication is given in
 * three steps and the third puts it in review. Chat packages for sale are the "packages" table (id,
 * name, number of chats, price, integral: its price in points); buying one makes an unpaid order of
 * MallApi's "orders" (order_type "package", with package_id, name, number of chats and invoice),
 * paid through MallApi's app/order/nowPay, which then runs {@link #packagePaid}; the chats bought are the
 * "company_packages" table (user_id, package_id, name, number left, price), and the invoice asked
 * for is kept on the order and as the company's "invoice" for the next order.
 */
public class CompanyAccountApi {

    /** The order_type of an order of "orders" that buys a chat package. */
    public static final String PACKAGE_ORDER = "package";

    CompanyAccountApi(ApiServer server) {
        server.route("app/company/modifyAuth", CompanyAccountApi::licence);
        server.route("app/company/modifyLegalPerson", CompanyAccountApi::legalPerson);
        server.route("app/company/modifyBusinessPerson", CompanyAccountApi::operator);
        server.route("app/company/modifyBasicInfo", CompanyAccountApi::basicInfo);
        server.route("app/user/packagList", CompanyAccountApi::packagesForSale);
        server.route("app/user/myPackageList", CompanyAccountApi::myPackages);
        server.route("app/user/buyPackage", CompanyAccountApi::buyPackage);
        server.route("app/user/getPackageNumber", call -> chatsLeft(call.store, call.requireCompany()));
        server.route("app/user/modifyPackageNumber", CompanyAccountApi::useChat);
        server.route("app/order/getInvoice", CompanyAccountApi::invoice);
        server.route("app/order/modifyInvoice", CompanyAccountApi::modifyInvoice);
        MallApi.onPaid(PACKAGE_ORDER, CompanyAccountApi::packagePaid);
    }

    /** The fields of a company's details, all empty, with auth_status 0 (nothing given). */
    public static Map<String, Object> emptyDetails() {
        Map<String, Object> account = new LinkedHashMap<>();
        for (String field : new String[]{"name", "short_name", "logo", "phone", "address", "reason",
                "business_license_number", "legalPerson", "industry_id", "industryName", "school_id", "scale",
                "label", "introduce", "introduce_img"}) {
            account.put(field, "");
        }
        account.put("auth_status", 0);
        return account;
    }

    /** The company's details, every field there (empty when not given yet, as the app reads them). */
    private static Map<String, Object> details(Map<String, Object> user) {
        Map<String, Object> account = CommonApi.account(user);
        if (account == null) {
            account = new LinkedHashMap<>();
            user.put("account", account);
        }
        for (Map.Entry<String, Object> field : emptyDetails().entrySet()) {
            if (account.get(field.getKey()) == null) {
                account.put(field.getKey(), field.getValue());
            }
        }
        return account;
    }

    private static int status(Map<String, Object> account) {
        Object status = account.get("auth_status");
        return status == null ? 0 : (int) Double.parseDouble(String.valueOf(status));
    }

    /** A photo field as the app sends it: a missing photo comes as "null". */
    private static String photo(Call call, String name) {
        String value = call.param(name).trim();
        return "null".equals(value) ? "" : value;
    }

    /** Step 1: the company, its licence and its address (picked on the map). */
    private static Object licence(Call call) {
        Map<String, Object> user = call.requireCompany();
        String name = call.required("name");
        String number = call.required("licenseNumber");
        String image = call.required("licenseImg");
        String phone = call.required("phone");
        String address = call.required("address");
        Map<String, Object> account = details(user);
        if (status(account) == 1) {
            throw new ApiException("Your authentication is in review");
        }
        account.put("name", name);
        account.put("business_license_number", number);
        account.put("license_img", image);
        account.put("phone", phone);
        account.put("address", address);
        account.put("longitude", call.param("longitude"));
        account.put("latitude", call.param("latitude"));
        return null;
    }

    /** Step 2: the legal person and the photos of the identity card. */
    private static Object legalPerson(Call call) {
        Map<String, Object> account = details(call.requireCompany());
        String name = call.required("name");
        String phone = call.required("phone");
        String email = call.required("email");
        if (String.valueOf(account.get("business_license_number")).isEmpty()) {
            throw new ApiException("Please fill in the company first");
        }
        account.put("legalPerson", name);
        account.put("legal_person_phone", phone);
        account.put("legal_person_email", email);
        account.put("legal_person_imgs", String.join(",", photo(call, "frontPhoto"),
                photo(call, "reversePhoto"), photo(call, "groupPhoto")));
        return null;
    }

    /** Step 3: the operator; the authentication is then in review. */
    private static Object operator(Call call) {
        Map<String, Object> account = details(call.requireCompany());
        String name = call.required("name");
        String phone = call.required("phone");
        String email = call.required("email");
        if (String.valueOf(account.get("legalPerson")).isEmpty()) {
            throw new ApiException("Please fill in the legal person first");
        }
        account.put("business_person", name);
        account.put("business_person_phone", phone);
        account.put("business_person_email", email);
        account.put("business_person_imgs", String.join(",", photo(call, "frontPhoto"),
                photo(call, "reversePhoto"), photo(call, "groupPhoto")));
        account.put("auth_status", 1);
        account.put("reason", "");
        account.put("submitted_time", Clock.now());
        return null;
    }

    /**
     * The profile: logo, short name, introduction, tags, size (an index), banners (comma-joined),
     * industry and contact phone. An empty phone keeps the one given at authentication.
     */
    private static Object basicInfo(Call call) {
        Map<String, Object> account = details(call.requireCompany());
        account.put("short_name", call.param("shortName").trim());
        account.put("logo", call.param("logo"));
        account.put("introduce", call.param("introduce"));
        account.put("label", call.param("label"));
        account.put("scale", call.param("scale"));
        account.put("introduce_img", call.param("introduceImg"));
        String industryId = call.param("industryId");
        account.put("industry_id", industryId);
        account.put("industryName", industryNames(call.store, industryId));
        if (!call.param("school").isEmpty()) {
            account.put("school_id", call.param("school"));
        }
        if (!call.param("phone").trim().isEmpty()) {
            account.put("phone", call.param("phone").trim());
        }
        return null;
    }

    /**
     * The names of the industry and of those above it in the "industries" table, top first,
     * comma-joined (the app shows them joined with "/", as its industry picker does).
     */
    private static String industryNames(Store store, String id) {
        List<String> names = new ArrayList<>();
        Map<String, Object> industry = id.trim().isEmpty() ? null : store.table("industries").get(id.trim());
        while (industry != null) {
            names.add(0, String.valueOf(industry.get("name")));
            industry = store.table("industries").get(num(industry.get("parent_id")));
        }
        return String.join(",", names);
    }

    private static Map<String, Object> pack(Map<String, Object> row, Object id, Object packageId, Object number) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", id);
        item.put("package_id", packageId);
        item.put("name", row.get("name"));
        item.put("number", String.valueOf(num(number)));
        item.put("price", String.valueOf(row.get("price")));
        return item;
    }

    private static Object packagesForSale(Call call) {
        call.requireCompany();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : call.store.table("packages").all()) {
            list.add(pack(row, row.get("id"), row.get("id"), row.get("number")));
        }
        return list;
    }

    /** The company's packages with the chats left on each. */
    private static Object myPackages(Call call) {
        Map<String, Object> user = call.requireCompany();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : call.store.table("company_packages").where("user_id", user.get("id"))) {
            list.add(pack(row, row.get("id"), row.get("package_id"), row.get("number")));
        }
        return list;
    }

    /** Makes an unpaid order for the package (paid through app/order/nowPay) and answers its number. */
    private static Object buyPackage(Call call) {
        Map<String, Object> user = call.requireCompany();
        Map<String, Object> pack = call.store.table("packages").get(call.required("id"));
        if (pack == null) {
            throw new ApiException("No such package");
        }
        Map<String, Object> order = MallApi.newOrder(call.store, user, PACKAGE_ORDER,
                new BigDecimal(String.valueOf(pack.get("price"))), num(pack.get("integral")));
        order.put("package_id", num(pack.get("id")));
        order.put("name", pack.get("name"));
        order.put("number", num(pack.get("number")));
        order.put("invoice", user.get("invoice"));
        return order.get("order_number");
    }

    /** The company's own package order of that number. */
    private static Map<String, Object> order(Call call, Map<String, Object> user) {
        Map<String, Object> order = call.store.table("orders").first("order_number", call.required("orderNumber"));
        if (order == null || !PACKAGE_ORDER.equals(order.get("order_type"))
                || !String.valueOf(user.get("id")).equals(String.valueOf(order.get("user_id")))) {
            throw new ApiException("No such order");
        }
        return order;
    }

    /** The invoice asked for on the order, or the company's last one. */
    private static Object invoice(Call call) {
        Map<String, Object> user = call.requireCompany();
        Object invoice = order(call, user).get("invoice");
        return invoice != null ? invoice : user.get("invoice");
    }

    private static Object modifyInvoice(Call call) {
        Map<String, Object> user = call.requireCompany();
        Map<String, Object> order = order(call, user);
        Map<String, Object> invoice = new LinkedHashMap<>();
        invoice.put("title", call.required("title"));
        invoice.put("identifier", call.required("identifier"));
        for (String field : new String[]{"contacts", "phone", "area", "address"}) {
            invoice.put(field, call.param(field).trim());
        }
        order.put("invoice", invoice);
        user.put("invoice", invoice);
        return null;
    }

    /**
     * Gives the company the chats of a paid package order (app/order/nowPay calls this): they are
     * added to its row of that package, made the first time.
     */
    public static void packagePaid(Store store, Map<String, Object> order) {
        Table packages = store.table("company_packages");
        for (Map<String, Object> row : packages.where("user_id", order.get("user_id"))) {
            if (String.valueOf(order.get("package_id")).equals(String.valueOf(row.get("package_id")))) {
                row.put("number", num(row.get("number")) + num(order.get("number")));
                return;
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", order.get("user_id"));
        row.put("package_id", order.get("package_id"));
        row.put("name", order.get("name"));
        row.put("number", num(order.get("number")));
        row.put("price", order.get("amount"));
        row.put("created_time", Clock.now());
        packages.insert(row);
    }

    /** The chats the company has left, over all its packages. */
    public static int chatsLeft(Store store, Map<String, Object> user) {
        int left = 0;
        for (Map<String, Object> row : store.table("company_packages").where("user_id", user.get("id"))) {
            left += num(row.get("number"));
        }
        return left;
    }

    /** Takes one chat from the first package that has some left. */
    private static Object useChat(Call call) {
        Map<String, Object> user = call.requireCompany();
        for (Map<String, Object> row : call.store.table("company_packages").where("user_id", user.get("id"))) {
            if (num(row.get("number")) > 0) {
                row.put("number", num(row.get("number")) - 1);
                return null;
            }
        }
        throw new ApiException("No chats left: please buy a package");
    }
}
