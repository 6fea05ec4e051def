/*
 * Presents a fixed "see also" list built from the card array passed in; it never fetches, pages or
 * reports loading.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

import ru.valvonex.client.material.listeners.CollectionInfoLoadedListener;
import ru.valvonex.client.material.listeners.CollectionInfosListener;
import ru.valvonex.client.material.listeners.CollectionsLoadedListener;
import ru.valvonex.models.content.CardlistContent;

final class SeeAlsoPresenterImpl extends BaseCollectionPresenterImpl {
    SeeAlsoPresenterImpl(String parentTitle, CardlistContent[] elements) {
        super(parentTitle, elements, true);
    }

    @Override
    public void setCollectionInfosListener(CollectionInfosListener collectionInfosListener) {
    }

    @Override
    public void onEndReached() {
    }

    @Override
    public void loadItems() {
    }

    /**
     * Always false, so callers never wait on a load that cannot happen.
     */
    @Override
    public boolean isLoading() {
        return false;
    }

    /**
     * Listener setters are ignored, so no load or paging callback is ever delivered.
     */
    @Override
    public void setCollectionsLoadedListener(CollectionsLoadedListener listener) {
    }

    @Override
    public void setCollectionInfoLoadedListener(CollectionInfoLoadedListener collectionInfoLoadedListener) {

    }
}
