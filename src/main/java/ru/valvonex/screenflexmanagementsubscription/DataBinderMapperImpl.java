/*
 * Maps one subscription-screen layout to its binding classes, a layout that has two tagged
 * variants. getDataBinder turns the resource id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP and then picks the implementation class from the root view's tag.
 * getLayoutId goes the other way, from a tag string to the resource id through
 * InnerLayoutIdLookup. convertBrIdToString names variable ids 0 to 2, and collectDependencies
 * supplies three further mappers.
 */
package ru.valvonex.screenflexmanagementsubscription;

import ru.valvonex.screenflexmanagementsubscription.R;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screenflexmanagementsubscription.databinding.FlexManagementSubscriptionScreenLayoutBindingImpl;
import ru.valvonex.screenflexmanagementsubscription.databinding.FlexManagementSubscriptionScreenLayoutBindingW600dpImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unregistered id, so any layout other than this one skips
    // to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout without a tag cannot be matched to a variant, so this throws rather
      // than return null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FLEXMANAGEMENTSUBSCRIPTIONSCREENLAYOUT: {
          // The tag alone chooses the class: the "layout/" tag gives the default implementation
          // and the "layout-w600dp/" tag gives the W600dp one, though both share one resource id.
          if ("layout/flex_management_subscription_screen_layout_0".equals(tag)) {
            return new FlexManagementSubscriptionScreenLayoutBindingImpl(bindingComponent, view);
          }
          if ("layout-w600dp/flex_management_subscription_screen_layout_0".equals(tag)) {
            return new FlexManagementSubscriptionScreenLayoutBindingW600dpImpl(bindingComponent, view);
          }
          // A registered layout with any other tag is treated as an error, not as a miss.
          throw new IllegalArgumentException("The tag for flex_management_subscription_screen_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No multi-root layout is registered here, so after the tag check this path returns null even
    // for the known layout id.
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
    // Both tag strings map to the same resource id, so either variant's tag returns it; an unknown
    // tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 is the "_all" id, ids 1 and 2 name this module's two binding variables, and any other
    // id yields null.
    return localId == 0 ? "_all" : localId == 1 ? "productOptionsState"
        : localId == 2 ? "subscriptionState" : null;
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.valvonex.screen.DataBinderMapperImpl());
    result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
    return result;
  }
  private static final int LAYOUT_FLEXMANAGEMENTSUBSCRIPTIONSCREENLAYOUT = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flex_management_subscription_screen_layout, LAYOUT_FLEXMANAGEMENTSUBSCRIPTIONSCREENLAYOUT);
  }

  /**
   * The map sits in a nested class, so it is built only when getLayoutId first touches sKeys.
   */
  static final class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/flex_management_subscription_screen_layout_0", R.layout.flex_management_subscription_screen_layout);
      sKeys.put("layout-w600dp/flex_management_subscription_screen_layout_0", R.layout.flex_management_subscription_screen_layout);
    }
  }
}
