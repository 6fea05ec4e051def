/*
 * Maps the question popup's two layouts, the screen and its single-icon detail row, to their
 * bindings, and names the property ids closeButtonState and state. getDataBinder turns a framework
 * layout id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root tag and
 * builds the matching binding. getLayoutId goes the other way, from tag to layout id. The mappers
 * that collectDependencies returns handle the layouts of other modules.
 */
package ru.valvonex.screensimplequestionpopup;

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
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  /**
   * Local constants start at 1 because the lookup returns 0 for an id it does not hold, and
   * getDataBinder reads 0 as not this module's layout.
   */
  private static final int LAYOUT_SIMPLEQUESTIONPOPUPSCREENLAYOUT = 1;
  private static final int LAYOUT_SINGLEICONDETAILITEM = 2;

  static {
    // Both layout ids come from ru.valvonex.client.R, not from this package's R.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.client.R.layout.simple_question_popup_screen_layout, LAYOUT_SIMPLEQUESTIONPOPUPSCREENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.client.R.layout.single_icon_detail_item, LAYOUT_SINGLEICONDETAILITEM);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity matches the four mappers added; any layout bound for this module goes through them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.valvonex.arch.DataBinderMapperImpl());
    result.add(new ru.valvonex.pages.DataBinderMapperImpl());
    result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Each case accepts only its own _0 tag. For example, the detail row's root passed with the
      // popup screen's layout id throws IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case LAYOUT_SIMPLEQUESTIONPOPUPSCREENLAYOUT: {
          if ("layout/simple_question_popup_screen_layout_0".equals(tag)) {
            return new ru.valvonex.screensimplequestionpopup.databinding.SimpleQuestionPopupScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_question_popup_screen_layout is invalid. Received: " + tag);
        }
        case LAYOUT_SINGLEICONDETAILITEM: {
          if ("layout/single_icon_detail_item_0".equals(tag)) {
            return new ru.valvonex.screensimplequestionpopup.databinding.SingleIconDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for single_icon_detail_item is invalid. Received: " + tag);
        }
      }
    }
    // Layout ids missing from the lookup end here with null.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array returns null instead of throwing.
    if(views.length == 0) {
      return null;
    }
    // Neither layout has a multi-root form, so once the tag check passes this also returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag yields 0, the same value as a tag missing from the lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 2 give the names that match BR; any other id gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "closeButtonState");
      sKeys.put(2, "state");
    }

    /**
     * The private constructor means the class only holds static keys.
     */
    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    static {
      // Each key is a root tag, the same string getDataBinder checks, so the two lookups agree.
      sKeys.put("layout/simple_question_popup_screen_layout_0", ru.valvonex.client.R.layout.simple_question_popup_screen_layout);
      sKeys.put("layout/single_icon_detail_item_0", ru.valvonex.client.R.layout.single_icon_detail_item);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
