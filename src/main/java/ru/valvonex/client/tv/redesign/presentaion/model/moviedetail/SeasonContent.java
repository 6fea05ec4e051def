/*
 * Presents one season as Content. The title comes from the constructor, and every other overridden
 * getter forwards to the wrapped Video, so year, poster, genres, country, product options, paid
 * types, id, season number and serial flag all match that video. The video is held by reference,
 * so later changes to it show up through this object.
 */
package ru.valvonex.client.tv.redesign.presentaion.model.moviedetail;

import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.Video;

/**
 * Season as content, backed by its video
 */

public final class SeasonContent extends Content {
    private Video mVideo;
    private String mTitle;

    /**
     * A null video makes every getter except getTitle() throw NullPointerException.
     */
    public SeasonContent(Video video, String title) {
        mVideo = video;
        mTitle = title;
    }

    @Override
    public final String getTitle() {
        return mTitle;
    }

    @Override
    public final int getYear() {
        return mVideo.getYear();
    }

    @Override
    public final String getPosterUrl(String baseUrl) {
        return mVideo.getPosterUrl(baseUrl);
    }

    @Override
    public final int[] getGenres() {
        return mVideo.getGenres();
    }

    @Override
    public final int getCountry() {
        return mVideo.getCountry();
    }

    @Override
    public final ProductOptions getProductOptions() {
        return mVideo.productOptions;
    }

    @Override
    public final ContentPaidType[] getContentPaidTypes() {
        return mVideo.getContentPaidTypes();
    }

    @Override
    public final int getId() {
        return mVideo.getId();
    }

    @Override
    public final int getSeason() {
        return mVideo.season;
    }

    @Override
    public final boolean isSerial() {
        return mVideo.isSerial();
    }
}
