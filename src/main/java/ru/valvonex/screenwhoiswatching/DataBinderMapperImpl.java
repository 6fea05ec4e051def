/*
 * Maps this module's two layouts, who_is_watching_screen_layout and
 * who_is_watching_single_profile_screen_layout, to their generated bindings for the data binding
 * runtime. INTERNAL_LAYOUT_ID_LOOKUP turns a layout resource id into the local constant 1 or 2.
 * getDataBinder switches on that constant and builds the matching binding once the root view's tag
 * has been checked. getLayoutId reverses the mapping from tag to resource id, convertBrIdToString
 * names the BR ids 0 to 11, and collectDependencies adds the mappers that
 * DataBinderMapperDependencies supplies.
 */
package ru.valvonex.screenwhoiswatching;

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

import ru.valvonex.screenwhoiswatching.databinding.WhoIsWatchingScreenLayoutBindingImpl;
import ru.valvonex.screenwhoiswatching.databinding.WhoIsWatchingSingleProfileScreenLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_WHOISWATCHINGSCREENLAYOUT = 1;

  private static final int LAYOUT_WHOISWATCHINGSINGLEPROFILESCREENLAYOUT = 2;

  /**
   * The capacity of 2 matches the two layouts registered below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    // layout/who_is_watching_screen_layout
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.who_is_watching_screen_layout, LAYOUT_WHOISWATCHINGSCREENLAYOUT);
    // layout/who_is_watching_single_profile_screen_layout
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.who_is_watching_single_profile_screen_layout, LAYOUT_WHOISWATCHINGSINGLEPROFILESCREENLAYOUT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unregistered id, and 0 is never used as a local
    // constant, so the test below filters foreign layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own "_0" tag. A single-profile layout whose root carries the
      // other layout's tag throws here rather than receiving the wrong binding class.
      switch(localizedLayoutId) {
        case  LAYOUT_WHOISWATCHINGSCREENLAYOUT: {
          if ("layout/who_is_watching_screen_layout_0".equals(tag)) {
            return new WhoIsWatchingScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for who_is_watching_screen_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WHOISWATCHINGSINGLEPROFILESCREENLAYOUT: {
          if ("layout/who_is_watching_single_profile_screen_layout_0".equals(tag)) {
            return new WhoIsWatchingSingleProfileScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for who_is_watching_single_profile_screen_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty check guards views[0] below.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A registered layout with an untagged first view throws; otherwise this overload returns null
    // for both layouts.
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
    // For example, "layout/who_is_watching_screen_layout_0" gives that layout's resource id, while
    // an unknown tag gives 0, just as a null tag does.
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
    // For example, 11 gives "whoIsWatchingState", and 12 gives null because SparseArray.get
    // returns null for a missing key.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerBrLookup {
    /**
     * Capacity 12 covers keys 0 to 11, the same ids that BR declares.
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
      sKeys.put(8, "tileState");
      sKeys.put(9, "tvChannelItemState");
      sKeys.put(10, "tvChannelProgramItemState");
      sKeys.put(11, "whoIsWatchingState");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // These two tags are the strings getDataBinder compares against, so each entry here must
      // match the tag checked in the switch.
      sKeys.put("layout/who_is_watching_screen_layout_0", R.layout.who_is_watching_screen_layout);
      sKeys.put("layout/who_is_watching_single_profile_screen_layout_0", R.layout.who_is_watching_single_profile_screen_layout);
    }

    private InnerLayoutIdLookup() {}
  }
}
