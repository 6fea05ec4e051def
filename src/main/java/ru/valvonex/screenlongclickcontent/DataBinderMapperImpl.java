/*
 * Maps the long-click content screen's layout resources to their binding classes and back.
 * getDataBinder turns a layout resource id into a slot from 1 to 3 through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the view's tag against the text expected for that layout, and
 * builds the matching binding. getLayoutId does the reverse through InnerLayoutIdLookup.
 * convertBrIdToString names the property ids in BR, and collectDependencies lists the mappers of
 * the modules this one builds on.
 */
package ru.valvonex.screenlongclickcontent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screenlongclickcontent.databinding.LongClickContentRateFailLayoutBindingImpl;
import ru.valvonex.screenlongclickcontent.databinding.LongClickContentRateLayoutBindingImpl;
import ru.valvonex.screenlongclickcontent.databinding.LongClickContentScreenLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each layout resource id to slot 1..3, which getDataBinder turns into branch index 0..2,
     * so these puts must stay in step with its branches.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.long_click_content_rate_fail_layout, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.long_click_content_rate_layout, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.long_click_content_screen_layout, 3);
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get yields 0 for a missing key, so a layout from another module gets the
        // null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // A missing tag is an error, not a null result, because the tag is what confirms which
        // layout the view holds.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Slots 1, 2 and 3 become index 0, 1 and 2. For example, long_click_content_rate_layout
        // maps to 2 and so to index 1. Its tag must then equal
        // "layout/long_click_content_rate_layout_0" and a LongClickContentRateLayoutBindingImpl is
        // returned; any other tag throws IllegalArgumentException.
        int localizedLayoutId2 = localizedLayoutId - 1;
        if (localizedLayoutId2 != 0) {
            if (localizedLayoutId2 != 1) {
                if (localizedLayoutId2 != 2) {
                    return null;
                }
                if (!"layout/long_click_content_screen_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for long_click_content_screen_layout is invalid. Received: " + tag);
                }
                return new LongClickContentScreenLayoutBindingImpl(component, view);
            }
            if (!"layout/long_click_content_rate_layout_0".equals(tag)) {
                throw new IllegalArgumentException("The tag for long_click_content_rate_layout is invalid. Received: " + tag);
            }
            return new LongClickContentRateLayoutBindingImpl(component, view);
        }
        if (!"layout/long_click_content_rate_fail_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for long_click_content_rate_fail_layout is invalid. Received: " + tag);
        }
        return new LongClickContentRateFailLayoutBindingImpl(component, view);
    }

    /**
     * Reverse table for getLayoutId, from tag text to layout resource id, holding the same three
     * layouts.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap sKeys = new HashMap(3);

        private InnerLayoutIdLookup() {
        }

        static {
            sKeys.put("layout/long_click_content_rate_fail_layout_0", Integer.valueOf(R.layout.long_click_content_rate_fail_layout));
            sKeys.put("layout/long_click_content_rate_layout_0", Integer.valueOf(R.layout.long_click_content_rate_layout));
            sKeys.put("layout/long_click_content_screen_layout_0", Integer.valueOf(R.layout.long_click_content_screen_layout));
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Never builds a binding: it returns null for an empty array, an unknown layout or a
        // tagged first view, and throws only when a known layout's first view has no tag.
        if (views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public final int getLayoutId(String tag) {
        Integer id;
        // A null or unknown tag gives 0; the cast holds because only Integer values are stored.
        if (tag == null || (id = (Integer) InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return id.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
      return InnerBrLookup.sKeys.get(localId);
    }

    public static class InnerBrLookup {
      /**
       * Id-to-name table for each BR constant, 0 being _all; a new BR constant needs a put here.
       */
      static final SparseArray<String> sKeys = new SparseArray<String>(12);

        private InnerBrLookup() {
        }

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "betaState");
            sKeys.put(2, "contentInfoState");
            sKeys.put(3, "episode");
            sKeys.put(4, "item");
            sKeys.put(5, "itemState");
            sKeys.put(6, "progressState");
            sKeys.put(7, "showAgeRating");
            sKeys.put(8, "state");
            sKeys.put(9, "tileState");
            sKeys.put(10, "tvChannelItemState");
            sKeys.put(11, "tvChannelProgramItemState");
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public final List collectDependencies() {
        // Builds a new list on each call holding the five mappers this module depends on, so the
        // data binding library can consult them for layouts this mapper returns null for.
        ArrayList<DataBinderMapper> result = new ArrayList<>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new ru.valvonex.arch.DataBinderMapperImpl());
        result.add(new ru.valvonex.screen.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenmain.DataBinderMapperImpl());
        result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
        return result;
    }
}
