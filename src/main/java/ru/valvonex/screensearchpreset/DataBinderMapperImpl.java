/*
 * Maps this module's three layout resources to their binding classes. getDataBinder turns a layout
 * id into an internal number, checks that the root view's tag names the expected layout variant,
 * and builds the matching binding. getLayoutId does the reverse lookup from tag text to layout id,
 * and collectDependencies returns three further mappers from other packages.
 */
package ru.valvonex.screensearchpreset;

import ru.valvonex.screensearchpreset.R;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screensearchpreset.databinding.PresetScreenLayoutBindingImpl;
import ru.valvonex.screensearchpreset.databinding.SearchPresetCategoryLayoutBindingImpl;
import ru.valvonex.screensearchpreset.databinding.SearchPresetPosterLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_PRESETSCREENLAYOUT = 1;

    private static final int LAYOUT_SEARCHPRESETCATEGORYLAYOUT = 2;

    private static final int LAYOUT_SEARCHPRESETPOSTERLAYOUT = 3;

    /**
     * SparseIntArray.get returns 0 for a missing key, so the internal numbers start at 1 and 0
     * means the id is not one of this module's layouts.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preset_screen_layout, LAYOUT_PRESETSCREENLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_preset_category_layout, LAYOUT_SEARCHPRESETCATEGORYLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_preset_poster_layout, LAYOUT_SEARCHPRESETPOSTERLAYOUT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Layouts from elsewhere give 0 and fall through to the null return.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // The tag is compared to pick the binding, so an untagged root throws instead of
                // returning null.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_PRESETSCREENLAYOUT: {
                    // Only the variant tag ending in _0 is accepted; any other tag on a known
                    // layout throws instead of building a binding.
                    if("layout/preset_screen_layout_0".equals(tag)) {
                        return new PresetScreenLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for preset_screen_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_SEARCHPRESETCATEGORYLAYOUT: {
                    if("layout/search_preset_category_layout_0".equals(tag)) {
                        return new SearchPresetCategoryLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_preset_category_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_SEARCHPRESETPOSTERLAYOUT: {
                    if("layout/search_preset_poster_layout_0".equals(tag)) {
                        return new SearchPresetPosterLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for search_preset_poster_layout is invalid. Received: " + tag);
                }
            }
        }
        // Unknown layout ids give null instead of an exception.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gives null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For this module's layouts the first view's tag is still checked, but no case builds a
        // multi-view binding, so the result is null or an exception.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same value returned for a tag that is not in the table.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 3 matches the three mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new ru.valvonex.screen.DataBinderMapperImpl());
        result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
        return result;
    }

    static final class InnerLayoutIdLookup {
        /**
         * Example: the tag "layout/preset_screen_layout_0" yields R.layout.preset_screen_layout,
         * which is the same tag text getDataBinder accepts for that layout.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

        static {
            sKeys.put("layout/preset_screen_layout_0", R.layout.preset_screen_layout);
            sKeys.put("layout/search_preset_category_layout_0", R.layout.search_preset_category_layout);
            sKeys.put("layout/search_preset_poster_layout_0", R.layout.search_preset_poster_layout);
        }
    }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 is _all and id 1 the binding variable state.
    return localId == 0 ? "_all" : localId == 1 ? "state" : null;
  }
}
