/*
 * Declares one void callback that receives an int count of collections.
 */
package ru.valvonex.client.material.listeners;

public interface CollectionsLoadedListener {
    void onCollectionsLoaded(int collectionsCount);
}
