/*
 * Overlay shown while playback is starting. It holds a cover image, a start button, a loading
 * spinner and a network warning panel. onPlayStateChanged switches their visibility as the player
 * state changes. The panel's status button uses JlPrepareView$1, which reads netWarningLayout and
 * the ControlWrapper stored by attach. The player mode, progress and lock callbacks do nothing.
 */
package com.garrilix.player.widget.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videocontroller.R;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 准备播放界面，封面和一个开始播放的按钮
 */
public class JlPrepareView extends FrameLayout implements IControlComponent {
	private final ImageView thumbView;
	private final ImageView startPlayView;
	private final ProgressBar loadingView;
	/**
	 * Package-private so the click listener can hide it after the user chooses to continue.
	 */
	final FrameLayout netWarningLayout;

	public JlPrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public JlPrepareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// With attachToRoot set to true, the layout's children go straight into this FrameLayout,
		// so the lookups below find them.
		LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_prepare_view, this, true);
		thumbView = findViewById(R.id.thumb);
		startPlayView = findViewById(R.id.start_play);
		loadingView = findViewById(R.id.loading);
		netWarningLayout = findViewById(R.id.net_warning_layout);
		View statusBtn = findViewById(R.id.status_btn);
		statusBtn.setOnClickListener(new JlPrepareView$1(this));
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
		// States where playback is running, paused or failed hide the whole overlay.
		switch (playState) {
			case VideoView.STATE_ERROR:
			case VideoView.STATE_PAUSED:
			case VideoView.STATE_BUFFERING:
			case VideoView.STATE_BUFFERED:
			case VideoView.STATE_PLAYING:
				setVisibility(GONE);
				break;
			// Idle shows the overlay but hides all four children, so it takes the front while
			// showing nothing.
			case VideoView.STATE_IDLE:
				setVisibility(VISIBLE);
				bringToFront();
				loadingView.setVisibility(GONE);
				netWarningLayout.setVisibility(GONE);
				startPlayView.setVisibility(GONE);

				thumbView.setVisibility(GONE);
				break;
			// Preparing shows only the spinner. thumbView keeps whatever visibility it had before.
			case VideoView.STATE_PREPARING:
				bringToFront();
				setVisibility(VISIBLE);
				startPlayView.setVisibility(GONE);
				netWarningLayout.setVisibility(GONE);
				loadingView.setVisibility(VISIBLE);
				break;

			case VideoView.STATE_PLAYBACK_COMPLETED:
				setVisibility(GONE);
				break;
			// An aborted start shows the warning panel on top, so its status button can resume
			// playback on a mobile network.
			case VideoView.STATE_START_ABORT:
				setVisibility(VISIBLE);
				netWarningLayout.setVisibility(VISIBLE);
				netWarningLayout.bringToFront();
				break;
		}
	}

	@Override
	public void onPlayerStateChanged(int playerState) {
	}

	@Override
	public void setProgress(int duration, int position) {
	}

	@Override
	public void onLockStateChanged(boolean isLocked) {
	}

	/**
	 * Null until attach is called. The status button's listener calls start on it.
	 */
	ControlWrapper controlWrapper;

	@Override
	public void attach(@androidx.annotation.NonNull ControlWrapper controlWrapper) {
		this.controlWrapper = controlWrapper;
	}
}
