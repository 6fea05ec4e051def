/*
 * Picks the binding class for this module's two history layouts. getDataBinder maps the layout id
 * to a local index, then requires the root view's tag to match the single default-folder tag for
 * that layout before it constructs the binding. getLayoutId does the reverse lookup from tag to
 * layout id, and convertBrIdToString names the two property ids. Layouts of other modules are left
 * to the mappers that collectDependencies gathers.
 */
package ru.valvonex.screenhistory;

import ru.valvonex.screenhistory.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.pages.DataBinderMapperDependencies;
import ru.valvonex.screenhistory.databinding.HistoryLayoutItemBindingImpl;
import ru.valvonex.screenhistory.databinding.HistoryScreenLayoutBindingImpl;

/**
 * Maps this module's layouts to their binding classes by layout id and root tag; other layouts give
 * null and are left to the dependency mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local index 1 stands for history_layout_item and 2 for history_screen_layout; absent ids read
   * as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_layout_item, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.history_screen_layout, 2);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout without a tag throws rather than returning null, because the tag decides
      // which class to build.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case 1:
          // Each layout accepts one tag; a non-null tag that names anything else throws below.
          if ("layout/history_layout_item_0".equals(tag)) {
            return new HistoryLayoutItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for history_layout_item is invalid. Received: " + tag);
        case 2:
          if ("layout/history_screen_layout_0".equals(tag)) {
            return new HistoryScreenLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for history_screen_layout is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // None of this module's layouts has a merge root, so no binding spans several views.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer id = InnerLayoutIdLookup.sKeys.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Mirrors BR, where 0 is _all and 1 is itemState; any other id gives null.
    return localId == 0 ? "_all" : localId == 1 ? "itemState" : null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Starts with room for 4 mappers and takes whatever DataBinderMapperDependencies adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    DataBinderMapperDependencies.addDependencies(result);
    return result;
  }

  private static final class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);
    static {
      sKeys.put("layout/history_layout_item_0", R.layout.history_layout_item);
      sKeys.put("layout/history_screen_layout_0", R.layout.history_screen_layout);
    }
  }
}
