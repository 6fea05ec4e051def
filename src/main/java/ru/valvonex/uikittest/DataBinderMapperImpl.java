/*
 * Maps the one layout this module binds, more_tile, between its resource id, its root-view tag and
 * its binding class for Android data binding. It also names two further mappers as dependencies.
 * INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into the local constant used by the switch, and
 * InnerLayoutIdLookup turns a tag back into the resource id.
 */
package ru.valvonex.uikittest;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.uikittest.databinding.MoreTileBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and the checks
   * below treat 0 as unknown.
   */
  private static final int LAYOUT_MORETILE = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_tile, LAYOUT_MORETILE);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout id returns null. A known one needs a tagged root view, and a missing tag
    // throws.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MORETILE: {
          // Only the exact tag "layout/more_tile_0" creates a MoreTileBindingImpl. Any other tag
          // throws, naming the tag that was received.
          if ("layout/more_tile_0".equals(tag)) {
            return new MoreTileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_tile is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array gives null. For the known layout, the first view must be tagged, yet no case
    // builds a binding here, so the result is null.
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

  /** The name of binding property id [localId] (0: "_all"), null for an unknown id. */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null or unknown tag gives 0, the value the other lookups treat as no layout.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/more_tile_0", ru.valvonex.uikittest.R.layout.more_tile);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
