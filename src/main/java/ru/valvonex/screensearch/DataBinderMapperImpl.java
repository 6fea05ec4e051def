/*
 * Resolves views in the search module to their binding classes. A layout id is first turned into a
 * local index from 1 to 4. For a view, its tag must then equal the expected string before the
 * matching binding is constructed. getLayoutId performs the reverse lookup from tag to layout id,
 * and convertBrIdToString turns variable ids into names. collectDependencies returns the mappers
 * of other modules so their layouts can be resolved as well.
 */
package ru.valvonex.screensearch;

import ru.valvonex.screensearch.R;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screensearch.databinding.SearchCatalogLayoutBindingImpl;
import ru.valvonex.screensearch.databinding.SearchCatalogPageLayoutBindingImpl;
import ru.valvonex.screensearch.databinding.SearchLayoutBindingImpl;
import ru.valvonex.screensearch.databinding.SuggestItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key. The indices therefore start at 1, leaving 0 to
   * mean that the layout does not belong to this module.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_catalog_layout, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_catalog_page_layout, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_layout, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suggest_item, 4);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, R.layout.suggest_item maps to 4, and a view tagged "layout/suggest_item_0"
    // yields a SuggestItemBindingImpl. A layout from another module maps to 0 and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with no tag throws instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly. Any other value throws IllegalArgumentException, and the
          // message includes the received tag.
          if ("layout/search_catalog_layout_0".equals(tag)) {
            return new SearchCatalogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_catalog_layout is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/search_catalog_page_layout_0".equals(tag)) {
            return new SearchCatalogPageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_catalog_page_layout is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/search_layout_0".equals(tag)) {
            return new SearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_layout is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/suggest_item_0".equals(tag)) {
            return new SuggestItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for suggest_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only a missing tag on the first view has an effect, and it throws.
    // Otherwise this method returns null for every layout.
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
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Five mappers are added: the library's base adapters followed by four other modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.valvonex.pages.DataBinderMapperImpl());
    result.add(new ru.valvonex.screen.DataBinderMapperImpl());
    result.add(new ru.valvonex.screenbasecollection.DataBinderMapperImpl());
    result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
    return result;
  }

  static final class InnerBrLookup {
    /**
     * Variable ids 0 to 15 map to their names, with 0 standing for all variables.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "itemState");
      sKeys.put(3, "episode");
      sKeys.put(4, "state");
      sKeys.put(5, "tvChannelItemState");
      sKeys.put(6, "bundle");
      sKeys.put(7, "tvChannelProgramItemState");
      sKeys.put(8, "sortSelection");
      sKeys.put(9, "header");
      sKeys.put(10, "sort");
      sKeys.put(11, "filters");
      sKeys.put(12, "dropdown");
      sKeys.put(13, "focusState");
      sKeys.put(14, "queryState");
      sKeys.put(15, "iconState");
    }
  }

  static final class InnerLayoutIdLookup {
    /**
     * The keys must stay identical to the tag strings checked in getDataBinder, because this map
     * answers the same question in reverse.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/search_catalog_layout_0", R.layout.search_catalog_layout);
      sKeys.put("layout/search_catalog_page_layout_0", R.layout.search_catalog_page_layout);
      sKeys.put("layout/search_layout_0", R.layout.search_layout);
      sKeys.put("layout/suggest_item_0", R.layout.suggest_item);
    }
  }
}
