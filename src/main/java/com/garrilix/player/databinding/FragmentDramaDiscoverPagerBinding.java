/*
 * Wraps the fragment_drama_discover_pager layout and exposes its SmartRefreshLayout, StateLayout
 * and ViewPager2 as final fields. inflate creates the view tree and passes its root to bind. bind
 * looks up four children in a fixed order, btn, refresh_layout, state_layout and vp_player, and
 * builds the binding only when all four are present. Because of these checks, the fields of any
 * instance are never null.
 */
package com.garrilix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.drake.statelayout.StateLayout;
import com.garrilix.player.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDramaDiscoverPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ViewPager2 vpPlayer;

  private FragmentDramaDiscoverPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btn, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateLayout stateLayout, @NonNull ViewPager2 vpPlayer) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.vpPlayer = vpPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDramaDiscoverPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDramaDiscoverPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, but gives the inflater the parent so that the root receives
    // matching layout parameters.
    View root = inflater.inflate(R.layout.fragment_drama_discover_pager, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDramaDiscoverPagerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The lookup order decides which ID is reported. If both btn and vp_player were missing, the
    // exception names btn, because the first failing check breaks out of the block and the later
    // lookups never run.
    missingId: {
      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.vp_player;
      ViewPager2 vpPlayer = rootView.findViewById(id);
      if (vpPlayer == null) {
        break missingId;
      }

      // This cast requires the layout's top element to be a ConstraintLayout; any other type
      // throws a ClassCastException here.
      return new FragmentDramaDiscoverPagerBinding((ConstraintLayout) rootView, btn, refreshLayout,
          stateLayout, vpPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
