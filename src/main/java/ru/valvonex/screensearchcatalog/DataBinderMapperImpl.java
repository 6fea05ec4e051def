/*
 * Maps this module's two layout resource ids to their binding classes, checking the root view's
 * tag before building one. A layout id is first turned into a local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, and then the tag picks the binding to build. getLayoutId runs the
 * lookup the other way, from a tag string to a layout id. Binding variable ids are turned back
 * into names through InnerBrLookup, and collectDependencies lists the mappers of other modules so
 * that their layouts can be resolved there.
 */
package ru.valvonex.screensearchcatalog;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screensearchcatalog.databinding.LiveSearchCatalogLayoutBindingImpl;
import ru.valvonex.screensearchcatalog.databinding.SearchCatalogPageLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LIVESEARCHCATALOGLAYOUT = 1;

  private static final int LAYOUT_SEARCHCATALOGPAGELAYOUT = 2;

  /**
   * Maps a layout resource id to the local number 1 or 2. SparseIntArray.get returns 0 for any
   * other id, and the methods below read 0 as a layout that is not from this module.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_search_catalog_layout, LAYOUT_LIVESEARCHCATALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_catalog_page_layout, LAYOUT_SEARCHCATALOGPAGELAYOUT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module gives 0, so the tag is never read and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout variant, so a view without one cannot be matched and is rejected.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LIVESEARCHCATALOGLAYOUT: {
          // Only the _0 variant is accepted; any other tag on a known layout throws instead of
          // returning null.
          if ("layout/live_search_catalog_layout_0".equals(tag)) {
            return new LiveSearchCatalogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_search_catalog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHCATALOGPAGELAYOUT: {
          if ("layout/search_catalog_page_layout_0".equals(tag)) {
            return new SearchCatalogPageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_catalog_page_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before the lookup. For a known layout only the first view's tag
    // is checked.
    if(views.length == 0) {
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
    // A null tag gives 0, the same result as a tag string that is not in InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added, and the list returns them in the order they
    // are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.valvonex.arch.DataBinderMapperImpl());
    result.add(new ru.valvonex.pages.DataBinderMapperImpl());
    result.add(new ru.valvonex.reusablecomponents.DataBinderMapperImpl());
    result.add(new ru.valvonex.screen.DataBinderMapperImpl());
    result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id that has no name stored.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Stores ids 0 to 14 with their variable names, matching the BR constants of the same names.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Binding variable names by id
      sKeys.put(0, "_all");
      sKeys.put(1, "contentInfoState");
      sKeys.put(2, "episode");
      sKeys.put(3, "iconState");
      sKeys.put(4, "inputState");
      sKeys.put(5, "item");
      sKeys.put(6, "itemState");
      sKeys.put(7, "progressState");
      sKeys.put(8, "queryState");
      sKeys.put(9, "showAgeRating");
      sKeys.put(10, "state");
      sKeys.put(11, "tileState");
      sKeys.put(12, "titleState");
      sKeys.put(13, "tvChannelItemState");
      sKeys.put(14, "tvChannelProgramItemState");
    }

    private InnerBrLookup() {}
  }

  /**
   * The reverse of the tag check in getDataBinder: it maps a tag string to its layout resource id.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/live_search_catalog_layout_0", R.layout.live_search_catalog_layout);
      sKeys.put("layout/search_catalog_page_layout_0", R.layout.search_catalog_page_layout);
    }

    private InnerLayoutIdLookup() {}
  }
}
