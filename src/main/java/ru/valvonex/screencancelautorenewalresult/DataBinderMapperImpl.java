/*
 * Maps layout resource ids and view tags to binding classes for one screen module that has a
 * single layout. getDataBinder translates the global layout id through INTERNAL_LAYOUT_ID_LOOKUP,
 * checks the root view's tag and creates the binding. getLayoutId goes the other way, from tag to
 * layout id. collectDependencies lists the mappers of the modules this one relies on, and
 * convertBrIdToString names binding property ids.
 */
package ru.valvonex.screencancelautorenewalresult;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screencancelautorenewalresult.databinding.CancelAutoRenewalResultScreenLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  
    private static final int LAYOUT_CANCELAUTORENEWALRESULTSCREENLAYOUT = 1;

    /**
     * Translates the resource layout id to the module's local number; SparseIntArray.get returns 0
     * for unknown ids, which is why local numbers start at 1.
     */
    public static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(ru.valvonex.screencancelautorenewalresult.R.layout.cancel_auto_renewal_result_screen_layout, LAYOUT_CANCELAUTORENEWALRESULTSCREENLAYOUT);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A layout from another module yields 0 here, and the method then returns null.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_CANCELAUTORENEWALRESULTSCREENLAYOUT: {
                    // The tag must match exactly, including the _0 suffix; a tag from any other
                    // layout raises IllegalArgumentException.
                    if ("layout/cancel_auto_renewal_result_screen_layout_0".equals(tag)) {
                        return new CancelAutoRenewalResultScreenLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for cancel_auto_renewal_result_screen_layout is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This overload returns null on every path that does not throw; for a known layout it only
        // insists that the first view carries a tag.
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
        // A null tag or an unknown tag gives 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 4 matches the four dependency mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new ru.valvonex.client.arch.statefactory.DataBinderMapperImpl());
        result.add(new ru.valvonex.client.appmithras.DataBinderMapperImpl());
        result.add(new ru.valvonex.uikit.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
      // Ids outside 0 to 2 give null.
      return InnerBrLookup.sKeys.get(localId);
    }

    public static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "itemState");
            sKeys.put(2, "state");
        }

        private InnerBrLookup() {}
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/cancel_auto_renewal_result_screen_layout_0", ru.valvonex.screencancelautorenewalresult.R.layout.cancel_auto_renewal_result_screen_layout);
        }

        private InnerLayoutIdLookup() {}
    }
}
