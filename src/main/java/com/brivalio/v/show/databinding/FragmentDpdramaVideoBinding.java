/*
 * Typed handle for the fragment_dpdrama_video layout, which declares no variables and exposes no
 * view fields. Its static factories inflate the layout or attach to an existing view, and each
 * overload ends in inflateInternal or bind with R.layout.fragment_dpdrama_video. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). FragmentDpdramaVideoBindingImpl
 * supplies the looked-up views through the protected constructor.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;

public abstract class FragmentDpdramaVideoBinding extends ViewDataBinding {
  /**
   * Only the concrete subclass calls this, passing the frame it found in slot 1 of its mapped
   * views.
   */
  protected FragmentDpdramaVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentDpdramaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDpdramaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, so the new view is detached and has no parent's layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDpdramaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDpdramaVideoBinding>inflateInternal(inflater, R.layout.fragment_dpdrama_video, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDpdramaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false creates the view detached, so the caller has to add it
    // to a parent.
    return ViewDataBinding.<FragmentDpdramaVideoBinding>inflateInternal(inflater, R.layout.fragment_dpdrama_video, null, false, component);
  }

  public static FragmentDpdramaVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDpdramaVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view has to be the root of an inflated fragment_dpdrama_video. The cast narrows the
    // shared helper's base return type.
    return (FragmentDpdramaVideoBinding)bind(component, view, R.layout.fragment_dpdrama_video);
  }
}
