/*
 * Creates data binding objects for this module's video-quality screen layout and its quality item
 * layout. Each layout resource id maps through a sparse lookup to local id 1 or 2. The root view's
 * tag must then match that layout's tag string, or an exception is thrown. getLayoutId maps those
 * same two tag strings back to their resource ids. collectDependencies gives three other mappers,
 * one for the base adapters and one each for two further modules.
 */
package ru.valvonex.screenplayervideoqualityselection;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  private static final int LAYOUT_PLAYERVIDEOQUALITYSELECTIONSCREENLAYOUT = 1;

  private static final int LAYOUT_QUALITYITEM = 2;

  /**
   * Filled with two entries; a resource id from any other module reads back as 0.
   */
  private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screenplayervideoqualityselection.R.layout.player_video_quality_selection_screen_layout, LAYOUT_PLAYERVIDEOQUALITYSELECTIONSCREENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screenplayervideoqualityselection.R.layout.quality_item, LAYOUT_QUALITYITEM);
  }

  @Override
  public final androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
    // An id not in the lookup gives 0, so the switch is skipped and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PLAYERVIDEOQUALITYSELECTIONSCREENLAYOUT: {
          // Each case checks its own tag string, so a quality item tag on a screen layout root
          // throws instead of building the wrong binding.
          if ("layout/player_video_quality_selection_screen_layout_0".equals(tag)) {
            return new ru.valvonex.screenplayervideoqualityselection.databinding.PlayerVideoQualitySelectionScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_video_quality_selection_screen_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_QUALITYITEM: {
          if ("layout/quality_item_0".equals(tag)) {
            return new ru.valvonex.screenplayervideoqualityselection.databinding.QualityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quality_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View[] views, int layoutId) {
    // Returns null for a null or empty array; otherwise it only checks the first view's tag and
    // still returns null.
    if(views == null || views.length == 0) {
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
    // A null tag or a tag outside the two stored keys gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final java.util.List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, so callers never share one instance.
    java.util.ArrayList<DataBinderMapper> result = new java.util.ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.valvonex.screen.DataBinderMapperImpl());
    result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
    return result;
  }

  static final class InnerLayoutIdLookup {
    /**
     * Holds exactly the two tag strings checked in getDataBinder, each mapped to its layout
     * resource id.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/player_video_quality_selection_screen_layout_0", ru.valvonex.screenplayervideoqualityselection.R.layout.player_video_quality_selection_screen_layout);
      sKeys.put("layout/quality_item_0", ru.valvonex.screenplayervideoqualityselection.R.layout.quality_item);
    }
  }


  @Override
  public String convertBrIdToString(int localId) {
    // This module registers the binding variable state; id 0 is _all.
    if (localId == ru.valvonex.screenplayervideoqualityselection.BR.state) {
      return "state";
    }
    return localId == 0 ? "_all" : null;
  }
}
