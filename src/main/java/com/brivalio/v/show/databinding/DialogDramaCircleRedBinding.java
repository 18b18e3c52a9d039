package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.DramaCircleRedModel;
import com.garrilix.common.network.Retryable;
import com.garrilix.common.widget.StrokeTextView;
import com.brivalio.v.show.R;
import com.brivalio.v.show.ui.dialog.DramaCircleRedDialog;

/**
 * Typed view holder for R.layout.dialog_drama_circle_red. It holds four bindable variables: model,
 * callback, item and visible. defaultPage is the binding of an included layout rather than a plain
 * view.
 */
public abstract class DialogDramaCircleRedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final LayoutDefaultPageBinding defaultPage;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The variable fields are protected so a subclass can read them when evaluating layout
   * expressions. Each one starts as null until its setter runs.
   */
  @Bindable
  protected DramaCircleRedModel mModel;

  @Bindable
  protected Retryable mCallback;

  @Bindable
  protected DramaCircleRedDialog.ClickHandler mItem;

  /**
   * Boxed Boolean, so null is a separate state from false.
   */
  @Bindable
  protected Boolean mVisible;

  @NonNull
  public final ShapeTextView btnText;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatTextView moneyTv;

  @NonNull
  public final StrokeTextView strokeText;

  @NonNull
  public final AppCompatTextView tipsTv;

  /**
   * Parameter order is positional. Several views, including headImgIv, ivBg, tipsIv,
   * lottieCircular, root and the vLine views, are accepted but not stored.
   */
  protected DialogDramaCircleRedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintRoot, LayoutDefaultPageBinding defaultPage,
      ShapeableImageView headImgIv, AppCompatImageView ivBg, AppCompatImageView closeIv,
      AppCompatImageView tipsIv, LottieAnimationView lottieCircular, ProgressBar progressBar,
      ShapeConstraintLayout root, ShapeTextView btnText, AppCompatTextView titleTv,
      AppCompatTextView moneyTv, StrokeTextView strokeText, AppCompatTextView tipsTv,
      View vLine, View vLineFour, View vLineThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintRoot = constraintRoot;
    this.defaultPage = defaultPage;
    this.closeIv = closeIv;
    this.progressBar = progressBar;
    this.btnText = btnText;
    this.titleTv = titleTv;
    this.moneyTv = moneyTv;
    this.strokeText = strokeText;
    this.tipsTv = tipsTv;
  }

  /**
   * Abstract setters: this class declares the variable fields but leaves how each value is stored
   * and applied to a subclass.
   */
  public abstract void setModel(@Nullable DramaCircleRedModel model);

  public abstract void setCallback(@Nullable Retryable callback);

  public abstract void setItem(@Nullable DramaCircleRedDialog.ClickHandler item);

  /**
   * Takes a nullable Boolean, so callers may pass null as well as true or false.
   */
  public abstract void setVisible(@Nullable Boolean visible);

  @NonNull
  public static DialogDramaCircleRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDramaCircleRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDramaCircleRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_drama_circle_red. With attachToRoot false, the root only supplies layout
    // params.
    return ViewDataBinding.<DialogDramaCircleRedBinding>inflateInternal(inflater, R.layout.dialog_drama_circle_red, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogDramaCircleRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDramaCircleRedBinding>inflateInternal(inflater, R.layout.dialog_drama_circle_red, null, false, component);
  }

  /**
   * Wraps an already inflated dialog_drama_circle_red root instead of inflating a new one.
   */
  public static DialogDramaCircleRedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDramaCircleRedBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDramaCircleRedBinding)bind(component, view, R.layout.dialog_drama_circle_red);
  }
}
