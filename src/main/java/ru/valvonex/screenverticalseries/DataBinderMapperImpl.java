/*
 * Resolves data-binding objects for this module's single layout, vertical_series_screen_layout,
 * and exposes the lookup tables the data-binding runtime queries. A layout resource id is first
 * mapped to a local index, and then the view's tag must match the expected string before
 * VerticalSeriesScreenLayoutBindingImpl is created. getLayoutId maps the other way, from tag to
 * resource id. convertBrIdToString turns binding ids into property names, and collectDependencies
 * lists other modules' mappers to consult too.
 */
package ru.valvonex.screenverticalseries;

import ru.valvonex.screenverticalseries.R;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screenverticalseries.databinding.VerticalSeriesScreenLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indexes start at 1 because SparseIntArray.get returns 0 for absent keys, so 0 must
     * mean the layout is not this module's.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vertical_series_screen_layout, 1);

    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, another module's layout id yields 0, which skips the block and returns
        // null, leaving that layout to other mappers.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);

        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();

            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // Only the tag of variant 0 is accepted; a view tagged with any other string
                    // reaches the exception below.
                    if ("layout/vertical_series_screen_layout_0".equals(tag)) {
                        return new VerticalSeriesScreenLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vertical_series_screen_layout is invalid. Received: " + tag);
                }
            }
        }

        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array has no first view whose tag could be read, so null is returned before
        // indexing.
        if(views.length == 0){
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and after that check every path returns null.
            final Object tag0 = views[0].getTag();

            if (tag0 == null) {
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
        // An unknown tag gives 0, the same result as a null tag.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 6 matches the six mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new ru.valvonex.arch.DataBinderMapperImpl());
        result.add(new ru.valvonex.pages.DataBinderMapperImpl());
        result.add(new ru.valvonex.screen.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenflow.DataBinderMapperImpl());
        result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
      // SparseArray.get returns null for an id that is not in the table, such as 12.
      return InnerBrLookup.sKeys.get(localId);
    }

    public static class InnerBrLookup {
      static final SparseArray<String> sKeys = new SparseArray<String>(12);

        static {
            // Id 0 is "_all", and ids 1 to 11 follow in alphabetical order of property name.
            sKeys.put(0, "_all");
            sKeys.put(1, "contentInfoState");
            sKeys.put(2, "episode");
            sKeys.put(3, "item");
            sKeys.put(4, "itemState");
            sKeys.put(5, "paddingState");
            sKeys.put(6, "progressState");
            sKeys.put(7, "showAgeRating");
            sKeys.put(8, "state");
            sKeys.put(9, "tileState");
            sKeys.put(10, "tvChannelItemState");
            sKeys.put(11, "tvChannelProgramItemState");
        }

        private InnerBrLookup() {}
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/vertical_series_screen_layout_0", R.layout.vertical_series_screen_layout);
        }

        private InnerLayoutIdLookup() {}
    }
}
