/*
 * Picks the binding class for this module's three help layouts from the layout id and then from
 * the tag on the inflated root. The tag names the resource folder as well as the file, so one
 * layout id can lead to a default class or a w880dp class. help_screen_body_layout is resolved
 * only through the View[] overload, which uses the first view's tag, while the footer and screen
 * layouts go through the single-view overload. getLayoutId maps tags back to layout ids, and
 * unmatched layouts return null for the mappers from collectDependencies to handle.
 */
package ru.valvonex.screenhelp;

import ru.valvonex.screenhelp.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.pages.DataBinderMapperDependencies;
import ru.valvonex.screenhelp.databinding.HelpScreenBodyLayoutBindingImpl;
import ru.valvonex.screenhelp.databinding.HelpScreenBodyLayoutBindingW880dpImpl;
import ru.valvonex.screenhelp.databinding.HelpScreenFooterLayoutBindingImpl;
import ru.valvonex.screenhelp.databinding.HelpScreenFooterLayoutBindingW880dpImpl;
import ru.valvonex.screenhelp.databinding.HelpScreenLayoutBindingImpl;

/**
 * Maps this module's layouts to their binding classes by layout id and root tag; other layouts give
 * null and are left to the dependency mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Holds a local index from 1 to 3 per layout id; an absent id reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_screen_body_layout, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_screen_footer_layout, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.help_screen_layout, 3);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no case 1 here, so a help_screen_body_layout id with a tagged single view falls
      // through to null.
      switch (localizedLayoutId) {
        case 2:
          if ("layout/help_screen_footer_layout_0".equals(tag)) {
            return new HelpScreenFooterLayoutBindingImpl(bindingComponent, view);
          }
          // For example, the tag layout-w880dp/help_screen_footer_layout_0 gives
          // HelpScreenFooterLayoutBindingW880dpImpl, and a tag that names neither folder throws.
          if ("layout-w880dp/help_screen_footer_layout_0".equals(tag)) {
            return new HelpScreenFooterLayoutBindingW880dpImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for help_screen_footer_layout is invalid. Received: " + tag);
        case 3:
          if ("layout/help_screen_layout_0".equals(tag)) {
            return new HelpScreenLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for help_screen_layout is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty input returns null before views[0] is read.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only the first view's tag is checked; the whole array goes to the binding constructor as
      // it is.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case 1:
          if ("layout/help_screen_body_layout_0".equals(tag)) {
            return new HelpScreenBodyLayoutBindingImpl(bindingComponent, views);
          }
          if ("layout-w880dp/help_screen_body_layout_0".equals(tag)) {
            return new HelpScreenBodyLayoutBindingW880dpImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for help_screen_body_layout is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer id = InnerLayoutIdLookup.sKeys.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name here; every other id gives null.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    DataBinderMapperDependencies.addDependencies(result);
    return result;
  }

  private static final class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);
    static {
      sKeys.put("layout/help_screen_body_layout_0", R.layout.help_screen_body_layout);
      // Both qualifier tags of a layout map to the same id, so getLayoutId does not tell the
      // w880dp variant apart from the default one.
      sKeys.put("layout-w880dp/help_screen_body_layout_0", R.layout.help_screen_body_layout);
      sKeys.put("layout/help_screen_footer_layout_0", R.layout.help_screen_footer_layout);
      sKeys.put("layout-w880dp/help_screen_footer_layout_0", R.layout.help_screen_footer_layout);
      sKeys.put("layout/help_screen_layout_0", R.layout.help_screen_layout);
    }
  }
}
