/*
 * Resolves sport_screen_layout to its binding for the data binding framework and names the
 * property ids _all and state. getDataBinder checks the layout id, then the root tag. getLayoutId
 * maps a tag back to the layout id, and collectDependencies returns the mappers of other modules.
 */
package ru.valvonex.screensport;

import ru.valvonex.screensport.R;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screensport.databinding.SportScreenLayoutBindingImpl;

/**
 * Maps sport_screen_layout to its binding; other layouts give null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_screen_layout, 1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown id, so only sport_screen_layout gets past this
    // check. Its root must then carry the _0 tag, or the call throws.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if ("layout/sport_screen_layout_0".equals(tag)) {
        return new SportScreenLayoutBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for sport_screen_layout is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for any multi-root request.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0.
    Integer tmpVal = tag == null ? null : InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // 0 gives _all, 1 gives state and any other id gives null, matching BR.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The pages module's dependency helper fills the list; 4 is only a starting capacity.
    ru.valvonex.pages.DataBinderMapperDependencies.addDependencies(result);
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "state");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/sport_screen_layout_0", R.layout.sport_screen_layout);
    }
  }
}
