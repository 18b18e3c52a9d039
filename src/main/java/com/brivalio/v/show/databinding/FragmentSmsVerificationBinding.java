/*
 * Declares the typed view fields and the factory methods for the SMS verification layout, and
 * leaves setClick and setViewModel to a concrete subclass. Callers get an instance from inflate or
 * bind, which pass the default data binding component to the library. The library builds the
 * concrete binding, and that binding hands each view into the protected constructor by position.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.brivalio.v.show.R;
import com.brivalio.v.show.ui.fragment.SMSVerificationFragment;
import com.brivalio.v.show.viewmodel.SMSVerificationViewModel;

/**
 * Abstract binding for R.layout.fragment_sms_verification. Only the two inputs, the title bar,
 * tvSendCode and confirmView are kept as fields. The concrete subclass attaches the click
 * listeners.
 */
public abstract class FragmentSmsVerificationBinding extends ViewDataBinding {
  /**
   * Null until the concrete binding's setClick stores a value. The concrete binding reads it on
   * each click, so a null value turns both clickable views into no-ops.
   */
  @Bindable
  protected SMSVerificationFragment.SmsClickHandler mHandler;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView confirmView;

  /**
   * Arguments arrive positionally from the concrete binding's super call, so any change to this
   * parameter order needs the same change there. textView10, textView12, textView13, view2 and
   * view3 are received here but dropped.
   */
  protected FragmentSmsVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode, EditText etPhone, TextView textView10, TextView textView12,
      TextView textView13, TitleBar titleBar, TextView tvSendCode, ShapeTextView confirmView,
      View view2, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.titleBar = titleBar;
    this.tvSendCode = tvSendCode;
    this.confirmView = confirmView;
  }

  public abstract void setViewModel(@Nullable SMSVerificationViewModel viewModel);

  public abstract void setClick(@Nullable SMSVerificationFragment.SmsClickHandler handler);

  /**
   * Uses the default component from DataBindingUtil. The view must come from
   * fragment_sms_verification, because that layout id picks the binding the library builds.
   */
  public static FragmentSmsVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmsVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library returning the binding registered for
    // fragment_sms_verification.
    return (FragmentSmsVerificationBinding)bind(component, view, R.layout.fragment_sms_verification);
  }

  @NonNull
  public static FragmentSmsVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root may be null and
   * the tree comes back detached.
   */
  @NonNull
  public static FragmentSmsVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmsVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSmsVerificationBinding>inflateInternal(inflater, R.layout.fragment_sms_verification, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSmsVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root, so LayoutInflater does not apply the layout params of the layout's root
    // element.
    return ViewDataBinding.<FragmentSmsVerificationBinding>inflateInternal(inflater, R.layout.fragment_sms_verification, null, false, component);
  }
}
