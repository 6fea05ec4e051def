/*
 * Base fragment for screens built around a single ListView that keeps its scroll position. The
 * first visible row and its pixel offset are saved to the Bundle, read back into fields on
 * restore, and applied once in onStart through setSelectionFromTop. Subclasses supply only the
 * layout id and optional view setup, run from onActivityCreated.
 */
package ru.valvonex.client.view.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import ru.valvonex.client.R;
import ru.valvonex.client.view.MainFragment;

public abstract class MainListFragment extends MainFragment {

    protected ListView getListView() {
        return mListView;
    }

    private static final String KEY_POSITION = "position";
    private static final String KEY_OFFSET = "offset";

    private int mSavedListPosition;
    private int mSavedListOffset;
    /**
     * Set whenever the view is created or state is restored, and cleared after the first onStart
     * applies it, so later starts do not jump back to the saved row.
     */
    private boolean mApplySavedListPosition;

    protected ListView mListView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewId(), null);
        mListView = (ListView)view.findViewById(R.id.list_view);
        if (mListView == null) {
            throw new RuntimeException("Couldn't find listview with R.id.list_view");
        }
        mListView.setOnScrollListener(this);
        // On a first creation the saved fields are still 0, so the list starts at the top.
        mApplySavedListPosition = true;

        return view;
    }

    protected abstract int getContentViewId();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        onInitializeViews();
    }

    protected void onInitializeViews() {
        //for override
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mApplySavedListPosition) {
            mApplySavedListPosition = false;
            mListView.setSelectionFromTop(mSavedListPosition, mSavedListOffset);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        View v = null;
        if (mListView != null) {
            // Child 0 is the topmost visible row. Its top is the offset of the first visible
            // position, and it is usually zero or negative when the row is partly scrolled off.
            v = mListView.getChildAt(0);
        }

        // With no visible child, nothing is written and a restore falls back to position 0 and
        // offset 0.
        if (v != null) {
            outState.putInt(KEY_POSITION, mListView.getFirstVisiblePosition());
            outState.putInt(KEY_OFFSET, v.getTop());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mSavedListPosition = savedInstanceState.getInt(KEY_POSITION, 0);
        mSavedListOffset = savedInstanceState.getInt(KEY_OFFSET, 0);
        mApplySavedListPosition = true;
    }

}
