package ru.valvonex.models.content;

import ru.valvonex.mapping.value.BaseValue;

/**
 * What a confirmation screen (age, faded content) hands on to start playback: the content and,
 * when a particular episode was chosen, that episode. Without an episode the content itself is
 * played from its watch time.
 */
public class ContentForPlayer extends BaseValue {

    public IContent content;

    public Video episode;

    public ContentForPlayer() {
    }

    public ContentForPlayer(IContent content) {
        this.content = content;
    }

    public ContentForPlayer(IContent content, Video episode) {
        this.content = content;
        this.episode = episode;
    }
}
