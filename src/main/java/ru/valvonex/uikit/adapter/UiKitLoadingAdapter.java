/*
 * Fills a RecyclerView with a given number of identical placeholder views: each holder is inflated
 * from the layout of the RecyclerViewType passed in and is never bound to data. Every position
 * reports that type's view type, so any holder fits any slot, and the row count is read from
 * mItemsCount on each getItemCount call.
 */
package ru.valvonex.uikit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ru.valvonex.uikit.recycler.RecyclerViewType;

/**
 * Коллекция заполняется стандартными View в заданном количестве.
 */
public class UiKitLoadingAdapter extends RecyclerView.Adapter<UiKitLoadingAdapter.Holder> {
    public static final class Holder extends RecyclerView.ViewHolder {
        private Holder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Public and not final: assigning it changes what getItemCount reports from then on.
     */
    public int mItemsCount;
    public final RecyclerViewType mType;

    /**
     * @param itemCount количество отображаемых View
     * @param type      тип отображаемых элементов
     */
    public UiKitLoadingAdapter(int itemCount, RecyclerViewType type) {
        mItemsCount = itemCount;
        mType = type;
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new Holder(inflater.inflate(mType.getLayoutId(), null, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        // no-op
    }

    @Override
    public final int getItemCount() {
        return mItemsCount;
    }

    @Override
    public final int getItemViewType(int position) {
        return mType.getViewType();
    }
}
