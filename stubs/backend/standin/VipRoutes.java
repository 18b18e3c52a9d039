// Part of the backend stand-in: VIP plans and prices (with the flash-sale discount), orders and
// their state, pay-failure reports, the member level a paid order sets, and the member page.
package standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class VipRoutes {

    /** A plan: member type 1 VIP, 2 SVIP, 3 one drama; prices in yuan. */
    record Plan(int memberType, String title, String price, String unit, int days) {
    }

    static final List<Plan> PLANS = List.of(
            new Plan(3, "单剧解锁", "9.90", "部", 0),
            new Plan(1, "VIP会员", "19.90", "月", 30),
            new Plan(2, "SVIP会员", "39.90", "月", 30));

    /** The flash-sale cut in percent, applied for action type 2 (the flash-sale page). */
    static final int DISCOUNT_PERCENT = 50;
    /** The ad-free time a rewarded ad grants, in minutes. */
    static final int AD_FREE_MINUTES = 5;
    static final String WX_APP_ID = "wx_standin_app";

    private VipRoutes() {
    }

    @SuppressWarnings("unchecked")
    static void register(BackendServer server) {
        Function<BackendServer.Request, Object> config = server.routes.get("Common/appConfig");
        server.routes.put("Common/appConfig", r -> {
            Map<String, Object> result = (Map<String, Object>) config.apply(r);
            Map<String, Object> shortPlay = new LinkedHashMap<>((Map<String, Object>) result.getOrDefault("short_play_config", Map.of()));
            shortPlay.put("is_member", r.user.memberLevel);
            shortPlay.put("open_vip_h5", server.url() + "h5/vip?uid=" + r.user.uid);
            shortPlay.put("open_vip_video_h5", server.url() + "h5/vip?uid=" + r.user.uid);
            shortPlay.put("vip_min_price", PLANS.get(1).price());
            shortPlay.put("miao_sha_price", price(PLANS.get(1), true));
            shortPlay.put("member_discount_ratio", String.valueOf(DISCOUNT_PERCENT));
            // The ad-free float shows once an ad has unlocked an episode; its ad buys AD_FREE_MINUTES.
            shortPlay.put("advertising_free_display", 1);
            shortPlay.put("ad_unlock_time", 1);
            shortPlay.put("advertising_free_display_time", AD_FREE_MINUTES);
            // The flash sale: first offered after one ad unlock (drama) or one ad-free grant, then
            // every second one, at most three times a day.
            shortPlay.put("is_miao_sha", 1);
            shortPlay.put("show_miaosha_unlock_drama_num", 1);
            shortPlay.put("show_miaosha_unlock_mkgg_num", 1);
            shortPlay.put("show_miaosha_interval", 2);
            shortPlay.put("show_miaosha_day_max_num", 3);
            // The featured page (精选) shows the binge-to-win float.
            shortPlay.put("is_displayed_tap", 1);
            result.put("short_play_config", shortPlay);
            return result;
        });
        server.routes.put("Hlkk/OrdinaryMemberAndUltimateMemberPrice", VipRoutes::plans);
        server.routes.put("HlkkVersionThree/getMinPrice", VipRoutes::minPrice);
        server.routes.put("Common/submitPayment", r -> createOrder(server, r));
        server.routes.put("Common/payOrderStatus", r -> orderView(order(r.user, r.form.get("order_id"))));
        server.routes.put("HlkkVersionThree/alipayReport", r -> {
            r.user.payFailReports.add(r.form.getOrDefault("errorData", ""));
            return null;
        });
        server.pages.put("vip", VipRoutes::memberPage);
    }

    static String price(Plan plan, boolean flashSale) {
        if (!flashSale) return plan.price();
        return new BigDecimal(plan.price()).multiply(BigDecimal.valueOf(100 - DISCOUNT_PERCENT))
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).toPlainString();
    }

    private static boolean flashSale(BackendServer.Request r) {
        return "2".equals(r.form.get("action_type"));
    }

    /** The plans offered: the single-drama plan only with a drama, members' own level marked. */
    private static Object plans(BackendServer.Request r) {
        boolean flash = flashSale(r);
        String dramaId = r.form.getOrDefault("compilationsId", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Plan p : PLANS) {
            if (p.memberType() == 3 && dramaId.isEmpty()) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("member_type", String.valueOf(p.memberType()));
            m.put("title", p.title());
            m.put("price", p.price());
            m.put("dis_price", price(p, flash));
            m.put("yuan_jia", p.price());
            m.put("zhi_jiang", flash ? DISCOUNT_PERCENT + "%" : "");
            m.put("unit", p.unit());
            m.put("desc", p.days() > 0 ? p.days() + "天全剧畅看" : "本剧全集解锁");
            m.put("tag_type", p.memberType() == 2 ? 1 : 0);
            m.put("is_agreement", 0);
            m.put("vip_select", list.isEmpty());
            m.put("btn_text", r.user.memberLevel == p.memberType() ? "立即续费" : "立即开通");
            m.put("global_btn_text", "确认协议并支付" + price(p, flash) + "元");
            m.put("action_type", flash ? 2 : intOf(r.form.get("action_type")));
            list.add(m);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("data_list", list);
        bean.put("pay_default_select", 1);
        List<Map<String, Object>> lunBo = new ArrayList<>();
        for (BackendServer.User.Order o : r.user.orders.values()) {
            if (o.paid) lunBo.add(Map.of("avatar", "", "desc", "用户" + r.user.uid + " 开通了" + o.plan.title()));
        }
        bean.put("lun_bo", lunBo);
        bean.put("trial_tip", "");
        bean.put("sub_title", "低至<size>" + price(PLANS.get(1), flash) + "</size>元/月,全部剧集任意看");
        return bean;
    }

    private static Object minPrice(BackendServer.Request r) {
        Plan cheapest = PLANS.get(1);
        return Map.of("min_price", cheapest.price(), "miao_sha_price", price(cheapest, true),
                "member_discount_ratio", String.valueOf(DISCOUNT_PERCENT));
    }

    /** Creates an unpaid order for the plan; a price sent by the app must be the one the plan costs now. */
    private static Object createOrder(BackendServer server, BackendServer.Request r) {
        int memberType = intOf(r.form.get("member_type"));
        Plan plan = PLANS.stream().filter(p -> p.memberType() == memberType).findFirst()
                .orElseThrow(() -> new BackendServer.Reply(400, "没有这个会员套餐"));
        String dramaId = r.form.getOrDefault("drama_id", "");
        if (memberType == 3 && dramaId.isEmpty()) throw new BackendServer.Reply(400, "请选择要解锁的短剧");
        String amount = price(plan, flashSale(r));
        String sent = r.form.getOrDefault("price", "");
        if (!sent.isEmpty() && new BigDecimal(sent).compareTo(new BigDecimal(amount)) != 0) {
            throw new BackendServer.Reply(400, "价格已变动，请刷新后重试");
        }
        int payType = intOf(r.form.get("pay_type")) == 2 ? 2 : 1;
        // The order exists only in this map. No order is placed with WeChat Pay or Alipay, so
        // there is no real prepay or trade behind it.
        String id = "VO" + r.user.uid + "_" + (r.user.orders.size() + 1);
        BackendServer.User.Order o = new BackendServer.User.Order(id, plan, amount, payType, dramaId);
        r.user.orders.put(id, o);
        return orderView(o);
    }

    private static BackendServer.User.Order order(BackendServer.User user, String id) {
        BackendServer.User.Order o = id == null ? null : user.orders.get(id);
        if (o == null) throw new BackendServer.Reply(404, "订单不存在");
        return o;
    }

    private static Map<String, Object> orderView(BackendServer.User.Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("order_id", o.id);
        m.put("pay_type", o.payType);
        m.put("status", o.paid ? 1 : 0);
        m.put("member_level", o.paid ? o.plan.memberType() : 0);
        // An unsigned string of three fields, whereas the order string Alipay's app payment takes
        // carries the app id, the method and a signature.
        m.put("order_str", "out_trade_no=" + o.id + "&total_amount=" + o.amount + "&subject=" + o.plan.title());
        if (o.payType == 1) {
            Map<String, Object> wx = new LinkedHashMap<>();
            wx.put("appid", WX_APP_ID);
            wx.put("partnerid", "1900000109");
            // Built from the order id, whereas WeChat Pay issues the prepay id from its own
            // unified order.
            wx.put("prepay_id", "wx_prepay_" + o.id);
            wx.put("noncestr", Math.abs(o.id.hashCode()));
            wx.put("timestamp", (int) (o.createdAt / 1000));
            wx.put("package", "Sign=WXPay");
            // A hash of the order id, not the signature over the pay fields that WeChat Pay
            // checks.
            wx.put("sign", Integer.toHexString(o.id.hashCode()));
            m.put("wx", wx);
        }
        return m;
    }

    /**
     * What the payment provider's notice does: marks the order paid and sets the member level (a
     * drama plan unlocks that drama). Tests call it as the provider would.
     */
    public static boolean notifyPaid(BackendServer server, String orderStrOrId) {
        String id = orderStrOrId;
        int at = id.indexOf("out_trade_no=");
        if (at >= 0) {
            id = id.substring(at + "out_trade_no=".length());
            int amp = id.indexOf('&');
            if (amp >= 0) id = id.substring(0, amp);
        }
        for (BackendServer.User u : server.users.values()) {
            BackendServer.User.Order o = u.orders.get(id);
            if (o == null) continue;
            if (!o.paid) {
                o.paid = true;
                if (o.plan.memberType() == 3) u.unlockedDramas.add(o.dramaId);
                else {
                    u.memberLevel = Math.max(u.memberLevel, o.plan.memberType());
                    u.autoRenew = true;
                }
            }
            return true;
        }
        return false;
    }

    /** The member level of a user (0 = none), as paid orders set it. */
    public static int memberLevel(BackendServer server, String uid) {
        BackendServer.User u = server.users.get(uid);
        return u == null ? 0 : u.memberLevel;
    }

    /** The member centre page: the plans and a button per plan and pay method calling the app's bridge. */
    private static String memberPage(BackendServer.Request r) {
        boolean flash = flashSale(r);
        String dramaId = r.form.getOrDefault("compilationsId", "");
        int actionType = intOf(r.form.get("action_type"));
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>会员中心</title></head><body><h3>会员中心</h3>");
        if (r.user != null && r.user.memberLevel > 0) html.append("<p id=\"level\">当前会员等级 ").append(r.user.memberLevel).append("</p>");
        for (Plan p : PLANS) {
            if (p.memberType() == 3 && dramaId.isEmpty()) continue;
            html.append("<div class=\"plan\"><b>").append(p.title()).append("</b> ").append(price(p, flash)).append("元/").append(p.unit());
            for (int payType = 1; payType <= 2; payType++) {
                html.append(" <button id=\"pay_").append(p.memberType()).append('_').append(payType)
                        .append("\" onclick=\"android.startPay('h5','").append(p.memberType()).append("',").append(payType)
                        .append(",'").append(dramaId).append("',").append(actionType).append(",0)\">")
                        .append(payType == 1 ? "微信支付" : "支付宝支付").append("</button>");
            }
            html.append("</div>");
        }
        html.append("<button onclick=\"android.close()\">关闭</button></body></html>");
        return html.toString();
    }

    private static int intOf(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
