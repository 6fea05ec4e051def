/*
 * Maps this module's layout resources to their generated binding classes for the data-binding
 * runtime. A layout resource id is first turned into a small internal number through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must then match the expected string before the
 * matching Impl is built. getLayoutId does the reverse lookup from a tag, convertBrIdToString
 * gives names for binding property ids, and collectDependencies gathers further mappers.
 */
package ru.valvonex.screenpopupconstructor;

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

import ru.valvonex.screenpopupconstructor.databinding.PopupConstructorDetailItemBindingImpl;
import ru.valvonex.screenpopupconstructor.databinding.PopupConstructorScreenLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int INTERNAL_LAYOUT_ID_POPUP_CONSTRUCTOR_DETAIL_ITEM = 1;


  private static final int INTERNAL_LAYOUT_ID_POPUP_CONSTRUCTOR_SCREEN_LAYOUT = 2;


  /**
   * Internal numbers start at 1, so the 0 that SparseIntArray returns for a missing key can mean
   * "not this module's layout".
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_constructor_detail_item, INTERNAL_LAYOUT_ID_POPUP_CONSTRUCTOR_DETAIL_ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_constructor_screen_layout, INTERNAL_LAYOUT_ID_POPUP_CONSTRUCTOR_SCREEN_LAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout not in the table yields 0, which skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag throws here rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  INTERNAL_LAYOUT_ID_POPUP_CONSTRUCTOR_DETAIL_ITEM: {
          // The tag must equal this exact string. Any other value throws IllegalArgumentException
          // with the received tag in its message.
          if ("layout/popup_constructor_detail_item_0".equals(tag)) {
            return new PopupConstructorDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_constructor_detail_item is invalid. Received: " + tag);
        }
        case  INTERNAL_LAYOUT_ID_POPUP_CONSTRUCTOR_SCREEN_LAYOUT: {
          if ("layout/popup_constructor_screen_layout_0".equals(tag)) {
            return new PopupConstructorScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_constructor_screen_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array gives null. For a known layout only the first view's tag is checked, and then
    // the method returns null in every case.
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
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both yield 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // 4 is only the starting capacity; addDependencies fills in the entries.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    DataBinderMapperDependencies.addDependencies(result);
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id missing from the table returns null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerBrLookup {
    /**
     * Holds ids 0 to 11, the same numbers as the BR constants, with capacity 12 matching that
     * count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "closeButtonState");
      sKeys.put(2, "contentInfoState");
      sKeys.put(3, "episode");
      sKeys.put(4, "item");
      sKeys.put(5, "itemState");
      sKeys.put(6, "progressState");
      sKeys.put(7, "showAgeRating");
      sKeys.put(8, "state");
      sKeys.put(9, "tileState");
      sKeys.put(10, "tvChannelItemState");
      sKeys.put(11, "tvChannelProgramItemState");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/popup_constructor_detail_item_0", R.layout.popup_constructor_detail_item);
      sKeys.put("layout/popup_constructor_screen_layout_0", R.layout.popup_constructor_screen_layout);
    }

    private InnerLayoutIdLookup() {
    }
  }

  public DataBinderMapperImpl() {
  }
}
