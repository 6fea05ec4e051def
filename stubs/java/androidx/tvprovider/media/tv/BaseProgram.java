// Stand-in for androidx.tvprovider (Maven Central serves no version of it): only the members that
// ru.valvonex.client.tv.data.channels.ChannelsManager calls, over the platform TV provider contract
// (android.media.tv.TvContract): content URIs, column names, and rows built as ContentValues.
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.media.tv.TvContentRating;
import android.media.tv.TvContract;
import android.net.Uri;

/** A program row (preview or watch-next) as the ContentValues the TV provider takes. */
public abstract class BaseProgram {
    final ContentValues mValues;

    BaseProgram(ContentValues values) { mValues = new ContentValues(values); }

    /**
     * Copies every column set, browsable included, whereas in androidx.tvprovider the
     * toContentValues() of PreviewProgram and WatchNextProgram leaves out the protected browsable
     * column.
     */
    public ContentValues toContentValues() { return new ContentValues(mValues); }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<T extends Builder<T>> {
        final ContentValues mValues;

        Builder() { mValues = new ContentValues(); }
        Builder(BaseProgram other) { mValues = new ContentValues(other.mValues); }

        private T put(String column, Object value) {
            if (value == null) mValues.putNull(column);
            else if (value instanceof String) mValues.put(column, (String) value);
            else if (value instanceof Long) mValues.put(column, (Long) value);
            else if (value instanceof Integer) mValues.put(column, (Integer) value);
            else if (value instanceof byte[]) mValues.put(column, (byte[]) value);
            else mValues.put(column, value.toString());
            return (T) this;
        }
        private static String uri(Uri uri) { return uri == null ? null : uri.toString(); }

        public T setId(long id) { return put(TvContract.BaseTvColumns._ID, id); }
        public T setPackageName(String v) { return put(TvContract.BaseTvColumns.COLUMN_PACKAGE_NAME, v); }
        public T setTitle(String v) { return put(TvContract.PreviewPrograms.COLUMN_TITLE, v); }
        public T setEpisodeTitle(String v) { return put(TvContract.PreviewPrograms.COLUMN_EPISODE_TITLE, v); }
        public T setSeasonDisplayNumber(String v) { return put(TvContract.PreviewPrograms.COLUMN_SEASON_DISPLAY_NUMBER, v); }
        public T setEpisodeDisplayNumber(String v) { return put(TvContract.PreviewPrograms.COLUMN_EPISODE_DISPLAY_NUMBER, v); }
        public T setSeasonTitle(String v) { return put(TvContract.PreviewPrograms.COLUMN_SEASON_TITLE, v); }
        public T setShortDescription(String v) { return put(TvContract.PreviewPrograms.COLUMN_SHORT_DESCRIPTION, v); }
        public T setLongDescription(String v) { return put(TvContract.PreviewPrograms.COLUMN_LONG_DESCRIPTION, v); }
        public T setPosterArtUri(Uri v) { return put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_URI, uri(v)); }
        public T setThumbnailUri(Uri v) { return put(TvContract.PreviewPrograms.COLUMN_THUMBNAIL_URI, uri(v)); }
        public T setAudioLanguages(String[] v) { return put(TvContract.PreviewPrograms.COLUMN_AUDIO_LANGUAGE, v == null ? null : String.join(",", v)); }
        public T setGenres(String[] v) { return put(TvContract.PreviewPrograms.COLUMN_CANONICAL_GENRE, v == null ? null : TvContract.Programs.Genres.encode(v)); }
        public T setGenre(String v) { return put(TvContract.PreviewPrograms.COLUMN_CANONICAL_GENRE, v); }
        /**
         * An empty array gives an empty string here, while androidx.tvprovider stores null for no
         * ratings.
         */
        public T setContentRatings(TvContentRating[] v) {
            if (v == null) return put(TvContract.PreviewPrograms.COLUMN_CONTENT_RATING, null);
            StringBuilder s = new StringBuilder();
            for (TvContentRating r : v) { if (s.length() > 0) s.append(','); s.append(r.flattenToString()); }
            return put(TvContract.PreviewPrograms.COLUMN_CONTENT_RATING, s.toString());
        }
        public T setInternalProviderData(byte[] v) { return put(TvContract.PreviewPrograms.COLUMN_INTERNAL_PROVIDER_DATA, v); }
        public T setSearchable(boolean v) { return put(TvContract.PreviewPrograms.COLUMN_SEARCHABLE, v ? 1 : 0); }
        public T setInternalProviderFlag1(long v) { return put(TvContract.PreviewPrograms.COLUMN_INTERNAL_PROVIDER_FLAG1, v); }
        public T setInternalProviderFlag2(long v) { return put(TvContract.PreviewPrograms.COLUMN_INTERNAL_PROVIDER_FLAG2, v); }
        public T setInternalProviderFlag3(long v) { return put(TvContract.PreviewPrograms.COLUMN_INTERNAL_PROVIDER_FLAG3, v); }
        public T setInternalProviderFlag4(long v) { return put(TvContract.PreviewPrograms.COLUMN_INTERNAL_PROVIDER_FLAG4, v); }
        public T setReviewRatingStyle(int v) { return put(TvContract.PreviewPrograms.COLUMN_REVIEW_RATING_STYLE, v); }
        public T setReviewRating(String v) { return put(TvContract.PreviewPrograms.COLUMN_REVIEW_RATING, v); }
        public T setInternalProviderId(String v) { return put(TvContract.PreviewPrograms.COLUMN_INTERNAL_PROVIDER_ID, v); }
        public T setPreviewVideoUri(Uri v) { return put(TvContract.PreviewPrograms.COLUMN_PREVIEW_VIDEO_URI, uri(v)); }
        public T setLastPlaybackPositionMillis(int v) { return put(TvContract.PreviewPrograms.COLUMN_LAST_PLAYBACK_POSITION_MILLIS, v); }
        public T setDurationMillis(int v) { return put(TvContract.PreviewPrograms.COLUMN_DURATION_MILLIS, v); }
        public T setIntentUri(Uri v) { return put(TvContract.PreviewPrograms.COLUMN_INTENT_URI, uri(v)); }
        public T setTransient(boolean v) { return put(TvContract.PreviewPrograms.COLUMN_TRANSIENT, v ? 1 : 0); }
        public T setType(int v) { return put(TvContract.PreviewPrograms.COLUMN_TYPE, v); }
        public T setPosterArtAspectRatio(int v) { return put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_ASPECT_RATIO, v); }
        public T setPosterThumbnailAspectRatio(int v) { return put(TvContract.PreviewPrograms.COLUMN_THUMBNAIL_ASPECT_RATIO, v); }
        public T setLogoUri(Uri v) { return put(TvContract.PreviewPrograms.COLUMN_LOGO_URI, uri(v)); }
        public T setAvailability(int v) { return put(TvContract.PreviewPrograms.COLUMN_AVAILABILITY, v); }
        public T setStartingPrice(String v) { return put(TvContract.PreviewPrograms.COLUMN_STARTING_PRICE, v); }
        public T setOfferPrice(String v) { return put(TvContract.PreviewPrograms.COLUMN_OFFER_PRICE, v); }
        public T setReleaseDate(String v) { return put(TvContract.PreviewPrograms.COLUMN_RELEASE_DATE, v); }
        public T setItemCount(int v) { return put(TvContract.PreviewPrograms.COLUMN_ITEM_COUNT, v); }
        public T setLive(boolean v) { return put(TvContract.PreviewPrograms.COLUMN_LIVE, v ? 1 : 0); }
        public T setInteractionType(int v) { return put(TvContract.PreviewPrograms.COLUMN_INTERACTION_TYPE, v); }
        public T setInteractionCount(long v) { return put(TvContract.PreviewPrograms.COLUMN_INTERACTION_COUNT, v); }
        public T setAuthor(String v) { return put(TvContract.PreviewPrograms.COLUMN_AUTHOR, v); }
        public T setBrowsable(boolean v) { return put(TvContract.PreviewPrograms.COLUMN_BROWSABLE, v ? 1 : 0); }
        public T setContentId(String v) { return put(TvContract.PreviewPrograms.COLUMN_CONTENT_ID, v); }
        public T setLogoContentDescription(String v) { return put("logo_content_description", v); }
        public T setStartTimeUTCMillis(long v) { return put("start_time_utc_millis", v); }
        public T setEndTimeUTCMillis(long v) { return put("end_time_utc_millis", v); }
        public T setPreviewAudioUri(Uri v) { return put("preview_audio_uri", uri(v)); }
        public T setTvSeriesItemType(int v) { return put("tv_series_item_type", v); }
        public T setVideoWidth(int v) { return put(TvContract.PreviewPrograms.COLUMN_VIDEO_WIDTH, v); }
        public T setVideoHeight(int v) { return put(TvContract.PreviewPrograms.COLUMN_VIDEO_HEIGHT, v); }
    }
}
