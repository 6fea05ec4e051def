/*
 * Maps this module's one layout resource id to its binding class and back, and lists the mappers
 * of other modules. getDataBinder turns a resource id into a local id through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, and builds
 * UnsubscribeSurveyGalleryScreenLayoutBindingImpl. getLayoutId goes the other way, from a tag
 * string to the resource id, through InnerLayoutIdLookup. collectDependencies hands back mappers
 * from four other modules so their layouts can be resolved too.
 */
package ru.valvonex.screenunsubscribesurveygallery;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screenunsubscribesurveygallery.databinding.UnsubscribeSurveyGalleryScreenLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_UNSUBSCRIBESURVEYGALLERYSCREENLAYOUT = 1;

  /**
   * SparseIntArray.get returns 0 for a missing key, so local ids start at 1 and a 0 result means
   * the layout is not one of this module's.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screenunsubscribesurveygallery.R.layout.unsubscribe_survey_gallery_screen_layout, LAYOUT_UNSUBSCRIBESURVEYGALLERYSCREENLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layout ids this mapper does not know fall through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_UNSUBSCRIBESURVEYGALLERYSCREENLAYOUT: {
          // The tag must match exactly, including the "_0" suffix; any other non-null tag throws
          // rather than returning null.
          if ("layout/unsubscribe_survey_gallery_screen_layout_0".equals(tag)) {
            return new UnsubscribeSurveyGalleryScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for unsubscribe_survey_gallery_screen_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case handles a view array, so even a known layout id reaches return null once the tag
      // check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The lookup is by exact string, so an unknown tag, like a null one, gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ru.valvonex.screen.DataBinderMapperImpl());
    result.add(new ru.valvonex.screenbasecollection.DataBinderMapperImpl());
    result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP: it keys on the root tag string and gives the layout
   * resource id.
   */
  static final class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/unsubscribe_survey_gallery_screen_layout_0", ru.valvonex.screenunsubscribesurveygallery.R.layout.unsubscribe_survey_gallery_screen_layout);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 is _all and id 1 the binding variable state.
    return localId == 0 ? "_all" : localId == 1 ? "state" : null;
  }
}
