/*
 * Turns an inflated view and its layout resource id into the matching binding object for this
 * module's layouts. getDataBinder first maps the resource id to a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then reads the root view's tag to choose between the default
 * layout and its w600dp or w880dp variant. getLayoutId runs the other way, from such a tag back to
 * the resource id, and convertBrIdToString turns a BR number into its name. All tables are filled
 * in static initializers when the class loads, so they are complete before any method runs.
 */
package ru.valvonex.screensubscriptiononboarding;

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

import ru.valvonex.screensubscriptiononboarding.databinding.ContinueButtonLayoutBindingImpl;
import ru.valvonex.screensubscriptiononboarding.databinding.MetaGenresPageLayoutBindingImpl;
import ru.valvonex.screensubscriptiononboarding.databinding.RecommendsContinueButtonBindingImpl;
import ru.valvonex.screensubscriptiononboarding.databinding.RecommendsContinueButtonBindingW600dpImpl;
import ru.valvonex.screensubscriptiononboarding.databinding.RecommendsLoaderLayoutBindingImpl;
import ru.valvonex.screensubscriptiononboarding.databinding.RecommendsLoaderLayoutBindingW600dpImpl;
import ru.valvonex.screensubscriptiononboarding.databinding.RecommendsPageLayoutBindingImpl;
import ru.valvonex.screensubscriptiononboarding.databinding.RecommendsWatchAllLayoutBindingImpl;
import ru.valvonex.screensubscriptiononboarding.databinding.RecommendsWatchAllLayoutBindingW600dpImpl;
import ru.valvonex.screensubscriptiononboarding.databinding.SubscriptionOnboardingButtonsBindingImpl;
import ru.valvonex.screensubscriptiononboarding.databinding.SubscriptionOnboardingButtonsBindingW600dpImpl;
import ru.valvonex.screensubscriptiononboarding.databinding.SubscriptionOnboardingButtonsBindingW880dpImpl;
import ru.valvonex.screensubscriptiononboarding.databinding.SubscriptionOnboardingScreenLayoutBindingImpl;
import ru.valvonex.screensubscriptiononboarding.databinding.SubscriptionOnboardingTitleBindingImpl;
import ru.valvonex.screensubscriptiononboarding.databinding.SubscriptionOnboardingTitleBindingW600dpImpl;
import ru.valvonex.screensubscriptiononboarding.databinding.SuggestionsPageLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a resource id to a local index from 1 to 11; an id absent from it reads back as 0, which
   * getDataBinder answers with null.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  /**
   * Index of subscription_result_page_layout; the table entry and the switch case both use this
   * constant, so changing it moves them together.
   */
  private static final int LAYOUT_SUBSCRIPTIONRESULTPAGELAYOUT = 11;

  // Layout resource ids mapped to local indices
  static {
    // A layout needs both an entry here and a matching case in getDataBinder: with an entry but no
    // case, the method returns null after the tag check, and a case without an entry is never
    // reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.continue_button_layout, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meta_genres_page_layout, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommends_continue_button, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommends_loader_layout, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommends_page_layout, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recommends_watch_all_layout, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscription_onboarding_buttons, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscription_onboarding_screen_layout, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscription_onboarding_title, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suggestions_page_layout, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscription_result_page_layout, LAYOUT_SUBSCRIPTIONRESULTPAGELAYOUT);
  }

  /**
   * For a known layout, this requires a tag on the view and returns the binding class chosen by
   * that tag. For an unknown layout id, it returns null without reading the tag. Example:
   * R.layout.recommends_loader_layout gives index 4, and the tag
   * layout-w600dp/recommends_loader_layout_0 then yields RecommendsLoaderLayoutBindingW600dpImpl.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the id is not in the table, since SparseIntArray.get returns 0 for a missing key;
    // the indices start at 1 so that no listed layout collides with that default.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout without a tag cannot be matched to a variant, so this fails instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // A switch jumps straight to the matching label, so this case sitting before case 1
        // changes nothing.
        case LAYOUT_SUBSCRIPTIONRESULTPAGELAYOUT: {
          if ("layout/subscription_result_page_layout_0".equals(tag)) {
            return new ru.valvonex.screensubscriptiononboarding.databinding.SubscriptionResultPageLayoutBindingImpl(bindingComponent, view);
          }
          // Each case ends in a throw, so a tag from another layout, such as
          // layout/recommends_page_layout_0 passed with the continue_button_layout id, fails here
          // rather than falling into the next case.
          throw new IllegalArgumentException("The tag for subscription_result_page_layout is invalid. Received: " + tag);
        }
        case  1: {
          if("layout/continue_button_layout_0".equals(tag)) {
            return new ContinueButtonLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for continue_button_layout is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/meta_genres_page_layout_0".equals(tag)) {
            return new MetaGenresPageLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for meta_genres_page_layout is invalid. Received: " + tag);
        }
        case  3: {
          // The qualifier tags are distinct strings, so whether the w600dp check or the default
          // check comes first does not change which class is returned.
          if("layout-w600dp/recommends_continue_button_0".equals(tag)) {
            return new RecommendsContinueButtonBindingW600dpImpl(bindingComponent, view);
          }
          if("layout/recommends_continue_button_0".equals(tag)) {
            return new RecommendsContinueButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for recommends_continue_button is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/recommends_loader_layout_0".equals(tag)) {
            return new RecommendsLoaderLayoutBindingImpl(bindingComponent, view);
          }
          if("layout-w600dp/recommends_loader_layout_0".equals(tag)) {
            return new RecommendsLoaderLayoutBindingW600dpImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for recommends_loader_layout is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/recommends_page_layout_0".equals(tag)) {
            return new RecommendsPageLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for recommends_page_layout is invalid. Received: " + tag);
        }
        case  6: {
          if("layout-w600dp/recommends_watch_all_layout_0".equals(tag)) {
            return new RecommendsWatchAllLayoutBindingW600dpImpl(bindingComponent, view);
          }
          if("layout/recommends_watch_all_layout_0".equals(tag)) {
            return new RecommendsWatchAllLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for recommends_watch_all_layout is invalid. Received: " + tag);
        }
        // The default layout and its w600dp and w880dp variants.
        case  7: {
          // Only these three exact tags are accepted; any other tag for this layout reaches the
          // throw below.
          if("layout/subscription_onboarding_buttons_0".equals(tag)) {
            return new SubscriptionOnboardingButtonsBindingImpl(bindingComponent, view);
          }
          if("layout-w600dp/subscription_onboarding_buttons_0".equals(tag)) {
            return new SubscriptionOnboardingButtonsBindingW600dpImpl(bindingComponent, view);
          }
          if("layout-w880dp/subscription_onboarding_buttons_0".equals(tag)) {
            return new SubscriptionOnboardingButtonsBindingW880dpImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for subscription_onboarding_buttons is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/subscription_onboarding_screen_layout_0".equals(tag)) {
            return new SubscriptionOnboardingScreenLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for subscription_onboarding_screen_layout is invalid. Received: " + tag);
        }
        case  9: {
          if("layout-w600dp/subscription_onboarding_title_0".equals(tag)) {
            return new SubscriptionOnboardingTitleBindingW600dpImpl(bindingComponent, view);
          }
          if("layout/subscription_onboarding_title_0".equals(tag)) {
            return new SubscriptionOnboardingTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for subscription_onboarding_title is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/suggestions_page_layout_0".equals(tag)) {
            return new SuggestionsPageLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for suggestions_page_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id had no entry, because every case either returns or throws.
    return null;
  }

  /**
   * An empty array gives null. For a known layout, only the first view's tag is checked and must
   * be non-null. The switch holds no cases, so the result is then null for every layout id.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Returns 0 for a null or unlisted tag. Several tags share one id, so the result cannot tell
   * variants apart: both recommends_continue_button tags give R.layout.recommends_continue_button.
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
   * Returns null for any id outside 0 to 17, since SparseArray.get returns null for a missing key;
   * for example, 15 gives titleState, matching BR.titleState.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A fresh list is built on each call; the 4 is only an initial capacity and does not cap how
    // many mappers addDependencies may add.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // Adds the mappers of the modules this one depends on
    DataBinderMapperDependencies.addDependencies(result);
    return result;
  }

  /**
   * The keys must stay equal to the constants in this package's BR class; renumbering one side
   * alone makes convertBrIdToString report the wrong name.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "backgroundState");
      sKeys.put(2, "buttonState");
      sKeys.put(3, "buttonTitleState");
      sKeys.put(4, "contentInfoState");
      sKeys.put(5, "counterState");
      sKeys.put(6, "episode");
      sKeys.put(7, "headerState");
      sKeys.put(8, "item");
      sKeys.put(9, "itemState");
      sKeys.put(10, "processingState");
      sKeys.put(11, "progressState");
      sKeys.put(12, "showAgeRating");
      sKeys.put(13, "state");
      sKeys.put(14, "tileState");
      sKeys.put(15, "titleState");
      sKeys.put(16, "tvChannelItemState");
      sKeys.put(17, "tvChannelProgramItemState");
    }

    private InnerBrLookup() {
    }
  }

  /**
   * Seventeen tags lead to eleven resource ids: subscription_onboarding_buttons has three tags,
   * four layouts have two each, and the other six have one.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/continue_button_layout_0", R.layout.continue_button_layout);
      sKeys.put("layout/meta_genres_page_layout_0", R.layout.meta_genres_page_layout);
      sKeys.put("layout-w600dp/recommends_continue_button_0", R.layout.recommends_continue_button);
      sKeys.put("layout/recommends_continue_button_0", R.layout.recommends_continue_button);
      sKeys.put("layout/recommends_loader_layout_0", R.layout.recommends_loader_layout);
      sKeys.put("layout-w600dp/recommends_loader_layout_0", R.layout.recommends_loader_layout);
      sKeys.put("layout/recommends_page_layout_0", R.layout.recommends_page_layout);
      sKeys.put("layout-w600dp/recommends_watch_all_layout_0", R.layout.recommends_watch_all_layout);
      sKeys.put("layout/recommends_watch_all_layout_0", R.layout.recommends_watch_all_layout);
      sKeys.put("layout/subscription_onboarding_buttons_0", R.layout.subscription_onboarding_buttons);
      sKeys.put("layout-w600dp/subscription_onboarding_buttons_0", R.layout.subscription_onboarding_buttons);
      sKeys.put("layout-w880dp/subscription_onboarding_buttons_0", R.layout.subscription_onboarding_buttons);
      sKeys.put("layout/subscription_onboarding_screen_layout_0", R.layout.subscription_onboarding_screen_layout);
      sKeys.put("layout/suggestions_page_layout_0", R.layout.suggestions_page_layout);
      sKeys.put("layout-w600dp/subscription_onboarding_title_0", R.layout.subscription_onboarding_title);
      sKeys.put("layout/subscription_onboarding_title_0", R.layout.subscription_onboarding_title);
      sKeys.put("layout/subscription_result_page_layout_0", R.layout.subscription_result_page_layout);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
