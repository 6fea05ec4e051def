/*
 * Maps this module's one data-bound layout to its binding class and back for the data binding
 * runtime. INTERNAL_LAYOUT_ID_LOOKUP turns a layout resource id into a local case number,
 * getDataBinder checks the root view's tag for that case before building
 * ReceiptsListScreenLayoutBindingImpl, and InnerLayoutIdLookup answers which layout a tag string
 * names. InnerBrLookup turns BR ids into names, and collectDependencies lists the mappers of four
 * other modules for the runtime to consult as well.
 */
package ru.valvonex.screenreceiptslist;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screenreceiptslist.databinding.ReceiptsListScreenLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are layout resource ids and values are local case numbers starting at 1;
   * SparseIntArray.get yields 0 for an unknown id, which the > 0 checks read as not this module's
   * layout.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receipts_list_screen_layout, 1);
  }

  @Override
  public final ViewDataBinding getDataBinder(final DataBindingComponent component,
                                       final View view,
                                       final int internalId) {
    final int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
    // An id not in the table gives 0 here and falls through to return null without reading the
    // view's tag.
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the tag ending in _0 is accepted; any other non-null tag throws below instead of
          // returning null.
          if ("layout/receipts_list_screen_layout_0".equals(tag)) {
            return new ReceiptsListScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receipts_list_screen_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int internalId) {
    // Even for a known layout this overload ends in null; it throws only when the first view has
    // no tag.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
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
    // Reverse of the tag check: "layout/receipts_list_screen_layout_0" yields the layout id, and
    // any other string yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new ru.valvonex.client.screens.DataBinderMapperImpl());
    result.add(new ru.valvonex.modulenetwork.DataBinderMapperImpl());
    result.add(new ru.valvonex.modulerepository.DataBinderMapperImpl());
    result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 10 have names; any other id yields null.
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
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/receipts_list_screen_layout_0", R.layout.receipts_list_screen_layout);
    }

    private InnerLayoutIdLookup() {}
  }
}
