/*
 * Maps the layout resource id of one screen layout to its generated binding class, and maps the
 * layout's tag string back to that id. getDataBinder first converts the resource id to a local
 * index through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag before building the
 * binding. Unknown ids yield null or 0, and collectDependencies lists further mappers that cover
 * other modules' layouts.
 */
package ru.valvonex.screenunsubscribetrimsubscriptiontime;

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
   * Maps the resource id to a local index starting at 1; SparseIntArray.get returns 0 for an
   * unmapped id, which is why callers test for a value above 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  private static final int LAYOUT_UNSUBSCRIBETRIMSUBSCRIPTIONTIMELAYOUT = 1;

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.client.R.layout.unsubscribe_trim_subscription_time_layout, LAYOUT_UNSUBSCRIBETRIMSUBSCRIPTIONTIMELAYOUT);
  }

  public DataBinderMapperImpl() {
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // An id that was never registered gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case LAYOUT_UNSUBSCRIBETRIMSUBSCRIPTIONTIMELAYOUT: {
          // The tag must be exactly the layout-file tag with the "_0" suffix; any other non-null
          // tag means the view was inflated from a different layout variant, so this throws
          // instead of returning null.
          if ("layout/unsubscribe_trim_subscription_time_layout_0".equals(tag)) {
            return new ru.valvonex.screenunsubscribetrimsubscriptiontime.databinding.UnsubscribeTrimSubscriptionTimeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unsubscribe_trim_subscription_time_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    // An empty array has no first view to read a tag from, so it returns null before any lookup.
    if(view.length == 0) {
        return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this only checks that the first view has a tag; no multi-root binding
    // exists for this layout, so the method returns null in every case.
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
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
    // Unknown tags return 0, the same "not found" value getLayoutId uses for a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.valvonex.arch.DataBinderMapperImpl());
    result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only local id 0 ("_all") is registered; any other id returns null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    static {
      sKeys.put("layout/unsubscribe_trim_subscription_time_layout_0", ru.valvonex.client.R.layout.unsubscribe_trim_subscription_time_layout);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
