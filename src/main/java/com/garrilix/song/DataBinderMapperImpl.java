/*
 * Looks up views from this module's only data-bound layout and builds their binding, or turns that
 * layout's tag into its resource id. Other layouts are left to the mappers that
 * collectDependencies returns.
 */
package com.garrilix.song;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the guess-the-song module's layout to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_TOOLFRAGMENTGUESSSONG = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.song.R.layout.tool_fragment_guess_song, LAYOUT_TOOLFRAGMENTGUESSSONG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Maps the app-wide resource id to this class's local index. A 0 means the layout is not from
    // this module, so null is returned and another mapper can answer.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The layout's root carries a tag that names it; a view without one cannot be matched to a
      // binding here.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TOOLFRAGMENTGUESSSONG: {
          // Only the _0 variant is known, so a view from another variant of the same layout throws
          // rather than binding wrongly.
          if ("layout/tool_fragment_guess_song_0".equals(tag)) {
            return new com.garrilix.song.databinding.ToolFragmentGuessSongBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_guess_song is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The dependencies are the base adapter library and the common module, so their layouts bind
    // through the same lookup.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/tool_fragment_guess_song_0", com.garrilix.song.R.layout.tool_fragment_guess_song);
    }
  }
}
