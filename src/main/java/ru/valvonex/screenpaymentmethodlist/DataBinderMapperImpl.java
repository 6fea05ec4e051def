/*
 * Resolves this package's two data-bound layouts to their binding classes. A layout resource id is
 * first narrowed to a local number, 1 or 2, through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag
 * is then checked before the matching binding is constructed. The nested lookups turn a root tag
 * string back into a layout id, and a binding variable id into its name. Static initialisers fill
 * all three tables when the class loads, so lookups work from the first call.
 */
package ru.valvonex.screenpaymentmethodlist;

import ru.valvonex.screenpaymentmethodlist.R;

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

import ru.valvonex.screenpaymentmethodlist.databinding.PaymentMethodListBankCardBindingImpl;
import ru.valvonex.screenpaymentmethodlist.databinding.PaymentMethodListScreenLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the local numbers the switch in getDataBinder
   * uses. SparseIntArray.get returns 0 for an absent key, so 0 means the layout is not one of
   * these two.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_method_list_bank_card, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_method_list_screen_layout, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // adds the mappers of the modules this one depends on
    DataBinderMapperDependencies.addDependencies(result);
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id not in the table yields 0 here and falls through to the null return without
    // touching the view.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must name this exact layout with the _0 suffix. A view inflated from another
          // layout but passed with this id fails here rather than being bound to the wrong views.
          if ("layout/payment_method_list_bank_card_0".equals(tag)) {
            return new PaymentMethodListBankCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_method_list_bank_card is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/payment_method_list_screen_layout_0".equals(tag)) {
            return new PaymentMethodListScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_method_list_screen_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For these layouts this overload only checks that the first view carries a tag; every path
    // then reaches the null return.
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
    // Example: "layout/payment_method_list_bank_card_0" gives
    // R.layout.payment_method_list_bank_card, while an unknown tag gives null, which is reported
    // as 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id outside 0 to 9.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerBrLookup {
    /**
     * Maps binding variable ids 0 to 9 to their names; id 0 is "_all".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "authState");
      sKeys.put(2, "contentInfoState");
      sKeys.put(3, "episode");
      sKeys.put(4, "item");
      sKeys.put(5, "itemState");
      sKeys.put(6, "state");
      sKeys.put(7, "tileState");
      sKeys.put(8, "tvChannelItemState");
      sKeys.put(9, "tvChannelProgramItemState");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/payment_method_list_bank_card_0", R.layout.payment_method_list_bank_card);
      sKeys.put("layout/payment_method_list_screen_layout_0", R.layout.payment_method_list_screen_layout);
    }
  }
}
