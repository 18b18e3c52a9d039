/*
 * Runs the launch screen: a fake loading bar fills from 0 to 100 while the splash ad is set up,
 * then the app moves on to the agreement page, a main page or a login page. A handler message
 * (what = 1002) drives each progress step and re-posts itself with a delay that grows as the bar
 * nears 100. On the first launch (the guide flag is still true) no ad is built and the screen goes
 * straight to the agreement page. Otherwise a splash ad presenter is built, and ad callbacks (load
 * error, close, dismiss) lead into loadSplashAd and jumpToNextPage. Several paths can reach
 * jumpToNextPage, so the finishing flag and the isDestroy checks are what stop navigation once the
 * screen is leaving or the app is exiting.
 */
package com.garrilix.splash.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.ad.msdk.presenter.SplashPreloader;
import com.garrilix.ad.msdk.presenter.SplashAdPresenterImpl;
import com.garrilix.ad.msdk.presenter.AdSdkInitializer;
import com.garrilix.ad.msdk.AdEventReporter;
import com.garrilix.common.app.AppManager;
import com.garrilix.common.app.AppBuildConfig;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.bean.RtaIsTargetBean;
import com.garrilix.common.widget.bar.StripeProgressBar;
import com.garrilix.mvvm.base.BaseNoDbActivity;
import com.garrilix.splash.R;
import com.garrilix.splash.viewmodel.HomeSplashViewModel;
import com.brivalio.video.show.ui.activity.LoginActivity;

import unnamed.ToastUtils2;
import unnamed.SplashAdPresenter;
import unnamed.SplashCacheManager;
import unnamed.LocalStorage;
import unnamed.DelayedTask;
import unnamed.AdCacheManager;
import unnamed.AppConfigHolder;
import unnamed.BuildFlags;
import unnamed.BaseCallback;
import unnamed.StatTracker;
import unnamed.HandlerUtil;
import unnamed.RtaTargetChecker;
import unnamed.WeakHandler;
import unnamed.AdSplashListener;
import unnamed.SplashViewCallback;

@Route(path = "/library_mvvm/HomeSplashActivity")
public class HomeSplashActivity extends BaseNoDbActivity<HomeSplashViewModel> implements WeakHandler.RtaResultListener, AdSplashListener, SplashViewCallback, BaseCallback {

    /**
     * Read from LocalStorage in initView with a default of true, so a fresh install counts as a
     * first launch and is sent to the agreement page.
     */
    private boolean showGuide;

    private TextView loadingText;
    private StripeProgressBar progressBar;
    private RelativeLayout progressLayout;
    /**
     * Delivers message 1002 back to handleMsg on each progress tick; onDestroy sets it to null, so
     * code that may run later checks it for null first.
     */
    private WeakHandler handler = new WeakHandler(this);
    private String logTag = "JLHomeSplashPresenter";
    /**
     * Current bar value; updateProgress moves it forward, and a value of 100 or more ends the
     * loading.
     */
    private int progress;
    /**
     * Delay in ms before the next tick; updateProgress resets it on each step from the new
     * progress value.
     */
    private int intervalTime =  100;
    private ImageView bgImage;
    private TextView skipTv;
    private RtaTargetChecker rtaChecker;

    /**
     * True when the intent carries is_from_background; loadSplashAd then skips its "app in
     * foreground" check.
     */
    private boolean fromBackground;


    /**
     * Passed as the error callback to AdEventReporter.reportLiuliang, and may be called off the
     * main thread, so onSplashReady is posted to the UI thread.
     */
    private void onAdLoadError(int code, String msg) {
        Log.d("GMAd-Init", "next() called with: code = [" + code + "], msg = [" + msg + "]");
        if (isDestroy()) return;
        runOnUiThread(() -> {
            onSplashReady();
        });
    }


    private SplashAdPresenter splashAdPresenter ;
    private FrameLayout adContainer;
    private AppConfigHolder adConfigPresenter;
    /**
     * Counts ad closes; onAdClose rebuilds the config holder only while this is below 3, unless
     * the flag is "reLoad".
     */
    private int adFailCount ;
    /**
     * Set just before the presenter's loadAd, so onSplashReady and onAdClose ask for an ad at most
     * once; onResume calls loadSplashAd without checking it.
     */
    private boolean adRequested=false;
    /**
     * While true, jumpToNextPage and its delayed task do nothing; set for the "exit" close flag
     * and cleared again in onSplashReady.
     */
    private boolean finishing;
    /**
     * Makes a new AppConfigHolder bound to this activity and starts its load each time it is
     * called; onAdClose calls it again for retries.
     */
    private void initAdPresenter() {

        adConfigPresenter = new AppConfigHolder(this);
        adConfigPresenter.load();
    }


    @Override
    public void onAdShow() {

    }

    @SuppressLint("StringFormatInvalid")
    private void updateLoadingUi() {
        // KEY_TO_MAIN_ACTIVITY picks the look: 1 (the default) gives the tool style, any other
        // value gives the feed style.
        int mainStyle = LocalStorage.instance.getInt("KEY_TO_MAIN_ACTIVITY", 1);
        // bgImage is null until initView has run, so calls made earlier leave the views alone.
        if (bgImage == null) return;
        if(mainStyle == 1){
            bgImage.setImageResource(R.mipmap.loading_bg);
            loadingText.setText(getString(R.string.tool_start_page_loading_text,0));
        }else {
            loadingText.setTextSize(13);
            loadingText.setText(getString(R.string.feed_start_page_loading_text));
            loadingText.setTextColor(getColor(R.color.splash_tv));
            loadingText.getPaint().setFakeBoldText(true);
            progressBar.setProgressImage(AppCompatResources.getDrawable(this,R.mipmap.bg_feed_start_loading_progress_foreground));
            progressBar.setProgressBackground(getColor(R.color.color_E25B21));
            bgImage.setImageResource(R.mipmap.loading_feed_bg);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The no-title feature and fullscreen flags are set before super.onCreate so they take
        // effect before any content view is added.
        super.onCreate(savedInstanceState);
        Log.d(logTag, " 重新创建splash");
        // 被带到前台的实例直接结束
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            Log.d(logTag, " 重新创建splash1111");
            finish();
            return;
        }
        SplashCacheManager.instance
                .addListener(new SplashCacheManager.SplashLoadListener() {
                    @Override
                    public void onSplashLoadSuccess() {
                    }

                    @Override
                    public void onSplashLoadFail() {
                        // A failed cached-splash load jumps the bar to 100 and stops all pending
                        // ticks; it does not navigate by itself.
                        finishProgress();
                    }
                });

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        fromBackground = getIntent().getBooleanExtra("is_from_background", false);
        Log.d(logTag, " initView");
        initImmersionBar();
        adContainer = findViewById(R.id.ad_splash_content);
        loadingText = findViewById(R.id.desTv);
        skipTv = findViewById(R.id.skip_tv);
        progressBar = findViewById(R.id.progress);
        progressLayout = findViewById(R.id.progressLay);
        progressBar.setMax(100);
        // Starts the tick chain; the hasMessages check in onResume then keeps a second chain from
        // being started.
        handler.sendEmptyMessage(1002);
        showGuide = LocalStorage.instance.getBoolean("KEY_SHOW_GUIDE", true);
        adFailCount = 0;
        bgImage = findViewById(R.id.image_bg);
        updateLoadingUi();
        // On a first launch the ad presenter is never built, so splashAdPresenter stays null and
        // the later ad paths do nothing.
        if (showGuide) {
            jumpToNextPage();
        } else {
            StatTracker.instance().track(AppBuildConfig.instance.getApplicationContext(), "count_splash");
            // The activity itself acts as both the ad listener and the view callback, and skipTv
            // is handed over as the skip control.
            splashAdPresenter = new SplashAdPresenterImpl(this, adContainer, this, skipTv);
            initAdPresenter();
        }
    }

    private void initAdSdks() {
        // The ad SDKs start only once the user has agreed to the privacy terms.
        if (AppBuildConfig.instance.isPrivacyAgreed()) {
            AdSdkInitializer.init(this);
            SplashPreloader.preload(this);
        }
    }

    private void jumpToMain() {
        AppConfigHolder.instance.getUserData();
        if (shouldShowLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        finish();
    }

    @Override
    public int layoutId() {
        return R.layout.home_splash_activity;
    }

    @Override
    public void onAdDismiss() {
        // Once the ad is gone, the same navigation runs as when the bar reaches 100.
        jumpToNextPage();
    }

    @SuppressLint("StringFormatInvalid")
    private void updateProgress(int progress) {
        Log.e("777777", "updateProgress-progress:" + progress);
        Log.e("777777", "isDestroy():" + isDestroy());
        if (isDestroy() || loadingText == null || progressBar == null || progressLayout == null) {
            return;
        }

        // The step is +5 from an even value, +4 from an odd one, and +1 once above 80. Trace from
        // 0: 0→5→9→13…→77→81, then 82, 83… up to 100, so after the first step the value is always
        // odd until it passes 80.
        this.progress = this.progress > 80 ?  progress + 1:(progress % 2 == 0 ? progress + 5 : progress + 4);

        if (this.progress >= 100) {
            finishProgress();
            jumpToNextPage();
        } else {
            //当progress < 100时，隐藏 progressLay
            progressLayout.setVisibility(View.GONE);
            int mainStyle = LocalStorage.instance.getInt("KEY_TO_MAIN_ACTIVITY", 1);
            loadingText.setText(mainStyle == 1? getString(R.string.tool_start_page_loading_text,this.progress): getString(R.string.feed_start_page_loading_text,this.progress));
            progressBar.setProgress(this.progress);
           // The delays slow the bar near the end: 50 ms below 10, 100 ms up to 86, 1000 ms at
           // 87–88, 3000 ms at 89–96 and 10000 ms at 97–98. At 99 no branch matches, so the last
           // delay (10000 ms) is kept.
           if(this.progress < 10){
               intervalTime = 50;
           }else if(this.progress < 30){
               intervalTime = 100;
           }else if(this.progress < 60){
               intervalTime = 100;
           }else if(this.progress < 85){
               intervalTime = 100;
           }else if(this.progress < 87){
               intervalTime = 100;
           }else if(this.progress < 89){
               intervalTime = 1000;
           }else if(this.progress < 94){
               intervalTime = 3000;
           }else if(this.progress < 97){
               intervalTime = 3000;
           }else if(this.progress < 99){
               intervalTime = 10000;
           }
           if(handler != null){
               handler.sendEmptyMessageDelayed(1002, intervalTime);
           }
        }
    }


    /**
     * Resets finishing, so a navigation that was blocked before can happen again after this point.
     */
    private void onSplashReady() {
        updateLoadingUi();
        if (!adRequested) {
            loadSplashAd();
            initAdSdks();
        }
        finishing = false;
    }

    /**
     * Each gate below skips the ad and navigates: the splash switch for the current style (store
     * for 1, xxl for 0, none for other values), the daily need-splash flag, the global disable
     * flag, and the app being in the foreground unless launched from background.
     */
    private void loadSplashAd(){
        int mainStyle = LocalStorage.instance.getInt("KEY_TO_MAIN_ACTIVITY", 1);

        if(mainStyle == 1 ){
            if(!AppConfigHolder.instance.isStoreKpSwitch()){
                jumpToNextPage();
                return;
            }
        }else if(mainStyle == 0){
            if(!AppConfigHolder.instance.isXxlKpSwitch()){
                jumpToNextPage();
                return;
            }
        }
        if(!AppConfigHolder.instance.getIs_today_need_splash()){
            jumpToNextPage();
            return;
        }
        if (AppBuildConfig.instance.isSplashDisabled()) {
            jumpToNextPage();
            return;
        }
        if(!fromBackground){
            if (!AppBuildConfig.instance.isInForeground()) {
                jumpToNextPage();
                return;
            }
        }
        // In feed style, shouldExit closes this screen without any navigation.
        if (mainStyle == 0) {
            if (AppBuildConfig.instance.shouldExit()) {
                finish();
                return;
            }
        }
        // With no presenter (guide mode) none of the gates above led anywhere, so the method ends
        // without loading an ad or navigating.
        if(splashAdPresenter != null){
            adRequested = true;
            splashAdPresenter.loadAd();
            AppBuildConfig.instance.setSplashShowing(true);
            StatTracker.instance().track(AppBuildConfig.instance.getApplicationContext(), "count_splash_load");
        }
    }

    @SuppressLint("StringFormatInvalid")
    private void finishProgress() {
        // Called from the cache listener possibly before initView, so it returns when the views
        // are not set yet.
        if (isDestroy() || loadingText == null || progressBar == null || progressLayout == null) {
            return;
        }
        int mainStyle = LocalStorage.instance.getInt("KEY_TO_MAIN_ACTIVITY", 1);
        loadingText.setText(mainStyle == 1? getString(R.string.tool_start_page_loading_text,100): getString(R.string.feed_start_page_loading_text,100));
        progressBar.setProgress(100);
        progressLayout.setVisibility(View.GONE);
        if(handler != null){
            // Clearing every message ends the tick chain, so updateProgress will not run again and
            // call jumpToNextPage a second time.
            handler.removeCallbacksAndMessages(null);
        }

    }


    @Override
    public void onAdClose(String flag) {
        AdEventReporter.reportEvent(AppBuildConfig.instance,null,false);
        if(isDestroy()) return;
        // Counted before the flag is checked, so reLoad and exit closes also use up the retry
        // budget.
        adFailCount++;
        if (!adRequested) {
            loadSplashAd();
            initAdSdks();
        }
        // The "exit" flag means the account was deregistered: a toast is shown and the app exits
        // after 2000 ms, and finishing blocks any navigation meanwhile.
        if ("exit".equals(flag)) {
            finishing = true;
            //判断是注销
            ToastUtils2.showToast("您已成功注销账号，感谢您的使用！");
            HandlerUtil.postDelayed(new DelayedTask() {
                @Override
                public void run() {
                    if(isDestroy()) return;
                    AppManager.getInstance().exitApp();
                }
            }, 2000);

        } else if(TextUtils.equals("YDFailExit",flag)){
            // Unlike "exit", this flag leaves finishing unset, so a pending jump may still start
            // before the app exits after 2000 ms.
            HandlerUtil.postDelayed(new DelayedTask() {
                @Override
                public void run() {
                    if(isDestroy()) return;
                    AppManager.getInstance().exitApp();
                }
            }, 2000);
        }else if ("reLoad".equals(flag)) {
            // Clears cached ads first, so the reload does not reuse them; this path is not limited
            // by adFailCount.
            AdCacheManager.instance().clear();
            initAdPresenter();
        } else if (adFailCount < 3)  {
            // With adFailCount counted first, the 1st and 2nd plain closes retry and the 3rd and
            // later ones do not.
            initAdPresenter();
        }

    }

    @Override
    public void onLiuliangRequest(int did, String userID) {
        // Reads the group key and value from config and reports them; an error reply comes back
        // through onAdLoadError, which goes on to onSplashReady.
        String groupKey = AppConfigHolder.instance.getLiuliang_group_key();
        String groupValue= AppConfigHolder.instance.getLiuliang_group_value();
        AdEventReporter.reportLiuliang(AppBuildConfig.instance, groupKey,groupValue,this::onAdLoadError,false);
    }


    /**
     * May be called from several paths (bar at 100, ad dismiss, loadSplashAd gates, guide launch);
     * each call that passes the guards posts its own delayed task.
     */
    private void jumpToNextPage() {
        if(isDestroy()){
            return;
        }
        if(finishing){
            return;
        }
        // When the splash is not the task root, another activity is already under it, so this
        // screen only closes, with no animation.
        if(!isTaskRoot()){
            finish();
            overridePendingTransition(0, 0);
            return;
        }
        // The guide path starts the agreement screen at once, without the delay used below.
        if (showGuide) {
            Intent intent  = new Intent(this, AgreementActivity.class);
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
            return;
        }
        //跳转主页，判断主页面的类型
        HandlerUtil.postDelayed(new DelayedTask() {
            @Override
            public void run() {
                // The task runs 100 ms (debug) or 2000 ms after posting, so it checks again
                // whether the screen was destroyed or an exit began in the meantime.
                if (isDestroy() || finishing) return;
                //判断入口首页类型
                int mainStyle = LocalStorage.instance.getInt("KEY_TO_MAIN_ACTIVITY", 1);
                if(mainStyle == 1){
                    Intent intent = new Intent(HomeSplashActivity.this, ToolMainActivity.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                }else{
                    // In feed style the RTA check runs only when its switch is on; both RTA
                    // results end in jumpToMain anyway.
                    if (!AppConfigHolder.instance.isZfb_rta_switch()) {
                        jumpToMain();
                    } else {
                        checkRtaThenJump();
                    }

                }


            }
        }, BuildFlags.isDebug? 100L : 2000L);
    }





    @Override
    public void handleMsg(Message msg) {
        Log.e(logTag, "msg = " + msg.what + " INTERVAL_TIME = " + intervalTime);
        switch (msg.what) {
            case 1002 :
                // The current field is passed in, and updateProgress works out the next value from
                // it.
                updateProgress(progress);
            break;
            default:
        }
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    protected void initImmersionBar() {
        // Gives a transparent status bar with dark icons and white bar colors, to sit on the light
        // splash background.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor("#ffffff");
        immersionBar.navigationBarColor("#ffffff");
        immersionBar.init();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home presses are consumed, so the user cannot leave the splash with these keys.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the handler's messages first ends the tick chain; the null reference then stops
        // the isDestroy-guarded paths from posting again.
        if(handler !=null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // Resets the flag that loadSplashAd set when it asked for an ad.
        AppBuildConfig.instance.setSplashShowing(false);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Removing the pending tick pauses the bar while the screen is hidden; onResume restarts
        // it.
        if(handler.hasMessages(1002)){
            handler.removeMessages(1002);
        }
        if (splashAdPresenter != null) {
            splashAdPresenter.pause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }



    @Override
    protected void onResume() {
        super.onResume();
        // Sends a tick only if none is queued, so a resume after initView does not run two chains
        // at double speed.
        if(!handler.hasMessages(1002)){
            handler.sendEmptyMessage(1002);
        }
        // Built on the first resume, so checkRtaThenJump before that point goes straight to
        // jumpToMain.
        if (rtaChecker == null) {
            rtaChecker = new RtaTargetChecker(this);
        }
        if (splashAdPresenter != null) {
            splashAdPresenter.resume();
        }
        GMSplashAd mCacheSplashAd =
                SplashCacheManager.instance.getCachedAd()
                        ;
        Log.e("HomeSplashPresenter", "mCacheSplashAd:" + mCacheSplashAd);

        // A cached ad is shown at once if ready. Otherwise a fresh load is tried, and loadSplashAd
        // goes through all its gates again. Only a built presenter (the guide is off) shows it;
        // a guide start, as after consent is withdrawn, leaves the cached ad alone.
        if (mCacheSplashAd != null && splashAdPresenter != null) {
            Log.e("HomeSplashPresenter", "mCacheSplashAd-isReady111:" + mCacheSplashAd.isReady());
            ((SplashAdPresenterImpl) splashAdPresenter).isResumed = true;
            if (mCacheSplashAd.isReady()) {
                ((SplashAdPresenterImpl) splashAdPresenter).showSplashAd();
            } else {
                loadSplashAd();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (splashAdPresenter != null) {
            splashAdPresenter.stop();
        }
    }

    @Override
    public void onRtaResult(@Nullable RtaIsTargetBean result) {
        // Whatever the result, the next screen is chosen the same way.
        if (isDestroy()) return;
        jumpToMain();
    }

    @Override
    public void onRtaError(@NonNull String msg) {
        if (isDestroy()) return;
        jumpToMain();
    }

    /**
     * The login page is shown only when user data exists, login has not been skipped before
     * (KEY_IS_JUMP_LOGIN_PAGE false), the user is new (isNew == 1) and the login switch is 1; any
     * other case goes to MainActivity.
     */
    private boolean shouldShowLogin() {
        final AppConfigBean.UserDataBean userData = AppConfigHolder.instance.getUserData();
        return userData != null
                && LocalStorage.instance.getBoolean("KEY_IS_JUMP_LOGIN_PAGE", false) == false
                && userData.getIsNew() == 1
                && AppConfigHolder.instance.getLogin_page_switch() == 1;
    }

    private void checkRtaThenJump() {
        // Skips the network check when isRta_is_tx is true or no checker exists yet; otherwise the
        // answer comes back through onRtaResult or onRtaError.
        if (AppConfigHolder.instance.isRta_is_tx() || rtaChecker == null) {
            jumpToMain();
        } else {
            rtaChecker.requestRtaStatus();
        }
    }


}
