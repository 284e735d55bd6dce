/*
 * Stands in for the torvato game server (com.torvato msdk, see LocalServer): init, the channel
 * (partner) login, the msdk's own account system (account, register, phone code, visitor, token,
 * password reset), orders and the web pay page, role and run logs, real-name config, heartbeat,
 * ads config (no ads unless set), the agreement, notice, game list, game scene and a slow page, images
 * (/sdk/img/<w>x<h>.png) and update packages (/apk/<name>.apk). Answers are {code, msg, data}; code 200 is success.
 * Requests the SDK signs (RequestSigner) are checked with the game's key; a bad sign gets 403.
 */
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.torvato.sdk.confuse.crypto.RequestEncryptor;

import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class TorvatoServer {
    /** The key this game is registered with here: the one the game passes to doInit (com.veltevio.h5.MainActivity.GAME_KEY). */
    static final String GAME_KEY = "veltevio_h5_game_key";

    static final String INIT = "/sdk/sy/init";
    static final String INIT_UPDATE = "/sdk/sy/init/update";
    static final String DEVICE_LOG = "/log/device";
    static final String ROLE_LOG = "/log/role";
    static final String RUN_LOG = "/log/run";
    static final String PARTNER_LOGIN = "/sdk/login/partner";
    static final String LOGIN_ACCOUNT = "/sdk/login/account";
    static final String LOGIN_MOBILE = "/sdk/login/mobile";
    static final String LOGIN_TOKEN = "/sdk/login/token";
    static final String LOGIN_VISITOR = "/sdk/login/visitor";
    static final String LOGIN_THIRD = "/sdk/login/third";
    static final String REG_ACCOUNT = "/sdk/reg/account";
    static final String USER_NAME = "/sdk/user/name";
    static final String CODE_MOBILE = "/sdk/code/mobile";
    static final String HAS_BIND_INFO = "/sdk/password/hasBindInfo";
    static final String FIND_PWD = "/sdk/password/findPwd";
    static final String ORDER_CREATE = "/sdk/order/create";
    static final String ORDER_QUERY = "/sdk/order/query";
    static final String BIND_ID_CONF = "/sdk/bind/idConf";
    static final String BIND_ID_INFO = "/sdk/bind/idInfo";
    static final String HEARTBEAT = "/sdk/heartbeat";
    static final String ADV_LIST = "/sdk/adv/list";
    static final String ADV_GAME_CONF = "/sdk/adv/gameConf";
    static final String ADV_GAME_CONF_V2 = "/sdk/adv/gameConfV2";
    static final String PAGE = "/sdk/page/";
    static final String PAY_PAGE = "/sdk/pay/page";
    /** A page that answers only after this long: later than the SDK's web dialog waits for a page (8 s). */
    static final long SLOW_PAGE_MS = 10000;
    static final String IMG = "/sdk/img/";
    /** Update packages (common.update.url): any /apk/<name>.apk is made here. */
    static final String APK = "/apk/";

    /** The paths whose requests the SDK signs (getUName, bind.idInfo and heartbeat are sent unsigned). */
    static final Set<String> SIGNED = new HashSet<>(Arrays.asList(INIT, INIT_UPDATE, DEVICE_LOG, ROLE_LOG, RUN_LOG,
            PARTNER_LOGIN, LOGIN_ACCOUNT, LOGIN_MOBILE, LOGIN_TOKEN, LOGIN_VISITOR, LOGIN_THIRD, REG_ACCOUNT,
            CODE_MOBILE, HAS_BIND_INFO, FIND_PWD, ORDER_CREATE, ORDER_QUERY, BIND_ID_CONF, ADV_LIST, ADV_GAME_CONF,
            ADV_GAME_CONF_V2));

    /** Whether the game uses the msdk's own account system (init common.device.login) and web pay; else the channel's. */
    public volatile boolean ownLogin = "true".equals(System.getProperty("torvato.ownLogin"));
    /** When set (or -Dtorvato.update=<json> for a start), sent as the init answer's common.update ({state: "1" forced, desc, url}). */
    public volatile JSONObject update;

    /**
     * Server-side settings merged into an answer's data, by answer: init, login (every login answer), idConf,
     * idAuth (the real-name page's result), idInfo, heartbeat, advList, gameConf, gameConfV2. Set by a test's own call, or -Dtorvato.<answer>=<json> for a start.
     */
    public final Map<String, JSONObject> settings = new HashMap<>();

    private final String url;
    private final Random random = new Random();
    private int nextUid = 10001;
    /** user name -> account */
    private final Map<String, Account> byName = new HashMap<>();
    /** bound mobile -> account */
    private final Map<String, Account> byMobile = new HashMap<>();
    /** visitor id / channel user -> account */
    private final Map<String, Account> byVisitor = new HashMap<>();
    private final Map<String, Account> byChannel = new HashMap<>();
    /** access_token -> account */
    private final Map<String, Account> tokens = new HashMap<>();
    /** access_token -> the access_token the real-name page hands out for it */
    private final Map<String, String> authTokens = new HashMap<>();
    /** mobile|type -> code sent and not used yet; mobile -> last code sent */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    /** role_id -> role_info last logged */
    private final Map<String, JSONObject> roles = new HashMap<>();

    static class Account {
        String uid;
        String uname;
        /** md5 of the password, as the SDK sends it; null: no password login */
        String pwd;
        String mobile;
        String loginType;
    }

    static class Order {
        String no;
        String gameOrderNo;
        String amt;
        Account owner;
        boolean paid;
    }

    TorvatoServer(String url) {
        this.url = url;
    }

    /** Marks an order paid (its my_order_no, or the game's order_no); only tests call it. */
    public synchronized void markPaid(String orderNo) {
        Order order = orders.get(orderNo);
        for (Order o : orders.values()) {
            if (order == null && o.gameOrderNo.equals(orderNo)) {
                order = o;
            }
        }
        if (order == null) {
            throw new IllegalArgumentException("no order " + orderNo);
        }
        order.paid = true;
    }

    /** The last code "sent by SMS" to this mobile, or null. */
    public synchronized String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith(APK) && path.endsWith(".apk")) {
            apk(ex, path);
            return;
        }
        try {
            if (path.startsWith(IMG)) {
                image(ex, path.substring(IMG.length()));
                return;
            }
            Map<String, String> p = LocalServer.params(ex, true);
            if (path.equals(PAGE + "slow")) {
                Thread.sleep(SLOW_PAGE_MS);
            }
            String html;
            JSONObject answer;
            synchronized (this) {
                html = path.startsWith(PAGE) || path.equals(PAY_PAGE) ? page(path, p) : null;
                answer = html != null ? null : SIGNED.contains(path) && !signOk(p) ? fail(403, "签名错误") : api(path, p);
            }
            if (html != null) {
                byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                ex.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
            } else if (answer == null) {
                LocalServer.answer(ex, 404, "");
            } else {
                LocalServer.answer(ex, 200, answer.toString());
            }
        } catch (Exception e) {
            LocalServer.answer(ex, 500, String.valueOf(e));
        }
    }

    private JSONObject api(String path, Map<String, String> p) throws Exception {
        switch (path) {
            case INIT:
                return ok(with("init", init()));
            case INIT_UPDATE:
            case DEVICE_LOG:
                return ok(new JSONObject());
            case ADV_GAME_CONF:
                return ok(with("gameConf", new JSONObject()));
            case ADV_GAME_CONF_V2:
                return ok(with("gameConfV2", new JSONObject()));
            case ADV_LIST:
                // no ads unless set: no my_adv, no channel_adv, no scenes
                return ok(with("advList", new JSONObject()));
            case PARTNER_LOGIN:
                return partnerLogin(p);
            case LOGIN_ACCOUNT:
                return accountLogin(p);
            case LOGIN_MOBILE:
                return mobileLogin(p);
            case LOGIN_TOKEN:
                return tokenLogin(p);
            case LOGIN_VISITOR:
                return visitorLogin(p);
            case LOGIN_THIRD:
                return fail(400, "暂不支持微信登录");
            case REG_ACCOUNT:
                return register(p);
            case USER_NAME:
                // a free name for the fast-register page ("tv": told apart from the page's own "kk" fallback)
                return ok(new JSONObject().put("uname", freshName("tv")));
            case CODE_MOBILE:
                return sendCode(p);
            case HAS_BIND_INFO:
                return hasBindInfo(p);
            case FIND_PWD:
                return findPwd(p);
            case ORDER_CREATE:
                return createOrder(p);
            case ORDER_QUERY:
                return queryOrder(p);
            case ROLE_LOG:
                return roleLog(p);
            case RUN_LOG:
                return empty(p.get("action")) ? fail(400, "action为空") : ok(new JSONObject());
            case BIND_ID_CONF:
                return user(p) == null ? fail(400, "请先登录") : ok(idConf());
            case BIND_ID_INFO:
                // accounts count as verified adults (idConf asks for no real-name step)
                return user(p) == null ? fail(400, "请先登录") : ok(with("idInfo", new JSONObject().put("auth_result", 1).put("age", 18)));
            case HEARTBEAT:
                // enter_game false (set) stops the game; its msg is the answer's msg, where the SDK reads it
                JSONObject beat = with("heartbeat", new JSONObject().put("enter_game", true));
                return user(p) == null ? fail(400, "请先登录") : ok(beat).put("msg", beat.optString("msg", "ok"));
            default:
                return null;
        }
    }

    private JSONObject init() throws Exception {
        String device = RequestEncryptor.encrypt(new JSONObject().put("login", ownLogin).toString(), GAME_KEY);
        JSONObject common = new JSONObject().put("device", device);
        if (ownLogin) {
            // the visitor button on the login page (state 1: shown) and its confirm dialog
            common.put("yk", new JSONObject().put("state", 1).put("type", 2).put("title", "游客登录")
                    .put("prompt", "游客模式下，用户游戏数据不保存。"));
        }
        if (update != null) {
            common.put("update", update);
        } else if (System.getProperty("torvato.update") != null) {
            common.put("update", new JSONObject(System.getProperty("torvato.update")));
        }
        Object login = ownLogin ? new JSONObject().put("account", url + LOGIN_ACCOUNT).put("mobile", url + LOGIN_MOBILE)
                .put("token", url + LOGIN_TOKEN).put("visitor", url + LOGIN_VISITOR).put("third", url + LOGIN_THIRD)
                : url + PARTNER_LOGIN;
        JSONObject api = new JSONObject()
                .put("order", new JSONObject().put("create", url + ORDER_CREATE).put("query", url + ORDER_QUERY))
                .put("adv", new JSONObject().put("list", url + ADV_LIST).put("advGameConf", url + ADV_GAME_CONF)
                        .put("advGameConfV2", url + ADV_GAME_CONF_V2))
                .put("log", new JSONObject().put("role", url + ROLE_LOG).put("run", url + RUN_LOG))
                .put("login", login)
                .put("bind", new JSONObject().put("idConf", url + BIND_ID_CONF).put("idInfo", url + BIND_ID_INFO))
                .put("getUName", url + USER_NAME)
                .put("code", new JSONObject().put("mobile", url + CODE_MOBILE))
                .put("reg", new JSONObject().put("account", url + REG_ACCOUNT))
                .put("password", new JSONObject().put("hasBindInfo", url + HAS_BIND_INFO).put("findPwd", url + FIND_PWD));
        JSONObject page = new JSONObject().put("agreement", url + PAGE + "agreement").put("privacy", url + PAGE + "privacy")
                .put("play", url + PAGE + "play").put("id", url + PAGE + "id").put("gameList", url + PAGE + "gameList");
        return new JSONObject().put("common", common).put("url", new JSONObject().put("api", api).put("page", page));
    }

    /** Real-name config: no real-name step unless set (idConf need_auth); the heartbeat runs every 30 minutes. */
    private JSONObject idConf() throws Exception {
        return with("idConf", new JSONObject().put("need_auth", false).put("can_back", true).put("is_transparent", true)
                .put("delay", 0).put("enter_game", true).put("msg", "")
                .put("heartbeat", new JSONObject().put("step", 30).put("url", url + HEARTBEAT)));
    }

    /**
     * The real-name page (page.id) for the account of the page's access_token: 提交认证 hands the SDK the result
     * through bhWebUtils.callback: a new access_token for that account (one per old token; the old one stays valid,
     * as the page cannot tell the server it was used), enter_game and the heartbeat (settings: idAuth).
     */
    private String idPage(Map<String, String> p) throws Exception {
        String old = String.valueOf(p.get("access_token"));
        Account a = tokens.get(old);
        if (a == null) {
            return html("实名认证", "<p>登录已失效，请重新登录</p><button onclick=\"bhWebUtils.enClose()\">关闭</button>");
        }
        if (!authTokens.containsKey(old)) {
            authTokens.put(old, issue(a));
        }
        JSONObject result = ok(with("idAuth", new JSONObject().put("access_token", authTokens.get(old)).put("enter_game", true)
                .put("error_msg", "").put("heartbeat", idConf().opt("heartbeat"))));
        return html("实名认证", "<p>账号 " + a.uname + "</p><button id=\"submit\" data-result='" + result
                + "' onclick=\"bhWebUtils.callback(this.dataset.result)\">提交认证</button>"
                + "<button onclick=\"bhWebUtils.enClose()\">关闭</button>");
    }

    /** The channel login: partner_login_data {token, uid, channel_code} from the channel SDK. */
    private JSONObject partnerLogin(Map<String, String> p) throws Exception {
        JSONObject d = new JSONObject(empty(p.get("partner_login_data")) ? "{}" : p.get("partner_login_data"));
        String uid = d.optString("uid");
        String channel = d.optString("channel_code");
        if (empty(uid) || empty(d.optString("token"))) {
            return fail(400, "渠道登录信息为空");
        }
        Account a = byChannel.get(channel + "_" + uid);
        boolean reg = a == null;
        if (reg) {
            a = create("qk" + channel + "_" + uid, "channel");
            byChannel.put(channel + "_" + uid, a);
        }
        JSONObject uinfo = new JSONObject().put("uid", a.uid).put("uname", a.uname).put("vname", a.uname).put("pwd", "");
        return ok(with("login", new JSONObject().put("uinfo", RequestEncryptor.encrypt(uinfo.toString(), GAME_KEY))
                .put("access_token", issue(a)).put("is_reg", reg).put("dialog", "")
                .put("cch_data", new JSONObject().put("uid", uid).put("channel_code", channel).toString())));
    }

    private JSONObject accountLogin(Map<String, String> p) throws Exception {
        JSONObject u = uinfo(p);
        Account a = find(u.optString("uname"));
        if (a == null || a.pwd == null || !a.pwd.equals(u.optString("password"))) {
            return fail(400, "账号或密码错误");
        }
        return login(a, false, "account", issue(a));
    }

    private JSONObject register(Map<String, String> p) throws Exception {
        JSONObject u = uinfo(p);
        String name = u.optString("uname");
        if (empty(name) || empty(u.optString("password"))) {
            return fail(400, "账号或密码为空");
        }
        if (name.length() < 6 || name.length() > 20) {
            return fail(400, "账号须为6-20位");
        }
        if (find(name) != null) {
            return fail(400, "账号已存在");
        }
        Account a = create(name, "account");
        a.pwd = u.optString("password");
        return login(a, true, "account", issue(a));
    }

    private JSONObject mobileLogin(Map<String, String> p) throws Exception {
        String mobile = uinfo(p).optString("mobile");
        if (!useCode(mobile, "quick_login", p.get("code"))) {
            return fail(400, "验证码错误");
        }
        Account a = byMobile.get(mobile);
        boolean reg = a == null;
        if (reg) {
            a = create(freshName("kk"), "phone");
            a.mobile = mobile;
            byMobile.put(mobile, a);
        }
        return login(a, reg, "phone", issue(a));
    }

    private JSONObject visitorLogin(Map<String, String> p) throws Exception {
        String visitorId = uinfo(p).optString("uname");
        if (empty(visitorId)) {
            return fail(400, "游客标识为空");
        }
        Account a = byVisitor.get(visitorId);
        boolean reg = a == null;
        if (reg) {
            a = create(freshName("yk"), "visitor");
            byVisitor.put(visitorId, a);
        }
        return login(a, reg, "visitor", issue(a));
    }

    /** Auto login: the access_token issued at the account's last login. */
    private JSONObject tokenLogin(Map<String, String> p) throws Exception {
        String token = p.get("access_token");
        Account a = tokens.get(String.valueOf(token));
        if (a == null || !a.uname.equals(uinfo(p).optString("uname"))) {
            return fail(400, "登录已失效，请重新登录");
        }
        return login(a, false, a.loginType, token);
    }

    /** Sends a code (type quick_login or findpwd) to a mobile. */
    private JSONObject sendCode(Map<String, String> p) throws Exception {
        String mobile = String.valueOf(p.get("mobile"));
        String type = String.valueOf(p.get("type"));
        if (!mobile.matches("1\\d{10}")) {
            return fail(400, "手机号格式错误");
        }
        if (!type.equals("quick_login") && !type.equals("findpwd")) {
            return fail(400, "验证码类型错误");
        }
        if (type.equals("findpwd") && !byMobile.containsKey(mobile)) {
            return fail(400, "该手机号未绑定帐号");
        }
        sms(mobile, type);
        return ok(new JSONObject());
    }

    /** Forgot password, step 1: the account's bound mobile (plain; the page masks it), and a code sent to it. */
    private JSONObject hasBindInfo(Map<String, String> p) throws Exception {
        Account a = find(String.valueOf(p.get("uname")));
        if (a == null) {
            return fail(400, "账号不存在");
        }
        if (a.mobile != null) {
            sms(a.mobile, "findpwd");
        }
        return ok(new JSONObject().put("mobile", a.mobile == null ? "" : a.mobile));
    }

    /** Forgot password, step 2: the code sent to the bound mobile, then the new password (md5). */
    private JSONObject findPwd(Map<String, String> p) throws Exception {
        String mobile = String.valueOf(p.get("bind_v"));
        Account a = byMobile.get(mobile);
        if (a == null) {
            return fail(400, "该手机号未绑定帐号");
        }
        if (empty(p.get("password"))) {
            return fail(400, "密码为空");
        }
        if (!useCode(mobile, "findpwd", p.get("code"))) {
            return fail(400, "验证码错误");
        }
        a.pwd = p.get("password");
        return ok(new JSONObject());
    }

    /** Channel pay: status "" and partner_data for the channel; own-login mode: status = base64 of the pay page. */
    private JSONObject createOrder(Map<String, String> p) throws Exception {
        Account a = user(p);
        if (a == null) {
            return fail(400, "请先登录");
        }
        try {
            if (new BigDecimal(String.valueOf(p.get("amt"))).signum() <= 0) {
                return fail(400, "金额错误");
            }
        } catch (NumberFormatException e) {
            return fail(400, "金额错误");
        }
        if (empty(p.get("game_order_no"))) {
            return fail(400, "订单号为空");
        }
        Order o = new Order();
        o.no = "TV" + System.currentTimeMillis() + (orders.size() + 1);
        o.gameOrderNo = p.get("game_order_no");
        o.amt = p.get("amt");
        o.owner = a;
        orders.put(o.no, o);
        JSONObject data = new JSONObject().put("my_order_no", o.no);
        if (ownLogin) {
            String payUrl = url + PAY_PAGE + "?my_order_no=" + o.no;
            return ok(data.put("status", Base64.getEncoder().encodeToString(payUrl.getBytes(StandardCharsets.UTF_8)))
                    .put("partner_data", ""));
        }
        JSONObject partner = new JSONObject().put("count", 1).put("goodsId", String.valueOf(p.get("goods_name")))
                .put("extrasParams", p.containsKey("game_ext") ? p.get("game_ext") : "");
        JSONObject role = roles.get(String.valueOf(p.get("role_id")));
        if (role != null && !empty(role.optString("role_partyname"))) {
            partner.put("role_partyname", role.optString("role_partyname"));
        }
        return ok(data.put("status", "").put("partner_data", partner.toString()));
    }

    private JSONObject queryOrder(Map<String, String> p) throws Exception {
        Account a = user(p);
        Order o = orders.get(String.valueOf(p.get("my_order_no")));
        if (a == null) {
            return fail(400, "请先登录");
        }
        if (o == null || o.owner != a) {
            return fail(400, "订单不存在");
        }
        return ok(new JSONObject().put("my_order_no", o.no).put("play", o.paid ? 1 : 0));
    }

    private JSONObject roleLog(Map<String, String> p) throws Exception {
        if (user(p) == null) {
            return fail(400, "请先登录");
        }
        JSONObject role = new JSONObject(empty(p.get("role_info")) ? "{}" : p.get("role_info"));
        if (empty(p.get("action")) || empty(role.optString("role_id"))) {
            return fail(400, "角色信息不完整");
        }
        roles.put(role.optString("role_id"), role);
        return ok(new JSONObject());
    }

    /** The web pages; the pay page's button answers the PayWebDialog through bhWebUtils.callback(json). */
    private String page(String path, Map<String, String> p) throws Exception {
        switch (path) {
            case PAGE + "agreement":
                return html("用户协议", "<p>本地服务的用户协议。</p>");
            case PAGE + "privacy":
                return html("隐私政策", "<p>本地服务的隐私政策。</p>");
            case PAGE + "play":
                return html("渠道服介绍", "<p>本地服务的渠道服介绍。</p>");
            case PAGE + "notice":
                return html("公告", "<p>本地服务的公告。</p><button onclick=\"bhWebUtils.enClose()\">知道了</button>");
            case PAGE + "slow":
                return html("慢速页面", "<p>本页在 " + SLOW_PAGE_MS / 1000 + " 秒后才应答。</p>");
            case PAGE + "gameList":
                return html("游戏推荐", "<p>本地服务的游戏列表。</p><button onclick=\"bhWebUtils.enClose()\">关闭</button>");
            case PAGE + "scene":
                // a game scene (gameConf); its button hands the page's parameters back to the game and closes it
                String back = new JSONObject(p).put("close", "1").toString();
                return html("小游戏", "<p>本地服务的小游戏场景。</p><button data-result='" + back
                        + "' onclick=\"bhWebUtils.callback(this.dataset.result)\">领取奖励</button>");
            case PAGE + "id":
                return idPage(p);
            case PAY_PAGE:
                Order o = orders.get(String.valueOf(p.get("my_order_no")));
                if (o == null) {
                    return html("收银台", "<p>订单不存在</p><button onclick=\"bhWebUtils.enClose()\">关闭</button>");
                }
                String result = o.paid ? "{\"code\":1,\"msg\":\"支付成功\"}" : "{\"code\":2,\"msg\":\"订单未支付\"}";
                return html("收银台", "<p>订单 " + o.no + "</p><p>金额 " + o.amt + " 元</p><p>状态 " + (o.paid ? "已支付" : "未支付")
                        + "</p><button id=\"done\" data-result='" + result + "' onclick=\"bhWebUtils.callback(this.dataset.result)\">完成</button>"
                        + "<button onclick=\"bhWebUtils.enClose()\">取消</button>");
            default:
                return null;
        }
    }

    /** An image of the size its name asks for ({@code <w>x<h>.png}: a round mark); any other name is not found. */
    private static void image(HttpExchange ex, String name) throws IOException {
        Matcher size = Pattern.compile("(\\d{1,3})x(\\d{1,3})\\.png").matcher(name);
        if (!size.matches()) {
            LocalServer.answer(ex, 404, "");
            return;
        }
        BufferedImage img = new BufferedImage(Integer.parseInt(size.group(1)), Integer.parseInt(size.group(2)), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xFF6A00));
        g.fillOval(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream out = ex.getResponseBody()) {
            png.writeTo(out);
        }
    }

    /**
     * An update package: 1 MB made from its path, sent in 32 parts 30 ms apart, so a download shows its progress in
     * steps; {@code ?stall=<ms>}: the transfer stalls that long halfway (a slow network, time to pause or hide).
     */
    private static void apk(HttpExchange ex, String path) throws IOException {
        String stall = LocalServer.params(ex, true).get("stall");
        byte[] part = new byte[32 * 1024];
        byte[] name = path.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < part.length; i++) {
            part[i] = name[i % name.length];
        }
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(200, 32L * part.length);
        try (OutputStream out = ex.getResponseBody()) {
            for (int i = 0; i < 32; i++) {
                out.write(part);
                out.flush();
                Thread.sleep(i == 15 && stall != null ? Long.parseLong(stall) : 30);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
                + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    /** A login answer as LoginResultHandler reads it. */
    private JSONObject login(Account a, boolean reg, String loginType, String token) throws Exception {
        a.loginType = loginType;
        JSONObject uinfo = new JSONObject().put("uid", a.uid).put("uname", a.uname).put("vname", a.uname).put("pwd", "");
        if (a.mobile != null) {
            uinfo.put("bind_info", new JSONObject().put("mobile", a.mobile));
        }
        return ok(with("login", new JSONObject().put("uinfo", RequestEncryptor.encrypt(uinfo.toString(), GAME_KEY))
                .put("access_token", token).put("is_reg", reg).put("loginType", loginType)
                .put("extraInfo", new JSONObject().put("enter_game", true))
                .put("float_ball", new JSONObject().put("display", 0))));
    }

    /** The answer's data with the settings for it merged in (objects merged key by key). */
    private JSONObject with(String answer, JSONObject data) throws Exception {
        String property = System.getProperty("torvato." + answer);
        JSONObject set = settings.containsKey(answer) ? settings.get(answer) : property != null ? new JSONObject(property) : null;
        return set == null ? data : merge(data, set);
    }

    private static JSONObject merge(JSONObject into, JSONObject set) throws Exception {
        for (java.util.Iterator<String> keys = set.keys(); keys.hasNext(); ) {
            String k = keys.next();
            if (set.get(k) instanceof JSONObject && into.opt(k) instanceof JSONObject) {
                merge(into.getJSONObject(k), set.getJSONObject(k));
            } else {
                into.put(k, set.get(k));
            }
        }
        return into;
    }

    private Account create(String name, String loginType) {
        Account a = new Account();
        a.uid = String.valueOf(nextUid++);
        a.uname = name;
        a.loginType = loginType;
        byName.put(name, a);
        return a;
    }

    /** An account by its name or its bound mobile. */
    private Account find(String name) {
        Account a = byName.get(name);
        return a != null ? a : byMobile.get(name);
    }

    private String freshName(String prefix) {
        String name;
        do {
            StringBuilder sb = new StringBuilder(prefix);
            for (int i = 0; i < 3; i++) {
                sb.append((char) ('a' + random.nextInt(26)));
            }
            name = sb.append(10000 + random.nextInt(90000)).toString();
        } while (find(name) != null);
        return name;
    }

    private String issue(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a);
        return token;
    }

    private Account user(Map<String, String> p) {
        return tokens.get(String.valueOf(p.get("access_token")));
    }

    /** The real server sends an SMS; here the code is logged and kept for lastCode. */
    private void sms(String mobile, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile + "|" + type, code);
        lastCodes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
    }

    private boolean useCode(String mobile, String type, String code) {
        String sent = codes.get(mobile + "|" + type);
        if (sent == null || !sent.equals(code)) {
            return false;
        }
        codes.remove(mobile + "|" + type);
        return true;
    }

    private static JSONObject uinfo(Map<String, String> p) throws Exception {
        String plain = RequestEncryptor.decrypt(p.get("uinfo"), GAME_KEY);
        return new JSONObject(plain.isEmpty() ? "{}" : plain);
    }

    /** RequestSigner: sorted non-empty k=v& of every other parameter, then the game key, md5 in lower case. */
    private static boolean signOk(Map<String, String> p) throws Exception {
        String sign = p.get("sign");
        if (empty(sign)) {
            return false;
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(p).entrySet()) {
            if (!e.getKey().equals("sign") && !e.getValue().isEmpty()) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        return SyServer.md5(sb + GAME_KEY).equals(sign);
    }

    private static JSONObject ok(JSONObject data) throws Exception {
        return new JSONObject().put("code", 200).put("msg", "ok").put("data", data);
    }

    private static JSONObject fail(int code, String msg) throws Exception {
        return new JSONObject().put("code", code).put("msg", msg).put("data", new JSONObject());
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
