/*
 * Maps this module's layouts and view tags to binding classes, and its binding property ids to
 * names. getDataBinder turns the layout id into a local case number through
 * INTERNAL_LAYOUT_ID_LOOKUP, then picks the binding class by the root view's tag. This lets one
 * layout map to different implementations per resource folder. getLayoutId goes the other way,
 * from tag to layout id through InnerLayoutIdLookup. convertBrIdToString reverses the BR constants
 * through InnerBrLookup, and collectDependencies returns the mappers of other modules.
 */
package ru.valvonex.screenratecontentpopup;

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

import ru.valvonex.screenratecontentpopup.databinding.DetailRateItemBindingImpl;
import ru.valvonex.screenratecontentpopup.databinding.RateContentPopupScreenLayoutBindingImpl;
import ru.valvonex.screenratecontentpopup.databinding.RateContentPopupScreenLayoutBindingW920dpImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout does not belong to this module.
   */
  private static final int LAYOUT_DETAILRATEITEM = 1;

  private static final int LAYOUT_RATECONTENTPOPUPSCREENLAYOUT = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    // detail_rate_item
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_rate_item, LAYOUT_DETAILRATEITEM);
    // rate_content_popup_screen_layout
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_content_popup_screen_layout, LAYOUT_RATECONTENTPOPUPSCREENLAYOUT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module gives 0 here, so the method skips to the end and returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every layout handled here needs its root tag to choose a class, so a missing tag throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DETAILRATEITEM: {
          if ("layout/detail_rate_item_0".equals(tag)) {
            return new DetailRateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_rate_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RATECONTENTPOPUPSCREENLAYOUT: {
          if ("layout/rate_content_popup_screen_layout_0".equals(tag)) {
            return new RateContentPopupScreenLayoutBindingImpl(component, view);
          }
          // The tag holds the resource folder. A root inflated from layout-w920dp carries
          // "layout-w920dp/rate_content_popup_screen_layout_0" and gets the W920dp class, although
          // the layout id is the same.
          if ("layout-w920dp/rate_content_popup_screen_layout_0".equals(tag)) {
            return new RateContentPopupScreenLayoutBindingW920dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rate_content_popup_screen_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read, so no index error can occur.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The 4 is only the starting capacity; the list grows if more mappers are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // adds the mappers of the modules this one depends on
    DataBinderMapperDependencies.addDependencies(result);
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id outside 0 to 10.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Each index and name must match the constant of the same name in BR, for example 7 and
      // "state".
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
    /**
     * Three tags map to two layout ids: both rate_content_popup_screen_layout tags give the same
     * id, so getLayoutId cannot tell the folders apart, while getDataBinder can.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/detail_rate_item_0", R.layout.detail_rate_item);
      sKeys.put("layout/rate_content_popup_screen_layout_0", R.layout.rate_content_popup_screen_layout);
      sKeys.put("layout-w920dp/rate_content_popup_screen_layout_0", R.layout.rate_content_popup_screen_layout);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
