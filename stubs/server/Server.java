// Stub server: an in-memory stand-in for the driver app's backend, which makes, "sends" (keeps
// per number) and checks the SMS codes, for runs and tests on this machine. Nothing is persisted;
// all state is lost on exit. Start it from /work/main with:  java stubs/server/Server.java <port>
// It binds 127.0.0.1:<port>. App endpoints live under /api/{lang}/...,
// uploaded photos under /public/uploads/drivers/, and the restaurant side
// (which the app lacks) under /stub/...: accept-driver, driver, assign-order, order, add-notification,
// last-sms, page.

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Server {
    static final int PAGE_SIZE = 5;
    static final Object LOCK = new Object();
    static final SecureRandom RANDOM = new SecureRandom();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String JSON_TYPE = "application/json; charset=utf-8";

    // ------------------------------------------------------------------ state

    static class Driver {
        int id, restaurantId;
        String firstName, lastName, phone, password, carModel, carNum, carImage, apiToken;
        String firebaseToken, deviceIdentifier, isOpen = "1";
        boolean pending = true;
    }

    static class Order {
        int deliveryId, driverId;
        String ordersNum, paymentType, status, problem, userName, userPhone, address, lat, lng;
        BigDecimal totalPrice;
    }

    static class Notification {
        int id, driverId;
        String title, message, type, createdAt;
    }

    record Restaurant(int id, String en, String ar) {}

    record Upload(String fileName, byte[] data) {}

    static final List<Driver> drivers = new ArrayList<>();
    static final List<Order> orders = new ArrayList<>();
    static final List<Notification> notifications = new ArrayList<>();
    static final List<Restaurant> restaurants = List.of(
            new Restaurant(1, "Green Garden", "الحديقة الخضراء"),
            new Restaurant(2, "Sea Pearl", "لؤلؤة البحر"),
            new Restaurant(3, "Golden Oven", "الفرن الذهبي"));
    static final Map<String, Map<String, String>> pages = new HashMap<>(); // type -> lang -> text
    static final Map<String, String> lastSms = new HashMap<>();            // local number -> message
    static final Set<String> confirmedPhones = new HashSet<>();
    static final Map<String, byte[]> uploads = new HashMap<>();             // file name -> bytes
    static final List<Map<String, Object>> contactMessages = new ArrayList<>();
    static int nextDriverId = 1, nextOrderId = 1, nextNotificationId = 1;

    static {
        pages.put("about", new HashMap<>(Map.of(
                "en", "A delivery app that connects restaurants with their drivers.",
                "ar", "تطبيق توصيل يربط المطاعم بسائقيها.")));
        pages.put("rules_policies", new HashMap<>(Map.of(
                "en", "Deliver orders on time and treat customers with respect.",
                "ar", "سلّم الطلبات في وقتها وعامل العملاء باحترام.")));
    }

    // ------------------------------------------------------------------ requests and responses

    static class Request {
        String path, lang = "en", host;
        Headers headers;
        final Map<String, String> params = new HashMap<>();
        final Map<String, Upload> files = new HashMap<>();

        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        boolean has(String name) { return params.containsKey(name); }

        String t(String en, String ar) { return lang.equals("ar") ? ar : en; }
    }

    static class Response {
        final int status;
        final String type;
        final byte[] body;

        Response(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 1) {
            System.err.println("usage: java stubs/server/Server.java <port>");
            System.exit(2);
        }
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", Server::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        System.out.println("stub server listening on http://127.0.0.1:" + port);
    }

    static void handle(HttpExchange ex) throws IOException {
        Response res;
        try {
            Request req = parseRequest(ex);
            synchronized (LOCK) {
                res = route(req);
            }
        } catch (Exception e) {
            res = json(500, obj("code", 500, "message", "internal error: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(res.body);
        }
    }

    static Response route(Request r) {
        List<String> parts = new ArrayList<>();
        for (String s : r.path.split("/")) if (!s.isEmpty()) parts.add(s);
        if (parts.size() >= 3 && parts.get(0).equals("api")) {
            r.lang = parts.get(1).equals("ar") ? "ar" : "en";
            return app(r, String.join("/", parts.subList(2, parts.size())));
        }
        if (parts.size() == 4 && r.path.startsWith("/public/uploads/drivers/")) return upload(parts.get(3));
        if (parts.size() == 2 && parts.get(0).equals("stub")) return stub(r, parts.get(1));
        return notFound();
    }

    static Response notFound() { return json(404, obj("code", 404, "message", "not found")); }

    static Response json(int status, Object value) {
        return new Response(status, JSON_TYPE, toJson(value).getBytes(StandardCharsets.UTF_8));
    }

    /** An HTTP 200 JSON answer built from alternating keys and values. */
    static Response reply(Object... keysAndValues) { return json(200, obj(keysAndValues)); }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> fieldError(String key, String value) { return obj("key", key, "value", value); }

    static Response errors(List<Map<String, Object>> list) { return reply("code", 422, "error", list); }

    // ------------------------------------------------------------------ app endpoints

    static final Set<String> NEEDS_AUTH = Set.of("driver-profile", "edit-profile", "change-password",
            "enable-notification", "list-driver-orders/new", "list-driver-orders/done",
            "change-order-status", "list-notifications");

    static Response app(Request r, String name) {
        Driver me = null;
        if (NEEDS_AUTH.contains(name)) {
            me = authenticate(r);
            if (me == null) return reply("code", 401, "message", r.t("Unauthenticated.", "غير مصرح بالدخول."));
        }
        switch (name) {
            case "check-phone": return checkPhone(r);
            case "forget-password": return forgetPassword(r);
            case "confirm-phone": return confirmPhone(r);
            case "register-driver": return registerDriver(r);
            case "login": return login(r);
            case "driver-profile": return reply("code", 200, "data", driverJson(me));
            case "edit-profile": return editProfile(r, me);
            case "change-password": return changePassword(r, me);
            case "reset-password": return resetPassword(r);
            case "enable-notification": return enableNotification(r, me);
            case "list-restaurants": return listRestaurants(r);
            case "list-driver-orders/new": return listOrders(r, me, false);
            case "list-driver-orders/done": return listOrders(r, me, true);
            case "change-order-status": return changeOrderStatus(r, me);
            case "list-notifications": return listNotifications(r, me);
            case "contact-us": return contactUs(r);
            default:
                if (name.startsWith("get-page/")) return getPage(r, name.substring("get-page/".length()));
                return notFound();
        }
    }

    static Driver authenticate(Request r) {
        String h = r.headers.getFirst("Authorization");
        if (h == null || !h.regionMatches(true, 0, "Bearer ", 0, 7)) return null;
        String token = h.substring(7).trim();
        if (token.isEmpty()) return null;
        for (Driver d : drivers) if (token.equals(d.apiToken)) return d;
        return null;
    }

    static Response checkPhone(Request r) {
        String phone = normalize(r.p("phone"));
        if (phone.isEmpty()) return reply("code", 422, "message", r.t("The phone is required.", "رقم الجوال مطلوب."));
        if (driverByPhone(phone) != null)
            return reply("code", 409, "message", r.t("This phone is already registered.", "رقم الجوال مسجل مسبقاً."));
        return sendCode(r, phone);
    }

    // A code for a registered phone whose password was forgotten; reset-password needs it confirmed.
    static Response forgetPassword(Request r) {
        String phone = normalize(r.p("phone"));
        if (driverByPhone(phone) == null)
            return reply("code", 404, "message", r.t("This phone is not registered.", "رقم الجوال غير مسجل."));
        return sendCode(r, phone);
    }

    static Response sendCode(Request r, String phone) {
        String code = String.valueOf(1000 + RANDOM.nextInt(9000));
        lastSms.put(phone, code);
        confirmedPhones.remove(phone);
        return reply("code", 200, "message", r.t("A verification code was sent.", "تم إرسال رمز التحقق."));
    }

    static Response confirmPhone(Request r) {
        String phone = normalize(r.p("phone"));
        String code = r.p("code");
        if (!code.isEmpty() && code.equals(lastSms.get(phone))) {
            confirmedPhones.add(phone);
            return reply("code", 200, "message", r.t("The phone was confirmed.", "تم تأكيد رقم الجوال."));
        }
        return reply("code", 400, "message", r.t("The code is wrong.", "رمز التحقق غير صحيح."));
    }

    static Response registerDriver(Request r) {
        List<Map<String, Object>> errs = new ArrayList<>();
        for (String f : List.of("phone", "username", "full_name", "password", "car_num", "car_model", "car_photo", "restaurant_id")) {
            boolean missing = f.equals("car_photo")
                    ? r.files.get(f) == null || r.files.get(f).data().length == 0
                    : r.p(f).isEmpty();
            if (missing) errs.add(fieldError(f, r.t("The " + f + " field is required.", "الحقل " + f + " مطلوب.")));
        }
        String phone = normalize(r.p("phone"));
        if (!r.p("password").isEmpty() && !r.p("password").equals(r.p("password_confirmation")))
            errs.add(fieldError("password", r.t("The password confirmation does not match.", "تأكيد كلمة المرور غير مطابق.")));
        Integer restaurantId = parseInt(r.p("restaurant_id"));
        if (!r.p("restaurant_id").isEmpty() && restaurantById(restaurantId) == null)
            errs.add(fieldError("restaurant_id", r.t("The selected restaurant is invalid.", "المطعم المختار غير صحيح.")));
        if (!phone.isEmpty() && driverByPhone(phone) != null)
            errs.add(fieldError("phone", r.t("This phone is already registered.", "رقم الجوال مسجل مسبقاً.")));
        else if (!phone.isEmpty() && !confirmedPhones.contains(phone))
            errs.add(fieldError("phone", r.t("This phone is not confirmed.", "رقم الجوال غير مؤكد.")));
        if (!errs.isEmpty()) return errors(errs);

        Driver d = new Driver();
        d.id = nextDriverId++;
        d.phone = phone;
        d.firstName = r.p("username");
        d.lastName = r.p("full_name");
        d.password = r.p("password");
        d.carNum = r.p("car_num");
        d.carModel = r.p("car_model");
        d.restaurantId = restaurantId;
        d.deviceIdentifier = r.p("device_identifier");
        d.firebaseToken = r.p("firebase_token");
        Upload photo = r.files.get("car_photo");
        d.carImage = d.id + "_" + safeFileName(photo.fileName());
        uploads.put(d.carImage, photo.data());
        d.apiToken = newToken();
        drivers.add(d);
        confirmedPhones.remove(phone);
        return reply("code", 200, "data", driverJson(d));
    }

    static Response login(Request r) {
        Driver d = driverByPhone(normalize(r.p("phone")));
        if (d == null || !d.password.equals(r.p("password")))
            return reply("code", 400, "message", r.t("Wrong phone or password.", "رقم الجوال أو كلمة المرور غير صحيحة."));
        if (d.pending)
            return reply("code", 401, "message", r.t("Your account is waiting for approval.", "حسابك بانتظار الموافقة."));
        if (r.has("firebase_token")) d.firebaseToken = r.p("firebase_token");
        if (r.has("device_identifier")) d.deviceIdentifier = r.p("device_identifier");
        d.apiToken = newToken();
        return reply("code", 200, "data", driverJson(d));
    }

    static Response editProfile(Request r, Driver me) {
        String first = !r.p("first_name").isEmpty() ? r.p("first_name") : r.p("username");
        String last = !r.p("last_name").isEmpty() ? r.p("last_name") : r.p("full_name");
        String phone = normalize(r.p("phone"));
        List<Map<String, Object>> errs = new ArrayList<>();
        if (first.isEmpty()) errs.add(fieldError("username", r.t("The first name is required.", "الاسم الأول مطلوب.")));
        if (last.isEmpty()) errs.add(fieldError("full_name", r.t("The last name is required.", "اسم العائلة مطلوب.")));
        if (phone.isEmpty()) errs.add(fieldError("phone", r.t("The phone is required.", "رقم الجوال مطلوب.")));
        Driver other = phone.isEmpty() ? null : driverByPhone(phone);
        if (other != null && other != me)
            errs.add(fieldError("phone", r.t("This phone is used by another driver.", "رقم الجوال مستخدم من سائق آخر.")));
        else if (!phone.isEmpty() && !phone.equals(me.phone) && !confirmedPhones.contains(phone))
            errs.add(fieldError("phone", r.t("This phone is not confirmed.", "رقم الجوال غير مؤكد.")));
        if (!errs.isEmpty()) return errors(errs);
        me.firstName = first;
        me.lastName = last;
        me.phone = phone;
        confirmedPhones.remove(phone);
        return reply("code", 200, "data", driverJson(me));
    }

    static Response changePassword(Request r, Driver me) {
        if (!me.password.equals(r.p("current_password")))
            return reply("code", 400, "message", r.t("The current password is wrong.", "كلمة المرور الحالية غير صحيحة."));
        String pw = r.p("new_password");
        if (pw.isEmpty() || !pw.equals(r.p("password_confirmation")))
            return reply("code", 422, "message", r.t("The new password is empty or does not match its confirmation.",
                    "كلمة المرور الجديدة فارغة أو غير مطابقة للتأكيد."));
        me.password = pw;
        return reply("code", 200, "message", r.t("The password was changed.", "تم تغيير كلمة المرور."));
    }

    static Response resetPassword(Request r) {
        Driver d = driverByPhone(normalize(r.p("phone")));
        if (d == null) return reply("code", 404, "message", r.t("This phone is not registered.", "رقم الجوال غير مسجل."));
        if (!confirmedPhones.contains(d.phone))
            return reply("code", 403, "message", r.t("This phone is not confirmed.", "رقم الجوال غير مؤكد."));
        String pw = r.p("password");
        if (pw.isEmpty() || !pw.equals(r.p("password_confirmation")))
            return reply("code", 422, "message", r.t("The password is empty or does not match its confirmation.",
                    "كلمة المرور فارغة أو غير مطابقة للتأكيد."));
        d.password = pw;
        confirmedPhones.remove(d.phone);
        return reply("code", 200, "message", r.t("The password was reset.", "تمت إعادة تعيين كلمة المرور."));
    }

    static Response enableNotification(Request r, Driver me) {
        String isOpen = r.p("is_open");
        if (!isOpen.equals("0") && !isOpen.equals("1"))
            return reply("code", 422, "message", r.t("is_open must be 0 or 1.", "قيمة is_open يجب أن تكون 0 أو 1."));
        me.isOpen = isOpen;
        if (r.has("device_identifier")) me.deviceIdentifier = r.p("device_identifier");
        return reply("code", 200, "data", obj("is_open", isOpen));
    }

    static Response listRestaurants(Request r) {
        List<Object> list = new ArrayList<>();
        for (Restaurant x : restaurants) list.add(obj("id", x.id(), "new_name", r.t(x.en(), x.ar())));
        return reply("code", 200, "data", list);
    }

    static Response listOrders(Request r, Driver me, boolean done) {
        List<Object> list = new ArrayList<>();
        for (Order o : orders) // orders are kept in ascending id order
            if (o.driverId == me.id && o.status.equals("6") == done) list.add(orderJson(o));
        return paged(r, list);
    }

    static Response changeOrderStatus(Request r, Driver me) {
        Order o = orderById(parseInt(r.p("delivery_id")));
        if (o == null || o.driverId != me.id)
            return reply("code", 404, "message", r.t("Order not found.", "الطلب غير موجود."));
        String status = r.p("status");
        if (!status.matches("[1-6]"))
            return reply("code", 422, "message", r.t("The status must be between 1 and 6.", "الحالة يجب أن تكون بين 1 و 6."));
        if (status.equals("3") && r.p("problem").isEmpty())
            return reply("code", 422, "message", r.t("Please describe the problem.", "يرجى وصف المشكلة."));
        o.status = status;
        if (!r.p("problem").isEmpty()) o.problem = r.p("problem");
        return reply("code", 200, "data", orderJson(o));
    }

    static Response listNotifications(Request r, Driver me) {
        List<Object> list = new ArrayList<>();
        for (int i = notifications.size() - 1; i >= 0; i--) { // newest first
            Notification n = notifications.get(i);
            if (n.driverId == me.id) list.add(notificationJson(n));
        }
        return paged(r, list);
    }

    static Response getPage(Request r, String type) {
        Map<String, String> page = pages.get(type);
        if (page == null) return reply("code", 404, "data", "");
        return reply("code", 200, "data", page.getOrDefault(r.lang, ""));
    }

    static Response contactUs(Request r) {
        if (r.p("name").isEmpty() || r.p("email").isEmpty() || r.p("message").isEmpty())
            return reply("code", 422, "message", r.t("Name, email and message are required.", "الاسم والبريد والرسالة مطلوبة."));
        contactMessages.add(obj("name", r.p("name"), "email", r.p("email"), "message", r.p("message"),
                "created_at", LocalDateTime.now().format(TIME)));
        return reply("code", 200, "message", r.t("Your message was sent.", "تم إرسال رسالتك."));
    }

    static Response paged(Request r, List<Object> items) {
        Integer asked = parseInt(r.p("page"));
        int page = asked == null || asked < 1 ? 1 : asked;
        int total = items.size();
        int last = Math.max(1, (total + PAGE_SIZE - 1) / PAGE_SIZE);
        int from = Math.min((page - 1) * PAGE_SIZE, total), to = Math.min(from + PAGE_SIZE, total);
        String next = page < last ? "http://" + r.host + r.path + "?page=" + (page + 1) : null;
        return reply("code", 200, "data", obj("current_page", page, "data", items.subList(from, to),
                "last_page", last, "next_page_url", next, "per_page", PAGE_SIZE, "total", total));
    }

    // ------------------------------------------------------------------ uploads

    static Response upload(String fileName) {
        byte[] data = uploads.get(fileName);
        if (data == null) return notFound();
        String lower = fileName.toLowerCase(Locale.ROOT);
        String type = lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : lower.endsWith(".gif") ? "image/gif"
                : lower.endsWith(".webp") ? "image/webp"
                : lower.endsWith(".txt") ? "text/plain; charset=utf-8"
                : "application/octet-stream";
        return new Response(200, type, data);
    }

    // ------------------------------------------------------------------ restaurant side (/stub/...)

    static Response stub(Request r, String name) {
        switch (name) {
            case "accept-driver": {
                Driver d = driverByPhone(normalize(r.p("phone")));
                if (d == null) return reply("code", 404, "message", "driver not found");
                d.pending = false;
                return reply("code", 200, "message", "driver accepted");
            }
            case "assign-order": {
                Driver d = driverByPhone(normalize(r.p("phone")));
                if (d == null) return reply("code", 404, "message", "driver not found");
                BigDecimal price = parseDecimal(r.p("total_price").isEmpty() ? "0" : r.p("total_price"));
                if (price == null) return reply("code", 422, "message", "total_price is not a number");
                Order o = new Order();
                o.deliveryId = nextOrderId++;
                o.driverId = d.id;
                o.ordersNum = r.p("orders_num").isEmpty() ? "10" + o.deliveryId : r.p("orders_num");
                o.paymentType = r.p("payment_type").isEmpty() ? "cash" : r.p("payment_type");
                o.totalPrice = price;
                o.status = "2";
                o.userName = r.p("user_name");
                o.userPhone = r.p("user_phone");
                o.address = r.p("address");
                o.lat = r.p("lat");
                o.lng = r.p("lng");
                orders.add(o);
                return reply("code", 200, "data", orderJson(o));
            }
            case "add-notification": {
                Driver d = driverByPhone(normalize(r.p("phone")));
                if (d == null) return reply("code", 404, "message", "driver not found");
                Notification n = new Notification();
                n.id = nextNotificationId++;
                n.driverId = d.id;
                n.title = r.p("title");
                n.message = r.p("message");
                n.type = r.p("type");
                n.createdAt = LocalDateTime.now().format(TIME);
                notifications.add(n);
                return reply("code", 200, "data", notificationJson(n));
            }
            case "driver": {
                Driver d = driverByPhone(normalize(r.p("phone")));
                if (d == null) return reply("code", 404, "message", "driver not found");
                Map<String, Object> data = driverJson(d);
                data.put("pending", d.pending);
                data.put("firebase_token", d.firebaseToken);
                data.put("device_identifier", d.deviceIdentifier);
                data.put("is_open", d.isOpen);
                return reply("code", 200, "data", data);
            }
            case "last-sms": {
                String number = normalize(r.p("number"));
                String message = lastSms.get(number);
                if (message == null) return reply("code", 404, "message", "no sms for this number");
                return reply("code", 200, "number", number, "message", message);
            }
            case "order": {
                Order o = orderById(parseInt(r.p("delivery_id")));
                if (o == null) return reply("code", 404, "message", "order not found");
                return reply("code", 200, "data", orderJson(o));
            }
            case "page": {
                String type = r.p("type");
                if (type.isEmpty()) return reply("code", 422, "message", "type is required");
                String lang = r.p("lang").equals("ar") ? "ar" : "en";
                pages.computeIfAbsent(type, k -> new HashMap<>()).put(lang, r.params.getOrDefault("text", ""));
                return reply("code", 200, "message", "page saved");
            }
            default:
                return notFound();
        }
    }

    // ------------------------------------------------------------------ JSON views of the state

    static Map<String, Object> driverJson(Driver d) {
        BigDecimal total = BigDecimal.ZERO, cash = BigDecimal.ZERO;
        for (Order o : orders) {
            if (o.driverId != d.id || !o.status.equals("6")) continue;
            total = total.add(o.totalPrice);
            if (o.paymentType.equalsIgnoreCase("cash")) cash = cash.add(o.totalPrice);
        }
        return obj("id", d.id, "first_name", d.firstName, "last_name", d.lastName, "phone", d.phone,
                "email", null, "car_model", d.carModel, "car_num", d.carNum, "car_image", d.carImage,
                "restaurant_id", d.restaurantId, "balance", plain(cash), "orders_total_prices", plain(total),
                "api_token", d.apiToken);
    }

    static Map<String, Object> orderJson(Order o) {
        return obj("delivery_id", String.valueOf(o.deliveryId), "orders_num", o.ordersNum,
                "payment_type", o.paymentType, "total_price", plain(o.totalPrice),
                "order_status_developer", o.status, "problem", o.problem,
                "user", obj("user_name", o.userName, "phone", o.userPhone, "address", o.address,
                        "lat", o.lat, "lng", o.lng));
    }

    static Map<String, Object> notificationJson(Notification n) {
        return obj("id", n.id, "title", n.title, "message", n.message, "type", n.type, "created_at", n.createdAt);
    }

    // ------------------------------------------------------------------ lookups and small helpers

    static Driver driverByPhone(String localPhone) {
        for (Driver d : drivers) if (d.phone.equals(localPhone)) return d;
        return null;
    }

    static Order orderById(Integer id) {
        if (id != null) for (Order o : orders) if (o.deliveryId == id) return o;
        return null;
    }

    static Restaurant restaurantById(Integer id) {
        if (id != null) for (Restaurant x : restaurants) if (x.id() == id) return x;
        return null;
    }

    /** Digits only, then one leading "966" removed. */
    static String normalize(String phone) {
        String digits = phone == null ? "" : phone.replaceAll("[^0-9]", "");
        return digits.startsWith("966") ? digits.substring(3) : digits;
    }

    static String newToken() {
        byte[] b = new byte[30];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String safeFileName(String name) {
        String base = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        base = base.replaceAll("[^A-Za-z0-9._-]", "_");
        return base.isEmpty() || base.matches("\\.+") ? "photo" : base;
    }

    static Integer parseInt(String s) {
        try { return Integer.valueOf(s.trim()); } catch (NumberFormatException e) { return null; }
    }

    static BigDecimal parseDecimal(String s) {
        try { return new BigDecimal(s.trim()); } catch (NumberFormatException e) { return null; }
    }

    /** "25", "12.5": no trailing zeros, no exponent. */
    static String plain(BigDecimal b) { return b.stripTrailingZeros().toPlainString(); }

    // ------------------------------------------------------------------ JSON writer

    static String toJson(Object value) {
        StringBuilder sb = new StringBuilder();
        writeJson(sb, value);
        return sb.toString();
    }

    static void writeJson(StringBuilder sb, Object v) {
        if (v == null) {
            sb.append("null");
        } else if (v instanceof Number || v instanceof Boolean) {
            sb.append(v);
        } else if (v instanceof Map) {
            sb.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                if (!first) sb.append(',');
                first = false;
                writeString(sb, String.valueOf(e.getKey()));
                sb.append(':');
                writeJson(sb, e.getValue());
            }
            sb.append('}');
        } else if (v instanceof Collection) {
            sb.append('[');
            boolean first = true;
            for (Object item : (Collection<?>) v) {
                if (!first) sb.append(',');
                first = false;
                writeJson(sb, item);
            }
            sb.append(']');
        } else {
            writeString(sb, v.toString());
        }
    }

    static void writeString(StringBuilder sb, String s) {
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                case '\b': sb.append("\\b"); break;
                case '\f': sb.append("\\f"); break;
                default:
                    if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
            }
        }
        sb.append('"');
    }

    // ------------------------------------------------------------------ request parsing

    static Request parseRequest(HttpExchange ex) throws IOException {
        Request r = new Request();
        r.path = ex.getRequestURI().getPath();
        r.headers = ex.getRequestHeaders();
        String host = r.headers.getFirst("Host");
        r.host = host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort();
        parseUrlEncoded(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String contentType = Objects.toString(r.headers.getFirst("Content-Type"), "").toLowerCase(Locale.ROOT);
        if (contentType.startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?").matcher(r.headers.getFirst("Content-Type"));
            if (m.find()) parseMultipart(body, m.group(1).trim(), r);
        } else if (body.length > 0) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), r.params);
        }
        return r;
    }

    static void parseUrlEncoded(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(key), decode(value));
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** Splits a multipart/form-data body into text fields and files, working on raw bytes. */
    static void parseMultipart(byte[] body, String boundary, Request r) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] nextDelimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            int headersEnd = indexOf(body, headerEnd, start);
            if (headersEnd < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int dataStart = headersEnd + headerEnd.length;
            int dataEnd = indexOf(body, nextDelimiter, dataStart);
            if (dataEnd < 0) break;
            byte[] data = Arrays.copyOfRange(body, dataStart, dataEnd);
            String name = dispositionParam(headers, "name");
            String fileName = dispositionParam(headers, "filename");
            if (name != null) {
                if (fileName != null) r.files.put(name, new Upload(fileName, data));
                else r.params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = dataEnd + 2; // points at the next "--boundary"
        }
    }

    static String dispositionParam(String headers, String key) {
        Matcher m = Pattern.compile("(?i)[;\\s]" + key + "=(?:\"([^\"]*)\"|([^;\\s]*))").matcher(headers);
        if (!m.find()) return null;
        return m.group(1) != null ? m.group(1) : m.group(2);
    }

    static int indexOf(byte[] haystack, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= haystack.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (haystack[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
