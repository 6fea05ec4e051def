/*
 * Turns an inflated, tagged view from this package's layouts into the matching binding class. A
 * layout resource id is first looked up in INTERNAL_LAYOUT_ID_LOOKUP to get a local number from 1
 * to 17. In getDataBinder, that number picks a switch case, and the view's tag string then picks
 * the exact class, including width-qualified variants such as w600dp. getLayoutId goes the other
 * way, from a tag string through InnerLayoutIdLookup to a resource id. convertBrIdToString turns a
 * property id into its name. INTERNAL_LAYOUT_ID_LOOKUP is filled when this class loads, and each
 * nested table is filled when it is first used, so every table is full before a lookup reads it.
 */
package ru.valvonex.screenlanding;

import ru.valvonex.pages.DataBinderMapperDependencies;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screenlanding.databinding.LandingScreenLayoutBindingImpl;
import ru.valvonex.screenlanding.databinding.ListLandingLayoutBindingImpl;
import ru.valvonex.screenlanding.databinding.SegmentedLandingLayoutBindingImpl;
import ru.valvonex.screenlanding.databinding.TableLandingLayoutBindingImpl;
import ru.valvonex.screenlanding.databinding.UpsaleCurrentSubscriptionLayoutBindingImpl;
import ru.valvonex.screenlanding.databinding.UpsaleCurrentSubscriptionLayoutBindingW390dpImpl;
import ru.valvonex.screenlanding.databinding.UpsaleCurrentSubscriptionLayoutBindingW600dpImpl;
import ru.valvonex.screenlanding.databinding.UpsaleDescriptionLayoutBindingImpl;
import ru.valvonex.screenlanding.databinding.UpsaleDescriptionLayoutBindingW1160dpImpl;
import ru.valvonex.screenlanding.databinding.UpsaleDescriptionLayoutBindingW600dpImpl;
import ru.valvonex.screenlanding.databinding.UpsaleIconsLayoutBindingImpl;
import ru.valvonex.screenlanding.databinding.UpsaleIconsLayoutBindingW600dpImpl;
import ru.valvonex.screenlanding.databinding.UpsaleLandingLayoutBindingImpl;
import ru.valvonex.screenlanding.databinding.UpsaleLandingLayoutBindingW1160dpImpl;
import ru.valvonex.screenlanding.databinding.UpsaleTitleLayoutBindingImpl;
import ru.valvonex.screenlanding.databinding.UpsaleTitleLayoutBindingW600dpImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because getDataBinder treats 0, which is SparseIntArray's value for a
   * missing key, as a layout that is not in the table. Each number must stay unique across both
   * groups of constants.
   */
  private static final int LAYOUT_LANDINGSCREENLAYOUT = 1;

  private static final int LAYOUT_LISTLANDINGLAYOUT = 2;

  private static final int LAYOUT_SEGMENTEDLANDINGLAYOUT = 3;

  private static final int LAYOUT_TABLELANDINGLAYOUT = 4;

  private static final int LAYOUT_UPSALECURRENTSUBSCRIPTIONLAYOUT = 5;

  private static final int LAYOUT_UPSALEDESCRIPTIONLAYOUT = 6;

  private static final int LAYOUT_UPSALEICONSLAYOUT = 7;

  private static final int LAYOUT_UPSALELANDINGLAYOUT = 8;

  private static final int LAYOUT_UPSALETITLELAYOUT = 9;

  /**
   * Maps a layout resource id to its local number. The capacity of 9 is only a starting size; the
   * static block puts 17 entries and the array grows to hold them.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  /**
   * Numbers 10 to 17 continue after 9 so the two groups cannot collide. The first switch in
   * getDataBinder handles these eight, and the second switch handles 1 to 9.
   */
  private static final int LAYOUT_LANDINGSCREENGENERALPAGELAYOUT = 10;
  private static final int LAYOUT_LISTLANDINGROWLAYOUT = 11;
  private static final int LAYOUT_SEGMENTEDLANDINGCOPYRIGHTROWLAYOUT = 12;
  private static final int LAYOUT_SEGMENTEDLANDINGFEATUREROWLAYOUT = 13;
  private static final int LAYOUT_SEGMENTEDLANDINGMAINROWLAYOUT = 14;
  private static final int LAYOUT_SEGMENTEDLANDINGPOSTERSROWLAYOUT = 15;
  private static final int LAYOUT_TABLELANDINGROWLAYOUT = 16;
  private static final int LAYOUT_UPSALELANDINGROWLAYOUT = 17;

  static {
    // This block runs once, when the class is initialised, so the table is full before any
    // getDataBinder call reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screenlanding.R.layout.landing_screen_layout, LAYOUT_LANDINGSCREENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screenlanding.R.layout.list_landing_layout, LAYOUT_LISTLANDINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screenlanding.R.layout.segmented_landing_layout, LAYOUT_SEGMENTEDLANDINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screenlanding.R.layout.table_landing_layout, LAYOUT_TABLELANDINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screenlanding.R.layout.upsale_current_subscription_layout, LAYOUT_UPSALECURRENTSUBSCRIPTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screenlanding.R.layout.upsale_description_layout, LAYOUT_UPSALEDESCRIPTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screenlanding.R.layout.upsale_icons_layout, LAYOUT_UPSALEICONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screenlanding.R.layout.upsale_landing_layout, LAYOUT_UPSALELANDINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screenlanding.R.layout.upsale_title_layout, LAYOUT_UPSALETITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.landing_screen_general_page_layout, LAYOUT_LANDINGSCREENGENERALPAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_landing_row_layout, LAYOUT_LISTLANDINGROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.segmented_landing_copyright_row_layout, LAYOUT_SEGMENTEDLANDINGCOPYRIGHTROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.segmented_landing_feature_row_layout, LAYOUT_SEGMENTEDLANDINGFEATUREROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.segmented_landing_main_row_layout, LAYOUT_SEGMENTEDLANDINGMAINROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.segmented_landing_posters_row_layout, LAYOUT_SEGMENTEDLANDINGPOSTERSROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_landing_row_layout, LAYOUT_TABLELANDINGROWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.upsale_landing_row_layout, LAYOUT_UPSALELANDINGROWLAYOUT);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown ids come back as 0, so a layout from another module skips both switches and reaches
    // the final return null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The layout id alone does not say which configuration variant was inflated. The tag string
      // decides that, so a known layout with an untagged view fails here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws. Control therefore reaches the second switch
      // only for numbers 1 to 9, and none of those match a case here.
      switch(localizedLayoutId) {
        case LAYOUT_LANDINGSCREENGENERALPAGELAYOUT: {
          // The tag must equal this exact string. A view from the right layout with any other tag
          // throws IllegalArgumentException instead of returning null.
          if ("layout/landing_screen_general_page_layout_0".equals(tag)) {
            return new ru.valvonex.screenlanding.databinding.LandingScreenGeneralPageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for landing_screen_general_page_layout is invalid. Received: " + tag);
        }
        case LAYOUT_LISTLANDINGROWLAYOUT: {
          if ("layout/list_landing_row_layout_0".equals(tag)) {
            return new ru.valvonex.screenlanding.databinding.ListLandingRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_landing_row_layout is invalid. Received: " + tag);
        }
        case LAYOUT_SEGMENTEDLANDINGCOPYRIGHTROWLAYOUT: {
          if ("layout/segmented_landing_copyright_row_layout_0".equals(tag)) {
            return new ru.valvonex.screenlanding.databinding.SegmentedLandingCopyrightRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for segmented_landing_copyright_row_layout is invalid. Received: " + tag);
        }
        case LAYOUT_SEGMENTEDLANDINGFEATUREROWLAYOUT: {
          if ("layout/segmented_landing_feature_row_layout_0".equals(tag)) {
            return new ru.valvonex.screenlanding.databinding.SegmentedLandingFeatureRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for segmented_landing_feature_row_layout is invalid. Received: " + tag);
        }
        case LAYOUT_SEGMENTEDLANDINGMAINROWLAYOUT: {
          if ("layout/segmented_landing_main_row_layout_0".equals(tag)) {
            return new ru.valvonex.screenlanding.databinding.SegmentedLandingMainRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for segmented_landing_main_row_layout is invalid. Received: " + tag);
        }
        case LAYOUT_SEGMENTEDLANDINGPOSTERSROWLAYOUT: {
          if ("layout/segmented_landing_posters_row_layout_0".equals(tag)) {
            return new ru.valvonex.screenlanding.databinding.SegmentedLandingPostersRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for segmented_landing_posters_row_layout is invalid. Received: " + tag);
        }
        case LAYOUT_TABLELANDINGROWLAYOUT: {
          if ("layout/table_landing_row_layout_0".equals(tag)) {
            return new ru.valvonex.screenlanding.databinding.TableLandingRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for table_landing_row_layout is invalid. Received: " + tag);
        }
        case LAYOUT_UPSALELANDINGROWLAYOUT: {
          if ("layout/upsale_landing_row_layout_0".equals(tag)) {
            return new ru.valvonex.screenlanding.databinding.UpsaleLandingRowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upsale_landing_row_layout is invalid. Received: " + tag);
        }
      }
      // Some cases test several tags because that layout has width-qualified variants, and each
      // variant has its own binding class.
      switch(localizedLayoutId) {
        case  LAYOUT_LANDINGSCREENLAYOUT: {
          if ("layout/landing_screen_layout_0".equals(tag)) {
            return new LandingScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for landing_screen_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTLANDINGLAYOUT: {
          if ("layout/list_landing_layout_0".equals(tag)) {
            return new ListLandingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_landing_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEGMENTEDLANDINGLAYOUT: {
          if ("layout/segmented_landing_layout_0".equals(tag)) {
            return new SegmentedLandingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for segmented_landing_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLELANDINGLAYOUT: {
          if ("layout/table_landing_layout_0".equals(tag)) {
            return new TableLandingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for table_landing_layout is invalid. Received: " + tag);
        }
        // Example: the upsale_current_subscription_layout id gives local number 5. The tag
        // "layout-w600dp/upsale_current_subscription_layout_0" fails the w390dp test and returns
        // UpsaleCurrentSubscriptionLayoutBindingW600dpImpl. Because each test is an exact string
        // match, at most one can succeed, so the order of the tests does not change the result.
        case  LAYOUT_UPSALECURRENTSUBSCRIPTIONLAYOUT: {
          if ("layout-w390dp/upsale_current_subscription_layout_0".equals(tag)) {
            return new UpsaleCurrentSubscriptionLayoutBindingW390dpImpl(component, view);
          }
          if ("layout-w600dp/upsale_current_subscription_layout_0".equals(tag)) {
            return new UpsaleCurrentSubscriptionLayoutBindingW600dpImpl(component, view);
          }
          if ("layout/upsale_current_subscription_layout_0".equals(tag)) {
            return new UpsaleCurrentSubscriptionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upsale_current_subscription_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_UPSALEDESCRIPTIONLAYOUT: {
          if ("layout-w1160dp/upsale_description_layout_0".equals(tag)) {
            return new UpsaleDescriptionLayoutBindingW1160dpImpl(component, view);
          }
          if ("layout-w600dp/upsale_description_layout_0".equals(tag)) {
            return new UpsaleDescriptionLayoutBindingW600dpImpl(component, view);
          }
          if ("layout/upsale_description_layout_0".equals(tag)) {
            return new UpsaleDescriptionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upsale_description_layout is invalid. Received: " + tag);
        }
        // Here the unqualified tag is tested before the w600dp one. Since matches are exact, this
        // order has no effect.
        case  LAYOUT_UPSALEICONSLAYOUT: {
          if ("layout/upsale_icons_layout_0".equals(tag)) {
            return new UpsaleIconsLayoutBindingImpl(component, view);
          }
          if ("layout-w600dp/upsale_icons_layout_0".equals(tag)) {
            return new UpsaleIconsLayoutBindingW600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upsale_icons_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_UPSALELANDINGLAYOUT: {
          if ("layout-w1160dp/upsale_landing_layout_0".equals(tag)) {
            return new UpsaleLandingLayoutBindingW1160dpImpl(component, view);
          }
          if ("layout/upsale_landing_layout_0".equals(tag)) {
            return new UpsaleLandingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upsale_landing_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_UPSALETITLELAYOUT: {
          if ("layout-w600dp/upsale_title_layout_0".equals(tag)) {
            return new UpsaleTitleLayoutBindingW600dpImpl(component, view);
          }
          if ("layout/upsale_title_layout_0".equals(tag)) {
            return new UpsaleTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upsale_title_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, because all numbers from 1 to 17 either return or
    // throw above.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early on an empty array keeps views[0] from throwing
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    // Only views[0] is checked. For a layout in the table, the result is still null once that view
    // has a tag, and the tags of the other views are never read.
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
    // A tag maps back to the resource id, not to the local number. For example, both
    // upsale_landing tags give R.layout.upsale_landing_layout. A null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test before unboxing keeps an unknown tag from throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id outside 0 to 10, because this SparseArray.get call has no default.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The value 4 is only a starting capacity, and ArrayList grows if more are added. Which
    // mappers end up in the list is decided by addDependencies in the pages package.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    DataBinderMapperDependencies.addDependencies(result);
    return result;
  }

  /**
   * These ids must match the BR constants in this package; for example, 10 gives
   * "tvChannelProgramItemState" in both places.
   */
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

  /**
   * Used only by getLayoutId. Its keys are the tag strings that getDataBinder compares against,
   * and its values are R.layout resource ids, not the local numbers from 1 to 17.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Holds 16 tags for 9 layouts, because qualified variants map to the same resource id. For
     * example, three tags give upsale_current_subscription_layout. Every tag accepted by the
     * switch in getDataBinder must appear here too, or getLayoutId returns 0 for it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/landing_screen_layout_0", ru.valvonex.screenlanding.R.layout.landing_screen_layout);
      sKeys.put("layout/list_landing_layout_0", ru.valvonex.screenlanding.R.layout.list_landing_layout);
      sKeys.put("layout/segmented_landing_layout_0", ru.valvonex.screenlanding.R.layout.segmented_landing_layout);
      sKeys.put("layout/table_landing_layout_0", ru.valvonex.screenlanding.R.layout.table_landing_layout);
      sKeys.put("layout-w390dp/upsale_current_subscription_layout_0", ru.valvonex.screenlanding.R.layout.upsale_current_subscription_layout);
      sKeys.put("layout-w600dp/upsale_current_subscription_layout_0", ru.valvonex.screenlanding.R.layout.upsale_current_subscription_layout);
      sKeys.put("layout/upsale_current_subscription_layout_0", ru.valvonex.screenlanding.R.layout.upsale_current_subscription_layout);
      sKeys.put("layout-w1160dp/upsale_description_layout_0", ru.valvonex.screenlanding.R.layout.upsale_description_layout);
      sKeys.put("layout-w600dp/upsale_description_layout_0", ru.valvonex.screenlanding.R.layout.upsale_description_layout);
      sKeys.put("layout/upsale_description_layout_0", ru.valvonex.screenlanding.R.layout.upsale_description_layout);
      sKeys.put("layout/upsale_icons_layout_0", ru.valvonex.screenlanding.R.layout.upsale_icons_layout);
      sKeys.put("layout-w600dp/upsale_icons_layout_0", ru.valvonex.screenlanding.R.layout.upsale_icons_layout);
      sKeys.put("layout-w1160dp/upsale_landing_layout_0", ru.valvonex.screenlanding.R.layout.upsale_landing_layout);
      sKeys.put("layout/upsale_landing_layout_0", ru.valvonex.screenlanding.R.layout.upsale_landing_layout);
      sKeys.put("layout-w600dp/upsale_title_layout_0", ru.valvonex.screenlanding.R.layout.upsale_title_layout);
      sKeys.put("layout/upsale_title_layout_0", ru.valvonex.screenlanding.R.layout.upsale_title_layout);
      // Each of these eight row layouts has one unqualified tag, so each tag maps to its own
      // layout id with no shared targets.
      sKeys.put("layout/landing_screen_general_page_layout_0", R.layout.landing_screen_general_page_layout);
      sKeys.put("layout/list_landing_row_layout_0", R.layout.list_landing_row_layout);
      sKeys.put("layout/segmented_landing_copyright_row_layout_0", R.layout.segmented_landing_copyright_row_layout);
      sKeys.put("layout/segmented_landing_feature_row_layout_0", R.layout.segmented_landing_feature_row_layout);
      sKeys.put("layout/segmented_landing_main_row_layout_0", R.layout.segmented_landing_main_row_layout);
      sKeys.put("layout/segmented_landing_posters_row_layout_0", R.layout.segmented_landing_posters_row_layout);
      sKeys.put("layout/table_landing_row_layout_0", R.layout.table_landing_row_layout);
      sKeys.put("layout/upsale_landing_row_layout_0", R.layout.upsale_landing_row_layout);
    }

    private InnerLayoutIdLookup() {}
  }
}
