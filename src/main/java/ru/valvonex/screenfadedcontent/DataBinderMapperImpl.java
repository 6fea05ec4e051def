/*
 * Turns inflated views of this module's five layouts into their binding objects. A caller passes a
 * layout resource id, and INTERNAL_LAYOUT_ID_LOOKUP narrows it to a local case number. The view's
 * tag string then picks which variant of that layout's binding to build, because one layout can
 * exist in a default folder and in width-qualified folders. getLayoutId runs the other way, from a
 * tag string to a layout id, and convertBrIdToString turns a BR id back into its variable name.
 */
package ru.valvonex.screenfadedcontent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screenfadedcontent.databinding.ContentCardActionsLayoutBindingImpl;
import ru.valvonex.screenfadedcontent.databinding.ContentCardActionsLayoutBindingW392dpImpl;
import ru.valvonex.screenfadedcontent.databinding.ContentCardActionsLayoutBindingW600dpImpl;
import ru.valvonex.screenfadedcontent.databinding.ContentCreatorItemBindingImpl;
import ru.valvonex.screenfadedcontent.databinding.FadedContentScreenLayoutBindingImpl;
import ru.valvonex.screenfadedcontent.databinding.FadingContentCardActionsLayoutBindingImpl;
import ru.valvonex.screenfadedcontent.databinding.FadingContentCardActionsLayoutBindingW600dpImpl;
import ru.valvonex.screenfadedcontent.databinding.FadingRecommendationsLayoutBindingImpl;
import ru.valvonex.screenfadedcontent.databinding.FadingRecommendationsLayoutBindingW600dpImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are the case numbers 1 to 5 used by the switches
   * below. SparseIntArray.get returns 0 for an absent key, so 0 is not used as a case number.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_card_actions_layout, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_creator_item, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.faded_content_screen_layout, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fading_content_card_actions_layout, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fading_recommendations_layout, 5);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.content_creator_item gives 2. A layout id that is not in the table gives
    // 0, skips the whole block and ends at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is the only thing that says which resource-folder variant was inflated, so a view
      // without one fails here before any binding is built.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The two width-qualified variants take a View array, so the single view is wrapped in a
          // one-element array, while the default variant takes the view directly. A tag that
          // matches none of the three reaches the exception below.
          if ("layout-w600dp/content_card_actions_layout_0".equals(tag)) {
            return new ContentCardActionsLayoutBindingW600dpImpl(component, new View[]{view});
          }
          if ("layout/content_card_actions_layout_0".equals(tag)) {
            return new ContentCardActionsLayoutBindingImpl(component, view);
          }
          if ("layout-w392dp/content_card_actions_layout_0".equals(tag)) {
            return new ContentCardActionsLayoutBindingW392dpImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for content_card_actions_layout is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/content_creator_item_0".equals(tag)) {
            return new ContentCreatorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_creator_item is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/faded_content_screen_layout_0".equals(tag)) {
            return new FadedContentScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for faded_content_screen_layout is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout-w600dp/fading_content_card_actions_layout_0".equals(tag)) {
            return new FadingContentCardActionsLayoutBindingW600dpImpl(component, view);
          }
          if ("layout/fading_content_card_actions_layout_0".equals(tag)) {
            return new FadingContentCardActionsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fading_content_card_actions_layout is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fading_recommendations_layout_0".equals(tag)) {
            return new FadingRecommendationsLayoutBindingImpl(component, view);
          }
          if ("layout-w600dp/fading_recommendations_layout_0".equals(tag)) {
            return new FadingRecommendationsLayoutBindingW600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fading_recommendations_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array has no first view to read a tag from, so it returns null before any lookup.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and it decides the variant for the whole array.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Only content_card_actions_layout has a case here, and only its two width-qualified tags
        // are accepted. Any other tag for it throws, while layouts 2 to 5 fall through to return
        // null.
        case  1: {
          if ("layout-w600dp/content_card_actions_layout_0".equals(tag)) {
            return new ContentCardActionsLayoutBindingW600dpImpl(component, views);
          }
          if ("layout-w392dp/content_card_actions_layout_0".equals(tag)) {
            return new ContentCardActionsLayoutBindingW392dpImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for content_card_actions_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.valvonex.screenfadedcontent.DataBinderMapperImpl());
    result.add(new ru.valvonex.screenfadedcontent.DataBinderMapperImpl());
    result.add(new ru.valvonex.screenfadedcontent.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same "not found" value that
    // INTERNAL_LAYOUT_ID_LOOKUP uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class InnerLayoutIdLookup {
    /**
     * Several tags map to one layout id, one tag per resource folder. For example, all three
     * content_card_actions_layout tags give R.layout.content_card_actions_layout, so a layout id
     * alone cannot recover the folder.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout-w600dp/content_card_actions_layout_0", R.layout.content_card_actions_layout);
      sKeys.put("layout/content_card_actions_layout_0", R.layout.content_card_actions_layout);
      sKeys.put("layout-w392dp/content_card_actions_layout_0", R.layout.content_card_actions_layout);
      sKeys.put("layout/content_creator_item_0", R.layout.content_creator_item);
      sKeys.put("layout/faded_content_screen_layout_0", R.layout.faded_content_screen_layout);
      sKeys.put("layout-w600dp/fading_content_card_actions_layout_0", R.layout.fading_content_card_actions_layout);
      sKeys.put("layout/fading_content_card_actions_layout_0", R.layout.fading_content_card_actions_layout);
      sKeys.put("layout/fading_recommendations_layout_0", R.layout.fading_recommendations_layout);
      sKeys.put("layout-w600dp/fading_recommendations_layout_0", R.layout.fading_recommendations_layout);
    }

    private InnerLayoutIdLookup() {}
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry. For example, 12 gives
    // "languageSubtitleAndQualityState" and 21 gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerBrLookup {
    /**
     * Indexed by BR id. Entries 0 to 20 mirror the constants in BR, so a new variable there needs
     * a matching entry here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "buttonsState");
      sKeys.put(2, "contentCardState");
      sKeys.put(3, "contentInfoState");
      sKeys.put(4, "contentSynopsisState");
      sKeys.put(5, "creatorsState");
      sKeys.put(6, "episode");
      sKeys.put(7, "expandVisibleState");
      sKeys.put(8, "fadingEpisodesState");
      sKeys.put(9, "fadingState");
      sKeys.put(10, "item");
      sKeys.put(11, "itemState");
      sKeys.put(12, "languageSubtitleAndQualityState");
      sKeys.put(13, "loadingState");
      sKeys.put(14, "progressState");
      sKeys.put(15, "showAgeRating");
      sKeys.put(16, "state");
      sKeys.put(17, "tileState");
      sKeys.put(18, "trailerState");
      sKeys.put(19, "tvChannelItemState");
      sKeys.put(20, "tvChannelProgramItemState");
    }

    private InnerBrLookup() {}
  }
}
