/*
 * Declares the typed handle for the fragment_mine layout. Public final fields hold the views and
 * nested bindings that a concrete subclass hands to the constructor. Four bindable variables
 * (click handler, avatar URL, retry callback and load result) are read through getters and written
 * through abstract setters, which the subclass implements to mark them dirty and rebind. Every
 * static inflate and bind factory ends in ViewDataBinding with R.layout.fragment_mine. Callers
 * therefore inflate or bind once and then set variables on the returned object.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.bean.MineBean;
import com.garrilix.common.databinding.IncludeTitleBarBinding;
import com.garrilix.common.network.ResultState;
import com.garrilix.common.network.Retryable;
import com.brivalio.v.show.R;
import com.hjq.bar.TitleBar;
import com.brivalio.v.show.ui.fragment.MineFragment;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clMember;

  @NonNull
  public final FrameLayout flStatusBar;

  /**
   * Nested binding for the included default page rather than a plain view, so the retry callback
   * and error text are pushed into it through its own setters.
   */
  @NonNull
  public final LayoutDefaultPageBinding defaultPage;

  @NonNull
  public final MaterialHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShapeRecyclerView rvList;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvUserId;

  @NonNull
  public final ShapeTextView tvOpenVip;

  @NonNull
  public final AppCompatTextView tvMemberDesc;

  @NonNull
  public final AppCompatTextView tvVipTryTimeTip;

  @NonNull
  public final AppCompatTextView tvMemberName;

  /**
   * Nested binding for the included title bar; it is invalidated, rebound and given the lifecycle
   * owner together with this binding.
   */
  @NonNull
  public final IncludeTitleBarBinding layoutTitle;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Read directly when a click arrives rather than bound to a view, so a new handler takes effect
   * on the next click without waiting for a rebind.
   */
  @Bindable
  protected MineFragment.VipCenterHandler clickProxy;

  @Bindable
  protected String userImg;

  @Bindable
  protected Retryable callback;

  @Bindable
  protected ResultState<MineBean> result;

  /**
   * Receives views the subclass has already located by slot index. ivMemberNoAd and
   * nestedScrollView are accepted but kept in no field, and refreshHeaderMaterial and srl are
   * stored as refreshHeader and refreshLayout.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout clMember, FrameLayout flStatusBar,
      LayoutDefaultPageBinding defaultPage, AppCompatImageView ivMemberNoAd,
      MaterialHeader refreshHeaderMaterial, SmartRefreshLayout srl, ShapeRecyclerView rvList,
      ShapeableImageView avatarImage, NestedScrollView nestedScrollView,
      AppCompatTextView tvName, AppCompatTextView tvUserId, ShapeTextView tvOpenVip,
      AppCompatTextView tvMemberDesc, AppCompatTextView tvVipTryTimeTip,
      AppCompatTextView tvMemberName, IncludeTitleBarBinding layoutTitle, TitleBar titleBar) {
    // _localFieldCount tells the base class how many observable slots to track; the subclass
    // passes 1, for the included default page.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.clMember = clMember;
    this.flStatusBar = flStatusBar;
    this.defaultPage = defaultPage;
    this.refreshHeader = refreshHeaderMaterial;
    this.refreshLayout = srl;
    this.rvList = rvList;
    this.avatarImage = avatarImage;
    this.tvName = tvName;
    this.tvUserId = tvUserId;
    this.tvOpenVip = tvOpenVip;
    this.tvMemberDesc = tvMemberDesc;
    this.tvVipTryTimeTip = tvVipTryTimeTip;
    this.tvMemberName = tvMemberName;
    this.layoutTitle = layoutTitle;
    this.titleBar = titleBar;
  }

  /**
   * Abstract so the subclass can set a dirty bit and request a rebind along with storing the
   * value; the getters below only read the protected fields.
   */
  public abstract void setClickProxy(@Nullable MineFragment.VipCenterHandler clickProxy);

  @Nullable
  public MineFragment.VipCenterHandler getClickProxy() {
    return clickProxy;
  }

  @Nullable
  public String getUserImg() {
    return userImg;
  }

  @Nullable
  public Retryable getCallback() {
    return callback;
  }

  @Nullable
  public ResultState<MineBean> getResult() {
    return result;
  }

  public abstract void setUserImg(@Nullable String userImg);

  public abstract void setCallback(@Nullable Retryable callback);

  public abstract void setResult(@Nullable ResultState<MineBean> result);

  /**
   * Uses the default binding component; the root comes back with no parent, so the caller must
   * attach binding.getRoot() itself.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, layout params on the root XML element are not
    // resolved against any container.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent at once; with false, parent is used
    // only to build layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, parent, attachToParent, component);
  }

  /**
   * For a view already inflated from fragment_mine; no new views are created.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is fragment_mine.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
