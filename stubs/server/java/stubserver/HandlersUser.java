/* Stand-in server (part of the stand-in for the app's own server): sign-in, account, addresses,
 * follows, managers, chat and system messages, uploads and the city list. */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;

import static stubserver.Store.byId;
import static stubserver.Store.dec;
import static stubserver.Store.must;
import static stubserver.Store.now;
import static stubserver.Store.s;
import static stubserver.Store.same;
import static stubserver.Store.where;

/**
 * Registers request handlers on a StubServer; each handler reads and changes the in-memory Store
 * it shares with the other handlers (users, SMS codes, addresses, likes, chat and system messages,
 * uploaded files, seeded cities). Sign-in and WeChat binding accept only codes of the form
 * "stubcode-" plus a non-empty openid. A first sign-in with an unseen openid creates a user, and a
 * token is given to any user who lacks one. SMS codes are stored under the key mobile + "|" +
 * event and printed to standard output rather than sent, and a successful captcha check removes
 * that code so it cannot be reused. Fetching a conversation marks the other side's messages as
 * read and pushed, getnew returns only unpushed messages and then marks them pushed, and listing
 * system messages records them in sysRead, so the unread counts from getflag drop after these
 * calls.
 */
final class HandlersUser {
    private static final Random RANDOM = new Random();

    private HandlersUser() {
    }

    static void register(StubServer srv) {
        final Store st = srv.getStore();

        // WeChat sign-in: the WeChat stand-in's code is "stubcode-<openid>"; a new openid makes a
        // new user without a mobile.
        srv.on("api/user/wxlogin", false, r -> {
            String code = r.need("code", "缺少微信授权码");
            if (!code.startsWith("stubcode-") || code.length() == 9) throw new ApiError(0, "微信授权失败");
            String openid = code.substring(9);
            JSONObject u = null;
            for (JSONObject x : st.users) if (openid.equals(x.getString("wx"))) u = x;
            if (u == null) {
                u = new JSONObject();
                int id = st.newId();
                u.put("id", id);
                u.put("nickname", "微信用户" + id);
                u.put("avatar", "/static/wx" + id + ".png");
                u.put("mobile", "");
                u.put("money", "0.00");
                u.put("total", "0.00");
                u.put("wx", openid);
                u.put("promo", "SJ" + id);
                st.users.add(u);
            }
            if (s(u, "token").isEmpty()) u.put("token", UUID.randomUUID().toString().replace("-", ""));
            return st.userView(u);
        });
        srv.on("api/token/check", true, r -> st.userView(r.user));

        srv.on("api/sms/send", false, r -> {
            String mobile = mobile(r);
            String event = r.str("event");
            if ("bind".equals(event)) taken(st, r, mobile);
            String code = String.format("%04d", RANDOM.nextInt(10000));
            st.sms.put(mobile + "|" + event, code);
            System.out.println("[stubserver] sms to " + mobile + " (" + event + "): " + code);
            return "发送成功";
        });
        srv.on("api/validate/check_mobile_exist", false, r -> {
            taken(st, r, mobile(r));
            return "可以使用";
        });
        srv.on("api/user/mobile", true, r -> {
            String mobile = mobile(r);
            taken(st, r, mobile);
            captcha(st, r, mobile, "bind");
            r.user.put("mobile", mobile);
            return "绑定成功";
        });
        srv.on("api/user/promo", true, r -> {
            String code = r.need("promo", "请输入邀请码");
            JSONObject from = null;
            for (JSONObject u : st.users) if (code.equalsIgnoreCase(s(u, "promo")) || code.equals(s(u, "mobile"))) from = u;
            must(from, "邀请码不存在");
            if (same(from.get("id"), r.user.get("id"))) throw new ApiError(0, "不能填写自己的邀请码");
            if (r.user.containsKey("invited_by")) throw new ApiError(0, "已填写过邀请码");
            r.user.put("invited_by", from.get("id"));
            return "绑定成功";
        });
        srv.on("api/user/moneypassword", true, r -> {
            String pwd = r.need("moneypassword", "请输入支付密码");
            if (!pwd.matches("\\d{6}")) throw new ApiError(0, "支付密码为6位数字");
            String mobile = mobile(r);
            if (!mobile.equals(s(r.user, "mobile"))) throw new ApiError(0, "请使用绑定的手机号");
            captcha(st, r, mobile, "moneypassword");
            r.user.put("moneypassword", pwd);
            return "设置成功";
        });
        srv.on("api/user/vmp", true, r -> {
            if (s(r.user, "moneypassword").isEmpty()) throw new ApiError(0, "请先设置支付密码");
            if (!s(r.user, "moneypassword").equals(r.str("moneypassword"))) throw new ApiError(0, "支付密码错误");
            return "验证成功";
        });
        srv.on("api/user/profile", true, r -> {
            if (r.has("avatar")) r.user.put("avatar", r.str("avatar"));
            if (r.has("nickname")) r.user.put("nickname", r.str("nickname"));
            return "修改成功";
        });
        srv.on("api/user/bindwx", true, r -> {
            String code = r.need("code", "缺少微信授权码");
            if (!code.startsWith("stubcode-") || code.length() == 9) throw new ApiError(0, "微信授权失败");
            String openid = code.substring(9);
            for (JSONObject u : st.users)
                if (openid.equals(u.getString("wx")) && u != r.user) throw new ApiError(0, "该微信已绑定其他账号");
            r.user.put("wx", openid);
            return "绑定成功";
        });
        srv.on("api/my/deposit", true, r -> {
            BigDecimal amount = dec(r.str("money"));
            if (amount.signum() <= 0) throw new ApiError(0, "请输入提现金额");
            if (s(r.user, "wx").isEmpty()) throw new ApiError(0, "请先关联微信号");
            if (amount.compareTo(dec(r.user.get("money"))) > 0) throw new ApiError(0, "余额不足");
            st.addMoney(r.user, amount.negate(), false);
            st.sysMsg(r.user.get("id"), "提现申请已提交", "提现" + Store.money(amount) + "元至微信，预计1个工作日到账。");
            return r.user.getString("money");
        });
        srv.on("api/user/feedback", true, r -> {
            String text = r.has("content") ? r.str("content") : r.need("text", "请输入反馈内容");
            JSONObject f = new JSONObject();
            f.put("id", st.newId());
            f.put("user_id", r.user.get("id"));
            f.put("content", text);
            f.put("mobile", r.str("mobile"));
            f.put("createtime", now());
            st.feedback.add(f);
            return "提交成功";
        });

        // ---- addresses ----
        srv.on("api/my/getaddres", true, r -> {
            List<JSONObject> mine = where(st.addresses, a -> same(a.get("user_id"), r.user.get("id")));
            mine.sort((a, b) -> b.getIntValue("defaultdata") - a.getIntValue("defaultdata"));
            JSONArray out = new JSONArray();
            for (JSONObject a : mine) out.add(address(a));
            return out;
        });
        srv.on("api/my/addres", true, r -> {
            if (!r.has("name") || !r.has("tel") || !r.has("addres")) throw new ApiError(0, "请填写完整的收货信息");
            JSONObject a = r.has("id") ? byId(st.addresses, r.str("id")) : null;
            if (a != null && !same(a.get("user_id"), r.user.get("id"))) throw new ApiError(0, "地址不存在");
            if (a == null) {
                a = new JSONObject();
                a.put("id", st.newId());
                a.put("user_id", r.user.get("id"));
                st.addresses.add(a);
            }
            for (String k : new String[]{"name", "tel", "city", "addres"}) a.put(k, r.str(k));
            a.put("lat", r.d("lat", 0));
            a.put("lon", r.d("lon", 0));
            List<JSONObject> mine = where(st.addresses, x -> same(x.get("user_id"), r.user.get("id")));
            a.put("defaultdata", r.i("defaultdata", 0) == 1 || mine.size() == 1 ? 1 : 0);
            if (a.getIntValue("defaultdata") == 1) for (JSONObject x : mine) if (x != a) x.put("defaultdata", 0);
            return s(a, "id");
        });
        srv.on("api/my/deladdres", true, r -> {
            JSONObject a = byId(st.addresses, r.str("addres_id"));
            if (a == null || !same(a.get("user_id"), r.user.get("id"))) throw new ApiError(0, "地址不存在");
            st.addresses.remove(a);
            return "删除成功";
        });

        // ---- people: centre, follows, managers ----
        srv.on("api/consult/getcenter", false, r -> {
            JSONObject u = r.has("user_id") ? st.user(r.str("user_id")) : r.user;
            must(u, "用户不存在");
            JSONObject v = new JSONObject(true);
            v.put("id", s(u, "id"));
            v.put("nickname", s(u, "nickname"));
            v.put("avatar", s(u, "avatar"));
            v.put("focuscount", st.countLikes("to_id", u.get("id"), 3));
            v.put("tofocuscount", st.countLikes("user_id", u.get("id"), 3));
            int got = 0;
            for (JSONObject a : st.articles) if (same(a.get("user_id"), u.get("id"))) got += st.countLikes("to_id", a.get("id"), 1);
            v.put("likecount", got);
            v.put("is_focus", st.follows(r.user, u.get("id")) ? 1 : 0);
            return v;
        });
        srv.on("api/consult/getlike3", true, r -> {
            JSONObject u = r.has("user_id") ? must(st.user(r.str("user_id")), "用户不存在") : r.user;
            boolean fans = r.i("type", 1) == 2;
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject l : st.likes) {
                if (l.getIntValue("typedata") != 3 || !same(l.get(fans ? "to_id" : "user_id"), u.get("id"))) continue;
                JSONObject shown = st.user(l.get(fans ? "user_id" : "to_id"));
                if (shown != null) out.add(st.focusView(l.get("user_id"), l.get("to_id"), shown, r.user));
            }
            Collections.reverse(out);
            return Store.page(out, r);
        });
        srv.on("api/my/addmanger", true, r -> {
            JSONObject own = must(st.ownStore(r.user), "您还没有店铺");
            JSONObject m = must(st.userByMobile(r.need("mobile", "请输入手机号")), "该手机号未注册");
            if (m == r.user) throw new ApiError(0, "不能添加自己为管理员");
            if (same(m.get("manger_apply_id"), own.get("id"))) throw new ApiError(0, "该用户已是管理员");
            m.put("manger_apply_id", own.get("id"));
            return "添加成功";
        });
        srv.on("api/my/getmymanger", true, r -> {
            JSONObject own = st.ownStore(r.user);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject u : st.users)
                if (own != null && same(u.get("manger_apply_id"), own.get("id"))) {
                    JSONObject v = new JSONObject(true);
                    v.put("um_id", s(u, "id"));
                    v.put("nickname", s(u, "nickname"));
                    v.put("avatar", s(u, "avatar"));
                    v.put("mobile", s(u, "mobile"));
                    out.add(v);
                }
            return Store.page(out, r);
        });

        // ---- chat and notices ----
        srv.on("api/message/addusermessage", true, r -> {
            JSONObject to = must(st.user(r.need("in_id", "请选择聊天对象")), "用户不存在");
            JSONObject m = new JSONObject();
            m.put("id", st.newId());
            m.put("out_id", r.user.get("id"));
            m.put("in_id", to.get("id"));
            m.put("content", r.need("content", "消息不能为空"));
            m.put("duration", r.i("duration", 0));
            m.put("state", r.i("state", 1));
            m.put("createtime", now());
            m.put("read", 0);
            m.put("pushed", 0);
            st.messages.add(m);
            return s(m, "id");
        });
        srv.on("api/message/getmessage", true, r -> {
            String other = r.need("to_id", "请选择聊天对象");
            Object me = r.user.get("id");
            List<JSONObject> out = new ArrayList<>();
            for (int i = st.messages.size() - 1; i >= 0; i--) {
                JSONObject m = st.messages.get(i);
                boolean mine = same(m.get("out_id"), me) && same(m.get("in_id"), other);
                boolean theirs = same(m.get("out_id"), other) && same(m.get("in_id"), me);
                if (!mine && !theirs) continue;
                out.add(msg(m));
                if (theirs) {
                    m.put("read", 1);
                    m.put("pushed", 1);
                }
            }
            return Store.page(out, r);
        });
        srv.on("api/message/getnew", true, r -> {
            JSONArray out = new JSONArray();
            for (JSONObject m : st.messages)
                if (same(m.get("in_id"), r.user.get("id")) && m.getIntValue("pushed") == 0) {
                    m.put("pushed", 1);
                    out.add(msg(m));
                }
            return out;
        });
        srv.on("api/message/getusermessage", true, r -> {
            Object me = r.user.get("id");
            Map<String, JSONObject> last = new LinkedHashMap<>();
            Map<String, Boolean> unread = new LinkedHashMap<>();
            for (int i = st.messages.size() - 1; i >= 0; i--) {
                JSONObject m = st.messages.get(i);
                String other = same(m.get("out_id"), me) ? s(m, "in_id") : same(m.get("in_id"), me) ? s(m, "out_id") : null;
                if (other == null) continue;
                if (!last.containsKey(other)) last.put(other, m);
                if (same(m.get("in_id"), me) && m.getIntValue("read") == 0) unread.put(other, true);
            }
            List<JSONObject> out = new ArrayList<>();
            for (Map.Entry<String, JSONObject> e : last.entrySet()) {
                JSONObject u = st.user(e.getKey());
                JSONObject m = e.getValue();
                JSONObject v = new JSONObject(true);
                v.put("to_id", e.getKey());
                v.put("needName", s(u, "nickname"));
                v.put("needavatar", s(u, "avatar"));
                v.put("content", s(m, "content"));
                v.put("state", m.getIntValue("state"));
                int state = m.getIntValue("state");
                v.put("contentString", state == 2 ? "[图片]" : state == 3 ? "[语音]" : s(m, "content"));
                v.put("createtime", s(m, "createtime"));
                v.put("flag", unread.containsKey(e.getKey()) ? 0 : 1);
                out.add(v);
            }
            return Store.page(out, r);
        });
        srv.on("api/message/getflag", true, r -> {
            Object me = r.user.get("id");
            JSONObject v = new JSONObject(true);
            v.put("message", where(st.messages, m -> same(m.get("in_id"), me) && m.getIntValue("read") == 0).size());
            v.put("comment", where(st.notices, n -> same(n.get("user_id"), me) && n.getIntValue("flag") == 0).size());
            v.put("sys_order", where(st.sysmsgs, m -> forMe(m, me) && !st.sysRead.contains(me + ":" + m.get("id"))).size());
            return v;
        });
        srv.on("api/message/getsysmessage", true, r -> {
            Object me = r.user.get("id");
            List<JSONObject> mine = where(st.sysmsgs, m -> forMe(m, me));
            Collections.reverse(mine);
            JSONArray out = Store.page(mine, r);
            for (int i = 0; i < out.size(); i++) {
                JSONObject m = (JSONObject) out.get(i);
                JSONObject v = new JSONObject(true);
                v.putAll(m);
                v.put("id", s(m, "id"));
                v.put("flag", st.sysRead.add(me + ":" + m.get("id")) ? 0 : 1);
                out.set(i, v);
            }
            return out;
        });

        // ---- files and places ----
        srv.on("api/common/upload", true, r -> {
            if (r.files.isEmpty()) throw new ApiError(0, "请选择文件");
            JSONArray out = new JSONArray();
            for (Object[] f : r.files) {
                String name = String.valueOf(f[1]);
                int dot = name.lastIndexOf('.');
                String ext = dot >= 0 ? name.substring(dot).toLowerCase().replaceAll("[^.a-z0-9]", "") : "";
                String path = "/uploads/" + st.newId() + ext;
                st.files.put(path, (byte[]) f[2]);
                out.add(path);
            }
            return out;
        });
        srv.on("api/common/getcity", false, r -> {
            JSONArray out = new JSONArray();
            for (Object o : st.seed.getJSONArray("cities")) {
                JSONObject c = (JSONObject) o;
                if (!r.has("pid")) {
                    JSONObject v = c.clone();
                    v.remove("districts");
                    out.add(v);
                } else if (same(c.get("id"), r.str("pid"))) {
                    for (Object d : c.getJSONArray("districts")) {
                        JSONObject v = ((JSONObject) d).clone();
                        v.put("pid", c.get("id"));
                        out.add(v);
                    }
                }
            }
            return out;
        });
    }

    private static boolean forMe(JSONObject m, Object me) {
        return same(m.get("user_id"), me) || same(m.get("user_id"), 0);
    }

    static JSONObject msg(JSONObject m) {
        JSONObject v = new JSONObject(true);
        for (String k : new String[]{"id", "out_id", "in_id", "content", "createtime"}) v.put(k, s(m, k));
        v.put("duration", m.getIntValue("duration"));
        v.put("state", m.getIntValue("state"));
        return v;
    }

    static JSONObject address(JSONObject a) {
        JSONObject v = new JSONObject(true);
        v.putAll(a);
        v.put("id", s(a, "id"));
        v.remove("user_id");
        return v;
    }

    private static String mobile(Req r) {
        String m = r.need("mobile", "请输入手机号");
        if (!m.matches("1\\d{10}")) throw new ApiError(0, "手机号格式不正确");
        return m;
    }

    private static void taken(Store st, Req r, String mobile) {
        JSONObject other = st.userByMobile(mobile);
        if (other != null && other != r.user) throw new ApiError(0, "该手机号已被其他账号绑定");
    }

    private static void captcha(Store st, Req r, String mobile, String event) {
        String key = mobile + "|" + (r.has("event") ? r.str("event") : event);
        String code = st.sms.get(key);
        if (code == null || !code.equals(r.str("captcha"))) throw new ApiError(0, "验证码错误");
        st.sms.remove(key);
    }
}
