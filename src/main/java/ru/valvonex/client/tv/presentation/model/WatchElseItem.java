package ru.valvonex.client.tv.presentation.model;

import ru.valvonex.models.content.Video;

/**
 * Mutable holder for a single position, which callers may change directly, and the video shown at
 * it (the card presenter draws its poster).
 */
public final class WatchElseItem {

    public int mPosition;

    public Video mVideo;
}
