/*
 * Maps layout resource ids and view tags to binding classes for the one layout it knows,
 * bind_card_screen_layout. getDataBinder translates the layout id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local constant, checks the root view's tag and builds a
 * BindCardScreenLayoutBindingImpl. getLayoutId does the reverse lookup, from tag to resource id.
 * collectDependencies names three other mappers whose layouts are handled outside this class.
 */
package ru.valvonex.screenbindcard;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screenbindcard.databinding.BindCardScreenLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.valvonex.arch.DataBinderMapperImpl());
    result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown id, so any other layout skips the tag check and
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BINDCARDSCREENLAYOUT: {
          // The tag must match exactly: a null tag has already thrown, and any other text, such as
          // layout/bind_card_screen_layout_1, throws here instead of returning null.
          if ("layout/bind_card_screen_layout_0".equals(tag)) {
            return new BindCardScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bind_card_screen_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This variant checks only the first view's tag and throws if it is missing; otherwise it
    // returns null for every layout id.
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
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both yield 0, the value the lookups treat as no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Local ids start at 1 because 0 is what the lookup returns for a missing key.
   */
  private static final int LAYOUT_BINDCARDSCREENLAYOUT = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screenbindcard.R.layout.bind_card_screen_layout, LAYOUT_BINDCARDSCREENLAYOUT);
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is mapped, to "_all"; any other id gets null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/bind_card_screen_layout_0", ru.valvonex.screenbindcard.R.layout.bind_card_screen_layout);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
