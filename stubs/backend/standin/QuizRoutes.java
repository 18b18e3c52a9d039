// Stand-in for the backend's quiz-tab endpoints: the quiz home with its red-packet and ingot
// counters, answers, small and big red packets, and the nine-grid lottery the answers unlock.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class QuizRoutes {

    /** Right answers that unlock one lottery. */
    static final int ANSWERS_PER_LOTTERY = 5;
    static final int SMALL_REDS_PER_DAY = 50;
    static final double SMALL_RED = 0.01;
    /** The nine cells' prizes (yuan); the draw lands on the first of today's draws, then the smaller ones. */
    static final double[] LOTTERY_CELLS = {0.3, 0.1, 0.5, 0.2, 1.0, 0.1, 0.2, 0.3, 0.1};
    static final int[] LOTTERY_ORDER = {0, 1, 5, 3, 6, 8};
    /** Rewarded-video draws a day. */
    static final int LOTTERY_DRAWS_PER_DAY = 3;

    private QuizRoutes() {
    }

    static void register(Map<String, Function<BackendServer.Request, Object>> routes) {
        routes.put("DshipingIndex/hlkkCg", r -> home(r.user));
        routes.put("DshipingIndex/hllkkcgDati", r -> {
            BackendServer.User u = r.user;
            String group = r.form.getOrDefault("group_id", "");
            if ("1".equals(r.form.get("right")) && u.quizGroups.add(group)) u.caigeRight++;
            return Map.of("right_num", u.caigeRight);
        });
        routes.put("DshipingIndex/zqjXiaoeRedNew", r -> {
            BackendServer.User u = r.user;
            RewardRoutes.roll(u);
            if (u.quizSmallReds >= SMALL_REDS_PER_DAY) throw new BackendServer.Reply(400, "今日答题红包已领完");
            u.quizSmallReds++;
            RewardRoutes.credit(u, "答题红包", SMALL_RED, 0);
            return Map.of("red", SMALL_RED, "gold", "");
        });
        routes.put("DspCaiGe/getCaiGeRedInfo", r -> {
            BackendServer.User u = r.user;
            String id = "cg" + (u.caigeReds.size() + 1);
            int[] red = {1000 + 1000 * (u.caigeRight % 5), 200};
            u.caigeReds.put(id, red);
            return Map.of("red_id", id, "gold", red[0], "yb", red[1]);
        });
        routes.put("DspCaiGe/getCaiGeFbLqRed", r -> {
            BackendServer.User u = r.user;
            String id = r.form.getOrDefault("red_id", "");
            int[] red = u.caigeReds.get(id);
            if (red == null) throw new BackendServer.Reply(404, "红包不存在");
            if (red[0] < 0) throw new BackendServer.Reply(400, "红包已领取");
            RewardRoutes.credit(u, "答题红包", red[0] / (double) RewardRoutes.YB_PER_YUAN, red[1]);
            Map<String, Object> out = Map.of("red_id", id, "gold", red[0], "yb", red[1]);
            red[0] = -1;
            return out;
        });
        routes.put("DspCaiGe/nineLotteryInfo", r -> lotteryInfo(r.user));
        routes.put("DspCaiGe/nineLottery", r -> {
            BackendServer.User u = r.user;
            RewardRoutes.roll(u);
            if ("1".equals(r.form.get("step"))) {
                // Opening the grid uses up the lottery the answers unlocked.
                if (u.caigeRight / ANSWERS_PER_LOTTERY > u.quizLotteries) u.quizLotteries++;
                return Map.of();
            }
            if (u.lotteryDraws >= LOTTERY_DRAWS_PER_DAY) throw new BackendServer.Reply(400, "今日抽奖次数已用完");
            int cell = LOTTERY_ORDER[Math.min(u.lotteryDraws, LOTTERY_ORDER.length - 1)];
            u.lotteryDraws++;
            String id = "lt" + u.lotteryDraws + "-" + RewardRoutes.today();
            u.lotteryPrizes.put(id, LOTTERY_CELLS[cell]);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("index", cell);
            out.put("money", String.valueOf(LOTTERY_CELLS[cell]));
            out.put("withdrawId", id);
            out.put("type", 3);
            out.put("bindZfb", u.alipayBound);
            out.put("bindWx", u.wxOpenid != null && !u.wxOpenid.isEmpty());
            out.put("isVerifyPhone", !u.phoneVerified);
            out.put("isVerifyCaptcha", false);
            return out;
        });
    }

    static Object home(BackendServer.User u) {
        int done = u.caigeRight - u.quizLotteries * ANSWERS_PER_LOTTERY;
        Map<String, Object> interval = Map.of(
                "status", done >= ANSWERS_PER_LOTTERY,
                "start", Math.min(done, ANSWERS_PER_LOTTERY),
                "end", ANSWERS_PER_LOTTERY,
                "str", "答对" + ANSWERS_PER_LOTTERY + "题抽奖");
        return Map.of("gold", u.gold, "gold_dan_wei", "元", "ybgold", u.ybgold, "ybgold_dan_wei", "元宝",
                "answer_interval", interval);
    }

    static Object lotteryInfo(BackendServer.User u) {
        RewardRoutes.roll(u);
        List<Map<String, Object>> cells = new ArrayList<>();
        for (double money : LOTTERY_CELLS) cells.add(Map.of("money", String.valueOf(money), "select", false));
        return Map.of("jlspNum", String.valueOf(LOTTERY_DRAWS_PER_DAY - u.lotteryDraws), "cjData", cells, "dataList", cells);
    }
}
