/*
 * Resolves layout resource ids and root-view tags to binding classes for the account screen
 * layout. A caller passes a layout id, and INTERNAL_LAYOUT_ID_LOOKUP turns it into a small
 * internal code. The root view's tag then picks either the default binding class or the w920dp
 * binding class. Two static lookup classes map tags back to layout ids and BR ids to variable
 * names, and collectDependencies lists further mappers.
 */
package ru.valvonex.screenaccount;

import ru.valvonex.screenaccount.R;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screenaccount.databinding.AccountScreenLayoutBindingImpl;
import ru.valvonex.screenaccount.databinding.AccountScreenLayoutBindingW920dpImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  final static int LAYOUT_ACCOUNTSCREENLAYOUT = 1;

  /**
   * Keys are layout resource ids and values are the internal codes. SparseIntArray.get returns 0
   * for an absent key, so callers treat only values above zero as known.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_screen_layout, LAYOUT_ACCOUNTSCREENLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Both layout variants share one resource id, so only the tag tells which binding class fits
      // the inflated view, for example "layout-w920dp/account_screen_layout_0" selects the W920dp
      // class.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACCOUNTSCREENLAYOUT: {
          if ("layout/account_screen_layout_0".equals(tag)) {
            return new AccountScreenLayoutBindingImpl(component, view);
          }
          if ("layout-w920dp/account_screen_layout_0".equals(tag)) {
            return new AccountScreenLayoutBindingW920dpImpl(component, view);
          }
          // A known layout whose tag matches neither variant throws here instead of returning a
          // binding for the wrong view tree.
          throw new IllegalArgumentException("The tag for account_screen_layout is invalid. Received: " + tag);
        }
      }
    }
    // Layout ids absent from the lookup yield null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null, and for a known layout the first view must carry a tag or
    // a RuntimeException is thrown.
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
    if (tag == null) {
      return 0;
    }
    // Both tags map to the same resource id, and an unknown tag yields 0, the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id outside 0 to 9 returns null, since SparseArray.get gives null for absent keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.valvonex.client.appivi.DataBinderMapperImpl());
    result.add(new ru.valvonex.screenaccount.DataBinderMapperImpl());
    result.add(new ru.valvonex.pages.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * The index is the BR id, and slot 0 holds the "_all" entry.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "balanceState");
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
      sKeys.put("layout/account_screen_layout_0", R.layout.account_screen_layout);
      sKeys.put("layout-w920dp/account_screen_layout_0", R.layout.account_screen_layout);
    }
  }
}
