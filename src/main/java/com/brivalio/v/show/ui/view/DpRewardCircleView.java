/*
 * Shows a draggable floating reward badge in the host activity's window and moves it through
 * numbered statuses given to setDpStatus: -1 clears the count and view, 0 pauses, 1 starts or
 * resumes a CountDownTimer that fills one circle over zqjTime seconds, 2 counts a finished circle,
 * 3 stops the reward timer, and 4 redraws without clearing the count. Reaching totalNum shows the
 * end state, loops an end animation and calls RewardCallback.onRewardReady after five seconds or
 * on a tap; earlier circles call onCircleCompleted. initData supplies the circle length, goal and
 * starting count that these steps read. Dragging moves the window, and on release the badge slides
 * to a side edge.
 */
package com.brivalio.v.show.ui.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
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

public class DpRewardCircleView implements View.OnClickListener {

    //默认圈
    private  int circlesNum = 0;
    private Activity activity;
    private RewardCallback callback;
    /**当前宝箱任务状态*/
    private  int dpStatus;

    /**宝箱转一圈所需时间 */
    private  int zqjTime;
    /**宝箱任务完成圈数 */
    private  int totalNum;
    /**宝箱开启开关 1开启 0关闭 */
    private  int zjKaiGuan;
    /**当前任务完成进度剩余时间*/
    private long remainingMillis;

    /**
     * Taken from DensityUtils when the window is set up; snapToEdge uses it as the right limit and
     * halves it for the left/right test.
     */
    private int screenWidth;
    private View rootView;
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;

    private View contentView;

    /**红包*/
    private ImageView redPacketImg;
    /**播放动画*/
    private ImageView animationView;
    private CustomCircleProgressBar progressBar;
    private TextView progressNumView;
    private TextView tipsTextView;
    private ImageView endProgressView;
    /**点击红包时加金币动画*/
    private TextView addGoldAnimXTv;

    private ObjectAnimator destroyAnimator;
    private OrientationEventListener orientationListener;

    /**
     * Raw touch coordinates: down* at ACTION_DOWN and lastTouch* at the latest move. They are
     * compared against a 20 px threshold to tell a drag from a tap.
     */
    private float downRawX;
    private float downRawY;
    private float lastTouchX;
    private float lastTouchY;
    /**
     * Pixels added to x on each slide tick: -80 toward the left edge, 80 toward the right.
     */
    private int moveStep;
    /**
     * Position reached by the last edge slide. initWindow reuses it only when it is positive, so a
     * badge resting at x 0 falls back to the default x.
     */
    private int savedX;
    private int savedY;
    /**
     * Loop flag for the slide thread; hideView and removeRootView clear it to stop a slide in
     * progress.
     */
    private boolean moving;

    private Runnable moveRunnable;

    private LottieDrawable lottieDrawable;
    /**0开红包，1结束转圈*/
    private int animType;
    /**是否正在转任务圈*/
    private boolean progressRunning;
    private CountDownTimer progressTimer;

    /**是否开启任务提示倒计时*/
    private boolean tipsTimerRunning;
    private CountDownTimer tipsTimer;
    /**
     * Amount set by showReward and shown as "+value" during the opening animation.
     */
    private String goldText;
    private ObjectAnimator addGoldAnimator;

    public DpRewardCircleView(Activity activity, RewardCallback callback) {
        this.activity = activity;
        this.callback = callback;
        initViews();
    }

    /**
     * Builds a 600 ms linear drop of the gold text by 80 px, which is visible only while the drop
     * runs. The animator is built once, but every call adds another listener; in this class it is
     * called only from initViews.
     */
    private void initGoldAnimator() {
        if (addGoldAnimator == null) {
            addGoldAnimator = ObjectAnimator.ofFloat(addGoldAnimXTv, "translationY", 0, 80);
            addGoldAnimator.setDuration(600);
            addGoldAnimator.setInterpolator(new LinearInterpolator());
        }
        addGoldAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (isActivityDead()||addGoldAnimXTv==null) return;
                addGoldAnimXTv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isActivityDead()||addGoldAnimXTv==null) return;
                addGoldAnimXTv.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    private void startProgressTimer() {
        // A running timer is left alone, so repeated status-1 calls do not restart the circle.
        if (progressRunning == true) {
            return;
        }
        stopProgressTimer();
        progressRunning = true;
        // Counts down whatever is left of the circle, ticking every 100 ms.
        progressTimer = new CountDownTimer(remainingMillis, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isActivityDead()) return;
                remainingMillis = millisUntilFinished;
                // Progress is measured against the whole circle, not the remaining span, so a
                // resumed timer continues the bar where it stopped. Example: zqjTime 30 with 12000
                // ms left gives (30000 - 12000) / 30000 * 100 = 60.
                float progress = (zqjTime * 1000f - millisUntilFinished) / (zqjTime * 1000F) * 100;
                setProgress((int) progress);
            }

            @Override
            public void onFinish() {
                if (isActivityDead()) return;
                remainingMillis = 0L;
                stopProgressTimer();
                // Leaving the current status first ensures the equality guard in setDpStatus
                // cannot drop the switch to 2.
                dpStatus = -1;
                setDpStatus(2);//时间到，完成当前任务，进入下一个状态转圈状态
            }
        };
        progressTimer.start();
    }


    private void stopProgressTimer() {
        progressRunning = false;
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    private void startTipsTimer() {
        if (tipsTimerRunning == true) {
            return;
        }
        if (zjKaiGuan == 0) {//没开宝箱功能，不处理
            return;
        }
        stopTipsTimer();
        tipsTimerRunning = true;
        // A five-second wait whose ticks are ignored. If no tap or status 3 stops it first, it
        // asks the callback to hand out the reward.
        tipsTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (isActivityDead()) return;
                stopTipsTimer();
                if (callback != null) {
                    callback.onRewardReady();
                }
            }
        };
        tipsTimer.start();
    }

    private void stopTipsTimer() {
        tipsTimerRunning = false;
        if (tipsTimer != null) {
            tipsTimer.cancel();
            tipsTimer = null;
        }
    }

    private void setProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgressNormal(progress);
        }
    }

    /**
     * Clamps the counter at totalNum so extra status-2 events cannot push it past the goal; only
     * reaching totalNum exactly shows the end state.
     */
    private void advanceCircle() {
        //升级
        ++circlesNum;
        if (circlesNum > totalNum) {
            circlesNum = totalNum;
        }
        // Example with totalNum 3: going from 1 to 2 shows "2/3" and reports onCircleCompleted,
        // while going from 2 to 3 switches to the end state. With totalNum 0 the count goes to 1,
        // is clamped back to 0, and the end state shows at once.
        if (progressNumView != null) {
            progressNumView.setText(circlesNum + "/" + totalNum);
        }
        if (circlesNum == totalNum) {//完成总圈数，进入任务完成状态
            setProgress(100);
            if (progressNumView != null) {
                progressNumView.setVisibility(View.GONE);
            }
            if (endProgressView != null) {
                endProgressView.setVisibility(View.VISIBLE);
            }
            if (tipsTextView != null) {
                tipsTextView.setVisibility(View.VISIBLE);
                // The tip hides itself after three seconds unless the activity is gone; the end
                // animation keeps looping until something resets it.
                HandlerUtil.postDelayed(new DelayedTask() {
                    @Override
                    public void run() {
                        if (isActivityDead()) return;
                        if (tipsTextView != null) {
                            tipsTextView.setVisibility(View.INVISIBLE);
                        }
                    }
                }, 3000);
            }
            playLottie(1);
            // Starts the countdown to onRewardReady; this does nothing when zjKaiGuan is 0,
            // leaving a tap as the only way to claim.
            startTipsTimer();
        } else {//直接进入下一个任务未完成状态
            if (callback != null) {
                callback.onCircleCompleted();
            }
        }
    }

    private void startCircleProgress() {
        LogUtils.d("DpRewardView", "---startCircleProgress---");
        //未完成状态,开始转圈
        if(remainingMillis <= 0L && circlesNum==totalNum){
            setDpStatus(2);
            return;
        }
        startProgressTimer();
    }

    private void pauseCircleProgress() {
        LogUtils.d("DpRewardView", "---pauseCircleProgress---");
        //进行当前圈数状态,暂停转圈
        stopProgressTimer();
        stopTipsTimer();
    }


    /**
     * Returns the badge to its running look: empty bar, count text, red packet, no animation, and
     * hidden end image and tip. It refills remainingMillis but leaves circlesNum unchanged.
     */
    private void resetView() {
        LogUtils.d("DpRewardView", "---resetView---");
        setProgress(0);
        // int arithmetic on seconds: zqjTime 30 gives 30000 ms.
        remainingMillis = zqjTime * 1000;
        if (progressNumView != null) {
            progressNumView.setVisibility(View.VISIBLE);
            progressNumView.setText(circlesNum + "/" + totalNum);//每次任务开启重置完成情况
        }
        if (redPacketImg != null) {
            redPacketImg.setVisibility(View.VISIBLE);
        }
        if (lottieDrawable != null) {
            lottieDrawable.cancelAnimation();
        }
        if (animationView != null) {
            animationView.setVisibility(View.GONE);
        }
        if (endProgressView != null) {
            endProgressView.setVisibility(View.INVISIBLE);
        }
        if (tipsTextView != null) {
            tipsTextView.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Inflates the layout and looks up the child views, then builds the gold animator and adds the
     * window. Nothing happens without an activity.
     */
    private void initViews() {
        if (activity == null) return;
        rootView = LayoutInflater.from(activity).inflate(R.layout.view_dp_reward_circle, null);
        contentView = rootView.findViewById(R.id.contentLay);
        redPacketImg = rootView.findViewById(R.id.red_packet_img);
        animationView = rootView.findViewById(R.id.animation_view);
        progressBar = rootView.findViewById(R.id.progressbar);
        progressNumView = rootView.findViewById(R.id.progressNumTv);
        tipsTextView = rootView.findViewById(R.id.tipsTextTv);
        endProgressView = rootView.findViewById(R.id.endProgressIv);
        addGoldAnimXTv = rootView.findViewById(R.id.addGoldAnimXTv);
        // Html.FROM_HTML_MODE_COMPACT with this fromHtml overload requires API level 24 or higher.
        tipsTextView.setText(Html.fromHtml(activity.getString(R.string.home_reward_tips), Html.FROM_HTML_MODE_COMPACT));
        dpStatus = -1;
        initGoldAnimator();
        initWindow();

    }

    /**
     * 播放动画
     *
     * @param type 0开红包，1结束转圈
     */
    private void playLottie(int type) {
        // The drawable is reused: a running animation is cancelled and its composition cleared,
        // then the asset loads asynchronously and its listener sets the composition and plays it.
        // Type 0 plays once, type 1 loops, and other values leave the drawable empty. Each call
        // attaches another animator listener.
        animType = type;
        if (animationView != null && activity != null) {
            animationView.setVisibility(View.VISIBLE);
            if (lottieDrawable == null) {
                lottieDrawable = new LottieDrawable();
            }
            if (lottieDrawable.isAnimating()) {
                lottieDrawable.cancelAnimation();
            }
            lottieDrawable.clearComposition();
            if (type == 0) {
                LottieCompositionFactory.fromAsset(activity, "dp_reward.json")
                        .addListener(composition -> onStartAnimationLoaded(composition));
            } else if (type == 1) {
                LottieCompositionFactory.fromAsset(activity, "dp_reward_end.json")
                        .addListener(composition -> onEndAnimationLoaded(composition));
            }
            animationView.setImageDrawable(lottieDrawable);
            setLottieListener();
        }
    }

    /**
     * Checked by the timer, animator and delayed callbacks so they stop touching views once the
     * activity is finishing or destroyed.
     */
    private boolean isActivityDead() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    private void setLottieListener() {
        if (lottieDrawable == null) {
            return;
        }
        // Start hides the red packet for both types and plays the gold text for type 0. End only
        // acts for the one-shot type 0, hiding the animation and showing the red packet again; the
        // looping type 1 does not end on its own.
        lottieDrawable.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                if (isActivityDead()) return;
                if (redPacketImg != null) {
                    redPacketImg.setVisibility(View.GONE);
                }
                if (animType == 0) {
                    playGoldAnim();
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (isActivityDead()) return;
                if (animType == 0) {
                    if (animationView != null && lottieDrawable != null) {
                        lottieDrawable.cancelAnimation();
                        animationView.setVisibility(View.GONE);
                    }
                    if (redPacketImg != null) {
                        redPacketImg.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    private void playGoldAnim() {
        // Skipped when showReward gave a null or empty amount.
        if (addGoldAnimXTv != null && !TextUtils.isEmpty(goldText) && addGoldAnimator != null) {
            addGoldAnimXTv.setText("+" + goldText);
            addGoldAnimator.start();
        }
    }

    private void onEndAnimationLoaded(LottieComposition composition) {
        // Relies on playLottie having created lottieDrawable before it started the load.
        lottieDrawable.setComposition(composition);
        lottieDrawable.setRepeatCount(ValueAnimator.INFINITE);
        lottieDrawable.playAnimation();
    }

    private void onStartAnimationLoaded(LottieComposition composition) {
        lottieDrawable.setComposition(composition);
        lottieDrawable.setRepeatCount(0);
        lottieDrawable.playAnimation();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initWindow() {
        // Runs only while windowManager is null, so after hideView clears it, updateActivity can
        // add the same rootView again; after onDestroy rootView is null and this returns early.
        // Unless a slide saved a position, the badge sits one thirtieth of the screen width from
        // the left and halfway down.
        if (windowManager == null) {
            if (rootView == null) return;
            int width = DensityUtils.getScreenWidth(activity);
            screenWidth = width;
            layoutParams = new WindowManager.LayoutParams();
            // 设置WindowManger
            if (activity instanceof Activity) {
                windowManager = activity.getWindowManager();
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            } else {
                windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                if (Build.VERSION.SDK_INT >= 26) {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
                } else if (Build.VERSION.SDK_INT >= 24) {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
                } else if (Build.VERSION.SDK_INT >= 19) {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
                } else {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
                }
            }

            /*配置WindowManger来显示自定的View  LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_LAYOUT_IN_SCREEN*/
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

            //悬浮窗的显示位置（可手动赋值view展示）
            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;

            //设置固定view展示位置
            layoutParams.x = savedX > 0 ? savedX : (screenWidth / 30);
            layoutParams.y = savedY > 0 ? savedY : DensityUtils.getScreenHeight(activity) / 2;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Measuring with UNSPECIFIED specs gives the natural size that the touch handler uses
            // to centre the badge under the finger.
            rootView.measure(View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED));
            // A failed addView is only logged; the touch and click listeners are still installed
            // afterwards.
            try {
                Log.e("DpRewardView", "initView addView mRootLay mContext = " + activity);
                //显示自定义悬浮窗口
                windowManager.addView(rootView, layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("DpRewardView", "initView addView Exception  e = " + e.getMessage());
            }

            contentView.setOnTouchListener(new View.OnTouchListener() {//实现悬浮球的拖动
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    float eventX = event.getRawX();
                    float eventY = event.getRawY();

                    // Each event recomputes the target so the badge's centre sits 25 px above the
                    // finger. The params reach the window only once a move passes the threshold or
                    // the slide thread runs.
                    layoutParams.x = (int) event.getRawX() - rootView.getMeasuredWidth() / 2;
                    layoutParams.y = (int) event.getRawY() - rootView.getMeasuredHeight() / 2 - 25;

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            lastTouchX = eventX;
                            lastTouchY = eventY;
                            downRawX = eventX;
                            downRawY = eventY;
                            break;
                        case MotionEvent.ACTION_MOVE://根据偏移量设置动画移动
                            lastTouchX = eventX;
                            lastTouchY = eventY;
                            // Dragging starts when either axis is more than 20 px from the down
                            // point; the view is added back first if it is detached.
                            if ((Math.abs(lastTouchX - downRawX) > 20 || Math.abs
                                    (lastTouchY - downRawY) > 20) && rootView != null) {
                                if (!isRootAttached()) {
                                    windowManager.addView(rootView, layoutParams);
                                }
                                windowManager.updateViewLayout(rootView, layoutParams);
                            }
                            break;
                        case MotionEvent.ACTION_UP:
                            // Less than 20 px on both axes counts as a tap, and returning false
                            // lets the click listener run. Otherwise the release x picks the edge
                            // and the event is consumed.
                            if (Math.abs(lastTouchX - downRawX) <20 && Math.abs(lastTouchY - downRawY) < 20){
                                return false;
                            }
                            snapToEdge((int) eventX);
                            return true;
                    }
                    return false;
                }
            });

            contentView.setOnClickListener(this);
        }
    }


    private void snapToEdge(int xPos) {
        // Moves x by moveStep every 10 ms on a new thread until it reaches 0 or screenWidth,
        // saving each position for initWindow. Example: screenWidth 1080, release at 400 (below
        // 540) and layout x 500 go 420, 340, 260, 180, 100, 20, then -60 clamped to 0, which is
        // seven steps.
        if (xPos < screenWidth / 2) {// 左侧
            moveStep = -80;
        } else {// 右侧
            moveStep = 80;
        }
        moving = true;
        // The runnable is built once and reused; every drag release starts another thread running
        // it.
        if (moveRunnable == null) {
            moveRunnable = new Runnable() {
                @Override
                public void run() {
                    while (moving) {//实现平滑的向屏幕边缘移动
                        layoutParams.x += moveStep;
                        if (layoutParams.x <= 0) {
                            layoutParams.x = 0;
                            moving = false;
                        } else if (layoutParams.x >= screenWidth) {
                            layoutParams.x = screenWidth;
                            moving = false;
                        }
                        if (rootView != null && windowManager != null) {
                            if (!isRootAttached()) {
                                windowManager.addView(rootView, layoutParams);
                            }
                            // Window updates are posted to the view's thread while the loop sleeps
                            // on its own thread; the posted task reads layoutParams when it runs.
                            rootView.post(new Runnable() {
                                @Override
                                public void run() {
                                    windowManager.updateViewLayout(rootView, layoutParams);
                                }
                            });
                            savedX = layoutParams.x;
                            savedY = layoutParams.y;
                        } else {
                            break;
                        }
                        try {
                            Thread.sleep(10);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
        }
        new Thread(moveRunnable).start();
    }

    @TargetApi(19)
    private boolean isRootAttached() {
        if (rootView == null) return false;
        return rootView.isAttachedToWindow();
    }

    /**
     * Unlike hideView, this also drops rootView, so initWindow cannot show the badge again
     * afterwards.
     */
    private void removeRootView() {
        moving = false;
        if (windowManager != null && rootView != null) {
            windowManager.removeViewImmediate(rootView);
            rootView = null;
            windowManager = null;
        }
    }

    public void setDpStatus(int status) {
        // Repeating the current status is ignored. Once at 2, pause (0) and start (1) are rejected
        // until -1, 3 or 4 moves it away.
        if (dpStatus == status) {
            return;
        }
        if (dpStatus == 2 && (status == 0 || status == 1)) {
            return;
        }
        LogUtils.d("DpRewardView", "---setDpStatus---status==" + status);
        this.dpStatus = status;
        switch (status) {
            case -1:
                circlesNum = 0;
                resetView();
                break;
            case 0:
                pauseCircleProgress();
                break;
            case 1:
                startCircleProgress();
                break;
            case 2:
                advanceCircle();
                break;
            case 3:
                stopTipsTimer();
                break;
            case 4:
                resetView();
                break;
        }

    }

    /**
     * Removes the window but keeps rootView so updateActivity can add it back, and stops any edge
     * slide. The timers keep running.
     */
    public void hideView() {
        try {
            Log.e("DpRewardView", "hideView  mWindowManager = " + windowManager + " mRootView = " + rootView);
            moving = false;
            if (windowManager != null && rootView != null) {
                windowManager.removeViewImmediate(rootView);
                windowManager = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("DpRewardView", "hideView Exception = " + e.getMessage());
        }
    }

    /**
     * Stores the amount for the gold text and plays the one-shot opening animation.
     */
    public void showReward(String goldValue) {
        goldText = goldValue;
        playLottie(0);
    }

    public int getDpStatus() {
        return dpStatus;
    }

    /**
     * Stops timers and animations, then removes the window and drops rootView; an exception during
     * removal is only printed.
     */
    public void onDestroy() {
        if (orientationListener != null) {
            orientationListener.disable();
            orientationListener = null;
        }
        if (destroyAnimator != null) {
            destroyAnimator.cancel();
            destroyAnimator = null;
        }
        stopProgressTimer();
        stopTipsTimer();
        if (lottieDrawable != null) {
            lottieDrawable.cancelAnimation();
        }
        if (addGoldAnimator != null) {
            addGoldAnimator.cancel();
        }
        try {
            removeRootView();
            LogUtils.i("DpRewardView", "onDestroy removeView mRootLay ");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the circle length in seconds, the goal and the progress from the page data; pageBean
     * must be non-null. No view changes here: the count text picks up the values at the next reset
     * or advance.
     */
    public void initData(HomePageBean pageBean) {
        LogUtils.d("DpRewardView", "---initData---");
        zqjTime = pageBean.getZqj_time();
        totalNum = pageBean.getZqj_num();
        circlesNum = pageBean.getCircles_num();
        zjKaiGuan = pageBean.getZj_kai_guan();
    }

    /**
     * Switches the host activity and re-adds the window if hideView removed it; the views stay the
     * ones inflated from the first activity.
     */
    public void updateActivity(FragmentActivity activity) {
        try {
            this.activity = activity;
            initWindow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Packs this view, the clicked view and a join point describing onClick into a closure and
     * hands it to AspectManager.aroundClick.
     */
    @Override
    public void onClick(View v) {
        // 点击经切面处理后再执行 handleClick
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
        AspectManager aspect = AspectManager.aspectOf();
        // The order matches handleClick's parameters: this view, the clicked view, then the join
        // point.
        Object[] args = {this, v, point};
        aspect.aroundClick(new DpRewardCircleViewClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(DpRewardCircleView dpView, View v, JoinPoint point) {
        // Nothing happens when the user is not logged in. A tap in the finished state (status 2
        // with the goal met) cancels the five-second timer and claims the reward at once; any
        // other tap shows a hint toast.
        if (!LoginChecker.isLoggedIn()) {
            return;
        }
        if (dpView.dpStatus == 2 && dpView.circlesNum == dpView.totalNum) {
            if (dpView.callback != null) {
                dpView.stopTipsTimer();
                dpView.callback.onRewardReady();
            }
        } else {
            ToastUtils2.show("转满3圈即可领取高额奖励哦～");
        }
    }
    /**
     * Static description of onClick shared by every click's join point; the static initialiser
     * fills it once.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        initClickJoinPoints();
    }

    private static void initClickJoinPoints() {
        Factory factory = new Factory("DpRewardCircleView.java", DpRewardCircleView.class);
        // Describes onClick as a public void method taking a View named v.
        onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.brivalio.v.show.ui.view.DpRewardCircleView", "android.view.View", "v", "", "void"), 669);
    }

}
