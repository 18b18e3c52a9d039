/*
 * Keeps process-wide state for an ad-free countdown, ad and drama view counters, and the rules for
 * showing interstitial ads and the flash-sale membership dialog. One CountDownTimer drives the
 * ad-free window: startCountdown sets inVipTime and sends ticks to registered CountDownCallback
 * listeners, and restoreCountdown resumes it from values stored in LocalStorage. Counters live in
 * LocalStorage. Daily counters use keys made of a date, "_Day_" and a name, and init deletes those
 * from other dates. Membership is read from the shared config's is_member level, and
 * updateMembership posts a MemberEvent when member status flips.
 */
package com.brivalio.v.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import com.garrilix.common.event.MemberEvent
import com.brivalio.video.show.ui.activity.WebViewActivityNew
import org.greenrobot.eventbus.EventBus
import unnamed.AdHelper
import unnamed.AppConfigHolder
import unnamed.TimeUtils
import unnamed.LocalStorage
import unnamed.ToastUtils2

object VideoShowUtil {
    /**
     * Only one timer exists at a time, because startCountdown cancels the previous one before
     * creating the next.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Set true when a countdown starts and false in onFinish; while true,
     * isShowInterFullAdOfUnPay3 returns false. It is publicly writable, so code outside this
     * object can change it too.
     */
    var inVipTime = false

    fun isInVipTime() = inVipTime

    var isDialogShowing: Boolean = false

    private val TAG = "VideoShowUtil"

    /**
     * Total length of the current ad-free window, sent to listeners on every tick. Only a reset
     * start or restoreCountdown changes it.
     */
    var countDownDuration: Long = 300000L
        private set

    /**
     * Time already used from the window: 0 on a reset start; in restoreCountdown, total minus
     * remaining, e.g. 300000 total with 120000 left gives 180000.
     */
    var hasCountdownDuration: Long = 0
        private set

    // 观察者列表
    private val listeners = arrayListOf<CountDownCallback>()

    //播放次数
    private var playCount = 0

    /**
     * playCount is held only in memory, unlike the other counters, so it starts at 0 in each new
     * process.
     */
    fun getPlayCount() = playCount

    fun setPlayCount(count: Int) {
        playCount = count
    }

    /**
     * Runs once, on first access to the object, to prune daily counters left from earlier days.
     */
    init {
        Log.e(TAG, "null() called 初始化")
        val keyStartWith = TimeUtils.getBeijingZeroOClock("yyyy-MM-dd") + "_Day_"
        val keys = LocalStorage.getAllKeys()
        Log.e(TAG, "null() called keyStartWith:$keyStartWith")
        // When getAllKeys returns null, nothing is pruned.
        keys?.forEach {
            //移除之前的
            if (it.indexOf("_Day_") == 10 && !it.startsWith(keyStartWith)) {
                // The "yyyy-MM-dd" prefix is ten characters, so "_Day_" at index 10 marks a daily
                // key; one without today's prefix belongs to another date and is deleted.
                LocalStorage.remove(it)
                Log.e(TAG, "移除 $it")
            }
        }
    }

    // 开始倒计时
    fun startCountdown(
        duration: Long,
        resetHasTime: Boolean = true
    ) {
        // Cancelling first keeps a restart or restore from leaving two timers ticking to the same
        // listeners.
        countDownTimer?.cancel()
        countDownTimer = null
        // With resetHasTime false, as restoreCountdown calls it, the stored total and elapsed
        // values are kept and onStart is not sent. Listeners then get the shorter remaining time
        // alongside the original total.
        if (resetHasTime) {
            this.countDownDuration = duration
            hasCountdownDuration = 0

            // 立即更新UI
            listeners.forEach { it.onStart() }
        }
        inVipTime = true
        // Ticks every 700 ms. millisUntilFinished counts down from this call's duration, not from
        // countDownDuration.
        countDownTimer = object : CountDownTimer(duration, 700) {
            override fun onTick(millisUntilFinished: Long) {
                Log.d(
                    TAG,
                    "onTick() called with:countDownDuration=$duration \nthis.countDownDuration =${countDownDuration}" +
                            "\n  millisUntilFinished = $millisUntilFinished ,hasCountdownDuration=${hasCountdownDuration}"
                )

                listeners.forEach { it.onTick(millisUntilFinished, countDownDuration) }
            }

            override fun onFinish() {
                Log.d(TAG, "onFinish() called")

                // Cleared before listeners run, so a listener calling isInVipTime in onFinish sees
                // false.
                inVipTime = false
                listeners.forEach { it.onFinish() }
            }
        }.also { it.start() }
    }

    // 检查并恢复倒计时
    fun restoreCountdown() {
        // Both values must already be in LocalStorage under these keys: an absolute expiration
        // time in epoch milliseconds and the full window length.
        val expirationTime =
            LocalStorage.getLong("KEY_DRAMA_NO_AD_EXPIRATION_TIME")
        countDownDuration =
            LocalStorage.getLong("KEY_DRAMA_NO_AD_DURATION")
        val remainingTime = expirationTime - System.currentTimeMillis()

        // These fields are updated before the early return, so they change even when the window
        // has already expired.
        hasCountdownDuration = countDownDuration - remainingTime
        // 预留3s的
        if (remainingTime < 3000) {
            // Under 3000 ms left, or a past expiration giving a negative value, counts as expired:
            // no timer starts and inVipTime is not touched.
            return
        }

        inVipTime = true
        startCountdown(remainingTime, false)
    }

    fun addListener(listener: CountDownCallback) {
        // Duplicates are skipped, so each listener gets one call per event. The list keeps each
        // listener until removeListener is called.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: CountDownCallback) {
        listeners.remove(listener)
    }

    /**
     * 按广告观看次数判断是否展示插屏广告
     */
    fun checkShowInterFullAdByAdNum(activity: Activity) {
        // The count is raised before the check, so this view takes part in the modulo test.
        saveAdNumPlusOne()
        Log.d(TAG, "checkShowInterFullAdByAdNum() called with: activity = $activity")
        if (VideoShowUtil.isShowInterFullAdOfUnPay3()) {

            AdHelper.showInterFullAd(activity, 10014) {
                ToastUtils2.showToast("加载失败")
            }
        }
    }


    // 广告观看次数
    fun saveAdNumPlusOne() {
        // Persisted total that nothing in this object resets, so it keeps growing across days and
        // restarts.
        val adNum = getAdNum() + 1
        Log.d(TAG, "saveAdNumPlus1() called $adNum")
        LocalStorage.putInt("KEY_LOOK_AD_NUM", adNum)
    }

    // 观看短剧次数
    fun incrementDramaNum() {
        LocalStorage.putInt("KEY_LOOK_DRAMA_NUM", getDramaNum() + 1)
    }

    fun getDramaNum(): Int {
        return LocalStorage.getInt("KEY_LOOK_DRAMA_NUM", 0)
    }

    fun getAdNum(): Int {
        return LocalStorage.getInt("KEY_LOOK_AD_NUM", 0)
    }

    fun resetDramaNum() {
        LocalStorage.putInt("KEY_LOOK_DRAMA_NUM", 0)
    }

    /**
     * Returns 2 once the flash-sale dialog has been shown today while is_miao_sha is 1; otherwise
     * returns the configured member_dialog_action_type.
     */
    fun getDialogActionType(): Int {
            val action_type =
                AppConfigHolder.config.short_play_config.member_dialog_action_type

            //今天已展示过秒杀弹窗，且 is_miao_sha 为1则展示为秒杀弹窗样式
            val showMiaoSha =
                isMiaoshaEnabledAndShown()
            return if (showMiaoSha) {
                2
            } else {
                action_type
            }
        }

    fun incrementPlayCount() {
        playCount++
    }

    //检测是否显示插屏广告
    fun isShowInterFullAdOfUnPay3(): Boolean {
        // Members and an active ad-free window never get the ad. Otherwise it shows on nonzero
        // counts that are multiples of ad_count_cp, e.g. with 3 at counts 3, 6, 9; an ad_count_cp
        // of 0 returns false before the modulo, so it never divides by zero.
        val viewsNum = getAdNum()
        val fufeiAdCountCp =
            AppConfigHolder.config.ad_ctrl_config.fufei_ad_count_cp
        //非会员才生效，观看次数为配置次数的倍数时展示
        val adCountCp = AppConfigHolder.config.ad_ctrl_config.ad_count_cp
        val xsggIsShowInterstitial =
            AppConfigHolder.config.ad_ctrl_config.xsgg_is_show_interstitial
        val memberShipExcludeSingle =
            isMember()
        //在会员期间不显示 插屏广告
        Log.d(
            TAG, "isShowInterFullAdOfUnPay() called " +
                    "viewsNum % adCountCp==自己计算 viewsNum=$viewsNum,\n" +
                    "fufeiAdCountCp=$fufeiAdCountCp,adCountCp=$adCountCp,xsggIsShowInterstitial=$xsggIsShowInterstitial," +
                    "\nmemberShipExcludeSingle=$memberShipExcludeSingle,inVipTime=$inVipTime"
        )

        if (memberShipExcludeSingle) {
            return false
        }
        //如果当前免广告是免广告时间
        if (inVipTime) {
            return false
        }

        //自己计算是否可以展示
        return if (memberShipExcludeSingle || adCountCp == 0 || viewsNum == 0) {
            false
        } else {
            viewsNum % adCountCp == 0
        }
    }


    // 计数与日期管理 ---------------------------------------------
    fun incrementDailyCount(key: String) {
        // The date is computed on every call, so after the day changes the same name maps to a new
        // key starting from 0.
        LocalStorage.putInt(
            "${TimeUtils.getBeijingZeroOClock("yyyy-MM-dd")}_Day_$key",
            getDailyCount(key) + 1
        )
    }

    fun getDailyCount(key: String): Int {
        return LocalStorage.getInt("${TimeUtils.getBeijingZeroOClock("yyyy-MM-dd")}_Day_$key", 0)
    }

    fun resetDailyCount(key: String) {
        LocalStorage.putInt("${TimeUtils.getBeijingZeroOClock("yyyy-MM-dd")}_Day_$key", 0)
    }

    /**
     * Resets only the three trigger counters; today's dialog show count and the no-show flag keep
     * their values.
     */
    fun resetDailyCounters() {
        resetDailyCount("_NUM_GOBACK_HOME")
        resetDailyCount("_NUM_UNLOCK_MKGG")
        resetDailyCount("_NUM_UNLOCK_DRAMA_DIALOG")
    }

    // 秒杀弹窗相关判断 ---------------------------------------------
    fun shouldShowDramaUnlockMiaosha(): Boolean {
        val isMember =
            isMember()
        val dramaDialogNum = getDailyCount("_NUM_UNLOCK_DRAMA_DIALOG")

        val miaoshaNumToday = getDailyCount("_NUM_MEMBER_MIAOSHA_DIALOG_SHOW")
        val miaoshaNoMoreToday =
            getDailyCount("_NUM_NO_SHOW_AGAGIN") > 0
        val miaoshaEnabled =
            AppConfigHolder.config.short_play_config.is_miao_sha == 1
        val showMiaoshaUnlockDramaClickNum =
            AppConfigHolder.config.short_play_config.show_miaosha_unlock_drama_num
        val miaoshaIntervalConfig =
            AppConfigHolder.config.short_play_config.show_miaosha_interval
        val showMiaoshaDayMaxNum =
            AppConfigHolder.config.short_play_config.show_miaosha_day_max_num

        Log.d(
            TAG,
            "dramaUnlockIsShowMemberMiaosha() called isMember=${isMember}," +
                    "不再提示秒杀=${miaoshaNoMoreToday}," +
                    "剧集弹窗解锁次数=${dramaDialogNum};" +
                    "剧集弹窗解锁多少次后展示秒杀：${showMiaoshaUnlockDramaClickNum}" +
                    "秒杀弹窗展示次数=${miaoshaNumToday}；" +
                    "秒杀间隔=${miaoshaIntervalConfig}；" +
                    "秒杀弹窗最多显示次数=${showMiaoshaDayMaxNum}"
        )

        // Requires a non-member, is_miao_sha 1, no opt-out today, and fewer shows than the daily
        // maximum. The first show comes once the unlock-dialog count reaches its threshold; later
        // shows only on multiples of show_miaosha_interval. E.g. threshold 2, interval 3, max 3:
        // shown at 2, then at 3 and 6. This only reads counters, so callers must raise
        // _NUM_MEMBER_MIAOSHA_DIALOG_SHOW for later steps to apply.
        return !isMember && miaoshaEnabled && !miaoshaNoMoreToday && miaoshaNumToday < showMiaoshaDayMaxNum &&
                (dramaDialogNum >= showMiaoshaUnlockDramaClickNum || miaoshaNumToday > 0) &&
                (miaoshaNumToday == 0 || (miaoshaIntervalConfig != 0 && dramaDialogNum != 0 && dramaDialogNum % miaoshaIntervalConfig == 0))
    }

    fun shouldShowMkggMiaosha(): Boolean {
        val isMember =
            isMember()
        val mkggUnlockCount = getDailyCount("_NUM_UNLOCK_MKGG")
        val miaoshaNumToday = getDailyCount("_NUM_MEMBER_MIAOSHA_DIALOG_SHOW")
        val miaoshaNoMoreToday =
            getDailyCount("_NUM_NO_SHOW_AGAGIN") > 0
        val miaoshaEnabled =
            AppConfigHolder.config.short_play_config.is_miao_sha == 1
        val showMiaoshaUnlockMkggClickNum =
            AppConfigHolder.config.short_play_config.show_miaosha_unlock_mkgg_num
        val miaoshaIntervalConfig =
            AppConfigHolder.config.short_play_config.show_miaosha_interval
        val showMiaoshaDayMaxNum =
            AppConfigHolder.config.short_play_config.show_miaosha_day_max_num

        Log.d(
            TAG,
            "mkggIsShowMemberMiaosha() called isMember=${isMember}，不再提示秒杀=${miaoshaNoMoreToday}," +
                    "免广告已解锁次数=${mkggUnlockCount};" +
                    "免广告展示多少次后展示秒杀：${showMiaoshaUnlockMkggClickNum}, " +
                    "秒杀弹窗展示次数=${miaoshaNumToday};" +
                    "秒杀间隔：${miaoshaIntervalConfig}, " +
                    "秒杀最多展示次数：${showMiaoshaDayMaxNum}"
        )

        // Same rule as the drama-unlock check, but driven by the ad-free unlock count and
        // show_miaosha_unlock_mkgg_num.
        return !isMember && miaoshaEnabled && !miaoshaNoMoreToday &&
                miaoshaNumToday < showMiaoshaDayMaxNum &&
                (mkggUnlockCount >= showMiaoshaUnlockMkggClickNum || miaoshaNumToday > 0) &&
                (miaoshaNumToday == 0 || (miaoshaIntervalConfig != 0 && mkggUnlockCount != 0 && mkggUnlockCount % miaoshaIntervalConfig == 0))
    }

    fun shouldShowHomeMiaosha(): Boolean {
        val isMember =
            isMember()
        val backHomeCount = getDailyCount("_NUM_GOBACK_HOME")
        val miaoshaNumToday = getDailyCount("_NUM_MEMBER_MIAOSHA_DIALOG_SHOW")
        val miaoshaNoMoreToday =
            getDailyCount("_NUM_NO_SHOW_AGAGIN") > 0
        val miaoshaEnabled =
            AppConfigHolder.config.short_play_config.is_miao_sha == 1
        val miaoshaIntervalConfig =
            AppConfigHolder.config.short_play_config.show_miaosha_interval
        val showMiaoshaMaxCounts =
            AppConfigHolder.config.short_play_config.show_miaosha_day_max_num

        Log.d(
            TAG,
            "homeIsShowMemberMiaosha() called isMember=${isMember}," +
                    "返回首页次数=${backHomeCount};" +
                    "秒杀弹窗展示次数=${miaoshaNumToday};" +
                    "秒杀间隔：${miaoshaIntervalConfig}, " +
                    "秒杀最多展示次数：${showMiaoshaMaxCounts}"
        )

        // Never triggers the first show of the day, because it needs miaoshaNumToday above 0.
        // After that it fires on each interval-th return home, e.g. with interval 4 at the 4th and
        // 8th.
        return !isMember && miaoshaEnabled && !miaoshaNoMoreToday && miaoshaNumToday > 0 &&
                miaoshaNumToday < showMiaoshaMaxCounts && backHomeCount != 0 &&
                miaoshaIntervalConfig != 0 && (backHomeCount % miaoshaIntervalConfig == 0)
    }

    fun isMiaoshaEnabledAndShown(): Boolean {
        // True only when the dialog has been shown today and is_miao_sha is 1.
        return getDailyCount("_NUM_MEMBER_MIAOSHA_DIALOG_SHOW").isPositive() &&
                (AppConfigHolder.config.short_play_config.is_miao_sha == 1)
    }

    // 通用工具函数 ---------------------------------------------
    fun Int.isPositive() = this > 0

    fun getMemberDialogActionType() = AppConfigHolder.config.short_play_config.member_dialog_action_type

    /**
     * Negative levels are rejected. The config is written and MemberEvent posted only when member
     * status flips; e.g. 0 to 1 returns true, while 1 to 2 or 3 to 0 returns false and leaves the
     * old level stored.
     */
    fun updateMembership(newMemberLevel: Int): Boolean {
        if (newMemberLevel < 0) {
            return false
        }
        val currentLevel = AppConfigHolder.config.short_play_config.is_member
        val isCurrentMember = isMemberLevel(currentLevel)
        val isNewMember = isMemberLevel(newMemberLevel)

        if (isCurrentMember != isNewMember) {
            Log.e(
                "DPDramaVideoHomeClassifyFragment",
                "updateMemeberShip() called with: isMember = $newMemberLevel isMember1 = $currentLevel"
            )
            AppConfigHolder.config.short_play_config.is_member = newMemberLevel
            EventBus.getDefault().post(MemberEvent(newMemberLevel))
            return true
        }
        return false
    }

    fun isMember(): Boolean {
        return isMemberLevel(AppConfigHolder.config.short_play_config.is_member)
    }

    fun isMemberLevel(level: Int): Boolean {
        // Levels 1, 2 and 4 or higher count as members; 0, negatives and 3 do not.
        return level > 0 && level != 3
    }

    fun Int.getTierForAmount(): Int {
        // Integer division comes first, e.g. 45000 gives 4 and tier 5; 25000 gives tier 3; 70000
        // gives tier 8; 5000 gives 0, which falls to 3.
        val amount = this / 10000
        return amount.toDouble().tierOf()
    }

    /**
     * The first matching branch wins, so exactly 3.0 gives 3 and exactly 6.0 gives 5. Values below
     * 1.0, including negatives, fall back to 3.
     */
    fun Double.tierOf() = when {
        this in 1.0..3.0 -> 3
        this in 3.0..6.0 -> 5
        this > 6.0 -> 8
        else -> 3
    }

    fun openVipWebView(
        context: Context,
        actionType: Int,
        position: Int,
        dramaId: String = "",
        dramaName: String = "",
        launcher: ActivityResultLauncher<Intent>? = null
    ) {
        // Parameters are joined with "&", so they extend whatever query string open_vip_video_h5
        // already carries. An empty dramaId adds no compilationsId.
        val kefu =
            if (dramaId.isNotEmpty()) {
                "&compilationsId=$dramaId"
            } else {
                ""
            }
        WebViewActivityNew.startWithDramaForResult(
            context,
            AppConfigHolder.config.short_play_config.open_vip_video_h5 + "&action_type=$actionType" + kefu,
            "会员中心",
            dramaName,
            false,
            false,
            false,
            position,
            actionType,
            launcher
        )
    }
}
