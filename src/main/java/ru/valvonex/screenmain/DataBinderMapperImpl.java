/*
 * Maps this module's layouts to their binding classes, for the beta addition layout and the main
 * screen layout. getDataBinder turns a layout resource id into a local index 1 or 2 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * "layout/<name>_0" string and builds the matching binding. getLayoutId goes the other way, from
 * tag to resource id, and convertBrIdToString turns BR ids into names. collectDependencies lists
 * the mappers of five other packages alongside this one.
 */
package ru.valvonex.screenmain;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screenmain.databinding.BetaAdditionLayoutBindingImpl;
import ru.valvonex.screenmain.databinding.MainScreenLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key, so local indices start at 1 and 0 means the id
   * is not one of this module's layouts.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.beta_addition_layout, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_screen_layout, 2);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, which skips the tag check and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root has no tag is an error here, not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its exact tag; passing main_screen_layout's id with a root tagged
      // "layout/beta_addition_layout_0" lands in case 2 and throws IllegalArgumentException naming
      // the received tag.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/beta_addition_layout_0".equals(tag)) {
            return new BetaAdditionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for beta_addition_layout is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/main_screen_layout_0".equals(tag)) {
            return new MainScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_screen_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup, so views[0] below is never read out of range.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and this method builds no binding for either layout:
      // a known id with a tagged first view still returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.valvonex.arch.DataBinderMapperImpl());
    result.add(new ru.valvonex.pages.DataBinderMapperImpl());
    result.add(new ru.valvonex.screen.DataBinderMapperImpl());
    result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same "not found" value that INTERNAL_LAYOUT_ID_LOOKUP uses.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings getDataBinder checks, so
     * getLayoutId("layout/main_screen_layout_0") returns R.layout.main_screen_layout.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/beta_addition_layout_0", R.layout.beta_addition_layout);
      sKeys.put("layout/main_screen_layout_0", R.layout.main_screen_layout);
    }

    private InnerLayoutIdLookup() {
    }
  }

    @Override
    public String convertBrIdToString(int localId) {
      // SparseArray.get returns null for any id outside 0 to 11.
      return InnerBrLookup.sKeys.get(localId);
    }

    public static class InnerBrLookup {
      /**
       * Indices match the BR constants of this package, for example 8 gives "state" and 1 gives
       * "betaState".
       */
      static final SparseArray<String> sKeys = new SparseArray<String>(12);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "betaState");
            sKeys.put(2, "contentInfoState");
            sKeys.put(3, "episode");
            sKeys.put(4, "item");
            sKeys.put(5, "itemState");
            sKeys.put(6, "progressState");
            sKeys.put(7, "showAgeRating");
            sKeys.put(8, "state");
            sKeys.put(9, "tileState");
            sKeys.put(10, "tvChannelItemState");
            sKeys.put(11, "tvChannelProgramItemState");
        }

        private InnerBrLookup() {
        }
    }
}
