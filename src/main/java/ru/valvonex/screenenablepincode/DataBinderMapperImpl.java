/*
 * Maps layout ids and binding-variable ids for this module to data binding objects, and lists the
 * mappers of the modules it depends on. Its own layout tables are empty, so every layout lookup
 * here gives null or 0, and binding for other layouts is left to the mappers that
 * collectDependencies returns. convertBrIdToString answers from the fixed name table below.
 */
package ru.valvonex.screenenablepincode;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Empty at creation and never filled here, so get returns its default of 0 for every layout
     * id.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // With the lookup empty, this returns null for every layout; the tag check would only
        // throw for an id mapped above zero whose root view has no tag.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // An empty array, an unmapped id or a tagged first view each return null; only a mapped id
        // whose first view lacks a tag reaches the throw.
        if (views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final List collectDependencies() {
        // Five mappers from the base adapters and sibling modules, so data binding can consult
        // them for layouts and variables this module does not hold.
        ArrayList dependencies = new ArrayList(5);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new ru.valvonex.arch.DataBinderMapperImpl());
        dependencies.add(new ru.valvonex.screen.DataBinderMapperImpl());
        dependencies.add(new ru.valvonex.screenpincode.DataBinderMapperImpl());
        dependencies.add(new ru.valvonex.uikit.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer layoutId;
        // A null tag, or a tag missing from sKeys, gives 0; otherwise the stored Integer is
        // unboxed.
        return (tag == null || (layoutId = (Integer) InnerLayoutIdLookup.sKeys.get(tag)) == null) ? 0 : layoutId.intValue();
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap sKeys = new HashMap(0);

        private InnerLayoutIdLookup() {
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
      // SparseArray.get gives null for any id outside 0 to 10; for example, 7 gives "state".
      return InnerBrLookup.sKeys.get(localId);
    }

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

        private InnerBrLookup() {
        }
    }
}
