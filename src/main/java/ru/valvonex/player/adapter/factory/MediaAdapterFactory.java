package ru.valvonex.player.adapter.factory;

import ru.valvonex.models.format.MediaFormat;

/**
 * Tells which media formats it can build an adapter for.
 */
public interface MediaAdapterFactory {

    boolean hasAdapter(MediaFormat format);
}
