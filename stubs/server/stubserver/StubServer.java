// Stand-in for the app's backend: a small HTTP server (JDK com.sun.net.httpserver) with its state in
// memory. It answers /api/app.ashx?action=X, /plugins/feedback/ajax.ashx?action=add, the two WeChat
// sns calls that LoginActivity makes, and /files/<name> (stored uploads and generated placeholder
// images). Its log (System.out) is the SMS gateway; tests read codes with smsCode(mobile).

package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StubServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Actions without a login; WITH_TOKEN ones check access_token (OPTIONAL_LOGIN ones only when sent). */
    private static final Set<String> OPEN = new LinkedHashSet<>(Arrays.asList("user_verify_smscode",
            "user_code_login", "user_login", "user_password_edit", "user_login_qq", "user_login_wx"));
    private static final Set<String> WITH_TOKEN = new LinkedHashSet<>(Arrays.asList("getuserinfo", "appactivate",
            "user_info_editnickname", "user_info_editavatar", "conpon_list", "lqcoupon", "myconpon_list",
            "addmaterial", "materiallist", "delmaterial", "user_address_list", "user_address_edit", "feedback_add",
            "customAd", "statistical", "user_vip_upgrade"));
    /** Actions that work without a token too (a token that is sent must still be valid). */
    private static final Set<String> OPTIONAL_LOGIN = new LinkedHashSet<>(Arrays.asList("conpon_list", "customAd",
            "feedback_add"));

    private final HttpServer http;
    private final ExecutorService pool;
    private final String url;
    private final SecureRandom random = new SecureRandom();

    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>(); // unused codes, consumed on use
    private final Map<String, String> sentCodes = new HashMap<>(); // last code sent, kept
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Map<String, Object>> feedbacks = new ArrayList<>();
    private final List<JsonObject> coupons = new ArrayList<>();
    private final List<JsonObject> ads = new ArrayList<>();
    private int nextId = 1;

    static class User {
        int id;
        String mobile = "", password, nickName = "", userName = "", avatar = "", qqid, unionid, vipDuetime = "";
        int groupId = 1, point, exp;
        String amount = "0.00";
        boolean activated;
        final Set<String> coupons = new LinkedHashSet<>();
        final List<Map<String, Object>> materials = new ArrayList<>();
        final List<Map<String, Object>> addresses = new ArrayList<>();
        final List<Map<String, Object>> orders = new ArrayList<>();
        final Map<String, Integer> orderCounts = new LinkedHashMap<>();
    }

    static class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        String str(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        int num(String name, int def) {
            try {
                return Integer.parseInt(str(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        loadList("/stubserver/coupons.json", coupons);
        loadList("/stubserver/ads.json", ads);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to this number, or null. */
    public synchronized String smsCode(String mobile) {
        return sentCodes.get(mobile);
    }

    /** Feedback received so far (title, content, userEmail / userTel, user_id, add_time). */
    public synchronized List<Map<String, Object>> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.url());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Req req = new Req();
            parseForm(ex.getRequestURI().getRawQuery(), req.params);
            String action = req.str("action");
            if (path.startsWith("/files/")) {
                byte[] data = file(path.substring("/files/".length()));
                if (data == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "image/jpeg", data);
                }
                return;
            }
            String answer;
            if (path.equals("/api/app.ashx") || path.equals("/plugins/feedback/ajax.ashx")) {
                readBody(ex, req);
                if (path.startsWith("/plugins")) {
                    action = "add".equals(action) ? "feedback_add" : "";
                }
                synchronized (this) { // answers hold live state: write them before it changes
                    answer = GSON.toJson(api(action, req));
                }
            } else if (path.equals("/sns/oauth2/access_token")) {
                answer = GSON.toJson(wxAccessToken(req));
            } else if (path.equals("/sns/userinfo")) {
                answer = GSON.toJson(wxUserInfo(req));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, "application/json; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static void readBody(HttpExchange ex, Req req) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        byte[] body = buf.toByteArray();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) {
                parseMultipart(body, m.group(1), req);
            }
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                into.put(k, v);
            }
        }
    }

    /** Fields go to params (UTF-8), parts with a filename to files (bytes). */
    private static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headEnd = indexOf(body, crlf2, start);
            if (headEnd < 0) {
                break;
            }
            int next = indexOf(body, delim, headEnd + 4);
            if (next < 0) {
                break;
            }
            int end = next - 2; // the CRLF before the delimiter
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (name.find() && end >= headEnd + 4) {
                byte[] content = Arrays.copyOfRange(body, headEnd + 4, end);
                if (filename.find()) {
                    req.files.put(name.group(1), content);
                } else {
                    req.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- files

    private synchronized byte[] file(String name) {
        byte[] data = files.get(name);
        if (data == null && name.startsWith("ph_")) {
            data = placeholder(name);
            files.put(name, data);
        }
        return data;
    }

    /** A plain JPEG for names "ph_<anything>[_<w>x<h>].jpg": a gradient in a color from the name. */
    private static byte[] placeholder(String name) {
        int w = 600, h = 300;
        Matcher m = Pattern.compile("_(\\d{1,4})x(\\d{1,4})\\.").matcher(name);
        if (m.find()) {
            w = Math.min(2000, Math.max(1, Integer.parseInt(m.group(1))));
            h = Math.min(2000, Math.max(1, Integer.parseInt(m.group(2))));
        }
        int hash = name.hashCode();
        int r = 96 + (hash & 0x7f), g = 96 + ((hash >> 8) & 0x7f), b = 96 + ((hash >> 16) & 0x7f);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            float f = 0.6f + 0.4f * y / h;
            int rgb = ((int) (r * f) << 16) | ((int) (g * f) << 8) | (int) (b * f);
            for (int x = 0; x < w; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "jpg", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Stores an upload and answers its absolute URL on this server. */
    private String store(String prefix, byte[] data) {
        String name = prefix + "_" + (nextId++) + "_" + Integer.toHexString(random.nextInt()) + ".jpg";
        files.put(name, data);
        return url + "/files/" + name;
    }

    private String absolute(String path) {
        return path.startsWith("/") ? url + path : path;
    }

    private void loadList(String resource, List<JsonObject> into) throws IOException {
        InputStream in = StubServer.class.getResourceAsStream(resource);
        if (in == null) {
            throw new IOException("missing resource " + resource);
        }
        try {
            JsonArray arr = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray();
            for (JsonElement e : arr) {
                JsonObject o = e.getAsJsonObject();
                for (String k : new String[]{"img_url", "link_url"}) {
                    if (o.has(k)) {
                        o.addProperty(k, absolute(o.get(k).getAsString()));
                    }
                }
                into.add(o);
            }
        } finally {
            in.close();
        }
    }

    // ---------------------------------------------------------------- actions

    private static Map<String, Object> answer(int status, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("msg", msg);
        return m;
    }

    private static Map<String, Object> fail(String msg) {
        return answer(0, msg);
    }

    private synchronized Object api(String action, Req r) {
        System.out.println("[stub-server] " + (action.isEmpty() ? "?" : action));
        User u = null;
        if (!OPEN.contains(action) && !WITH_TOKEN.contains(action)) {
            return fail("未知操作");
        }
        if (WITH_TOKEN.contains(action)) {
            String token = r.str("access_token");
            u = tokens.get(token);
            if (u == null && (!token.isEmpty() || !OPTIONAL_LOGIN.contains(action))) {
                return fail("请先登录");
            }
        }
        switch (action) {
            case "user_verify_smscode": return sendSms(r);
            case "user_code_login": return codeLogin(r);
            case "user_login": return login(r);
            case "user_password_edit": return passwordEdit(r);
            case "user_login_qq": return thirdLogin(r.str("qqid"), true, r);
            case "user_login_wx": return thirdLogin(r.str("unionid"), false, r);
            case "getuserinfo": return userInfo(u, "获取成功");
            case "appactivate":
                u.activated = true;
                return userInfo(u, "激活成功");
            case "user_info_editnickname":
                if (r.str("nick_name").isEmpty()) {
                    return fail("昵称不能为空");
                }
                u.nickName = r.str("nick_name");
                return userInfo(u, "修改成功");
            case "user_info_editavatar":
                if (!r.files.containsKey("avatar")) {
                    return fail("请选择头像");
                }
                u.avatar = store("avatar", r.files.get("avatar"));
                return userInfo(u, "修改成功");
            case "conpon_list": return page(coupons, r, "获取成功");
            case "lqcoupon": return claimCoupon(u, r.str("id"));
            case "myconpon_list": return myCoupons(u, r);
            case "addmaterial": return addMaterial(u, r);
            case "materiallist": {
                Map<String, Object> m = answer(1, "获取成功");
                m.put("list", u.materials);
                return m;
            }
            case "delmaterial": {
                Map<String, Object> mat = material(u, r.str("id"));
                if (mat == null) {
                    return fail("资料不存在");
                }
                u.materials.remove(mat);
                return answer(1, "删除成功");
            }
            case "user_address_list": return addresses(u, "获取成功");
            case "user_address_edit": return editAddress(u, r);
            case "feedback_add": return feedback(u, r);
            case "customAd": {
                Map<String, Object> m = answer(1, "获取成功");
                m.put("list", ads);
                return m;
            }
            case "statistical": {
                Map<String, Object> m = answer(1, "获取成功");
                for (String state : new String[]{"payment", "delivered", "received"}) {
                    Integer n = u.orderCounts.get(state);
                    m.put(state, n == null ? 0 : n);
                }
                return m;
            }
            case "user_vip_upgrade": return vipUpgrade(u, r.num("payment_id", 0));
            default: return fail("未知操作");
        }
    }

    private Object sendSms(Req r) {
        String mobile = r.str("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return fail("手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        sentCodes.put(mobile, code);
        System.out.println("[SMS] " + mobile + " 验证码: " + code);
        return answer(1, "验证码已发送");
    }

    private boolean checkCode(String mobile, String code) {
        String sent = smsCodes.get(mobile);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    private User byMobile(String mobile) {
        for (User u : users) {
            if (!mobile.isEmpty() && mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    private User newUser(String mobile, String name) {
        User u = new User();
        u.id = nextId++;
        u.mobile = mobile;
        u.userName = name;
        users.add(u);
        return u;
    }

    private Map<String, Object> loggedIn(User u) {
        String token = String.format("%016x%016x", random.nextLong(), random.nextLong());
        tokens.put(token, u);
        Map<String, Object> m = answer(1, "登录成功");
        m.put("mobile", u.mobile);
        m.put("access_token", token);
        return m;
    }

    private Object codeLogin(Req r) {
        String mobile = r.str("mobile");
        if (mobile.isEmpty()) {
            return fail("请输入手机号");
        }
        if (!checkCode(mobile, r.str("code"))) {
            return fail("验证码错误");
        }
        User u = byMobile(mobile);
        if (u == null) {
            u = newUser(mobile, mobile);
        }
        if (!r.str("password").isEmpty()) {
            u.password = r.str("password");
        }
        return loggedIn(u);
    }

    private Object login(Req r) {
        if (r.str("mobile").isEmpty() || r.str("password").isEmpty()) {
            return fail("请输入手机号和密码");
        }
        User u = byMobile(r.str("mobile"));
        if (u == null) {
            return fail("账号不存在");
        }
        if (u.password == null || !u.password.equals(r.str("password"))) {
            return fail("密码错误");
        }
        return loggedIn(u);
    }

    private Object passwordEdit(Req r) {
        String mobile = r.str("mobile");
        if (r.str("password").isEmpty()) {
            return fail("请输入新密码");
        }
        User u = byMobile(mobile);
        if (u == null) {
            return fail("账号不存在");
        }
        if (!checkCode(mobile, r.str("code"))) {
            return fail("验证码错误");
        }
        u.password = r.str("password");
        Map<String, Object> m = answer(1, "密码修改成功");
        m.put("mobile", mobile);
        return m;
    }

    /** QQ (by qqid) or WeChat (by unionid) login: find or create. */
    private Object thirdLogin(String key, boolean qq, Req r) {
        if (key.isEmpty()) {
            return fail("授权失败");
        }
        User found = null;
        for (User u : users) {
            if (key.equals(qq ? u.qqid : u.unionid)) {
                found = u;
            }
        }
        if (found == null) {
            found = newUser("", "");
            found.userName = (qq ? "QQ用户" : "微信用户") + found.id;
            found.nickName = r.str("nickname");
            found.avatar = r.str("headingurl");
            if (qq) {
                found.qqid = key;
            } else {
                found.unionid = key;
            }
        }
        return loggedIn(found);
    }

    private Object userInfo(User u, String msg) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", u.id);
        info.put("user_name", u.userName);
        info.put("nick_name", u.nickName);
        info.put("mobile", u.mobile);
        info.put("avatar", u.avatar);
        info.put("group_id", u.groupId);
        info.put("vip_duetime", u.vipDuetime);
        info.put("point", u.point);
        info.put("exp", u.exp);
        info.put("amount", new java.math.BigDecimal(u.amount));
        Map<String, Object> m = answer(1, msg);
        m.put("info", info);
        return m;
    }

    private static Object page(List<?> all, Req r, String msg) {
        int index = Math.max(1, r.num("page_index", 1));
        int size = Math.max(1, r.num("page_size", 10));
        int from = Math.min(all.size(), (index - 1) * size);
        Map<String, Object> m = answer(1, msg);
        m.put("total", all.size());
        m.put("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        return m;
    }

    private JsonObject coupon(String id) {
        for (JsonObject c : coupons) {
            if (c.get("id").getAsString().equals(id)) {
                return c;
            }
        }
        return null;
    }

    private Object claimCoupon(User u, String id) {
        if (coupon(id) == null) {
            return fail("优惠券不存在");
        }
        if (!u.coupons.add(id)) {
            return fail("您已领取过该优惠券");
        }
        return answer(1, "领取成功");
    }

    private Object myCoupons(User u, Req r) {
        List<JsonObject> mine = new ArrayList<>();
        int state = r.num("state", 1);
        for (String id : u.coupons) {
            JsonObject c = coupon(id).deepCopy();
            c.addProperty("state", 1);
            if (state == 1) {
                mine.add(c);
            }
        }
        return page(mine, r, "获取成功");
    }

    private Map<String, Object> material(User u, String id) {
        for (Map<String, Object> mat : u.materials) {
            if (String.valueOf(mat.get("id")).equals(id)) {
                return mat;
            }
        }
        return null;
    }

    private Object addMaterial(User u, Req r) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        Map<String, Object> mat;
        if (r.str("id").isEmpty()) {
            if (r.str("name").isEmpty()) {
                return fail("请填写资料名称");
            }
            mat = new LinkedHashMap<>();
            mat.put("id", nextId++);
            for (String k : new String[]{"name", "gender", "remark", "material_time", "user_leftimg", "user_rightimg",
                    "bonus_material_time", "bonus_leftimg", "bonus_rightimg", "cd1", "cd2", "cd_time", "cscontent"}) {
                mat.put(k, "");
            }
            mat.put("add_time", now);
            u.materials.add(mat);
        } else {
            mat = material(u, r.str("id"));
            if (mat == null) {
                return fail("资料不存在");
            }
        }
        for (String k : new String[]{"name", "gender", "remark", "material_time", "bonus_material_time"}) {
            if (!r.str(k).isEmpty()) {
                mat.put(k, r.str(k));
            }
        }
        for (String k : new String[]{"user_leftimg", "user_rightimg", "bonus_leftimg", "bonus_rightimg"}) {
            if (r.files.containsKey(k)) {
                mat.put(k, store(k, r.files.get(k)));
            }
        }
        if (r.files.containsKey("bonus_leftimg") && r.files.containsKey("bonus_rightimg")) {
            mat.put("cd1", store("cd1", r.files.get("bonus_leftimg")));
            mat.put("cd2", store("cd2", r.files.get("bonus_rightimg")));
            mat.put("cd_time", now.substring(0, 10));
            mat.put("cscontent", "3D足型已上传，足部彩蛋已生成");
        }
        Map<String, Object> m = answer(1, "上传成功");
        m.put("data", String.valueOf(mat.get("id")));
        return m;
    }

    private Object addresses(User u, String msg) {
        Map<String, Object> m = answer(1, msg);
        m.put("list", u.addresses);
        return m;
    }

    private Object editAddress(User u, Req r) {
        if (r.str("accept_name").isEmpty() || r.str("mobile").isEmpty() || r.str("address").isEmpty()) {
            return fail("请填写完整的收货信息");
        }
        Map<String, Object> a = null;
        String id = r.str("id");
        if (!id.isEmpty() && !id.equals("0")) {
            for (Map<String, Object> x : u.addresses) {
                if (String.valueOf(x.get("id")).equals(id)) {
                    a = x;
                }
            }
            if (a == null) {
                return fail("地址不存在");
            }
        } else {
            a = new LinkedHashMap<>();
            a.put("id", nextId++);
            u.addresses.add(a);
        }
        a.put("accept_name", r.str("accept_name"));
        a.put("area", r.str("province") + "," + r.str("city") + "," + r.str("area"));
        a.put("address", r.str("address"));
        a.put("mobile", r.str("mobile"));
        a.put("post_code", r.str("post_code"));
        return addresses(u, "保存成功");
    }

    private Object feedback(User u, Req r) {
        if (r.str("content").isEmpty()) {
            return fail("请填写反馈内容");
        }
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("user_id", u == null ? 0 : u.id);
        for (String k : new String[]{"title", "content", "userEmail", "userTel"}) {
            if (r.params.containsKey(k)) {
                f.put(k, r.str(k));
            }
        }
        f.put("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        feedbacks.add(f);
        return answer(1, "提交成功，感谢您的反馈");
    }

    /** An unpaid VIP order: an Alipay order string (2) or URL-encoded WeChat pay JSON (4). */
    private Object vipUpgrade(User u, int paymentId) {
        if (paymentId != 2 && paymentId != 4) {
            return fail("不支持的支付方式");
        }
        String orderId = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (nextId++);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("order_id", orderId);
        order.put("payment_id", paymentId);
        order.put("amount", "99.00");
        order.put("paid", false);
        u.orders.add(order);
        String payment;
        try {
            if (paymentId == 2) {
                Map<String, Object> biz = new LinkedHashMap<>();
                biz.put("out_trade_no", orderId);
                biz.put("total_amount", "99.00");
                biz.put("subject", "VIP会员升级");
                biz.put("product_code", "QUICK_MSECURITY_PAY");
                // The sign value is random hex, not an RSA2 signature over the other parameters,
                // so Alipay itself would not accept this order string.
                payment = "app_id=2021000000000000&biz_content=" + URLEncoder.encode(GSON.toJson(biz), "UTF-8")
                        + "&charset=utf-8&method=alipay.trade.app.pay&notify_url="
                        + URLEncoder.encode(url + "/api/pay_notify", "UTF-8") + "&sign_type=RSA2&timestamp="
                        + URLEncoder.encode(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), "UTF-8")
                        + "&version=1.0&sign=" + Long.toHexString(random.nextLong());
            } else {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("state", "1");
                d.put("msg", "下单成功");
                d.put("rs", true);
                d.put("TimeStamp", System.currentTimeMillis() / 1000);
                d.put("order_id", orderId);
                d.put("paytype", "wxpay");
                d.put("OutTradeNo", orderId);
                d.put("AppId", "YOUR_WX_APP_ID");
                d.put("NonceStr", Long.toHexString(random.nextLong()));
                d.put("Package", "Sign=WXPay");
                d.put("PartnerId", "1900000109");
                d.put("PrepayId", "wx" + orderId);
                d.put("ReturnCode", "SUCCESS");
                d.put("ReturnMsg", "OK");
                d.put("NotifyUrl", url + "/api/pay_notify");
                d.put("ShowResultUrl", url + "/mobile/user/point/list/1.html");
                // Sign is random hex, not a signature computed over the other payment fields as
                // WeChat Pay expects.
                d.put("Sign", Long.toHexString(random.nextLong()).toUpperCase());
                payment = URLEncoder.encode(GSON.toJson(d), "UTF-8");
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Map<String, Object> m = answer(1, "下单成功");
        m.put("order_id", orderId);
        m.put("paymenet", payment);
        return m;
    }

    // ---------------------------------------------------------------- WeChat (GET, plain)

    private Object wxAccessToken(Req r) {
        String code = r.str("code");
        if (code.isEmpty()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("errcode", 40029);
            m.put("errmsg", "invalid code");
            return m;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        // Any non-empty code is accepted, and the token, openid and unionid are that code with a
        // prefix. WeChat's own endpoint also checks appid, secret and grant_type and takes each
        // code only once; no such parameter is read here. For example, code "abc" gives
        // access_token "wxat_abc" and unionid "wxu_abc", so the same code always maps to the same
        // WeChat user.
        m.put("access_token", "wxat_" + code);
        m.put("expires_in", 7200);
        m.put("refresh_token", "wxrt_" + code);
        m.put("openid", "wxo_" + code);
        m.put("scope", "snsapi_userinfo");
        m.put("unionid", "wxu_" + code);
        return m;
    }

    private Object wxUserInfo(Req r) {
        String token = r.str("access_token");
        // Only the prefix is checked, and the openid parameter is not read; WeChat requires a live
        // token that belongs to that openid.
        if (!token.startsWith("wxat_")) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("errcode", 40001);
            m.put("errmsg", "invalid credential, access_token is invalid");
            return m;
        }
        String code = token.substring("wxat_".length());
        // The answer carries fewer fields than WeChat's user info, which also has province, city,
        // country and privilege. The avatar URL points to a generated placeholder on this server.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("openid", "wxo_" + code);
        m.put("nickname", "微信用户" + code);
        m.put("sex", 0);
        m.put("headimgurl", url + "/files/ph_wx_" + Integer.toHexString(code.hashCode()) + "_132x132.jpg");
        m.put("unionid", "wxu_" + code);
        return m;
    }
}
