/*
 * Maps this module's two layouts to their binding classes for data binding. getDataBinder turns a
 * layout resource id into a small local code through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the
 * root view's tag text and constructs the matching Impl, returning null for layouts it does not
 * know. getLayoutId does the reverse lookup from tag text, convertBrIdToString names a variable
 * id, and collectDependencies fills in mappers from DataBinderMapperDependencies.
 */
package ru.valvonex.screentabularlanding;

import ru.valvonex.pages.DataBinderMapperDependencies;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screentabularlanding.databinding.TabularLandingAdvantageLayoutBindingImpl;
import ru.valvonex.screentabularlanding.databinding.TabularLandingScreenLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 is what
     * marks a layout as unknown.
     */
    private static final int LAYOUT_TABULARLANDINGADVANTAGELAYOUT = 1;

    private static final int LAYOUT_TABULARLANDINGSCREENLAYOUT = 2;

    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screentabularlanding.R.layout.tabular_landing_advantage_layout, LAYOUT_TABULARLANDINGADVANTAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screentabularlanding.R.layout.tabular_landing_screen_layout, LAYOUT_TABULARLANDINGSCREENLAYOUT);
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
        // For example, the screen layout's resource id maps to 2, while an id from another module
        // maps to the default 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                // A known layout whose root has no tag cannot be bound, so this fails instead of
                // returning null.
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_TABULARLANDINGADVANTAGELAYOUT: {
                    // Only the "_0" tag variant is recognised; any other tag on a known layout
                    // throws rather than falling through to null.
                    if ("layout/tabular_landing_advantage_layout_0".equals(tag)) {
                        return new TabularLandingAdvantageLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tabular_landing_advantage_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_TABULARLANDINGSCREENLAYOUT: {
                    if ("layout/tabular_landing_screen_layout_0".equals(tag)) {
                        return new TabularLandingScreenLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tabular_landing_screen_layout is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array yields null before any lookup is made.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Neither layout here is bound through multiple roots, so a known layout still ends in
        // null; a missing tag on the first view throws first.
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
        if (tag == null) {
            // A null tag maps to 0, the same value as an unknown tag.
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unknown tags give 0 instead of null, because the map returns null for a missing key.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id outside 0 through 8.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 4 is only a sizing hint; the actual entries come from
        // DataBinderMapperDependencies.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        DataBinderMapperDependencies.addDependencies(result);
        return result;
    }

    public static class InnerBrLookup {
        /**
         * The index is the variable id, and id 0 is the "_all" entry.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(9);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "contentInfoState");
            sKeys.put(2, "episode");
            sKeys.put(3, "item");
            sKeys.put(4, "itemState");
            sKeys.put(5, "state");
            sKeys.put(6, "tileState");
            sKeys.put(7, "tvChannelItemState");
            sKeys.put(8, "tvChannelProgramItemState");
        }
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            // These keys must match the tag strings that getDataBinder compares against, or the
            // two lookups disagree.
            sKeys.put("layout/tabular_landing_advantage_layout_0", ru.valvonex.screentabularlanding.R.layout.tabular_landing_advantage_layout);
            sKeys.put("layout/tabular_landing_screen_layout_0", ru.valvonex.screentabularlanding.R.layout.tabular_landing_screen_layout);
        }
    }
}
