package standin;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/** The account endpoints: the Mine page, cancelling auto-renewal, SMS bind, WeChat login and the notification icon. */
final class AccountRoutes {
    /** The notification's large icon: a plain green 48x48 PNG, inline so that no file route is needed. */
    static final String NOTIFY_ICON = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAADAAAAAwCAIAAADYYG7QAAAAOklEQVR42u3OMQ0AAAgDsCniwB/ecUE4mlRAU9OvREhISEhISEhISEhISEhISEhISEhISEhISEjozgIfzMVqTKEO8QAAAABJRU5ErkJggg==";

    private AccountRoutes() {
    }

    static void register(BackendServer server) {
        server.routes.put("Common/mine", r -> mine(server, r.user));
        server.routes.put("Hlkk/quxiaodingyue", r -> {
            if (!r.user.autoRenew) throw new BackendServer.Reply(400, "当前没有自动续费");
            r.user.autoRenew = false;
            return null;
        });
        server.routes.put("Yidun/sendCode", r -> {
            String phone = r.form.getOrDefault("phone", "");
            if (!phone.matches("1[3-9]\\d{9}")) throw new BackendServer.Reply(400, "手机号格式错误");
            r.user.smsPhone = phone;
            r.user.smsCode = String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000));
            System.out.println("sms code for " + phone + ": " + r.user.smsCode);
            return Map.of("phone", phone);
        });
        server.routes.put("Users/bindPhone", r -> {
            String phone = r.form.getOrDefault("phone", "");
            if (r.user.smsCode == null || !phone.equals(r.user.smsPhone) || !r.user.smsCode.equals(r.form.get("code"))) {
                throw new BackendServer.Reply(400, "验证码错误");
            }
            r.user.phone = phone;
            r.user.smsCode = null;
            return null;
        });
        server.routes.put("Users/bindwx", r -> {
            String openid = r.form.getOrDefault("openid", "");
            if (openid.isEmpty()) throw new BackendServer.Reply(400, "微信授权失败");
            r.user.wxOpenid = openid;
            return Map.of("uid", r.user.uid);
        });
        server.routes.put("Hlkk/tongzhilan", r -> Map.of("isTongZhiLanOn", 1, "isTongZhiImg", NOTIFY_ICON));
    }

    /** The Mine page from the user's state: profile, membership card fields and the menu. */
    private static Object mine(BackendServer server, BackendServer.User u) {
        boolean member = u.memberLevel > 0;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", Integer.parseInt(u.uid));
        m.put("name", u.phone.isEmpty() ? "用户" + u.uid : "用户" + u.phone.substring(7));
        m.put("user_img", "");
        m.put("zx_url", server.url() + "h5/zx");
        m.put("is_member", u.memberLevel);
        m.put("real_is_member", u.memberLevel);
        m.put("member_level", u.memberLevel);
        m.put("vip_is_out_date", 0);
        m.put("member_name", member ? "VIP会员" : "");
        m.put("member_desc1", member ? (u.autoRenew ? "自动续费中" : "到期后不再自动续费") : "开通会员 免费看全部短剧");
        m.put("member_desc2", "");
        m.put("vip_center_h5", server.url() + "h5/vip_center?uid=" + u.uid);
        List<Map<String, Object>> about = new java.util.ArrayList<>(List.of(
                Map.of("id", 12, "text", "设置", "url", ""),
                Map.of("id", 18, "text", "检查更新", "url", ""),
                Map.of("id", 22, "text", "清除缓存", "url", ""),
                Map.of("id", 102, "text", "点击音效", "url", ""),
                Map.of("id", 11, "text", "关于我们", "url", server.url() + "h5/about"),
                Map.of("id", 4, "text", "用户协议", "url", server.url() + "h5/agreement"),
                Map.of("id", 5, "text", "隐私政策", "url", server.url() + "h5/privacy")));
        if (member && u.autoRenew) about.add(Map.of("id", 103, "text", "取消自动续费", "url", ""));
        m.put("aboutList", about);
        return m;
    }
}
