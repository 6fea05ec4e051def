/*
 * Resolves inflated views of this module's account choose popup layout to binding classes.
 * getDataBinder turns the global layout id into a local id, then uses the root view's tag to
 * choose between the default and the w600dp variant. getLayoutId turns such a tag back into the
 * layout id. Ids that do not belong to this module yield null or 0, which leaves them to the
 * mappers returned by collectDependencies.
 */
package ru.valvonex.screenchooseaccountpopup;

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

import ru.valvonex.screenchooseaccountpopup.databinding.AccountChoosePopupLayoutBindingImpl;
import ru.valvonex.screenchooseaccountpopup.databinding.AccountChoosePopupLayoutBindingW600dpImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * reads 0 as a layout this module does not own.
   */
  private static final int LAYOUT_ACCOUNTCHOOSEPOPUPLAYOUT = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_choose_popup_layout, LAYOUT_ACCOUNTCHOOSEPOPUPLAYOUT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, a layout id from another module looks up 0, skips this block and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root without a tag cannot be matched to a variant, so this fails at once instead of
        // guessing.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACCOUNTCHOOSEPOPUPLAYOUT: {
          if ("layout/account_choose_popup_layout_0".equals(tag)) {
            return new AccountChoosePopupLayoutBindingImpl(component, view);
          }
          if ("layout-w600dp/account_choose_popup_layout_0".equals(tag)) {
            return new AccountChoosePopupLayoutBindingW600dpImpl(component, view);
          }
          // Reached when the tag names neither known variant of the layout.
          throw new IllegalArgumentException("The tag for account_choose_popup_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload never builds a binding. It returns null for an empty array, after the tag
    // check, and for ids of other modules.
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
    // Both variant tags map to the same layout id; a null or unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 is only an initial size; DataBinderMapperDependencies.addDependencies
    // fills the list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    DataBinderMapperDependencies.addDependencies(result);
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 10 give null.
    return InnerBrLookup.sKeys.get(localId);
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

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout-w600dp/account_choose_popup_layout_0", R.layout.account_choose_popup_layout);
      sKeys.put("layout/account_choose_popup_layout_0", R.layout.account_choose_popup_layout);
    }

    private InnerLayoutIdLookup() {}
  }
}
