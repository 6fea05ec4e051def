/*
 * Maps this module's layout resources to binding classes for the data binding runtime. A layout id
 * is first turned into a local index through INTERNAL_LAYOUT_ID_LOOKUP, then the root view's tag
 * is checked against the one expected string before BundleScreenLayoutBindingImpl is built; ids
 * outside the table return null. getLayoutId goes the other way, from tag to layout id, and
 * convertBrIdToString turns a BR id into its name.
 */
package ru.valvonex.screenbundle;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screenbundle.databinding.BundleScreenLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local index per layout id; SparseIntArray.get yields 0 for an absent key, which is why 0 means
   * the layout is not handled here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bundle_screen_layout, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.valvonex.screenbundle.DataBinderMapperImpl());
    result.add(new ru.valvonex.screenbundle.DataBinderMapperImpl());
    result.add(new ru.valvonex.screenbundle.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal this exact string; a view of the same layout id carrying any other
          // tag throws instead of falling through to null.
          if ("layout/bundle_screen_layout_0".equals(tag)) {
            return new BundleScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bundle_screen_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the presence of a tag is checked here; for every id the method ends by returning null.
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
    // Unknown tags map to 0, the same no-layout value that getDataBinder treats as unhandled.
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/bundle_screen_layout_0", R.layout.bundle_screen_layout);
    }

    private InnerLayoutIdLookup() {
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id outside 0 to 15 gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerBrLookup {
    /**
     * Capacity 16 matches the sixteen entries 0 to 15, one per BR constant.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);



    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "BundleRecyclerState");
      sKeys.put(2, "CollectionState");
      sKeys.put(3, "ProfitState");
      sKeys.put(4, "PurchaseOptionsState");
      sKeys.put(5, "contentInfoState");
      sKeys.put(6, "episode");
      sKeys.put(7, "item");
      sKeys.put(8, "itemState");
      sKeys.put(9, "otherBundlesState");
      sKeys.put(10, "progressState");
      sKeys.put(11, "showAgeRating");
      sKeys.put(12, "state");
      sKeys.put(13, "tileState");
      sKeys.put(14, "tvChannelItemState");
      sKeys.put(15, "tvChannelProgramItemState");
    }

    private InnerBrLookup() {
    }
  }
}
