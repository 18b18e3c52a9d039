/*
 * Declares the typed view fields and the factory methods for the test layout, and leaves storing
 * the controller and wiring the buttons to a concrete subclass. A binding comes from inflate or
 * bind with the default data binding component. The library builds the concrete binding, which
 * passes each view into the protected constructor by position. getController returns whatever
 * setController last stored.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivalio.v.show.R;
import com.brivalio.v.show.test.TestFragment;
import com.brivalio.v.show.ui.view.CircleRedEnvelopeView;
import com.brivalio.v.show.ui.view.LastWatchView;
import com.brivalio.v.show.ui.view.MkggView;
import com.brivalio.v.show.ui.view.ZjyjlView;

/**
 * Abstract binding for R.layout.fragment_test. It keeps fourteen buttons plus
 * circleRedEnvelope and zjyjlView. lastWatchView and mkggView are accepted by the constructor
 * but not stored.
 */
public abstract class FragmentTestBinding extends ViewDataBinding {
  /**
   * Null until setController runs. The concrete binding reads it at click time, so it can be
   * replaced at any point.
   */
  @Bindable
  protected TestFragment.Controller mController;

  @NonNull
  public final Button button1;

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
  public final Button button10;

  @NonNull
  public final Button button11;

  @NonNull
  public final Button button12;

  @NonNull
  public final Button button13;

  @NonNull
  public final Button button14;

  @NonNull
  public final CircleRedEnvelopeView circleRedEnvelope;

  @NonNull
  public final ZjyjlView zjyjlView;

  /**
   * Parameters follow the concrete binding's argument order, not the field order: first the four
   * custom views, then the buttons in a mixed sequence. Any change here needs the same reordering
   * in that super call. Parameter names such as CircleRedEnvelopeView shadow the view classes only
   * inside this constructor.
   */
  protected FragmentTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleRedEnvelopeView CircleRedEnvelopeView, LastWatchView lastWatchView, MkggView mkggView,
      ZjyjlView ZjyjlView, Button button10, Button button1, Button button2, Button button13,
      Button button5, Button button8, Button button14, Button button11, Button button12,
      Button button7, Button button6, Button button3, Button button9, Button button4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button10 = button10;
    this.button1 = button1;
    this.button2 = button2;
    this.button13 = button13;
    this.button5 = button5;
    this.button8 = button8;
    this.button14 = button14;
    this.button11 = button11;
    this.button12 = button12;
    this.button7 = button7;
    this.button6 = button6;
    this.button3 = button3;
    this.button9 = button9;
    this.button4 = button4;
    // The parameter CircleRedEnvelopeView is stored under the field name circleRedEnvelope.
    this.circleRedEnvelope = CircleRedEnvelopeView;
    this.zjyjlView = ZjyjlView;
  }

  public abstract void setController(@Nullable TestFragment.Controller controller);

  /**
   * Returns null before any setController call or after setController(null).
   */
  @Nullable
  public TestFragment.Controller getController() {
    return mController;
  }

  public static FragmentTestBinding bind(@NonNull View view) {
    // Supplies the default component from DataBindingUtil to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The fragment_test layout id tells the library which binding to build for the view, and the
    // cast depends on that match.
    return (FragmentTestBinding) ViewDataBinding.bind(component, view, R.layout.fragment_test);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the tree is added to root. With false, root only supplies layout
    // params and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the tree comes back detached and LayoutInflater does not
    // apply its root layout params.
    return ViewDataBinding.<FragmentTestBinding>inflateInternal(inflater, R.layout.fragment_test, null, false, component);
  }
}
