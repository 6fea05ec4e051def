/*
 * Maps the semantic search screen's layout to its generated binding, and translates binding
 * property ids and layout tags for the data binding runtime. A layout resource id is first turned
 * into a module-local id through INTERNAL_LAYOUT_ID_LOOKUP. Only then is the view's root tag
 * compared with the expected tag string before a SemanticSearchLayoutBindingImpl is built.
 * InnerBrLookup and InnerLayoutIdLookup hold the reverse tables read by convertBrIdToString and
 * getLayoutId. collectDependencies names the mappers of other modules that the runtime also
 * consults.
 */
package ru.valvonex.screensearchsemantic;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screensearchsemantic.databinding.SemanticSearchLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_SEMANTICSEARCHLAYOUT = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.semantic_search_layout, LAYOUT_SEMANTICSEARCHLAYOUT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a layout id it does not hold, so layouts from other modules
    // skip this block and fall through to the null return, leaving them to the mappers from
    // collectDependencies.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SEMANTICSEARCHLAYOUT: {
          // The tag must match exactly; a root tagged any other way reaches the
          // IllegalArgumentException below.
          if ("layout/semantic_search_layout_0".equals(tag)) {
            return new SemanticSearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for semantic_search_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For a known layout only the first view's tag is checked, and null is returned either way, so
    // no multi-root binding is built here.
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id missing from InnerBrLookup, such as 13 or -1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.valvonex.arch.DataBinderMapperImpl());
    result.add(new ru.valvonex.screen.DataBinderMapperImpl());
    result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      sKeys.put(1, "CollectionRecyclerState");
      sKeys.put(0, "_all");
      sKeys.put(2, "contentInfoState");
      sKeys.put(3, "episode");
      sKeys.put(4, "headerState");
      sKeys.put(5, "item");
      sKeys.put(6, "itemState");
      sKeys.put(7, "progressState");
      sKeys.put(8, "showAgeRating");
      sKeys.put(9, "state");
      sKeys.put(10, "tileState");
      sKeys.put(11, "tvChannelItemState");
      sKeys.put(12, "tvChannelProgramItemState");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/semantic_search_layout_0", R.layout.semantic_search_layout);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
