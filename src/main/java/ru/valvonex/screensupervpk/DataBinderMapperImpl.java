/*
 * Picks the view binding class for this module's super_vpk_screen_layout. A layout resource id is
 * first reduced to a small local number through INTERNAL_LAYOUT_ID_LOOKUP. The tag on the inflated
 * root view then chooses between the w920dp binding and the default one. getLayoutId runs the
 * reverse way, turning either tag string back into the same resource id. InnerBrLookup turns
 * property ids into names, and collectDependencies lists four mappers from other modules.
 */
package ru.valvonex.screensupervpk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screensupervpk.databinding.SuperVpkScreenLayoutBindingImpl;
import ru.valvonex.screensupervpk.databinding.SuperVpkScreenLayoutBindingW920dpImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    // The one known layout maps to local number 1. Any other layout id reads as 0, skips the
    // switch and ends in null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screensupervpk.R.layout.super_vpk_screen_layout, 1);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag names which resource variant was inflated. Without a tag the variant cannot
      // be chosen, so a missing tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        switch(localizedLayoutId) {
          case  1: {
            // Example: a root tagged layout-w920dp/super_vpk_screen_layout_0 gets
            // SuperVpkScreenLayoutBindingW920dpImpl, and one tagged
            // layout/super_vpk_screen_layout_0 gets the default binding. Any other tag on this
            // layout throws IllegalArgumentException with the received tag in its message.
            if ("layout-w920dp/super_vpk_screen_layout_0".equals(tag)) {
              return new SuperVpkScreenLayoutBindingW920dpImpl(component, view);
            }
            if ("layout/super_vpk_screen_layout_0".equals(tag)) {
              return new SuperVpkScreenLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for super_vpk_screen_layout is invalid. Received: " + tag);
          }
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
    // After the tag check, this multi-view overload returns null for every layout id, including
    // super_vpk_screen_layout.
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new ru.valvonex.client.DataBinderMapperImpl());
    result.add(new ru.valvonex.client.screens.DataBinderMapperImpl());
    result.add(new ru.valvonex.uikitcell.DataBinderMapperImpl());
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

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // Both variant tags map to the same layout resource id, so getLayoutId cannot tell them
      // apart. Only getDataBinder distinguishes them, by comparing the tag itself.
      sKeys.put("layout-w920dp/super_vpk_screen_layout_0", ru.valvonex.screensupervpk.R.layout.super_vpk_screen_layout);
      sKeys.put("layout/super_vpk_screen_layout_0", ru.valvonex.screensupervpk.R.layout.super_vpk_screen_layout);
    }

    private InnerLayoutIdLookup() {}
  }
}
