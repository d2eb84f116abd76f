/*
 * Local stand-in for the app's REST server (and OSS), used by the tests and the runner: its
 * in-memory store. Records are Gson JsonObjects in the field names of the app's beans, started from
 * stubs/server/seed.json ("{base}" there becomes the server's http://127.0.0.1:<port>). Tests read and
 * change it through LocalServer.store(), holding the store's lock (synchronized (store)) as the
 * server's handlers do; the methods below take it themselves.
 */
package freewill.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class Store {
    /** Parent service types as ReleaseBean items (TitleTips, DesTips, UnitList, Child) plus IconUrl. */
    public final List<JsonObject> types = new ArrayList<>(), banners = new ArrayList<>(), headlines = new ArrayList<>();
    /** LogingBean items; WeixinId is the WeChat UnionId bound to the phone. */
    public final List<JsonObject> users = new ArrayList<>();
    /** Status 0 unpaid (not listed), 1 paid and listed; Relations are the child types. */
    public final List<JsonObject> services = new ArrayList<>();
    /** UserInfoId is the buyer (party A), ProviderId the provider (party B). */
    public final List<JsonObject> orders = new ArrayList<>();
    public final List<JsonObject> works = new ArrayList<>(), verifications = new ArrayList<>(), coupons = new ArrayList<>();
    /** AssessmentBean items plus ProviderId and ParentServiceType; see addEvaluation. */
    public final List<JsonObject> evaluations = new ArrayList<>();
    /** WeChat prepay requests (Kind buy, publish or tip); Paid stays false unless markPaid. */
    public final List<JsonObject> payments = new ArrayList<>();
    /** By user id: introduction, label and covers; location; live room; wallet balance. */
    public final Map<String, JsonObject> intros = new HashMap<>(), locates = new HashMap<>(), lives = new HashMap<>();
    public final Map<String, Double> balances = new HashMap<>();
    /** Images under /files/<name> and OSS objects under their key; pages under /pages/<name>. */
    public final Map<String, byte[]> files = new HashMap<>();
    public final Map<String, String> pages = new HashMap<>();
    /** pay (AppId, PartnerId, ApiKey), coupon (Price, Days), client (VersionCode, ...). */
    public final JsonObject settings;
    final Map<String, String[]> sms = new HashMap<>(); // phone -> {code, millis, used "0"/"1"}
    final Random random = new Random();
    private long seq = 1000;

    Store(String seedPath, String base) throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8)
                .replace("{base}", base)).getAsJsonObject();
        String[] names = {"types", "banners", "headlines", "services", "verifications", "users"};
        List<List<JsonObject>> lists = java.util.Arrays.asList(types, banners, headlines, services, verifications, users);
        for (int i = 0; i < names.length; i++) {
            for (JsonElement e : seed.getAsJsonArray(names[i])) lists.get(i).add(e.getAsJsonObject());
        }
        settings = seed.getAsJsonObject("settings");
        for (JsonObject u : users) {
            String id = u.get("Id").getAsString();
            if (u.has("Introduction")) intros.put(id, with(u.remove("Introduction").getAsJsonObject(), id));
            if (u.has("Locate")) locates.put(id, with(u.remove("Locate").getAsJsonObject(), id));
            coupons.add(coupon(id));
        }
        for (JsonObject s : services) {
            s.addProperty("CreateDateTime", now());
            s.addProperty("CreateDateTimeText", nowText());
        }
        for (Map.Entry<String, JsonElement> p : seed.getAsJsonObject("pages").entrySet()) pages.put(p.getKey(), p.getValue().getAsString());
        for (Map.Entry<String, JsonElement> p : seed.getAsJsonObject("images").entrySet()) {
            JsonArray a = p.getValue().getAsJsonArray();
            files.put(p.getKey(), png(a.get(0).getAsInt(), a.get(1).getAsInt(), a.get(2).getAsString(), a.get(3).getAsString()));
        }
    }

    /** A w x h RGB PNG of diagonal stripes in two colours ("#rrggbb"), written with zlib: the images it serves itself. */
    private static byte[] png(int w, int h, String c1, String c2) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        DeflaterOutputStream z = new DeflaterOutputStream(raw);
        int[] c = {Integer.parseInt(c1.substring(1), 16), Integer.parseInt(c2.substring(1), 16)};
        byte[] row = new byte[1 + 3 * w]; // filter byte 0, then RGB
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int v = c[((x + y) / 24) % 2];
                row[1 + 3 * x] = (byte) (v >> 16);
                row[2 + 3 * x] = (byte) (v >> 8);
                row[3 + 3 * x] = (byte) v;
            }
            z.write(row);
        }
        z.close();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static JsonObject with(JsonObject o, String userId) {
        o.addProperty("UserInfoId", userId);
        return o;
    }

    public synchronized String nextId() {
        return String.valueOf(++seq);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").format(new Date());
    }

    static String nowText() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static long seqOf(JsonObject o) {
        try {
            return Long.parseLong(o.get("Id").getAsString());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The first record whose field equals value. */
    public static JsonObject find(List<JsonObject> list, String field, String value) {
        for (JsonObject o : list) if (Api.is(o, field, value)) return o;
        return null;
    }

    public synchronized JsonObject user(String id) {
        return find(users, "Id", id);
    }

    public synchronized JsonObject verification(String userId) {
        return find(verifications, "UserInfoId", userId);
    }

    /** A parent type, or a child type of any parent. */
    public synchronized JsonObject type(String id) {
        JsonObject t = find(types, "Id", id);
        for (JsonObject p : types) {
            for (JsonElement c : p.getAsJsonArray("Child")) if (t == null && Api.is(c.getAsJsonObject(), "Id", id)) t = c.getAsJsonObject();
        }
        return t;
    }

    /** The user's introduction record, made empty when missing. */
    public synchronized JsonObject intro(String userId) {
        if (!intros.containsKey(userId)) intros.put(userId, Api.obj("UserInfoId", userId));
        return intros.get(userId);
    }

    /** A user made at first login by phone: IsFirstLogin 1 until the profile is saved; gets the new-user coupon. */
    synchronized JsonObject newUser(String phone) {
        String id = nextId();
        JsonObject u = Api.obj("Id", id, "UserNo", users.size() + 1, "MobileNumber", phone, "Gender", "0", "IsVerified", 0,
                "IsExpert", 0, "ExprieTime", 7200, "Token", token(), "IsFirstLogin", 1);
        users.add(u);
        coupons.add(coupon(id));
        return u;
    }

    private JsonObject coupon(String userId) {
        JsonObject set = settings.getAsJsonObject("coupon");
        Date start = new Date(), end = new Date(start.getTime() + set.get("Days").getAsLong() * 86400000L);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss"), text = new SimpleDateFormat("yyyy.MM.dd");
        return Api.obj("UserInfoId", userId, "Code", Long.toString(random.nextLong() >>> 1, 36).toUpperCase(),
                "Price", set.get("Price").getAsDouble(), "CouponType", 1, "CreateDateTime", iso.format(start),
                "CreateDateTimeText", text.format(start), "ExpiredAt", iso.format(end), "ExpiredAtText", text.format(end), "Status", 0);
    }

    String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Test side only (LocalServer.markPaid): the newest unpaid order (0 -> 1, awaiting acceptance) or
     * unpaid service (publish fee: Status 0 -> 1, listed) becomes paid. Says which, or null if none.
     */
    synchronized String markPaid() {
        JsonObject best = null;
        for (JsonObject o : orders) if (o.get("OrderStatus").getAsInt() == 0 && (best == null || seqOf(o) > seqOf(best))) best = o;
        for (JsonObject s : services) if (s.get("Status").getAsInt() == 0 && (best == null || seqOf(s) > seqOf(best))) best = s;
        if (best == null) return null;
        boolean order = best.has("OrderStatus");
        best.addProperty(order ? "OrderStatus" : "Status", 1);
        for (JsonObject p : payments) if (Api.is(p, order ? "OrderId" : "ServiceId", best.get("Id").getAsString())) p.addProperty("Paid", true);
        return (order ? "order " : "publish fee of service ") + best.get("Id").getAsString();
    }

    /**
     * Test side only: the buyer's evaluation of an order that got past payment (status 1, 2, 4, 5 or 6).
     * scores and texts (texts may be null) in this order: AbilityResource, Creativity, Efficiency,
     * Quality, Response, Attitude, Communication, SelfTeamManagement; voiceUrl may be null.
     */
    public synchronized JsonObject addEvaluation(String orderId, int[] scores, String[] texts, String voiceUrl, int voiceLength) {
        JsonObject o = find(orders, "Id", orderId);
        if (o == null || java.util.Arrays.asList(0, 3, 7).contains(o.get("OrderStatus").getAsInt())) {
            throw new IllegalStateException("order " + orderId + " missing or never got past payment");
        }
        String[] names = {"AbilityResource", "Creativity", "Efficiency", "Quality", "Response", "Attitude", "Communication", "SelfTeamManagement"};
        JsonObject e = Api.obj("Id", nextId(), "UserInfoId", o.get("UserInfoId"), "ProviderId", o.get("ProviderId"), "OrderId", orderId,
                "ServiceId", o.get("ServiceId"), "ServiceTitle", o.get("ServiceTitle"), "ParentServiceType", o.get("ParentServiceType"),
                "VoiceUrl", voiceUrl, "VoiceLength", voiceLength, "StartTime", o.get("CreateDateTimeText").getAsString().substring(0, 10),
                "EndTime", nowText().substring(0, 10), "CreateDateTime", now());
        for (int i = 0; i < names.length; i++) {
            e.addProperty(names[i], scores[i]);
            e.addProperty(names[i] + "Text", texts == null ? null : texts[i]);
        }
        evaluations.add(e);
        return e;
    }

    /** Test side only: the review result of a user's verification (2 verified, 3 rejected with a reason). */
    public synchronized void setVerifyStatus(String userId, int status, String reason) {
        JsonObject v = verification(userId);
        if (v == null) throw new IllegalStateException("no verification of user " + userId);
        v.addProperty("VerifyStatus", status);
        v.addProperty("Reason", reason);
        v.addProperty("VerifyTime", now());
    }

    public synchronized void setBalance(String userId, double balance) {
        balances.put(userId, balance);
    }
}
