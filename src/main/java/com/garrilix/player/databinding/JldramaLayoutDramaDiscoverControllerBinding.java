/*
 * Wraps the jldrama_layout_drama_discover_controller layout, a ConstraintLayout root that holds
 * playback controls. These are image views for continue-watch, mute, replay, thumbnail and play, a
 * SeekBar, and three text views. inflate builds the tree and passes the root to bind. bind
 * requires all nine children and throws naming the first missing one, and the resulting binding
 * exposes only the root.
 */
package com.garrilix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilix.player.R;

public final class JldramaLayoutDramaDiscoverControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private JldramaLayoutDramaDiscoverControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContinueWatch, @NonNull ImageView ivMute, @NonNull ImageView ivReplay,
      @NonNull ImageView ivThumb, @NonNull ImageView playBtn, @NonNull SeekBar seekBar,
      @NonNull TextView tvContinueWatch, @NonNull TextView tvReplay, @NonNull TextView tvTime) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JldramaLayoutDramaDiscoverControllerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JldramaLayoutDramaDiscoverControllerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself here; the parent only supplies layout
    // parameters, and attaching is handled next on request.
    View root = inflater.inflate(R.layout.jldrama_layout_drama_discover_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JldramaLayoutDramaDiscoverControllerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Checks run from iv_continue_watch through tv_time. A layout lacking only seekBar passes the
    // first five checks and breaks at the sixth, so id is R.id.seekBar when the exception is
    // built.
    missingId: {
      id = R.id.iv_continue_watch;
      ImageView ivContinueWatch = rootView.findViewById(id);
      if (ivContinueWatch == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      ImageView ivMute = rootView.findViewById(id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.iv_replay;
      ImageView ivReplay = rootView.findViewById(id);
      if (ivReplay == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = rootView.findViewById(id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = rootView.findViewById(id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.seekBar;
      // A seekBar ID that points at a view which is not a SeekBar fails with a ClassCastException
      // from the implicit cast, not with the missing-view exception.
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_continue_watch;
      TextView tvContinueWatch = rootView.findViewById(id);
      if (tvContinueWatch == null) {
        break missingId;
      }

      id = R.id.tv_replay;
      TextView tvReplay = rootView.findViewById(id);
      if (tvReplay == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout to match getRoot's return type; any other top element
      // throws at this cast.
      return new JldramaLayoutDramaDiscoverControllerBinding((ConstraintLayout) rootView,
          ivContinueWatch, ivMute, ivReplay, ivThumb, playBtn, seekBar, tvContinueWatch, tvReplay,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
