/*
 * Exposes the web page layout's views as final fields and its three bindable variables, errorDes,
 * callback and isTransparent, through getters and abstract setters that ActivityWebBindingImpl
 * implements. The static inflate and bind methods return that binding for R.layout.activity_web:
 * inflate creates the view tree, and bind wraps one that is already inflated.
 */
package com.garrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.garrilix.common.network.Retryable;
import com.garrilix.common.webview.JLWebView;
import com.garrilix.common.R;

/**
 * The web page activity: title bar over a progress bar and the web view, with the default page on failure.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
  /**
   * Included layouts are held as their own binding classes rather than as plain views.
   */
  @NonNull
  public final IncludeBackgroundBinding includeBackground;

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final IncludeTitleBarBinding includeTitleBar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final JLWebView webView;

  @NonNull
  public final LayoutDefaultPageBinding defaultPage;

  /**
   * Protected so only the subclass writes them; the getters return the last value set, or null
   * before any set.
   */
  @Bindable
  protected String errorDes;

  @Bindable
  protected Retryable callback;

  @Bindable
  protected Boolean isTransparent;

  /**
   * Takes every view and nested binding ready-made and keeps them in the final fields;
   * _localFieldCount is the number of observed fields handed to ViewDataBinding.
   */
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeBackgroundBinding includeBackground, FrameLayout flTranslucent, IncludeTitleBarBinding includeTitleBar, LinearLayout llContent, ProgressBar progressBar, JLWebView webView, LayoutDefaultPageBinding defaultPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeBackground = includeBackground;
    this.flTranslucent = flTranslucent;
    this.includeTitleBar = includeTitleBar;
    this.llContent = llContent;
    this.progressBar = progressBar;
    this.webView = webView;
    this.defaultPage = defaultPage;
  }

  public abstract void setErrorDes(@Nullable String errorDes);

  @Nullable
  public String getErrorDes() {
    return errorDes;
  }

  public abstract void setCallback(@Nullable Retryable callback);

  @Nullable
  public Retryable getCallback() {
    return callback;
  }

  public abstract void setIsTransparent(@Nullable Boolean isTransparent);

  @Nullable
  public Boolean getIsTransparent() {
    return isTransparent;
  }

  /**
   * Inflates activity_web under parent with the default binding component, attaching only when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return (ActivityWebBinding)inflateInternal(inflater, R.layout.activity_web, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as inflating with a null parent and no attach.
   */
  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * For a view already inflated from activity_web; the cast assumes that layout.
   */
  public static ActivityWebBinding bind(@NonNull View view) {
    return (ActivityWebBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_web);
  }
}
