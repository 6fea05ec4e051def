/*
 * Builds data-binding objects for this module's two layouts. A layout resource id is first turned
 * into a local index, and then the root view's tag is checked against the expected tag string
 * before the matching binding class is constructed. getLayoutId does the reverse lookup from tag
 * string to layout resource id. collectDependencies returns five more mappers: one from the
 * data-binding base adapters and four from other app modules.
 */
package ru.valvonex.screensearchresult;

import ru.valvonex.screensearchresult.R;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screensearchresult.databinding.SearchResultLayoutBindingImpl;
import ru.valvonex.screensearchresult.databinding.SearchResultPageLayoutBindingImpl;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
   * mean "not a layout of this module".
   */
  final static int LAYOUT_SEARCHRESULTLAYOUT = 1;

  final static int LAYOUT_SEARCHRESULTPAGELAYOUT = 2;

  /**
   * Sized for exactly the two layouts put into it below.
   */
  private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_layout, LAYOUT_SEARCHRESULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_result_page_layout, LAYOUT_SEARCHRESULTPAGELAYOUT);
  }

  @Override
  public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent,
      View view, int layoutId) {
    // An unknown layout id gives 0, fails the check below, and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag throws a RuntimeException, while a tag that differs from the expected string
      // throws IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SEARCHRESULTLAYOUT: {
          if ("layout/search_result_layout_0".equals(tag)) {
            return new SearchResultLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_result_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRESULTPAGELAYOUT: {
          if ("layout/search_result_page_layout_0".equals(tag)) {
            return new SearchResultPageLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_result_page_layout is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the layout.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and no layout here is handled for several roots, so
      // even a known layout with a tag returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup triggers its class initialization, which fills
    // sKeys.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.valvonex.screen.DataBinderMapperImpl());
    result.add(new ru.valvonex.screensearch.DataBinderMapperImpl());
    result.add(new ru.valvonex.screensearchpreset.DataBinderMapperImpl());
    result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose map is built only when it is first used, by Java's class initialization
   * rule.
   */
  static final class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/search_result_layout_0", R.layout.search_result_layout);
      sKeys.put("layout/search_result_page_layout_0", R.layout.search_result_page_layout);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This module registers no binding variable of its own; id 0 is _all.
    return localId == 0 ? "_all" : null;
  }
}
