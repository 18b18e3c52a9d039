/*
 * Declares the title bar binding that the generated subclass fills: the toolbar and title views it
 * found by id, and the bindable title that the subclass's setTitle writes. inflate builds a fresh
 * view tree from include_title_bar. bind wraps a view already inflated from that layout. Both use
 * the default binding component.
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

import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.garrilix.common.R;

/**
 * The title bar: a toolbar with a centred title.
 */
public abstract class IncludeTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar tbTitleBar;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected String title;

  protected IncludeTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar tbTitleBar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbTitleBar = tbTitleBar;
    this.tvTitle = tvTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    // Null until setTitle has been called.
    return title;
  }

  @NonNull
  public static IncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return (IncludeTitleBarBinding)inflateInternal(inflater, R.layout.include_title_bar, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static IncludeTitleBarBinding bind(@NonNull View view) {
    return (IncludeTitleBarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_title_bar);
  }
}
