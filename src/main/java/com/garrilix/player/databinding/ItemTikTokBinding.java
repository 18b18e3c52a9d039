/*
 * Wraps the item_tik_tok layout, whose root is a FrameLayout. inflate builds the tree and hands
 * the root to bind. bind requires three children, error_View, prepare_View and tiktok_View, of
 * types ErrorView, JlPrepareView and TikTokView, and throws naming the first one that is absent.
 * getRoot is the only accessor the binding offers.
 */
package com.garrilix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilix.player.R;
import com.garrilix.player.widget.TikTokView;
import com.garrilix.player.widget.component.JlPrepareView;

import xyz.doikki.videocontroller.component.ErrorView;

public final class ItemTikTokBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemTikTokBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ErrorView errorView, @NonNull JlPrepareView prepareView,
      @NonNull TikTokView tiktokView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTikTokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTikTokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout parameters; the view is attached below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tik_tok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTikTokBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // The container is the root itself, cast rather than looked up, so it can never be reported
      // as missing. A root that is not a FrameLayout throws a ClassCastException here, before any
      // ID is checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.error_View;
      ErrorView errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.prepare_View;
      JlPrepareView prepareView = rootView.findViewById(id);
      if (prepareView == null) {
        break missingId;
      }

      id = R.id.tiktok_View;
      // findViewById casts its result to the declared type, so a tiktok_View that is not a
      // TikTokView throws a ClassCastException instead of taking the missing-view path.
      TikTokView tiktokView = rootView.findViewById(id);
      if (tiktokView == null) {
        break missingId;
      }

      return new ItemTikTokBinding((FrameLayout) rootView, container, errorView, prepareView,
          tiktokView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
