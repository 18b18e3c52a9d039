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
        int quizRight;
        int quizWrong;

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

    /** The newest release of the app that the update check offers. */
    public volatile int latestVersion = 1;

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
        routes.put("Common/toolMine", this::toolMine);
        routes.put("Index/appUpdate", r -> Map.of("version", latestVersion, "versionname", "1.0." + latestVersion,
                "link", url() + "h5/apk", "apkMd5", "", "is_force", 0));
        routes.put("Users/clearUser", r -> {
            users.remove(r.user.uid);
            return null;
        });
        routes.put("Song/quizCount", this::quizCount);
        routes.put("Song/quizAnswer", r -> {
            if ("1".equals(r.form.get("is_right"))) r.user.quizRight++; else r.user.quizWrong++;
            return quizCount(r);
        });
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
        config.put("toolH5Url", url() + "h5/tool");
        return config;
    }

    /** The tool-style Mine page: the user and the about list (ids the app handles: 1 update, 10 settings, 3 about, 8 consent). */
    private Object toolMine(Request r) {
        Map<String, Object> mine = new LinkedHashMap<>();
        mine.put("user_name", "用户" + r.user.uid);
        mine.put("user_img", "");
        mine.put("zx_url", url() + "h5/zx");
        mine.put("aboutList", java.util.List.of(
                Map.of("id", 1, "text", "检查更新", "url", ""),
                Map.of("id", 10, "text", "设置", "url", ""),
                Map.of("id", 3, "text", "关于我们", "url", ""),
                Map.of("id", 8, "text", "撤回授权", "url", ""),
                Map.of("id", 4, "text", "用户协议", "url", url() + "h5/agreement"),
                Map.of("id", 5, "text", "隐私政策", "url", url() + "h5/privacy")));
        return mine;
    }

    private Object quizCount(Request r) {
        return Map.of("right_num", r.user.quizRight, "wrong_num", r.user.quizWrong);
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
        if (path.startsWith("h5/") && "GET".equals(ex.getRequestMethod())) {
            String page = path.substring(3);
            send(ex, 200, "text/html; charset=utf-8", ("<html><head><title>" + page + "</title></head><body><h3>" + page
                    + "</h3><button onclick=\"android.callNative('jumpToDestroyAccount')\">注销账号</button></body></html>").getBytes(StandardCharsets.UTF_8));
            return;
        }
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
        send(ex, http, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int http, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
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
