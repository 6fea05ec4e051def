/*
 * Resolves the onboarding screen layout to its generated binding class, and translates between
 * layout tags, layout ids and binding property names for the data binding runtime. A layout id is
 * first mapped to a local index through INTERNAL_LAYOUT_ID_LOOKUP. Only then is the root view's
 * tag checked against the expected string before the binding is built. Mappers from other modules
 * are supplied through collectDependencies.
 */
package ru.valvonex.screenprofileonboarding;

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

import ru.valvonex.screenprofileonboarding.databinding.ProfileOnBoardingScreenLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_on_boarding_screen_layout, 1);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unregistered layout, so any layout outside this module
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match this exact string; any other non-null tag fails with
          // IllegalArgumentException.
          if ("layout/profile_on_boarding_screen_layout_0".equals(tag)) {
            return new ProfileOnBoardingScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_on_boarding_screen_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup. For a known layout, only a missing tag on the
    // first view is reported, and the result is null in every case.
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
    // Null and unknown tags both give 0, the same value getDataBinder treats as not registered.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id that has no entry.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 is only an initial size; addDependencies may add any number of mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    DataBinderMapperDependencies.addDependencies(result);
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

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/profile_on_boarding_screen_layout_0", R.layout.profile_on_boarding_screen_layout);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
