/*
 * Connects the foreign_country_screen_layout layout to ForeignCountryScreenLayoutBindingImpl and
 * converts between view tags, layout ids and binding property names. getDataBinder turns the
 * layout id into a local number, then checks the root tag before building the binding. Unknown ids
 * give null. getLayoutId and convertBrIdToString read the static tables in the nested classes.
 * collectDependencies returns four further mappers.
 */
package ru.valvonex.screenforeigncountry;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screenforeigncountry.databinding.ForeignCountryScreenLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    // The literal 1 stored here must match the case 1 label in getDataBinder, or the layout would
    // fall through to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foreign_country_screen_layout, 1);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // A missing key gives 0, so only the foreign_country_screen_layout id reaches the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag is an error, not a miss.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only this exact tag builds the binding; any other tag on this layout throws
          // IllegalArgumentException.
          if ("layout/foreign_country_screen_layout_0".equals(tag)) {
            return new ForeignCountryScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foreign_country_screen_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checking the length first avoids reading views[0] from an empty array.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no case listed, even the known layout returns null here after the tag check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // "layout/foreign_country_screen_layout_0" gives R.layout.foreign_country_screen_layout. A
    // null or unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Four mappers are listed, the same set as the FAQ module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.valvonex.arch.DataBinderMapperImpl());
    result.add(new ru.valvonex.pages.DataBinderMapperImpl());
    result.add(new ru.valvonex.screen.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 10 return their property names, and anything else returns null.
    return InnerBrLookup.sKeys.get(localId);
  }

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
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      // This entry is the reverse of the tag string that getDataBinder requires for this layout.
      sKeys.put("layout/foreign_country_screen_layout_0", R.layout.foreign_country_screen_layout);
    }

    private InnerLayoutIdLookup() {}
  }
}
