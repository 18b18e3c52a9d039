/*
 * Abstract binding for the tool_fragment_mine layout. It exposes the layout's root and status bar
 * containers, the list, avatar, scroll view, user name and id texts, and the included default page
 * and title bar bindings. It also holds four bindable values, errorDes, callback, resource and
 * userImg, which a concrete subclass applies to the views. Instances come from the static inflate
 * and bind helpers; the overloads without a component use DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated ones, which call inflateInternal or bind with
 * R.layout.tool_fragment_mine.
 */
package com.garrilix.ttxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.bean.ToolUserBean;
import com.garrilix.common.databinding.IncludeTitleBarBinding;
import com.garrilix.common.network.ResultState;
import com.garrilix.common.network.Retryable;
import com.garrilix.ttxs.R;

/**
 * The view fields are final and set once in the constructor; the bindable values are protected, so
 * only subclasses write them, through the abstract setters.
 */
public abstract class ToolFragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout flStatusBar;

  /**
   * Included layouts appear here as their bindings, so their views are reached through these
   * objects, for example titleBar.getRoot().
   */
  @NonNull
  public final LayoutDefaultPageBinding defaultPage;

  @NonNull
  public final ShapeRecyclerView rvList;

  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @Bindable
  protected String errorDes;

  @Bindable
  protected Retryable callback;

  /**
   * Set through setResource, together with errorDes and callback. The implementation reads these when it
   * rebinds.
   */
  @Bindable
  protected ResultState<ToolUserBean> resource;

  /**
   * Read through getUserImg and written only by a subclass through setUserImg.
   */
  @Bindable
  protected String userImg;

  /**
   * The base constructor runs first; after it, each view and included binding is stored exactly as
   * passed in.
   */
  protected ToolFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, FrameLayout flStatusBar, LayoutDefaultPageBinding defaultPage,
      ShapeRecyclerView rvList, ShapeableImageView avatarView, NestedScrollView scrollView,
      AppCompatTextView tvUserName, AppCompatTextView tvId, IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.flStatusBar = flStatusBar;
    this.defaultPage = defaultPage;
    this.rvList = rvList;
    this.avatarView = avatarView;
    this.scrollView = scrollView;
    this.tvUserName = tvUserName;
    this.tvId = tvId;
    this.titleBar = titleBar;
  }


  @Nullable
  public Retryable getCallback() {
    return callback;
  }

  @Nullable
  public String getErrorDes() {
    return errorDes;
  }

  /**
   * Returns the resource field, which stays null until a subclass sets it.
   */
  @Nullable
  public ResultState<ToolUserBean> getResource() {
    return resource;
  }

  @Nullable
  public String getUserImg() {
    return userImg;
  }

  public abstract void setErrorDes(@Nullable String errorDes);

  public abstract void setCallback(@Nullable Retryable callback);

  public abstract void setResource(@Nullable ResultState<ToolUserBean> resource);

  public abstract void setUserImg(@Nullable String userImg);

  @NonNull
  public static ToolFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view's tag must be "layout/tool_fragment_mine_0": any other tag makes the mapper throw
   * IllegalArgumentException, and a missing tag makes it throw RuntimeException.
   */
  public static ToolFragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and with attachToParent false.
    return (ToolFragmentMineBinding)inflateInternal(inflater, R.layout.tool_fragment_mine, null, false, component);
  }

  @Deprecated
  public static ToolFragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolFragmentMineBinding)bind(component, view, com.garrilix.ttxs.R.layout.tool_fragment_mine);
  }

  @Deprecated
  @NonNull
  public static ToolFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent supplies layout parameters for the root; when attachToParent is true the root is
    // also added to it.
    return (ToolFragmentMineBinding)inflateInternal(inflater, R.layout.tool_fragment_mine, parent, attachToParent, component);
  }
}
