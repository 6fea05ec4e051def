/*
 * Maps this module's layout resource ids and root-view tags to the data-binding classes that
 * should bind them. A layout id is first turned into a local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. The tag on the root view then picks which folder-specific binding
 * class to construct. Unknown layout ids give null, while a known layout with an unexpected tag
 * throws. getLayoutId runs the reverse path, from tag to layout id, through InnerLayoutIdLookup,
 * and convertBrIdToString turns binding variable numbers into names through InnerBrLookup; all
 * three tables are filled in static initializers.
 */
package ru.valvonex.screencontent;

import ru.valvonex.screencontent.R;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screencontent.databinding.ContentCardActionsLayoutBindingImpl;
import ru.valvonex.screencontent.databinding.ContentCardActionsLayoutBindingW392dpImpl;
import ru.valvonex.screencontent.databinding.ContentCardActionsLayoutBindingW600dpImpl;
import ru.valvonex.screencontent.databinding.ContentCardAdditionalMaterialsBindingImpl;
import ru.valvonex.screencontent.databinding.ContentCardCollectionLayoutBindingImpl;
import ru.valvonex.screencontent.databinding.ContentCardPreorderTimerLayoutBindingImpl;
import ru.valvonex.screencontent.databinding.ContentCardPreorderTimerLayoutBindingW600dpImpl;
import ru.valvonex.screencontent.databinding.ContentCreatorItemBindingImpl;
import ru.valvonex.screencontent.databinding.ContentScreenLayoutBindingW600dpImpl;
import ru.valvonex.screencontent.databinding.ContentScreenQualityAndAudioLayoutBindingImpl;
import ru.valvonex.screencontent.databinding.ContentScreenQualityAndAudioLayoutBindingW600dpImpl;
import ru.valvonex.screencontent.databinding.ContentScreenSeasonsLayoutBindingImpl;
import ru.valvonex.screencontent.databinding.EpisodesTabLayoutBindingImpl;

/**
 * For layout ids, tags and variable numbers not listed in its tables, each override answers with
 * null or 0 rather than throwing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each of this module's layout resource ids to a local number from 1 to 9.
   * SparseIntArray.get returns 0 for a missing key, so 0 means the layout is not handled here.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // The numbers 1 to 9 are the case labels used by both getDataBinder switches, so a new layout
    // needs an entry here and a matching case in whichever overload should build it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_card_actions_layout, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_card_additional_materials, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_card_collection_layout, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_creator_item, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_screen_layout, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_screen_quality_and_audio_layout, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_screen_seasons_layout, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.episodes_tab_layout, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_card_preorder_timer_layout, 9);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, the id of content_creator_item gives 4, and a view tagged
    // "layout/content_creator_item_0" then yields a ContentCreatorItemBindingImpl; an id missing
    // from the table gives 0 and skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the lookup succeeds, so views of layouts this module does not
      // know need no tag at all.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch, so a local number without a case, such as 9 for the preorder
      // timer layout, falls out of the switch and this overload returns null.
      switch(localizedLayoutId) {
        case  1: {
          // Tags are matched by exact string equality. The w600dp and w392dp variants are built
          // from a View array, so the single root is wrapped in a one-element array, while the
          // plain layout variant takes the view itself.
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
          if ("layout/content_card_additional_materials_0".equals(tag)) {
            return new ContentCardAdditionalMaterialsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_card_additional_materials is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/content_card_collection_layout_0".equals(tag)) {
            // This binding class is also built through its array constructor, even for a single
            // root view.
            return new ContentCardCollectionLayoutBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for content_card_collection_layout is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/content_creator_item_0".equals(tag)) {
            return new ContentCreatorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_creator_item is invalid. Received: " + tag);
        }
        case  5: {
          // The tag names the resource folder the view was inflated from, which is how the
          // width-specific variant is chosen at runtime.
          if ("layout-w600dp/content_screen_layout_0".equals(tag)) {
            return new ContentScreenLayoutBindingW600dpImpl(component, view);
          }
          // Both widths are bound by the binding that fits ContentScreenLayoutBinding (the narrow
          // one of the older screen, ContentScreenLayoutBindingImpl, binds other states).
          if ("layout/content_screen_layout_0".equals(tag)) {
            return new ContentScreenLayoutBindingW600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_screen_layout is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout-w600dp/content_screen_quality_and_audio_layout_0".equals(tag)) {
            // Unlike content_screen_layout, the two folders of this layout map to two different
            // binding classes.
            return new ContentScreenQualityAndAudioLayoutBindingW600dpImpl(component, view);
          }
          if ("layout/content_screen_quality_and_audio_layout_0".equals(tag)) {
            return new ContentScreenQualityAndAudioLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_screen_quality_and_audio_layout is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/content_screen_seasons_layout_0".equals(tag)) {
            return new ContentScreenSeasonsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_screen_seasons_layout is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/episodes_tab_layout_0".equals(tag)) {
            return new EpisodesTabLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for episodes_tab_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not in the table or its local number has no case in this
    // overload.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before anything else so that views[0] below cannot fail on an empty or null array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag chooses the binding class; the whole array is still handed to
      // the constructor.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This overload handles only local numbers 1, 3 and 9; for case 1 it accepts just the w600dp
      // and w392dp tags, so a "layout/content_card_actions_layout_0" tag reaches the
      // IllegalArgumentException here.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout-w600dp/content_card_actions_layout_0".equals(tag)) {
            return new ContentCardActionsLayoutBindingW600dpImpl(component, views);
          }
          if ("layout-w392dp/content_card_actions_layout_0".equals(tag)) {
            return new ContentCardActionsLayoutBindingW392dpImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for content_card_actions_layout is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/content_card_collection_layout_0".equals(tag)) {
            return new ContentCardCollectionLayoutBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for content_card_collection_layout is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/content_card_preorder_timer_layout_0".equals(tag)) {
            return new ContentCardPreorderTimerLayoutBindingImpl(component, views);
          }
          if ("layout-w600dp/content_card_preorder_timer_layout_0".equals(tag)) {
            return new ContentCardPreorderTimerLayoutBindingW600dpImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for content_card_preorder_timer_layout is invalid. Received: " + tag);
        }
      }
    }
    // Other known layouts, such as number 2, return null from this overload instead of throwing.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value used for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout-w392dp/content_card_actions_layout_0" resolves to the
    // content_card_actions_layout id, while a tag not in the map gives null and therefore 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so 13 gives "episode" but 29 or any negative
    // number gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 4 matches the four entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new ru.valvonex.screencontent.DataBinderMapperImpl());
    result.add(new ru.valvonex.screencontent.DataBinderMapperImpl());
    result.add(new ru.valvonex.screencontent.DataBinderMapperImpl());
    result.add(new ru.valvonex.screencontent.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Keys run densely from 0 to 28, which matches the initial capacity of 29.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(29);

    static {
      // After "_all" at 0, the names follow in alphabetical order with consecutive numbers.
      sKeys.put(0, "_all");
      sKeys.put(1, "additionalMaterials");
      sKeys.put(2, "buttonsState");
      sKeys.put(3, "contentCardState");
      sKeys.put(4, "contentDurationState");
      sKeys.put(5, "contentInfoState");
      sKeys.put(6, "contentMetaState");
      sKeys.put(7, "contentRatingState");
      sKeys.put(8, "contentRecommendationsState");
      sKeys.put(9, "contentStatusState");
      sKeys.put(10, "contentSynopsisState");
      sKeys.put(11, "contentTvodDurationState");
      sKeys.put(12, "creatorsState");
      sKeys.put(13, "episode");
      sKeys.put(14, "episodesButtonsState");
      sKeys.put(15, "expandVisibleState");
      sKeys.put(16, "item");
      sKeys.put(17, "itemState");
      sKeys.put(18, "languageSubtitleAndQualityState");
      sKeys.put(19, "loadingState");
      sKeys.put(20, "releaseDateState");
      sKeys.put(21, "seasonTabPositionState");
      sKeys.put(22, "seasonsState");
      sKeys.put(23, "state");
      sKeys.put(24, "tileState");
      sKeys.put(25, "title");
      sKeys.put(26, "trailerState");
      sKeys.put(27, "tvChannelItemState");
      sKeys.put(28, "tvChannelProgramItemState");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Fourteen tags map onto nine layout ids, since several folder variants share one layout. For
     * example, three tags all resolve to content_card_actions_layout. Every tag accepted by the
     * getDataBinder switches appears here.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      // Each key is the resource folder, a slash, the layout name and the suffix "_0", the same
      // strings the getDataBinder switches compare against the root view's tag.
      sKeys.put("layout-w600dp/content_card_actions_layout_0", R.layout.content_card_actions_layout);
      sKeys.put("layout/content_card_actions_layout_0", R.layout.content_card_actions_layout);
      sKeys.put("layout-w392dp/content_card_actions_layout_0", R.layout.content_card_actions_layout);
      sKeys.put("layout/content_card_additional_materials_0", R.layout.content_card_additional_materials);
      sKeys.put("layout/content_card_collection_layout_0", R.layout.content_card_collection_layout);
      sKeys.put("layout/content_card_preorder_timer_layout_0", R.layout.content_card_preorder_timer_layout);
      sKeys.put("layout-w600dp/content_card_preorder_timer_layout_0", R.layout.content_card_preorder_timer_layout);
      sKeys.put("layout/content_creator_item_0", R.layout.content_creator_item);
      sKeys.put("layout-w600dp/content_screen_layout_0", R.layout.content_screen_layout);
      sKeys.put("layout/content_screen_layout_0", R.layout.content_screen_layout);
      sKeys.put("layout-w600dp/content_screen_quality_and_audio_layout_0", R.layout.content_screen_quality_and_audio_layout);
      sKeys.put("layout/content_screen_quality_and_audio_layout_0", R.layout.content_screen_quality_and_audio_layout);
      sKeys.put("layout/content_screen_seasons_layout_0", R.layout.content_screen_seasons_layout);
      sKeys.put("layout/episodes_tab_layout_0", R.layout.episodes_tab_layout);
    }
  }
}
