// Stand-in for the app's backend: the feed main screen's part (its bottom tabs, sent in the app config, and its update check).
package standin;

import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class MainRoutes {

    /** The bottom tabs the feed main screen shows, in order (ids as TabDataFactory knows them). */
    static final List<Map<String, Object>> TABS = List.of(
            Map.of("id", 38, "name", "推荐"),
            Map.of("id", 3, "name", "剧场"),
            Map.of("id", 29, "name", "答题"),
            Map.of("id", 21, "name", "赚钱"),
            Map.of("id", 36, "name", "我的"));

    private MainRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register(BackendServer server) {
        Function<BackendServer.Request, Object> config = server.routes.get("Common/appConfig");
        server.routes.put("Common/appConfig", r -> {
            Map<String, Object> result = (Map<String, Object>) config.apply(r);
            result.put("tab_list", TABS);
            return result;
        });
        // The feed main screen prompts for whatever update answers, so an app already on the latest
        // version gets no answer.
        Function<BackendServer.Request, Object> update = server.routes.get("Index/appUpdate");
        server.routes.put("Index/appUpdate", r ->
                Integer.parseInt(r.form.getOrDefault("version", "0")) >= server.latestVersion ? null : update.apply(r));
    }
}
