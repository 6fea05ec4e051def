package ru.valvonex.client.tv.presentation.model;

/**
 * Mutable holder for a single position, which callers may change directly.
 */
public final class WatchElseItem {

    public int mPosition;
}
