/*
 * Declares the typed view fields and the factory methods for the VIP recharge test layout, and
 * leaves setController to a concrete binding that fills mController. Instances come from inflate
 * or bind using the default data binding component. The library then builds the concrete binding,
 * which hands each view into the protected constructor by position.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;
import com.brivalio.v.show.test.TestVipRechargeFragment;
import com.brivalio.v.show.ui.view.VipActiveChannelView;
import com.hjq.bar.TitleBar;

/**
 * Abstract binding for R.layout.fragment_test_viprecharge. It exposes titleBar, eleven buttons,
 * tvInfo and activeChannelView. The controller is held in mController for the concrete
 * binding to read.
 */
public abstract class FragmentTestViprechargeBinding extends ViewDataBinding {
  /**
   * Null until setController stores a value. No getter is declared, so only subclasses can read
   * it.
   */
  @Bindable
  protected TestVipRechargeFragment.Controller mController;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button11;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button button5;

  @NonNull
  public final Button button6;

  @NonNull
  public final Button button7;

  @NonNull
  public final Button button8;

  @NonNull
  public final Button button9;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final VipActiveChannelView activeChannelView;

  @NonNull
  public final Button button10;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Buttons arrive in numeric order from 1 to 11, followed by the text view, the channel view and
   * the title bar. The fields are declared in a different order, so match by name, not position,
   * when editing.
   */
  protected FragmentTestViprechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button1, Button button2, Button button3, Button button4,
      Button button5, Button button6, Button button7, Button button8, Button button9,
      Button button10, Button button11, TextView rechargeTextView,
      VipActiveChannelView ActiveChannelView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button11 = button11;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    // The parameter rechargeTextView becomes the field tvInfo, so the public name differs from the
    // constructor's.
    this.tvInfo = rechargeTextView;
    // The parameter ActiveChannelView is stored under the field name activeChannelView.
    this.activeChannelView = ActiveChannelView;
    this.button10 = button10;
    this.titleBar = titleBar;
  }

  public abstract void setController(@Nullable TestVipRechargeFragment.Controller controller);

  public static FragmentTestViprechargeBinding bind(@NonNull View view) {
    // Supplies the default component from DataBindingUtil to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestViprechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The fragment_test_viprecharge layout id tells the library which binding to build for the
    // view, and the cast depends on that match.
    return (FragmentTestViprechargeBinding) ViewDataBinding.bind(component, view, R.layout.fragment_test_viprecharge);
  }

  @NonNull
  public static FragmentTestViprechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTestViprechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. root may be null when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestViprechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTestViprechargeBinding>inflateInternal(inflater, R.layout.fragment_test_viprecharge, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTestViprechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the tree comes back detached and LayoutInflater does not
    // apply its root layout params.
    return ViewDataBinding.<FragmentTestViprechargeBinding>inflateInternal(inflater, R.layout.fragment_test_viprecharge, null, false, component);
  }
}
