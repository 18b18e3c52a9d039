/*
 * Maps this module's layout resources to their generated binding classes for the data binding
 * runtime. A layout resource id is first turned into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the expected
 * "layout/<name>_0" string before the matching BindingImpl is built. getLayoutId goes the other
 * way, from that tag string to the resource id, and convertBrIdToString turns a variable id into
 * its name. collectDependencies returns the mappers of the other modules alongside this one.
 */
package com.garrilix.ttxs;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.ttxs.databinding.ItemToolMineBindingImpl;
import com.garrilix.ttxs.databinding.ToolFragmentHomeBindingImpl;
import com.garrilix.ttxs.databinding.ToolFragmentMineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ITEMTOOLMINE = 1;

  private static final int LAYOUT_TOOLFRAGMENTHOME = 2;

  private static final int LAYOUT_TOOLFRAGMENTMINE = 3;

  /**
   * Resource ids absent from this table read as 0 from SparseIntArray.get, which is why
   * getDataBinder treats only values above 0 as known layouts and the local constants start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.ttxs.R.layout.item_tool_mine, LAYOUT_ITEMTOOLMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.ttxs.R.layout.tool_fragment_home, LAYOUT_TOOLFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.ttxs.R.layout.tool_fragment_mine, LAYOUT_TOOLFRAGMENTMINE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layout ids skip the tag check entirely and reach the final return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A view inflated without a binding tag cannot be matched to its layout, so this throws
        // instead of guessing.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMTOOLMINE: {
          // The tag must match exactly; a known layout id with any other tag throws
          // IllegalArgumentException rather than returning null.
          if ("layout/item_tool_mine_0".equals(tag)) {
            return new ItemToolMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tool_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTHOME: {
          if ("layout/tool_fragment_home_0".equals(tag)) {
            return new ToolFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMINE: {
          if ("layout/tool_fragment_mine_0".equals(tag)) {
            return new ToolFragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_mine is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup; otherwise only the first view's tag is
    // checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same result as a null tag, rather than throwing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids not in InnerBrLookup, since SparseArray.get yields null for a missing
    // key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below, kept in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Pairs of variable id and name from 0 to 11, read by convertBrIdToString.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "click");
      sKeys.put(3, "controller");
      sKeys.put(4, "errorDes");
      sKeys.put(5, "errorDescription");
      sKeys.put(6, "headUrl");
      sKeys.put(7, "isTransparent");
      sKeys.put(8, "item");
      sKeys.put(9, "mIsTransparent");
      sKeys.put(10, "resource");
      sKeys.put(11, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Inverse of the tag checks in getDataBinder: each tag string maps to the resource id whose
     * binding expects it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/item_tool_mine_0", com.garrilix.ttxs.R.layout.item_tool_mine);
      sKeys.put("layout/tool_fragment_home_0", com.garrilix.ttxs.R.layout.tool_fragment_home);
      sKeys.put("layout/tool_fragment_mine_0", com.garrilix.ttxs.R.layout.tool_fragment_mine);
    }
  }
}
