/*
 * Declares two void callbacks, one taking an int collection id and one taking nothing.
 */
package ru.valvonex.client.material.listeners;

public interface CollectionListener {
    void onCollectionAdded(int collectionId);

    void onCollectionsUpdated$1385ff();
}
