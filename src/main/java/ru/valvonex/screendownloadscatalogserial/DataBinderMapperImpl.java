/*
 * Resolves this module's layout resources to their binding classes and back. getDataBinder turns a
 * layout id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag
 * and builds the matching binding. getLayoutId goes the other way, from a tag string to a layout
 * id, through InnerLayoutIdLookup. convertBrIdToString names variable ids through InnerBrLookup,
 * whose entries match the constants in BR. collectDependencies returns whatever mappers
 * DataBinderMapperDependencies adds to its list.
 */
package ru.valvonex.screendownloadscatalogserial;

import ru.valvonex.pages.DataBinderMapperDependencies;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screendownloadscatalogserial.databinding.DownloadsCatalogSerialScreenLayoutBindingImpl;
import ru.valvonex.screendownloadscatalogserial.databinding.DownloadsCatalogSerialScreenTabLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, and the test
   * for values above 0 reads that 0 as an unknown layout.
   */
  private static final int LAYOUT_DOWNLOADSCATALOGSERIALSCREENLAYOUT = 1;

  private static final int LAYOUT_DOWNLOADSCATALOGSERIALSCREENTABLAYOUT = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.downloads_catalog_serial_screen_layout, LAYOUT_DOWNLOADSCATALOGSERIALSCREENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.downloads_catalog_serial_screen_tab_layout, LAYOUT_DOWNLOADSCATALOGSERIALSCREENTABLAYOUT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // For a known layout, a root view without a tag is an error rather than a null result.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DOWNLOADSCATALOGSERIALSCREENLAYOUT: {
          // The tag must equal this exact string for variant 0 of the layout. Any other tag, such
          // as one belonging to the other layout, throws IllegalArgumentException.
          if ("layout/downloads_catalog_serial_screen_layout_0".equals(tag)) {
            return new DownloadsCatalogSerialScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for downloads_catalog_serial_screen_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADSCATALOGSERIALSCREENTABLAYOUT: {
          if ("layout/downloads_catalog_serial_screen_tab_layout_0".equals(tag)) {
            return new DownloadsCatalogSerialScreenTabLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for downloads_catalog_serial_screen_tab_layout is invalid. Received: " + tag);
        }
      }
    }
    // Layouts not in the table give null.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array gives null before any lookup is made.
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
    // A known layout also reaches this return once its tag passes the check, so this overload
    // never builds a binding.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag and a tag missing from InnerLayoutIdLookup both map to 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    DataBinderMapperDependencies.addDependencies(result);
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 12 give null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "contentInfoState");
      sKeys.put(2, "deleteModeState");
      sKeys.put(3, "episode");
      sKeys.put(4, "item");
      sKeys.put(5, "itemState");
      sKeys.put(6, "progressState");
      sKeys.put(7, "selectedState");
      sKeys.put(8, "showAgeRating");
      sKeys.put(9, "state");
      sKeys.put(10, "tileState");
      sKeys.put(11, "tvChannelItemState");
      sKeys.put(12, "tvChannelProgramItemState");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Each key is the same tag string that getDataBinder compares against, mapped back to that
     * layout's resource id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/downloads_catalog_serial_screen_layout_0", R.layout.downloads_catalog_serial_screen_layout);
      sKeys.put("layout/downloads_catalog_serial_screen_tab_layout_0", R.layout.downloads_catalog_serial_screen_tab_layout);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
