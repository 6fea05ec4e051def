/*
 * Placeholder adapter that either inflates the same layout a fixed number of times or shows a
 * caller-supplied array of ready-made views, one per position. Nothing is bound, so each row shows
 * only what its layout or view already contains.
 */
package ru.valvonex.client.screensimpl.uikitpreviewer.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.screenpreviewer.R;

public final class ExampleListAdapter extends RecyclerView.Adapter<ExampleListAdapter.Holder> {

    public static final class Holder extends RecyclerView.ViewHolder {

        public Holder(View item) {
            super(item);
        }
    }

    private final int mItemsCount;
    private final int mItemLayout;
    /**
     * Non-null only in the prebuilt-views mode. onCreateViewHolder checks this to choose between
     * the two modes.
     */
    private final View[] mItems;

    public ExampleListAdapter(int itemsCount) {
        this(itemsCount, R.layout.example_list_item);
    }

    public ExampleListAdapter(int itemsCount, int itemLayout) {
        mItemsCount = itemsCount;
        mItemLayout = itemLayout;
        mItems = null;
    }

    public ExampleListAdapter(View... items) {
        mItems = items;
        mItemsCount = mItems.length;
        mItemLayout = 0;
    }

    @Override
    public int getItemCount() {
        return mItemsCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type means onCreateViewHolder receives the index of the
        // prebuilt view to wrap.
        return position;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mItems != null) {
            final View item = mItems[viewType];

            return new Holder(item);
        } else {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            final View view = inflater.inflate(mItemLayout, parent, false);

            return new Holder(view);
        }
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
    }
}
