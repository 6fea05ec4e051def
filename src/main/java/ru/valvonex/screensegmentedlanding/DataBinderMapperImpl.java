/*
 * Maps layout resource ids and view tags to binding classes for this module, where
 * segmented_landing_screen_layout is the only layout and has local id 1. getDataBinder checks that
 * the view's tag matches that layout's tag and builds SegmentedLandingScreenLayoutBindingImpl. It
 * returns null for layout ids it does not know. getLayoutId and convertBrIdToString read the two
 * inner lookup tables, and collectDependencies supplies the mappers registered by
 * DataBinderMapperDependencies.
 */
package ru.valvonex.screensegmentedlanding;

import ru.valvonex.screensegmentedlanding.R;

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

import ru.valvonex.screensegmentedlanding.databinding.SegmentedLandingScreenLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_SEGMENTEDLANDINGSCREENLAYOUT = 1;

  /**
   * SparseIntArray.get returns 0 for a missing key, so 0 means "not this module's layout"; that is
   * why local ids start at 1.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.segmented_landing_screen_layout, LAYOUT_SEGMENTEDLANDINGSCREENLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view from this layout must carry its layout tag; a null tag throws RuntimeException
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SEGMENTEDLANDINGSCREENLAYOUT: {
          // The tag must equal this string exactly; any other tag on a view of this layout throws
          // IllegalArgumentException.
          if ("layout/segmented_landing_screen_layout_0".equals(tag)) {
            return new SegmentedLandingScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for segmented_landing_screen_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Checks the tag of the first root view in the array, but no layout here is handled this way, so
   * every path returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    // Both a null tag and an unknown tag yield 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // 4 is only the initial capacity; the list holds whatever DataBinderMapperDependencies adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    DataBinderMapperDependencies.addDependencies(result);
    return result;
  }

  public static class InnerBrLookup {
    /**
     * BR ids 0 to 8 mapped to variable names; id 0 is "_all".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "contentInfoState");
      sKeys.put(2, "episode");
      sKeys.put(3, "item");
      sKeys.put(4, "itemState");
      sKeys.put(5, "state");
      sKeys.put(6, "tileState");
      sKeys.put(7, "tvChannelItemState");
      sKeys.put(8, "tvChannelProgramItemState");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * One entry: the tag checked in getDataBinder mapped to its layout resource id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/segmented_landing_screen_layout_0", R.layout.segmented_landing_screen_layout);
    }
  }
}
