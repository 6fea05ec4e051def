/*
 * Turns an inflated view and a layout resource id into the matching binding object for this
 * module's two layouts, and converts between layout tags, layout ids and property names.
 * getDataBinder first maps the global layout id to a local case number, then checks the root
 * view's tag before it constructs StorageItemBindingImpl or
 * TargetStorageSelectionScreenLayoutBindingImpl. getLayoutId and convertBrIdToString answer from
 * the static tables held by the two nested classes.
 */
package ru.valvonex.screentargetstorageselection;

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

import ru.valvonex.screentargetstorageselection.databinding.StorageItemBindingImpl;
import ru.valvonex.screentargetstorageselection.databinding.TargetStorageSelectionScreenLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the local case numbers 1 and 2; any other id reads
   * back as 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.storage_item, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.target_storage_selection_screen_layout, 2);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout is not one of this module's, so this mapper returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The root must carry the exact tag for the layout. For example, a storage_item view
          // tagged with any other string throws IllegalArgumentException instead of producing a
          // binding.
          if ("layout/storage_item_0".equals(tag)) {
            return new StorageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for storage_item is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/target_storage_selection_screen_layout_0".equals(tag)) {
            return new TargetStorageSelectionScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for target_storage_selection_screen_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // In the multi-root form, after checking that the first view has a tag, it returns null for
    // every layout in this module.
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
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the tag check: "layout/storage_item_0" gives R.layout.storage_item,
    // and an unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // DataBinderMapperDependencies adds the mappers of other modules to the list so their layouts
    // can be resolved as well.
    DataBinderMapperDependencies.addDependencies(result);
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id that is not in the table gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerBrLookup {
    /**
     * Mirrors the constants in BR, including 0 for _all.
     */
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
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/storage_item_0", R.layout.storage_item);
      sKeys.put("layout/target_storage_selection_screen_layout_0", R.layout.target_storage_selection_screen_layout);
    }

    private InnerLayoutIdLookup() {}
  }
}
