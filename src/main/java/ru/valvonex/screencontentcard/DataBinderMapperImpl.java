/*
 * Resolves the two content-card layouts of this module to their binding classes. getLayoutId turns
 * a layout tag into a resource id through InnerLayoutIdLookup, INTERNAL_LAYOUT_ID_LOOKUP turns
 * that resource id into a local id, and getDataBinder switches on the local id to build the
 * matching binding after checking the view's tag. convertBrIdToString maps property ids back to
 * names through InnerBrLookup. Both lookup tables are filled once in static initializers and only
 * read afterwards.
 */
package ru.valvonex.screencontentcard;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screencontentcard.databinding.ContentCardAllEpisodesScreenLayoutBindingImpl;
import ru.valvonex.screencontentcard.databinding.ContentCardScreenLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder treats as an unknown layout.
   */
  private static final int LAYOUT_CONTENTCARDALLEPISODESSCREENLAYOUT = 1;

  private static final int LAYOUT_CONTENTCARDSCREENLAYOUT = 2;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    // layout resource ids mapped to local layout ids
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_card_all_episodes_screen_layout, LAYOUT_CONTENTCARDALLEPISODESSCREENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_card_screen_layout, LAYOUT_CONTENTCARDSCREENLAYOUT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.content_card_screen_layout gives 2 and reaches the second case, while
    // a resource id the table lacks gives 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CONTENTCARDALLEPISODESSCREENLAYOUT: {
          // Only the tag ending in _0 is accepted here; any other non-null tag for a known layout
          // throws instead of returning null.
          if ("layout/content_card_all_episodes_screen_layout_0".equals(tag)) {
            return new ContentCardAllEpisodesScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_card_all_episodes_screen_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTCARDSCREENLAYOUT: {
          if ("layout/content_card_screen_layout_0".equals(tag)) {
            return new ContentCardScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_card_screen_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array yields null before any lookup is made.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout the first view must carry a tag, or a RuntimeException is thrown; past
    // that check no binding is built from an array, so the method returns null.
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
    // Null and unknown tags both map to 0, the same value the layout lookup uses for no match.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Builds the list of mappers consulted alongside this one, starting with the androidx
    // base-adapters mapper; the capacity of 4 matches the four entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.valvonex.screencontentcard.DataBinderMapperImpl());
    result.add(new ru.valvonex.screencontentcard.DataBinderMapperImpl());
    result.add(new ru.valvonex.screencontentcard.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 10.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerBrLookup {
    /**
     * Indices 0 to 10 match the constants in BR, with 0 standing for _all.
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

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * This table runs in the other direction, from tag to resource id, and is read by getLayoutId.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      // layout tags mapped to layout resource ids
      sKeys.put("layout/content_card_all_episodes_screen_layout_0", R.layout.content_card_all_episodes_screen_layout);
      sKeys.put("layout/content_card_screen_layout_0", R.layout.content_card_screen_layout);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
