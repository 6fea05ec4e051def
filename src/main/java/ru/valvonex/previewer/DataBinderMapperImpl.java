/*
 * Turns an inflated fragment_groups_list or fragment_tests_list view into its binding object. A
 * layout resource id is first translated through INTERNAL_LAYOUT_ID_LOOKUP to a small local
 * number. The root view's tag is then checked against the expected layout tag, and a binding is
 * built only on a match. getLayoutId does the reverse, mapping a tag to a resource id, and
 * collectDependencies returns the mappers of the modules this one builds on.
 */
package ru.valvonex.previewer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.previewer.databinding.FragmentGroupsListBindingImpl;
import ru.valvonex.previewer.databinding.FragmentTestsListBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 is kept
   * to mean "not one of these layouts".
   */
  private static final int LAYOUT_FRAGMENTGROUPSLIST = 1;

  private static final int LAYOUT_FRAGMENTTESTSLIST = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.previewer.R.layout.fragment_groups_list, LAYOUT_FRAGMENTGROUPSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.previewer.R.layout.fragment_tests_list, LAYOUT_FRAGMENTTESTSLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, fragment_tests_list gives 2. Any other layout id gives 0 and falls through to
    // the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root carries no tag fails at once instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTGROUPSLIST: {
          // Only this exact tag string is accepted. Any other tag throws, and the message includes
          // the tag that was received.
          if ("layout/fragment_groups_list_0".equals(tag)) {
            return new FragmentGroupsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_groups_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTSLIST: {
          if ("layout/fragment_tests_list_0".equals(tag)) {
            return new FragmentTestsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tests_list is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty view array returns null before any lookup is done.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // With several root views, a known layout still requires a tag on the first view, but no
    // binding is built here, so the result is null.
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
    // A null tag maps to 0, the same value an unknown tag produces.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
    result.add(new ru.valvonex.uikittest.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse table from layout tag string to resource id, read by getLayoutId. Its private
   * constructor keeps it a static holder.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/fragment_groups_list_0", ru.valvonex.previewer.R.layout.fragment_groups_list);
      sKeys.put("layout/fragment_tests_list_0", ru.valvonex.previewer.R.layout.fragment_tests_list);
    }

    private InnerLayoutIdLookup() {}
  }

  public static class InnerBrLookup {
    static {
      new SparseArray<String>(1).put(0, "_all");
    }

    private InnerBrLookup() {}
  }
}
