/*
 * Data binding mapper for a module with no data-bound layouts of its own. Both layout lookup
 * tables are empty, so getDataBinder and getLayoutId can only report not found. Binding requests
 * are left to the mappers that collectDependencies returns.
 */
package ru.valvonex.screenchoosepaymentmethod;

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
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);


    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // INTERNAL_LAYOUT_ID_LOOKUP is empty, so get returns 0 for every id and this branch never
        // runs; the method always returns null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before any lookup; otherwise the result is the same as from
        // the single-view method.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Three new mapper instances are created on each call, and the capacity of 3 matches the
        // adds that follow.
        List<DataBinderMapper> listDependencies = new ArrayList<DataBinderMapper>(3);
        listDependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        listDependencies.add(new ru.valvonex.arch.DataBinderMapperImpl());
        listDependencies.add(new ru.valvonex.uikit.DataBinderMapperImpl());
        return listDependencies;
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // sKeys holds no entries, so every non-null tag also gives 0.
        final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

        private InnerLayoutIdLookup() {}
    }

    @Override
    public String convertBrIdToString(int localId) {
      return InnerBrLookup.sKeys.get(localId);
    }

    public static class InnerBrLookup {
      static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // Only id 0 resolves, to "_all"; every other id maps to null.
            sKeys.put(0, "_all");
        }

        private InnerBrLookup() {}
    }
}
