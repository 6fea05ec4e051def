/*
 * Maps layout resource ids and root-view tags to the binding classes of two catalog layouts. A
 * layout id is first turned into a local number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder
 * then checks the root view's tag and builds the matching binding. getLayoutId works the other
 * way, from a tag to a layout id through InnerLayoutIdLookup. collectDependencies gives the data
 * binding library the mappers of four other modules, which it can consult for layouts not listed
 * here.
 */
package ru.valvonex.screencatalog;

import ru.valvonex.screencatalog.R;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screencatalog.databinding.CatalogScreenLayoutBindingImpl;
import ru.valvonex.screencatalog.databinding.CatalogTabPageLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout does not belong to this module. Example: catalog_tab_page_layout gives 2, and any
   * other id gives 0.
   */
  private final static SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catalog_screen_layout, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.catalog_tab_page_layout, 2);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.valvonex.screen.DataBinderMapperImpl());
    result.add(new ru.valvonex.screenmain.DataBinderMapperImpl());
    result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
    return result;
  }
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unknown id yields 0, which matches no case and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    switch(localizedLayoutId) {
      case  1: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The tag must equal this exact string. Any other non-null tag throws
        // IllegalArgumentException instead of building the wrong binding.
        if ("layout/catalog_screen_layout_0".equals(tag)) {
          return new CatalogScreenLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for catalog_screen_layout is invalid. Received: " + tag);
      }
      case  2: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/catalog_tab_page_layout_0".equals(tag)) {
          return new CatalogTabPageLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for catalog_tab_page_layout is invalid. Received: " + tag);
      }
    }
    return null;
  }
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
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
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, just like a null one, which is the same no-match value the lookup
    // array uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  static final class InnerLayoutIdLookup {
    final static HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);
    static {
      sKeys.put("layout/catalog_screen_layout_0", R.layout.catalog_screen_layout);
      sKeys.put("layout/catalog_tab_page_layout_0", R.layout.catalog_tab_page_layout);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This module registers no binding variable of its own; id 0 is _all.
    return localId == 0 ? "_all" : null;
  }
}
