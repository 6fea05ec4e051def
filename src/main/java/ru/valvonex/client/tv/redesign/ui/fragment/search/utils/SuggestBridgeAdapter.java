/*
 * Extends the Leanback item bridge so that clicking any bound suggestion view hands its backing
 * data object to one listener given at construction, while the parent class keeps creating and
 * binding the views.
 */
package ru.valvonex.client.tv.redesign.ui.fragment.search.utils;

import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ObjectAdapter;
import android.view.View;

public final class SuggestBridgeAdapter extends ItemBridgeAdapter {

    final OnSuggestItemClickListener mOnSuggestItemClickListener;

    public SuggestBridgeAdapter(final ObjectAdapter adapter, final OnSuggestItemClickListener onSuggestItemClickListener) {
        super(adapter);
        mOnSuggestItemClickListener = onSuggestItemClickListener;
    }

    @Override
    public final void onBind(final ViewHolder viewHolder) {
        super.onBind(viewHolder);
        // The click handler is installed through the item's presenter on every bind. It reads
        // getItem() only when the click happens, so a recycled holder reports the item it
        // currently shows rather than the one it first showed.
        viewHolder.getPresenter().setOnClickListener(viewHolder.getViewHolder(), new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                mOnSuggestItemClickListener.onClick(viewHolder.getItem());
            }
        });
    }
}
