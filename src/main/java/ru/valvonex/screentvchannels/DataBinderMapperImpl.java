/*
 * Turns an inflated layout root into its binding object for the eight layouts of this module, and
 * converts tags and variable ids back to resource ids and names. getDataBinder first maps the
 * R.layout id to a local number through INTERNAL_LAYOUT_ID_LOOKUP. It then picks the
 * implementation class from the root view's tag, which names the resource folder the layout came
 * from, so width variants of one layout get different classes. Unknown layouts yield null. The
 * lookup tables are filled once in static blocks and only read afterwards.
 */
package ru.valvonex.screentvchannels;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screentvchannels.databinding.ItemSettingsPlayerQualityBindingImpl;
import ru.valvonex.screentvchannels.databinding.TvChannelPlayerBottomPanelBindingImpl;
import ru.valvonex.screentvchannels.databinding.TvChannelPlayerBottomPanelBindingW1024dpImpl;
import ru.valvonex.screentvchannels.databinding.TvChannelPlayerBottomPanelBindingW600dpImpl;
import ru.valvonex.screentvchannels.databinding.TvChannelPlayerScreenLayoutBindingImpl;
import ru.valvonex.screentvchannels.databinding.TvChannelProgramLayoutBindingImpl;
import ru.valvonex.screentvchannels.databinding.TvChannelProgramTabPageLayoutBindingImpl;
import ru.valvonex.screentvchannels.databinding.TvChannelsLandingLayoutBindingImpl;
import ru.valvonex.screentvchannels.databinding.TvChannelsLandingLayoutBindingW600dpImpl;
import ru.valvonex.screentvchannels.databinding.TvChannelsScreenLayoutBindingImpl;
import ru.valvonex.screentvchannels.databinding.TvChannelsTabPageLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for an absent key, which
   * leaves 0 free to mean the layout is not from this module.
   */
  private static final int LAYOUT_ITEMSETTINGSPLAYERQUALITY = 1;

  private static final int LAYOUT_TVCHANNELPLAYERBOTTOMPANEL = 2;

  private static final int LAYOUT_TVCHANNELPLAYERSCREENLAYOUT = 3;

  private static final int LAYOUT_TVCHANNELPROGRAMLAYOUT = 4;

  private static final int LAYOUT_TVCHANNELPROGRAMTABPAGELAYOUT = 5;

  private static final int LAYOUT_TVCHANNELSLANDINGLAYOUT = 6;

  private static final int LAYOUT_TVCHANNELSSCREENLAYOUT = 7;

  private static final int LAYOUT_TVCHANNELSTABPAGELAYOUT = 8;

  /**
   * Maps a resource id to a local layout number; the capacity of 8 matches the eight entries put
   * in the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    // There is one entry per layout file name, and width-qualified variants share the same
    // resource id, so they are told apart later by tag, not here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_player_quality, LAYOUT_ITEMSETTINGSPLAYERQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tv_channel_player_bottom_panel, LAYOUT_TVCHANNELPLAYERBOTTOMPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tv_channel_player_screen_layout, LAYOUT_TVCHANNELPLAYERSCREENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tv_channel_program_layout, LAYOUT_TVCHANNELPROGRAMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tv_channel_program_tab_page_layout, LAYOUT_TVCHANNELPROGRAMTABPAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tv_channels_landing_layout, LAYOUT_TVCHANNELSLANDINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tv_channels_screen_layout, LAYOUT_TVCHANNELSSCREENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tv_channels_tab_page_layout, LAYOUT_TVCHANNELSTABPAGELAYOUT);
  }

  /**
   * Returns the binding for a single root view, or null when layoutId is not one of this module's
   * layouts. For a known layout, the root must carry a tag that is one of the strings listed for
   * that layout, or an exception is thrown.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be matched to a variant, so this fails at
        // once instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMSETTINGSPLAYERQUALITY: {
          if ("layout/item_settings_player_quality_0".equals(tag)) {
            return new ItemSettingsPlayerQualityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_player_quality is invalid. Received: " + tag);
        }
        // Three variants share this layout. A root tagged
        // "layout-w600dp/tv_channel_player_bottom_panel_0" gets the W600dp class, the plain
        // "layout/" tag gets the base class, and the w1024dp tag gets the W1024dp class. The tags
        // are distinct, so the order of the checks does not change the result.
        case  LAYOUT_TVCHANNELPLAYERBOTTOMPANEL: {
          if ("layout-w600dp/tv_channel_player_bottom_panel_0".equals(tag)) {
            return new TvChannelPlayerBottomPanelBindingW600dpImpl(component, view);
          }
          if ("layout/tv_channel_player_bottom_panel_0".equals(tag)) {
            return new TvChannelPlayerBottomPanelBindingImpl(component, view);
          }
          if ("layout-w1024dp/tv_channel_player_bottom_panel_0".equals(tag)) {
            return new TvChannelPlayerBottomPanelBindingW1024dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tv_channel_player_bottom_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_TVCHANNELPLAYERSCREENLAYOUT: {
          if ("layout/tv_channel_player_screen_layout_0".equals(tag)) {
            return new TvChannelPlayerScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tv_channel_player_screen_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TVCHANNELPROGRAMLAYOUT: {
          if ("layout/tv_channel_program_layout_0".equals(tag)) {
            return new TvChannelProgramLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tv_channel_program_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TVCHANNELPROGRAMTABPAGELAYOUT: {
          if ("layout/tv_channel_program_tab_page_layout_0".equals(tag)) {
            return new TvChannelProgramTabPageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tv_channel_program_tab_page_layout is invalid. Received: " + tag);
        }
        // Two variants share this layout: the w600dp tag selects the W600dp class and the plain
        // layout tag the base class, and any other tag throws.
        case  LAYOUT_TVCHANNELSLANDINGLAYOUT: {
          if ("layout-w600dp/tv_channels_landing_layout_0".equals(tag)) {
            return new TvChannelsLandingLayoutBindingW600dpImpl(component, view);
          }
          if ("layout/tv_channels_landing_layout_0".equals(tag)) {
            return new TvChannelsLandingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tv_channels_landing_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TVCHANNELSSCREENLAYOUT: {
          if ("layout/tv_channels_screen_layout_0".equals(tag)) {
            return new TvChannelsScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tv_channels_screen_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TVCHANNELSTABPAGELAYOUT: {
          if ("layout/tv_channels_tab_page_layout_0".equals(tag)) {
            return new TvChannelsTabPageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tv_channels_tab_page_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layoutId missing from INTERNAL_LAYOUT_ID_LOOKUP; null means this mapper has
    // no binding for it.
    return null;
  }

  /**
   * Handles bindings over several root views. An empty array gives null, and a known layout still
   * needs a tag on its first view. Once that check passes, null is returned for every layout here.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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

  /**
   * Returns fresh instances of five other mappers on every call: one from the androidx base
   * adapters and four from ru.valvonex modules. The capacity of 5 matches that count.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.valvonex.arch.DataBinderMapperImpl());
    result.add(new ru.valvonex.screen.DataBinderMapperImpl());
    result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
    result.add(new ru.valvonex.vitrinatv.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse lookup from a root tag to its R.layout id. A null or unknown tag gives 0, the three
   * bottom panel tags all give the same id, and so do the two landing layout tags.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Tag-string to resource-id table filled once in a static block; the private constructor keeps
   * it from being instantiated.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Capacity 11 matches the eleven tags: one for each of the six single-variant layouts, plus
     * three bottom panel tags and two landing tags.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/item_settings_player_quality_0", R.layout.item_settings_player_quality);
      sKeys.put("layout-w600dp/tv_channel_player_bottom_panel_0", R.layout.tv_channel_player_bottom_panel);
      sKeys.put("layout/tv_channel_player_bottom_panel_0", R.layout.tv_channel_player_bottom_panel);
      sKeys.put("layout-w1024dp/tv_channel_player_bottom_panel_0", R.layout.tv_channel_player_bottom_panel);
      sKeys.put("layout/tv_channel_player_screen_layout_0", R.layout.tv_channel_player_screen_layout);
      sKeys.put("layout/tv_channel_program_layout_0", R.layout.tv_channel_program_layout);
      sKeys.put("layout/tv_channel_program_tab_page_layout_0", R.layout.tv_channel_program_tab_page_layout);
      sKeys.put("layout/tv_channels_screen_layout_0", R.layout.tv_channels_screen_layout);
      sKeys.put("layout-w600dp/tv_channels_landing_layout_0", R.layout.tv_channels_landing_layout);
      sKeys.put("layout/tv_channels_landing_layout_0", R.layout.tv_channels_landing_layout);
      sKeys.put("layout/tv_channels_tab_page_layout_0", R.layout.tv_channels_tab_page_layout);
    }

    private InnerLayoutIdLookup() {}
  }

  /**
   * Looks the id up in InnerBrLookup and returns its name, so for example 8 gives "state". Ids
   * outside 0 to 14 give null, as SparseArray.get does for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Id-to-name table read by convertBrIdToString, filled once in a static block; the private
   * constructor blocks instantiation.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "channelInfo");
      sKeys.put(2, "contentInfoState");
      sKeys.put(3, "episode");
      sKeys.put(4, "item");
      sKeys.put(5, "itemState");
      sKeys.put(6, "progressState");
      sKeys.put(7, "showAgeRating");
      sKeys.put(8, "state");
      sKeys.put(9, "tileState");
      sKeys.put(10, "tvChannelItemState");
      sKeys.put(11, "tvChannelPlayerState");
      sKeys.put(12, "tvChannelProgramItemState");
      sKeys.put(13, "tvPlayerMode");
      sKeys.put(14, "valvoroState");
    }

    private InnerBrLookup() {}
  }
}
