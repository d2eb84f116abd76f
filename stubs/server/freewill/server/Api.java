/*
 * Local stand-in for the app's REST server (and OSS), used by the tests and the runner: the REST
 * endpoints that LoanService names, a router table of handlers over the Store. Every reply is
 * {CodeStatus, Message, BodyLength, DurationLength, BodyType, BodyContent}: 20000 on success, else
 * 40001 bad/missing parameter, 40002 SMS code, 40003 not yours, 40004 not found, 40005 wrong state,
 * 40010 WeChat id bound to no phone. GET parameters come from the query, POST ones from the JSON
 * body; names match case-insensitively. Orders: 0 unpaid, 1 paid/awaiting acceptance, 2 accepted,
 * 3 declined, 4 finished by the provider, 5 confirmed, 6 refunded, 7 cancelled. Pay endpoints answer
 * WeChat prepay fields and never mark anything paid (only LocalServer.markPaid, test side, does).
 */
package freewill.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.function.Predicate;

final class Api {
    static final int OK = 20000, BAD = 40001, CODE = 40002, DENIED = 40003, NOT_FOUND = 40004, STATE = 40005, UNBOUND = 40010;
    private static final String[] STATES = {"待付款", "待接单", "服务中", "已谢绝", "待确认完成", "已完成", "已退款", "已取消"};

    static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request's parameters (case-insensitive names) and the success message to answer. */
    static final class Req {
        final Map<String, JsonElement> p = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        String msg = "操作成功";

        /** The first of the names with a non-null value, as text. */
        String s(String... names) {
            for (String n : names) {
                JsonElement e = p.get(n);
                if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
            }
            return null;
        }

        String need(String name, String message) {
            String v = s(name);
            if (empty(v)) throw new Refusal(BAD, message);
            return v;
        }

        double d(String name, double def) {
            String v = s(name);
            try {
                return empty(v) ? def : Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new Refusal(BAD, "参数" + name + "无效");
            }
        }

        int i(String name, int def) {
            return (int) d(name, def);
        }
    }

    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final LocalServer srv;
    private final Store st;

    Api(LocalServer srv, Store st) {
        this.srv = srv;
        this.st = st;
        route("UserInfo/Post_SendRegisterSMS", this::sendSms);
        route("UserInfo/Post_Login", this::login);
        route("UserInfo/Post_UpdateUserInfo", this::updateUser);
        route("UserInfo/Post_ThirdPartyLogin", this::thirdPartyLogin);
        route("UserInfo/Post_SaveThirdPartyLoginInfo", this::bindThirdParty);
        route("UserInfo/Post_AddUserInfoVerified", r -> verify(r, true));
        route("UserInfo/Post_UpdateUserInfoVerified", r -> verify(r, false));
        route("UserInfo/Get_GetUserInfoVerified", r -> copy(st.verification(r.need("userId", "缺少userId"))));
        route("UserInfo/Post_SaveUserInfoIntroduction", this::saveIntro);
        route("UserInfo/Get_GetUserInfoIntroduction", r -> copy(st.intros.get(r.need("userId", "缺少userId"))));
        route("UserInfo/Get_CheckUserLabelIsExists", this::checkLabel);
        route("UserInfo/Post_AddUserInfoWorks", this::addWork);
        route("UserInfo/Get_GetMyWorks", this::works);
        route("UserInfo/Post_SetWorksCover", this::setCover);
        route("UserInfo/Post_DeleteUserInfoWorks", this::deleteWork);
        route("UserInfo/Post_SaveUserInfoLocate", this::saveLocate);
        route("UserInfo/Get_GetUserInfoLocate", r -> copy(st.locates.get(r.need("userId", "缺少userId"))));
        route("UserInfo/Get_GetAllInfo", this::allInfo);
        route("UserInfo/Get_GetUserInfoAccount", this::account);
        route("UserInfo/Post_SaveUserInfoLive", this::saveLive);
        route("UserInfo/Post_DeleteUserInfoLive", r -> {
            need(st.lives.remove(r.need("UserInfoId", "缺少UserInfoId")), "没有直播间信息");
            return done(r, "删除成功", true);
        });
        route("Service/Get_GetServiceType", r -> arr(sorted(st.types)));
        route("Service/Post_AddService", this::addService);
        route("Service/Get_GetMyService", r -> paged(views(where(st.services, s -> is(s, "UserInfoId", r.s("userInfoId", "userId")))), r));
        route("Service/Post_DeleteService", this::deleteService);
        route("Service/Get_GetServiceByType", this::byType);
        route("Service/Get_GetMyServiceParentTypes", r -> menu(typesOf(visible(r, null))));
        route("Service/Get_GetUserService", r -> paged(views(visible(r, r.s("ParentServiceType"))), r));
        route("Service/Get_GetCouponList", this::coupons);
        route("Service/Get_GetMyCustomers", this::customers);
        route("Service/Get_GetMyCustomerDetail", this::customerDetail);
        route("Service/Get_GetMyOrders", this::myOrders);
        route("Service/Post_UpdateOrderAgreeOrRefuse", this::agreeOrRefuse);
        route("Service/Post_UpdateOrderCompleteB", r -> move(r, "CurrentUserInfoId", "ProviderId", "完成服务", 4, "服务已完成，等待雇主确认", 2));
        route("Service/Post_UpdateOrderConfirmOrRefundA", this::confirmOrRefund);
        route("Service/Post_PostRefund", r -> move(r, "UserInfoId", "UserInfoId", "取消", 7, "订单已取消", 0, 1));
        route("Service/Get_GetUserEvaluateData", this::evaluateData);
        route("Service/Get_GetEvaluateByOrderId", r -> need(Store.find(st.evaluations, "OrderId", r.need("orderId", "缺少orderId")), "该订单暂无评价").deepCopy());
        route("IndexUI/Get_GetBanners", r -> arr(sorted(st.banners)));
        route("IndexUI/GetTypes", r -> menu(st.types));
        route("IndexUI/Get_GetMessages", r -> arr(st.headlines));
        route("IndexUI/Get_GetServiceByRecommend", this::recommend);
        route("IndexUI/Get_CheckClientUpdate", r -> { // IsUpdate: the sent versionCode is older than the seed's
            JsonObject c = st.settings.getAsJsonObject("client").deepCopy();
            c.addProperty("IsUpdate", r.i("versionCode", Integer.MAX_VALUE) < c.get("VersionCode").getAsInt());
            return c;
        });
        route("Pay/Post_PostWXPayForServiceBuy_Client", this::payBuy);
        route("Pay/Post_PostWXPayForServicePublish_Client", this::payPublish);
        route("Pay/Post_PostTenPay", this::payTip);
    }

    private void route(String path, Function<Req, Object> h) {
        routes.put(path.toLowerCase(Locale.ROOT), h);
    }

    boolean has(String path) {
        return routes.containsKey(path.toLowerCase(Locale.ROOT));
    }

    JsonObject call(String path, Req r) {
        long t0 = System.nanoTime();
        int code = OK;
        String msg;
        JsonElement body = JsonNull.INSTANCE;
        synchronized (st) {
            try {
                body = el(routes.get(path.toLowerCase(Locale.ROOT)).apply(r));
                msg = r.msg;
            } catch (Refusal f) {
                code = f.code;
                msg = f.getMessage();
            }
        }
        return obj("CodeStatus", code, "Message", msg,
                "BodyLength", body.isJsonNull() ? 0 : body.isJsonArray() ? body.getAsJsonArray().size() : 1,
                "DurationLength", (System.nanoTime() - t0) / 1e6,
                "BodyType", body.isJsonNull() ? "Null" : body.isJsonArray() ? "Array" : body.isJsonObject() ? "Object" : "Value",
                "BodyContent", body);
    }

    // helpers

    static JsonElement el(Object v) {
        return v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                : new JsonPrimitive(v.toString());
    }

    /** An object of name/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static String str(JsonObject o, String f) {
        return o == null || !o.has(f) || o.get(f).isJsonNull() ? null : o.get(f).getAsString();
    }

    static boolean is(JsonObject o, String f, String v) {
        return v != null && v.equals(str(o, f));
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int status(JsonObject o) {
        return o.get(o.has("OrderStatus") ? "OrderStatus" : "Status").getAsInt();
    }

    private static Refusal no(int code, String msg) {
        return new Refusal(code, msg);
    }

    private static JsonObject need(JsonObject o, String msg) {
        if (o == null) throw no(NOT_FOUND, msg);
        return o;
    }

    private static <T> T done(Req r, String msg, T body) {
        r.msg = msg;
        return body;
    }

    private static JsonElement copy(JsonObject o) {
        return o == null ? JsonNull.INSTANCE : o.deepCopy();
    }

    private static JsonArray arr(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o.deepCopy());
        return a;
    }

    private static List<JsonObject> sorted(List<JsonObject> list) {
        List<JsonObject> l = new ArrayList<>(list);
        l.sort(Comparator.comparingInt(o -> o.get("SortNo").getAsInt()));
        return l;
    }

    /** The matching records, newest first (ids grow with time). */
    private static List<JsonObject> where(List<JsonObject> list, Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : list) if (p.test(o)) l.add(o);
        l.sort(Comparator.comparingLong(Store::seqOf).reversed());
        return l;
    }

    /** pageIndex is 0-based; without a pageSize the whole list is one page. */
    private static List<JsonObject> page(List<JsonObject> all, Req r) {
        int size = r.i("pageSize", 0), from = Math.max(0, r.i("pageIndex", 0)) * size;
        if (size <= 0) return all;
        return from >= all.size() ? Collections.<JsonObject>emptyList() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static JsonObject paged(List<JsonObject> all, Req r) {
        return obj("TotalCount", all.size(), "List", arr(page(all, r)));
    }

    private static Number num(double v) {
        return v == Math.rint(v) ? (Number) (long) v : (Number) v;
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private JsonObject user(String id) {
        return need(st.user(id), "用户不存在");
    }

    private JsonObject userParam(Req r, String name) {
        return user(r.need(name, "缺少" + name));
    }

    private static String phone(Req r) {
        String phone = r.s("MobileNumber", "Mobile", "Phone");
        if (empty(phone)) throw no(BAD, "请输入手机号码");
        if (!phone.matches("1[3-9]\\d{9}")) throw no(BAD, "手机号码错误");
        return phone;
    }

    /** The last code sent to the phone, unused and at most 10 minutes old, is used up by this check. */
    private void checkCode(String phone, Req r) {
        String code = r.need("Code", "请输入验证码");
        String[] s = st.sms.get(phone);
        if (s == null) throw no(CODE, "请先获取验证码");
        if ("1".equals(s[2])) throw no(CODE, "验证码已使用，请重新获取");
        if (System.currentTimeMillis() - Long.parseLong(s[1]) > 600000) throw no(CODE, "验证码已过期，请重新获取");
        if (!s[0].equals(code)) throw no(CODE, "验证码错误");
        s[2] = "1";
    }

    /** LogingBean.BodyContent of a user; IsVerified follows the verification record. */
    private JsonObject login(JsonObject u, Req r) {
        JsonObject v = st.verification(str(u, "Id"));
        u.addProperty("IsVerified", v != null && v.get("VerifyStatus").getAsInt() == 2 ? 1 : 0);
        return done(r, r.msg.equals("操作成功") ? "登录成功" : r.msg, u.deepCopy());
    }

    // accounts

    private Object sendSms(Req r) {
        String phone = phone(r);
        StringBuilder code = new StringBuilder().append(1 + st.random.nextInt(9));
        for (int n = 4 + st.random.nextInt(3); code.length() < n; ) code.append(st.random.nextInt(10));
        st.sms.put(phone, new String[]{code.toString(), String.valueOf(System.currentTimeMillis()), "0"});
        // The code is only written to the server log; no text message is sent to the phone, unlike
        // a real SMS gateway.
        srv.log("SMS to " + phone + ": " + code);
        return done(r, "验证码已发送", obj("Mobile", phone, "SMSType", 1, "CreateDateTime", Store.now()));
    }

    /** Phone + SMS code; a new phone makes a new user (IsFirstLogin 1 until the profile is saved). */
    private Object login(Req r) {
        String phone = phone(r);
        checkCode(phone, r);
        JsonObject u = Store.find(st.users, "MobileNumber", phone);
        return login(u != null ? u : st.newUser(phone), r);
    }

    private Object updateUser(Req r) {
        JsonObject u = userParam(r, "Id");
        String nick = r.need("NickName", "请输入昵称"), gender = r.s("Gender") == null ? "0" : r.s("Gender").replace(".0", "");
        if (nick.length() > 20) throw no(BAD, "昵称不能超过20字");
        if (!gender.matches("[012]")) throw no(BAD, "性别无效");
        u.addProperty("NickName", nick);
        u.addProperty("Gender", gender);
        for (String f : new String[]{"ProfilePicture", "Sign"}) if (r.s(f) != null) u.addProperty(f, r.s(f));
        u.addProperty("IsFirstLogin", 0);
        return done(r, "保存成功", login(u, r));
    }

    private Object thirdPartyLogin(Req r) {
        JsonObject u = Store.find(st.users, "WeixinId", r.need("UnionId", "缺少UnionId"));
        if (u == null) throw no(UNBOUND, "该微信尚未绑定手机号，请先绑定");
        return login(u, r);
    }

    /** Binds a WeChat identity (UnionId, OpenId) to a phone proven by SMS code (MobileNumber, Code), then logs in. */
    private Object bindThirdParty(Req r) {
        String union = r.need("UnionId", "缺少UnionId"), phone = phone(r);
        JsonObject other = Store.find(st.users, "WeixinId", union), u = Store.find(st.users, "MobileNumber", phone);
        if (other != null && other != u) throw no(DENIED, "该微信已绑定其他手机号");
        if (u != null && !empty(str(u, "WeixinId")) && !union.equals(str(u, "WeixinId"))) throw no(DENIED, "该手机号已绑定其他微信");
        checkCode(phone, r);
        if (u == null) u = st.newUser(phone);
        u.addProperty("WeixinId", union);
        u.addProperty("WeixinOpenId", r.s("OpenId"));
        return done(r, "绑定成功", login(u, r));
    }

    /** Add (no record yet) or update (not yet verified) a real-name verification; either waits for review (1). */
    private Object verify(Req r, boolean add) {
        String uid = str(userParam(r, "UserInfoId"), "Id");
        String name = r.need("RealName", "请输入真实姓名"), number = r.need("IDNumber", "请输入身份证号码");
        if (!number.matches("\\d{17}[\\dXx]")) throw no(BAD, "身份证号码错误");
        String front = r.need("FrontPhoto", "请上传身份证正面照片"), back = r.need("BackPhoto", "请上传身份证反面照片");
        JsonObject v = st.verification(uid);
        if (add && v != null) throw no(STATE, "已提交过实名认证，请勿重复提交");
        if (!add && v == null) throw no(NOT_FOUND, "没有实名认证记录，请先提交认证");
        if (!add && v.get("VerifyStatus").getAsInt() == 2) throw no(STATE, "已通过实名认证，不能修改");
        if (add) st.verifications.add(v = obj("Id", st.nextId(), "UserInfoId", uid, "CreateDateTime", Store.now()));
        JsonObject f = obj("RealName", name, "IDNumber", number.toUpperCase(Locale.ROOT), "FrontPhoto", front, "BackPhoto", back,
                "HoldingPhoto", r.s("HoldingPhoto"), "VerifyStatus", 1, "VerifyTime", null, "Reason", "");
        for (Map.Entry<String, JsonElement> e : f.entrySet()) v.add(e.getKey(), e.getValue());
        return done(r, "提交成功，请等待审核", v.deepCopy());
    }

    private Object saveIntro(Req r) {
        String uid = str(userParam(r, "UserInfoId"), "Id"), label = r.need("Label", "请输入头衔或者机构信息");
        if (label.length() < 2 || label.length() > 20) throw no(BAD, "头衔或者机构信息须为2到20字");
        String text = r.need("Introduction", "请输入介绍自己的内容");
        if (text.length() < 50) throw no(BAD, "输入介绍自己的内容不能少于50字");
        JsonObject o = st.intro(uid);
        o.addProperty("Label", label);
        o.addProperty("Introduction", text);
        o.addProperty("CoverPhoto", r.need("CoverPhoto", "请选择封面照片"));
        return done(r, "保存成功", o.deepCopy());
    }

    private Object checkLabel(Req r) {
        boolean has = !empty(str(st.intros.get(r.need("userId", "缺少userId")), "Label"));
        return done(r, has ? r.msg : "请先填写头衔和个人介绍", has);
    }

    private Object addWork(Req r) {
        String uid = str(userParam(r, "UserInfoId"), "Id");
        int type = r.i("FileType", -1);
        if (type != 0 && type != 1) throw no(BAD, "作品类型无效");
        JsonObject w = obj("Id", st.nextId(), "UserInfoId", uid, "FileType", type, "FileUrl", r.need("FileUrl", "请先上传作品"),
                "SortNo", r.i("SortNo", 0), "CreateDateTime", Store.now(), "CreateDateTimeText", Store.nowText(), "IsCover", 0);
        st.works.add(w);
        return done(r, "上传成功", w.deepCopy());
    }

    /** MoreBean: a user's (currentUserInfoId) works of one fileType (0 image, 1 video), paged. */
    private Object works(Req r) {
        String uid = r.s("currentUserInfoId", "userId", "UserInfoId");
        int type = r.i("fileType", -1);
        return paged(where(st.works, w -> is(w, "UserInfoId", uid) && (type < 0 || w.get("FileType").getAsInt() == type)), r);
    }

    private Object setCover(Req r) {
        String uid = r.need("CurrentUserInfoId", "缺少CurrentUserInfoId"), url = r.need("FileUrl", "缺少FileUrl");
        List<JsonObject> mine = where(st.works, w -> is(w, "UserInfoId", uid));
        if (where(mine, w -> is(w, "FileUrl", url)).isEmpty()) throw no(NOT_FOUND, "作品不存在");
        for (JsonObject w : mine) w.addProperty("IsCover", is(w, "FileUrl", url) ? 1 : 0);
        st.intro(uid).addProperty("WorksCover", url);
        return done(r, "设置封面成功", obj("Result", true));
    }

    private Object deleteWork(Req r) {
        JsonObject w = need(Store.find(st.works, "Id", r.need("Id", "缺少作品Id")), "作品不存在");
        String uid = r.need("currentUserInfoId", "缺少currentUserInfoId");
        if (!is(w, "UserInfoId", uid)) throw no(DENIED, "只能删除自己的作品");
        st.works.remove(w);
        if (is(st.intros.get(uid), "WorksCover", str(w, "FileUrl"))) st.intro(uid).add("WorksCover", JsonNull.INSTANCE);
        return done(r, "删除成功", obj("Result", true));
    }

    private Object saveLocate(Req r) {
        String uid = str(userParam(r, "UserInfoId"), "Id");
        JsonObject o = obj("UserInfoId", uid, "Longitude", r.d("Longitude", 0), "Latitude", r.d("Latitude", 0),
                "Province", r.s("Province"), "City", r.need("City", "缺少城市"), "District", r.s("District"),
                "CreateDateTime", r.s("CreateDateTime") == null ? Store.now() : r.s("CreateDateTime"));
        st.locates.put(uid, o);
        return done(r, "保存成功", o.deepCopy());
    }

    /** UserInfoBean: Locate, LiveInfo and Introduction (with the user's NickName, Gender, ProfilePicture). */
    private Object allInfo(Req r) {
        JsonObject u = userParam(r, "userId");
        String uid = str(u, "Id");
        JsonObject intro = st.intros.containsKey(uid) ? st.intros.get(uid).deepCopy() : obj("UserInfoId", uid);
        for (String f : new String[]{"NickName", "Gender", "ProfilePicture"}) intro.add(f, el(str(u, f)));
        return obj("Locate", copy(st.locates.get(uid)), "LiveInfo", copy(st.lives.get(uid)), "Introduction", intro);
    }

    /** AmountBean: balance (credited when a buyer confirms), the amount in running orders, real name. */
    private Object account(Req r) {
        String uid = str(userParam(r, "userInfoId"), "Id");
        double frozen = 0;
        for (JsonObject o : where(st.orders, o -> is(o, "ProviderId", uid) && Arrays.asList(1, 2, 4).contains(status(o)))) {
            frozen += o.get("ActualAmount").getAsDouble();
        }
        return obj("UserInfoId", uid, "Balance", money(st.balances.containsKey(uid) ? st.balances.get(uid) : 0),
                "FreezingAmount", money(frozen), "RealName", str(st.verification(uid), "RealName"), "UpdateTime", Store.now());
    }

    /** Live room: UserInfoId + LiveUrl (http/https); the body is true (TradingBean). */
    private Object saveLive(Req r) {
        String uid = str(userParam(r, "UserInfoId"), "Id"), url = r.need("LiveUrl", "请输入直播间地址");
        if (!url.matches("(?i)https?://\\S+")) throw no(BAD, "直播间地址无效");
        st.lives.put(uid, obj("UserInfoId", uid, "LiveUrl", url, "CreateDateTime", Store.now()));
        return done(r, "保存成功", true);
    }

    // services

    private static JsonArray menu(List<JsonObject> types) {
        JsonArray a = new JsonArray();
        for (JsonObject t : sorted(types)) a.add(obj("Id", t.get("Id"), "TypeName", t.get("TypeName"), "SortNo", t.get("SortNo"), "IconUrl", t.get("IconUrl")));
        return a;
    }

    private List<JsonObject> typesOf(List<JsonObject> services) {
        List<JsonObject> types = new ArrayList<>();
        for (JsonObject s : services) {
            JsonObject t = st.type(str(s, "ParentServiceType"));
            if (t != null && !types.contains(t)) types.add(t);
        }
        return types;
    }

    private static boolean listed(JsonObject s) {
        return status(s) == 1;
    }

    /** A service joined with its type and provider (ServiceListBean / ServiceRecomendBean / SeviceListBean item). */
    private List<JsonObject> views(List<JsonObject> services) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject s : services) {
            String uid = str(s, "UserInfoId"), id = str(s, "Id");
            JsonObject v = s.deepCopy(), t = st.type(str(s, "ParentServiceType")), u = st.user(uid), loc = st.locates.get(uid);
            JsonObject add = obj("ParentServiceTypeName", str(t, "TypeName"), "ParentIconUrl", str(t, "IconUrl"),
                    "NickName", str(u, "NickName"), "Gender", str(u, "Gender"), "ProfilePicture", str(u, "ProfilePicture"),
                    "Province", str(loc, "Province"), "City", str(loc, "City"), "District", str(loc, "District"),
                    "LiveUrl", str(st.lives.get(uid), "LiveUrl"), "Label", str(st.intros.get(uid), "Label"), "Medias", null,
                    "OrderCount", where(st.orders, o -> is(o, "ServiceId", id) && Arrays.asList(1, 2, 4, 5).contains(status(o))).size());
            for (Map.Entry<String, JsonElement> e : add.entrySet()) v.add(e.getKey(), e.getValue());
            l.add(v);
        }
        return l;
    }

    /** Listed services of a parent type (parentTypeId, empty for all) having any of childTypeIds ("11,12"), paged. */
    private Object byType(Req r) {
        String parent = r.s("parentTypeId"), childs = r.s("childTypeIds");
        List<String> c = empty(childs) ? null : Arrays.asList(childs.split("\\s*,\\s*"));
        return paged(views(where(st.services, s -> listed(s) && (empty(parent) || is(s, "ParentServiceType", parent))
                && (c == null || !where(children(s), x -> c.contains(str(x, "ChildServiceType"))).isEmpty()))), r);
    }

    private static List<JsonObject> children(JsonObject s) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : s.getAsJsonArray(s.has("Relations") ? "Relations" : "Child")) l.add(e.getAsJsonObject());
        return l;
    }

    /** Listed services, most ordered first, then newest; pageSize (default 10) of them. */
    private Object recommend(Req r) {
        List<JsonObject> l = views(where(st.services, Api::listed));
        l.sort(Comparator.comparingInt((JsonObject v) -> v.get("OrderCount").getAsInt()).reversed());
        return arr(l.subList(0, Math.min(l.size(), r.i("pageSize", 10))));
    }

    /**
     * A new service in Status 0 (unpaid, listed once its publish fee is paid). Takes UserInfoId,
     * ParentServiceType (or typeId), ServiceTitle (title), ServiceContent (info), Price (money, whole),
     * Unit, UnitDes, and child types as Relations (or dataBeans: RelationsBean array or its JSON text)
     * or childTypeIds ("11,12").
     */
    private Object addService(Req r) {
        String uid = str(userParam(r, "UserInfoId"), "Id");
        JsonObject type = Store.find(st.types, "Id", r.s("ParentServiceType", "typeId"));
        if (type == null) throw no(BAD, "请选择服务类别");
        String title = r.s("ServiceTitle", "title"), content = r.s("ServiceContent", "info"), unit = r.s("Unit"), unitDes = null;
        if (empty(title)) throw no(BAD, "请输入服务标题");
        if (empty(content)) throw no(BAD, "请输入服务内容");
        double price = r.p.containsKey("Price") ? r.d("Price", 0) : r.d("money", 0);
        if (price <= 0) throw no(BAD, "请输入服务价格");
        if (price != Math.rint(price)) throw no(BAD, "服务价格须为整数");
        for (JsonElement e : type.getAsJsonArray("UnitList")) if (is(e.getAsJsonObject(), "UnitName", unit)) unitDes = str(e.getAsJsonObject(), "UnitDes");
        if (unitDes == null) throw no(BAD, "请选择计量单位");
        List<String> ids = new ArrayList<>();
        JsonElement rel = r.p.containsKey("Relations") ? r.p.get("Relations") : r.p.get("dataBeans");
        if (rel != null && rel.isJsonPrimitive()) rel = JsonParser.parseString(rel.getAsString());
        if (rel != null && rel.isJsonArray()) {
            for (JsonElement e : rel.getAsJsonArray()) ids.add(str(e.getAsJsonObject(), "ChildServiceType"));
        } else if (!empty(r.s("childTypeIds"))) {
            ids.addAll(Arrays.asList(r.s("childTypeIds").split("\\s*,\\s*")));
        }
        if (ids.isEmpty()) throw no(BAD, "请选择分类");
        String id = st.nextId();
        JsonArray relations = new JsonArray();
        for (String cid : ids) {
            JsonObject child = Store.find(children(type), "Id", cid);
            if (child == null) throw no(BAD, "子类不属于所选类别");
            relations.add(obj("ServiceId", id, "ChildServiceType", cid, "ChildServiceTypeName", str(child, "TypeName"), "CreateDateTime", Store.now()));
        }
        JsonObject s = obj("Id", id, "UserInfoId", uid, "ParentServiceType", str(type, "Id"), "ParentServiceTypeName", str(type, "TypeName"),
                "ServiceTitle", title, "ServiceContent", content, "Price", num(price), "Unit", unit,
                "UnitDes", empty(r.s("UnitDes")) ? unitDes : r.s("UnitDes"), "Status", 0,
                "CreateDateTime", Store.now(), "CreateDateTimeText", Store.nowText(), "Relations", relations);
        st.services.add(s);
        return done(r, "提交成功，请支付发布费用", s.deepCopy());
    }

    private Object deleteService(Req r) {
        String uid = r.need("userInfoId", "缺少userInfoId");
        JsonObject s = need(Store.find(st.services, "Id", r.need("ServiceId", "缺少ServiceId")), "服务不存在");
        if (!is(s, "UserInfoId", uid)) throw no(DENIED, "只能下架自己的服务");
        List<JsonObject> orders = where(st.orders, o -> is(o, "ServiceId", str(s, "Id")));
        for (JsonObject o : orders) if (Arrays.asList(1, 2, 4).contains(status(o))) throw no(STATE, "该服务还有进行中的订单，不能下架");
        for (JsonObject o : orders) if (status(o) == 0) o.addProperty("OrderStatus", 7);
        st.services.remove(s);
        return done(r, "下架成功", true);
    }

    /** Services of UserinfoId the viewer (currentUserInfoId) may see, the owner seeing unpaid ones too. */
    private List<JsonObject> visible(Req r, String parent) {
        String uid = r.need("UserinfoId", "缺少UserinfoId"), viewer = r.s("currentUserInfoId");
        return where(st.services, s -> is(s, "UserInfoId", uid) && (listed(s) || uid.equals(viewer))
                && (empty(parent) || is(s, "ParentServiceType", parent)));
    }

    private Object coupons(Req r) {
        String uid = r.need("userInfoId", "缺少userInfoId");
        int status = r.i("status", -1), type = r.i("coupponType", r.i("couponType", -1));
        return arr(where(st.coupons, c -> is(c, "UserInfoId", uid) && (status < 0 || status(c) == status)
                && (type < 0 || c.get("CouponType").getAsInt() == type)));
    }

    // orders

    /** A provider's customers: orders paid and not declined or cancelled (1, 2, 4, 5, 6). */
    private static final List<Integer> CUSTOMER = Arrays.asList(1, 2, 4, 5, 6);

    /** SignBean: each of the provider's services with its count of customers' orders. */
    private Object customers(Req r) {
        String uid = r.need("userId", "缺少userId");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject s : where(st.services, s -> is(s, "UserInfoId", uid))) {
            l.add(obj("Count", where(st.orders, o -> is(o, "ServiceId", str(s, "Id")) && CUSTOMER.contains(status(o))).size(),
                    "ServiceId", s.get("Id"), "ServiceTitle", s.get("ServiceTitle"), "ServiceContent", s.get("ServiceContent")));
        }
        return arr(page(l, r));
    }

    /** SingInfoBean: a service's customers' orders with the customer (party A) and provider (B). */
    private Object customerDetail(Req r) {
        String sid = r.need("serviceId", "缺少serviceId");
        JsonArray a = new JsonArray();
        for (JsonObject o : page(where(st.orders, o -> is(o, "ServiceId", sid) && CUSTOMER.contains(status(o))), r)) {
            String buyer = str(o, "UserInfoId");
            JsonObject v = o.deepCopy(), u = st.user(buyer), loc = st.locates.get(buyer);
            for (String f : new String[]{"NickName", "ProfilePicture", "Gender"}) v.add("Party_A_" + f, el(str(u, f)));
            for (String f : new String[]{"Province", "City"}) v.add("Party_A_" + f, el(str(loc, f)));
            v.add("Party_B_NickName", el(str(st.user(str(o, "ProviderId")), "NickName")));
            a.add(v);
        }
        return a;
    }

    /** OrdersBean: the buyer's (userInfoId) orders; UserInfoId, NickName, ProfilePicture are the provider's, BuyerId the buyer. */
    private Object myOrders(Req r) {
        String uid = r.need("userInfoId", "缺少userInfoId");
        JsonArray a = new JsonArray();
        for (JsonObject o : page(where(st.orders, o -> is(o, "UserInfoId", uid)), r)) {
            JsonObject v = o.deepCopy(), b = st.user(str(o, "ProviderId"));
            v.add("BuyerId", el(uid));
            v.add("UserInfoId", o.get("ProviderId"));
            v.add("NickName", el(str(b, "NickName")));
            v.add("ProfilePicture", el(str(b, "ProfilePicture")));
            a.add(v);
        }
        return a;
    }

    /** Moves an order (OrderId) to a state, if the user in userParam is its party (UserInfoId buyer, ProviderId provider) and it is in one of the states from. */
    private Object move(Req r, String userParam, String party, String action, int to, String done, int... from) {
        JsonObject o = need(Store.find(st.orders, "Id", r.need("OrderId", "缺少OrderId")), "订单不存在");
        if (!is(o, party, r.need(userParam, "缺少" + userParam))) throw no(DENIED, "这不是您的订单，不能" + action);
        int s = status(o);
        boolean ok = false;
        for (int f : from) ok |= f == s;
        if (!ok) throw no(STATE, "订单" + STATES[s] + "，不能" + action);
        o.addProperty("OrderStatus", to);
        srv.log("order " + str(o, "Id") + ": " + STATES[s] + " -> " + STATES[to]);
        double amount = o.get("ActualAmount").getAsDouble();
        if (to == 3 || to == 6 || (to == 7 && s == 1)) srv.log("refund " + money(amount) + " to buyer " + str(o, "UserInfoId"));
        String p = str(o, "ProviderId");
        if (to == 5) st.balances.put(p, (st.balances.containsKey(p) ? st.balances.get(p) : 0) + amount);
        r.msg = done;
        return true;
    }

    private Object agreeOrRefuse(Req r) {
        int to = r.i("OrderStatus", -1);
        if (to != 2 && to != 3) throw no(BAD, "OrderStatus须为2(接单)或3(谢绝)");
        return move(r, "CurrentUserInfoId", "ProviderId", to == 2 ? "接单" : "谢绝接单", to, to == 2 ? "接单成功" : "已谢绝接单", 1);
    }

    private Object confirmOrRefund(Req r) {
        int to = r.i("OrderStatus", -1);
        if (to != 5 && to != 6) throw no(BAD, "OrderStatus须为5(确认完成)或6(退款)");
        return move(r, "CurrentUserInfoId", "UserInfoId", to == 5 ? "确认完成" : "申请退款", to, to == 5 ? "确认完成" : "退款成功", 4);
    }

    private static double avg(List<JsonObject> l, String a, String b) {
        double sum = 0;
        for (JsonObject e : l) sum += e.get(a).getAsDouble() + e.get(b).getAsDouble();
        return Math.round(sum / (2 * l.size()) * 10) / 10.0;
    }

    /** EvaluateDataBean: averages of the provider's evaluations (of parentServiceType if given), null when none. */
    private Object evaluateData(Req r) {
        String uid = r.need("UserinfoId", "缺少UserinfoId"), parent = r.s("parentServiceType");
        List<JsonObject> l = where(st.evaluations, e -> is(e, "ProviderId", uid) && (empty(parent) || is(e, "ParentServiceType", parent)));
        if (l.isEmpty()) {
            return done(r, "暂无评价", null);
        }
        JsonArray ids = new JsonArray();
        for (JsonObject e : l) ids.add(e.get("OrderId"));
        return obj("Capability", num(avg(l, "AbilityResource", "Creativity")), "Effectiveness", num(avg(l, "Efficiency", "Quality")),
                "ProfessionalLiteracy", Math.round(avg(l, "Response", "Attitude")),
                "Management", num(avg(l, "Communication", "SelfTeamManagement")), "EvaluateCount", l.size(), "OrderIdList", ids);
    }

    // WeChat pay (prepay only)

    /** Records a prepay request; answers what WXPayUtils needs, signed as WeChat app pay signs (MD5, key). */
    private JsonObject prepay(String kind, double amount, String uid, String orderId, String serviceId) {
        JsonObject pay = st.settings.getAsJsonObject("pay");
        Map<String, String> f = new TreeMap<>();
        f.put("appid", str(pay, "AppId"));
        f.put("partnerid", str(pay, "PartnerId"));
        // The prepay id is a local random token with a wx prefix; no unified order call is made to
        // WeChat Pay, which is where a real prepay id comes from.
        f.put("prepayid", "wx" + st.token());
        f.put("package", "Sign=WXPay");
        f.put("noncestr", st.token());
        f.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : f.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        String sign;
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest((sb + "key=" + str(pay, "ApiKey")).getBytes(StandardCharsets.UTF_8));
            sign = String.format("%032X", new BigInteger(1, md5));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        st.payments.add(obj("Id", st.nextId(), "Kind", kind, "UserInfoId", uid, "OrderId", orderId, "ServiceId", serviceId,
                "Amount", amount, "PrepayId", f.get("prepayid"), "Paid", false, "CreateDateTime", Store.now()));
        srv.log("WeChat prepay " + f.get("prepayid") + " for " + kind + " " + money(amount) + " (unpaid)");
        return obj("Appid", f.get("appid"), "PartnerId", f.get("partnerid"), "PrepayId", f.get("prepayid"), "Package", f.get("package"),
                "NonceStr", f.get("noncestr"), "TimeStamp", f.get("timestamp"), "Sign", sign,
                "OrderId", orderId, "ServiceId", serviceId, "Amount", money(amount));
    }

    /** Buying (UserInfoId, ServiceId): the buyer's unpaid order of the service is reused, or a new one made in status 0. */
    private Object payBuy(Req r) {
        String uid = str(userParam(r, "UserInfoId"), "Id");
        JsonObject s = need(Store.find(st.services, "Id", r.need("ServiceId", "缺少ServiceId")), "服务不存在");
        if (!listed(s)) throw no(STATE, "该服务暂未上架");
        if (is(s, "UserInfoId", uid)) throw no(DENIED, "不能购买自己的服务");
        List<JsonObject> open = where(st.orders, o -> is(o, "UserInfoId", uid) && is(o, "ServiceId", str(s, "Id")) && status(o) == 0);
        JsonObject o = open.isEmpty() ? null : open.get(0);
        if (o == null) {
            st.orders.add(o = obj("Id", st.nextId(), "ServiceId", s.get("Id"), "UserInfoId", uid, "ProviderId", s.get("UserInfoId"),
                    "OrderStatus", 0, "ActualAmount", s.get("Price"), "Price", s.get("Price"), "Unit", s.get("Unit"),
                    "UnitDes", s.get("UnitDes"), "ServiceTitle", s.get("ServiceTitle"), "ServiceContent", s.get("ServiceContent"),
                    "ParentServiceType", s.get("ParentServiceType"),
                    "ParentServiceTypeName", str(st.type(str(s, "ParentServiceType")), "TypeName"),
                    "CreateDateTime", Store.now(), "CreateDateTimeText", Store.nowText()));
            srv.log("order " + str(o, "Id") + " created for service " + str(s, "Id") + " (unpaid)");
        }
        return done(r, "下单成功，请支付", prepay("buy", o.get("ActualAmount").getAsDouble(), uid, str(o, "Id"), str(s, "Id")));
    }

    /** Publish fee (ServiceId; UserInfoId if sent must be the owner), the service's price, while it is unpaid. */
    private Object payPublish(Req r) {
        JsonObject s = need(Store.find(st.services, "Id", r.need("ServiceId", "缺少ServiceId")), "服务不存在");
        String uid = r.s("UserInfoId", "userId");
        if (!empty(uid) && !is(s, "UserInfoId", uid)) throw no(DENIED, "只能支付自己服务的发布费用");
        if (listed(s)) throw no(STATE, "该服务已支付发布费用");
        return done(r, "请支付发布费用", prepay("publish", s.get("Price").getAsDouble(), str(s, "UserInfoId"), null, str(s, "Id")));
    }

    /** A tip: UserInfoId, Amount (or Money), optional ToUserInfoId. */
    private Object payTip(Req r) {
        String uid = str(userParam(r, "UserInfoId"), "Id");
        double amount = r.p.containsKey("Amount") ? r.d("Amount", 0) : r.d("Money", 0);
        if (amount <= 0) throw no(BAD, "打赏金额无效");
        if (!empty(r.s("ToUserInfoId"))) userParam(r, "ToUserInfoId");
        return done(r, "请支付打赏金额", prepay("tip", amount, uid, null, null));
    }
}
