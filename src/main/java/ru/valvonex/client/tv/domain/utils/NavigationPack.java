/*
 * Holds the start and end index of one pack of items, as built by NavigationUtils; both values are
 * fixed at construction.
 */
package ru.valvonex.client.tv.domain.utils;

public final class NavigationPack {
    public final int mFrom;
    public final int mTo;

    public NavigationPack(int mFrom, int mTo) {
        this.mFrom = mFrom;
        this.mTo = mTo;
    }
}
