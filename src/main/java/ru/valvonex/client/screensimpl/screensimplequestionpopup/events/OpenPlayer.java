/*
 * Immutable carrier of a content item and a Video episode. Both are fixed in the constructor and
 * neither is checked for null.
 */
package ru.valvonex.client.screensimpl.screensimplequestionpopup.events;

import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;

public class OpenPlayer {
    public final IContent content;
    public final Video episode;

    public OpenPlayer(IContent content, Video episode) {
        this.content = content;
        this.episode = episode;
    }
}
