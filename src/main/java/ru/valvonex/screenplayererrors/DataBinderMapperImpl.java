/*
 * Maps this module's single layout, player_errors_screen_layout, to its binding class, and
 * translates between layout tags, layout ids and binding property names. A view reaches
 * getDataBinder with a resource layout id, which INTERNAL_LAYOUT_ID_LOOKUP turns into a local case
 * number. The view's tag must then equal the expected layout tag before a binding is created. Ids
 * that are not found fall through to null.
 */
package ru.valvonex.screenplayererrors;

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

import ru.valvonex.screenplayererrors.databinding.PlayerErrorsScreenLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are resource layout ids and values are local case numbers. SparseIntArray.get returns 0
   * for an absent key, which getDataBinder treats as a layout it does not handle.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_errors_screen_layout, 1);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 4 is only a starting size. The entries are whatever
    // DataBinderMapperDependencies.addDependencies adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    DataBinderMapperDependencies.addDependencies(result);
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged view cannot be matched to a layout variant, so it is rejected before the
      // switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/player_errors_screen_layout_0".equals(tag)) {
            return new PlayerErrorsScreenLayoutBindingImpl(component, view);
          }
          // Any other tag is rejected here, even one that names this same layout.
          throw new IllegalArgumentException("The tag for player_errors_screen_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    // After this tag check, every array call returns null, so this layout is bound only through
    // the single-view overload.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/player_errors_screen_layout_0" yields
    // R.layout.player_errors_screen_layout, and any unknown tag yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id that is not in InnerBrLookup.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerBrLookup {
    /**
     * The names must stay in step with the constants in this module's BR class, with id 0 being
     * _all.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "contentInfoState");
      sKeys.put(2, "episode");
      sKeys.put(3, "item");
      sKeys.put(4, "itemState");
      sKeys.put(5, "progressState");
      sKeys.put(6, "showAgeRating");
      sKeys.put(7, "state");
      sKeys.put(8, "supportInfo");
      sKeys.put(9, "tileState");
      sKeys.put(10, "tvChannelItemState");
      sKeys.put(11, "tvChannelProgramItemState");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/player_errors_screen_layout_0", R.layout.player_errors_screen_layout);
    }

    private InnerLayoutIdLookup() {}
  }
}
