/*
 * Data-binding mapper for a package with no layouts of its own: both layout lookup tables are
 * empty, so it resolves no tags and creates no bindings. It only reports its dependency mappers
 * and turns its binding variable ids back into names, returning 0 or null for everything else.
 */
package ru.valvonex.screenpopupupdatefirmware;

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


public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to a local index; while it is empty, get returns its default 0 for
   * every id, so both getDataBinder overloads return null.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
  
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 is only an initial size; addDependencies decides how many mappers are
    // appended.
    ArrayList<DataBinderMapper> arrayList = new ArrayList<DataBinderMapper>(4);
    // Adds the shared dependency mappers
    DataBinderMapperDependencies.addDependencies(arrayList);
    return arrayList;
  }
  
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The throw is reached only for a known layout whose view has no tag; with an empty lookup,
    // the first test already returns null.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || view.getTag() != null)
      return null; 
    throw new RuntimeException("view must have a tag");
  }
  
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // views.length is tested first, so views[0] is never read from an empty array.
    if (views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null)
      return null; 
    throw new RuntimeException("view must have a tag");
  }
  
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null)
      return 0;
    // sKeys is empty, so any non-null tag also resolves to 0, the value for an unknown layout.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return (layoutId == null) ? 0 : layoutId.intValue();
  }
  
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for a missing key, so ids outside 0 to 10 give null; for
    // example, 5 gives "progressState".
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerBrLookup {
    /**
     * Must keep the same id-to-name pairs as BR in this package.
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
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    
    private InnerLayoutIdLookup() {}
  }
}
