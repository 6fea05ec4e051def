/*
 * Provides the data binding mapper for the season payment variants module, which maps no layouts
 * of its own. INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup are both empty, so getDataBinder
 * always returns null and getLayoutId always returns 0. The module therefore contributes only its
 * property name table and the list of dependent mappers, which the runtime consults for layouts
 * defined elsewhere.
 */
package ru.valvonex.screenseasonpaymentvariants;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // With the empty table this get returns 0 for every id, so the tag check is never reached and
    // null is returned.
    if ((INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)) > 0) {
      final Object tag = view.getTag();
      if ((tag) == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    if ((view.length) == 0) {
      return null;
    }
    if ((INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)) > 0) {
      final Object tag = view[0].getTag();
      if ((tag) == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if ((tag) == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return (tmpVal) == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Yields the name from InnerBrLookup for ids 0 to 10 and null for any other id. These ids
    // differ from the semantic search module's: there 4 names headerState, here it names
    // itemState.
    return InnerBrLookup.sKeys.get(id);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Unlike the semantic search mapper, this list includes the content card module's mapper.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.valvonex.arch.DataBinderMapperImpl());
    result.add(new ru.valvonex.screen.DataBinderMapperImpl());
    result.add(new ru.valvonex.screencontentcard.DataBinderMapperImpl());
    result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "contentInfoState");
      sKeys.put(2, "episode");
      sKeys.put(3, "item");
      sKeys.put(4, "itemState");
      sKeys.put(5, "progressState");
      sKeys.put(6, "showAgeRating");
      sKeys.put(7, "state");
      sKeys.put(8, "tileState");
      sKeys.put(9, "tvChannelItemState");
      sKeys.put(10, "tvChannelProgramItemState");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    private InnerLayoutIdLookup() {
    }
  }
}
