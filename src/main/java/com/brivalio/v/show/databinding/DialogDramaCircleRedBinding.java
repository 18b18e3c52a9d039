/*
 * Abstract binding for R.layout.dialog_drama_circle_red. Eight plain views and the included
 * layout's binding are fixed at construction, while the four bindable values live in protected
 * fields whose setters are abstract. Getters only read those fields, so each one reads null until
 * it is assigned. The inflate overloads without a component use
 * DataBindingUtil.getDefaultComponent() and end in inflateInternal with the fixed layout id; bind
 * wraps an existing view.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.bean.drama.DramaCircleRedBean;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.ResultState;
import com.garrilix.common.network.Retryable;
import com.brivalio.v.show.R;
import com.brivalio.v.show.ui.dialog.DramaCircleRedDialog;

/**
 * Typed view holder for R.layout.dialog_drama_circle_red. It holds four bindable variables:
 * resource, callback, handler and showAdEntry. contentBinding is the binding of an included layout
 * rather than a plain view.
 */
public abstract class DialogDramaCircleRedBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnTake;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LayoutDefaultPageBinding contentBinding;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMaxGold;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTapTextOne;

  @NonNull
  public final TextView tvTapTextTwo;

  @Bindable
  protected ResultState<DramaCircleRedBean> mResource;

  @Bindable
  protected Retryable mCallback;

  @Bindable
  protected DramaCircleRedDialog.ClickHandler mHandler;

  /**
   * Boxed, so null stays distinct from false.
   */
  @Bindable
  protected Boolean mShowAdEntry;

  /**
   * Parameters arrive in a fixed order that the concrete subclass matches by position;
   * _localFieldCount tells the base class how many observable fields it tracks.
   */
  protected DialogDramaCircleRedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnTake, ImageView closeIv, LayoutDefaultPageBinding contentBinding,
      ProgressBar progressBar, TextView tvDesc, TextView tvMaxGold, TextView tvProgress,
      TextView tvTapTextOne, TextView tvTapTextTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTake = btnTake;
    this.closeIv = closeIv;
    this.contentBinding = contentBinding;
    this.progressBar = progressBar;
    this.tvDesc = tvDesc;
    this.tvMaxGold = tvMaxGold;
    this.tvProgress = tvProgress;
    this.tvTapTextOne = tvTapTextOne;
    this.tvTapTextTwo = tvTapTextTwo;
  }

  /**
   * Abstract: storing mResource and any rebind happen in the subclass, and getResource only reads
   * the field.
   */
  public abstract void setResource(@Nullable ResultState<DramaCircleRedBean> resource);

  @Nullable
  public ResultState<DramaCircleRedBean> getResource() {
    return mResource;
  }

  public abstract void setCallback(@Nullable Retryable callback);

  @Nullable
  public Retryable getCallback() {
    return mCallback;
  }

  public abstract void setHandler(@Nullable DramaCircleRedDialog.ClickHandler handler);

  @Nullable
  public DramaCircleRedDialog.ClickHandler getHandler() {
    return mHandler;
  }

  /**
   * Same split as setResource: the subclass stores mShowAdEntry.
   */
  public abstract void setShowAdEntry(@Nullable Boolean showAdEntry);

  @Nullable
  public Boolean getShowAdEntry() {
    return mShowAdEntry;
  }

  @NonNull
  public static DialogDramaCircleRedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so parent layout params are not applied and the root is returned
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDramaCircleRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDramaCircleRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the fixed dialog layout id.
    return ViewDataBinding.<DialogDramaCircleRedBinding>inflateInternal(inflater, R.layout.dialog_drama_circle_red, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogDramaCircleRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDramaCircleRedBinding>inflateInternal(inflater, R.layout.dialog_drama_circle_red, null, false, component);
  }

  public static DialogDramaCircleRedBinding bind(@NonNull View view) {
    // view must be the root of an inflated dialog_drama_circle_red tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDramaCircleRedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind resolving the binding for this layout id.
    return (DialogDramaCircleRedBinding)bind(component, view, R.layout.dialog_drama_circle_red);
  }
}
