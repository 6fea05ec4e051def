/*
 * Maps this module's layout resource ids to generated binding classes. A static table turns a
 * resource id into a local constant from 1 to 5; each getDataBinder overload looks that constant
 * up, checks the root view's tag against the expected layout/<name>_0 string, and builds the
 * matching binding, throwing on a wrong or missing tag and returning null for unknown ids.
 * getLayoutId and convertBrIdToString give reverse lookups from small static tables, and
 * collectDependencies names other mappers to consult.
 */
package ru.valvonex.arch;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.arch.databinding.LandingButtonsTeaserTileBindingImpl;
import ru.valvonex.arch.databinding.MenuCompactCurrentScreenTitleBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 so that 0, which SparseIntArray returns for a missing key, means an
   * unknown layout.
   */
  private static final int LAYOUT_LANDINGBUTTONSTEASERTILE = 1;

  private static final int LAYOUT_MENUCOMPACTCURRENTSCREENTITLE = 2;

  private static final int LAYOUT_UIKITITEMPOSTERUPRIGHTBLOCK = 3;

  private static final int LAYOUT_UIKITITEMSLIMPOSTER = 4;

  private static final int LAYOUT_UIKITITEMSTUB = 5;

  /**
   * Keyed by layout resource id, valued by the local constants above; fixed after static
   * initialization.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.arch.R.layout.landing_buttons_teaser_tile, LAYOUT_LANDINGBUTTONSTEASERTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.arch.R.layout.menu_compact_current_screen_title, LAYOUT_MENUCOMPACTCURRENTSCREENTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.arch.R.layout.uikit_item_poster_upright_block, LAYOUT_UIKITITEMPOSTERUPRIGHTBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.arch.R.layout.uikit_item_slim_poster, LAYOUT_UIKITITEMSLIMPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.arch.R.layout.uikit_item_stub, LAYOUT_UIKITITEMSTUB);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unregistered id gives 0 here, so the method skips straight to returning null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag must equal the expected layout/<name>_0 string; an untagged root throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layout 2 has no case here, so a single-view request for it falls through to null; only the
      // View[] overload builds it.
      switch(localizedLayoutId) {
        case  LAYOUT_LANDINGBUTTONSTEASERTILE: {
          if ("layout/landing_buttons_teaser_tile_0".equals(tag)) {
            return new LandingButtonsTeaserTileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for landing_buttons_teaser_tile is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITITEMPOSTERUPRIGHTBLOCK: {
          if ("layout/uikit_item_poster_upright_block_0".equals(tag)) {
            return new ru.valvonex.arch.databinding.UikitItemPosterUprightBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uikit_item_poster_upright_block is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITITEMSLIMPOSTER: {
          if ("layout/uikit_item_slim_poster_0".equals(tag)) {
            return new ru.valvonex.arch.databinding.UikitItemSlimPosterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uikit_item_slim_poster is invalid. Received: " + tag);
        }
        case  LAYOUT_UIKITITEMSTUB: {
          if ("layout/uikit_item_stub_0".equals(tag)) {
            return new ru.valvonex.arch.databinding.UikitItemStubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for uikit_item_stub is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before any lookup, so views[0] is never read.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, though the whole array goes to the binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_MENUCOMPACTCURRENTSCREENTITLE: {
          if("layout/menu_compact_current_screen_title_0".equals(tag)) {
            return new MenuCompactCurrentScreenTitleBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for menu_compact_current_screen_title is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /** The name of binding property id [localId] (0: "_all"), null for an unknown id. */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unregistered tags both yield 0.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return (layoutId != null) ? layoutId : 0;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns new instances of two other mappers, the androidx base adapters one and the uikit
    // module's.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Only id 0, named _all, is registered; any other id gives null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Inverse of the tag check in getDataBinder: maps a tag string to its layout resource id for
     * the same five layouts.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/landing_buttons_teaser_tile_0", ru.valvonex.arch.R.layout.landing_buttons_teaser_tile);
      sKeys.put("layout/menu_compact_current_screen_title_0", ru.valvonex.arch.R.layout.menu_compact_current_screen_title);
      sKeys.put("layout/uikit_item_poster_upright_block_0", ru.valvonex.arch.R.layout.uikit_item_poster_upright_block);
      sKeys.put("layout/uikit_item_slim_poster_0", ru.valvonex.arch.R.layout.uikit_item_slim_poster);
      sKeys.put("layout/uikit_item_stub_0", ru.valvonex.arch.R.layout.uikit_item_stub);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
