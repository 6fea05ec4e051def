/*
 * Turns a layout resource id and its inflated root view into the matching generated binding for
 * the downloads catalog screen or its list item. INTERNAL_LAYOUT_ID_LOOKUP maps each R.layout id
 * to a local case number, and getDataBinder switches on that number. The root view's tag must
 * equal the tag string that InnerLayoutIdLookup uses as its key. getLayoutId works in the reverse
 * direction, from tag string to R.layout id, and convertBrIdToString turns BR ids back into names
 * through InnerBrLookup. All three tables are filled once in static initializers and are only read
 * afterwards.
 */
package ru.valvonex.screendownloadscatalog;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screendownloadscatalog.databinding.DownloadsCatalogScreenLayoutBindingImpl;
import ru.valvonex.screendownloadscatalog.databinding.DownloadsCatalogScreenLayoutItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means a
   * layout this module does not bind.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screendownloadscatalog.R.layout.downloads_catalog_screen_layout, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screendownloadscatalog.R.layout.downloads_catalog_screen_layout_item, 2);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: a layout id from another module gives 0 here, skips every check and yields null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Case 1 is the screen layout and case 2 the list item; a tag from the other layout, such as
      // an item tag on the screen layout, throws instead of building the wrong binding.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/downloads_catalog_screen_layout_0".equals(tag)) {
            return new DownloadsCatalogScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for downloads_catalog_screen_layout is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/downloads_catalog_screen_layout_item_0".equals(tag)) {
            return new DownloadsCatalogScreenLayoutItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for downloads_catalog_screen_layout_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup; for a known layout only the first view's tag
    // is checked for presence, and null is returned either way.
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
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same no-layout value that getDataBinder treats as unbound.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.valvonex.screendownloadscatalog.DataBinderMapperImpl());
    result.add(new ru.valvonex.screendownloadscatalog.DataBinderMapperImpl());
    result.add(new ru.valvonex.screendownloadscatalog.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Example: 10 gives "state"; an id outside 0 to 13 gives null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "contentInfoState");
      sKeys.put(2, "deleteModeState");
      sKeys.put(3, "episode");
      sKeys.put(4, "item");
      sKeys.put(5, "itemState");
      sKeys.put(6, "progressState");
      sKeys.put(7, "removeAllButtonState");
      sKeys.put(8, "selectedState");
      sKeys.put(9, "showAgeRating");
      sKeys.put(10, "state");
      sKeys.put(11, "tileState");
      sKeys.put(12, "tvChannelItemState");
      sKeys.put(13, "tvChannelProgramItemState");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/downloads_catalog_screen_layout_0", ru.valvonex.screendownloadscatalog.R.layout.downloads_catalog_screen_layout);
      sKeys.put("layout/downloads_catalog_screen_layout_item_0", ru.valvonex.screendownloadscatalog.R.layout.downloads_catalog_screen_layout_item);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
