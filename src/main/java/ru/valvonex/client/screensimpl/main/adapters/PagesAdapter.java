package ru.valvonex.client.screensimpl.main.adapters;

import android.os.Parcelable;
import android.util.SparseArray;

import ru.valvonex.client.screens.BaseScreen;
import ru.valvonex.client.screens.adapter.ScrollableViewHolder;
import ru.valvonex.client.screens.adapter.SubscribableScreenViewHolder;
import ru.valvonex.client.screens.adapter.UniversalAdapter;

/**
 * Адаптер секций страницы, запоминающий позиции прокрутки горизонтальных списков секций.
 */

public final class PagesAdapter extends UniversalAdapter {

    public PagesAdapter(BaseScreen.AutoSubscriptionProvider autoSubscriptionProvider) {
        super(autoSubscriptionProvider);
    }

    /**
    * сохранённые позиции прокрутки горизонтальных списков секций по позиции секции
    */
    public final SparseArray<Parcelable> mSavedScrollPositions = new SparseArray<>(); //to save scroll position for child recyclerView of children

    /**
     * After the base bind, a scrollable section restores the state saved under its position. Its
     * listener later stores new state under the same key.
     */
    @Override
    public void onBindViewHolder(SubscribableScreenViewHolder at, int position) {
        super.onBindViewHolder(at, position);

        if (at instanceof ScrollableViewHolder) {
            final ScrollableViewHolder scrollableViewHolder = (ScrollableViewHolder)at;

            // This is null when nothing was saved for the position. Keys are positions, not
            // sections.
            scrollableViewHolder.setScrollPosition(mSavedScrollPositions.get(position));
            scrollableViewHolder.setOnSavedPositionListener((state, index) -> mSavedScrollPositions.put(index, state));
        }
    }
}
