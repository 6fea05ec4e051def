package ru.valvonex.client.tv.presentation.model.moviedetail.action;

import ru.valvonex.models.content.Video;

/**
 * An EstAction tied to one season's Video. It keeps the caller's type, texts and both prices
 * alongside that video.
 */
public class SeasonAction extends EstAction {
    public final Video mVideo;

    public SeasonAction(DetailActionType type, CharSequence title, CharSequence subtitle, String userPrice, String fullPrice, Video video) {
        super(type, title, subtitle, userPrice, fullPrice);
        mVideo = video;
    }
}
