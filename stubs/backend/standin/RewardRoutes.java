// Stand-in for the backend's reward and cash-out endpoints: balances per user that rewards raise and
// withdrawals lower, the 7-day check-in, daily tasks and their red packets, circle ingots, the
// withdraw tiers and requests with their daily counts, and the pass-card tasks.
package standin;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RewardRoutes {

    /** Check-in rewards (yuan) of days 1..7 of a cycle. */
    static final double[] CHECKIN_REWARD = {0.1, 0.2, 0.3, 0.4, 0.5, 0.6, 2.0};
    /** Cash tiers: id, money (yuan), ad videos to watch today first (the app's gate; today's count is sent as dayVideo); each asks for the phone check until the phone is verified. */
    static final Object[][] GOLD_TIERS = {{"1", 0.3, 0}, {"2", 1.0, 3}, {"3", 5.0, 10}};
    /** Ingot tiers: id, money (yuan); 10000 ingots are 1 yuan. */
    static final Object[][] YB_TIERS = {{1, 0.3}, {2, 1.0}, {3, 5.0}};
    static final int YB_PER_YUAN = 10000;
    static final int DAILY_PAY_NUM = 2;
    /** Daily tasks: tid, title, red packet (yuan). */
    static final Object[][] TASKS = {{"1", "每日签到", 0.3}, {"2", "提现一次", 0.5}};

    private RewardRoutes() {
    }

    static long today() {
        return LocalDate.now().toEpochDay();
    }

    /** The user's daily counters, reset when the day changes. */
    static void roll(BackendServer.User u) {
        if (u.rewardDay != today()) {
            u.rewardDay = today();
            u.payNum = DAILY_PAY_NUM;
            u.withdrawsToday = 0;
            u.adsAtDayStart = u.adWatchCount;
            u.tasksClaimed.clear();
            u.quizSmallReds = 0;
            u.lotteryDraws = 0;
        }
    }

    static void credit(BackendServer.User u, String what, double gold, int yb) {
        u.gold = Math.round((u.gold + gold) * 100) / 100.0;
        u.ybgold += yb;
        u.flow.add(0, Map.of("title", what, "money", gold, "yb", yb, "time", LocalDate.now().toString()));
    }

    static void register(BackendServer server) {
        Map<String, java.util.function.Function<BackendServer.Request, Object>> routes = server.routes;
        routes.put("ShipingDakaJiLu/getDakaList", r -> dakaList(r.user));
        routes.put("ShipingDakaJiLu/getDakaRed", r -> {
            BackendServer.User u = r.user;
            dakaList(u);
            int day = (int) (today() - u.checkinStart);
            if (!String.valueOf(day + 1).equals(r.form.get("id"))) throw new BackendServer.Reply(400, "只能领取今天的签到红包");
            if (u.checkedDays.contains(day)) throw new BackendServer.Reply(400, "今日已签到");
            u.checkedDays.add(day);
            credit(u, "签到红包", CHECKIN_REWARD[day], 0);
            return Map.of("redPaperNum", String.valueOf(CHECKIN_REWARD[day]));
        });
        routes.put("DshipingTask/newTaskList", r -> {
            roll(r.user);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] t : TASKS) {
                list.add(Map.of("tid", t[0], "title", t[1], "money", t[2], "status", taskStatus(r.user, (String) t[0])));
            }
            return Map.of("task_list", list);
        });
        routes.put("DshipingTask/taskRedXiaoe", r -> Map.of("money", task(r.form.get("tid"))[2]));
        routes.put("DshipingTask/taskRed", r -> {
            BackendServer.User u = r.user;
            Object[] t = task(r.form.get("tid"));
            int status = taskStatus(u, (String) t[0]);
            if (status == 0) throw new BackendServer.Reply(400, "任务未完成");
            if (status == 2) throw new BackendServer.Reply(400, "红包已领取");
            String redId = r.form.get("red_id");
            if (redId == null || redId.isEmpty() || "0".equals(redId)) {
                return Map.of("red_id", "t" + t[0] + "-" + today(), "money", t[2]);
            }
            if (!redId.equals("t" + t[0] + "-" + today())) throw new BackendServer.Reply(400, "红包不存在");
            u.tasksClaimed.add((String) t[0]);
            credit(u, "任务红包", (Double) t[2], 0);
            return Map.of("red_id", redId, "money", t[2], "gold", u.gold);
        });
        routes.put("DshipingIndex/gerCircleYuanBao", r -> {
            credit(r.user, "看剧元宝", 0, 100);
            return Map.of("yb", 100, "ybgold", r.user.ybgold);
        });
        routes.put("DshipingIndex/flowJiLu", r -> Map.of("list", r.user.flow));
        QuizRoutes.register(routes);
        routes.put("DshipingIndex/txinfo3", r -> withdrawInfo(r.user));
        routes.put("DshipingIndex/dspWithdraw3", r -> withdraw(r));
        // Any non-empty validate passes here, whereas NetEase Yidun's secondary check asks Yidun's
        // server whether the validate is genuine.
        routes.put("Yidun/verify", r -> Map.of("result", !r.form.getOrDefault("validate", "").isEmpty()));
        // Any non-empty token marks the phone verified here, whereas Yidun's one-click login
        // exchanges the token at Yidun's server for the phone number.
        routes.put("Yidun/oneclick", r -> {
            if (r.form.getOrDefault("token", "").isEmpty()) throw new BackendServer.Reply(400, "一键验证失败");
            r.user.phoneVerified = true;
            return Map.of();
        });
        // An unsigned string with only apiname and target_id, whereas the auth string Alipay's SDK
        // takes is signed and carries the app and partner ids.
        routes.put("AliPay/authStr", r -> Map.of("authStr", "apiname=com.alipay.account.auth&target_id=" + r.user.uid));
        routes.put("AliPay/userAuth", r -> {
            // Any non-empty auth_code binds Alipay here, whereas Alipay's OAuth flow trades the
            // code with Alipay's token API for the user's id.
            if (r.form.getOrDefault("auth_code", "").isEmpty()) throw new BackendServer.Reply(400, "支付宝授权失败");
            r.user.alipayBound = true;
            return null;
        });
        routes.put("Common/walletInfo", r -> Map.of("sp_tap_text_one", "看剧领红包", "sp_tap_text_two", "看完视频即可领取",
                "zui_gao", "0.3", "str", "每看完一次视频可领一次红包", "start", String.valueOf(r.user.dramaReds.size()), "end", 5));
        routes.put("Common/dramaRed", r -> {
            // type 1 the circle red packet, type 2 an unlock red packet (round_indices: the drama,
            // total_rounds: the episodes it unlocks). red_id "0" opens one, its id then claims it.
            BackendServer.User u = r.user;
            String type = r.form.getOrDefault("type", "1");
            String redId = r.form.getOrDefault("red_id", "0");
            if ("0".equals(redId) || redId.isEmpty()) {
                String id = "dr" + type + "-" + (u.dramaReds.size() + 1);
                u.dramaReds.put(id, false);
                return Map.of("red_id", id);
            }
            Boolean claimed = u.dramaReds.get(redId);
            if (claimed == null) throw new BackendServer.Reply(404, "红包不存在");
            if (claimed) throw new BackendServer.Reply(400, "红包已领取");
            u.dramaReds.put(redId, true);
            double gold = "2".equals(type) ? 0.05 : 0.1;
            int yb = "2".equals(type) ? 0 : 50;
            credit(u, "看剧红包", gold, yb);
            java.util.Set<Integer> jiShu = new java.util.TreeSet<>();
            if ("2".equals(type)) {
                for (String e : r.form.getOrDefault("total_rounds", "").split(",")) {
                    if (!e.isBlank()) jiShu.add(Integer.parseInt(e.trim()));
                }
                u.unlocked.computeIfAbsent(r.form.getOrDefault("round_indices", ""), k -> new java.util.HashSet<>()).addAll(jiShu);
            }
            return Map.of("red_id", redId, "gold", String.valueOf(gold), "yb", String.valueOf(yb), "jiShu", jiShu);
        });
        routes.put("Gold/double", r -> {
            BackendServer.User u = r.user;
            String key = r.form.get("did") + "/" + r.form.get("task_id");
            if (u.flow.isEmpty() || (Double) u.flow.get(0).get("money") <= 0) throw new BackendServer.Reply(400, "没有可翻倍的奖励");
            if (!u.doubled.add(key)) throw new BackendServer.Reply(400, "奖励已翻倍");
            double gold = (Double) u.flow.get(0).get("money");
            credit(u, "翻倍奖励", gold, 0);
            return Map.of("gold", String.valueOf(gold), "msg", "翻倍成功");
        });
        routes.put("Hlkk/passRenWu", r -> {
            BackendServer.User u = r.user;
            roll(u);
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(Map.of("title", "今日签到", "status", u.checkedDays.contains((int) (today() - u.checkinStart)) ? 1 : 0));
            list.add(Map.of("title", "今日提现", "status", u.withdrawsToday > 0 ? 1 : 0));
            int won = (int) list.stream().filter(m -> (int) m.get("status") == 1).count();
            return Map.of("task_list", list, "explain_text", "完成任务得通行证", "explain_text_two", "通行证可解锁一集",
                    "win_pass_num", won, "use_pass_num", u.passUsed, "residue_pass_num", Math.max(0, won - u.passUsed));
        });
    }

    /** The 7-day cycle: claimed days 2, today 1, later days 0, missed days 3; a new cycle starts after day 7. */
    static Map<String, Object> dakaList(BackendServer.User u) {
        if (u.checkinStart == 0 || today() - u.checkinStart >= 7) {
            u.checkinStart = today();
            u.checkedDays.clear();
        }
        int now = (int) (today() - u.checkinStart);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            int status = u.checkedDays.contains(i) ? 2 : i == now ? 1 : i < now ? 3 : 0;
            list.add(Map.of("nameText", "第" + (i + 1) + "天", "status", status, "isNow", i == now, "itemType", i == 6 ? 1 : 0));
        }
        return Map.of("isNowStatus", u.checkedDays.contains(now) ? 1 : 0, "list", list);
    }

    static Object[] task(String tid) {
        for (Object[] t : TASKS) if (t[0].equals(tid)) return t;
        throw new BackendServer.Reply(404, "任务不存在");
    }

    /** 0 doing, 1 red packet waiting, 2 claimed today. */
    static int taskStatus(BackendServer.User u, String tid) {
        roll(u);
        if (u.tasksClaimed.contains(tid)) return 2;
        boolean done = "1".equals(tid) ? u.checkinStart != 0 && u.checkedDays.contains((int) (today() - u.checkinStart))
                : u.withdrawsToday > 0;
        return done ? 1 : 0;
    }

    static Map<String, Object> withdrawInfo(BackendServer.User u) {
        roll(u);
        List<Map<String, Object>> gold = new ArrayList<>();
        for (Object[] t : GOLD_TIERS) {
            gold.add(Map.of("withdrawId", t[0], "type", "fixed", "money", t[1], "showMoney", true, "explText", "",
                    "isVerifyPhone", u.phoneVerified ? 0 : 1, "captchaId", "", "verifyMode", "", "dayVideo", u.adWatchCount - u.adsAtDayStart, "needVideo", t[2]));
        }
        List<Map<String, Object>> yb = new ArrayList<>();
        for (Object[] t : YB_TIERS) {
            yb.add(Map.of("id", t[0], "money", t[1], "captchaId", "", "verifyMode", "", "isVerifyPhone", 0,
                    "shengyuNumText", "今日剩" + u.payNum + "次"));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lList", Map.of("userGoldList", gold, "userYbList", yb));
        m.put("isVerifyCaptcha", false);
        m.put("goldToYuan", String.valueOf(u.gold));
        m.put("userGoldNum", String.valueOf(u.gold));
        m.put("userYbNum", String.valueOf(u.ybgold));
        m.put("ybToYuan", String.valueOf((double) u.ybgold / YB_PER_YUAN));
        m.put("tiXianTaDayNum", String.valueOf(u.payNum));
        m.put("payNum1", u.payNum);
        m.put("payNum2", u.payNum);
        m.put("glGuiZeUrl", "");
        m.put("ybGuiZeUrl", "");
        return m;
    }

    /** tab 1 cash / 2 ingots, withdrawId, payType 1 WeChat / 2 Alipay: checks the tier, today's count and the balance, then pays. */
    static Object withdraw(BackendServer.Request r) {
        BackendServer.User u = r.user;
        roll(u);
        String tab = r.form.get("tab");
        String id = r.form.get("withdrawId");
        if (u.payNum <= 0) throw new BackendServer.Reply(400, "今日提现次数已用完");
        if ("2".equals(r.form.get("payType")) ? !u.alipayBound : u.wxOpenid == null || u.wxOpenid.isEmpty()) {
            throw new BackendServer.Reply(400, "2".equals(r.form.get("payType")) ? "请先授权支付宝" : "请先绑定微信");
        }
        double money;
        if ("3".equals(tab)) {
            Double prize = u.lotteryPrizes.remove(id);
            if (prize == null) throw new BackendServer.Reply(404, "奖金不存在或已提现");
            money = prize;
        } else if ("2".equals(tab)) {
            Object[] t = find(YB_TIERS, id);
            money = (Double) t[1];
            int cost = (int) Math.round(money * YB_PER_YUAN);
            if (u.ybgold < cost) throw new BackendServer.Reply(400, "元宝不足");
            u.ybgold -= cost;
        } else {
            Object[] t = find(GOLD_TIERS, id);
            money = (Double) t[1];
            if (u.gold < money) throw new BackendServer.Reply(400, "红包不足");
            u.gold = Math.round((u.gold - money) * 100) / 100.0;
        }
        // No transfer is sent to WeChat or Alipay. The payout here is only this count, the balance
        // cut above and the flow entry.
        u.payNum--;
        u.withdrawsToday++;
        u.flow.add(0, Map.of("title", "提现", "money", -money, "yb", 0, "time", LocalDate.now().toString()));
        return Map.of("money", money, "payType", r.form.getOrDefault("payType", "1"));
    }

    static Object[] find(Object[][] tiers, String id) {
        for (Object[] t : tiers) if (String.valueOf(t[0]).equals(id)) return t;
        throw new BackendServer.Reply(404, "提现档位不存在");
    }
}
