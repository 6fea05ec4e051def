/*
 * Builds a ListView in code as the fragment's whole view. It registers itself as the list's
 * item-click listener and as its scroll listener, so the inherited fling handling pauses image
 * loading. Each item click is forwarded to onListItemClick, which subclasses override.
 */
package ru.valvonex.framework.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.Random;

/**
 * Built-in fragment with a ListView.
 */
public abstract class BaseListFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    
    private ListView mListView = null;

    public BaseListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return createLayout(inflater, container);
    }

    protected View createLayout(LayoutInflater inflater, ViewGroup container) {
        mListView = new ListView(getActivity());

        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);
        // The id is a random non-negative int in the range 0 to Integer.MAX_VALUE - 1, since the
        // list is created without a layout resource.
        mListView.setId(new Random().nextInt(Integer.MAX_VALUE));
        // Together with setItemsCanFocus, this lets focusable children inside rows take focus
        // before the list itself does.
        mListView.setDescendantFocusability(ListView.FOCUS_AFTER_DESCENDANTS);
        mListView.setItemsCanFocus(true);
        return mListView;
    }

    
    public ListView getListView() {
        return mListView;
    }
    
    public void onListItemClick(ListView l, View v, int position, long id) {
    }
   
    /**
     * Precondition: createLayout has run. Before that, getListView returns null.
     */
    public void setListAdapter(ListAdapter adapter) {
        getListView().setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        onListItemClick(getListView(), view, pos, id);
    }

    @Override
    public int getType() {
      return 0;
    }
}
