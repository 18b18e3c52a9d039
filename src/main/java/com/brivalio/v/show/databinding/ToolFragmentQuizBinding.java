/*
 * Holds five views of the tool_fragment_quiz layout as public fields, and provides static
 * factories that inflate the layout or bind a view that is already inflated. The five views are a
 * DttxView, a FrameLayout, a plain View, a DoubleRedPaperView and a SingleRedPaperView. The
 * protected constructor receives ten views from the subclass in a fixed parameter order and
 * assigns the five fields from the matching parameters. Every factory ends in inflateInternal or
 * ViewDataBinding.bind with this layout's id, and uses DataBindingUtil.getDefaultComponent() when
 * no component is given.
 */
package com.brivalio.v.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ToolFragmentQuizBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Comes from the view with id dttx, which the subclass puts in slot 7.
     */
    @NonNull
    public final com.brivalio.v.show.ui.view.DttxView dttxView;
    /**
     * Comes from fl_anim in slot 10.
     */
    @NonNull
    public final android.widget.FrameLayout flAnim;
    /**
     * Comes from slot 1 and is typed only as View, so any subclass-specific call needs a cast.
     */
    @NonNull
    public final android.view.View layoutTopRedpaperYuanbao;
    /**
     * Comes from reward_fb in slot 9.
     */
    @NonNull
    public final com.brivalio.v.show.ui.view.DoubleRedPaperView rewardFb;
    /**
     * Comes from reward_small_redpaper in slot 8.
     */
    @NonNull
    public final com.brivalio.v.show.ui.view.SingleRedPaperView rewardSmallRedpaper;

    @NonNull
    public static ToolFragmentQuizBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater,  DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolFragmentQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithGroupAndComponent(inflater, root, attachToRoot,  DataBindingUtil.getDefaultComponent());
    }

    /**
     * The ten views are positional. Swapping two parameters of the same type, such as two of the
     * FrameLayouts, would still compile but assign the wrong view.
     */
    protected ToolFragmentQuizBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout drawStyle1Frame, android.widget.FrameLayout drawStyle1Frame2, com.brivalio.v.show.ui.view.DttxView dttxView, android.widget.FrameLayout flAnim
        , android.view.View layoutTopRedpaperYuanbao, com.hjq.shape.view.ShapeTextView quizErrorTv, com.hjq.shape.view.ShapeImageView quizResultBg, com.hjq.shape.view.ShapeTextView quizRightTv
        , com.brivalio.v.show.ui.view.DoubleRedPaperView rewardFb, com.brivalio.v.show.ui.view.SingleRedPaperView rewardSmallRedpaper
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dttxView = dttxView;
        this.flAnim = flAnim;
        // The field name differs from the parameter name, so callers use
        // layoutTopRedpaperYuanbao.
        this.layoutTopRedpaperYuanbao = layoutTopRedpaperYuanbao;
        this.rewardFb = rewardFb;
        this.rewardSmallRedpaper = rewardSmallRedpaper;
    }
    @Deprecated
    @NonNull
    public static ToolFragmentQuizBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container.
        return ViewDataBinding.inflateInternal(inflater, com.brivalio.v.show.R.layout.tool_fragment_quiz, null, false, bindingComponent);
    }

    public static ToolFragmentQuizBinding bind(@NonNull View view) {
        return bindWithComponent(view,  DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToolFragmentQuizBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes that view is the root of an inflated tool_fragment_quiz.
        return (ToolFragmentQuizBinding)bind(bindingComponent, view, com.brivalio.v.show.R.layout.tool_fragment_quiz);
    }

    @Deprecated
    @NonNull
    public static ToolFragmentQuizBinding inflateWithGroupAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ToolFragmentQuizBinding)inflateInternal(inflater, com.brivalio.v.show.R.layout.tool_fragment_quiz, root, attachToRoot, bindingComponent);
    }
}
