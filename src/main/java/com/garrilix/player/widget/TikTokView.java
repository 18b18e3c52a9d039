/*
 * A video overlay that reacts to player callbacks from the control wrapper it is attached to.
 * attach stores the wrapper, and onPlayStateChanged switches the cover and play button and starts
 * progress. setProgress maps the position onto the seek bar, and the click listener reads the
 * package-private listener and wrapper fields.
 */
package com.garrilix.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.player.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The episode page's overlay: the cover until the video plays, a play button while paused and the
 * progress bar. A tap pauses or resumes, or, for a locked episode, asks the listener to play it
 * (which goes through the unlock). Its click listener is TikTokView$1, so it has no anonymous class.
 */
public class TikTokView extends FrameLayout implements IControlComponent {

    /** The page's host: whether the episode is locked, and how to try playing it. */
    public interface OnPlayCtrlListener {
        void tryPlay();

        /** True when the episode is locked and a tap has to go through tryPlay. */
        boolean isPlay();
    }

    private final ImageView thumbView;
    private final ImageView playView;
    private final SeekBar seekBar;
    /**
     * Package-private so TikTokView$1 can read it; it is null until attach is called.
     */
    ControlWrapper controlWrapper;
    /**
     * Package-private for TikTokView$1; it is null until setOnPlayCtrlListener is called.
     */
    OnPlayCtrlListener playCtrlListener;

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TikTokView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tiktok_controller, this, true);
        thumbView = findViewById(R.id.iv_thumb);
        playView = findViewById(R.id.play_btn);
        seekBar = findViewById(R.id.seekBar);
        // The listener keeps a reference to this view and reads both fields at click time, so
        // setting them later still takes effect.
        setOnClickListener(new TikTokView$1(this));
    }

    public void setOnPlayCtrlListener(OnPlayCtrlListener listener) {
        playCtrlListener = listener;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // Idle resets the overlay to its first look: cover shown, button hidden and progress
            // back to 0.
            case VideoView.STATE_IDLE:
                thumbView.setVisibility(VISIBLE);
                playView.setVisibility(GONE);
                seekBar.setProgress(0);
                break;
            case VideoView.STATE_PLAYING:
                thumbView.setVisibility(GONE);
                playView.setVisibility(GONE);
                // controlWrapper must be attached by now, because this calls into it without a
                // null check.
                controlWrapper.startProgress();
                break;
            case VideoView.STATE_PAUSED:
                thumbView.setVisibility(GONE);
                playView.setVisibility(VISIBLE);
                break;
            // An error only shows a toast; the cover and button keep their last state. States that
            // match no case change nothing.
            case VideoView.STATE_ERROR:
                Toast.makeText(getContext(), R.string.dkplayer_error_message, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
        // A duration of 0 or less is skipped, so the division never divides by zero.
        if (duration > 0) {
            // The 1.0 makes the division floating point. Position 5000 of duration 20000 with a
            // max of 100 gives 0.25 × 100 = 25, where integer division would give 0.
            seekBar.setProgress((int) (1.0 * position / duration * seekBar.getMax()));
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
