/*
 * Routes data binding lookups for this module's three filter layouts. getDataBinder turns a layout
 * resource id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP, then picks the binding
 * class by the root view's tag; the tag is also what tells the wide-screen filter layout apart
 * from the default one. getLayoutId goes the other way, from a tag string to a layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString names variable ids through InnerBrLookup.
 * collectDependencies returns the mappers of the modules whose layouts and bindings this one
 * relies on.
 */
package ru.valvonex.screenfilters;

import ru.valvonex.screenfilters.R;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screenfilters.databinding.FilterListScreenLayoutBindingImpl;
import ru.valvonex.screenfilters.databinding.FilterScreenLayoutBindingImpl;
import ru.valvonex.screenfilters.databinding.FilterScreenLayoutBindingW600dpImpl;
import ru.valvonex.screenfilters.databinding.FilterScreenPageLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_FILTERLISTSCREENLAYOUT = 1;
  private static final int LAYOUT_FILTERSCREENLAYOUT = 2;
  private static final int LAYOUT_FILTERSCREENPAGELAYOUT = 3;
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_list_screen_layout, LAYOUT_FILTERLISTSCREENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_screen_layout, LAYOUT_FILTERSCREENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_screen_page_layout, LAYOUT_FILTERSCREENPAGELAYOUT);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout this module does not own skips the switch and falls through to the null return.
    if(localizedLayoutId > 0) {
      // The inflated root's tag names the resource folder and the layout, and it is the only thing
      // that separates variants sharing one layout id.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FILTERLISTSCREENLAYOUT: {
          if ("layout/filter_list_screen_layout_0".equals(tag)) {
            return new FilterListScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_list_screen_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERSCREENLAYOUT: {
          // For example, R.layout.filter_screen_layout looks up to 2. A root tagged
          // layout-w600dp/filter_screen_layout_0 gets the W600dp binding, and one tagged
          // layout/filter_screen_layout_0 gets the default binding. Any other tag throws
          // IllegalArgumentException.
          if ("layout-w600dp/filter_screen_layout_0".equals(tag)) {
            return new FilterScreenLayoutBindingW600dpImpl(component, view);
          }
          if ("layout/filter_screen_layout_0".equals(tag)) {
            return new FilterScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_screen_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERSCREENPAGELAYOUT: {
          if ("layout/filter_screen_page_layout_0".equals(tag)) {
            return new FilterScreenPageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_screen_page_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a layout of this module, only the first view's tag is checked, and a missing tag throws.
    // Every path then returns null.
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
    // Null tags and unknown tags both map to 0, which matches the miss value of the layout lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id with no entry, so an unknown id gives null rather than
    // an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These are the mappers of the modules whose layouts and bindings this module uses;
    // FilterCheckboxItemBinding comes from ru.valvonex.screen.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.valvonex.screen.DataBinderMapperImpl());
    result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
    return result;
  }
  /**
   * Maps binding variable ids to their names by index; index 0 is the catch-all _all name.
   */
  static final class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);
    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "itemState");
      sKeys.put(3, "episode");
      sKeys.put(4, "state");
      sKeys.put(5, "tvChannelItemState");
      sKeys.put(6, "bundle");
      sKeys.put(7, "tvChannelProgramItemState");
    }
  }
  static final class InnerLayoutIdLookup {
    /**
     * Both filter_screen_layout tags map to the same resource id, so the two width variants share
     * one layout id and differ only by tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);
    static {
      sKeys.put("layout/filter_list_screen_layout_0", R.layout.filter_list_screen_layout);
      sKeys.put("layout-w600dp/filter_screen_layout_0", R.layout.filter_screen_layout);
      sKeys.put("layout/filter_screen_layout_0", R.layout.filter_screen_layout);
      sKeys.put("layout/filter_screen_page_layout_0", R.layout.filter_screen_page_layout);
    }
  }
}
