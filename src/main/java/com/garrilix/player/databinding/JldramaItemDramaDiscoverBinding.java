/*
 * Wraps the jldrama_item_drama_discover layout, a ConstraintLayout root with ten required
 * children. These range from a card, a cover image and text views to the player's prepare, error
 * and control views. inflate builds the tree and passes the root to bind, which checks the
 * children one by one in the order written. Any instance returned by bind therefore holds a layout
 * that contains every one of these views, reachable through getRoot.
 */
package com.garrilix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.RoundedImageView;
import com.garrilix.player.R;
import com.garrilix.player.widget.DramaDiscoverControlView;

import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.PrepareView;

public final class JldramaItemDramaDiscoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private JldramaItemDramaDiscoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull FrameLayout container, @NonNull ErrorView errorView,
      @NonNull RoundedImageView ivCover, @NonNull ShapeConstraintLayout layoutCard,
      @NonNull PrepareView prepareView, @NonNull DramaDiscoverControlView tiktokView,
      @NonNull ExpandableTextView tvDesc, @NonNull TextView tvName,
      @NonNull ShapeTextView tvZhuiju) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JldramaItemDramaDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JldramaItemDramaDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves attaching to the step below, while the parent still shapes the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.jldrama_item_drama_discover, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JldramaItemDramaDiscoverBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The first failed lookup breaks out with id set to that view's ID. If card_view through
    // prepare_View are all found but tiktok_View is absent, id is R.id.tiktok_View when the break
    // runs, and the message ends with that resource's name.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // findViewById searches the root and all of its descendants, so each ID only needs to appear
      // somewhere in this tree; if an ID occurs more than once, the first match found is used.
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.error_View;
      ErrorView errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundedImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layout_card;
      ShapeConstraintLayout layoutCard = rootView.findViewById(id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.prepare_View;
      PrepareView prepareView = rootView.findViewById(id);
      if (prepareView == null) {
        break missingId;
      }

      id = R.id.tiktok_View;
      // The tiktok_View ID must resolve to a DramaDiscoverControlView; a view of another type
      // throws a ClassCastException from the implicit cast rather than being reported as missing.
      DramaDiscoverControlView tiktokView = rootView.findViewById(id);
      if (tiktokView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      ExpandableTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_zhuiju;
      ShapeTextView tvZhuiju = rootView.findViewById(id);
      if (tvZhuiju == null) {
        break missingId;
      }

      return new JldramaItemDramaDiscoverBinding((ConstraintLayout) rootView, cardView, container,
          errorView, ivCover, layoutCard, prepareView, tiktokView, tvDesc, tvName, tvZhuiju);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, which gives a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
