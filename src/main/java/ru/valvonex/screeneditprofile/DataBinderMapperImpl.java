/*
 * Maps between layout resources, view tags and binding classes so the data binding library can
 * build the edit-profile binding. getDataBinder turns a layout resource id into a local number,
 * checks the root view's tag and constructs EditProfileScreenLayoutBindingImpl. getLayoutId does
 * the reverse lookup, from tag to resource id, and convertBrIdToString gives the name of a BR id.
 * The lookup tables are filled in static initializers when each class loads, and the mappers of
 * other modules are added through collectDependencies.
 */
package ru.valvonex.screeneditprofile;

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

import ru.valvonex.screeneditprofile.databinding.EditProfileScreenLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for ids that are not in the table, such as 14 or -1.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerBrLookup {
    /**
     * Each index matches the same-named BR constant, and the capacity of 14 covers ids 0 to 13.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "contentInfoState");
      sKeys.put(2, "emailButtonState");
      sKeys.put(3, "episode");
      sKeys.put(4, "item");
      sKeys.put(5, "itemState");
      sKeys.put(6, "phoneButtonState");
      sKeys.put(7, "profileState");
      sKeys.put(8, "progressState");
      sKeys.put(9, "showAgeRating");
      sKeys.put(10, "state");
      sKeys.put(11, "tileState");
      sKeys.put(12, "tvChannelItemState");
      sKeys.put(13, "tvChannelProgramItemState");
    }

    private InnerBrLookup() {}
  }

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout does not belong to this module.
   */
  private static final int LAYOUT_EDITPROFILESCREENLAYOUT = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_profile_screen_layout, LAYOUT_EDITPROFILESCREENLAYOUT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is absent, so get returns 0, the check fails and
    // null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A layout whose id is known here must carry its layout tag, so an untagged root is treated
      // as an error, not as a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EDITPROFILESCREENLAYOUT: {
          // The tag must exactly name variant 0 of this layout. Any other tag on this layout
          // throws instead of returning null.
          if ("layout/edit_profile_screen_layout_0".equals(tag)) {
            return new EditProfileScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_profile_screen_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array gives null before any lookup. For a known layout, only the first view's tag
    // is checked, and null is still returned because no multi-root binding is built here.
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
    // HashMap.get gives null for an unknown tag, which becomes 0, the same result as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The initial capacity of 4 is only a hint; the list holds whatever addDependencies adds.
    DataBinderMapperDependencies.addDependencies(result);
    return result;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/edit_profile_screen_layout_0", R.layout.edit_profile_screen_layout);
    }

    private InnerLayoutIdLookup() {}
  }
}
