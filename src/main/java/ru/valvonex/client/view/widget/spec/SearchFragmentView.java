/*
 * Frame that, when constructed, creates a search fragment and gives it to the hosting activity's
 * fragment helper, together with the search_fragment container id and this view. Every constructor
 * calls init, so each new instance adds its own fragment.
 */
package ru.valvonex.client.view.widget.spec;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ru.valvonex.client.R;
import ru.valvonex.client.view.FragmentSearch;
import ru.valvonex.framework.view.GrandOneLayoutActivity;

public class SearchFragmentView extends FrameLayout {
    public SearchFragmentView(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public SearchFragmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchFragmentView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // The context must be a GrandOneLayoutActivity; any other context type, such as a wrapper,
        // makes this cast throw ClassCastException.
        GrandOneLayoutActivity mainActivity = (GrandOneLayoutActivity) context;
        FragmentSearch fragmentSearch = new FragmentSearch();
        mainActivity.getFragmentHelper().addFragment(fragmentSearch, R.id.search_fragment, this);
    }

}
