/*
 * Resolves the seven layouts of the payment methods package to their binding classes, and maps tag
 * strings back to layout ids. getDataBinder first turns a layout resource id into a local number
 * from 1 to 7 through INTERNAL_LAYOUT_ID_LOOKUP. It then compares the root view's tag with the one
 * expected for that layout and builds the binding, throwing on a mismatch. getLayoutId and
 * convertBrIdToString read the two nested static tables, and collectDependencies supplies three
 * further mappers. Every table is filled once when its class loads and is shared by all instances.
 */
package ru.valvonex.screenpaymentmethods;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screenpaymentmethods.databinding.PaymentMethodsCardListRowHeaderBindingImpl;
import ru.valvonex.screenpaymentmethods.databinding.PaymentMethodsEmptyCardListRowLayoutBindingImpl;
import ru.valvonex.screenpaymentmethods.databinding.PaymentMethodsLoginMotivationRowLayoutBindingImpl;
import ru.valvonex.screenpaymentmethods.databinding.PaymentMethodsPaymentTileBindingImpl;
import ru.valvonex.screenpaymentmethods.databinding.PaymentMethodsTitleRowLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers stay above zero so that the 0 SparseIntArray.get returns for an unknown key can
   * stand for no match.
   */
  private static final int LAYOUT_PAYMENTMETHODSCARDLISTROWHEADER = 1;

  private static final int LAYOUT_PAYMENTMETHODSEMPTYCARDLISTROWLAYOUT = 2;

  private static final int LAYOUT_PAYMENTMETHODSLOGINMOTIVATIONROWLAYOUT = 3;

  private static final int LAYOUT_PAYMENTMETHODSPAYMENTTILE = 4;

  private static final int LAYOUT_PAYMENTMETHODSTITLEROWLAYOUT = 5;

  /**
   * Sized for five entries but given seven; SparseIntArray grows as needed, so this is only a
   * starting capacity.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  /**
   * Numbers 6 and 7 are declared apart from 1 to 5, and getDataBinder handles them in their own
   * switch.
   */
  private static final int LAYOUT_BANKCARDITEM = 6;
  private static final int LAYOUT_PAYMENTMETHODSSCREENLAYOUT = 7;

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_methods_card_list_row_header, LAYOUT_PAYMENTMETHODSCARDLISTROWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_methods_empty_card_list_row_layout, LAYOUT_PAYMENTMETHODSEMPTYCARDLISTROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_methods_login_motivation_row_layout, LAYOUT_PAYMENTMETHODSLOGINMOTIVATIONROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_methods_payment_tile, LAYOUT_PAYMENTMETHODSPAYMENTTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_methods_title_row_layout, LAYOUT_PAYMENTMETHODSTITLEROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bank_card_item, LAYOUT_BANKCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_methods_screen_layout, LAYOUT_PAYMENTMETHODSSCREENLAYOUT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.bank_card_item gives 6. A layout id from another package is absent, gives
    // 0 and ends in the null return below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a layout variant, so this throws before either
      // switch runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // This switch covers only 6 and 7; numbers 1 to 5 match no case here and fall through to
        // the second switch. Example: number 6 with tag "layout/bank_card_item_0" returns a new
        // BankCardItemBindingImpl, and any other tag throws.
        case LAYOUT_BANKCARDITEM: {
          if ("layout/bank_card_item_0".equals(tag)) {
            return new ru.valvonex.screenpaymentmethods.databinding.BankCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bank_card_item is invalid. Received: " + tag);
        }
        case LAYOUT_PAYMENTMETHODSSCREENLAYOUT: {
          if ("layout/payment_methods_screen_layout_0".equals(tag)) {
            return new ru.valvonex.screenpaymentmethods.databinding.PaymentMethodsScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_methods_screen_layout is invalid. Received: " + tag);
        }
      }
      // Every case returns or throws, so a number from 1 to 5 never reaches the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_PAYMENTMETHODSCARDLISTROWHEADER: {
          if ("layout/payment_methods_card_list_row_header_0".equals(tag)) {
            return new PaymentMethodsCardListRowHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_methods_card_list_row_header is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTMETHODSEMPTYCARDLISTROWLAYOUT: {
          if ("layout/payment_methods_empty_card_list_row_layout_0".equals(tag)) {
            return new PaymentMethodsEmptyCardListRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_methods_empty_card_list_row_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTMETHODSLOGINMOTIVATIONROWLAYOUT: {
          if ("layout/payment_methods_login_motivation_row_layout_0".equals(tag)) {
            return new PaymentMethodsLoginMotivationRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_methods_login_motivation_row_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTMETHODSPAYMENTTILE: {
          if ("layout/payment_methods_payment_tile_0".equals(tag)) {
            return new PaymentMethodsPaymentTileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_methods_payment_tile is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTMETHODSTITLEROWLAYOUT: {
          if ("layout/payment_methods_title_row_layout_0".equals(tag)) {
            return new PaymentMethodsTitleRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_methods_title_row_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before the lookup, so views[0] below is never read out of range.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked and this overload builds no binding, so a passing
      // check still ends in null.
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
    // Example: "layout/bank_card_item_0" gives R.layout.bank_card_item. A tag not in the table, or
    // a null tag above, gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0, 1 and 2 give "_all", "authState" and "state"; SparseArray.get returns null for any
    // other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Builds a new list and three new mapper instances on each call, so layouts and ids from those
    // packages can be resolved as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.valvonex.arch.DataBinderMapperImpl());
    result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "authState");
      sKeys.put(2, "state");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the exact root tags that getDataBinder compares against, so a change to one of
     * these strings must be made in both places.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/payment_methods_card_list_row_header_0", R.layout.payment_methods_card_list_row_header);
      sKeys.put("layout/payment_methods_empty_card_list_row_layout_0", R.layout.payment_methods_empty_card_list_row_layout);
      sKeys.put("layout/payment_methods_login_motivation_row_layout_0", R.layout.payment_methods_login_motivation_row_layout);
      sKeys.put("layout/payment_methods_payment_tile_0", R.layout.payment_methods_payment_tile);
      sKeys.put("layout/payment_methods_title_row_layout_0", R.layout.payment_methods_title_row_layout);
      sKeys.put("layout/bank_card_item_0", R.layout.bank_card_item);
      sKeys.put("layout/payment_methods_screen_layout_0", R.layout.payment_methods_screen_layout);
    }

    private InnerLayoutIdLookup() {}
  }
}
