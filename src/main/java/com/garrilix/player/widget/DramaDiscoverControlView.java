/*
 * A video control overlay that attaches to a player through ControlWrapper and shows a thumbnail,
 * a seek bar, a remaining-time label, and mute, replay and continue-watching controls. The player
 * sends state changes to onPlayStateChanged, which switches which overlay views are visible. It
 * sends progress to setProgress, which moves the seek bar unless the user is dragging it. attach
 * must run before playback reaches the playing state or the user moves the bar, because those
 * paths use controller without a null check. Child-view clicks go through onClick and
 * AspectManager, and handleClick holds the replay and mute actions for a clicked view.
 */
package com.garrilix.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.player.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import unnamed.AspectManager;
import unnamed.LogUtils;
import unnamed.TimeFormat;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

public class DramaDiscoverControlView extends FrameLayout implements IControlComponent, SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    /**
     * The player wrapper supplied by attach. It stays null until attach is called.
     */
    private ControlWrapper controller;
    private final SeekBar seekBar;
    private final ImageView thumbView;
    private final ImageView replayView;
    private final TextView timeView;
    /**
     * True from onStartTrackingTouch until onStopTrackingTouch. While it is set, setProgress skips
     * updates so the player does not move the thumb out from under the user's finger.
     */
    private boolean trackingTouch;
    public final TextView continueWatchTextView;
    private final TextView replayTextView;
    public final ImageView continueWatchView;
    private final ImageView muteView;

    public DramaDiscoverControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing attachToRoot as true makes the layout's views children of this view, so the
        // findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.jldrama_layout_drama_discover_controller, this, true);
        thumbView = findViewById(R.id.iv_thumb);
        ImageView mPlay = findViewById(R.id.play_btn);
        seekBar = findViewById(R.id.seekBar);
        replayView = findViewById(R.id.iv_replay);
        continueWatchView = findViewById(R.id.iv_continue_watch);
        replayTextView = findViewById(R.id.tv_replay);
        continueWatchTextView= findViewById(R.id.tv_continue_watch);
        timeView = findViewById(R.id.tv_time);
        muteView = findViewById(R.id.iv_mute);
        seekBar.setOnSeekBarChangeListener(this);
        replayView.setOnClickListener(this);
        timeView.setOnClickListener(this);
        muteView.setOnClickListener(this);

        // This view's own click listener. The performClick call in onTouchEvent triggers it.
        this.setOnClickListener(new DramaDiscoverControlView$1(this));

        // The density-scaled distance, in pixels, below which onTouchEvent treats a press and
        // release as a tap.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Does the same setup as the three-argument constructor, so a change to one must be made to
     * both.
     */
    public DramaDiscoverControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.jldrama_layout_drama_discover_controller, this, true);
        thumbView = findViewById(R.id.iv_thumb);
        ImageView mPlay = findViewById(R.id.play_btn);
        seekBar = findViewById(R.id.seekBar);
        replayView = findViewById(R.id.iv_replay);
        continueWatchView = findViewById(R.id.iv_continue_watch);
        replayTextView = findViewById(R.id.tv_replay);
        continueWatchTextView= findViewById(R.id.tv_continue_watch);
        timeView = findViewById(R.id.tv_time);
        muteView = findViewById(R.id.iv_mute);
        seekBar.setOnSeekBarChangeListener(this);
        replayView.setOnClickListener(this);
        timeView.setOnClickListener(this);
        muteView.setOnClickListener(this);

        this.setOnClickListener(new DramaDiscoverControlView$1(this));

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayerStateChanged(int playState) {

    }

    @Override
    public void onPlayStateChanged(int state) {
        Log.d("TikTokView", "onPlayStateChanged() called with: playState = [" + state + "]");
        // The cases are the player's state codes. The log labels name 0 as idle, 2 as prepared, 3
        // as playing, 4 as paused and -1 as error.
        switch (state) {
            case 0:
                LogUtils.d("TikTokView", "STATE_IDLE " + hashCode());
                thumbView.setVisibility(View.VISIBLE);
                replayView.setVisibility(View.GONE);
                continueWatchView.setVisibility(View.GONE);
                replayTextView.setVisibility(GONE);
                continueWatchTextView.setVisibility(GONE);
                break;
            case 1:
                replayView.setVisibility(View.GONE);
                continueWatchView.setVisibility(View.GONE);
                replayTextView.setVisibility(GONE);
                continueWatchTextView.setVisibility(GONE);
                break;
            case 3:
                LogUtils.d("TikTokView", "STATE_PLAYING " + hashCode());
                thumbView.setVisibility(View.GONE);
                replayView.setVisibility(View.GONE);
                continueWatchView.setVisibility(View.GONE);
                replayTextView.setVisibility(GONE);
                continueWatchTextView.setVisibility(GONE);
                // This needs attach to have run first, because controller is used here without a
                // null check.
                controller.startProgress();
                break;
            case 4:
                LogUtils.d("TikTokView", "STATE_PAUSED " + hashCode());
                thumbView.setVisibility(View.GONE);
                break;
            case 2:
                LogUtils.d("TikTokView", "STATE_PREPARED " + hashCode());
                break;
            case -1:
                LogUtils.d("TikTokView", "STATE_ERROR " + hashCode());
                Toast.makeText(getContext(), R.string.dkplayer_error_message, Toast.LENGTH_SHORT).show();
                break;
            case 5:
                // Clears the bar, its secondary progress and the time label, then shows the replay
                // and continue-watching icons together with their captions.
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                timeView.setText("");
                replayView.setVisibility(View.VISIBLE);
                continueWatchView.setVisibility(VISIBLE);
                replayTextView.setVisibility(VISIBLE);
                continueWatchTextView.setVisibility(VISIBLE);
                break;

        }
    }

    private final int touchSlop;
    private int downX;
    private int downY;

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }


    @Override
    public void onClick(View view) {
        // Builds this call's join point from the static part made at class load. It hands the
        // packed receiver, view and join point to AspectManager.aroundClick, so the click is
        // processed under that advice rather than here.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        AspectManager aspectManager = AspectManager.aspectOf();
        Object[] args = {this, view, joinPoint};
        aspectManager.aroundClick(new DramaDiscoverControlViewClosure(args).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DramaDiscoverControlView.java", DramaDiscoverControlView.class);
        onClickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.garrilix.player.widget.DramaDiscoverControlView", "android.view.View", "v", "", "void"), 256);

    }

    /**
     * Dispatches on the clicked view's id. If no controller is attached yet, tapping replay or
     * mute has no effect.
     */
    static final void handleClick(DramaDiscoverControlView controlView, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.iv_replay) {
            if (controlView.controller != null) {
                controlView.controller.replay(true);
            }
        } else if (view.getId() == R.id.iv_continue_watch) {
        } else if (view.getId() == R.id.iv_mute) {
            if (controlView.controller == null) {
                return;
            }
            // Toggles mute and swaps the icon to match, using the same pairing as attach: laba
            // when unmuted, mute when muted.
            if (controlView.controller.isMute()) {
                controlView.controller.setMute(false);
                controlView.muteView.setImageResource(R.drawable.icon_drama_recommend_laba);
            } else {
                controlView.controller.setMute(true);
                controlView.muteView.setImageResource(R.drawable.icon_drama_recommend_mute);
            }
        }

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags matter here. Updates made by setProgress through seekBar.setProgress
        // arrive with fromUser set to false.
        if (!fromUser) {
            return;
        }
        long duration = controller.getDuration();
        long newPosition = (duration * progress) / this.seekBar.getMax();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // The flag is set before progress stops, so setProgress ignores any update that is already
        // on its way.
        trackingTouch = true;
        if (controller != null) {
            controller.stopProgress();
            controller.stopFadeOut();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = controller.getDuration();
        // The product is computed as a long so it cannot overflow an int. For example, duration
        // 120000, progress 500 and max 1000 give 60000, which is cast back to int for seekTo.
        long newPosition = (duration * seekBar.getProgress()) / this.seekBar.getMax();
        Log.d("TikTokView", "onStopTrackingTouch() called with: newPosition = [" + newPosition + "]");
        controller.seekTo((int) newPosition);
        trackingTouch = false;
        if (controller != null) {
            controller.startProgress();
            controller.startFadeOut();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Returning true claims the gesture, so the matching ACTION_UP is delivered to this
            // method.
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                downY = (int) event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int tmpX = (int) event.getX();
                int tmpY = (int) event.getY();
                // A tap is a release within touchSlop of the press on both axes. With a slop of
                // 24, moving 10 and 5 counts as a click, but moving 30 on either axis does not.
                if (Math.abs(tmpX - downX) < touchSlop && Math.abs(tmpY - downY) < touchSlop) {
                    performClick();
                }
                break;
        }
        return false;
    }

    @Override
    public void setProgress(int duration, int position) {
        if (trackingTouch) {
            return;
        }
        Log.d("TikTokView", "setProgress() called with: duration = [" + duration + "], position = [" + position + "]");
        if (seekBar != null) {
            if (duration > 0) {
                seekBar.setEnabled(true);
                // Computed in double to avoid integer division. Position 15000 of a 60000 duration
                // with max 1000 gives 250.
                int pos = (int) (1.0 * position / duration * seekBar.getMax());
                seekBar.setProgress(pos);
            } else {
                seekBar.setEnabled(false);
            }
            // The buffered percentage is multiplied by 10 for the bar, so 40 becomes 400. A value
            // of 95 or more fills the bar to its max.
            int percent = controller.getBufferedPercentage();
            if (percent >= 95) {
                seekBar.setSecondaryProgress(seekBar.getMax());
            } else {
                seekBar.setSecondaryProgress(percent * 10);
            }
        }
        if (timeView != null) {
            // Shows the time remaining. For example, 60000 - 15000 = 45000 is passed to
            // TimeFormat.format.
            timeView.setText(TimeFormat.format(duration - position));
        }
    }


    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        controller = controlWrapper;
        // Sets the mute icon from the player's current mute state, so the first mute tap in
        // handleClick toggles from the correct image.
        if (controller != null) {
            if (controller.isMute()) {
                muteView.setImageResource(R.drawable.icon_drama_recommend_mute);
            } else {
                muteView.setImageResource(R.drawable.icon_drama_recommend_laba);

            }
        }
    }

}
