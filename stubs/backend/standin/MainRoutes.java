// Stand-in for the app's backend: the feed main screen's part (its bottom tabs, sent in the app config, and its update check).
package standin;

import java.util.Map;
import java.util.function.Function;

final class MainRoutes {

    /** The names of the bottom tabs, by id as TabDataFactory knows them; the server's tabs setting picks them. */
    static final Map<Integer, String> TAB_NAMES = Map.of(38, "推荐", 3, "剧场", 29, "答题", 21, "赚钱", 36, "我的",
            18, "首页", 22, "看世界", 23, "快手", 27, "签到", 39, "尊享");

    private MainRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register(BackendServer server) {
        Function<BackendServer.Request, Object> config = server.routes.get("Common/appConfig");
        server.routes.put("Common/appConfig", r -> {
            Map<String, Object> result = (Map<String, Object>) config.apply(r);
            result.put("tab_list", server.tabs.stream().map(id -> Map.of("id", id, "name", TAB_NAMES.get(id))).toList());
            return result;
        });
        // The feed main screen prompts for whatever update answers, so an app already on the latest
        // version gets no answer.
        Function<BackendServer.Request, Object> update = server.routes.get("Index/appUpdate");
        server.routes.put("Index/appUpdate", r ->
                Integer.parseInt(r.form.getOrDefault("version", "0")) >= server.latestVersion ? null : update.apply(r));
    }
}
