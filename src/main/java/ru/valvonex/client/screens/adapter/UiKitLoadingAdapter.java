/*
 * Shows a fixed number of identical placeholder rows: every position reports the view type and
 * inflates the layout of one RecyclerViewType, and binding does nothing.
 */
package ru.valvonex.client.screens.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.viewmodel.RecyclerViewType;

/**
 * Адаптер для отображения различных загрузок списков, предназначенных для UiKitRecyclerView
 */
public final class UiKitLoadingAdapter extends RecyclerView.Adapter {

    private final RecyclerViewType mType;
    private int mItemsCount;

    public UiKitLoadingAdapter(final int count, final RecyclerViewType type) {
        mItemsCount = count;
        mType = type;
    }

    @Override
    public final int getItemViewType(final int position) {
        return mType.getViewType();
    }

    @Override
    public final int getItemCount() {
        return mItemsCount;
    }

    public final void setItemsCount(final int itemsCount) {
        // Equal counts are skipped to avoid a needless full rebind through notifyDataSetChanged.
        if (mItemsCount != itemsCount) {
            mItemsCount = itemsCount;
            notifyDataSetChanged();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup iParent, final int iViewType) {
        final LayoutInflater inflater = LayoutInflater.from(iParent.getContext());
        // With a null root, the layout's root layout_ attributes produce no LayoutParams; the
        // RecyclerView supplies default ones when it adds the view.
        return new Holder(inflater.inflate(mType.getLayoutId(), null, false));
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder iHolder, final int iPosition) {
        //NOP
    }


    /**
     * The constructor is private, so only this adapter creates holders.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        private Holder(final View itemView) {
            super(itemView);
        }
    }
}
