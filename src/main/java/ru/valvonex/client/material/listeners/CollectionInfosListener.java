/*
 * Declares one void callback that receives a ViewUtils.OnLinkClickListener argument.
 */
package ru.valvonex.client.material.listeners;

import ru.valvonex.utils.ViewUtils;

public interface CollectionInfosListener {
    void onCollectionInfosLoaded(ViewUtils.OnLinkClickListener onLinkClickListener);
}
