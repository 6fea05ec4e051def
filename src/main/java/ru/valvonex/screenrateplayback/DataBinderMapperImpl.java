/*
 * Routes the rate playback layout and its tag string to RatePlaybackLayoutBindingImpl and keeps
 * name tables for binding variable ids. getDataBinder turns a global layout id into a local
 * constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds the binding.
 * getLayoutId goes the other way, from tag string to layout id. collectDependencies returns
 * further mappers supplied by DataBinderMapperDependencies.
 */
package ru.valvonex.screenrateplayback;

import ru.valvonex.screenrateplayback.R;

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

import ru.valvonex.screenrateplayback.databinding.RatePlaybackLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_RATEPLAYBACKLAYOUT = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    // One layout is registered, so rate_playback_layout maps to local id 1 and SparseIntArray.get
    // yields 0 for every other id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_playback_layout, LAYOUT_RATEPLAYBACKLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not handled here and null is returned. For example,
    // R.layout.rate_playback_layout maps to 1 and reaches the switch, while any other id maps to
    // 0.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_RATEPLAYBACKLAYOUT: {
          // The tag must equal "layout/rate_playback_layout_0" exactly; a tagged view with any
          // other tag throws IllegalArgumentException instead of returning null.
          if ("layout/rate_playback_layout_0".equals(tag)) {
            return new RatePlaybackLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rate_playback_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array variant never builds a binding. It returns null for empty input, and for a known
    // layout it still returns null after requiring a tag on the first view.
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
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags map to 0, the same value returned for a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 8.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity only; the list grows as addDependencies adds entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    DataBinderMapperDependencies.addDependencies(result);
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Ids 0 to 8 follow the alphabetical order of the names, with 0 as "_all".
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
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      // The key matches the tag checked in getDataBinder, so getLayoutId and getDataBinder agree
      // on this layout.
      sKeys.put("layout/rate_playback_layout_0", R.layout.rate_playback_layout);
    }
  }
}
