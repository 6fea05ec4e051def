/*
 * Resolves this module's layouts to their binding classes: a layout resource id is first mapped to
 * a local constant, and the root view's tag string then picks the exact binding class, including a
 * separate class for the w600dp variant of low_rate_layout. Reverse lookups turn a tag back into a
 * layout id and a binding property id into its name. Further mappers are gathered through
 * DataBinderMapperDependencies in collectDependencies.
 */
package ru.valvonex.screenrateapppopup;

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

import ru.valvonex.screenrateapppopup.databinding.AppRateLayoutBindingImpl;
import ru.valvonex.screenrateapppopup.databinding.LowRateLayoutBindingImpl;
import ru.valvonex.screenrateapppopup.databinding.LowRateLayoutBindingW600dpImpl;
import ru.valvonex.screenrateapppopup.databinding.MediumRateLayoutBindingImpl;
import ru.valvonex.screenrateapppopup.databinding.RateAppPopupScreenLayoutBindingImpl;
import ru.valvonex.screenrateapppopup.databinding.TopRateLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_APPRATELAYOUT = 1;

    private static final int LAYOUT_LOWRATELAYOUT = 2;

    private static final int LAYOUT_MEDIUMRATELAYOUT = 3;

    private static final int LAYOUT_RATEAPPPOPUPSCREENLAYOUT = 4;

    private static final int LAYOUT_TOPRATELAYOUT = 5;

    /**
     * Values start at 1 because SparseIntArray.get returns 0 for a missing key, which
     * getDataBinder reads as a layout this mapper does not handle.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_rate_layout, LAYOUT_APPRATELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.low_rate_layout, LAYOUT_LOWRATELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medium_rate_layout, LAYOUT_MEDIUMRATELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_app_popup_screen_layout, LAYOUT_RATEAPPPOPUPSCREENLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_rate_layout, LAYOUT_TOPRATELAYOUT);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id yields 0, so the method returns null without reading the view's
        // tag.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // For a known layout a missing tag is an error rather than a null result; a tag that
            // matches no configuration of that layout throws IllegalArgumentException below.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_APPRATELAYOUT: {
                    if ("layout/app_rate_layout_0".equals(tag)) {
                        return new AppRateLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for app_rate_layout is invalid. Received: " + tag);
                }
                // low_rate_layout has two configurations sharing one layout id; the tag, e.g.
                // layout-w600dp/low_rate_layout_0, chooses between LowRateLayoutBindingImpl and
                // LowRateLayoutBindingW600dpImpl.
                case  LAYOUT_LOWRATELAYOUT: {
                    if ("layout/low_rate_layout_0".equals(tag)) {
                        return new LowRateLayoutBindingImpl(component, view);
                    }
                    if ("layout-w600dp/low_rate_layout_0".equals(tag)) {
                        return new LowRateLayoutBindingW600dpImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for low_rate_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_MEDIUMRATELAYOUT: {
                    if ("layout/medium_rate_layout_0".equals(tag)) {
                        return new MediumRateLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for medium_rate_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_RATEAPPPOPUPSCREENLAYOUT: {
                    if ("layout/rate_app_popup_screen_layout_0".equals(tag)) {
                        return new RateAppPopupScreenLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rate_app_popup_screen_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_TOPRATELAYOUT: {
                    if ("layout/top_rate_layout_0".equals(tag)) {
                        return new TopRateLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for top_rate_layout is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The multi-view form returns null for an empty array and for every layout here, only
        // checking that the first view of a known layout carries a tag.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag and any tag absent from InnerLayoutIdLookup both give 0; both low_rate_layout
        // tags give the same layout id.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The list starts empty and only DataBinderMapperDependencies fills it; this mapper does
        // not add itself.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        DataBinderMapperDependencies.addDependencies(result);
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
      // SparseArray.get returns null for an id with no entry, e.g. 11.
      return InnerBrLookup.sKeys.get(localId);
    }

    public static class InnerBrLookup {
      /**
       * Ids 0 to 10 must stay identical to the constants in this module's BR class, since each id
       * is turned back into that name here.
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

        private InnerBrLookup() {
        }
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

        static {
            sKeys.put("layout/app_rate_layout_0", R.layout.app_rate_layout);
            sKeys.put("layout/low_rate_layout_0", R.layout.low_rate_layout);
            sKeys.put("layout-w600dp/low_rate_layout_0", R.layout.low_rate_layout);
            sKeys.put("layout/medium_rate_layout_0", R.layout.medium_rate_layout);
            sKeys.put("layout/rate_app_popup_screen_layout_0", R.layout.rate_app_popup_screen_layout);
            sKeys.put("layout/top_rate_layout_0", R.layout.top_rate_layout);
        }

        private InnerLayoutIdLookup() {
        }
    }
}
