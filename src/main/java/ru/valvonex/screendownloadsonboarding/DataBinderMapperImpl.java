/*
 * Maps this module's two layouts to their binding classes. A layout resource id is first turned
 * into a local code through INTERNAL_LAYOUT_ID_LOOKUP, and the view's tag then picks between the
 * default and the w920dp variant of that layout. getLayoutId runs the other way, from such a tag
 * to the resource id, and convertBrIdToString turns a binding property id into its name. Layouts
 * this mapper does not know yield null or 0, and collectDependencies supplies the list of further
 * mappers.
 */
package ru.valvonex.screendownloadsonboarding;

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

import ru.valvonex.screendownloadsonboarding.databinding.DownloadOnboardingPageBindingImpl;
import ru.valvonex.screendownloadsonboarding.databinding.DownloadOnboardingPageBindingW920dpImpl;
import ru.valvonex.screendownloadsonboarding.databinding.DownloadsOnboardingScreenBindingImpl;
import ru.valvonex.screendownloadsonboarding.databinding.DownloadsOnboardingScreenBindingW920dpImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_DOWNLOADONBOARDINGPAGE = 1;

  private static final int LAYOUT_DOWNLOADSONBOARDINGSCREEN = 2;

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * not found.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.download_onboarding_page, LAYOUT_DOWNLOADONBOARDINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.downloads_onboarding_screen, LAYOUT_DOWNLOADSONBOARDINGSCREEN);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: a layout id other than the two registered ones reads as 0, skips the switch and
    // returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag names the layout folder and file, such as
      // layout-w920dp/downloads_onboarding_screen_0, and it is what tells the variants apart.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DOWNLOADONBOARDINGPAGE: {
          if ("layout/download_onboarding_page_0".equals(tag)) {
            return new DownloadOnboardingPageBindingImpl(component, view);
          }
          if ("layout-w920dp/download_onboarding_page_0".equals(tag)) {
            return new DownloadOnboardingPageBindingW920dpImpl(component, view);
          }
          // A known layout whose tag matches neither variant throws; it does not fall back to the
          // default binding.
          throw new IllegalArgumentException("The tag for download_onboarding_page is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADSONBOARDINGSCREEN: {
          if ("layout/downloads_onboarding_screen_0".equals(tag)) {
            return new DownloadsOnboardingScreenBindingImpl(component, view);
          }
          if ("layout-w920dp/downloads_onboarding_screen_0".equals(tag)) {
            return new DownloadsOnboardingScreenBindingW920dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for downloads_onboarding_screen is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // For a known layout only the first view's tag is checked, and every path through this method
    // returns null.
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
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Both variants of a layout map to the same resource id, so the id alone does not say which
    // variant was inflated.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Holds the mappers that DataBinderMapperDependencies adds; the capacity of 4 only sizes the
    // list at first.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    DataBinderMapperDependencies.addDependencies(result);
    return result;
  }

  /** BrLookup */
  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id with no entry.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerBrLookup {
    /**
     * Ids 1 to 10 match the BR constants, and 0 is the _all id.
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

    private InnerBrLookup() {}
  }

  /** LayoutIdLookup */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);
    static {
      sKeys.put("layout/download_onboarding_page_0", R.layout.download_onboarding_page);
      sKeys.put("layout-w920dp/download_onboarding_page_0", R.layout.download_onboarding_page);
      sKeys.put("layout/downloads_onboarding_screen_0", R.layout.downloads_onboarding_screen);
      sKeys.put("layout-w920dp/downloads_onboarding_screen_0", R.layout.downloads_onboarding_screen);
    }

    private InnerLayoutIdLookup() {}
  }
}
