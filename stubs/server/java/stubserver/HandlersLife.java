/* Stand-in server (part of the stand-in for the app's own server): articles and likes, the map's
 * red packets, housing, jobs and resumes, weather and taobaoke goods. */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer.ApiError;
import stubserver.StubServer.Req;

import static stubserver.Store.byId;
import static stubserver.Store.dbl;
import static stubserver.Store.dec;
import static stubserver.Store.must;
import static stubserver.Store.now;
import static stubserver.Store.s;
import static stubserver.Store.same;
import static stubserver.Store.where;

/**
 * Registers JSON handlers on the given StubServer for articles, likes, comments and notices, the
 * map's red packets, housing, jobs and resumes, weather and goods, each keyed by a path and a flag
 * passed to srv.on. Most handlers work on the in-memory lists of one shared Store, so what one
 * route writes (a new article, like, grab or application) shows up in later reads by the others.
 * List routes walk a Store list newest first through newest, filter it, map each record to a view
 * object and hand the result to Store.page. Failed checks are thrown as ApiError carrying the
 * message for the app. Weather answers are computed from lat, lon and the date, not stored.
 */
final class HandlersLife {
    private HandlersLife() {
    }

    /**
     * The Store is fetched once, so every handler lambda below closes over the same instance and
     * sees the others' writes.
     */
    static void register(StubServer srv) {
        final Store st = srv.getStore();
        // Answers with the seeded consulting list; the request is not read.
        srv.on("api/common/getconsulting", false, r -> st.seed.getJSONArray("consulting"));

        // ---- articles (Dynamic beans): typedata 1 article, 2 dynamic, 3 web news; geo = local geography ----
        srv.on("api/consult/getarticle", false, r -> {
            // A geography list is asked for when typedata ends in 4 (so "4" or "-4") or
            // category_id is exactly -4; for example typedata=4 with category_id=水果 gives geo true
            // and the search word 水果.
            boolean geo = r.str("typedata").endsWith("4") || "-4".equals(r.str("category_id"));
            String place = "";
            // The first present field whose value is not a whole number (optional minus, then
            // digits) becomes the place filter: user_id=12 and typedata=4 are passed over, while
            // city=上海 is taken.
            for (String k : new String[]{"user_id", "city", "address", "typedata"})
                if (place.isEmpty() && r.has(k) && !r.str(k).matches("-?\\d+")) place = r.str(k);
            // A geography list's search word comes as its category_id.
            String word = geo && !"-4".equals(r.str("category_id")) ? r.str("category_id") : "";
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject a : newest(st.articles)) {
                // Articles saved with geo 1 show only in geography lists and all others only in
                // ordinary ones; a missing geo reads as 0 through getIntValue.
                if (geo != (a.getIntValue("geo") == 1)) continue;
                if (geo) {
                    // Articles made by this class store an address but no lat/lon, so 0, 0 is
                    // passed for the coordinates alongside the address.
                    if (!place.isEmpty() && !st.inArea(s(a, "address"), 0, 0, place)) continue;
                    if (!(s(a, "title") + s(a, "content")).contains(word)) continue;
                } else {
                    // Each filter applies only when its key is sent; a request with none of the
                    // three lists every non-geography article.
                    if (r.has("typedata") && !same(a.get("typedata"), r.str("typedata"))) continue;
                    if (r.has("category_id") && !same(a.get("category_id"), r.str("category_id"))) continue;
                    if (r.has("user_id") && !same(a.get("user_id"), r.str("user_id"))) continue;
                }
                out.add(st.dynView(a, r.user));
            }
            return Store.page(out, r);
        });
        // Keeps non-geography articles whose author the caller follows, as Store.follows decides.
        srv.on("api/consult/getattention", true, r -> articles(st, r, a -> st.follows(r.user, a.get("user_id"))));
        srv.on("api/consult/getrecommend", false, r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject a : newest(st.articles)) if (a.getIntValue("geo") != 1) out.add(st.dynView(a, r.user));
            // Sorted by the view's likecount, highest first; ArrayList sort is stable, so articles
            // with equal counts keep their newest-first order.
            out.sort((a, b) -> b.getIntValue("likecount") - a.getIntValue("likecount"));
            return Store.page(out, r);
        });
        srv.on("api/consult/searcharticle", false, r -> {
            // The search screen's list asks once before any word is typed: nothing found.
            String key = r.str("key");
            // Answers with a bare empty array instead of the Store.page result used on the other
            // path of this route.
            if (key.isEmpty()) return new JSONArray();
            // The word is matched as a substring of title and content joined, so a word spanning
            // the end of the title and the start of the content also matches.
            return articles(st, r, a -> (s(a, "title") + s(a, "content")).contains(key));
        });
        srv.on("api/consult/getlike2", true, r -> {
            // Lists articles liked by the user_id sent, or else by the caller, counting only like
            // records that addlike stored with kind 2.
            Object who = r.has("user_id") ? r.str("user_id") : r.user.get("id");
            return articles(st, r, a -> where(st.likes, l -> same(l.get("user_id"), who) && same(l.get("to_id"), a.get("id")) && l.getIntValue("typedata") == 2).size() > 0);
        });
        srv.on("api/consult/addarticle", true, r -> {
            // typedata defaults to 2; only 1 takes the title and rich-text branch, and every other
            // value, 3 or 9 included, takes the dynamic branch.
            int type = r.i("typedata", 2);
            // article() has already added the record to st.articles when it returns, before the
            // checks and fields below run.
            JSONObject a = article(st, r, type);
            if (type == 1) {
                a.put("title", r.need("title", "请输入标题"));
                a.put("content", r.need("content", "请输入内容"));
                // images is derived from the src attributes of the HTML content, e.g. <img
                // src="x/uploads/a.jpg"> stores /uploads/a.jpg.
                a.put("images", images(r.str("content")));
                a.put("flagdata", 1);
            } else {
                // A dynamic needs content or images, either one being enough, and then a
                // category_id.
                if (!r.has("content") && !r.has("images")) throw new ApiError(0, "请输入内容");
                a.put("content", r.str("content"));
                a.put("images", r.str("images"));
                a.put("flagdata", r.i("flagdata", 1));
                a.put("category_id", r.need("category_id", "请选择分类"));
            }
            return s(a, "id");
        });
        srv.on("api/consult/addgeography", true, r -> {
            int flag = r.i("flagdata", 1);
            // flagdata 2 stores typedata 2 and any other flagdata stores typedata 1; geo 1 then
            // keeps the record out of ordinary article lists.
            JSONObject a = article(st, r, flag == 2 ? 2 : 1);
            a.put("geo", 1);
            a.put("flagdata", flag);
            a.put("address", r.need("address", "请选择地区"));
            // Only flagdata 1 requires a title; with flagdata 2, images must carry the uploaded
            // video path instead of pictures taken from the content.
            a.put("title", flag == 1 ? r.need("title", "请输入标题") : r.str("title"));
            a.put("content", r.need("content", "请输入内容"));
            a.put("images", flag == 2 ? r.need("images", "请上传视频") : images(r.str("content")));
            return s(a, "id");
        });
        srv.on("api/consult/addlike", true, r -> {
            int kind = r.i("typedata", 0);
            String to = r.need("to_id", "缺少目标");
            // kind 3 looks up a user and every other kind an article, and the target is checked
            // before the kind, so an unknown to_id with kind 0 reports 内容不存在, not 操作类型错误.
            JSONObject target = kind == 3 ? st.user(to) : byId(st.articles, to);
            must(target, kind == 3 ? "用户不存在" : "内容不存在");
            if (kind < 1 || kind > 3) throw new ApiError(0, "操作类型错误");
            if (kind == 3 && same(to, r.user.get("id"))) throw new ApiError(0, "不能关注自己");
            // had holds the caller's records of this kind for this target; the add branch adds
            // only when it is empty, so it holds at most one record made here.
            List<JSONObject> had = where(st.likes, l -> same(l.get("user_id"), r.user.get("id")) && same(l.get("to_id"), to) && l.getIntValue("typedata") == kind);
            // A type key, whatever its value, removes the like; without it the like is added once
            // and a repeated add changes nothing.
            if (r.has("type")) {
                st.likes.removeAll(had);
            } else if (had.isEmpty()) {
                JSONObject l = new JSONObject();
                l.put("user_id", r.user.get("id"));
                l.put("to_id", target.get("id"));
                l.put("typedata", kind);
                st.likes.add(l);
                // Only kind 1 notifies the article's author; notice itself skips users liking
                // their own article.
                if (kind == 1) notice(st, r, target, "赞了你的内容");
            }
            // Both adding and removing answer with the target's current count for this kind, as a
            // string.
            return String.valueOf(st.countLikes("to_id", target.get("id"), kind));
        });
        srv.on("api/consult/addcomment", true, r -> {
            JSONObject a = must(byId(st.articles, r.need("to_id", "缺少目标")), "内容不存在");
            JSONObject c = new JSONObject();
            c.put("id", st.newId());
            c.put("to_id", a.get("id"));
            c.put("user_id", r.user.get("id"));
            c.put("content", r.need("content", "请输入评论内容"));
            c.put("createtime", now());
            st.comments.add(c);
            // The comment text doubles as the notice text, so getmes shows the comment itself.
            notice(st, r, a, c.getString("content"));
            return s(c, "id");
        });
        srv.on("api/consult/getallcomment", false, r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : newest(st.comments)) {
                // Matches the article id sent as id; comments on other articles are skipped.
                if (!same(c.get("to_id"), r.str("id"))) continue;
                JSONObject u = st.user(c.get("user_id"));
                // new JSONObject(true) keeps insertion order; the stored fields are copied, id is
                // rewritten as a string, and the commenter's nickname and avatar are added.
                JSONObject v = new JSONObject(true);
                v.putAll(c);
                v.put("id", s(c, "id"));
                v.put("nickname", s(u, "nickname"));
                v.put("avatar", s(u, "avatar"));
                out.add(v);
            }
            return Store.page(out, r);
        });
        srv.on("api/consult/getmes", true, r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject n : newest(st.notices)) {
                JSONObject a = byId(st.articles, n.get("article_id"));
                // Notices whose article is no longer in st.articles, and notices meant for other
                // users, are skipped.
                if (a == null || !same(n.get("user_id"), r.user.get("id"))) continue;
                JSONObject from = st.user(n.get("from_id"));
                JSONObject v = st.dynView(a, r.user);
                v.put("comment", s(n, "comment"));
                v.put("commentnickname", s(from, "nickname"));
                v.put("commentavatar", s(from, "avatar"));
                v.put("commenttime", s(n, "createtime"));
                // flag is reported before being set to 1, so a notice shows as 0 once and as 1 on
                // later calls; every matching notice is marked, including those outside the page
                // Store.page returns.
                v.put("flag", n.getIntValue("flag"));
                out.add(v);
                n.put("flag", 1);
            }
            return Store.page(out, r);
        });

        // ---- the map: users, stores and red packets ----
        srv.on("api/map/getuser", false, r -> {
            JSONArray mll = new JSONArray();
            for (JSONObject store : st.stores) {
                // Stores are filtered by the requested city through inArea, using their city,
                // address and coordinates.
                if (!st.inArea(s(store, "city") + s(store, "address"), store.get("lat"), store.get("lon"), r.str("city"))) continue;
                JSONObject b = new JSONObject(true);
                b.put("apply_id", s(store, "id"));
                b.put("merchant_name", s(store, "merchant_name"));
                b.put("lat", store.get("lat"));
                b.put("lon", store.get("lon"));
                b.put("image", s(store, "image"));
                mll.add(b);
            }
            JSONObject v = new JSONObject(true);
            // user counts every user in st.users, not only those in the city, while merchant
            // counts the stores kept above.
            v.put("user", st.users.size());
            v.put("merchant", mll.size());
            v.put("mll", mll);
            return v;
        });
        srv.on("api/map/getadaddress", false, r -> {
            double lat = r.d("lat", 0), lon = r.d("lon", 0);
            JSONArray out = new JSONArray();
            for (JSONObject ad : st.redpackets) {
                // Only paid packets with surplus above zero are offered.
                if (ad.getIntValue("paid") != 1 || ad.getIntValue("surplus") <= 0) continue;
                // scopedata 3 shows everywhere; 1 shows when Store.dist from the caller is at most
                // category_id × 1000, e.g. category_id 5 gives 5000; any other scope matches by
                // the packet's city through inArea.
                int scope = ad.getIntValue("scopedata");
                boolean near = scope == 3
                        || (scope == 1 && Store.dist(lat, lon, dbl(ad.get("lat")), dbl(ad.get("lon"))) <= dbl(ad.get("category_id")) * 1000)
                        || (scope != 1 && st.inArea(s(ad, "city"), ad.get("lat"), ad.get("lon"), r.str("city")));
                if (near) out.add(st.redView(ad, r.user));
            }
            return out;
        });
        srv.on("api/map/getad", false, r -> st.redView(must(byId(st.redpackets, r.str("ad_id")), "红包不存在"), r.user));
        srv.on("api/map/usergetad", true, r -> {
            JSONObject ad = byId(st.redpackets, r.str("ad_id"));
            // An unpaid packet answers as missing, so it cannot be grabbed.
            if (ad == null || ad.getIntValue("paid") != 1) throw new ApiError(0, "红包不存在");
            // Each user grabs a packet once; the grabs list is the record that enforces this.
            if (!where(st.grabs, g -> same(g.get("ad_id"), ad.get("id")) && same(g.get("user_id"), r.user.get("id"))).isEmpty())
                throw new ApiError(0, "您已经领取过该红包");
            if (ad.getIntValue("surplus") <= 0) throw new ApiError(0, "红包已抢完");
            // surplus drops and the grab is stored before the caller is credited.
            ad.put("surplus", ad.getIntValue("surplus") - 1);
            JSONObject g = new JSONObject();
            g.put("id", st.newId());
            g.put("ad_id", ad.get("id"));
            g.put("user_id", r.user.get("id"));
            g.put("price", s(ad, "price"));
            g.put("createtime", now());
            st.grabs.add(g);
            // Each grab credits the packet's full price, so price is the amount per grab, and
            // addad's order total is price × number.
            st.addMoney(r.user, dec(ad.get("price")), true);
            return s(ad, "price");
        });
        srv.on("api/map/addad", true, r -> {
            String name = r.need("name", "请输入活动名称");
            // A price not above zero, or a number of zero or less, is rejected with one shared
            // message.
            BigDecimal price = dec(r.str("price"));
            int number = r.i("number", 0);
            if (price.signum() <= 0 || number <= 0) throw new ApiError(0, "请选择红包金额和个数");
            // is_video=1 changes only which media is asked for; pictures and video both go in
            // images.
            if (!r.has("images")) throw new ApiError(0, r.i("is_video", 0) == 1 ? "请上传小视频" : "请上传图片");
            JSONObject ad = new JSONObject();
            ad.put("id", st.newId());
            ad.put("user_id", r.user.get("id"));
            JSONObject own = st.ownStore(r.user);
            // apply_id links the packet to the caller's own store, or is empty when ownStore
            // returns null.
            ad.put("apply_id", own == null ? "" : own.get("id"));
            ad.put("name", name);
            for (String k : new String[]{"description", "images", "city", "tel", "wx", "category_id"}) ad.put(k, r.str(k));
            ad.put("is_video", r.i("is_video", 0));
            ad.put("price", Store.money(price));
            ad.put("number", number);
            ad.put("surplus", number);
            // scopedata defaults to 2, which getadaddress treats as matching by city.
            ad.put("scopedata", r.i("scopedata", 2));
            ad.put("lat", r.d("lat", 0));
            ad.put("lon", r.d("lon", 0));
            // New packets start unpaid, so getadaddress, usergetad and the state=1 list of
            // my/getad skip them until paid becomes 1.
            ad.put("paid", 0);
            // order_no is AD, then the current time as yyyyMMddHHmmss, then the id.
            ad.put("order_no", "AD" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ad.get("id"));
            ad.put("createtime", now());
            st.redpackets.add(ad);
            JSONObject v = new JSONObject(true);
            v.put("order_no", ad.getString("order_no"));
            v.put("title", "红包广告");
            // money is the amount to pay for the whole packet, price × number, e.g. 0.50 × 10
            // gives 5.00 before Store.money formats it.
            v.put("money", Store.money(price.multiply(new BigDecimal(number))));
            return v;
        });
        srv.on("api/map/getaduser", false, r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : newest(st.grabs)) {
                JSONObject u = st.user(g.get("user_id"));
                // Lists the users who grabbed this packet, one entry per grab, newest first; grabs
                // whose user is not found are skipped.
                if (u != null && same(g.get("ad_id"), r.str("ad_id"))) out.add(st.focusView(u.get("id"), u.get("id"), u, r.user));
            }
            return Store.page(out, r);
        });
        srv.on("api/map/getdistance", false, r -> st.seed.getJSONArray("distances"));
        srv.on("api/map/getredmoney", false, r -> st.seed.getJSONArray("redMoney"));
        srv.on("api/map/getrednumber", false, r -> st.seed.getJSONArray("redNumber"));
        srv.on("api/my/getad", true, r -> {
            List<JSONObject> out = new ArrayList<>();
            // state=1 keeps only paid packets; any other or missing state lists all of the
            // caller's packets.
            for (JSONObject ad : newest(st.redpackets))
                if (same(ad.get("user_id"), r.user.get("id")) && (r.i("state", 0) != 1 || ad.getIntValue("paid") == 1)) out.add(st.redView(ad, r.user));
            return Store.page(out, r);
        });
        srv.on("api/my/getredad", true, r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : newest(st.grabs)) {
                JSONObject ad = byId(st.redpackets, g.get("ad_id"));
                if (ad == null || !same(g.get("user_id"), r.user.get("id"))) continue;
                JSONObject v = st.redView(ad, r.user);
                // Each grab shows the packet's view plus the amount and time of that grab.
                v.put("ad_price", s(g, "price"));
                v.put("createtime", s(g, "createtime"));
                out.add(v);
            }
            return Store.page(out, r);
        });

        // ---- housing (FangChan beans) ----
        srv.on("api/estate/addestate", true, r -> {
            // A nonzero id edits an existing listing, allowed only for its owner; a missing or 0
            // id creates one.
            JSONObject e = r.has("id") && r.i("id", 0) != 0 ? must(byId(st.estates, r.str("id")), "房源不存在") : null;
            if (e != null && !same(e.get("user_id"), r.user.get("id"))) throw new ApiError(0, "无权修改该房源");
            r.need("estate_name", "请填写小区名称");
            r.need("address", "请选择地址");
            r.need("tel", "请填写联系电话");
            int type = r.i("type", 1);
            // type 1 needs rent and any other type needs allmoney, matching the two messages.
            if (type == 1) r.need("rent", "请填写租金");
            else r.need("allmoney", "请填写售价");
            // A new listing is created and added only after every required field has passed.
            if (e == null) {
                e = new JSONObject();
                e.put("id", st.newId());
                e.put("user_id", r.user.get("id"));
                e.put("status", "normal");
                e.put("createtime", now());
                st.estates.add(e);
            }
            // Every listed field is rewritten from the request on edits too, so an edit that
            // leaves a field out stores whatever r.str gives for it.
            for (String k : new String[]{"city", "address", "estate_name", "house_type", "toward", "fitment", "house_age", "allmoney",
                    "acreage", "rent", "rent_deposit", "description", "linkman", "tel", "pic_paths"})
                e.put(k, r.str(k));
            // These fields are stored as integers, 0 when absent.
            for (String k : new String[]{"estate_type", "floor", "total_floor", "has_elevator", "gender"}) e.put(k, r.i(k, 0));
            e.put("type", type);
            e.put("lat", r.d("lat", 0));
            e.put("lon", r.d("lon", 0));
            return s(e, "id");
        });
        srv.on("api/estate/searchestate", false, r -> {
            double lat = r.d("lat", 0), lon = r.d("lon", 0);
            String key = r.str("key");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject e : newest(st.estates)) {
                // Only normal listings are searchable; ojob can switch one to hidden.
                if (!"normal".equals(s(e, "status"))) continue;
                if (r.has("type") && !same(e.get("type"), r.str("type"))) continue;
                if (r.has("estate_type") && !same(e.get("estate_type"), r.str("estate_type"))) continue;
                // range reads bounds named min or max plus the field, e.g. minrent and maxrent.
                if (!range(r, "rent", e) || !range(r, "allmoney", e) || !range(r, "acreage", e)) continue;
                if (!like(s(e, "house_type"), r.str("house_type")) || !like(s(e, "fitment"), r.str("fitment"))) continue;
                if (!key.isEmpty() && !(s(e, "estate_name") + s(e, "address") + s(e, "description")).contains(key)) continue;
                if (!st.inArea(s(e, "city") + s(e, "address"), e.get("lat"), e.get("lon"), r.str("city"))) continue;
                JSONObject v = estate(st, e);
                // juli is added only when the caller sent a position, as Store.dist rounded to a
                // whole number.
                if (lat != 0 || lon != 0) v.put("juli", Math.round(Store.dist(lat, lon, dbl(e.get("lat")), dbl(e.get("lon")))));
                out.add(v);
            }
            return Store.page(out, r);
        });
        srv.on("api/estate/getmyestate", true, r -> {
            List<JSONObject> out = new ArrayList<>();
            // Lists all of the caller's listings, hidden ones included.
            for (JSONObject e : newest(st.estates)) if (same(e.get("user_id"), r.user.get("id"))) out.add(estate(st, e));
            return Store.page(out, r);
        });
        srv.on("api/recruit/ojob", true, r -> {
            // type 2 targets a housing listing and any other type a job; only the owner may change
            // it, and only to normal or hidden.
            JSONObject x = must(byId(r.i("type", 1) == 2 ? st.estates : st.jobs, r.str("id")), "信息不存在");
            if (!same(x.get("user_id"), r.user.get("id"))) throw new ApiError(0, "无权操作");
            String status = r.str("status");
            if (!"normal".equals(status) && !"hidden".equals(status)) throw new ApiError(0, "状态错误");
            x.put("status", status);
            return status;
        });

        // ---- jobs (ZhiWei beans) and resumes (JianLi beans) ----
        srv.on("api/recruit/jobcategory1", false, r -> st.seed.getJSONArray("jobCategories"));
        srv.on("api/recruit/addrecruit", true, r -> {
            // Same edit-or-create rule as addestate: a nonzero id edits the owner's job, a missing
            // or 0 id creates one after the checks.
            JSONObject j = r.has("id") && r.i("id", 0) != 0 ? must(byId(st.jobs, r.str("id")), "职位不存在") : null;
            if (j != null && !same(j.get("user_id"), r.user.get("id"))) throw new ApiError(0, "无权修改该职位");
            r.need("job_name", "请填写职位名称");
            r.need("linkman", "请填写联系人");
            r.need("tel", "请填写联系电话");
            r.need("address", "请选择工作地点");
            if (j == null) {
                j = new JSONObject();
                j.put("id", st.newId());
                j.put("user_id", r.user.get("id"));
                j.put("status", "normal");
                j.put("createtime", now());
                st.jobs.add(j);
            }
            for (String k : new String[]{"city", "address", "job_name", "count", "job_type", "job_second_type", "salary", "salary_settlement",
                    "job_years", "educational", "jod_treatment", "job_duty", "linkman", "tel"})
                j.put(k, r.str(k));
            // job_status defaults to 1, which getjob's filter selects with job_status=2.
            j.put("job_status", r.i("job_status", 1));
            j.put("lat", r.d("lat", 0));
            j.put("lon", r.d("lon", 0));
            return s(j, "id");
        });
        srv.on("api/recruit/getjob", false, r -> {
            double lat = r.d("lat", 0), lon = r.d("lon", 0);
            String key = r.str("key");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject j : newest(st.jobs)) {
                if (!"normal".equals(s(j, "status"))) continue;
                // The list sends its menu position + 1: "2" for 全职 (stored 1), "3" for 兼职 (stored 2).
                if (r.has("job_status") && j.getIntValue("job_status") != r.i("job_status", 0) - 1) continue;
                if (!key.isEmpty() && !(s(j, "job_name") + s(j, "job_type") + s(j, "job_second_type")).contains(key)) continue;
                if (!st.inArea(s(j, "city") + s(j, "address"), j.get("lat"), j.get("lon"), r.str("city"))) continue;
                JSONObject v = job(st, j, r.user);
                // Unlike searchestate, juli is always set here, measured from 0, 0 when the caller
                // sent no position.
                v.put("juli", Math.round(Store.dist(lat, lon, dbl(j.get("lat")), dbl(j.get("lon")))));
                out.add(v);
            }
            // flag 2 sorts by juli and flag 1 by salary through Store.sortBy; any other flag
            // leaves the newest-first order.
            if ("2".equals(r.str("flag"))) Store.sortBy(out, "juli", false);
            if ("1".equals(r.str("flag"))) Store.sortBy(out, "salary", true);
            return Store.page(out, r);
        });
        srv.on("api/recruit/recruitapply", true, r -> {
            JSONObject j = byId(st.jobs, r.str("recruit_id"));
            // The job must exist and be normal, the caller must have a resume, and each user may
            // apply to a job once.
            if (j == null || !"normal".equals(s(j, "status"))) throw new ApiError(0, "职位不存在");
            if (resume(st, r.user.get("id")) == null) throw new ApiError(0, "请先完善简历");
            if (!where(st.applies, a -> same(a.get("recruit_id"), j.get("id")) && same(a.get("user_id"), r.user.get("id"))).isEmpty())
                throw new ApiError(0, "您已申请过该职位");
            JSONObject a = new JSONObject();
            a.put("recruit_id", j.get("id"));
            a.put("user_id", r.user.get("id"));
            a.put("createtime", now());
            st.applies.add(a);
            // The job's owner gets a system message naming the applicant's nickname and the job.
            st.sysMsg(j.get("user_id"), "收到新简历", s(r.user, "nickname") + "申请了职位：" + s(j, "job_name"));
            return "申请成功";
        });
        srv.on("api/recruit/getrecruitapply", true, r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject a : newest(st.applies)) {
                JSONObject j = byId(st.jobs, a.get("recruit_id"));
                // Jobs the caller applied to, newest application first; applications whose job is
                // not found are skipped.
                if (j != null && same(a.get("user_id"), r.user.get("id"))) out.add(job(st, j, r.user));
            }
            return Store.page(out, r);
        });
        srv.on("api/recruit/checkrecruit", true, r -> {
            List<JSONObject> out = new ArrayList<>();
            // Lists all of the caller's jobs, hidden ones included.
            for (JSONObject j : newest(st.jobs)) if (same(j.get("user_id"), r.user.get("id"))) out.add(job(st, j, r.user));
            return Store.page(out, r);
        });
        srv.on("api/recruit/checkrecruitapply", true, r -> {
            JSONObject j = must(byId(st.jobs, r.str("recruit_id")), "职位不存在");
            if (!same(j.get("user_id"), r.user.get("id"))) throw new ApiError(0, "无权查看");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject a : newest(st.applies)) {
                JSONObject cv = resume(st, a.get("user_id"));
                // Applicants without a resume and applications for other jobs are skipped.
                if (cv == null || !same(a.get("recruit_id"), j.get("id"))) continue;
                JSONObject v = resumeView(st, cv);
                // resumeView puts the resume's job category name in job_name; here it moves to
                // job_type so that job_name can carry the applied job's title.
                v.put("job_type", s(v, "job_name"));
                v.put("job_name", s(j, "job_name"));
                v.put("createtime", s(a, "createtime"));
                out.add(v);
            }
            return Store.page(out, r);
        });
        srv.on("api/recruit/checkresume", true, r -> {
            // With user_id the named user's resume is read, otherwise the caller's; when there is
            // none the answer is null.
            JSONObject cv = resume(st, r.has("user_id") ? r.str("user_id") : r.user.get("id"));
            return cv == null ? null : resumeView(st, cv);
        });
        srv.on("api/recruit/addresume", true, r -> {
            r.need("re_name", "请填写姓名");
            r.need("phone", "请填写手机号");
            // One resume per user: the first one found is updated in place, otherwise a new one is
            // added.
            JSONObject cv = resume(st, r.user.get("id"));
            if (cv == null) {
                cv = new JSONObject();
                cv.put("id", st.newId());
                cv.put("user_id", r.user.get("id"));
                st.resumes.add(cv);
            }
            // Every listed field is overwritten on each save, so a field left out of a later save
            // is replaced by what r.str gives.
            for (String k : new String[]{"re_name", "phone", "work", "birth_ymd", "job_years", "educational", "professional",
                    "graduation_school", "skills", "introduce", "job_type", "job_second_type", "avatar"})
                cv.put(k, r.str(k));
            cv.put("gender", r.str("gender"));
            return s(cv, "id");
        });

        // ---- weather, computed from the place and the day ----
        srv.on("api/weather/getnow", false, r -> {
            // w is {max, min, sky, wind seed}; e.g. w = {25, 19, 1, 7} gives temp 22, feelsLike
            // 23, 多云, windDir WINDS[2] (东风), windScale 4 and humidity 57.
            int[] w = weather(r, 0);
            JSONObject now = new JSONObject(true);
            now.put("temp", String.valueOf(w[0] - 3));
            now.put("feelsLike", String.valueOf(w[0] - 2));
            now.put("icon", ICONS[w[2]]);
            now.put("text", TEXTS[w[2]]);
            now.put("windDir", WINDS[w[3] % WINDS.length]);
            now.put("windScale", String.valueOf(1 + w[3] % 4));
            now.put("humidity", String.valueOf(50 + w[3] % 40));
            JSONObject v = new JSONObject(true);
            v.put("updateTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mmXXX").format(new Date()));
            v.put("now", now);
            return v;
        });
        srv.on("api/weather/get7d", false, r -> {
            JSONArray days = new JSONArray();
            // One entry per day from today to six days on, each computed from that day's
            // weather().
            for (int d = 0; d < 7; d++) {
                int[] w = weather(r, d);
                JSONObject v = new JSONObject(true);
                v.put("fxDate", Store.day(d));
                v.put("iconDay", ICONS[w[2]]);
                v.put("textDay", TEXTS[w[2]]);
                v.put("tempMax", String.valueOf(w[0]));
                v.put("tempMin", String.valueOf(w[1]));
                days.add(v);
            }
            JSONObject out = new JSONObject();
            out.put("daily", days);
            return out;
        });
        srv.on("api/weather/get24h", false, r -> {
            int[] w = weather(r, 0);
            Calendar c = Calendar.getInstance();
            JSONArray hours = new JSONArray();
            // Starts one hour after now; the sky index moves one step per 8 hours (h/8 is 0 for
            // hours 1–7, 1 for 8–15, 2 for 16–23, 3 for 24), wrapping at 4.
            for (int h = 1; h <= 24; h++) {
                c.add(Calendar.HOUR_OF_DAY, 1);
                int hour = c.get(Calendar.HOUR_OF_DAY);
                JSONObject v = new JSONObject(true);
                v.put("fxTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:00XXX").format(c.getTime()));
                v.put("icon", ICONS[(w[2] + h / 8) % ICONS.length]);
                v.put("text", TEXTS[(w[2] + h / 8) % ICONS.length]);
                // temp sits at min outside 6:00–22:00 and follows a sine that peaks at 14:00: with
                // max 25 and min 19, hour 14 gives 19 + 6 × 1 = 25 and hour 10 gives 19 + round(6
                // × 0.707) = 23.
                v.put("temp", String.valueOf(w[1] + (int) Math.round((w[0] - w[1]) * Math.max(0, Math.sin(Math.PI * (hour - 6) / 16.0)))));
                v.put("tempMax", String.valueOf(w[0]));
                v.put("tempMin", String.valueOf(w[1]));
                hours.add(v);
            }
            JSONObject out = new JSONObject();
            out.put("hourly", hours);
            return out;
        });
        srv.on("api/weather/getair", false, r -> {
            // aqi is 30 + 3 × wind seed, so 30 to 66; e.g. seed 7 gives 51, 良, pm10 35, pm2p5 22,
            // no2 20, so2 8, o3 71 and co 0.755.
            int aqi = 30 + weather(r, 0)[3] * 3;
            JSONObject now = new JSONObject(true);
            now.put("aqi", String.valueOf(aqi));
            now.put("category", aqi <= 50 ? "优" : aqi <= 100 ? "良" : "轻度污染");
            now.put("pm10", String.valueOf(aqi / 2 + 10));
            now.put("pm2p5", String.valueOf(aqi / 3 + 5));
            now.put("no2", String.valueOf(aqi / 4 + 8));
            now.put("so2", String.valueOf(aqi / 10 + 3));
            now.put("o3", String.valueOf(aqi + 20));
            now.put("co", String.valueOf(0.5 + aqi / 200.0));
            JSONObject v = new JSONObject();
            v.put("now", now);
            return v;
        });
        srv.on("api/weather/getindices", false, r -> {
            int[] w = weather(r, 0);
            // hot means a max of 28 or more; rain means sky 3, the 小雨 entry.
            boolean hot = w[0] >= 28, rain = w[2] == 3;
            JSONObject v = new JSONObject(true);
            // weaid uses lat × 100 rounded with a default of 0, while weather() falls back to
            // 22.5, so without lat weaid is 0 but the indices still follow 22.5, 114.
            v.put("weaid", String.valueOf(Math.round(r.d("lat", 0) * 100)));
            v.put("days", Store.day(0));
            v.put("citynm", r.str("city"));
            index(v, "ct", "穿衣指数", hot ? "炎热" : w[0] >= 18 ? "舒适" : "较冷", hot ? "建议穿短袖、短裤等清凉夏装。" : "建议穿长袖衬衫、薄外套。");
            index(v, "uv", "紫外线指数", w[2] == 0 ? "强" : "弱", w[2] == 0 ? "外出请涂抹防晒霜。" : "紫外线较弱，无需特别防护。");
            index(v, "xc", "洗车指数", rain ? "不宜" : "适宜", rain ? "有雨，不宜洗车。" : "天气较好，适合洗车。");
            // The day's spread w[0] − w[1] from weather() is 6 + seed % 3, that is 6 to 8.
            index(v, "xt", "血糖指数", hot || w[0] - w[1] > 8 ? "易波动" : "较稳定", hot || w[0] - w[1] > 8 ? "天热或温差大，血糖易波动，注意按时监测。" : "天气平稳，血糖较易控制。");
            JSONArray out = new JSONArray();
            out.add(v);
            return out;
        });

        // ---- taobaoke goods (GET taobao.php?m=list|search) ----
        srv.on("taobao.php", false, r -> {
            // Only m=search filters by key; any other m uses the empty key, which every text
            // contains, so all goods are listed.
            String key = "search".equals(r.str("m")) ? r.str("key") : "";
            List<JSONObject> out = new ArrayList<>();
            for (Object o : st.seed.getJSONArray("taobao")) {
                // Each seed entry is cast to JSONObject.
                JSONObject t = (JSONObject) o;
                if ((s(t, "title") + s(t, "item_description")).contains(key)) out.add(t);
            }
            return Store.page(out, r);
        });
    }

    private static final String[] ICONS = {"100", "101", "104", "305"};
    private static final String[] TEXTS = {"晴", "多云", "阴", "小雨"};
    private static final String[] WINDS = {"东南风", "南风", "东风", "北风", "西北风"};

    /** {max temp, min temp, sky 0..3, wind seed} for the request's lat/lon and a day from today. */
    private static int[] weather(Req r, int plusDays) {
        // Without lat/lon the request is treated as 22.5, 114.
        double lat = r.d("lat", 22.5), lon = r.d("lon", 114);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, plusDays);
        int doy = c.get(Calendar.DAY_OF_YEAR);
        // e.g. lat 22.5, lon 114 on day 100: 2250 × 31 + 11400 × 17 + 100 × 7 = 264250, so seed %
        // 3 = 1, sky = 264250 % 4 = 2 (阴) and wind seed = 264250 % 13 = 12.
        int seed = Math.abs((int) (lat * 100) * 31 + (int) (lon * 100) * 17 + doy * 7);
        // season is −1 at day 15 and rises to +1 about half a year later; day 100 gives −cos(2π ×
        // 85 / 365) ≈ −0.107.
        double season = -Math.cos(2 * Math.PI * (doy - 15) / 365.0);
        // Continuing the example: round(30 − 2.5 × 0.7 − 0.107 × 8 + 1) = round(28.39) = 28, and
        // min = 28 − 6 − 1 = 21.
        int max = (int) Math.round(30 - (lat - 20) * 0.7 + season * 8 + seed % 3);
        return new int[]{max, max - 6 - seed % 3, seed % 4, seed % 13};
    }

    /**
     * Writes three fields per index, e.g. key ct gives lifeindex_ct_typenm, lifeindex_ct_attr and
     * lifeindex_ct_dese.
     */
    private static void index(JSONObject v, String key, String name, String attr, String desc) {
        v.put("lifeindex_" + key + "_typenm", name);
        v.put("lifeindex_" + key + "_attr", attr);
        v.put("lifeindex_" + key + "_dese", desc);
    }

    /**
     * Reverses a copy, so the store list keeps insertion order and handlers may add to or remove
     * from it while walking the copy; the records are shared, so changes to them stick.
     */
    private static List<JSONObject> newest(List<JSONObject> t) {
        List<JSONObject> out = new ArrayList<>(t);
        Collections.reverse(out);
        return out;
    }

    private static Object articles(Store st, Req r, java.util.function.Predicate<JSONObject> p) {
        List<JSONObject> out = new ArrayList<>();
        // Shared by the attention, search and like lists: newest first, geography articles left
        // out, then the caller's predicate.
        for (JSONObject a : newest(st.articles)) if (a.getIntValue("geo") != 1 && p.test(a)) out.add(st.dynView(a, r.user));
        return Store.page(out, r);
    }

    /**
     * The record joins st.articles before the caller fills its remaining fields.
     */
    private static JSONObject article(Store st, Req r, int type) {
        JSONObject a = new JSONObject();
        a.put("id", st.newId());
        a.put("user_id", r.user.get("id"));
        a.put("typedata", type);
        a.put("category_id", r.str("category_id"));
        a.put("title", r.str("title"));
        a.put("createtime", now());
        st.articles.add(a);
        return a;
    }

    /** Pictures of a rich-text body (src attributes), as paths under Url.baseUrlImg. */
    private static String images(String html) {
        // Each src keeps the part from /uploads/ or, failing that, /static/ onward, else the whole
        // value, joined by commas: src="x/uploads/1.png" and src="b.png" give
        // /uploads/1.png,b.png; no src gives an empty string.
        Matcher m = Pattern.compile("src=\"([^\"]+)\"").matcher(html);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String src = m.group(1);
            int i = src.indexOf("/uploads/");
            if (i < 0) i = src.indexOf("/static/");
            sb.append(sb.length() > 0 ? "," : "").append(i >= 0 ? src.substring(i) : src);
        }
        return sb.toString();
    }

    private static void notice(Store st, Req r, JSONObject article, String text) {
        // No notice is made when the caller acts on their own article; flag 0 marks a new notice
        // as unread for getmes.
        if (same(article.get("user_id"), r.user.get("id"))) return;
        JSONObject n = new JSONObject();
        n.put("id", st.newId());
        n.put("user_id", article.get("user_id"));
        n.put("from_id", r.user.get("id"));
        n.put("article_id", article.get("id"));
        n.put("comment", text);
        n.put("flag", 0);
        n.put("createtime", now());
        st.notices.add(n);
    }

    private static boolean range(Req r, String field, JSONObject e) {
        String min = r.str("min" + field), max = r.str("max" + field);
        // With neither bound sent every listing passes; otherwise a listing lacking the field
        // fails and the bounds are inclusive: minrent=1000, maxrent=2000 keeps rent 1500 and 2000
        // but drops 2500 and an empty rent.
        if (min.isEmpty() && max.isEmpty()) return true;
        double v = dbl(e.get(field));
        if (s(e, field).isEmpty()) return false;
        return (min.isEmpty() || v >= dbl(min)) && (max.isEmpty() || v <= dbl(max));
    }

    private static boolean like(String value, String want) {
        // && binds before ||: an empty want matches all; otherwise either string containing the
        // other matches, but an empty stored value never matches a non-empty want, e.g. want 两室
        // matches 两室一厅 and want 两室一厅 matches stored 两室.
        return want.isEmpty() || value.contains(want) || want.contains(value) && !value.isEmpty();
    }

    private static JSONObject estate(Store st, JSONObject e) {
        JSONObject u = st.user(e.get("user_id"));
        JSONObject v = new JSONObject(true);
        // Copies all stored fields, turns user_id into a string and adds the owner's nickname and
        // avatar.
        v.putAll(e);
        v.put("user_id", s(e, "user_id"));
        v.put("nickname", s(u, "nickname"));
        v.put("avatar", s(u, "avatar"));
        return v;
    }

    private static JSONObject job(Store st, JSONObject j, JSONObject viewer) {
        JSONObject u = st.user(j.get("user_id"));
        JSONObject v = new JSONObject(true);
        v.putAll(j);
        v.put("user_id", s(j, "user_id"));
        v.put("nickname", s(u, "nickname"));
        v.put("avatar", s(u, "avatar"));
        // is_apply is 1 when the viewer has applied to this job and 0 otherwise, including when
        // there is no viewer.
        v.put("is_apply", viewer != null && !where(st.applies, a -> same(a.get("recruit_id"), j.get("id")) && same(a.get("user_id"), viewer.get("id"))).isEmpty() ? 1 : 0);
        return v;
    }

    private static JSONObject resume(Store st, Object userId) {
        // Returns the user's first resume in st.resumes, or null.
        for (JSONObject cv : st.resumes) if (same(cv.get("user_id"), userId)) return cv;
        return null;
    }

    private static JSONObject resumeView(Store st, JSONObject cv) {
        JSONObject u = st.user(cv.get("user_id"));
        JSONObject v = new JSONObject(true);
        v.putAll(cv);
        v.put("user_id", s(cv, "user_id"));
        v.put("nickname", s(u, "nickname"));
        v.put("user_avatar", s(u, "avatar"));
        // user_avatar always carries the user's avatar; avatar falls back to it only when the
        // resume has none of its own.
        if (s(cv, "avatar").isEmpty()) v.put("avatar", s(u, "avatar"));
        v.put("job_name", jobTypeName(st, cv.get("job_type"), cv.get("job_second_type")));
        return v;
    }

    /** The name of a résumé's job type as the app's picker labels it: category-subcategory. */
    private static String jobTypeName(Store st, Object first, Object second) {
        // Uses the first category whose id matches: with a matching subcategory the answer is
        // category-subcategory, with none just the category name, and an unknown category id gives
        // an empty string.
        for (Object o : st.seed.getJSONArray("jobCategories")) {
            JSONObject c = (JSONObject) o;
            if (!same(c.get("id"), first)) continue;
            for (Object d : c.getJSONArray("data"))
                if (same(((JSONObject) d).get("id"), second)) return s(c, "name") + "-" + s((JSONObject) d, "name");
            return s(c, "name");
        }
        return "";
    }
}
