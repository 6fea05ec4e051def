/*
 * Resolves this module's one layout to its generated binding class, and converts between view
 * tags, layout ids and binding property names. getDataBinder first maps the layout resource id to
 * a small local number through INTERNAL_LAYOUT_ID_LOOKUP. A result of 0 means the layout is not
 * one of these, and null is returned. For a known layout the root view's tag must match an exact
 * string before a binding is built. getLayoutId runs the opposite way, from that tag string back
 * to the resource id, through InnerLayoutIdLookup.
 */
package ru.valvonex.screenreportproblem;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.valvonex.screenreportproblem.databinding.ReportProblemScreenLayoutBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a missing key, so local numbers start at 1, and 0 always
     * means the layout is not handled here.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_problem_screen_layout, 1);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag is treated as an error, not as an unknown
            // layout.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The tag must equal this exact string. A tag from another layout or variant
                    // ends in the exception below, so no binding is created over a different view
                    // tree.
                    if ("layout/report_problem_screen_layout_0".equals(tag)) {
                        return new ReportProblemScreenLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for report_problem_screen_layout is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before any lookup. For a known layout only the first view's
        // tag is checked, and null is returned in every case.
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
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0, so callers cannot tell them apart.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Guards the unboxing, because HashMap.get yields null for a tag that is not in the map.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list holds four separate new instances of this same mapper class.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new ru.valvonex.screenreportproblem.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenreportproblem.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenreportproblem.DataBinderMapperImpl());
        result.add(new ru.valvonex.screenreportproblem.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
      // SparseArray.get returns null for any id outside 0 to 13.
      return InnerBrLookup.sKeys.get(localId);
    }

    public static class InnerBrLookup {
      /**
       * A capacity of 14 fits keys 0 through 13 without growing.
       */
      static final SparseArray<String> sKeys = new SparseArray<String>(14);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "contentInfoState");
            sKeys.put(2, "descriptionState");
            sKeys.put(3, "episode");
            sKeys.put(4, "item");
            sKeys.put(5, "itemState");
            sKeys.put(6, "progressState");
            sKeys.put(7, "showAgeRating");
            sKeys.put(8, "state");
            sKeys.put(9, "tileState");
            sKeys.put(10, "titleState");
            sKeys.put(11, "tvChannelItemState");
            sKeys.put(12, "tvChannelProgramItemState");
            sKeys.put(13, "userInfo");
        }

        private InnerBrLookup() {}
    }

    public static class InnerLayoutIdLookup {
        /**
         * Mirrors the tag check in getDataBinder, so the same string that getDataBinder accepts
         * maps back to its layout id here.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/report_problem_screen_layout_0", R.layout.report_problem_screen_layout);
        }

        private InnerLayoutIdLookup() {}
    }
}
