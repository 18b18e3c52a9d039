/*
 * Gives static entry points to the media_layout_quiz layout: they inflate it or bind an existing
 * view, and return the result typed as MediaLayoutQuizBinding. Overloads without a component fill
 * in DataBindingUtil.getDefaultComponent(), and every path ends in inflateInternal or
 * ViewDataBinding.bind with this layout's id. The protected constructor takes the binding
 * component, the root, a local field count and fifteen views in a fixed order, and forwards the
 * component, root and count to ViewDataBinding.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class MediaLayoutQuizBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public static MediaLayoutQuizBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must place the returned
        // root in a container.
        return inflateWithComponent(inflater,  DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MediaLayoutQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root at once. With false, root
        // only supplies layout parameters for the inflated root.
        return inflateWithGroupAndComponent(inflater, root, attachToRoot,  DataBindingUtil.getDefaultComponent());
    }

    /**
     * The fifteen views are positional. The subclass must supply them in exactly this order,
     * because swapping two of the same type, such as the ImageViews, would still compile.
     */
    protected MediaLayoutQuizBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView cap, android.widget.ImageView ivOption0, android.widget.ImageView ivOption1, com.airbnb.lottie.LottieAnimationView lavJlfb, com.airbnb.lottie.LottieAnimationView lavShouzhi, com.airbnb.lottie.LottieAnimationView lavShouzhi2
        , androidx.constraintlayout.widget.ConstraintLayout layoutJlfb, androidx.appcompat.widget.LinearLayoutCompat quizOption0, androidx.appcompat.widget.LinearLayoutCompat quizOption1, android.widget.ImageView quizResultIv0, android.widget.ImageView quizResultIv1
        , com.hjq.shape.view.ShapeTextView title, com.hjq.shape.view.ShapeTextView tvDownTime, com.hjq.shape.view.ShapeTextView tvOption0, com.hjq.shape.view.ShapeTextView tvOption1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @Deprecated
    @NonNull
    public static MediaLayoutQuizBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, com.brivalio.v.show.R.layout.media_layout_quiz, null, false, bindingComponent);
    }

    public static MediaLayoutQuizBinding bind(@NonNull View view) {
        return bindWithComponent(view,  DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MediaLayoutQuizBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // Returns the binding for a media_layout_quiz root that is already inflated. The cast
        // assumes view comes from that layout.
        return (MediaLayoutQuizBinding)bind(bindingComponent, view, com.brivalio.v.show.R.layout.media_layout_quiz);
    }

    @Deprecated
    @NonNull
    public static MediaLayoutQuizBinding inflateWithGroupAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MediaLayoutQuizBinding)inflateInternal(inflater, com.brivalio.v.show.R.layout.media_layout_quiz, root, attachToRoot, bindingComponent);
    }
}
