/*
 * Stands in for the game's server on 127.0.0.1: the SY server (com.pelmetia SDK, paths /sy/*) and files to download (/file/<bytes>).
 * Accounts and orders are kept in memory and every answer is computed from the request; orders stay
 * unpaid unless a test's own call marks them paid.
 * It listens on the port of the system property sy.server (set in surefire's argLine), and startOnce()
 * points sy.server at it.
 */
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class LocalServer {
    private static LocalServer instance;

    public final String url;
    public final SyServer sy = new SyServer();

    private LocalServer() throws IOException {
        int port = URI.create(System.getProperty("sy.server", "http://127.0.0.1:0")).getPort();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/sy/", sy::handle);
        http.createContext("/file/", LocalServer::file);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts the server once for this JVM and points the programs at it. */
    public static synchronized LocalServer startOnce() {
        if (instance == null) {
            try {
                instance = new LocalServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("sy.server", instance.url);
        }
        return instance;
    }

    /** /file/<n>: a body of n bytes (byte i is i % 256), computed as it is sent; 404 for anything else. */
    static void file(HttpExchange ex) throws IOException {
        String n = ex.getRequestURI().getPath().substring("/file/".length());
        if (!n.matches("[0-9]{1,12}")) {
            answer(ex, 404, "{\"msg\":\"no such file\"}");
            return;
        }
        long size = Long.parseLong(n);
        byte[] block = new byte[4096];
        for (int i = 0; i < block.length; i++) {
            block[i] = (byte) i;
        }
        ex.sendResponseHeaders(200, size == 0 ? -1 : size);
        try (OutputStream out = ex.getResponseBody()) {
            for (long left = size; left > 0; left -= block.length) {
                out.write(block, 0, (int) Math.min(left, block.length));
            }
        }
    }

    /** The request's parameters, as sent: the query string and a form body. */
    static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        parse(query, params);
        parse(read(ex.getRequestBody()), params);
        return params;
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(k, v);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    static void answer(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
