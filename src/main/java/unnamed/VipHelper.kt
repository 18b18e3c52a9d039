/*
 * Both checks read short_play_config from AppConfigHolder.config, and a missing config counts as
 * level 0, which is not VIP.
 */
package unnamed

import android.text.TextUtils

/** Membership state from the app config (member levels above 0, level 3 excepted, are VIP). */
object VipHelper {
    @JvmStatic
    fun isVip(): Boolean {
        val level = AppConfigHolder.config.short_play_config?.is_member ?: 0
        // For example, is_member 1 or 2 is VIP, while 0, 3 and negative values are not.
        return level > 0 && level != 3
    }

    /** The member card is left out when the config offers no membership page. */
    @JvmStatic
    fun isMemberHidden(): Boolean = TextUtils.isEmpty(AppConfigHolder.config.short_play_config?.open_vip_h5)
}
