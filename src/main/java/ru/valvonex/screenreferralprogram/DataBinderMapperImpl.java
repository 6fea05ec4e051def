/*
 * Maps this module's layout and binding property ids to binding classes for the data binding
 * runtime. getDataBinder translates a layout resource id through INTERNAL_LAYOUT_ID_LOOKUP into a
 * local number, then checks the root view's tag before building a
 * ReferralProgramScreenLayoutBindingImpl. getLayoutId goes the other way, from that tag string
 * back to the layout id, and convertBrIdToString names a property id using InnerBrLookup.
 */
package ru.valvonex.screenreferralprogram;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screenreferralprogram.databinding.ReferralProgramScreenLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id outside 0 to 10.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // names of the binding variables by their ids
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
      // The key is the tag string the layout's root view carries, the same string getDataBinder
      // compares against.
      sKeys.put("layout/referral_program_screen_layout_0", R.layout.referral_program_screen_layout);
    }

    private InnerLayoutIdLookup() {
    }
  }

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.referral_program_screen_layout, 1);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown layout id, and 0 is never stored here, so only
    // the referral program layout passes the check below; any other id returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // A tag that is present but different, such as one from another layout, raises
          // IllegalArgumentException naming the received value.
          if ("layout/referral_program_screen_layout_0".equals(tag)) {
            return new ReferralProgramScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for referral_program_screen_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup.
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
    // A null tag, or one not in the map, gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.valvonex.screenreferralprogram.DataBinderMapperImpl());
    result.add(new ru.valvonex.screenreferralprogram.DataBinderMapperImpl());
    result.add(new ru.valvonex.screenreferralprogram.DataBinderMapperImpl());
    return result;
  }
}
