/*
 * Mutable holder of a single position that callers set and read directly.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.moviedetail;

public final class WatchElseItem {
    public int mPosition;
}
