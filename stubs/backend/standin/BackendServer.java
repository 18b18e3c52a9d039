// Stand-in for the app's backend (a server that can't be had): a small HTTP server on this
// machine that answers the app's form-encoded POSTs with the QdResponse envelope
// {status, msg, result}, keeping each user's state by uid and computing every answer from it.
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

public class BackendServer {

    /** A business error: answered with HTTP 200 and this status. */
    static class Reply extends RuntimeException {
        final int status;

        Reply(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** One user's state. */
    static class User {
        final String uid;
        final int did;
        boolean isNew = true;
        boolean rtaTarget;

        User(String uid, int did) {
            this.uid = uid;
            this.did = did;
        }
    }

    /** A request: its form fields and the user it is for. */
    class Request {
        final Map<String, String> form;
        final User user;

        Request(Map<String, String> form, User user) {
            this.form = form;
            this.user = user;
        }
    }

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final AtomicInteger nextUser = new AtomicInteger(10001);
    private final Map<String, Function<Request, Object>> routes = new HashMap<>();

    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        routes.put("Common/appConfig", this::appConfig);
        routes.put("Common/rtaTarget", r -> Map.of("is_rta_target", r.user.rtaTarget));
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The app config; the first request of a new user (no uid) creates the user. */
    private Object appConfig(Request r) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("uid", r.user.uid);
        user.put("did", r.user.did);
        user.put("isNew", r.user.isNew ? 1 : 0);
        r.user.isNew = false;
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("userData", user);
        config.put("storeKpSwitch", true);
        config.put("xxlKpSwitch", true);
        config.put("is_today_need_splash", true);
        config.put("liuliang_group_key", "channel");
        config.put("liuliang_group_value", "default");
        config.put("zfb_rta_switch", false);
        config.put("login_page_switch", 1);
        return config;
    }

    private User userFor(String path, String uid) {
        if (uid == null || uid.isEmpty()) {
            if (!path.equals("Common/appConfig")) throw new Reply(80001, "请先登录");
            String id = String.valueOf(nextUser.getAndIncrement());
            User u = new User(id, Integer.parseInt(id));
            users.put(id, u);
            return u;
        }
        User u = users.get(uid);
        if (u == null) throw new Reply(80001, "登录已失效，请重新登录");
        return u;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Function<Request, Object> route = routes.get(path);
        Map<String, Object> body = new LinkedHashMap<>();
        int http = 200;
        if (route == null || !"POST".equals(ex.getRequestMethod())) {
            http = 404;
        } else {
            Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            try {
                Object result = route.apply(new Request(form, userFor(path, form.get("uid"))));
                body.put("status", 200);
                body.put("msg", "ok");
                body.put("result", result);
            } catch (Reply e) {
                body.put("status", e.status);
                body.put("msg", e.getMessage());
            }
        }
        byte[] out = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(http, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** Runs the backend on the given port (default 8080) until the process is stopped. */
    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in on " + s.url());
    }
}
