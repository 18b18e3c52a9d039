/*
 * Abstract binding for the tool_fragment_home layout. It exposes the layout's web view, progress
 * bar and relative layout, plus two included bindings: the default page and the title bar. It also
 * holds the bindable values callback, errorDes and titleVisible, which the concrete subclass
 * pushes into those views. Instances come from the static inflate or bind helpers; the overloads
 * without a component use DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones, which call inflateInternal or bind with R.layout.tool_fragment_home.
 */
package com.garrilix.ttxs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.databinding.IncludeTitleBarBinding;
import com.garrilix.common.databinding.LayoutDefaultPageBinding;
import com.garrilix.common.network.Retryable;
import com.garrilix.common.webview.JLWebView;
import com.garrilix.ttxs.R;

/**
 * 首页 Fragment 的 DataBinding 帮助类。
 */
public abstract class ToolFragmentHomeBinding extends ViewDataBinding {
  /**
   * Included layouts are exposed as their own bindings rather than as views; the subclass
   * registers them as contained bindings of this one.
   */
  @NonNull
  public final LayoutDefaultPageBinding defaultPage;

  @NonNull
  public final JLWebView webView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @Bindable
  protected Retryable callback;

  @Bindable
  protected String errorDes;

  /**
   * The subclass unboxes this with safeUnbox, so null counts as false and hides the title bar.
   */
  @Bindable
  protected Boolean titleVisible;

  protected ToolFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutDefaultPageBinding defaultPage, JLWebView webView, ProgressBar progressBar,
      RelativeLayout relativeLayout, IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultPage = defaultPage;
    this.webView = webView;
    this.progressBar = progressBar;
    this.relativeLayout = relativeLayout;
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

  @Nullable
  public Boolean getTitleVisible() {
    return titleVisible;
  }

  public abstract void setCallback(@Nullable Retryable callback);

  public abstract void setErrorDes(@Nullable String errorDes);

  /**
   * In the subclass this sets a dirty bit and requests a rebind without calling
   * notifyPropertyChanged.
   */
  public abstract void setTitleVisible(@Nullable Boolean titleVisible);

  public abstract void setTransparent(@Nullable Boolean transparent);

  @NonNull
  public static ToolFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view's tag must be "layout/tool_fragment_home_0", otherwise the mapper throws.
   */
  public static ToolFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching the root.
    return (ToolFragmentHomeBinding)inflateInternal(inflater, R.layout.tool_fragment_home, null, false, component);
  }

  @Deprecated
  public static ToolFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolFragmentHomeBinding)bind(component, view, com.garrilix.ttxs.R.layout.tool_fragment_home);
  }

  @Deprecated
  @NonNull
  public static ToolFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ToolFragmentHomeBinding)inflateInternal(inflater, R.layout.tool_fragment_home, parent, attachToParent, component);
  }
}
