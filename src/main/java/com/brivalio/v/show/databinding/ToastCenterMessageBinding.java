/*
 * Declares the binding type for toast_center_message, which holds one ShapeTextView in message,
 * along with the static helpers that create it. The inflate overloads route through
 * inflateWithComponent or inflateWithGroupAndComponent into inflateInternal with this layout's id.
 * bind goes through bindWithComponent to ViewDataBinding.bind. Calls without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for toast_center_message, where message is the layout's root view itself.
 */
public abstract class ToastCenterMessageBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.hjq.shape.view.ShapeTextView message;

    protected ToastCenterMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.hjq.shape.view.ShapeTextView message
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The field is final and set once here, so it refers to the same view for the binding's
        // whole lifetime.
        this.message = message;
    }

    @NonNull
    public static ToastCenterMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed and nothing is attached, so the caller must add the returned root to
        // a container.
        return inflateWithComponent(inflater,  DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToastCenterMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated view is added to root at once. With false,
        // root only supplies layout parameters.
        return inflateWithGroupAndComponent(inflater, root, attachToRoot,  DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ToastCenterMessageBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, com.brivalio.v.show.R.layout.toast_center_message, null, false, bindingComponent);
    }

    public static ToastCenterMessageBinding bind(@NonNull View view) {
        return bindWithComponent(view,  DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToastCenterMessageBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The view passed in must be an inflated toast_center_message root, which the subclass
        // treats as the ShapeTextView itself.
        return (ToastCenterMessageBinding)bind(bindingComponent, view, com.brivalio.v.show.R.layout.toast_center_message);
    }

    @Deprecated
    @NonNull
    public static ToastCenterMessageBinding inflateWithGroupAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ToastCenterMessageBinding)inflateInternal(inflater, com.brivalio.v.show.R.layout.toast_center_message, root, attachToRoot, bindingComponent);
    }
}
