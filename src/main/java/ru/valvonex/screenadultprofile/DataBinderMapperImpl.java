/*
 * Maps this module's one data-bound layout, adult_profile_screen_layout, to its binding class, and
 * maps binding property ids to names. A view inflated from that layout reaches getDataBinder with
 * its resource id, which INTERNAL_LAYOUT_ID_LOOKUP turns into the local id 1. The root's tag must
 * then be "layout/adult_profile_screen_layout_0" for AdultProfileScreenLayoutBindingImpl to be
 * built. getLayoutId does the reverse, from that tag to the resource id. Other layouts and names
 * are left to the mappers from collectDependencies.
 */
package ru.valvonex.screenadultprofile;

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

  /**
   * Local ids start at 1 so that 0, the default of SparseIntArray.get, can mean unknown.
   */
  private static final int LAYOUT_ADULTPROFILESCREENLAYOUT = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screenadultprofile.R.layout.adult_profile_screen_layout, LAYOUT_ADULTPROFILESCREENLAYOUT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADULTPROFILESCREENLAYOUT: {
          // Any other tag on a view of this layout is rejected with IllegalArgumentException
          // rather than passed on to another mapper.
          if ("layout/adult_profile_screen_layout_0".equals(tag)) {
            return new ru.valvonex.screenadultprofile.databinding.AdultProfileScreenLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for adult_profile_screen_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views.length == 0) {
      return null;
    }
    // For a known layout this overload only checks the first view's tag; it builds no binding and
    // returns null.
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
    // For example "layout/adult_profile_screen_layout_0" gives 2131558430; null or any other tag
    // gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Four dependency mappers are listed here, one more than the about screen has, the extra one
    // being groupie's.
    result.add(new ru.valvonex.groupie.DataBinderMapperImpl());
    result.add(new ru.valvonex.client.DataBinderMapperImpl());
    result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id outside 0 to 10, for example 11 or -1.
    return InnerBrLookup.sKeys.get(localId);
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
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/adult_profile_screen_layout_0", ru.valvonex.screenadultprofile.R.layout.adult_profile_screen_layout);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
