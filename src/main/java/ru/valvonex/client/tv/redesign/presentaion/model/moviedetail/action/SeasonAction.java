/*
 * Price-bearing action that also carries a Video; the caller-chosen type, title, subtitle and
 * prices go to EstAction unchanged.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action;

import ru.valvonex.models.content.Video;

/**
 * Action for Season button with season video model
 */

public final class SeasonAction extends EstAction {
    public final Video mVideo;

    public SeasonAction(int type, CharSequence title, CharSequence subtitle, String userPrice, String fullPrice, Video video) {
        super(type, title, subtitle, userPrice, fullPrice);
        mVideo = video;
    }
}
