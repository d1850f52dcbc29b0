/* Stand-in server's data (part of the stand-in for the app's own server): in-memory tables seeded
 * from stubs/server/data.json, and the JSON views that several areas share. */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

public class Store {
    final JSONObject seed;
    final List<JSONObject> users, stores, goods, articles, redpackets, estates, jobs, sysmsgs;
    final List<JSONObject> carts = new ArrayList<>(), orders = new ArrayList<>(), addresses = new ArrayList<>(),
            comments = new ArrayList<>(), likes = new ArrayList<>(), storeFollows = new ArrayList<>(),
            appraisals = new ArrayList<>(), grabs = new ArrayList<>(), resumes = new ArrayList<>(),
            applies = new ArrayList<>(), messages = new ArrayList<>(), notices = new ArrayList<>(),
            feedback = new ArrayList<>();
    /** "mobile|event" to the last code sent by api/sms/send. */
    final Map<String, String> sms = new HashMap<>();
    /** Uploaded files by the path the app joins to Url.baseUrlImg. */
    final Map<String, byte[]> files = new HashMap<>();
    final Set<String> sysRead = new HashSet<>();
    private int lastId = 1000;

    public Store(JSONObject seed) {
        this.seed = seed;
        users = list("users");
        stores = list("stores");
        goods = list("goods");
        articles = list("articles");
        redpackets = list("redpackets");
        estates = list("estates");
        jobs = list("jobs");
        sysmsgs = list("sysmessages");
    }

    /** Seed file: system property stubserver.data, else stubs/server/data.json, else the classpath. */
    public static Store load() {
        try {
            String path = System.getProperty("stubserver.data", "stubs/server/data.json");
            InputStream in = new File(path).isFile() ? new FileInputStream(path) : null;
            if (in == null) in = Store.class.getResourceAsStream("/stubs/server/data.json");
            if (in == null) in = Store.class.getResourceAsStream("/data.json");
            if (in == null) throw new IOException("no data.json (set -Dstubserver.data=...)");
            try {
                return new Store(JSON.parseObject(new String(StubServer.readAll(in), StandardCharsets.UTF_8)));
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private List<JSONObject> list(String key) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray a = seed.getJSONArray(key);
        if (a != null) for (Object o : a) out.add((JSONObject) o);
        return out;
    }

    // ---- small helpers ----

    int newId() {
        return ++lastId;
    }

    static String s(JSONObject o, String k) {
        Object v = o == null ? null : o.get(k);
        return v == null ? "" : v.toString();
    }

    static boolean same(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    static JSONObject byId(List<JSONObject> t, Object id) {
        for (JSONObject o : t) if (same(o.get("id"), id)) return o;
        return null;
    }

    static List<JSONObject> where(List<JSONObject> t, Predicate<JSONObject> p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : t) if (p.test(o)) out.add(o);
        return out;
    }

    static JSONObject must(JSONObject o, String msg) {
        if (o == null) throw new StubServer.ApiError(0, msg);
        return o;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static BigDecimal dec(Object v) {
        try {
            return new BigDecimal(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static double dbl(Object v) {
        return dec(v).doubleValue();
    }

    /** Metres between two points. */
    static double dist(double lat1, double lon1, double lat2, double lon2) {
        double r = Math.PI / 180, a = Math.sin((lat2 - lat1) * r / 2), b = Math.sin((lon2 - lon1) * r / 2);
        double h = a * a + Math.cos(lat1 * r) * Math.cos(lat2 * r) * b * b;
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** Page "offset" (1-based page number) of size "limit", as the presenters send them. */
    static JSONArray page(List<?> all, StubServer.Req r) {
        int pg = Math.max(1, r.i("offset", 1)), lim = r.i("limit", 10);
        if (lim <= 0) lim = 10;
        JSONArray out = new JSONArray();
        for (int i = (pg - 1) * lim; i < all.size() && i < pg * lim; i++) out.add(all.get(i));
        return out;
    }

    static void sortBy(List<JSONObject> list, String key, boolean desc) {
        list.sort((a, b) -> {
            int c = Double.compare(dbl(a.get(key)), dbl(b.get(key)));
            return desc ? -c : c;
        });
    }

    // ---- places ----

    /** The city or district named (or numbered) by key, with "city" true for a city; null if unknown. */
    JSONObject area(String key) {
        if (key == null || key.trim().isEmpty()) return null;
        String k = key.trim();
        for (Object c : seed.getJSONArray("cities")) {
            for (Object d : ((JSONObject) c).getJSONArray("districts")) {
                JSONObject dd = (JSONObject) d;
                if (same(dd.get("id"), k) || k.contains(dd.getString("name"))) return dd;
            }
        }
        for (Object c : seed.getJSONArray("cities")) {
            JSONObject cc = (JSONObject) c;
            String n = cc.getString("name");
            if (same(cc.get("id"), k) || k.contains(n) || n.contains(k)) {
                JSONObject out = cc.clone();
                out.put("city", true);
                return out;
            }
        }
        return null;
    }

    /** Whether a record (its place text and position) lies in the area named by key; unknown areas match all. */
    boolean inArea(String text, Object lat, Object lon, String key) {
        JSONObject a = area(key);
        if (a == null) return true;
        if (text != null && text.contains(a.getString("name"))) return true;
        double la = dbl(lat), lo = dbl(lon);
        if (la == 0 && lo == 0) return false;
        return dist(la, lo, a.getDoubleValue("lat"), a.getDoubleValue("lng")) <= (a.containsKey("city") ? 60000 : 8000);
    }

    // ---- users ----

    JSONObject userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (JSONObject u : users) if (token.equals(u.getString("token"))) return u;
        return null;
    }

    JSONObject user(Object id) {
        return byId(users, id);
    }

    JSONObject userByMobile(String mobile) {
        for (JSONObject u : users) if (!mobile.isEmpty() && mobile.equals(u.getString("mobile"))) return u;
        return null;
    }

    JSONObject ownStore(JSONObject u) {
        for (JSONObject st : stores) if (u != null && same(st.get("user_id"), u.get("id"))) return st;
        return null;
    }

    /** The store a user owns or manages. */
    JSONObject myStore(JSONObject u) {
        JSONObject own = ownStore(u);
        return own != null ? own : byId(stores, s(u, "manger_apply_id"));
    }

    boolean canManage(JSONObject u, Object storeId) {
        JSONObject st = byId(stores, storeId);
        return st != null && (same(st.get("user_id"), u.get("id")) || same(u.get("manger_apply_id"), storeId));
    }

    void addMoney(JSONObject u, BigDecimal amount, boolean income) {
        u.put("money", money(dec(u.get("money")).add(amount)));
        if (income) u.put("total", money(dec(u.get("total")).add(amount)));
    }

    void sysMsg(Object userId, String title, String content) {
        JSONObject m = new JSONObject();
        m.put("id", newId());
        m.put("user_id", userId);
        m.put("title", title);
        m.put("content", content);
        m.put("createtime", now());
        sysmsgs.add(m);
    }

    /** The User bean: what api/token/check and the sign-in return. */
    JSONObject userView(JSONObject u) {
        JSONObject v = new JSONObject(true);
        for (String k : new String[]{"id", "token", "mobile", "nickname", "avatar", "money", "total", "promo", "manger_apply_id"})
            v.put(k, s(u, k));
        v.put("moneypassword", s(u, "moneypassword").isEmpty() ? "" : "******");
        JSONObject own = ownStore(u);
        // A store applied for opens to its owner only once approved (status other than "pending").
        v.put("apply_id", own == null || "pending".equals(s(own, "status")) ? "" : s(own, "id"));
        for (String k : new String[]{"city", "address", "lat", "lon"}) v.put(k, s(own, k));
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        v.put("starttime", day + " 00:00:00");
        v.put("endtime", day + " 23:59:59");
        JSONObject kefu = user(seed.get("kefu_id"));
        v.put("kefu_id", s(kefu, "id"));
        v.put("kefu_nickname", s(kefu, "nickname"));
        v.put("kefu_avatar", s(kefu, "avatar"));
        return v;
    }

    boolean follows(JSONObject viewer, Object toUser) {
        return viewer != null && hasLike(viewer, toUser, 3);
    }

    boolean hasLike(JSONObject viewer, Object to, int typedata) {
        for (JSONObject l : likes)
            if (viewer != null && same(l.get("user_id"), viewer.get("id")) && same(l.get("to_id"), to) && l.getIntValue("typedata") == typedata)
                return true;
        return false;
    }

    int countLikes(String key, Object value, int typedata) {
        int n = 0;
        for (JSONObject l : likes) if (same(l.get(key), value) && l.getIntValue("typedata") == typedata) n++;
        return n;
    }

    /** The FocusAndFans bean for a relation user_id -> to_id, showing user "shown". */
    JSONObject focusView(Object userId, Object toId, JSONObject shown, JSONObject viewer) {
        JSONObject v = new JSONObject(true);
        v.put("user_id", String.valueOf(userId));
        v.put("to_id", String.valueOf(toId));
        v.put("nickname", s(shown, "nickname"));
        v.put("avatar", s(shown, "avatar"));
        v.put("isfocus", follows(viewer, shown.get("id")) ? 1 : 0);
        v.put("focusall", countLikes("to_id", shown.get("id"), 3));
        v.put("attentionall", countLikes("user_id", shown.get("id"), 3));
        return v;
    }

    // ---- stores and goods ----

    /** The StoreDetailInfo bean; juli (metres) when a position is given. */
    JSONObject storeView(JSONObject st, JSONObject viewer, double lat, double lon) {
        JSONObject v = new JSONObject(true);
        v.putAll(st);
        v.remove("freight");
        int fans = 0;
        boolean focus = false;
        for (JSONObject f : storeFollows)
            if (same(f.get("apply_id"), st.get("id"))) {
                fans++;
                focus |= viewer != null && same(f.get("user_id"), viewer.get("id"));
            }
        v.put("count", fans);
        v.put("is_focus", focus ? 1 : 0);
        BigDecimal sum = BigDecimal.ZERO;
        int n = 0;
        for (JSONObject a : appraisals)
            if (same(a.get("apply_id"), st.get("id"))) {
                sum = sum.add(dec(a.get("star")));
                n++;
            }
        v.put("rating_value", n == 0 ? 5.0 : sum.divide(new BigDecimal(n), 1, RoundingMode.HALF_UP).doubleValue());
        if (lat != 0 || lon != 0)
            v.put("juli", new BigDecimal(dist(lat, lon, dbl(st.get("lat")), dbl(st.get("lon")))).setScale(2, RoundingMode.HALF_UP).doubleValue());
        return v;
    }

    static boolean activity(JSONObject k) {
        return !s(k, "type").isEmpty() && k.getIntValue("attrnumber") > 0;
    }

    /** Price a kind sells at now: its special/flash-sale price while that lasts. */
    static BigDecimal price(JSONObject k) {
        return dec(activity(k) ? k.get("attrprice") : k.get("price"));
    }

    JSONObject kindView(JSONObject g, JSONObject k) {
        JSONObject v = new JSONObject(true);
        v.putAll(k);
        v.put("product_id", s(g, "id"));
        for (String f : new String[]{"type", "attrprice", "cost", "weight", "images"}) v.put(f, s(k, f));
        v.put("attrnumber", k.getIntValue("attrnumber"));
        v.put("stock", k.getIntValue("stock"));
        v.put("showPrice", money(price(k)));
        v.put("showCount", activity(k) ? Math.min(k.getIntValue("attrnumber"), k.getIntValue("stock")) : k.getIntValue("stock"));
        return v;
    }

    /** The GoodsItem bean, with all kinds or just the given ones. */
    JSONObject goodsView(JSONObject g, List<JSONObject> kinds) {
        JSONObject st = byId(stores, g.get("apply_id"));
        JSONObject v = new JSONObject(true);
        v.putAll(g);
        v.put("id", s(g, "id"));
        v.put("apply_id", s(g, "apply_id"));
        v.put("state", s(g, "state"));
        Object des = g.get("des_images");
        v.put("des_images", des == null ? "[]" : des instanceof String ? des : JSON.toJSONString(des));
        v.put("user_id", s(st, "user_id"));
        v.put("apply_name", s(st, "merchant_name"));
        v.put("apply_image", s(st, "image"));
        for (String f : new String[]{"is_disdata", "is_doordata", "is_epdata"}) v.put(f, st == null ? 0 : st.getIntValue(f));
        JSONArray ks = new JSONArray();
        for (JSONObject k : kinds == null ? kinds(g) : kinds) ks.add(kindView(g, k));
        v.put("kind", ks);
        return v;
    }

    static List<JSONObject> kinds(JSONObject g) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : g.getJSONArray("kind")) out.add((JSONObject) o);
        return out;
    }

    /** [goods, kind] for a kind id, or null. */
    JSONObject[] kind(Object kindId) {
        for (JSONObject g : goods) for (JSONObject k : kinds(g)) if (same(k.get("id"), kindId)) return new JSONObject[]{g, k};
        return null;
    }

    // ---- articles and red packets ----

    /** The Dynamic bean as seen by viewer. */
    JSONObject dynView(JSONObject a, JSONObject viewer) {
        JSONObject u = user(a.get("user_id"));
        JSONObject v = new JSONObject(true);
        v.putAll(a);
        v.put("id", s(a, "id"));
        v.put("user_id", s(a, "user_id"));
        v.put("category_id", s(a, "category_id"));
        for (String f : new String[]{"title", "content", "images", "coverimg", "webname"}) v.put(f, s(a, f));
        v.put("nickname", s(u, "nickname"));
        v.put("avatar", s(u, "avatar"));
        v.put("mobile", s(u, "mobile"));
        v.put("likecount", countLikes("to_id", a.get("id"), 1));
        v.put("collectcount", countLikes("to_id", a.get("id"), 2));
        v.put("commentcount", where(comments, c -> same(c.get("to_id"), a.get("id"))).size());
        v.put("islike", hasLike(viewer, a.get("id"), 1) ? 1 : 0);
        v.put("iscollect", hasLike(viewer, a.get("id"), 2) ? 1 : 0);
        v.put("isfocus", follows(viewer, a.get("user_id")) ? 1 : 0);
        return v;
    }

    /** The RedPackage bean. */
    JSONObject redView(JSONObject ad, JSONObject viewer) {
        JSONObject u = user(ad.get("user_id"));
        JSONObject st = byId(stores, ad.get("apply_id"));
        JSONObject v = new JSONObject(true);
        v.putAll(ad);
        v.put("id", s(ad, "id"));
        v.put("ad_id", s(ad, "id"));
        v.put("apply_id", s(ad, "apply_id"));
        v.put("nick_name", s(u, "nickname"));
        v.put("avatar", s(u, "avatar"));
        v.put("merchant", s(st, "merchant_name"));
        v.put("merchant_avatar", s(st, "image"));
        v.put("isget", where(grabs, g -> viewer != null && same(g.get("ad_id"), ad.get("id")) && same(g.get("user_id"), viewer.get("id"))).isEmpty() ? 0 : 1);
        return v;
    }

    // ---- order codes ----

    /** The picture behind api/my/qrcode: the order's {apply_id, product_order_id} JSON drawn bit by bit. */
    byte[] orderCode(String orderId) {
        JSONObject o = byId(orders, orderId);
        if (o == null) return null;
        JSONObject payload = new JSONObject(true);
        payload.put("apply_id", s(o, "apply_id"));
        payload.put("product_order_id", s(o, "id"));
        final byte[] bits = payload.toJSONString().getBytes(StandardCharsets.UTF_8);
        final int side = (int) Math.ceil(Math.sqrt(bits.length * 8.0)), cell = 6, pad = 4;
        int px = (side + 2 * pad) * cell;
        return StubServer.png(px, px, (x, y) -> {
            int cx = x / cell - pad, cy = y / cell - pad, i = cy * side + cx;
            if (cx < 0 || cy < 0 || cx >= side || cy >= side || i / 8 >= bits.length) return 0xffffff;
            return (bits[i / 8] >> (7 - i % 8) & 1) == 1 ? 0 : 0xffffff;
        });
    }

    static String day(int plusDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, plusDays);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** The code api/sms/send last sent to a mobile for an event (for tests, as the SMS can't arrive). */
    public synchronized String smsCode(String mobile, String event) {
        return sms.get(mobile + "|" + event);
    }

    /** A table by name (users, stores, goods, orders, carts, messages, ...), for tests to inspect. */
    public List<JSONObject> table(String name) {
        try {
            @SuppressWarnings("unchecked")
            List<JSONObject> t = (List<JSONObject>) Store.class.getDeclaredField(name).get(this);
            return t;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(name);
        }
    }
}
