/*
 * Maps this module's single data-binding layout to its generated binding class and names the
 * mappers of the modules it depends on. A layout resource id is first turned into a local index
 * through a sparse array. The view's tag is then checked against the one expected tag before the
 * binding is built. getLayoutId does the reverse lookup, from tag to resource id.
 */
package ru.valvonex.screenunsubscribetrimtrial;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.client.R;
import ru.valvonex.screenunsubscribetrimtrial.databinding.UnsubscribeTrimTrialLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get gives 0 for an unknown key, so index 1 marks the one known layout and 0
   * means the layout is not registered here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unsubscribe_trim_trial_layout, 1);
  }
      
@Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.valvonex.arch.DataBinderMapperImpl());
    result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
    return result;
  }
  
@Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unregistered layout id yields null rather than an exception.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only this exact tag builds the binding; any other non-null tag throws.
          if ("layout/unsubscribe_trim_trial_layout_0".equals(tag)) {
            return new UnsubscribeTrimTrialLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unsubscribe_trim_trial_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array gives null before any lookup. For a registered layout only the first view's
    // tag is checked, and every path that does not throw returns null.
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
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/unsubscribe_trim_trial_layout_0", R.layout.unsubscribe_trim_trial_layout);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This module registers no binding variable of its own; id 0 is _all.
    return localId == 0 ? "_all" : null;
  }
}
