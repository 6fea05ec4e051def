/*
 * Maps this module's layout resource ids and layout root tags to binding classes, and maps binding
 * property ids to their names. getDataBinder turns a layout id into a small local code through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * layout/<name>_0 string before building the matching binding. getLayoutId runs the other way,
 * from such a tag back to a layout id, through InnerLayoutIdLookup. convertBrIdToString reads
 * names from InnerBrLookup, whose numbers equal the BR constants.
 */
package ru.valvonex.screenpurchases;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screenpurchases.databinding.PurchasesLayoutItemBindingImpl;
import ru.valvonex.screenpurchases.databinding.PurchasesScreenLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_PURCHASESLAYOUTITEM = 1;

  private static final int LAYOUT_PURCHASESSCREENLAYOUT = 2;

  /**
   * Keyed by layout resource id, with the local codes above as values. The size of 2 given to the
   * constructor is only an initial capacity, since all eight layouts are added in the static
   * block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  private static final int LAYOUT_PURCHASESEMPTYLAYOUT = 3;
  private static final int LAYOUT_PURCHASESLOGINMOTIVATIONROWLAYOUT = 4;
  private static final int LAYOUT_PURCHASESROWLAYOUT = 5;
  private static final int LAYOUT_PURCHASESTABPAGELAYOUT = 6;
  private static final int LAYOUT_PURCHASESTITLEROWLAYOUT = 7;
  private static final int LAYOUT_PURCHASESTOPSPACELAYOUT = 8;

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchases_layout_item, LAYOUT_PURCHASESLAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchases_screen_layout, LAYOUT_PURCHASESSCREENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchases_empty_layout, LAYOUT_PURCHASESEMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchases_login_motivation_row_layout, LAYOUT_PURCHASESLOGINMOTIVATIONROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchases_row_layout, LAYOUT_PURCHASESROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchases_tab_page_layout, LAYOUT_PURCHASESTABPAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchases_title_row_layout, LAYOUT_PURCHASESTITLEROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.purchases_top_space_layout, LAYOUT_PURCHASESTOPSPACELAYOUT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // SparseIntArray.get returns 0 for an id that is not in the table, and no local code is 0. A
    // layout that does not belong to this module therefore falls through to the null return.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to a layout variant, so this throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.purchases_row_layout maps to 5, so the tag must equal
      // layout/purchases_row_layout_0 and a PurchasesRowLayoutBindingImpl is built. Any other tag
      // raises IllegalArgumentException with the received tag in its message.
      switch(localizedLayoutId) {
        case LAYOUT_PURCHASESEMPTYLAYOUT: {
          if ("layout/purchases_empty_layout_0".equals(tag)) {
            return new ru.valvonex.screenpurchases.databinding.PurchasesEmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchases_empty_layout is invalid. Received: " + tag);
        }
        case LAYOUT_PURCHASESLOGINMOTIVATIONROWLAYOUT: {
          if ("layout/purchases_login_motivation_row_layout_0".equals(tag)) {
            return new ru.valvonex.screenpurchases.databinding.PurchasesLoginMotivationRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchases_login_motivation_row_layout is invalid. Received: " + tag);
        }
        case LAYOUT_PURCHASESROWLAYOUT: {
          if ("layout/purchases_row_layout_0".equals(tag)) {
            return new ru.valvonex.screenpurchases.databinding.PurchasesRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchases_row_layout is invalid. Received: " + tag);
        }
        case LAYOUT_PURCHASESTABPAGELAYOUT: {
          if ("layout/purchases_tab_page_layout_0".equals(tag)) {
            return new ru.valvonex.screenpurchases.databinding.PurchasesTabPageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchases_tab_page_layout is invalid. Received: " + tag);
        }
        case LAYOUT_PURCHASESTITLEROWLAYOUT: {
          if ("layout/purchases_title_row_layout_0".equals(tag)) {
            return new ru.valvonex.screenpurchases.databinding.PurchasesTitleRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchases_title_row_layout is invalid. Received: " + tag);
        }
        case LAYOUT_PURCHASESTOPSPACELAYOUT: {
          if ("layout/purchases_top_space_layout_0".equals(tag)) {
            return new ru.valvonex.screenpurchases.databinding.PurchasesTopSpaceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchases_top_space_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASESLAYOUTITEM: {
          if("layout/purchases_layout_item_0".equals(tag)) {
            return new PurchasesLayoutItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchases_layout_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PURCHASESSCREENLAYOUT: {
          if("layout/purchases_screen_layout_0".equals(tag)) {
            return new PurchasesScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for purchases_screen_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read, which would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked, and only for layout ids known to this module. A
    // missing tag throws, and every other path ends in the null return.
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
    // A null tag and an unknown tag both yield 0.
    if (tag == null) {
      return 0;
    }
    // The map holds Integer objects, and the null check keeps a missing entry from being unboxed
    // into a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new ru.valvonex.screenpurchases.DataBinderMapperImpl());
    return result;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/purchases_layout_item_0", R.layout.purchases_layout_item);
      sKeys.put("layout/purchases_screen_layout_0", R.layout.purchases_screen_layout);
      sKeys.put("layout/purchases_empty_layout_0", R.layout.purchases_empty_layout);
      sKeys.put("layout/purchases_login_motivation_row_layout_0", R.layout.purchases_login_motivation_row_layout);
      sKeys.put("layout/purchases_row_layout_0", R.layout.purchases_row_layout);
      sKeys.put("layout/purchases_tab_page_layout_0", R.layout.purchases_tab_page_layout);
      sKeys.put("layout/purchases_title_row_layout_0", R.layout.purchases_title_row_layout);
      sKeys.put("layout/purchases_top_space_layout_0", R.layout.purchases_top_space_layout);
    }

    /**
     * The private constructor keeps this as a holder of static data only.
     */
    private InnerLayoutIdLookup() {}
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id with no entry: for example, 7 gives state and 12 gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerBrLookup {
    /**
     * The numbers 0 to 11 match the constants in BR, with 0 standing for _all.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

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
      sKeys.put(11, "userlistMotivationState");
    }

    private InnerBrLookup() {}
  }
}
