/*
 * Resolves data bindings for the person screen module, which has two layouts. A layout resource id
 * is mapped to a local number, 1 or 2, through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag must
 * then equal that layout's _0 tag, and the matching binding class is built. getLayoutId goes the
 * other way, from tag to resource id, through InnerLayoutIdLookup. convertBrIdToString turns BR
 * ids 0 to 12 into names, and collectDependencies names the mappers of the modules this one builds
 * on.
 */
package ru.valvonex.screenperson;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screenperson.databinding.PersonScreenLayoutBindingImpl;
import ru.valvonex.screenperson.databinding.PersonScreenPageLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and the
   * lookup treats 0 as not handled.
   */
  private static final int LAYOUT_PERSONSCREENLAYOUT = 1;

  private static final int LAYOUT_PERSONSCREENPAGELAYOUT = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    // person_screen_layout
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_screen_layout, LAYOUT_PERSONSCREENLAYOUT);
    // person_screen_page_layout
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_screen_page_layout, LAYOUT_PERSONSCREENPAGELAYOUT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An id that is not in the table gives 0 and falls through to a null result, leaving the
    // layout to another mapper.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The tag is checked per layout. For example, person_screen_page_layout with the tag
      // layout/person_screen_layout_0 reaches the second case and throws, because each case
      // accepts only its own tag.
      switch(localizedLayoutId) {
        case  LAYOUT_PERSONSCREENLAYOUT: {
          if ("layout/person_screen_layout_0".equals(tag)) {
            return new PersonScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_screen_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONSCREENPAGELAYOUT: {
          if ("layout/person_screen_page_layout_0".equals(tag)) {
            return new PersonScreenPageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_screen_page_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Even for a known layout only a missing tag is checked here; no binding is made from several
    // root views, so the method returns null.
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag with no entry maps to 0, the same not-found value used by the layout lookup.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.valvonex.arch.DataBinderMapperImpl());
    result.add(new ru.valvonex.reusablecomponents.DataBinderMapperImpl());
    result.add(new ru.valvonex.screen.DataBinderMapperImpl());
    result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerBrLookup {
    /**
     * Capacity 13 fits ids 0 through 12, in step with BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "contentInfoState");
      sKeys.put(2, "episode");
      sKeys.put(3, "item");
      sKeys.put(4, "itemState");
      sKeys.put(5, "personState");
      sKeys.put(6, "personTabsAndContent");
      sKeys.put(7, "progressState");
      sKeys.put(8, "showAgeRating");
      sKeys.put(9, "state");
      sKeys.put(10, "tileState");
      sKeys.put(11, "tvChannelItemState");
      sKeys.put(12, "tvChannelProgramItemState");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/person_screen_layout_0", R.layout.person_screen_layout);
      sKeys.put("layout/person_screen_page_layout_0", R.layout.person_screen_page_layout);
    }

    private InnerLayoutIdLookup() {}
  }
}
