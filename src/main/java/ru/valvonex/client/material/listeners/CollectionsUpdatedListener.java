/*
 * Declares two void callbacks: one takes a count and a boolean flag, the other an int collection
 * id.
 */
package ru.valvonex.client.material.listeners;

public interface CollectionsUpdatedListener {
    void onCollectionsUpdated(int count, boolean changeCollectionsCountInProfile);

    void onCollectionInternalsUpdated(int collectionId);
}
