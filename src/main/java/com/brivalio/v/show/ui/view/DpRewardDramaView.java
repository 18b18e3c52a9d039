/*
 * Manages a floating reward widget that is added straight to an activity's window through
 * WindowManager. Its circular progress bar fills over a timed round, and the count of finished
 * rounds is compared with a configured total. initData loads the round length, the totals and the
 * auto-close switch; callers then drive everything through setDpStatus, which starts or pauses a
 * CountDownTimer, advances the round count when a round ends, or resets the view. When the last
 * round completes, the view shows its end state and, if enabled, a 5-second timer reports the
 * reward as claimed; a click does the same once login is confirmed. Clicks pass through an AspectJ
 * around advice before reaching handleClick, and attachActivity, hideView and onDestroy add,
 * detach and finally remove the window view.
 */
package com.brivalio.v.show.ui.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.bean.HomePageBean;
import com.garrilix.common.widget.CustomCircleProgressBar;
import com.brivalio.v.show.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AspectManager;
import unnamed.DelayedTask;
import unnamed.HandlerUtil;
import unnamed.LogUtils;
import unnamed.LoginChecker;
import unnamed.RewardCallback;
import unnamed.DensityUtils;
import unnamed.ToastUtils2;

/**
 * 悬浮在窗口上的转圈领奖励控件
 * <p>
 * ---------------当前事件状态枚举---------------
 * START = 1;
 * STOP = 0;
 * SHOW = 2;//进度完成，展示领取按钮
 * SHOW_CLICK = 3;//已点击领取按钮
 * RESET = 4;
 */
public class DpRewardDramaView implements View.OnClickListener {

    private final String TAG = "DpRewardDramaView";

    /**
     * Hosts the window the view is added to; attachActivity swaps it, and the timer, animator and
     * delayed callbacks check it through isActivityGone before touching views.
     */
    private Activity activity;
    /**
     * Receives onProgressAdvanced after each non-final round and onRewardClaimed on click or
     * auto-close; when null, a click on a finished widget does nothing.
     */
    private RewardCallback rewardCallback;

    ///////////////布局/////////
    private WindowManager.LayoutParams windowParams;
    private WindowManager windowManager;
    private View contentView, rootView;
    private ImageView redPacketImg, animationView;
    private CustomCircleProgressBar progressBar;
    private LottieAnimationView lottieView;
    private TextView progressNumText, tipsTextView, addGoldAnimView;
    private ShapeTextView endProgressView;

    /**
     * Inflates and adds the view immediately, so the activity must be usable at construction;
     * until initData runs, the round length and totals are zero.
     */
    public DpRewardDramaView(Activity activity, RewardCallback callback) {
        this.activity = activity;
        this.rewardCallback = callback;
        initViews();
    }

    private void initViews() {
        // Without an activity nothing is inflated, so rootView stays null and addWindowView does
        // nothing.
        if (activity == null) return;

        rootView = LayoutInflater.from(activity).inflate(R.layout.view_dp_reward_drama, null);
        contentView = rootView.findViewById(R.id.contentLay);
        redPacketImg = rootView.findViewById(R.id.red_packet_img);
        animationView = rootView.findViewById(R.id.animation_view);
        progressBar = rootView.findViewById(R.id.progressbar);
        progressNumText = rootView.findViewById(R.id.progressNumTv);
        tipsTextView = rootView.findViewById(R.id.tipsTextTv);
        endProgressView = rootView.findViewById(R.id.endProgressTv);
        addGoldAnimView = rootView.findViewById(R.id.addGoldAnimXTv);

        // 设置提示文本
        tipsTextView.setText(Html.fromHtml(activity.getString(R.string.home_reward_tips), Html.FROM_HTML_MODE_COMPACT));

        // Set directly rather than through setDpStatus, so resetView is not run here, and a first
        // setDpStatus(-1) is then ignored by its equality check.
        status = -1;

        initAddGoldAnim();

        // 添加到窗口
        addWindowView(false);
    }

    /**
     * 添加金币动画值
     */
    private ObjectAnimator addGoldAnimator;

    /**
     * 初始化添加金币动画值
     */
    private void initAddGoldAnim() {
        // Created only once; it moves the gold text 80 px down over 600 ms at constant speed.
        if (addGoldAnimator == null) {
            addGoldAnimator = ObjectAnimator.ofFloat(addGoldAnimView, "translationY", 0f, 80f);
            addGoldAnimator.setDuration(600);
            addGoldAnimator.setInterpolator(new LinearInterpolator());
        }
        // The text is shown when the animation starts and hidden when it ends, so it is visible
        // only while moving.
        addGoldAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (isActivityGone() || addGoldAnimView == null) return;
                addGoldAnimView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (isActivityGone() || addGoldAnimView == null) return;
                addGoldAnimView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    /////////////////Activity代理////////////////

    public void attachActivity(FragmentActivity activity) {
        // Rebinds to a new activity and re-adds the view with isActivity true; this has effect
        // only after hideView cleared windowManager, and not after onDestroy, which also drops
        // rootView.
        try {
            this.activity = activity;
            addWindowView(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both timers are stopped before the view is removed, so no tick or finish callback reaches a
     * detached widget or reports onRewardClaimed afterwards.
     */
    public void onDestroy() {
        if (orientationListener != null) {
            orientationListener.disable();
            orientationListener = null;
        }

        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
        cancelCountDown();
        cancelAutoClose();

        try {
            removeRootView();
            LogUtils.logInfo(TAG, "onDestroy removeView mRootLay ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isActivityGone() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }


    /**
     * Unlike hideView, this also clears rootView, so the widget cannot be added again afterwards.
     */
    private void removeRootView() {
        if (windowManager != null) {
            if (rootView != null) {
                windowManager.removeViewImmediate(rootView);
                rootView = null;
                windowManager = null;
            }
        }
    }

    /////////////////圆圈进度////////////////

    /**
     * 圆圈总份数
     */
    private int totalCircles;

    /**
     * 已完成的圆圈数
     */
    private int circlesDone;

    /**
     * 剩余毫秒
     */
    private long remainingMillis;

    /**
     * 记录圆圈上一次move/down事件时的x坐标
     */
    private float lastTouchX = 0;

    /**
     * 记录圆圈上一次move/down事件时的y坐标
     */
    private float lastTouchY = 0;

    /**
     * 是否开启计时
     */
    private boolean countingDown;

    /**
     * 是否开启自动关闭
     */
    private boolean autoCloseStarted;

    /**
     * 自动关闭开关
     */
    private int switchOn;

    /**
     * 每圈时长（秒）
     */
    private int rewardTimeSeconds;

    /**
     * 按下时的y坐标
     */
    private float downRawY;

    /**
     * 按下时的x坐标
     */
    private float downRawX;


    /**
     * 自动关闭定时器
     */
    private CountDownTimer autoCloseTimer;

    /**
     * Custom window offsets; a value of zero or less falls back to the defaults in addWindowView.
     */
    private int xOffset, yOffset;
    /**
     * Read from the screen when the view is added and used for the default right margin.
     */
    private int screenWidth;

    /**
     * 停止圆圈进度
     */
    private void pauseCircleProgress() {
        // Pausing keeps remainingMillis, so a later start resumes the round from the same point.
        LogUtils.logDebug(TAG, "---pauseCircleProgress---");
        cancelCountDown();
        cancelAutoClose();
    }


    /**
     * Current state: -1 reset, 0 paused, 1 running, 2 round finished, 3 claim clicked, 4 view
     * reset keeping the round count; it changes only through setDpStatus, except at init and in
     * the timer's onFinish.
     */
    private int status;

    /**
     * 开启圆圈进度
     */
    private void startCircleProgress() {
        LogUtils.logDebug(TAG, "---startCircleProgress---");
        // When all rounds are done and no time is left, the timer is skipped and the finished
        // state is entered directly; advanceProgress clamps the count, so it stays at the total.
        if (remainingMillis <= 0 && circlesDone == totalCircles) {
            setDpStatus(2);
            return;
        }
        startCountDown();
    }

    private void startCountDown() {
        // Prevents a second timer; cancelCountDown clears the flag, so a pause followed by a start
        // creates a fresh timer for the time still left.
        if (countingDown) return;
        cancelCountDown();
        countingDown = true;
        // Runs for the remaining time rather than a full round, ticking every 100 ms.
        rewardTimer = new CountDownTimer(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isActivityGone()) return;

                // Saved on every tick so that pausing keeps the time left.
                remainingMillis = millisUntilFinished;
                // Progress is measured against the full round, so a resumed timer continues where
                // it stopped: with a 10 s round and 2500 ms left, (10000 - 2500) / 10000 * 100 =
                // 75.
                int progress = (int) ((rewardTimeSeconds * 1000F - millisUntilFinished) / ((float) rewardTimeSeconds * 1000F) * 100F);
                setProgress(progress);
            }

            @Override
            public void onFinish() {
                if (isActivityGone()) return;

                //本圈进度已跑完，进入下一圈或展示领取按钮
                remainingMillis = 0;
                cancelCountDown();
                // Forcing -1 first stops setDpStatus(2) from being dropped by its equality check,
                // even when status is already 2.
                status = -1;
                setDpStatus(2);
            }
        }.start();
    }

    private void setProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgressNormal(progress);
        }
    }

    private void cancelCountDown() {
        // The flag is cleared even when no timer exists, so startCountDown is not blocked by a
        // stale flag.
        countingDown = false;
        if (rewardTimer != null) {
            rewardTimer.cancel();
            rewardTimer = null;
        }
    }

    private void cancelAutoClose() {
        autoCloseStarted = false;
        if (autoCloseTimer != null) {
            autoCloseTimer.cancel();
            autoCloseTimer = null;
        }
    }

    private void startAutoClose() {
        // Starts at most once per completion, and only when the configured switch is nonzero.
        if (autoCloseStarted || switchOn == 0) return;

        cancelAutoClose();
        autoCloseStarted = true;
        // A single 5000 ms countdown; its 1000 ms ticks do nothing.
        autoCloseTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                if (isActivityGone()) return;

                // Clears the flag before reporting, then claims the reward the same way a click
                // does.
                cancelAutoClose();
                if (rewardCallback != null) {
                    rewardCallback.onRewardClaimed();
                }
            }
        }.start();
    }

    private void advanceProgress() {
        // Increments, then clamps: with 3 rounds, a count of 2 becomes 3, and a repeat call at 3
        // stays 3; with 0 rounds the count stays 0 and the completion branch runs.
        circlesDone = Math.min(++circlesDone, totalCircles);

        if (progressNumText != null) {
            // A zero total hides the counter, but its text is still set.
            if (totalCircles <= 0) {
                progressNumText.setVisibility(View.GONE);
            }
            progressNumText.setText(circlesDone + "/" + totalCircles);
        }
        // Last round: the bar is filled, the counter is swapped for the end label, the tips are
        // shown for 3 s and auto-close starts.
        if (circlesDone == totalCircles) {
            setProgress(100);

            if (progressNumText != null) {
                progressNumText.setVisibility(View.GONE);
            }
            if (endProgressView != null) {
                endProgressView.setVisibility(View.VISIBLE);
            }
            if (tipsTextView != null) {
                tipsTextView.setVisibility(View.VISIBLE);
                // After 3000 ms this plays the scale animation and hides the tips again.
                HandlerUtil.postDelayed(new DelayedTask() {
                    @Override
                    public void run() {
                        playScaleAnimation();

                        if (isActivityGone()) return;

                        if (tipsTextView != null) {
                            tipsTextView.setVisibility(View.GONE);
                        }
                    }
                }, 3000);
            }
            //5秒后自动关闭
            startAutoClose();
        } else {
            // Not the last round: only the callback is told, and status stays 2 until a caller
            // changes it.
            if (rewardCallback != null) {
                rewardCallback.onProgressAdvanced();
            }
        }
    }


    /**
     * Clears the bar and restores a full round of time, for example 15000 ms for a 15 s round; the
     * count itself is zeroed only by setDpStatus(-1), not by status 4.
     */
    private void resetView() {
        LogUtils.logDebug(TAG, "---resetView---");
        setProgress(0);
        remainingMillis = rewardTimeSeconds * 1000;
        if (progressNumText != null) {
            progressNumText.setVisibility(View.GONE);
            progressNumText.setText(circlesDone + "/" + totalCircles);
        }
        if (redPacketImg != null) redPacketImg.setVisibility(View.VISIBLE);
        if (lottieView != null) lottieView.cancelAnimation();
        if (animationView != null) animationView.setVisibility(View.GONE);
        if (tipsTextView != null) tipsTextView.setVisibility(View.GONE);
    }


    /**
     * Static description of onClick, shared by every click to build its JoinPoint.
     */
    private static JoinPoint.StaticPart clickJoinPoint; // 点击事件切面点
    private CountDownTimer rewardTimer;

    static {
        initJoinPointFactory();
    }

    /**
     * Runs once from the static initializer and builds the method-execution static part for
     * onClick(View v) returning void.
     */
    private static void initJoinPointFactory() {
        Factory factory = new Factory("DpRewardDramaView.java", DpRewardDramaView.class);
        clickJoinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.brivalio.v.show.ui.view.DpRewardDramaView",
                        "android.view.View",
                        "v",
                        "",
                        "void"
                ),
                700
        );
    }

    @Override
    public void onClick(View v) {
        // 应用 AOP 切面
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        // Packs this view, the clicked View and the JoinPoint in the order DpRewardClickClosure
        // reads them; handleClick runs only when the around advice proceeds with that closure.
        AspectManager.aspectOf().aroundClick(new DpRewardClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Static target of the closure; the instance is passed in explicitly, so every field is read
     * through it.
     */
    static final void handleClick(DpRewardDramaView dpRewardDramaView, View v, JoinPoint joinPoint) {
        // When the user is not logged in, the click does nothing.
        if (!LoginChecker.checkLogin())
            return;

        // A claim is made only in the finished state with every round done; otherwise a toast
        // names the required round count.
        if (dpRewardDramaView.status == 2 && dpRewardDramaView.circlesDone == dpRewardDramaView.totalCircles) {
            //点击领取奖励
            if (dpRewardDramaView.rewardCallback != null) {
                // Auto-close is cancelled first so that the timer does not report onRewardClaimed
                // a second time.
                dpRewardDramaView.cancelAutoClose();
                dpRewardDramaView.rewardCallback.onRewardClaimed();
            }
        } else {
            //进度未跑完，提示
            ToastUtils2.showToast("转满" + dpRewardDramaView.totalCircles + "圈即可领取奖励哦～");
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void addWindowView(boolean isActivity) {
        // Runs only when the view exists and is not yet attached, so repeated calls add it once.
        if (windowManager == null && rootView != null) {
            screenWidth = DensityUtils.getScreenWidth(activity);
            windowParams = new WindowManager.LayoutParams();

            // activity is declared as Activity, so this branch is taken whenever it is set, and
            // the view is tied to that activity's own window.
            if (activity instanceof Activity) {
                windowManager = activity.getWindowManager();
                windowParams.type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
            } else {
                windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                int sdkVersion = Build.VERSION.SDK_INT;
                if (sdkVersion >= Build.VERSION_CODES.O) { // 8.0 新特性
                    windowParams.type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
                } else if (sdkVersion >= Build.VERSION_CODES.N) { // 7.0
                    windowParams.type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
                } else if (sdkVersion >= Build.VERSION_CODES.KITKAT) { // 4.4
                    windowParams.type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
                } else {
                    windowParams.type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
                }
            }

            windowParams.format = PixelFormat.RGBA_8888; // 支持透明

            windowParams.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN); // 无焦点、布局在整个屏幕内


            // With BOTTOM|RIGHT gravity, x and y are margins from the right and bottom edges; a
            // screen 1080 px wide gives a default x of 1080 / 30 = 36 px.
            windowParams.gravity = Gravity.BOTTOM | Gravity.RIGHT; // 右下角
            windowParams.x = (xOffset > 0) ? xOffset : screenWidth / 30; // 默认距右侧
            windowParams.y = (yOffset > 0) ? yOffset : DensityUtils.dp2px(activity, 150F); // 默认距底部
            windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

            // 触发计算容器宽高
            rootView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            );

            // Adding can throw; the failure is logged, and the listeners below are still set.
            try {

                Log.e(TAG, "initView addView mRootLay mContext = " + activity);
                windowManager.addView(rootView, windowParams);

            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "initView addView Exception  e = " + e.getMessage());
            }

            // Records the touch points and rewrites windowParams from the raw position, centring
            // the view on the finger and 25 px higher, using the size measured above.
            contentView.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    float x = event.getRawX();
                    float y = event.getRawY();

                    windowParams.x = (int) event.getRawX() - rootView.getMeasuredWidth() / 2;
                    windowParams.y = (int) event.getRawY() - rootView.getMeasuredHeight() / 2 - 25;

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_MOVE: {
                            lastTouchX = x;
                            lastTouchY = y;
                            break;
                        }
                        case MotionEvent.ACTION_DOWN: {
                            lastTouchX = x;
                            lastTouchY = y;

                            downRawX = x;
                            downRawY = y;

                            break;
                        }
                    }

                    // Returning false leaves the event unconsumed, so the click listener still
                    // receives taps.
                    return false;
                }
            });

            // Clicks go through onClick and the around advice before reaching handleClick.
            contentView.setOnClickListener(this);

            // 缩放动画
            if (isActivity && (status == 2 || status == 3))
                playScaleAnimation();
        }
    }

    private void playScaleAnimation() {
        // The loaded animation is kept so that setDpStatus can cancel it on the next status
        // change.
        scaleAnimation = AnimationUtils.loadAnimation(contentView.getContext(), R.anim.btn_scale_anim);
        contentView.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    private Animation scaleAnimation = null;

    private OrientationEventListener orientationListener;
    /**
     * 领取按钮呼吸动画
     */
    private ObjectAnimator pulseAnimator;

    /**
     * Public state entry point: a repeated status is ignored, and any running scale animation is
     * cleared before the new state is checked.
     */
    public void setDpStatus(int status) {
        if (this.status == status) return;

        if (scaleAnimation != null) {
            scaleAnimation.cancel();
            scaleAnimation = null;

            contentView.setAnimation(null);
        }

        // Once finished, pause and start are rejected, so the timer cannot restart until a reset
        // (-1 or 4) or a click state (3).
        if (this.status == 2 && (status == 0 || status == 1))
            return;

        LogUtils.logDebug(TAG, "---setDpStatus---" + "status==" + status);
        this.status = status;
        switch (status) {
            case -1://重置状态
                // Only the full reset zeroes the round count.
                this.circlesDone = 0;
                resetView();
                break;
            case 0://暂停
                pauseCircleProgress();
                break;
            case 1://开启
                startCircleProgress();
                break;
            case 2://进度完成
                advanceProgress();
                break;
            case 3: {//已点击领取按钮
                cancelAutoClose();
                break;
            }
            case 4:
                resetView();
                break;
        }
    }

    /**
     * Detaches the view but keeps rootView, so attachActivity can add it again.
     */
    public void hideView() {
        try {
            Log.e(TAG, "hideView  mWindowManager = " + windowManager + " mRootView = " + rootView);
            if (windowManager != null && rootView != null) {
                windowManager.removeViewImmediate(rootView);
                windowManager = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "hideView Exception = " + e.getMessage());
        }
    }

    public int getDpStatus() {
        return status;
    }

    /**
     * Must run before the timer starts; a 20 s round sets remainingMillis to 20000, circlesDone
     * takes its count from cfg, and a zero switch value disables auto-close.
     */
    public void initData(HomePageBean cfg) {
        LogUtils.logDebug(TAG, "---initData---");
        this.rewardTimeSeconds = cfg.getZqj_time();
        this.totalCircles = cfg.getZqj_num();
        this.circlesDone = cfg.getCircles_num();
        this.remainingMillis = rewardTimeSeconds * 1000;
        this.switchOn = cfg.getZj_kai_guan();
    }
}
