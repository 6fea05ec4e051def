/*
 * Supplies a "more" items adapter with the item count, per-position name and icon name, and click
 * handling.
 */
package ru.valvonex.client.media;

/**
 * Интерфейс для адаптера пунктов "ещё"
 */
public interface MoreAdapterPresenter {
    int getMoreItemsCount();

    CharSequence getMoreItemName(int position);

    String getIconName(int position);

    void onMoreItemClick(int position);
}
