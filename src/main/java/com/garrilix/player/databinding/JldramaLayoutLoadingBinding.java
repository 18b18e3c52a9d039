/*
 * Wraps the jldrama_layout_loading layout, whose root is a LinearLayout holding a TextView with ID
 * iv_msg and a ProgressBar with ID progress. inflate builds the tree and hands the root to bind.
 * bind checks both children in that order and throws naming the first one absent. The binding
 * offers only getRoot.
 */
package com.garrilix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilix.player.R;

public final class JldramaLayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private JldramaLayoutLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView ivMsg,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JldramaLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JldramaLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent for layout parameters but told not to attach; attaching is
    // done in the next step.
    View root = inflater.inflate(R.layout.jldrama_layout_loading, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JldramaLayoutLoadingBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // iv_msg is looked up first, so with both views absent the exception names iv_msg, and with
      // only progress absent it names progress.
      id = R.id.iv_msg;
      TextView ivMsg = rootView.findViewById(id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching getRoot's return type; any other root type
      // throws a ClassCastException at this cast.
      return new JldramaLayoutLoadingBinding((LinearLayout) rootView, ivMsg, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
