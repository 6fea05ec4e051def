/*
 * Maps this module's single data-bound layout to its generated binding and answers the reverse
 * lookups. getDataBinder turns the resource id into a local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the view's tag against the expected string and creates
 * SberpayBillingLayoutBindingImpl. getLayoutId goes the other way, from tag to resource id,
 * through InnerLayoutIdLookup. Layouts not listed here, and variable ids beyond the three in
 * InnerBrLookup, are not handled in this class; collectDependencies names four other mappers.
 */
package ru.valvonex.screensberpaybilling;

import android.util.SparseArray;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screensberpaybilling.databinding.SberpayBillingLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        // The value 1 is the local number that the switch in getDataBinder selects on; 0 cannot be
        // used because a lookup miss also returns 0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screensberpaybilling.R.layout.sberpay_billing_layout, 1);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The tag must match exactly, including the _0 suffix that InnerLayoutIdLookup
                    // also uses; any other string, such as "layout/sberpay_billing_layout_1",
                    // fails with IllegalArgumentException instead of returning null.
                    if("layout/sberpay_billing_layout_0".equals(tag)) {
                        return new SberpayBillingLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for sberpay_billing_layout is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views.length == 0) {
            return null;
        }
        // Here the local number only decides whether the first view must carry a tag; no binding
        // is built, so this overload returns null even for this module's layout.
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
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new ru.valvonex.arch.DataBinderMapperImpl());
        result.add(new ru.valvonex.screen.DataBinderMapperImpl());
        result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final int getLayoutId(String tag) {
        if(tag == null) {
            return 0;
        }
        // An unknown tag gives 0, the same value the resource lookup uses for a miss.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/sberpay_billing_layout_0", ru.valvonex.screensberpaybilling.R.layout.sberpay_billing_layout);
        }

        private InnerLayoutIdLookup() {
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
      return InnerBrLookup.sKeys.get(localId);
    }

    public static class InnerBrLookup {
      static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            int i = 0;
            sKeys.put(i, "_all");
            sKeys.put(1, "itemState");
            sKeys.put(2, "state");
        }

        private InnerBrLookup() {
        }
    }
}
