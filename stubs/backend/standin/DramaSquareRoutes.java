// Part of the backend stand-in: the drama square's browsing endpoints over the server's catalogue
// (genres, genre pages and keyword search, good-drama pages, banner, drama index, the home tab,
// ads still needed to open a locked drama, honour groups opened by watched ads).
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DramaSquareRoutes {

    /** A genre and the catalogue dramas in it. */
    record Genre(int id, String name, List<String> dramaIds) {
    }

    static final List<Genre> GENRES = List.of(
            new Genre(1, "甜宠", List.of("101")),
            new Genre(2, "逆袭", List.of("102", "103")),
            new Genre(3, "重生", List.of("102")));

    /** Dramas free for everyone; the others are locked until unlocked or the user is a member. */
    static final List<String> FREE = List.of("101");

    /** Rewarded ads that open a locked drama from the grid. */
    static final int ADS_TO_OPEN = 3;

    /** Honour groups: ads needed and the dramas they open. */
    record HonourGroup(int watchNum, List<String> dramaIds) {
    }

    static final List<HonourGroup> HONOUR = List.of(
            new HonourGroup(2, List.of("102")),
            new HonourGroup(4, List.of("103", "101")));

    private DramaSquareRoutes() {
    }

    static void register(BackendServer server) {
        server.routes.put("Hlkk/getFenLei", r -> genres());
        server.routes.put("CkkkDrama/getFenLei", r -> genres());
        server.routes.put("Hlkk/cptdata", r -> dramaPage(server, r));
        server.routes.put("Hlkk/cptdataNew", r -> dramaPage(server, r)); // the new-user welfare carousel
        server.routes.put("CkkkDrama/goodDramaDecommendation", r -> goodDramas(server, r));
        server.routes.put("Users/dspVideo", r -> {
            String id = r.form.get("compilationsId");
            if (server.catalogue.stream().noneMatch(d -> d.id().equals(id))) throw new BackendServer.Reply(404, "剧集不存在");
            r.user.watched.put(id, System.currentTimeMillis());
            return null; // no payload: the client reads this answer as java.util.Objects
        });
        server.routes.put("Users/nuserRed", r -> {
            if (r.user.newUserRedTaken) throw new BackendServer.Reply(400, "新人奖励已领取");
            r.user.newUserRedTaken = true;
            return Map.of();
        });
        server.routes.put("Hlkk/rbad", r -> {
            List<Map<String, Object>> banner = new ArrayList<>();
            for (BackendServer.Drama d : server.catalogue) {
                banner.add(Map.of("coverImgUrl", d.cover(server.url()), "compilationsId", d.id()));
            }
            return Map.of("data_rs", banner);
        });
        server.routes.put("Hlkk/hlkkIndex", r -> Map.of("is_member", r.user.memberLevel, "must_ad_num_x", r.user.adWatchCount));
        server.routes.put("DshipingIndex/indexTap", r -> Map.of("tabs", genres().get("fenlei_list")));
        server.routes.put("Hlkk/getUnlcokAdNum", r -> {
            drama(server, r.form.get("compilationsId"));
            int left = isOpen(r.user, r.form.get("compilationsId")) ? 0 : Math.max(0, ADS_TO_OPEN - r.user.adWatchCount);
            return Map.of("ad_unlock_num", left);
        });
        server.routes.put("Hlkk/zunXiangJuJi", r -> honour(server, r.user));
    }

    private static Map<String, Object> genres() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Genre g : GENRES) list.add(Map.of("id", g.id, "name", g.name));
        return Map.of("fenlei_list", list);
    }

    private static BackendServer.Drama drama(BackendServer server, String id) {
        return server.catalogue.stream().filter(d -> d.id().equals(id)).findFirst()
                .orElseThrow(() -> new BackendServer.Reply(404, "剧集不存在"));
    }

    private static boolean isOpen(BackendServer.User u, String id) {
        return FREE.contains(id) || u.unlockedDramas.contains(id) || (u.memberLevel > 0 && u.memberLevel != 3);
    }

    /** 2 free, 1 unlocked (or member), 0 locked. */
    private static int lockState(BackendServer.User u, String id) {
        return FREE.contains(id) ? 2 : isOpen(u, id) ? 1 : 0;
    }

    private static Map<String, Object> item(BackendServer server, BackendServer.User u, BackendServer.Drama d) {
        Map<String, Object> m = new LinkedHashMap<>();
        int classify = GENRES.stream().filter(g -> g.dramaIds.contains(d.id())).findFirst().map(Genre::id).orElse(0);
        m.put("compilationsId", d.id());
        m.put("classifyId", String.valueOf(classify));
        m.put("title", d.title());
        m.put("introduce", d.intro());
        m.put("coverImgUrl", d.cover(server.url()));
        m.put("totalOfEpisodes", d.episodes());
        m.put("compositeRating", "9.0");
        m.put("is_lock", lockState(u, d.id()));
        m.put("is_free", FREE.contains(d.id()) ? 1 : 0);
        m.put("desc_str", "共" + d.episodes() + "集");
        m.put("wr_zhui", String.valueOf(d.episodes() * 3));
        return m;
    }

    /** The catalogue filtered by classifyId (0 = all) or by a title keyword (drama_name), paged. */
    private static Object dramaPage(BackendServer server, BackendServer.Request r) {
        String keyword = r.form.get("drama_name");
        int classify = intOf(r.form.get("classifyId"), 0);
        if (keyword != null && keyword.isEmpty()) throw new BackendServer.Reply(400, "请输入剧名");
        List<Map<String, Object>> all = new ArrayList<>();
        for (BackendServer.Drama d : server.catalogue) {
            if (keyword != null ? d.title().contains(keyword)
                    : classify == 0 || GENRES.stream().anyMatch(g -> g.id == classify && g.dramaIds.contains(d.id()))) {
                all.add(item(server, r.user, d));
            }
        }
        return paged(all, intOf(r.form.get("page"), 1), intOf(r.form.get("pagesize"), 10));
    }

    /** Good dramas: the catalogue with each drama's first episode (sequence 0, its index), paged. */
    private static Object goodDramas(BackendServer server, BackendServer.Request r) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (BackendServer.Drama d : server.catalogue) {
            all.add(Map.of("compilationsId", d.id(), "title", d.title(), "introduce", d.intro(),
                    "coverImgUrl", d.cover(server.url()), "sequence", 0));
        }
        return paged(all, intOf(r.form.get("page"), 1), intOf(r.form.get("pagesize"), 8));
    }

    private static Object honour(BackendServer server, BackendServer.User u) {
        List<Map<String, Object>> groups = new ArrayList<>();
        for (HonourGroup g : HONOUR) {
            boolean open = u.adWatchCount >= g.watchNum;
            List<Map<String, Object>> dramas = new ArrayList<>();
            for (String id : g.dramaIds) {
                BackendServer.Drama d = drama(server, id);
                dramas.add(Map.of("compilationsId", d.id(), "title", d.title(), "introduce", d.intro(),
                        "coverImgUrl", d.cover(server.url()), "totalOfEpisodes", d.episodes(), "isOver", 1, "isLock", open ? 1 : 0));
            }
            groups.add(Map.of("isLock", open ? 1 : 0, "watchNum", g.watchNum, "startNum", Math.min(u.adWatchCount, g.watchNum),
                    "compliations", dramas));
        }
        return Map.of("dataList", groups);
    }

    private static Map<String, Object> paged(List<Map<String, Object>> all, int page, int size) {
        int lastPage = Math.max(1, (all.size() + size - 1) / size);
        int from = Math.min(all.size(), Math.max(0, (page - 1) * size));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("data_list", all.subList(from, Math.min(all.size(), from + size)));
        result.put("current_page", page);
        result.put("last_page", lastPage);
        return result;
    }

    private static int intOf(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
