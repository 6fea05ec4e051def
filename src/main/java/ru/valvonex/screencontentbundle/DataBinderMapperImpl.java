/*
 * Maps this module's one data-bound layout to its generated binding class, so that the
 * data-binding runtime can turn an inflated view into a ContentBundleScreenLayoutBindingImpl. A
 * layout resource id is first translated to a module-local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, and then the root view's tag is checked before the binding is built.
 * The two inner lookup classes serve the reverse direction, from tag text to layout id and from BR
 * id to variable name. Mappers of dependent modules are collected separately, so that their
 * layouts resolve too.
 */
package ru.valvonex.screencontentbundle;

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

import ru.valvonex.screencontentbundle.databinding.ContentBundleScreenLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_CONTENTBUNDLESCREENLAYOUT = 1;

  /**
   * Keys are R.layout ids and values are the local LAYOUT_* constants. SparseIntArray.get returns
   * 0 for an absent key, so 0 means the layout does not belong to this module.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screencontentbundle.R.layout.content_bundle_screen_layout, LAYOUT_CONTENTBUNDLESCREENLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, the content_bundle_screen_layout id gives 1 and goes on, while any other id
    // gives 0 and falls through to null, which lets another mapper handle it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The tag is written on the root when the layout is inflated, so a missing tag means the
        // view was not inflated from a data-binding layout.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CONTENTBUNDLESCREENLAYOUT: {
          // The suffix _0 picks this layout's single variant. Any other tag on a view whose layout
          // id matched is rejected rather than bound to the wrong class.
          if ("layout/content_bundle_screen_layout_0".equals(tag)) {
            return new ContentBundleScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_bundle_screen_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the first view's tag is checked. No layout in this module has a case here, so every
    // path returns null.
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
    // The tag must match exactly, e.g. "layout/content_bundle_screen_layout_0". An unknown or null
    // tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 8.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list starts empty and is filled only by DataBinderMapperDependencies.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Adds the mappers of the dependent modules
    DataBinderMapperDependencies.addDependencies(result);
    return result;
  }

  /**
   * Index 0, "_all", is the id used to signal that every bound property changed.
   */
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
      sKeys.put("layout/content_bundle_screen_layout_0", ru.valvonex.screencontentbundle.R.layout.content_bundle_screen_layout);
    }
  }
}
