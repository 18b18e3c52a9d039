/*
 * Declares the binding for layout_drama_toast_center and keeps its one ShapeTextView as a final
 * field. The factories that take a component have their own names: inflateWithComponent,
 * bindWithComponent and inflateWithGroupAndComponent. The plain inflate and bind forward to them
 * with DataBindingUtil's default component. All paths end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout_drama_toast_center. It exposes one view, message.
 */
public abstract class LayoutDramaToastCenterBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.hjq.shape.view.ShapeTextView message;

    protected LayoutDramaToastCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.hjq.shape.view.ShapeTextView message
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The subclass passes this view in from bindings slot 1.
        this.message = message;
    }

    @NonNull
    public static LayoutDramaToastCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // This uses the process-wide default component, which is null unless one was set through
        // DataBindingUtil.
        return inflateWithComponent(inflater,  DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDramaToastCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps root and attachToRoot as given. A non-null root with false still supplies layout
        // params to the inflated view.
        return inflateWithGroupAndComponent(inflater, root, attachToRoot,  DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutDramaToastCenterBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The layout is inflated with no parent and is not attached to one. Any root layout params
        // set in the XML are therefore not applied here.
        return ViewDataBinding.inflateInternal(inflater, com.brivalio.v.show.R.layout.layout_drama_toast_center, null, false, bindingComponent);
    }

    /**
     * There is no two-argument bind overload here, so callers who need a component use
     * bindWithComponent.
     */
    public static LayoutDramaToastCenterBinding bind(@NonNull View view) {
        // The default component is read on each call, so a component set later through
        // DataBindingUtil is picked up.
        return bindWithComponent(view,  DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutDramaToastCenterBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from layout_drama_toast_center.
        return (LayoutDramaToastCenterBinding)bind(bindingComponent, view, com.brivalio.v.show.R.layout.layout_drama_toast_center);
    }

    @Deprecated
    @NonNull
    public static LayoutDramaToastCenterBinding inflateWithGroupAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal is generic, so this cast only narrows the static type; the layout id
        // decides which binding object is built.
        return (LayoutDramaToastCenterBinding)inflateInternal(inflater, com.brivalio.v.show.R.layout.layout_drama_toast_center, root, attachToRoot, bindingComponent);
    }
}
