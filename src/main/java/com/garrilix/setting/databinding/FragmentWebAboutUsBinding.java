/*
 * Declares the About-us page's binding: the views and included bindings it holds, and two bindable
 * variables, errorDes and callback. The setters are abstract, so a subclass stores the value and
 * schedules a rebind. The getters here only return the field, which stays null until it is set.
 */
package com.garrilix.setting.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.databinding.IncludeBackgroundBinding;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.Retryable;
import com.garrilix.common.webview.JLWebView;

/**
 * The About-us web page: a status strip over a progress bar and the web view, with the default page on failure.
 */
public abstract class FragmentWebAboutUsBinding extends ViewDataBinding {
  /**
   * includeStatus and defaultPage are bindings of included layouts, not views; their own fields
   * reach the views inside them.
   */
  @NonNull
  public final IncludeBackgroundBinding includeStatus;
  @NonNull
  public final ProgressBar pbLoad;
  @NonNull
  public final JLWebView jlWebView;
  @NonNull
  public final LayoutDefaultPageBinding defaultPage;
  /**
   * Protected so the subclass setter can assign it before it marks its flag dirty.
   */
  @Bindable
  protected String errorDes;
  @Bindable
  protected Retryable callback;

  protected FragmentWebAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeBackgroundBinding includeStatus, ProgressBar pbLoad, JLWebView jlWebView, LayoutDefaultPageBinding defaultPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeStatus = includeStatus;
    this.pbLoad = pbLoad;
    this.jlWebView = jlWebView;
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
}
