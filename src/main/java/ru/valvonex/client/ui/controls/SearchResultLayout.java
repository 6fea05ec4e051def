/*
 * Wraps an existing view tree that shows search results in a ListView backed by a SearchAdapter.
 * The adapter receives item clicks, and setText feeds the query to the adapter's filter. The
 * wrapper toggles the root's visibility and swallows touches on the root.
 */
package ru.valvonex.client.ui.controls;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import ru.valvonex.client.R;
import ru.valvonex.client.ui.UiContext;
import ru.valvonex.client.ui.adapters.SearchAdapter;

public class SearchResultLayout implements View.OnTouchListener {
    private View root;
    private ListView mSearchResultList;
    private SearchAdapter mSearchAdapter;

    public SearchResultLayout(Context context, View resultLayoutView, UiContext uiContext) {
        root = resultLayoutView;
        // Returning true from onTouch consumes touches on the root, so they do not reach views
        // underneath it.
        root.setOnTouchListener(this);

        mSearchResultList = (ListView) resultLayoutView.findViewById(R.id.search_result_list_view);
        mSearchAdapter = new SearchAdapter(context, uiContext);
        mSearchResultList.setAdapter(mSearchAdapter);
        mSearchResultList.setOnItemClickListener(mSearchAdapter);
    }

    /**
     * Filtering runs through the adapter's Filter, which applies results to the list when it
     * finishes.
     */
    public void setText(String text) {
        if (mSearchAdapter != null)
            mSearchAdapter.getFilter().filter(text);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //do nothing; just intercept touch event
        return true;
    }

    /**
     * A visible root is moved to the front of its parent, so it is drawn over its siblings.
     */
    public void setVisibility(int vis) {
        root.setVisibility(vis);
        if (vis == View.VISIBLE)
            root.bringToFront();
    }

    public int getVisibility() {
        return root.getVisibility();
    }
}
