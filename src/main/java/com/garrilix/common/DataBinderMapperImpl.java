/*
 * Turns an inflated root view into its binding object for the five layouts of this module.
 * getDataBinder maps the layout resource id to a local case number, checks that the root's tag
 * names the same layout, then builds the matching binding. getLayoutId goes the other way, from
 * tag to resource id. collectDependencies lists the mappers of the binding libraries this module
 * depends on, so they can resolve layouts this mapper does not know.
 */
package com.garrilix.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the common module's layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYWEB = 1;

  private static final int LAYOUT_FRAGMENTZX = 2;

  private static final int LAYOUT_INCLUDEBACKGROUND = 3;

  private static final int LAYOUT_INCLUDETITLEBAR = 4;

  private static final int LAYOUT_LAYOUTDEFAULTPAGE = 5;

  /**
   * Maps a resource id to a local case number; the case numbers start at 1 because a missing key
   * reads as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.common.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.common.R.layout.fragment_zx, LAYOUT_FRAGMENTZX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.common.R.layout.include_background, LAYOUT_INCLUDEBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.common.R.layout.include_title_bar, LAYOUT_INCLUDETITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.common.R.layout.layout_default_page, LAYOUT_LAYOUTDEFAULTPAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module reads 0 here and falls through to null, leaving it to the
    // dependency mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Bound layouts carry a tag on their root; a root without one cannot be matched and throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWEB: {
          // The tag is checked as well as the id: for example, a root of include_title_bar must
          // carry layout/include_title_bar_0 to get IncludeTitleBarBindingImpl, and any other tag
          // throws IllegalArgumentException.
          if ("layout/activity_web_0".equals(tag)) {
            return new com.garrilix.common.databinding.ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZX: {
          if ("layout/fragment_zx_0".equals(tag)) {
            return new com.garrilix.common.databinding.FragmentZxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zx is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEBACKGROUND: {
          if ("layout/include_background_0".equals(tag)) {
            return new com.garrilix.common.databinding.IncludeBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_background is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETITLEBAR: {
          if ("layout/include_title_bar_0".equals(tag)) {
            return new com.garrilix.common.databinding.IncludeTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEFAULTPAGE: {
          if ("layout/layout_default_page_0".equals(tag)) {
            return new com.garrilix.common.databinding.LayoutDefaultPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_default_page is invalid. Received: " + tag);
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
    // A null or unknown tag gives 0, meaning no layout of this module.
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
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so the map is filled only when getLayoutId first touches it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_web_0", com.garrilix.common.R.layout.activity_web);
      sKeys.put("layout/fragment_zx_0", com.garrilix.common.R.layout.fragment_zx);
      sKeys.put("layout/include_background_0", com.garrilix.common.R.layout.include_background);
      sKeys.put("layout/include_title_bar_0", com.garrilix.common.R.layout.include_title_bar);
      sKeys.put("layout/layout_default_page_0", com.garrilix.common.R.layout.layout_default_page);
    }
  }
}
