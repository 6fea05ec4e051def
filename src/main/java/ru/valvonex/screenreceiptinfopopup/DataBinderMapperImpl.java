/*
 * Maps this module's layout resources and view tags to generated binding classes, and maps binding
 * ids to their names. getDataBinder turns a layout resource id into a local number, 1 for the
 * buttons layout and 2 for the popup layout, through INTERNAL_LAYOUT_ID_LOOKUP. It then picks the
 * concrete binding class from the tag on the root view, so a tag starting with layout-w512dp
 * yields the wide variant of the buttons binding. getLayoutId goes the other way, from a tag to a
 * resource id. collectDependencies gathers the mappers of other modules.
 */
package ru.valvonex.screenreceiptinfopopup;

import android.util.SparseArray;

import ru.valvonex.pages.DataBinderMapperDependencies;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import ru.valvonex.screenreceiptinfopopup.databinding.ReceiptInfoButtonsLayoutBindingImpl;
import ru.valvonex.screenreceiptinfopopup.databinding.ReceiptInfoButtonsLayoutBindingW512dpImpl;
import ru.valvonex.screenreceiptinfopopup.databinding.ReceiptInfoPopupLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(2);

  static {
    // receipt_info_buttons_layout
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_info_buttons_layout, 1);
    // receipt_info_popup_layout
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipt_info_popup_layout, 2);
  }

  @Override
  public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so a layout from another module
    // fails the check below and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        // The tag on the root view is the only thing that tells the layout variants apart, so a
        // view without one cannot be bound.
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case  1: {
          // The tag names the resource folder the view was inflated from, so the same layout id
          // can resolve to two different classes.
          if ("layout/receipt_info_buttons_layout_0".equals(tag)) {
            return new ReceiptInfoButtonsLayoutBindingImpl(component, view);
          }
          if ("layout-w512dp/receipt_info_buttons_layout_0".equals(tag)) {
            return new ReceiptInfoButtonsLayoutBindingW512dpImpl(component, view);
          }
          // A tag that matches neither variant of this known layout is an error here, not a null
          // result.
          throw new IllegalArgumentException("The tag for receipt_info_buttons_layout is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/receipt_info_popup_layout_0".equals(tag)) {
            return new ReceiptInfoPopupLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipt_info_popup_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array returns null before views[0] is read, which would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // 0 is the result for "no layout here", for both a null tag and an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Both buttons-layout tags map to the same resource id, so only getDataBinder, through the
    // tag, tells the two variants apart.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final java.util.List<DataBinderMapper> collectDependencies() {
    java.util.ArrayList<DataBinderMapper> result = new java.util.ArrayList<DataBinderMapper>(4);
    // DataBinderMapperDependencies.addDependencies appends its mappers to this list; the 4 is only
    // the starting capacity.
    DataBinderMapperDependencies.addDependencies(result);
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not among 0 to 10.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerBrLookup {
    /**
     * Holds the same id-to-name pairs as the constants in BR, so each name here must stay in step
     * with its number there.
     */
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
    public static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(3);

    static {
      // 2131558922: receipt_info_popup_layout, 2131558921: receipt_info_buttons_layout
      sKeys.put("layout/receipt_info_popup_layout_0", R.layout.receipt_info_popup_layout);
      sKeys.put("layout/receipt_info_buttons_layout_0", R.layout.receipt_info_buttons_layout);
      sKeys.put("layout-w512dp/receipt_info_buttons_layout_0", R.layout.receipt_info_buttons_layout);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
