/*
 * Builds Android data-binding objects for the 31 layouts of this module and maps layout tags to
 * layout resource ids. A layout resource id is first turned into a local index from 1 to 31 by a
 * static SparseIntArray. getDataBinder then checks the root view's tag against the one string that
 * index expects and creates the matching binding class. getLayoutId goes the other way, from a tag
 * string to the resource id, through a HashMap in a nested holder class. collectDependencies
 * returns the mappers of three other modules so that layouts outside this module can be resolved
 * by the data-binding library as well.
 */
package ru.valvonex.screenpreviewer;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screenpreviewer.databinding.ExampleAnnounceBubbleLayoutBindingImpl;
import ru.valvonex.screenpreviewer.databinding.ExampleAvatarLayoutBindingImpl;
import ru.valvonex.screenpreviewer.databinding.ExampleBankcardLayoutBindingImpl;
import ru.valvonex.screenpreviewer.databinding.ExampleButtonLayoutBindingImpl;
import ru.valvonex.screenpreviewer.databinding.ExampleChatMessageLayoutBindingImpl;
import ru.valvonex.screenpreviewer.databinding.ExampleCheckLayoutBindingImpl;
import ru.valvonex.screenpreviewer.databinding.ExampleCodeInputLayoutBindingImpl;
import ru.valvonex.screenpreviewer.databinding.ExampleColorLayoutBindingImpl;
import ru.valvonex.screenpreviewer.databinding.ExampleCounterLayoutBindingImpl;
import ru.valvonex.screenpreviewer.databinding.ExampleDropdownLayoutBindingImpl;
import ru.valvonex.screenpreviewer.databinding.ExampleEmptyLayoutBindingImpl;
import ru.valvonex.screenpreviewer.databinding.ExampleIconLayoutBindingImpl;
import ru.valvonex.screenpreviewer.databinding.ExampleIconListItemBindingImpl;
import ru.valvonex.screenpreviewer.databinding.ExampleInformerLayoutBindingImpl;
import ru.valvonex.screenpreviewer.databinding.ExampleInputsLayoutBindingImpl;
import ru.valvonex.screenpreviewer.databinding.ExampleKnobLayoutBindingImpl;
import ru.valvonex.screenpreviewer.databinding.ExampleListItemBindingImpl;
import ru.valvonex.screenpreviewer.databinding.ExampleListsLayoutBindingImpl;
import ru.valvonex.screenpreviewer.databinding.ExampleNoPhotoPersonPosterLayoutBindingImpl;
import ru.valvonex.screenpreviewer.databinding.ExampleOthersLayoutBindingImpl;
import ru.valvonex.screenpreviewer.databinding.ExamplePlankLayoutBindingImpl;
import ru.valvonex.screenpreviewer.databinding.ExamplePosterTypePersonItemBindingImpl;
import ru.valvonex.screenpreviewer.databinding.ExamplePostersLayoutBindingImpl;
import ru.valvonex.screenpreviewer.databinding.ExampleShowcaseLayoutBindingImpl;
import ru.valvonex.screenpreviewer.databinding.ExampleSliderIndicatorLayoutBindingImpl;
import ru.valvonex.screenpreviewer.databinding.ExampleStubLayoutBindingImpl;
import ru.valvonex.screenpreviewer.databinding.ExampleTileLayoutBindingImpl;
import ru.valvonex.screenpreviewer.databinding.ExampleTooltipLayoutBindingImpl;
import ru.valvonex.screenpreviewer.databinding.ExampleTypographyLayoutBindingImpl;
import ru.valvonex.screenpreviewer.databinding.ExampleVerticalListItemBindingImpl;
import ru.valvonex.screenpreviewer.databinding.PreviewerScreenLayoutBindingImpl;

/**
 * Extends the library's DataBinderMapper so the data-binding runtime can ask it for bindings by
 * layout id or for layout ids by tag; it holds no instance state, so separate instances behave the
 * same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each R.layout id of this module to a small index used by the switch in getDataBinder;
   * SparseIntArray.get returns 0 for a missing key, so 0 means "not a layout of this module" and
   * the indices start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Each index from 1 to 31 appears once and must match the case with the same number in
    // getDataBinder. Adding a layout means adding an entry here, a case there and a tag in
    // InnerLayoutIdLookup.sKeys.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.example_announce_bubble_layout, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.example_avatar_layout, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.example_bankcard_layout, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.example_button_layout, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.example_chat_message_layout, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.example_check_layout, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.example_code_input_layout, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.example_color_layout, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.example_counter_layout, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.example_dropdown_layout, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.example_empty_layout, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.example_icon_layout, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.example_icon_list_item, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.example_informer_layout, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.example_inputs_layout, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.example_knob_layout, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.example_list_item, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.example_lists_layout, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.example_no_photo_person_poster_layout, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.example_others_layout, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.example_plank_layout, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.example_poster_type_person_item, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.example_posters_layout, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.example_showcase_layout, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.example_slider_indicator_layout, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.example_stub_layout, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.example_tile_layout, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.example_tooltip_layout, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.example_typography_layout, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.example_vertical_list_item, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.previewer_screen_layout, 31);
  }

  /**
   * Returns the binding for a single root view, or null when layoutId is not one of this module's
   * layouts. It throws when the view has no tag or the wrong tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.example_avatar_layout gives 2, while an id from another module gives the
    // default 0 and falls through to return null.
    final int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids found in the lookup reach the tag check, so views from other modules' layouts are
    // not asked for a tag here.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag is reported before any index is checked, with a plain RuntimeException
      // rather than the IllegalArgumentException used for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The lookup holds only the values 1 to 31, and each has a case, so the switch needs no
      // default. An index with no case would end at the final return null.
      switch(localizedLayoutId) {
        // Each case has the same shape: compare the tag with its expected string and, on a match,
        // wrap the view in the binding class for that layout. Example: layoutId
        // R.layout.example_announce_bubble_layout gives index 1, and a view tagged
        // "layout/example_announce_bubble_layout_0" yields an
        // ExampleAnnounceBubbleLayoutBindingImpl.
        case  1: {
          // The constant is the receiver of equals, so a tag of any type can be compared. A tag
          // that is not an equal String, such as an Integer, fails the match and leads to the
          // exception below.
          if ("layout/example_announce_bubble_layout_0".equals(tag)) {
            return new ExampleAnnounceBubbleLayoutBindingImpl(component, view);
          }
          // A view inflated from one layout but passed with another layout's id lands here,
          // because its tag names the other layout. The message includes the received tag to show
          // which one it was.
          throw new IllegalArgumentException("The tag for example_announce_bubble_layout is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/example_avatar_layout_0".equals(tag)) {
            return new ExampleAvatarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for example_avatar_layout is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/example_bankcard_layout_0".equals(tag)) {
            return new ExampleBankcardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for example_bankcard_layout is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/example_button_layout_0".equals(tag)) {
            return new ExampleButtonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for example_button_layout is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/example_chat_message_layout_0".equals(tag)) {
            return new ExampleChatMessageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for example_chat_message_layout is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/example_check_layout_0".equals(tag)) {
            return new ExampleCheckLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for example_check_layout is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/example_code_input_layout_0".equals(tag)) {
            return new ExampleCodeInputLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for example_code_input_layout is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/example_color_layout_0".equals(tag)) {
            return new ExampleColorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for example_color_layout is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/example_counter_layout_0".equals(tag)) {
            return new ExampleCounterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for example_counter_layout is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/example_dropdown_layout_0".equals(tag)) {
            return new ExampleDropdownLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for example_dropdown_layout is invalid. Received: " + tag);
        }
        case 11: {
          if ("layout/example_empty_layout_0".equals(tag)) {
            return new ExampleEmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for example_empty_layout is invalid. Received: " + tag);
        }
        case 12: {
          if ("layout/example_icon_layout_0".equals(tag)) {
            return new ExampleIconLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for example_icon_layout is invalid. Received: " + tag);
        }
        case 13: {
          if ("layout/example_icon_list_item_0".equals(tag)) {
            return new ExampleIconListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for example_icon_list_item is invalid. Received: " + tag);
        }
        case 14: {
          if ("layout/example_informer_layout_0".equals(tag)) {
            return new ExampleInformerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for example_informer_layout is invalid. Received: " + tag);
        }
        case 15: {
          if ("layout/example_inputs_layout_0".equals(tag)) {
            return new ExampleInputsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for example_inputs_layout is invalid. Received: " + tag);
        }
        case 16: {
          if ("layout/example_knob_layout_0".equals(tag)) {
            return new ExampleKnobLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for example_knob_layout is invalid. Received: " + tag);
        }
        case 17: {
          if ("layout/example_list_item_0".equals(tag)) {
            return new ExampleListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for example_list_item is invalid. Received: " + tag);
        }
        case 18: {
          if ("layout/example_lists_layout_0".equals(tag)) {
            return new ExampleListsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for example_lists_layout is invalid. Received: " + tag);
        }
        case 19: {
          if ("layout/example_no_photo_person_poster_layout_0".equals(tag)) {
            return new ExampleNoPhotoPersonPosterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for example_no_photo_person_poster_layout is invalid. Received: " + tag);
        }
        case 20: {
          if ("layout/example_others_layout_0".equals(tag)) {
            return new ExampleOthersLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for example_others_layout is invalid. Received: " + tag);
        }
        case 21: {
          if ("layout/example_plank_layout_0".equals(tag)) {
            return new ExamplePlankLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for example_plank_layout is invalid. Received: " + tag);
        }
        case 22: {
          if ("layout/example_poster_type_person_item_0".equals(tag)) {
            return new ExamplePosterTypePersonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for example_poster_type_person_item is invalid. Received: " + tag);
        }
        case 23: {
          if ("layout/example_posters_layout_0".equals(tag)) {
            return new ExamplePostersLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for example_posters_layout is invalid. Received: " + tag);
        }
        case 24: {
          if ("layout/example_showcase_layout_0".equals(tag)) {
            return new ExampleShowcaseLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for example_showcase_layout is invalid. Received: " + tag);
        }
        case 25: {
          if ("layout/example_slider_indicator_layout_0".equals(tag)) {
            return new ExampleSliderIndicatorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for example_slider_indicator_layout is invalid. Received: " + tag);
        }
        case 26: {
          if ("layout/example_stub_layout_0".equals(tag)) {
            return new ExampleStubLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for example_stub_layout is invalid. Received: " + tag);
        }
        case 27: {
          if ("layout/example_tile_layout_0".equals(tag)) {
            return new ExampleTileLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for example_tile_layout is invalid. Received: " + tag);
        }
        case 28: {
          if ("layout/example_tooltip_layout_0".equals(tag)) {
            return new ExampleTooltipLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for example_tooltip_layout is invalid. Received: " + tag);
        }
        case 29: {
          if ("layout/example_typography_layout_0".equals(tag)) {
            return new ExampleTypographyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for example_typography_layout is invalid. Received: " + tag);
        }
        case 30: {
          if ("layout/example_vertical_list_item_0".equals(tag)) {
            return new ExampleVerticalListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for example_vertical_list_item is invalid. Received: " + tag);
        }
        // Index 31 is the one layout without the example_ prefix; it follows the same tag check as
        // the others.
        case 31: {
          if ("layout/previewer_screen_layout_0".equals(tag)) {
            return new PreviewerScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for previewer_screen_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is not in the lookup, because every matched index either returns a
    // binding or throws.
    return null;
  }

  /**
   * Handles the case of several root views. It returns null for a null or empty array, or for a
   * layout id not in the lookup. For a known layout it only checks that the first view has a tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // The null and length checks come first so that view[0] below is never read from a null or
    // empty array; the lookup test uses the same missing-key value of 0 as the single-view method.
    if(view == null || view.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is checked, and only for null; its value is not compared with any
    // expected string.
    if(view[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Past the tag check, no binding object is created on this path for any layout of this module.
    return null;
  }

  /**
   * Turns a root tag string back into its R.layout id, the reverse of the tag check in
   * getDataBinder; the data-binding library treats 0 as "no layout".
   */
  @Override
  public final int getLayoutId(String tag) {
    // HashMap would accept a null key and simply miss, but returning early keeps the null case
    // explicit and skips loading the holder class.
    if (tag == null) {
      return 0;
    }
    // The first access here initialises InnerLayoutIdLookup and fills sKeys under the JVM's
    // class-initialisation rules, so the map is built only when a tag lookup is first needed.
    // Example: "layout/example_tile_layout_0" returns R.layout.example_tile_layout.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag not in the map gives null from get, which is turned into 0 here instead of being
    // unboxed into a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Lists the mappers of the base adapters library and of the ru.valvonex.screen and
   * ru.valvonex.uikit modules. Layout ids this mapper returns null for can then be answered by one
   * of them.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below, and each call builds a new list
    // with new mapper instances.
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The fully qualified names are needed because each dependency's class is also called
    // DataBinderMapperImpl, the same simple name as this class.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.valvonex.screen.DataBinderMapperImpl());
    result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the tag-to-id map in its own static class so the map is built on the first getLayoutId
   * call and not when DataBinderMapperImpl itself is loaded.
   */
  static final class InnerLayoutIdLookup {
    /**
     * Capacity 31 matches the 31 tags put below. Each key must equal, character for character, the
     * string checked in the matching case of getDataBinder, or getLayoutId will return 0 for a tag
     * that getDataBinder accepts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Every key has the form "layout/" plus the layout name plus "_0", and its value is the same
      // R.layout id used in INTERNAL_LAYOUT_ID_LOOKUP. So getLayoutId of a tag, passed back to
      // getDataBinder, reaches the case that accepts that tag.
      sKeys.put("layout/example_announce_bubble_layout_0", R.layout.example_announce_bubble_layout);
      sKeys.put("layout/example_avatar_layout_0", R.layout.example_avatar_layout);
      sKeys.put("layout/example_bankcard_layout_0", R.layout.example_bankcard_layout);
      sKeys.put("layout/example_button_layout_0", R.layout.example_button_layout);
      sKeys.put("layout/example_chat_message_layout_0", R.layout.example_chat_message_layout);
      sKeys.put("layout/example_check_layout_0", R.layout.example_check_layout);
      sKeys.put("layout/example_code_input_layout_0", R.layout.example_code_input_layout);
      sKeys.put("layout/example_color_layout_0", R.layout.example_color_layout);
      sKeys.put("layout/example_counter_layout_0", R.layout.example_counter_layout);
      sKeys.put("layout/example_dropdown_layout_0", R.layout.example_dropdown_layout);
      sKeys.put("layout/example_empty_layout_0", R.layout.example_empty_layout);
      sKeys.put("layout/example_icon_layout_0", R.layout.example_icon_layout);
      sKeys.put("layout/example_icon_list_item_0", R.layout.example_icon_list_item);
      sKeys.put("layout/example_informer_layout_0", R.layout.example_informer_layout);
      sKeys.put("layout/example_inputs_layout_0", R.layout.example_inputs_layout);
      sKeys.put("layout/example_knob_layout_0", R.layout.example_knob_layout);
      sKeys.put("layout/example_list_item_0", R.layout.example_list_item);
      sKeys.put("layout/example_lists_layout_0", R.layout.example_lists_layout);
      sKeys.put("layout/example_no_photo_person_poster_layout_0", R.layout.example_no_photo_person_poster_layout);
      sKeys.put("layout/example_others_layout_0", R.layout.example_others_layout);
      sKeys.put("layout/example_plank_layout_0", R.layout.example_plank_layout);
      sKeys.put("layout/example_poster_type_person_item_0", R.layout.example_poster_type_person_item);
      sKeys.put("layout/example_posters_layout_0", R.layout.example_posters_layout);
      sKeys.put("layout/example_showcase_layout_0", R.layout.example_showcase_layout);
      sKeys.put("layout/example_slider_indicator_layout_0", R.layout.example_slider_indicator_layout);
      sKeys.put("layout/example_stub_layout_0", R.layout.example_stub_layout);
      sKeys.put("layout/example_tile_layout_0", R.layout.example_tile_layout);
      sKeys.put("layout/example_tooltip_layout_0", R.layout.example_tooltip_layout);
      sKeys.put("layout/example_typography_layout_0", R.layout.example_typography_layout);
      sKeys.put("layout/example_vertical_list_item_0", R.layout.example_vertical_list_item);
      // The last entry matches case 31 and the last entry of INTERNAL_LAYOUT_ID_LOOKUP, so both
      // tables hold the same 31 layouts.
      sKeys.put("layout/previewer_screen_layout_0", R.layout.previewer_screen_layout);
    }
  }
}
