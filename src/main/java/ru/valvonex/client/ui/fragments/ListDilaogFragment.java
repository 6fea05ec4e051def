/*
 * A dialog that shows a title and a list of text rows, each with an optional image thumbnail.
 * Tapping a row reports the fragment tag and the row index to the host activity, if that activity
 * implements IListDialogListener, and then closes the dialog. The title travels in the fragment
 * arguments set by newInstance. The item and thumbnail arrays are supplied through setItems, read
 * by the inner adapter, and kept across recreation through the saved-state bundle.
 */
package ru.valvonex.client.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import ru.valvonex.client.R;

/**
 * List adapted dialog
 *
 */
public class ListDilaogFragment extends DialogFragment implements AdapterView.OnItemClickListener {

    private ListView mListView;
    private TextView mTitle;

    /**
     * mItems sets the row count. When mThumbs is non-null it is indexed by the same position, so
     * it must be at least as long as mItems.
     */
    private String[] mItems;
    private int[] mThumbs;

    private CustomAdapter mAdapter;

    /**
     * Set in onCreate from the activity and used by the adapter to inflate rows, so getView
     * depends on onCreate having run first.
     */
    private LayoutInflater mInflater;

    private static final String ARG_ITEMS = "DIALOG_LIST_ITEMS";
    private static final String ARG_THUMBS = "DIALOG_LIST_ITEMS_THUMBS";

    /**
     * Only the title goes into the arguments; onCreateView reads it back under the same key, and
     * the rows must still be given through setItems.
     */
    public static ListDilaogFragment newInstance(String title) {
        ListDilaogFragment fragment = new ListDilaogFragment();
        Bundle args = new Bundle();
        args.putString("ru.valvonex.client.Params.DialogTitle", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // STYLE_NO_TITLE removes the platform dialog title, because the layout has its own title
        // TextView.
        setStyle(STYLE_NO_TITLE, R.style.Theme_ListDialog);

        // Restores the arrays written by onSaveInstanceState, so a recreated dialog shows the same
        // rows without setItems being called again.
        if (savedInstanceState != null) {
            mItems = (String[]) savedInstanceState.getSerializable(ARG_ITEMS);
            mThumbs = (int[]) savedInstanceState.getSerializable(ARG_THUMBS);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable(ARG_ITEMS, mItems);
        outState.putSerializable(ARG_THUMBS, mThumbs);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.list_dialog_fragment, container,
                false);

        mTitle = (TextView) view.findViewById(R.id.list_dialog_fragment_title);

        mTitle.setText(getArguments().getString("ru.valvonex.client.Params.DialogTitle"));

        mListView = (ListView) view
                .findViewById(R.id.list_dialog_fragment_list_view);
        mListView.setOnItemClickListener(this);

        mAdapter = new CustomAdapter();

        mListView.setAdapter(mAdapter);

        return view;
    }

    /**
     * Replaces both arrays. If the view already exists the adapter is told to redraw; otherwise
     * onCreateView picks up the arrays when it builds the adapter.
     */
    public void setItems(String[] items, int[] thumsRes,
                         IListDialogListener listener) {
        this.mItems = items;
        this.mThumbs = thumsRes;

        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }


    private class CustomAdapter extends BaseAdapter {

        public CustomAdapter() {
            super();
        }

        @Override
        public int getCount() {

            // With no items the list is simply empty rather than failing.
            return mItems != null ? mItems.length : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {

            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            // Reuses the recycled row view the list hands in and inflates a new row only when
            // there is none.
            if (view == null)
                view = mInflater.inflate(R.layout.list_dialog_item, null);

            TextView title = (TextView) view
                    .findViewById(R.id.list_dilaog_item_title);
            ImageView thumb = (ImageView) view
                    .findViewById(R.id.list_dilaog_item_thumb);

            title.setText(mItems[position]);
            // Without a thumbnail array the image view is removed from layout, so the title has
            // the row to itself.
            if (mThumbs != null)
                thumb.setImageResource(mThumbs[position]);
            else
                thumb.setVisibility(View.GONE);
            return view;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Only a host activity that implements the interface hears the click; the tag lets one
        // activity tell several such dialogs apart.
        if (getActivity() != null && getActivity() instanceof IListDialogListener) {
            IListDialogListener listener = (IListDialogListener) getActivity();
            listener.onDialogItemClick(getTag(), position);
        }

        // The dialog closes on every click, whether or not a listener received it.
        dismiss();
    }

    public interface IListDialogListener {
        void onDialogItemClick(String tag, int index);
    }

}
