/*
 * Adapts a single Video to the Content interface under a separately supplied title. Every getter
 * except getTitle reads straight from the wrapped video, so mVideo must be non-null before any of
 * them is called. Those values therefore follow any later changes made to that Video.
 */
package ru.valvonex.client.tv.presentation.model.moviedetail;

import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.Video;

public class SeasonContent extends Content {
    public final Video mVideo;
    public final String mTitle;

    public SeasonContent(Video video, String title) {
        mVideo = video;
        mTitle = title;
    }

    //----------------------------------------------------------------------------------------------

    @Override
    public final int getId() {
        return mVideo.id;
    }

    @Override
    public final ContentPaidType[] getContentPaidTypes() {
        return mVideo.content_paid_types;
    }

    @Override
    public final ProductOptions getProductOptions() {
        // Reads the productOptions field directly, not the getProductOptions() accessor that
        // LocalEpisode calls.
        return mVideo.productOptions;
    }

    @Override
    public final int getSeason() {
        return mVideo.season;
    }

    @Override
    public final String getTitle() {
        // The title comes from the constructor, not from the video, so the content can appear
        // under a name different from the video's own.
        return mTitle;
    }

    @Override
    public final int getCountry() {
        return mVideo.country;
    }

    @Override
    public final int getYear() {
        return mVideo.year;
    }

    @Override
    public final int[] getGenres() {
        return mVideo.genres;
    }

    // 15 is the serials category id
    @Override
    public final boolean hasSerialCategory() {
        return mVideo.hasCategory(15);
    }

    @Override
    public final String getPosterUrl(final String size) {
        return mVideo.getPosterUrl(size);
    }
}
