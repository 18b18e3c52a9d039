// Stand-in for the backend's drama user state: unlocked episodes, free count, unlock credits,
// rewarded-ad records, watch reports, and unlocking by ad credit or by membership.
package standin;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

class DramaUserRoutes {

    /** Episodes one rewarded ad unlocks. */
    static final int AD_UNLOCK_NUM = 2;
    /** The first episodes of every drama that are free. */
    static final int FREE_EPISODES = 3;
    /** Dramas that stay locked during the ad-free VIP time. */
    static final Set<String> SVIP_DRAMAS = Set.of("103");

    static void register(BackendServer server) {
        server.routes.put("Hlkk/compilationsInfo", r -> {
            BackendServer.Drama d = drama(server, r);
            r.user.lastActionType = r.form.getOrDefault("action_type", "");
            Set<Integer> unlocked = unlocked(r, d);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("classifyId", "1");
            info.put("compositeRating", "9.0");
            info.put("coverImgUrl", d.cover(server.url()));
            info.put("id", d.id());
            info.put("introduce", d.intro());
            info.put("title", d.title());
            info.put("totalOfEpisodes", d.episodes());
            info.put("add_time", 0);
            info.put("compilationsId", d.id());
            info.put("is_over", 1);
            info.put("order_field", unlocked.isEmpty() ? 0 : ((TreeSet<Integer>) unlocked).last() + 1);
            Map<String, Object> action = new LinkedHashMap<>();
            action.put("ad_unlock_num", AD_UNLOCK_NUM);
            action.put("drama_num", d.episodes());
            action.put("duanju_mianfei_num", Math.min(FREE_EPISODES, d.episodes()));
            action.put("ji_shu", unlocked);
            action.put("vip_active_channel", 0);
            action.put("vip_min_price", VipRoutes.PLANS.get(1).price());
            action.put("shengyu_lock_num", r.user.unlockCredits.getOrDefault(d.id(), 0));
            action.put("unlock_dialog_view_type", 3);
            action.put("is_single_member", r.user.memberLevel);
            action.put("member_benefits", 0);
            action.put("is_svip_drama", SVIP_DRAMAS.contains(d.id()) ? 1 : 0);
            action.put("member_discount_ratio", String.valueOf(VipRoutes.DISCOUNT_PERCENT));
            action.put("miao_sha_price", VipRoutes.price(VipRoutes.PLANS.get(1), true));
            action.put("compilation_info", info);
            return action;
        });
        server.routes.put("Hlkk/adNumRecord", r -> {
            r.user.adWatchCount++;
            r.user.adsToGrant++;
            return Map.of("ad_num", r.user.adWatchCount);
        });
        server.routes.put("Hlkk/setUserUnlcokNumByAd", r -> {
            BackendServer.Drama d = drama(server, r);
            if (r.user.adsToGrant <= 0) throw new BackendServer.Reply(400, "请先观看广告");
            r.user.adsToGrant--;
            r.user.unlockCredits.merge(d.id(), AD_UNLOCK_NUM, Integer::sum);
            return Map.of("ad_unlock_num", AD_UNLOCK_NUM);
        });
        server.routes.put("Hlkk/getadUnlockNum", r -> Map.of("ad_unlock_num", AD_UNLOCK_NUM));
        server.routes.put("Hlkk/compilatiomUnlock", r -> {
            BackendServer.Drama d = drama(server, r);
            int index;
            try {
                index = Integer.parseInt(r.form.get("ji_shu"));
            } catch (NumberFormatException e) {
                throw new BackendServer.Reply(400, "集数错误");
            }
            if (index < 0 || index >= d.episodes()) throw new BackendServer.Reply(400, "集数错误");
            Set<Integer> unlocked = r.user.unlocked.computeIfAbsent(d.id(), k -> new TreeSet<>());
            if (index < FREE_EPISODES || unlocked.contains(index) || r.user.memberLevel > 0) {
                unlocked.add(index);
                return Map.of();
            }
            int credits = r.user.unlockCredits.getOrDefault(d.id(), 0);
            if (credits <= 0) throw new BackendServer.Reply(400, "解锁次数不足");
            r.user.unlockCredits.put(d.id(), credits - 1);
            unlocked.add(index);
            return Map.of();
        });
        server.routes.put("Hlkk/reportWatch", r -> {
            BackendServer.Drama d = drama(server, r);
            r.user.watched.put(d.id(), System.currentTimeMillis());
            return Map.of();
        });
    }

    private static BackendServer.Drama drama(BackendServer server, BackendServer.Request r) {
        String id = r.form.get("compilationsId");
        return server.catalogue.stream().filter(x -> x.id().equals(id)).findFirst()
                .orElseThrow(() -> new BackendServer.Reply(404, "剧集不存在"));
    }

    /** The user's unlocked 0-based episode indices of a drama (the free ones are added by the app). */
    private static Set<Integer> unlocked(BackendServer.Request r, BackendServer.Drama d) {
        return new TreeSet<>(r.user.unlocked.getOrDefault(d.id(), Set.of()));
    }
}
