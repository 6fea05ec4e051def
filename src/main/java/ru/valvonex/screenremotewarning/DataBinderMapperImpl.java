/*
 * Turns inflated views of the remote warning layout into binding objects, and answers the name and
 * id lookups that the data binding runtime asks a module mapper for. getDataBinder first maps the
 * layout resource id to a local number through INTERNAL_LAYOUT_ID_LOOKUP. It then reads the root
 * view's tag to pick the binding class for the width variant that the tag names. getLayoutId and
 * convertBrIdToString go through the two inner lookup tables. collectDependencies returns the
 * mappers of dependent modules so the runtime can ask them about their own layouts.
 */
package ru.valvonex.screenremotewarning;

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

import ru.valvonex.screenremotewarning.databinding.RemoteWarningLayoutBindingImpl;
import ru.valvonex.screenremotewarning.databinding.RemoteWarningLayoutBindingW600dpImpl;
import ru.valvonex.screenremotewarning.databinding.RemoteWarningLayoutBindingW880dpImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    // remote_warning_layout
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_warning_layout, 1);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id it does not hold, so any layout other than
    // remote_warning_layout skips the switch and reaches the null return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: a root tagged layout-w600dp/remote_warning_layout_0, with local id 1, gets a
      // RemoteWarningLayoutBindingW600dpImpl. A tag that names none of the three variants throws
      // instead of returning null.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout-w880dp/remote_warning_layout_0".equals(tag)) {
            return new RemoteWarningLayoutBindingW880dpImpl(component, view);
          }
          if ("layout/remote_warning_layout_0".equals(tag)) {
            return new RemoteWarningLayoutBindingImpl(component, view);
          }
          if ("layout-w600dp/remote_warning_layout_0".equals(tag)) {
            return new RemoteWarningLayoutBindingW600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remote_warning_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup, so views[0] is read only when at least one
    // view exists.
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
    // All three variant tags map to the same layout resource id, and a tag the map does not hold
    // gives 0 rather than null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 10, so such ids come back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // adds the mappers of the dependent modules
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
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      // remote_warning_layout
      sKeys.put("layout-w880dp/remote_warning_layout_0", R.layout.remote_warning_layout);
      sKeys.put("layout/remote_warning_layout_0", R.layout.remote_warning_layout);
      sKeys.put("layout-w600dp/remote_warning_layout_0", R.layout.remote_warning_layout);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
