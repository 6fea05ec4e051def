/*
 * Answers data binding's lookups for a package that has no layouts of its own. Both layout tables
 * are empty, so both getDataBinder overloads return null and getLayoutId returns 0 for every tag.
 * convertBrIdToString reads the eleven property names, and collectDependencies lists six other
 * mappers, built fresh on each call.
 */
package ru.valvonex.screeninfinity;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * While this table stays empty, get returns SparseIntArray's default of 0 for any id, so the tag
   * checks below cannot throw.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early on an empty array keeps views[0] from throwing
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    // The && short-circuits, so views[0].getTag() is read only for an id that is in the table.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test before unboxing keeps an unknown tag from throwing NullPointerException; such
    // a tag gives 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id outside 0 to 10, because this SparseArray.get call has no default.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.valvonex.arch.DataBinderMapperImpl());
    result.add(new ru.valvonex.pages.DataBinderMapperImpl());
    result.add(new ru.valvonex.screen.DataBinderMapperImpl());
    result.add(new ru.valvonex.screenflow.DataBinderMapperImpl());
    result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
    return result;
  }

  /**
   * These ids must match the BR constants in this package; for example, 4 gives "itemState" in
   * both places.
   */
  public static class InnerBrLookup {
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
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    private InnerLayoutIdLookup() {}
  }
}
