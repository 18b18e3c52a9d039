/*
 * Wraps the fragment_drama_detail_pager layout and exposes its StateLayout and ViewPager2 as final
 * fields. inflate turns the layout resource into a view tree and forwards its root to bind. bind
 * looks up state_layout first and vp_player second, and builds the binding through the private
 * constructor only when both are found. So every public field is non-null once an instance exists.
 */
package com.garrilix.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.drake.statelayout.StateLayout;
import com.garrilix.player.R;

public final class FragmentDramaDetailPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final ViewPager2 vpPlayer;

  private FragmentDramaDetailPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateLayout stateLayout, @NonNull ViewPager2 vpPlayer) {
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.vpPlayer = vpPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDramaDetailPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDramaDetailPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, while the false flag keeps the inflater from
    // attaching the view; attaching happens in the next step only on request.
    View root = inflater.inflate(R.layout.fragment_drama_detail_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDramaDetailPagerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A break from this labeled block skips the return and lands on the throw below, with id still
    // holding the ID being searched for. For example, if state_layout is found but vp_player is
    // not, the message names vp_player.
    missingId: {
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

      // The root is cast to ConstraintLayout, so a layout whose top element is another type fails
      // here with a ClassCastException.
      return new FragmentDramaDetailPagerBinding((ConstraintLayout) rootView, stateLayout,
          vpPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
