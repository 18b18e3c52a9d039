/*
 * Exposes the ShapeTextView of layout_mkgg_toast_center as the public field message, and offers
 * static factories that either inflate the layout or bind a view that is already inflated. Every
 * inflate overload ends in inflateInternal with this layout's id, and both bind paths end in
 * ViewDataBinding.bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The subclass that calls the protected constructor does
 * the lookup of the actual views.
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
 * Binding for layout_mkgg_toast_center. It exposes one view, message.
 */
public abstract class LayoutMkggToastCenterBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.hjq.shape.view.ShapeTextView message;

    protected LayoutMkggToastCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.hjq.shape.view.ShapeTextView message
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.message = message;
    }

    @NonNull
    public static LayoutMkggToastCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so LayoutInflater has no parent for the
        // root's layout_* attributes. The caller must add the returned root to a container.
        return inflateWithComponent(inflater,  DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMkggToastCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root at once. With false, root
        // only supplies the layout parameters.
        return inflateWithGroupAndComponent(inflater, root, attachToRoot,  DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutMkggToastCenterBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, com.brivalio.v.show.R.layout.layout_mkgg_toast_center, null, false, bindingComponent);
    }

    public static LayoutMkggToastCenterBinding bind(@NonNull View view) {
        return bindWithComponent(view,  DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutMkggToastCenterBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes that view is the root of an inflated layout_mkgg_toast_center.
        return (LayoutMkggToastCenterBinding)bind(bindingComponent, view, com.brivalio.v.show.R.layout.layout_mkgg_toast_center);
    }

    @Deprecated
    @NonNull
    public static LayoutMkggToastCenterBinding inflateWithGroupAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutMkggToastCenterBinding)inflateInternal(inflater, com.brivalio.v.show.R.layout.layout_mkgg_toast_center, root, attachToRoot, bindingComponent);
    }
}
