package ru.valvonex.client.material.listeners;

/**
 * Listener that needs notifying activity that it needs to refresh view
 */
public interface NeedRefreshViewListener {
    void onNeedRefreshView();

    /**
     * Asks for one item, identified by itemId, to be updated instead of the whole view.
     */
    void onNeedUpdateItem(int itemId);
}
