/*
 * Receives the result of loading a collection's options: not purchased (with a code and a
 * message), purchased, or multiple purchase options.
 */
package ru.valvonex.client.material.listeners;

public interface OnCollectionOptionsLoaded {
    void onOptionsLoadedNonPurchasedCollection(String collectionName, final int code, final String userMessage);

    void onOptionsLoadedPurchasedCollection(String collectionName);

    void onOptionsLoadedPurchaseOptionsMulti(String collectionName);
}
