/* Stand-in for the app's own server (which can't be had): answers every path the app calls from
 * in-memory data seeded by stubs/server/data.json; replies are {code, msg, data} as the app's
 * Response*Parser classes read them. Run alone: java -cp <classes:fastjson> stubserver.StubServer 8080 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class StubServer {

    /** Signing key of the older request form (HttpParamUtil.VER). */
    static final String SIGN_KEY = "YOUR_SIGN_KEY";

    public interface H {
        Object handle(Req r) throws Exception;
    }

    /** An answer with a code other than 1; -1 sends the app back to sign-in. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its parameters (query, JSON body or form fields), uploaded files and user. */
    public static class Req {
        public final JSONObject p = new JSONObject();
        public final List<Object[]> files = new ArrayList<>();
        public JSONObject user;
        public String token = "";
        public final Store s;

        Req(Store s) {
            this.s = s;
        }

        public String str(String k) {
            Object v = p.get(k);
            return v == null ? "" : v.toString().trim();
        }

        public int i(String k, int def) {
            try {
                return (int) Double.parseDouble(str(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public double d(String k, double def) {
            try {
                return Double.parseDouble(str(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public boolean has(String k) {
            return !str(k).isEmpty();
        }

        public String need(String k, String msg) {
            if (!has(k)) throw new ApiError(0, msg);
            return str(k);
        }

        public String uid() {
            return user == null ? "" : user.getString("id");
        }
    }

    private final Map<String, Object[]> routes = new HashMap<>();
    private final Store store;
    private HttpServer http;
    private ExecutorService pool;

    public StubServer() {
        this(Store.load());
    }

    public StubServer(Store store) {
        this.store = store;
        HandlersUser.register(this);
        HandlersShop.register(this);
        HandlersLife.register(this);
    }

    /** Registers a path; needUser paths answer -1 without a known token. */
    void on(String path, boolean needUser, H h) {
        routes.put(path, new Object[]{needUser, h});
    }

    public Store getStore() {
        return store;
    }

    /** Listens on 127.0.0.1; port 0 takes a free port. Returns the port. */
    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.start();
        return getPort();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The address to put in Url.baseUrl (ends with '/'); Url.baseUrlImg is the same without it. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        http = null;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server on " + server.getBaseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "").trim();
            byte[] file = "GET".equals(ex.getRequestMethod()) ? file(path) : null;
            if (file != null) {
                send(ex, 200, type(path), file);
                return;
            }
            if (path.startsWith("index/index/")) {
                send(ex, 200, "text/html; charset=utf-8", page(path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object[] route = routes.get(path);
            if (route == null) {
                send(ex, 404, "application/json; charset=utf-8", reply(0, "not found: " + path, null));
                return;
            }
            Req r = new Req(store);
            byte[] out;
            try {
                read(ex, r);
                synchronized (store) {
                    r.user = store.userByToken(r.token);
                    if ((Boolean) route[0] && r.user == null) throw new ApiError(-1, "登录已过期，请重新登录");
                    out = reply(1, "success", ((H) route[1]).handle(r));
                }
            } catch (ApiError e) {
                out = reply(e.code, e.getMessage(), null);
            } catch (Exception e) {
                e.printStackTrace();
                out = reply(0, "服务器错误：" + e, null);
            }
            send(ex, 200, "application/json; charset=utf-8", out);
        } finally {
            ex.close();
        }
    }

    private static byte[] reply(int code, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        o.put("data", data);
        return JSON.toJSONString(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // Each answer ends its connection, so a client never sends on one the server has let go.
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(status, body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }

    private void read(HttpExchange ex, Req r) throws IOException {
        String t = ex.getRequestHeaders().getFirst("token");
        r.token = t == null ? "" : t.trim();
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = readAll(ex.getRequestBody());
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (body.length > 0) {
            if (ct.contains("multipart/form-data")) {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
                if (m.find()) multipart(body, m.group(1), r);
            } else if (ct.contains("x-www-form-urlencoded")) {
                form(new String(body, StandardCharsets.UTF_8), r.p);
            } else {
                String s = new String(body, StandardCharsets.UTF_8).trim();
                if (s.startsWith("{")) r.p.putAll(JSON.parseObject(s));
            }
        }
        if (r.has("data") && r.has("verify")) older(r);
    }

    /** The older RXHttpUtil form: data = base64 JSON, verify = MD5 of the sorted pairs + key. */
    private static void older(Req r) {
        String json = new String(Base64.getMimeDecoder().decode(r.str("data")), StandardCharsets.UTF_8);
        JSONObject d = JSON.parseObject(json, Feature.OrderedField);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : new TreeMap<>(d).entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        sb.append("ver=").append(SIGN_KEY);
        if (!md5(sb.toString()).equalsIgnoreCase(r.str("verify"))) throw new ApiError(0, "签名错误");
        r.p.remove("data");
        r.p.remove("verify");
        r.p.putAll(d);
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void form(String raw, JSONObject into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] gap = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            int head = indexOf(body, gap, start);
            int next = indexOf(body, delim, head + 4);
            if (head < 0 || next < 0) break;
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher fname = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            String n = name.find() ? name.group(1) : "";
            if (fname.find()) r.files.add(new Object[]{n, fname.group(1), content});
            else r.p.put(n, new String(content, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Served files: uploads as stored, static/ seed pictures and qrcode/ order codes drawn. */
    private byte[] file(String path) {
        synchronized (store) {
            if (path.startsWith("uploads/")) return store.files.get("/" + path);
            if (path.startsWith("static/")) {
                final int c = path.hashCode() | 0x404040;
                return png(48, 48, (x, y) -> (x / 8 + y / 8) % 2 == 0 ? c : 0xffffff);
            }
            if (path.startsWith("qrcode/")) return store.orderCode(path.substring(7).replace(".png", ""));
        }
        return null;
    }

    private static String type(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".amr") || p.endsWith(".mp3") || p.endsWith(".m4a")) return "audio/mpeg";
        return "application/octet-stream";
    }

    private String page(String path) {
        boolean privacy = path.endsWith("userprivice");
        String title = privacy ? "隐私政策" : "用户服务协议";
        String body = privacy
                ? "<p>我们只在提供服务所需的范围内收集您的手机号、位置和您发布的内容，不会向第三方出售。</p><p>您可以随时在设置中清除缓存或联系客服删除账号。</p>"
                : "<p>欢迎使用本应用。注册即表示您同意遵守平台规则，发布真实合法的信息。</p><p>店铺交易、红包广告和招聘房产信息由发布者负责。</p>";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }

    public interface Pixel {
        int rgb(int x, int y);
    }

    /** A plain RGB PNG. */
    static byte[] png(int w, int h, Pixel px) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                int c = px.rgb(x, y);
                raw.write(c >> 16 & 255);
                raw.write(c >> 8 & 255);
                raw.write(c & 255);
            }
        }
        Deflater def = new Deflater();
        def.setInput(raw.toByteArray());
        def.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!def.finished()) z.write(buf, 0, def.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10}, 0, 8);
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }
}
