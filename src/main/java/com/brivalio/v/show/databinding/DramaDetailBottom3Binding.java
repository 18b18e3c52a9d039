/*
 * Typed binding for the drama_detail_bottom3 layout that exposes the tvEpisode and tvTitle
 * TextViews and one bindable variable, a DPDramaDetailFragment3.Controller. The subclass fills the
 * two view fields from the inflated tree and implements setController, which stores the value and
 * schedules a rebind. getController returns whatever was last stored. Inflation, and binding of
 * existing views, go through ViewDataBinding.inflateInternal and ViewDataBinding.bind with this
 * layout id, with the component defaulting via DataBindingUtil.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;

public abstract class DramaDetailBottom3Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvEpisode;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Null until setController stores a value.
   */
  @Bindable
  protected com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3.Controller mController;

  /**
   * Views arrive in field-name order, tvEpisode before tvTitle, whatever their slots in the
   * bindings array.
   */
  protected DramaDetailBottom3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvEpisode,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEpisode = tvEpisode;
    this.tvTitle = tvTitle;
  }

  /**
   * Accepts null, which just clears the stored controller.
   */
  public abstract void setController(@Nullable com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3.Controller controller);

  @Nullable
  public com.brivalio.v.show.ui.fragment.newdrama.DPDramaDetailFragment3.Controller getController() {
    return mController;
  }

  @NonNull
  public static DramaDetailBottom3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DramaDetailBottom3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DramaDetailBottom3Binding>inflateInternal(inflater, R.layout.drama_detail_bottom3, root, attachToRoot, component);
  }

  /**
   * Detached inflation; the caller attaches the returned root.
   */
  @NonNull
  public static DramaDetailBottom3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DramaDetailBottom3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DramaDetailBottom3Binding>inflateInternal(inflater, R.layout.drama_detail_bottom3, null, false, component);
  }

  public static DramaDetailBottom3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DramaDetailBottom3Binding bind(@NonNull View view, @Nullable Object component) {
    return (DramaDetailBottom3Binding)bind(component, view, R.layout.drama_detail_bottom3);
  }
}
