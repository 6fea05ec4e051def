/*
 * Maps a layout resource id, together with the tag on its root view, to the binding class for that
 * layout. A static table turns the resource id into a small local number. getDataBinder checks
 * that number, reads the root view's tag and, for the one known tag, builds a
 * TvPlusScreenLayoutBindingImpl. getLayoutId works the other way, from tag to resource id, and
 * convertBrIdToString turns a binding property id into its name. collectDependencies lists the
 * mappers of other modules that the data binding runtime can also consult.
 */
package ru.valvonex.screentvplus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screentvplus.databinding.TvPlusScreenLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local number of the single layout; 0 stays free because SparseIntArray.get returns 0 for a
   * missing key, and that 0 is how the lookups below tell an unknown layout apart.
   */
  private static final int LAYOUT_TVPLUSSCREENLAYOUT = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tv_plus_screen_layout, LAYOUT_TVPLUSSCREENLAYOUT);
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
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout id not in the table gives 0, so the method falls through and returns null,
    // leaving that layout to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is an error, not a miss, so this throws instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TVPLUSSCREENLAYOUT: {
          // The tag must be exactly "layout/tv_plus_screen_layout_0"; any other tag on this layout
          // throws IllegalArgumentException instead of building a binding.
          if ("layout/tv_plus_screen_layout_0".equals(tag)) {
            return new TvPlusScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tv_plus_screen_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case, so even a known layout id ends in null on this multi-view path.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/tv_plus_screen_layout_0" gives R.layout.tv_plus_screen_layout, while
    // any other string misses the map and yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // For example, 7 gives "state", and an id outside 0 to 10, such as 11, gives null from
    // SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Property id to name table, kept in step with the BR constants of this module.
   */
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

  /**
   * Tag to resource id table, the inverse of INTERNAL_LAYOUT_ID_LOOKUP's key side, used only by
   * getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/tv_plus_screen_layout_0", R.layout.tv_plus_screen_layout);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
