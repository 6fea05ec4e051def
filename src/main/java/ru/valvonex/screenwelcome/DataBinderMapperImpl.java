/*
 * Maps layout resource ids and view tags to data-binding classes: a known layout id is translated
 * to a small local constant, the root view's tag is checked, and a WelcomeScreenLayoutBindingImpl
 * is created for it. getLayoutId performs the reverse lookup from a tag string to a layout id, and
 * convertBrIdToString turns binding-variable ids into names through a fixed table. Every table is
 * static and is filled once in a static initializer.
 */
package ru.valvonex.screenwelcome;

import ru.valvonex.screenwelcome.R;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screenwelcome.databinding.WelcomeScreenLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_WELCOMESCREENLAYOUT = 1;

  /**
   * Maps a layout resource id to a local constant. SparseIntArray.get yields 0 for an absent key,
   * so 0 means the layout is not one of these.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.welcome_screen_layout, LAYOUT_WELCOMESCREENLAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call: the mapper of the pages package comes first, followed by
    // instances of this class.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new ru.valvonex.pages.DataBinderMapperImpl());
    result.add(new ru.valvonex.screenwelcome.DataBinderMapperImpl());
    result.add(new ru.valvonex.screenwelcome.DataBinderMapperImpl());
    result.add(new ru.valvonex.screenwelcome.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layoutId looks up as 0, skips the tag check and falls through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WELCOMESCREENLAYOUT: {
          // The root must carry exactly the tag string that is also a key in InnerLayoutIdLookup.
          // Any other non-null tag throws IllegalArgumentException.
          if ("layout/welcome_screen_layout_0".equals(tag)) {
            return new WelcomeScreenLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for welcome_screen_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // No case exists for multi-root layouts, so a known layout id only has its tag checked,
    // throwing on null, and then returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag maps to 0, the same not-found value returned for a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id outside 0..8; for example, 5 gives "state".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "contentInfoState");
      sKeys.put(2, "episode");
      sKeys.put(3, "item");
      sKeys.put(4, "itemState");
      sKeys.put(5, "state");
      sKeys.put(6, "tileState");
      sKeys.put(7, "tvChannelItemState");
      sKeys.put(8, "tvChannelProgramItemState");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/welcome_screen_layout_0", R.layout.welcome_screen_layout);
    }
  }
}
