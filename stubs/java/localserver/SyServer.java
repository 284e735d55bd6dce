/*
 * Stands in for the SY server (see LocalServer): login, register, order create, pay page, role report
 * and the real-name submit. Answers are {code, info, data}; code 200 is success.
 */
package localserver;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONObject;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SyServer {
    /** The game key the SY config asset (sy_config.ini, cp_game_key) carries: real-name requests are signed with it. */
    static final String GAME_KEY = "sy_game_key_1001";

    /** user name -> SHA-256 of the password */
    private final Map<String, String> accounts = new ConcurrentHashMap<>();
    /** user names whose real name was submitted */
    private final Map<String, Boolean> certified = new ConcurrentHashMap<>();
    /** SY token -> user name */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** order id -> amount */
    private final Map<String, String> orders = new ConcurrentHashMap<>();

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> p = LocalServer.params(ex);
        JSONObject data = new JSONObject();
        String error;
        try {
            switch (path) {
                case "/sy/login":
                    error = p.containsKey("username") ? login(p, data) : channelLogin(p, data);
                    break;
                case "/sy/register":
                    error = register(p, data);
                    break;
                case "/sy/create_order":
                    error = createOrder(p, data);
                    break;
                case "/sy/pay_order":
                    error = payOrder(p, data);
                    break;
                case "/sy/get_user_info":
                    error = empty(p.get("area_server")) || empty(p.get("game_role_name")) ? "角色信息不完整" : null;
                    break;
                case "/sy/certification":
                    error = certify(p, ex.getRequestHeaders().getFirst("x-time"), ex.getRequestHeaders().getFirst("x-sign"));
                    if (error != null) {
                        LocalServer.answer(ex, 403, error);
                        return;
                    }
                    break;
                default:
                    LocalServer.answer(ex, 404, "");
                    return;
            }
            JSONObject answer = new JSONObject().put("code", error == null ? 200 : 400)
                    .put("info", error == null ? "ok" : error).put("data", data);
            LocalServer.answer(ex, 200, answer.toString());
        } catch (Exception e) {
            LocalServer.answer(ex, 500, String.valueOf(e));
        }
    }

    private String login(Map<String, String> p, JSONObject data) throws Exception {
        String name = p.get("username");
        String hash = accounts.get(name);
        if (hash == null || !hash.equals(p.get("fromPassword"))) {
            return "账号或密码错误";
        }
        return issue(name, data);
    }

    /** The channel login (user_id, token from the channel SDK) and the switch login (user_id, token). */
    private String channelLogin(Map<String, String> p, JSONObject data) throws Exception {
        if (empty(p.get("user_id")) || empty(p.get("token"))) {
            return "缺少用户信息";
        }
        certified.put("channel_" + p.get("user_id"), true);
        return issue("channel_" + p.get("user_id"), data);
    }

    private String register(Map<String, String> p, JSONObject data) throws Exception {
        String name = p.get("username");
        if (empty(name) || empty(p.get("fromPassword"))) {
            return "账号或密码为空";
        }
        if (accounts.putIfAbsent(name, p.get("fromPassword")) != null) {
            return "账号已存在";
        }
        return issue(name, data);
    }

    private String issue(String name, JSONObject data) throws Exception {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, name);
        data.put("val", token).put("is_report", certified.containsKey(name) ? 0 : 1);
        return null;
    }

    private String createOrder(Map<String, String> p, JSONObject data) throws Exception {
        if (!tokens.containsKey(String.valueOf(p.get("token")))) {
            return "请先登录";
        }
        String amount = p.get("payment_amount");
        try {
            if (new BigInteger(amount.replace(".", "")).signum() <= 0) {
                return "金额错误";
            }
        } catch (RuntimeException e) {
            return "金额错误";
        }
        String orderId = "SY" + System.nanoTime();
        orders.put(orderId, amount);
        data.put("order_id", orderId);
        return null;
    }

    private String payOrder(Map<String, String> p, JSONObject data) throws Exception {
        String amount = orders.get(String.valueOf(p.get("out_trade_no")));
        if (amount == null) {
            return "订单不存在";
        }
        data.put("form", "<html><body><form method=\"post\" action=\"/sy/cashier\"><p>订单 " + p.get("out_trade_no")
                + "</p><p>金额 " + amount + " 元</p><input type=\"submit\" value=\"去支付\"/></form></body></html>");
        return null;
    }

    private String certify(Map<String, String> p, String time, String sign) throws Exception {
        String name = tokens.get(String.valueOf(p.get("uid")));
        if (name == null) {
            return "用户不存在";
        }
        String expected = md5(p.get("game_id") + p.get("idcard") + p.get("realname") + p.get("uid") + time + GAME_KEY);
        if (!expected.equals(sign)) {
            return "签名错误";
        }
        if (empty(p.get("realname")) || !String.valueOf(p.get("idcard")).matches("\\d{17}[\\dXx]")) {
            return "身份信息错误";
        }
        certified.put(name, true);
        return null;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
        return String.format("%032x", new BigInteger(1, d));
    }
}
