package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's backend (the real one cannot be had): a small HTTP server on 127.0.0.1 that serves
 * exactly the endpoints of the app's ApiService, plus the pages privacy, h5/index and h5/apply. It speaks the
 * app's wire protocol with its own crypto: requests carry their parameters as one AES-encrypted JSON object
 * "encryptData" (key = first 16 bytes of SHA-256 of the AES key text, AES/ECB/PKCS5Padding, standard Base64);
 * header APP-TOKEN = lowercase hex HMAC-SHA256(token key, login token); every answer is the encrypted JSON
 * {status, message, body}: 200 ok, 301 log in again (unknown APP-TOKEN where a user is needed), 304 update the
 * app, 400/404 refused with a message. State is in memory only.
 *
 * Rules (what the real backend does on its own), all times from the field {@code clock}:
 * 1. Flow: a user whose mobile number ends in an odd digit gets the short flow (no face step; the KTP step takes
 *    a face photo too and moves 6002 -> 6004); the others go 6002 -face-> 6003 -KTP-> 6004 -contacts-> 6005
 *    -bank card-> 6010. A step asked out of this order is refused.
 * 2. Review: an application ("1") is decided {@code reviewSeconds} (default 30) after it was made. It is refused
 *    ("2") when the user's mobile number ends in 0, else approved and disbursed ("7", due the product's period
 *    in days after the decision).
 * 3. Due date: a loan not repaid once its due time has passed is overdue ("9"); the overdue fee is principal x
 *    1% for each started day past due (for a repaid loan, counted up to the issue of the VA that repaid it).
 * 4. Payment: a VA is paid {@code paySeconds} (default 60) after it was issued, unless a newer VA replaced it
 *    first. A repay VA settles the loan ("8", repaid at that moment); an extension VA moves the due time on by
 *    the product's period (back to "7" when that is in the future). VAs expire 24 hours after issue, so with
 *    paySeconds of a day or more no VA is ever paid.
 * 5. Update: a logout that names a version lower than {@code minVersion} (default "0") is answered 304.
 * 6. Answers: login creates the user (status 6002, name "Pengguna <last 4 digits>") and replaces any earlier token
 *    of that user; the KTP number read off an upload is 16 digits taken from the SHA-256 of the photo, the name is
 *    the user's; loan/apply takes the first product the user has no open ("1", "7", "9") order of, loan/apply/again
 *    the product named, refused while an order of it is open (a repaid order offers it again: doubleLoan).
 *    Amounts in rupiah: interest = principal x daily rate x period days, service 10%, unpaid = principal + interest
 *    + service + overdue fee; an extension costs 5% of the principal + service + overdue fee.
 * Tests may set clock, reviewSeconds, paySeconds and minVersion; nothing else changes the state but the endpoints.
 */
public class BackendServer {
    static final long DAY = 86_400_000L;
    static final double SERVICE_RATE = 0.10, OVERDUE_RATE = 0.01, EXTENSION_RATE = 0.05;
    static final String HOME_LIST_KEY = "homelist_loanexcess_page";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public volatile Clock clock = Clock.systemDefaultZone();
    public volatile long reviewSeconds = 30, paySeconds = 60;
    public volatile String minVersion = "0";

    final int wantedPort;
    final SecretKeySpec aes;
    final byte[] tokenKey;
    final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, User> usersByMobile = new LinkedHashMap<>();
    final Map<String, User> usersBySign = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<Product, String> icons = new HashMap<>();
    final List<Product> products = List.of(
            new Product("TAI07", "Dana Kilat", 1_500_000, 7, 0.0005, new Color(0x139C9F)),
            new Product("TAI14", "Dana Tunai", 2_000_000, 14, 0.0004, new Color(0xEFB200)),
            new Product("TAI21", "Pinjam Aman", 2_500_000, 21, 0.00035, new Color(0x00BADF)),
            new Product("TAI30", "Dana Plus", 3_000_000, 30, 0.0003, new Color(0xFF5500)),
            new Product("TAI10", "Dana Mini", 800_000, 10, 0.0006, new Color(0x11BF71)));
    // bank name, bankCode, code, thirdChannelCode, VA prefix
    final String[][] banks = {
            {"BCA", "014", "BCA", "VA_BCA", "39358"}, {"BNI", "009", "BNI", "VA_BNI", "8808"},
            {"BRI", "002", "BRI", "VA_BRI", "26215"}, {"MANDIRI", "008", "MANDIRI", "VA_MANDIRI", "89608"},
            {"PERMATA", "013", "PERMATA", "VA_PERMATA", "8625"}};
    final String[][] education = {{"1", "SD", "Sekolah Dasar"}, {"2", "SMP", "Sekolah Menengah Pertama"},
            {"3", "SMA", "Sekolah Menengah Atas"}, {"4", "D3", "Diploma"}, {"5", "S1", "Sarjana"}, {"6", "S2", "Magister"}};
    final String[][] marital = {{"1", "Belum Menikah", "Lajang"}, {"2", "Menikah", "Sudah menikah"},
            {"3", "Cerai", "Cerai hidup"}, {"4", "Cerai Mati", "Pasangan meninggal"}};
    HttpServer server;
    int loginCount, userCount, orderCount, vaCount;

    interface Handler { Object handle(User u, JsonObject p) throws Exception; }
    record Route(boolean needsUser, Handler handler) {}
    record Product(String code, String name, long amount, int days, double dayRate, Color color) {}

    static class User {
        String id, mobile, name, token, idNo;
        int status = 6002;
        boolean shortFlow, ktpPhoto, facePhoto;
        JsonObject contacts;
        String[] bank;
        final List<Order> orders = new ArrayList<>();
    }

    static class Order {
        String id, planId;
        Product product;
        User user;
        long created, cleared = -1, paid, overdueUntil;
        int extensions;
        boolean refused;
        Va va;
    }

    static class Va {
        String number, channel;
        boolean extension, paid;
        long issued, amount;
    }

    static class Refusal extends RuntimeException {
        final int status;
        Refusal(int status, String message) { super(message); this.status = status; }
    }

    public BackendServer(int port, String aesKeyText, String tokenKeyText) {
        this.wantedPort = port;
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(aesKeyText.getBytes(UTF_8));
            this.aes = new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        byte[] key = tokenKeyText.getBytes(UTF_8);
        this.tokenKey = key.length == 0 ? new byte[1] : key;
        route("POST user/login", false, this::login);
        route("GET user/detail", true, (u, p) -> userDetail(u));
        route("GET user/mine", true, (u, p) -> mine(u));
        route("POST user/logout", true, this::logout);
        route("GET order/records", true, this::records);
        route("GET home/config", false, (u, p) -> homeConfig());
        route("GET home/config/key", false, this::homeConfigByKey);
        route("POST loan/apply/again", true, this::applyAgain);
        route("POST loan/apply", true, this::apply);
        route("GET order/detail", true, (u, p) -> orderDetail(order(u, s(p, "applyId"), false)));
        route("GET repay/channels", true, this::repayChannels);
        route("POST repay/plan", true, (u, p) -> issueVa(u, p, false));
        route("POST repay/extension", true, (u, p) -> issueVa(u, p, true));
        route("GET repay/extension/info", true, (u, p) -> spread(repayable(order(u, s(p, "repayPlanId"), true))));
        route("GET config/list", false, this::configList);
        route("POST verify/contacts", true, this::contacts);
        route("GET bank/list", false, (u, p) -> Map.of("bankList", Arrays.stream(banks).map(b ->
                m("bankName", b[0], "bankCode", b[1], "code", b[2], "thirdChannelCode", b[3])).toList()));
        route("POST verify/bank", true, this::bankCard);
        route("POST verify/face", true, this::face);
        route("GET verify/liveness/license", true, (u, p) -> "LIC-" + hex(sha256((u.id + "|" + day(now())).getBytes(UTF_8))).substring(0, 24));
        route("POST verify/ktp", true, this::submitKtp);
        route("POST verify/ocr/ktp", true, this::uploadKtp);
        route("POST verify/ocr/face", true, this::uploadFace);
    }

    void route(String key, boolean needsUser, Handler h) { routes.put(key, new Route(needsUser, h)); }

    /** Starts serving; answers the port bound (a free one when the port asked for is 0). */
    public int start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), wantedPort), 0);
        server.createContext("/", this::exchange);
        server.start();
        return port();
    }

    public void stop() { server.stop(0); }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** Port from -Dbackend.port (8080), keys from the app's res/values/settings.xml (-Dbackend.settings). */
    public static void main(String[] args) throws Exception {
        BackendServer backend = fromSettings(Integer.getInteger("backend.port", 8080));
        backend.start();
        System.out.println("Backend stand-in serving " + backend.baseUrl());
        Thread.currentThread().join();
    }

    /** A stand-in on the given port (0: a free one) with the keys of the app's settings file. */
    public static BackendServer fromSettings(int port) throws Exception {
        File settings = new File(System.getProperty("backend.settings", "src/main/res/values/settings.xml"));
        NodeList strings = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(settings).getElementsByTagName("string");
        Map<String, String> values = new HashMap<>();
        for (int i = 0; i < strings.getLength(); i++) {
            Element e = (Element) strings.item(i);
            values.put(e.getAttribute("name"), e.getTextContent().trim());
        }
        return new BackendServer(port, values.get("aes_key"), values.get("token_key"));
    }

    // ---- protocol ----

    synchronized void exchange(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> params = form(x.getRequestURI().getRawQuery());
            params.putAll(form(new String(x.getRequestBody().readAllBytes(), UTF_8)));
            if (x.getRequestMethod().equals("GET") && (path.equals("privacy") || path.startsWith("h5/"))) {
                String html = page(path, params);
                byte[] out = html.getBytes(UTF_8);
                x.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                x.sendResponseHeaders(html.contains("<h1>404") ? 404 : 200, out.length);
                x.getResponseBody().write(out);
                return;
            }
            Route route = routes.get(x.getRequestMethod() + " " + path);
            if (route == null) {
                x.sendResponseHeaders(404, -1);
                return;
            }
            Map<String, Object> answer;
            try {
                String data = params.get("encryptData");
                JsonObject p = data == null ? new JsonObject() : JsonParser.parseString(decrypt(data)).getAsJsonObject();
                User user = usersBySign.get(String.valueOf(x.getRequestHeaders().getFirst("APP-TOKEN")));
                if (route.needsUser() && user == null) throw new Refusal(301, "Sesi berakhir, silakan masuk kembali");
                if (user != null) settle(user);
                answer = m("status", 200, "message", "success", "body", route.handler().handle(user, p));
            } catch (Refusal e) {
                answer = m("status", e.status, "message", e.getMessage(), "body", null);
            } catch (Exception e) {
                answer = m("status", 400, "message", "Permintaan tidak valid", "body", null);
            }
            byte[] out = encrypt(gson.toJson(answer)).getBytes(UTF_8);
            x.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            x.sendResponseHeaders(200, out.length);
            x.getResponseBody().write(out);
        } finally {
            x.close();
        }
    }

    static Map<String, String> form(String text) {
        Map<String, String> r = new HashMap<>();
        if (text == null || text.isEmpty()) return r;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) r.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return r;
    }

    String encrypt(String plain) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, aes);
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    String decrypt(String text) throws GeneralSecurityException {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, aes);
        return new String(c.doFinal(Base64.getDecoder().decode(text.trim())), UTF_8);
    }

    String sign(String token) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(tokenKey, "HmacSHA256"));
        return hex(mac.doFinal(token.getBytes(UTF_8)));
    }

    static byte[] sha256(byte[] data) throws GeneralSecurityException { return MessageDigest.getInstance("SHA-256").digest(data); }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static String s(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    long now() { return clock.millis(); }

    String time(long millis) { return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), clock.getZone()).format(TIME); }

    String day(long millis) { return time(millis).substring(0, 10); }

    static String rp(long amount) { return "Rp " + String.format("%,d", amount).replace(',', '.'); }

    // ---- rules ----

    /** Applies rules 2 and 4 up to now (rule 3 is read off the clock by status()). */
    void settle(User u) {
        long now = now();
        for (Order o : u.orders) {
            Va va = o.va;
            if (va == null || va.paid || paySeconds * 1000 >= DAY || now < va.issued + paySeconds * 1000) continue;
            long at = va.issued + paySeconds * 1000;
            va.paid = true;
            o.paid += va.amount;
            if (va.extension) o.extensions++;
            else {
                o.cleared = at;
                o.overdueUntil = va.issued;
            }
        }
    }

    String status(Order o) {
        long now = now();
        if (now < decided(o)) return "1";
        if (o.refused) return "2";
        if (o.cleared >= 0) return "8";
        return now > due(o) ? "9" : "7";
    }

    long decided(Order o) { return o.created + reviewSeconds * 1000; }

    long due(Order o) { return decided(o) + o.product.days() * DAY * (1 + o.extensions); }

    boolean open(Order o) { return List.of("1", "7", "9").contains(status(o)); }

    long interest(Order o) { return Math.round(o.product.amount() * o.product.dayRate() * o.product.days()); }

    long service(Order o) { return Math.round(o.product.amount() * SERVICE_RATE); }

    long overdue(Order o) {
        long at = o.cleared >= 0 ? o.overdueUntil : now();
        if (o.refused || at < decided(o) || at <= due(o)) return 0;
        long days = (at - due(o) + DAY - 1) / DAY;
        return Math.round(o.product.amount() * OVERDUE_RATE * days);
    }

    long unpaid(Order o) {
        return status(o).equals("8") ? 0 : o.product.amount() + interest(o) + service(o) + overdue(o);
    }

    long extensionFee(Order o) { return Math.round(o.product.amount() * EXTENSION_RATE); }

    void step(User u, boolean ok) {
        if (!ok) throw new Refusal(400, "Langkah verifikasi tidak sesuai urutan");
    }

    Order order(User u, String id, boolean byPlan) {
        for (Order o : u.orders) if (id.equals(byPlan ? o.planId : o.id)) return o;
        throw new Refusal(404, "Pesanan tidak ditemukan");
    }

    Order repayable(Order o) {
        if (!o.refused && o.cleared < 0 && now() >= decided(o)) return o;
        throw new Refusal(400, "Pesanan ini tidak dapat dibayar");
    }

    Order newOrder(User u, Product p) {
        Order o = new Order();
        o.id = String.valueOf(100_001 + orderCount++);
        o.planId = "RP" + o.id;
        o.product = p;
        o.user = u;
        o.created = now();
        o.refused = u.mobile.endsWith("0");
        u.orders.add(o);
        orders.put(o.id, o);
        return o;
    }

    String icon(Product p) { return icons.computeIfAbsent(p, BackendServer::drawIcon); }

    /** A plain square of the product's colour as a PNG data URI. */
    static String drawIcon(Product p) {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++) for (int x = 0; x < 48; x++) img.setRGB(x, y, p.color().getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray());
    }

    // ---- endpoints ----

    Object login(User none, JsonObject p) throws GeneralSecurityException {
        String mobile = s(p, "mobile");
        if (!mobile.matches("\\d{9,15}")) throw new Refusal(400, "Nomor ponsel tidak valid");
        User u = usersByMobile.computeIfAbsent(mobile, k -> {
            User n = new User();
            n.id = String.valueOf(10_001 + userCount++);
            n.mobile = k;
            n.name = "Pengguna " + k.substring(k.length() - 4);
            n.shortFlow = (k.charAt(k.length() - 1) - '0') % 2 == 1;
            return n;
        });
        if (u.token != null) usersBySign.remove(sign(u.token));
        u.token = hex(sha256((mobile + "#" + ++loginCount).getBytes(UTF_8))).substring(0, 32);
        usersBySign.put(sign(u.token), u);
        return u.token;
    }

    Object userDetail(User u) {
        return m("userId", u.id, "mobile", u.mobile, "userName", u.name, "status", u.status, "shortFlow", u.shortFlow);
    }

    Object mine(User u) {
        long total = u.orders.stream().filter(o -> List.of("7", "9").contains(status(o))).mapToLong(this::unpaid).sum();
        return m("userName", u.name, "mobile", u.mobile, "repayAmountTotal", String.valueOf(total));
    }

    Object logout(User u, JsonObject p) throws GeneralSecurityException {
        if (compareVersions(s(p, "versionName"), minVersion) < 0) throw new Refusal(304, "Silakan perbarui aplikasi");
        usersBySign.remove(sign(u.token));
        u.token = null;
        return null;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long xi = i < x.length && x[i].matches("\\d+") ? Long.parseLong(x[i]) : 0;
            long yi = i < y.length && y[i].matches("\\d+") ? Long.parseLong(y[i]) : 0;
            if (xi != yi) return Long.compare(xi, yi);
        }
        return 0;
    }

    Object records(User u, JsonObject p) {
        String want = s(p, "status");
        List<Object> list = new ArrayList<>();
        Map<String, Integer> count = new HashMap<>();
        for (Order o : u.orders) {
            String st = status(o);
            count.merge(st, 1, Integer::sum);
            if (!want.isEmpty() && !want.equals(st)) continue;
            boolean again = st.equals("8") && u.orders.stream().noneMatch(x -> x.product == o.product && open(x));
            list.add(m("applyId", o.id, "applyStatus", st,
                    "testRemotStatue", Map.of("1", "REVIEW", "2", "REFUSED", "7", "REPAYING", "8", "REPAID", "9", "OVERDUE").get(st),
                    "icon", icon(o.product), "productName", o.product.name(), "applyAmount", String.valueOf(o.product.amount()),
                    "applyTime", time(o.created), "doubleLoan", again, "productCode", o.product.code()));
        }
        return m("loanOrderRecords", list, "underReviewCount", "" + count.getOrDefault("1", 0),
                "repayCount", "" + count.getOrDefault("7", 0), "overdueCount", "" + count.getOrDefault("9", 0),
                "refuseCount", "" + count.getOrDefault("2", 0));
    }

    Object homeConfig() {
        long max = products.stream().mapToLong(Product::amount).max().orElse(0);
        int minDays = products.stream().mapToInt(Product::days).min().orElse(0);
        int maxDays = products.stream().mapToInt(Product::days).max().orElse(0);
        double minRate = products.stream().mapToDouble(Product::dayRate).min().orElse(0);
        return m("cashConfigs", List.of(m("configKey", "init_loan_amount", "configValue", String.valueOf(max)),
                m("configKey", "borrow_money_period", "configValue", minDays + "-" + maxDays + " Hari"),
                m("configKey", "day_loan_rate", "configValue", percent(minRate))));
    }

    static String percent(double rate) { return new java.math.BigDecimal(rate * 100).setScale(3, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "%"; }

    Object homeConfigByKey(User u, JsonObject p) {
        if (!HOME_LIST_KEY.equals(s(p, "configKey"))) throw new Refusal(404, "Konfigurasi tidak ditemukan");
        List<Object> list = products.stream().map(x -> (Object) m("icon", icon(x), "productName", x.name(),
                "amount", String.valueOf(x.amount()), "period", x.days() + " Hari", "rate", percent(x.dayRate()) + "/hari")).toList();
        return m("configKey", HOME_LIST_KEY, "extInfoJSON", m("homeList", list));
    }

    Object apply(User u, JsonObject p) {
        if (!u.id.equals(s(p, "userId"))) throw new Refusal(400, "Pengguna tidak cocok");
        if (u.status < 6010) throw new Refusal(400, "Verifikasi belum selesai");
        Product free = products.stream().filter(x -> u.orders.stream().noneMatch(o -> o.product == x && open(o)))
                .findFirst().orElseThrow(() -> new Refusal(400, "Masih ada pinjaman yang belum selesai"));
        Order o = newOrder(u, free);
        return m("applyUrl", "http://127.0.0.1:" + port() + "/h5/apply?applyId=" + o.id);
    }

    Object applyAgain(User u, JsonObject p) {
        Product product = products.stream().filter(x -> x.code().equals(s(p, "productCode"))).findFirst().orElse(null);
        String refusal = !s(p, "userToken").equals(u.token) ? "Sesi tidak valid, silakan masuk kembali"
                : u.status < 6010 ? "Verifikasi belum selesai"
                : product == null ? "Produk tidak ditemukan"
                : u.orders.stream().anyMatch(o -> o.product == product && open(o)) ? "Masih ada pinjaman aktif untuk produk ini" : null;
        if (refusal == null) newOrder(u, product);
        return m("orders", List.of(m("status", refusal == null, "message", refusal == null ? "Pengajuan berhasil" : refusal)));
    }

    Object orderDetail(Order o) {
        String st = status(o);
        return m("icon", icon(o.product), "repayPlanId", o.planId, "productName", o.product.name(),
                "applyAmount", "" + o.product.amount(), "applyPeriod", o.product.days() + " Hari",
                "interestAmount", "" + interest(o), "serviceAmount", "" + service(o), "overdueAmount", "" + overdue(o),
                "unpaid", "" + unpaid(o), "repayPaid", "" + o.paid, "estimateRepayTime", time(due(o)), "applyStatus", st,
                "repayDate", time(due(o)), "repayClearDate", o.cleared >= 0 ? time(o.cleared) : "",
                "extension", st.equals("7") || st.equals("9"));
    }

    Object repayChannels(User u, JsonObject p) {
        repayable(order(u, s(p, "repayPlanId"), true));
        return m("repayChannels", Arrays.stream(banks).map(b -> m("key", b[0], "value", b[3])).toList());
    }

    Object spread(Order o) {
        long overdue = overdue(o), total = extensionFee(o) + service(o) + overdue;
        return m("extensionPlanAmount", "" + o.product.amount(), "extServiceAmount", "" + extensionFee(o),
                "serviceAmount", "" + service(o), "overdueAmount", "" + overdue, "extensionAmount", "" + total,
                "extensionTime", time(due(o) + o.product.days() * DAY));
    }

    Object issueVa(User u, JsonObject p, boolean extension) {
        Order o = repayable(order(u, s(p, "repayPlanId"), true));
        String[] bank = Arrays.stream(banks).filter(b -> b[3].equals(s(p, "channel"))).findFirst()
                .orElseThrow(() -> new Refusal(400, "Metode pembayaran tidak dikenal"));
        Va va = new Va();
        va.channel = bank[3];
        va.extension = extension;
        va.issued = now();
        va.amount = extension ? extensionFee(o) + service(o) + overdue(o) : unpaid(o);
        va.number = bank[4] + u.mobile.substring(u.mobile.length() - 6) + String.format("%04d", ++vaCount % 10_000);
        o.va = va;
        String n = va.number, amount = rp(va.amount), b = bank[0];
        List<Object> process = List.of(
                channel("ATM " + b, "TH", "Masukkan kartu ATM " + b + " dan PIN Anda", "Pilih Transaksi Lainnya > Transfer > Virtual Account",
                        "Masukkan nomor VA " + n, "Periksa tagihan " + amount + " lalu pilih Benar"),
                channel("Mobile Banking " + b, "TH", "Buka aplikasi mobile banking " + b, "Pilih Transfer > Virtual Account",
                        "Masukkan nomor VA " + n, "Konfirmasi pembayaran " + amount + " dengan PIN Anda"),
                channel("ATM Bank Lain", "KH", "Masukkan kartu ATM dan PIN Anda", "Pilih Transfer > Antar Bank",
                        "Masukkan kode bank " + bank[1] + " diikuti nomor VA " + n, "Masukkan jumlah " + amount + " lalu konfirmasi"),
                channel("Internet Banking Bank Lain", "KH", "Masuk ke internet banking Anda", "Pilih Transfer Online Antar Bank",
                        "Pilih bank " + b + " dan masukkan nomor VA " + n, "Masukkan jumlah " + amount + " lalu konfirmasi"));
        return m("process", process, "repayAmount", "" + va.amount, "vaNumber", n, "expired", time(va.issued + DAY));
    }

    static Object channel(String method, String type, String... steps) {
        List<Object> data = new ArrayList<>();
        for (int i = 0; i < steps.length; i++) data.add(m("processCode", "" + (i + 1), "processDesc", steps[i]));
        return m("repayMethod", method, "repayType", type, "processData", data);
    }

    Object configList(User u, JsonObject p) {
        return switch (s(p, "group")) {
            case "customer" -> List.of(m("configKey", "customer_msn", "configValue", "layanan@tai.example", "extInfoArr", null),
                    m("configKey", "customer_phone", "configValue", "0800-1000-200", "extInfoArr", null),
                    m("configKey", "customer_work_time", "configValue", "Senin - Jumat 09:00 - 18:00", "extInfoArr", null));
            case "code" -> List.of(m("configKey", "education", "configValue", "", "extInfoArr", options(education)),
                    m("configKey", "marital", "configValue", "", "extInfoArr", options(marital)));
            default -> throw new Refusal(404, "Grup konfigurasi tidak dikenal");
        };
    }

    static List<Object> options(String[][] rows) {
        return Arrays.stream(rows).map(r -> (Object) m("code", r[0], "name", r[1], "desc", r[2])).toList();
    }

    Object identity(User u) { return m("idNo", u.idNo, "name", u.name); }

    Object face(User u, JsonObject p) {
        step(u, !u.shortFlow && u.status == 6002);
        if (s(p, "livenessId").isEmpty()) throw new Refusal(400, "Verifikasi wajah gagal");
        u.status = 6003;
        return true;
    }

    byte[] image(JsonObject p) {
        String data = s(p, "image");
        int comma = data.indexOf(',');
        byte[] bytes = data.startsWith("data:image/") && comma > 0 ? Base64.getMimeDecoder().decode(data.substring(comma + 1)) : new byte[0];
        if (bytes.length == 0) throw new Refusal(400, "Gambar tidak valid");
        return bytes;
    }

    Object uploadKtp(User u, JsonObject p) throws GeneralSecurityException {
        step(u, u.status == (u.shortFlow ? 6002 : 6003));
        byte[] hash = sha256(image(p));
        StringBuilder nik = new StringBuilder().append(1 + (hash[0] & 0xff) % 9);
        for (int i = 1; i < 16; i++) nik.append((hash[i] & 0xff) % 10);
        u.idNo = nik.toString();
        u.ktpPhoto = true;
        return identity(u);
    }

    Object uploadFace(User u, JsonObject p) {
        step(u, u.shortFlow && u.status == 6002);
        image(p);
        u.facePhoto = true;
        return identity(u);
    }

    Object submitKtp(User u, JsonObject p) {
        step(u, u.status == (u.shortFlow ? 6002 : 6003));
        if (!u.ktpPhoto || (u.shortFlow && !u.facePhoto)) throw new Refusal(400, "Unggah foto KTP terlebih dahulu");
        if (!s(p, "ktp").matches("\\d{16}") || s(p, "realName").isEmpty()) throw new Refusal(400, "Nomor KTP atau nama tidak valid");
        u.idNo = s(p, "ktp");
        u.name = s(p, "realName");
        u.status = 6004;
        return true;
    }

    Object contacts(User u, JsonObject p) {
        step(u, u.status == 6004);
        boolean ok = Arrays.stream(education).anyMatch(r -> r[0].equals(s(p, "education")))
                && Arrays.stream(marital).anyMatch(r -> r[0].equals(s(p, "maritalStatus")));
        JsonArray list = p.has("cashUserContacts") && p.get("cashUserContacts").isJsonArray() ? p.getAsJsonArray("cashUserContacts") : new JsonArray();
        List<String> mobiles = new ArrayList<>();
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            ok &= !s(c, "contactsName").isEmpty() && s(c, "contactsMobile").matches("\\d{8,15}") && !s(c, "contactsMobile").equals(u.mobile);
            mobiles.add(s(c, "contactsMobile"));
        }
        if (!ok || list.size() != 2 || mobiles.get(0).equals(mobiles.get(1))) throw new Refusal(400, "Data kontak tidak valid");
        u.contacts = p;
        u.status = 6005;
        return identity(u);
    }

    Object bankCard(User u, JsonObject p) {
        step(u, u.status == 6005);
        String[] bank = Arrays.stream(banks).filter(b -> b[1].equals(s(p, "bankCode")) && b[2].equals(s(p, "code"))
                && b[3].equals(s(p, "thirdChannelCode"))).findFirst().orElseThrow(() -> new Refusal(400, "Bank tidak dikenal"));
        if (!s(p, "cardNo").matches("\\d{10,20}")) throw new Refusal(400, "Nomor rekening tidak valid");
        if (!s(p, "name").equalsIgnoreCase(u.name)) throw new Refusal(400, "Nama pemilik rekening harus sesuai KTP");
        u.bank = new String[]{bank[0], s(p, "cardNo")};
        u.status = 6010;
        return identity(u);
    }

    // ---- pages ----

    String page(String path, Map<String, String> q) {
        String body = switch (path) {
            case "privacy" -> "<h1>Kebijakan Privasi</h1><p>Kami mengumpulkan nomor ponsel, data KTP, foto wajah, kontak darurat"
                    + " dan rekening bank hanya untuk verifikasi dan pencairan pinjaman Anda.</p><p>Data Anda tidak dibagikan kepada"
                    + " pihak lain tanpa persetujuan Anda, kecuali diwajibkan oleh hukum.</p>";
            case "h5/index" -> {
                StringBuilder sb = new StringBuilder("<h1>Produk Pinjaman</h1><ul>");
                for (Product p : products) sb.append("<li>").append(p.name()).append(": ").append(rp(p.amount())).append(", ")
                        .append(p.days()).append(" Hari, bunga ").append(percent(p.dayRate())).append("/hari</li>");
                yield sb.append("</ul>").toString();
            }
            case "h5/apply" -> {
                Order o = orders.get(q.getOrDefault("applyId", ""));
                if (o == null) yield "<h1>404</h1><p>Pengajuan tidak ditemukan</p>";
                settle(o.user);
                yield "<h1>Pengajuan " + o.id + "</h1><p>" + o.product.name() + ": " + rp(o.product.amount()) + ", " + o.product.days()
                        + " Hari</p><p>Status: " + Map.of("1", "Dalam Pemeriksaan", "2", "Ditolak", "7", "Dalam Pengembalian",
                        "8", "Sudah Dikembalikan", "9", "Sudah Telat").get(status(o)) + "</p><p>Diajukan " + time(o.created) + "</p>";
            }
            default -> "<h1>404</h1><p>Halaman tidak ditemukan</p>";
        };
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>Tai</title></head><body style=\"font-family:sans-serif;padding:16px\">" + body + "</body></html>";
    }
}
