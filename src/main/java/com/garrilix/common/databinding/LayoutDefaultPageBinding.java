/*
 * Declares the error page binding: the error text and retry views found by id, plus two bindable
 * fields, a retry callback and an error description, which the generated subclass's setters write.
 * inflate creates the page from layout_default_page with the default binding component and
 * attaches it to parent only when asked.
 */
package com.garrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;
import com.garrilix.common.network.Retryable;

/**
 * The default page shown over a screen whose content failed to load: the error text and a retry
 * button. It shows only while errorDescription is not empty.
 */
public abstract class LayoutDefaultPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvErrorDes;

  @NonNull
  public final TextView tvRetry;

  @Bindable
  protected Retryable callback;

  @Bindable
  protected String errorDescription;

  protected LayoutDefaultPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvErrorDes, TextView tvRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvErrorDes = tvErrorDes;
    this.tvRetry = tvRetry;
  }

  public abstract void setCallback(@Nullable Retryable callback);

  public abstract void setErrorDescription(@Nullable String errorDescription);

  @NonNull
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return (LayoutDefaultPageBinding)inflateInternal(inflater, R.layout.layout_default_page, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
