/*
 * Maps this module's layout ids and tags to binding classes and names its binding property ids, so
 * the data binding library can build DownloadStartScreenLayoutBindingImpl for an inflated
 * download_start_screen_layout. getDataBinder checks the root view's tag before constructing the
 * binding, getLayoutId turns a tag back into a layout id, and collectDependencies returns the list
 * that DataBinderMapperDependencies fills.
 */
package ru.valvonex.screendownloadstart;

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

import ru.valvonex.screendownloadstart.databinding.DownloadStartScreenLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Gives each layout of this module a local number starting at 1; a missing key reads as 0, which
   * marks a layout as not handled here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_start_screen_layout, 1);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        // Throws instead of returning null, because the layout is known here but the view lacks
        // the tag the binding needs.
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == 1) {
        // The tag must match exactly, including the _0 suffix; any other tag throws.
        if (!"layout/download_start_screen_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for download_start_screen_layout is invalid. Received: " + tag);
        }
        return new DownloadStartScreenLayoutBindingImpl(component, view);
      }
    }
    // A null result means this mapper does not handle the layout.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views.length == 0) {
      return null;
    }
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // After the tag check, this overload returns null for every input, known layouts included.
    return null;
  }

  @Override
  public final List collectDependencies() {
    ArrayList list = new ArrayList<>(4);
    DataBinderMapperDependencies.addDependencies(list);
    return list;
  }

  @Override
  public final int getLayoutId(String tag) {
    int defaultId = 0;
    if (tag == null) {
      // A null or unknown tag maps to 0.
      return 0;
    }
    Integer layoutId = (Integer) InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId != null ? layoutId.intValue() : defaultId;
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap sKeys = new HashMap<>(1);

    static {
      sKeys.put("layout/download_start_screen_layout_0", R.layout.download_start_screen_layout);
    }

    private InnerLayoutIdLookup() {}
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 12 get null from the SparseArray.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "contentInfoState");
      sKeys.put(2, "downloadState");
      sKeys.put(3, "episode");
      sKeys.put(4, "item");
      sKeys.put(5, "itemState");
      sKeys.put(6, "loadingState");
      sKeys.put(7, "progressState");
      sKeys.put(8, "showAgeRating");
      sKeys.put(9, "state");
      sKeys.put(10, "tileState");
      sKeys.put(11, "tvChannelItemState");
      sKeys.put(12, "tvChannelProgramItemState");
    }

    private InnerBrLookup() {}
  }
}
