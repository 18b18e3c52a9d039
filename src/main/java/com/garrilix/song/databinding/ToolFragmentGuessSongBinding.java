/*
 * Declares the guess-the-song binding: three views with ids, no variables, and static factories
 * that inflate the layout or bind an already inflated one. All of them use DataBindingUtil's
 * default component and return the concrete binding cast to this type.
 */
package com.garrilix.song.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import com.garrilix.song.R;

/**
 * Guess the song: the right and wrong counts over the quiz feed.
 */
public abstract class ToolFragmentGuessSongBinding extends ViewDataBinding {
  @NonNull
  public final TextView quizRight;

  @NonNull
  public final TextView quizWrong;

  @NonNull
  public final FrameLayout drawStyle1Frame;

  protected ToolFragmentGuessSongBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView quizRight, TextView quizWrong, FrameLayout drawStyle1Frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quizRight = quizRight;
    this.quizWrong = quizWrong;
    this.drawStyle1Frame = drawStyle1Frame;
  }

  @NonNull
  public static ToolFragmentGuessSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflateInternal inflates the layout and creates its binding in one step; attachToParent
    // decides whether the root is added to parent.
    return (ToolFragmentGuessSongBinding)inflateInternal(inflater, R.layout.tool_fragment_guess_song, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentGuessSongBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against one, and the root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  public static ToolFragmentGuessSongBinding bind(@NonNull View view) {
    return (ToolFragmentGuessSongBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool_fragment_guess_song);
  }
}
