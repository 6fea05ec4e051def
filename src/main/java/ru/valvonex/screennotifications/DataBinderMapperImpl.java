/*
 * Maps this module's three layouts to their data-binding classes and back. A static lookup turns
 * each layout resource id into a local number from 1 to 3. getDataBinder uses that number to pick
 * the binding class, once it has checked that the root view carries the matching "layout/<name>_0"
 * tag. getLayoutId goes the other way, from such a tag to the resource id. convertBrIdToString
 * turns binding property ids into names using the same numbering as BR. The static blocks fill
 * both lookups when the class loads, before any method can read them.
 */
package ru.valvonex.screennotifications;

import ru.valvonex.pages.DataBinderMapperDependencies;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;


/**
 * Layout mapper for this package: the layouts its screens' adapters and tabs inflate.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to a local number; SparseIntArray.get returns 0 for an id that was
   * never put, so 0 means the layout is not one of this module's.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  /**
   * Local numbers start at 1 so they can never be confused with the 0 the lookup returns for
   * unknown ids.
   */
  private static final int LAYOUT_NOTIFICATIONSSCREENITEM = 1;
  private static final int LAYOUT_NOTIFICATIONSTABLAYOUT = 2;
  private static final int LAYOUT_PROMOTIONSTABLAYOUT = 3;

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_screen_item, LAYOUT_NOTIFICATIONSSCREENITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_tab_layout, LAYOUT_NOTIFICATIONSTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promotions_tab_layout, LAYOUT_PROMOTIONSTABLAYOUT);
  }

  @Override
  public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent,
      android.view.View view, int layoutId) {
    // A view without a tag is rejected only for layouts listed in the lookup.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if((view.getTag()) == null) {
        throw new RuntimeException("view must have a tag");
      }
      final Object tag = view.getTag();
      // Worked case: the id of notifications_tab_layout gives 2, so the tag must be exactly
      // "layout/notifications_tab_layout_0"; any other tag throws IllegalArgumentException instead
      // of returning null.
      switch(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId)) {
        case LAYOUT_NOTIFICATIONSSCREENITEM: {
          if ("layout/notifications_screen_item_0".equals(tag)) {
            return new ru.valvonex.screennotifications.databinding.NotificationsScreenItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notifications_screen_item is invalid. Received: " + tag);
        }
        case LAYOUT_NOTIFICATIONSTABLAYOUT: {
          if ("layout/notifications_tab_layout_0".equals(tag)) {
            return new ru.valvonex.screennotifications.databinding.NotificationsTabLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notifications_tab_layout is invalid. Received: " + tag);
        }
        case LAYOUT_PROMOTIONSTABLAYOUT: {
          if ("layout/promotions_tab_layout_0".equals(tag)) {
            return new ru.valvonex.screennotifications.databinding.PromotionsTabLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for promotions_tab_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the lookup; null tells the caller this mapper has no
    // binding for that id.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent,
      android.view.View[] views, int layoutId) {
    // An empty array gives null; otherwise only the first view's tag is checked, and the method
    // ends with null for every layout, so no binding is built from several root views here.
    if(views.length == 0) {
      return null;
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if((views[0].getTag()) == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(java.lang.String tag) {
    // Null and unknown tags both give 0.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/promotions_tab_layout_0" yields R.layout.promotions_tab_layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final java.util.List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 only sizes the list; it does not limit how many mappers may be added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Fills the list with the dependency mappers
    DataBinderMapperDependencies.addDependencies(result);
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Example: 7 gives "state"; an id not put into InnerBrLookup gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Property-name table; its keys 0 to 10 must stay in step with the constants in BR.
   */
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

    private InnerBrLookup() {
    }
  }

  /**
   * Reverse of the layout lookup, read by getLayoutId: maps a tag string to a layout resource id.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    static {
      sKeys.put("layout/notifications_screen_item_0", R.layout.notifications_screen_item);
      sKeys.put("layout/notifications_tab_layout_0", R.layout.notifications_tab_layout);
      sKeys.put("layout/promotions_tab_layout_0", R.layout.promotions_tab_layout);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
