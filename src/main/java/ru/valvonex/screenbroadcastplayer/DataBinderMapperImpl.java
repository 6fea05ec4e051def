/*
 * Resolves layout resource ids and view tags to binding classes for a module that knows one
 * layout, broadcast_player_screen_layout. getDataBinder maps the resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local constant, then checks the root view's tag before
 * building BroadcastPlayerScreenLayoutBindingImpl. getLayoutId goes the other way, from tag to
 * resource id through InnerLayoutIdLookup. convertBrIdToString turns a property id back into its
 * name through InnerBrLookup.
 */
package ru.valvonex.screenbroadcastplayer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screenbroadcastplayer.databinding.BroadcastPlayerScreenLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of this module's.
   */
  private static final int LAYOUT_BROADCASTPLAYERSCREENLAYOUT = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    // layout id of broadcast_player_screen_layout
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.broadcast_player_screen_layout, LAYOUT_BROADCASTPLAYERSCREENLAYOUT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: a layout id from another module maps to 0, skips this block and yields null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked, so it fails at once instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BROADCASTPLAYERSCREENLAYOUT: {
          // Only this exact tag string builds the binding; any other tag on the known layout
          // throws instead of returning null.
          if ("layout/broadcast_player_screen_layout_0".equals(tag)) {
            return new BroadcastPlayerScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for broadcast_player_screen_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array has no first view to take a tag from, so null is returned before any lookup.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case exists for the array form, so even a known, tagged layout falls through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      // Gives the same 0 that a missing key gives below.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new ru.valvonex.screenbroadcastplayer.DataBinderMapperImpl());
    result.add(new ru.valvonex.screenbroadcastplayer.DataBinderMapperImpl());
    result.add(new ru.valvonex.screenbroadcastplayer.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that was never put, such as 12.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerBrLookup {
    /**
     * Ids 0 to 11 match the constants in BR, with 0 as _all.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "contentInfoState");
      sKeys.put(2, "episode");
      sKeys.put(3, "item");
      sKeys.put(4, "itemState");
      sKeys.put(5, "playerInfo");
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

  public static class InnerLayoutIdLookup {
    /**
     * Holds the one tag-to-layout entry; any other tag misses, and getLayoutId answers 0.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/broadcast_player_screen_layout_0", R.layout.broadcast_player_screen_layout);
    }

    private InnerLayoutIdLookup() {
    }
  }

}
