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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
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
        boolean newUserRedTaken;
        int quizRight;
        int quizWrong;
        double gold;
        int ybgold;
        long rewardDay;
        int payNum;
        int withdrawsToday;
        int adsAtDayStart;
        int passUsed;
        long checkinStart;
        final java.util.Set<Integer> checkedDays = new java.util.HashSet<>();
        final java.util.Set<String> tasksClaimed = new java.util.HashSet<>();
        final java.util.Set<String> doubled = new java.util.HashSet<>();
        boolean phoneVerified;
        final Map<String, Boolean> dramaReds = new LinkedHashMap<>();
        boolean alipayBound;
        /** The quiz: right answers (one per video group), lotteries opened, today's small reds, offered red packets id -> {gold coins, ingots}. */
        int caigeRight;
        final java.util.Set<String> quizGroups = new java.util.HashSet<>();
        int quizLotteries;
        int quizSmallReds;
        final Map<String, int[]> caigeReds = new LinkedHashMap<>();
        /** Nine-grid draws: today's draws and the cash prizes not yet withdrawn, draw id -> yuan. */
        int lotteryDraws;
        final Map<String, Double> lotteryPrizes = new LinkedHashMap<>();
        final List<Map<String, Object>> flow = new ArrayList<>();
        /** Drama user state: unlocked episode indices, ad credits per drama, ads, watch times. */
        final Map<String, java.util.Set<Integer>> unlocked = new ConcurrentHashMap<>();
        final Map<String, Integer> unlockCredits = new ConcurrentHashMap<>();
        int adsToGrant;
        String lastActionType = "";
        final Map<String, Long> watched = new ConcurrentHashMap<>();
        int memberLevel;
        boolean autoRenew;
        String phone = "";
        String smsPhone;
        String smsCode;
        String wxOpenid = "";
        final List<String> payFailReports = new ArrayList<>();
        final Map<String, Order> orders = new LinkedHashMap<>();
        final java.util.Set<String> unlockedDramas = new java.util.HashSet<>();
        /** Rewarded ads the user has watched; honour groups open as it reaches their count. */
        int adWatchCount;

        /** A VIP order: unpaid until the payment provider's notice marks it paid. */
        static class Order {
            final String id;
            final VipRoutes.Plan plan;
            final String amount;
            final int payType;
            final String dramaId;
            final long createdAt = System.currentTimeMillis();
            boolean paid;

            Order(String id, VipRoutes.Plan plan, String amount, int payType, String dramaId) {
                this.id = id;
                this.plan = plan;
                this.amount = amount;
                this.payType = payType;
                this.dramaId = dramaId;
            }
        }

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
    /** Whether the update check marks that release as forced (1) or not (0). */
    public volatile int forceUpdate = 0;
    /** The main screen's style the app config sends: 1 the tool style, 0 the feed style (system property "backend.style"). */
    public volatile int mainStyle = Integer.getInteger("backend.style", 1);
    /** The feed main screen's bottom tabs, ids in order (system property "backend.tabs", ids split by commas). */
    public volatile List<Integer> tabs = java.util.Arrays.stream(System.getProperty("backend.tabs", "38,3,29,21,36").split(","))
            .map(Integer::valueOf).toList();

    private final HttpServer server;
    private final Gson gson = new Gson();
    final Map<String, User> users = new ConcurrentHashMap<>();
    private final AtomicInteger nextUser = new AtomicInteger(10001);
    final Map<String, Function<Request, Object>> routes = new HashMap<>();
    /** H5 pages served on GET h5/<name>, from the query and the user named by its uid. */
    final Map<String, Function<Request, String>> pages = new HashMap<>();

    /** One drama of the catalogue; its episodes' videos are numbered 1..episodes. */
    record Drama(String id, String title, String intro, int episodes) {
        String cover(String base) {
            return base + "media/" + id + "/cover.jpg";
        }

        String video(String base, int sequence) {
            return base + "media/" + id + "/" + sequence + ".mp4";
        }
    }

    /** The dramas this server offers. */
    final List<Drama> catalogue = List.of(
            new Drama("101", "闪婚后豪门老公宠上天", "一场意外的闪婚，让她嫁给了传说中冷酷无情的豪门总裁。", 12),
            new Drama("102", "重生之我在八零当首富", "重回八零年代，她决定抓住每一个机会，带全家过上好日子。", 10),
            new Drama("103", "神医下山", "师父让他下山历练，一身医术震惊了整座城市。", 8));

    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        routes.put("Common/appConfig", this::appConfig);
        routes.put("Common/rtaTarget", r -> Map.of("is_rta_target", r.user.rtaTarget));
        routes.put("Common/toolMine", this::toolMine);
        routes.put("Index/appUpdate", r -> Map.of("version", latestVersion, "versionname", "1.0." + latestVersion,
                "link", url() + "h5/apk", "apkMd5", "", "is_force", forceUpdate));
        routes.put("Users/clearUser", r -> {
            users.remove(r.user.uid);
            return null;
        });
        routes.put("Song/quizCount", this::quizCount);
        routes.put("Song/quizAnswer", r -> {
            if ("1".equals(r.form.get("is_right"))) r.user.quizRight++; else r.user.quizWrong++;
            return quizCount(r);
        });
        routes.put("Hlkk/findVedio", this::findVideo);
        routes.put("Hlkk/dramas", this::dramaEpisodes);
        RewardRoutes.register(this);
        DramaUserRoutes.register(this);
        MainRoutes.register(this);
        AccountRoutes.register(this);
        VipRoutes.register(this);
        DramaSquareRoutes.register(this);
        server.start();
    }

    /** Makes the user a member with auto-renewal on, as a subscription purchase does. */
    public void makeMember(String uid, int level) {
        User u = users.get(uid);
        u.memberLevel = level;
        u.autoRenew = true;
    }

    /** The last SMS code sent to the user, as the phone would receive it. */
    public String lastSmsCode(String uid) {
        return users.get(uid).smsCode;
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
        config.put("to_main_activity", mainStyle);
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

    /** The discover feed: every episode of the catalogue in order (sequence its 0-based index), paged by page / pagesize. */
    private Object findVideo(Request r) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Drama d : catalogue) {
            for (int i = 1; i <= d.episodes; i++) {
                all.add(Map.of("compilationsId", d.id, "sequence", i - 1, "originalVideoUrl", d.video(url(), i),
                        "coverImgUrl", d.cover(url()), "title", d.title, "introduce", d.intro));
            }
        }
        int size = intOf(r.form.get("pagesize"), 20);
        return Map.of("data_list", Map.of("data", page(all, intOf(r.form.get("page"), 1), size)));
    }

    /** The episodes of one drama (compilationsId), paged by pageNum / pageSize. */
    private Object dramaEpisodes(Request r) {
        Drama d = catalogue.stream().filter(x -> x.id.equals(r.form.get("compilationsId"))).findFirst()
                .orElseThrow(() -> new Reply(404, "剧集不存在"));
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = 1; i <= d.episodes; i++) {
            all.add(Map.of("id", d.id + "-" + i, "videoId", d.id + "-" + i, "sequence", i, "title", d.title + " 第" + i + "集",
                    "coverImgUrl", d.cover(url()), "originalVideoUrl", d.video(url(), i), "duration", "120"));
        }
        int pageNumber = intOf(r.form.get("pageNum"), 1);
        int pageSize = intOf(r.form.get("pageSize"), 10);
        List<Map<String, Object>> data = page(all, pageNumber, pageSize);
        int start = Math.min(all.size(), (pageNumber - 1) * pageSize);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("data", data);
        result.put("dataCount", all.size());
        result.put("pageCount", (all.size() + pageSize - 1) / pageSize);
        result.put("pageNumber", pageNumber);
        result.put("pageSize", pageSize);
        result.put("starDataNum", start + 1);
        result.put("endDataNum", start + data.size());
        return result;
    }

    private static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), Math.max(0, (page - 1) * size));
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static int intOf(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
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
            if (pages.containsKey(page)) {
                String query = ex.getRequestURI().getRawQuery();
                Map<String, String> form = parseForm(query == null ? "" : query);
                send(ex, 200, "text/html; charset=utf-8", pages.get(page).apply(new Request(form, users.get(form.get("uid"))))
                        .getBytes(StandardCharsets.UTF_8));
                return;
            }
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
