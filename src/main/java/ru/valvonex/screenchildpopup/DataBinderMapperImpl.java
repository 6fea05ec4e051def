/*
 * Resolves generated binding classes for this module's single data-bound layout. A layout resource
 * id is first turned into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, then the root view's
 * tag is checked before a ChildPopupScreenLayoutBindingImpl is built. getLayoutId runs the reverse
 * path, from tag string to resource id. collectDependencies returns the mappers of three other
 * modules, so lookups this class cannot answer can go to them.
 */
package ru.valvonex.screenchildpopup;

import ru.valvonex.screenchildpopup.R;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screenchildpopup.databinding.ChildPopupScreenLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_CHILDPOPUPSCREENLAYOUT = 1;

    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        // Local constants start at 1 because SparseIntArray.get returns 0 for absent keys, which
        // getDataBinder reads as not this module's layout.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.child_popup_screen_layout, LAYOUT_CHILDPOPUPSCREENLAYOUT);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Any layout id not registered above yields 0 here and falls through to the null return at
        // the end.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_CHILDPOPUPSCREENLAYOUT: {
                    // The tag must equal the string the layout is registered under in
                    // InnerLayoutIdLookup; a tagged view with any other value throws instead of
                    // returning null.
                    if ("layout/child_popup_screen_layout_0".equals(tag)) {
                        return new ChildPopupScreenLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for child_popup_screen_layout is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views.length == 0) {
            return null;
        }
        // Only the first view's tag is checked, and nothing is built for multi-view input, so this
        // method returns null whenever it does not throw.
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
        // Unknown tags give 0, the same not-found value as a null tag.
        final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/child_popup_screen_layout_0", R.layout.child_popup_screen_layout);
        }

        private InnerLayoutIdLookup() {}
    }

    @Override
    public String convertBrIdToString(int localId) {
      return InnerBrLookup.sKeys.get(localId);
    }

    public static class InnerBrLookup {
      static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // Id 0 is the only entry, so convertBrIdToString returns null for every other id.
            sKeys.put(0, "_all");
        }

        private InnerBrLookup() {}
    }
}
