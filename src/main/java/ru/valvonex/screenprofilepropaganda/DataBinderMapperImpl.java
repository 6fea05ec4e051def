/*
 * Resolves layout ids and view tags of this module to binding classes for its single profile
 * propaganda layout. getDataBinder translates a global layout id to a local one through
 * INTERNAL_LAYOUT_ID_LOOKUP, then picks the wide-screen or the default binding from the root
 * view's tag. getLayoutId does the reverse lookup from tag to layout id. Binding variable names
 * come from InnerBrLookup, and other mappers are gathered through DataBinderMapperDependencies.
 */
package ru.valvonex.screenprofilepropaganda;

import ru.valvonex.screenprofilepropaganda.R;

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

import ru.valvonex.screenprofilepropaganda.databinding.ProfilePropagandaScreenLayoutBindingImpl;
import ru.valvonex.screenprofilepropaganda.databinding.ProfilePropagandaScreenLayoutBindingW600dpImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_PROFILEPROPAGANDASCREENLAYOUT = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_propaganda_screen_layout, LAYOUT_PROFILEPROPAGANDASCREENLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray returns 0 for absent keys, so any layout that does not belong to this module
    // falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PROFILEPROPAGANDASCREENLAYOUT: {
          // Example: a root inflated from the w600dp resource carries the tag
          // "layout-w600dp/profile_propaganda_screen_layout_0" and gets the W600dp binding; any
          // other tag for this layout raises IllegalArgumentException.
          if ("layout-w600dp/profile_propaganda_screen_layout_0".equals(tag)) {
            return new ProfilePropagandaScreenLayoutBindingW600dpImpl(component, view);
          }
          if ("layout/profile_propaganda_screen_layout_0".equals(tag)) {
            return new ProfilePropagandaScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_propaganda_screen_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Both variant tags map to the same layout id; unknown tags give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked; no layout here is mapped for multiple roots, so every
    // path returns null.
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
  public String convertBrIdToString(int localId) {
    // Unknown ids give null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The contents depend entirely on what addDependencies appends; the 4 only sets the initial
    // capacity.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    DataBinderMapperDependencies.addDependencies(result);
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "contentInfoState");
      sKeys.put(2, "episode");
      sKeys.put(3, "item");
      sKeys.put(4, "itemState");
      sKeys.put(5, "state");
      sKeys.put(6, "tileState");
      sKeys.put(7, "tvChannelItemState");
      sKeys.put(8, "tvChannelProgramItemState");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout-w600dp/profile_propaganda_screen_layout_0", R.layout.profile_propaganda_screen_layout);
      sKeys.put("layout/profile_propaganda_screen_layout_0", R.layout.profile_propaganda_screen_layout);
    }
  }
}
