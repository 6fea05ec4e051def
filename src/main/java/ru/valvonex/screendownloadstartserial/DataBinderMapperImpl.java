/*
 * Resolves this module's two layouts to their binding classes for the data binding library. A
 * layout resource id is first turned into a local code through INTERNAL_LAYOUT_ID_LOOKUP, then the
 * root view's tag is checked against the expected tag string before the matching binding is built.
 * InnerLayoutIdLookup goes the other way, from tag string to layout id, and InnerBrLookup turns
 * binding property ids into their names. collectDependencies lists the mappers of the modules this
 * one builds on.
 */
package ru.valvonex.screendownloadstartserial;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screendownloadstartserial.databinding.DownloadStartSerialScreenLayoutBindingImpl;
import ru.valvonex.screendownloadstartserial.databinding.DownloadStartSerialTabLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is left
   * free to mean that a layout is not this module's.
   */
  private static final int LAYOUT_DOWNLOADSTARTSERIALSCREENLAYOUT = 1;

  private static final int LAYOUT_DOWNLOADSTARTSERIALTABLAYOUT = 2;

  /**
   * Keyed by layout resource id, valued by the local codes above; both entries are filled in the
   * static block before any lookup can run.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    // download_start_serial_screen_layout
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_start_serial_screen_layout, LAYOUT_DOWNLOADSTARTSERIALSCREENLAYOUT);
    // download_start_serial_tab_layout
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_start_serial_tab_layout, LAYOUT_DOWNLOADSTARTSERIALTABLAYOUT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is absent, get yields 0, the test below fails and
    // the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view of a known layout must carry its layout tag; without one the layout cannot be
      // checked, so this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DOWNLOADSTARTSERIALSCREENLAYOUT: {
          // The expected tag has the form layout/<name>_0; any other value for a known layout
          // raises IllegalArgumentException with the received tag in the message.
          if("layout/download_start_serial_screen_layout_0".equals(tag)) {
            return new DownloadStartSerialScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for download_start_serial_screen_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADSTARTSERIALTABLAYOUT: {
          if("layout/download_start_serial_tab_layout_0".equals(tag)) {
            return new DownloadStartSerialTabLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for download_start_serial_tab_layout is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the given layout id.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same not-found value the layout lookup uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below, and the returned list keeps the order in
    // which they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.valvonex.arch.DataBinderMapperImpl());
    result.add(new ru.valvonex.screen.DataBinderMapperImpl());
    result.add(new ru.valvonex.screendownloadstart.DataBinderMapperImpl());
    result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the property name for a BR id, or null for an id with no entry, since
    // SparseArray.get yields null on a missing key.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Keys 0 to 12 match the constants in BR, with 0 as _all; a new bindable property needs an entry
   * in both places to keep ids and names in step.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "contentInfoState");
      sKeys.put(2, "downloadState");
      sKeys.put(3, "episode");
      sKeys.put(4, "item");
      sKeys.put(5, "itemState");
      sKeys.put(6, "loadingState");
      sKeys.put(7, "progressState");
      sKeys.put(8, "showAgeRating");
      sKeys.put(9, "state");
      sKeys.put(10, "tileState");
      sKeys.put(11, "tvChannelItemState");
      sKeys.put(12, "tvChannelProgramItemState");
    }

    private InnerBrLookup() {
    }
  }

  /**
   * Maps the root tag string back to its layout resource id for getLayoutId; the two keys are the
   * same tag strings that getDataBinder checks.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/download_start_serial_screen_layout_0", R.layout.download_start_serial_screen_layout);
      sKeys.put("layout/download_start_serial_tab_layout_0", R.layout.download_start_serial_tab_layout);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
