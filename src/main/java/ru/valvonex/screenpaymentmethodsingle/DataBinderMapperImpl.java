/*
 * Creates the data binding object for this module's single payment-method screen layout. A layout
 * resource id is turned into a small local id through a sparse lookup, the root view's tag is
 * checked, and the matching binding class is built. getLayoutId runs the lookup the other way,
 * from a tag string to a resource id. collectDependencies names the mappers of other modules that
 * this one relies on.
 */
package ru.valvonex.screenpaymentmethodsingle;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_PAYMENTMETHODSINGLESCREENLAYOUT = 1;

  private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screenpaymentmethodsingle.R.layout.payment_method_single_screen_layout, LAYOUT_PAYMENTMETHODSINGLESCREENLAYOUT);
  }

  @Override
  public final androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
    // An unknown layoutId yields 0, which skips the whole block, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag must already be set, because it decides which binding variant to
      // build; a null tag fails at once.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PAYMENTMETHODSINGLESCREENLAYOUT: {
          // The tag must equal the exact string stored in InnerLayoutIdLookup; any other non-null
          // tag throws instead of returning null.
          if ("layout/payment_method_single_screen_layout_0".equals(tag)) {
            return new ru.valvonex.screenpaymentmethodsingle.databinding.PaymentMethodSingleScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_method_single_screen_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View[] views, int layoutId) {
    // For several root views this method only checks the first view's tag and then returns null in
    // every case, including for this module's layout.
    if(views == null || views.length == 0) {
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
    // Returns 0 for a null tag or a tag not in sKeys, the same "absent" value the sparse lookup
    // uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final java.util.List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call with three mappers: the base adapters and two other modules.
    java.util.ArrayList<DataBinderMapper> result = new java.util.ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.valvonex.screen.DataBinderMapperImpl());
    result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder for the tag-to-layout map, so the map is filled in its own static initializer.
   */
  static final class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/payment_method_single_screen_layout_0", ru.valvonex.screenpaymentmethodsingle.R.layout.payment_method_single_screen_layout);
    }
  }


  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 is _all and id 1 the binding variable state.
    return localId == 0 ? "_all" : localId == 1 ? "state" : null;
  }
}
