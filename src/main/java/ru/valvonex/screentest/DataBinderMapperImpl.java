/*
 * Resolves layout resource ids and view tags to the binding classes of the test screen module, and
 * names the data-binding variable ids it knows. getDataBinder turns a layout id into a small local
 * code and checks that the root view carries the expected layout tag. It then builds the matching
 * Impl. Layout ids it does not know yield null, and collectDependencies supplies the other mappers
 * that are consulted for them. getLayoutId and convertBrIdToString are plain lookups in the two
 * nested tables.
 */
package ru.valvonex.screentest;

import ru.valvonex.screentest.R;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screentest.databinding.TestScreenAdapterItemBindingImpl;
import ru.valvonex.screentest.databinding.TestScreenLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_TESTSCREENADAPTERITEM = 1;

  private static final int LAYOUT_TESTSCREENLAYOUT = 2;

  /**
   * SparseIntArray reads unknown keys back as 0, which is why the local codes start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_screen_adapter_item, LAYOUT_TESTSCREENADAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_screen_layout, LAYOUT_TESTSCREENLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout is not one of this module's, so the method falls through to
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_TESTSCREENADAPTERITEM: {
          // The _0 suffix marks the expected root tag for this layout. Any other tag on a known
          // layout throws rather than building a binding over the wrong views.
          if("layout/test_screen_adapter_item_0".equals(tag)) {
            return new TestScreenAdapterItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for test_screen_adapter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTSCREENLAYOUT: {
          if("layout/test_screen_layout_0".equals(tag)) {
            return new TestScreenLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for test_screen_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Multi-root path: for known layouts it only requires a tag on the first view, and it returns
    // null on every path that does not throw.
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
  public int getLayoutId(String tag) {
    // A null or unrecognised tag gives 0, the same not-found value the layout lookup uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside the table, for example 10, return null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added: the base adapters, then the ru.valvonex.screen
    // and ru.valvonex.uikit mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.valvonex.screen.DataBinderMapperImpl());
    result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
    return result;
  }

  static final class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/test_screen_adapter_item_0", R.layout.test_screen_adapter_item);
      sKeys.put("layout/test_screen_layout_0", R.layout.test_screen_layout);
    }
  }

  static final class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "itemState");
      sKeys.put(3, "episode");
      sKeys.put(4, "state");
      sKeys.put(5, "tvChannelItemState");
      sKeys.put(6, "bundle");
      sKeys.put(7, "tvChannelProgramItemState");
      sKeys.put(8, "recyclerState");
      sKeys.put(9, "contentState");
    }
  }
}
