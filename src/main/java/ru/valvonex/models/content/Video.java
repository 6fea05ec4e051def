/*
 * Represents a playable video with its series placement, watch progress, purchase and release
 * flags, mostly read from JSON through @Value fields. Two extra constructors copy fields from a
 * stored OfflineFile or from any IContent, so the same object can describe downloaded or listed
 * content. Two lazily cached values, the parsed watch-before timestamp and the new-episode flag,
 * are filled on the first call and reused afterwards. equals and hashCode extend the parent's with
 * watch time, season and purchased.
 */
package ru.valvonex.models.content;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Calendar;

import ru.valvonex.models.OfflineFile;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.DateUtils;

public class Video extends DownloadableContent {

    /**
     * Shared zero-length array to use instead of allocating empty results.
     */
    public static final Video[] EMPTY_ARRAY = new Video[0];

    @Value
    public boolean finished; //признак досмотренности
    @Value(jsonKey = "watch_time")
    public int watch_time;//in seconds
    @Value(jsonKey = "season")
    public int season = -1;
    @Value(jsonKey = "season_title")
    public String season_title;
    @Value(jsonKey = "compilation")
    public Compilation compilation;
    @Value(jsonKey = "episode")
    public int episode = -1;
    @Value(jsonKey = "purchased")
    public boolean purchased;
    @Value(jsonKey = "is_virtual_season")
    public boolean isVirtualSeason;
    @Value
    public int seasonId = -1;
    @Value(jsonKey = "credits_begin_time")
    public int credits_begin_time;
    /** The episode list drops a frozen or preorder episode unless the series is fading. */
    @Value(jsonKey = "frozen_episode")
    public boolean frozen_episode;
    @Value(jsonKey = "preorder")
    public boolean preorder;
    /** Boolean.TRUE when the episode is bought (pvod) or in a subscription the user has (svod). */
    @Value(jsonKey = "pvod")
    public Boolean pvod;
    @Value(jsonKey = "svod")
    public Boolean svod;
    /**
     * Cache for getWatchBefore; a value below 0 means it has not been parsed yet.
     */
    public long mBestWatchBeforeLong = -1;
    /**
     * Kept so that getSeasonTitle and getWatchPercent can read offline-only data, such as the
     * season extra info and the last played position.
     */
    public OfflineFile mOfflineFile;

    /**
     * Cache for isNewEpisode, where null means not computed yet; volatile makes a value set on one
     * thread visible to others, though two threads may both compute it.
     */
    public volatile Boolean mIsNewEpisode = null;

    static {
        new Video();
    }

    public Video() {
    }

    //------------------------------------------------------------------------------------------------------------------------------//

    public Video(final OfflineFile offlineFile) {
        id = offlineFile.id;
        title = offlineFile.title;
        restrict = offlineFile.restrict;

        year = offlineFile.year;
        kind = offlineFile.kind;
        country = offlineFile.country;
        // The arrays are copied, so later changes to the offline file's genres or categories don't
        // alter this video.
        genres = (offlineFile.genres != null) ? Arrays.copyOf(offlineFile.genres, offlineFile.genres.length) : null;
        categories = (offlineFile.categories != null) ? Arrays.copyOf(offlineFile.categories, offlineFile.categories.length) : null;
        poster_originals = new Image[]{new Image(offlineFile.posterOriginal)};
        thumb_originals = new Image[]{new Image(offlineFile.thumbOriginal)};

        // A new Compilation is created here, so compilation is non-null after this constructor; an
        // id of 0 or below still counts as no compilation in the getters.
        compilation = new Compilation();
        compilation.id = offlineFile.compilation;
        compilation.title = offlineFile.compilationTitle;
        season = offlineFile.season;
        episode = offlineFile.episode;
        duration_minutes = offlineFile.duration_minutes;
        duration = offlineFile.iviDuration;
        content_paid_types = offlineFile.content_paid_types;
        productOptions = offlineFile.productOptions;
        isVirtualSeason = offlineFile.isVirtualSeason;

        best_watch_before = offlineFile.best_watch_before;
        rating = offlineFile.rating;
        ivi_rating_10 = offlineFile.ivi_rating_10;
        // Descriptor localizations are checked second, so when both arrays are non-empty they
        // replace the video localizations; when both are empty, localizations keeps its prior
        // value.
        if (ArrayUtils.notEmpty(offlineFile.videoLocalizations)) {
            localizations = offlineFile.videoLocalizations;
        }
        if (ArrayUtils.notEmpty(offlineFile.descriptorLocalizations)) {
            localizations = offlineFile.descriptorLocalizations;
        }
        synopsis = offlineFile.synopsis;
        //do not remove temporary stored file in Video instance!
        mOfflineFile = offlineFile;
    }

    //------------------------------------------------------------------------------------------------------------------------------//

    public Video(IContent vd) {
        id = vd.getId();
        title = vd.getTitle();
        kind = vd.getKind();
        year = vd.getYear();
        years = vd.getYears();
        country = vd.getCountry();
        restrict = vd.getRestrict();
        // Only genres and categories are copied; other arrays and objects, such as compilation and
        // images, are assigned as the getters return them.
        genres = (vd.getGenres() != null) ? Arrays.copyOf(vd.getGenres(), vd.getGenres().length) : null;
        categories = (vd.getCategories() != null) ? Arrays.copyOf(vd.getCategories(), vd.getCategories().length) : null;
        promo_images = vd.getPromoImages();
        poster_originals = vd.getPosterOriginals();
        thumb_originals = vd.getThumbOriginals();
        compilation = vd.getCompilation();
        seasons = vd.getSeasons();
        season = vd.getSeason();
        season_title = vd.getSeasonTitle();
        seasons = vd.getSeasons();
        episode = vd.getEpisode();
        episode_count = vd.getEpisodeCount();
        duration_minutes = vd.getDurationMinutes();
        duration = vd.getDurationString();
        content_paid_types = vd.getContentPaidTypes();
        unavailable_on_current_subsite = vd.isUnavailableOnCurrentSubsite();
        fake = vd.isFake();
        preorderable = vd.isPreorderable();
        watch_time = vd.getWatchTime();
        productOptions = vd.getProductOptions();
        replicasProductOptions = vd.getReplicasProductOptions();
        allow_download = vd.isAllowDownload();
        isVirtualSeason = vd.isVirtualSeason();
        rating = vd.getRating();
        ivi_rating_10 = vd.getIviRating();
        drmOnly = vd.isDrmOnly();
        additional_data = vd.getAdditionalDataInfo();

        best_watch_before = vd.getBestWatchBefore();
        localizations = vd.getLocalizations();
        subscription_names = vd.getSubscriptionNames();
    }

    //------------------------------------------------------------------------------------------------------------------------------//

    @Override
    public final boolean equals(Object o) {
        // The casts run after super.equals succeeds; two videos that differ only in watch
        // progress, season or purchased flag are unequal.
        return super.equals(o)
                && ((Video) o).watch_time == watch_time
                && ((Video) o).season == season
                && ((Video) o).purchased == purchased;
    }

    @Override
    public final Compilation getCompilation() {
        return compilation;
    }

    @Override
    public final int getEpisode() {
        return episode;
    }

    @Override
    public final int getSeason() {
        return season;
    }

    @Override
    public final String getCompilationTitle() {
        // Falls back to the video's own title when there is no compilation with a positive id, or
        // when that compilation's title is null.
        if (compilation != null && compilation.id > 0 && compilation.title != null) {
            return compilation.title;
        }
        return title;
    }

    @Override
    public int getWatchTime() {
        return watch_time;
    }

    @Override
    public final void setWatchTime(final int watch_time) {
        this.watch_time = watch_time;
    }

    @Override
    public final int getCompilationId() {
        return (compilation != null && compilation.id > 0) ? compilation.id : -1;
    }

    @Override
    public final String getSeasonTitle() {
        // A non-empty season title from the offline file's extra info takes priority over
        // season_title.
        if (mOfflineFile != null && mOfflineFile.seasonExtraInfo != null && !TextUtils.isEmpty(mOfflineFile.seasonExtraInfo.title)) {
            return mOfflineFile.seasonExtraInfo.title;
        }
        return season_title;
    }

    @Override
    public boolean isPurchased() {
        // True if either the parent reports a purchase or the JSON purchased flag is set.
        return super.isPurchased() || purchased;
    }

    public final boolean isAdultOnly() {
        // Adult: an erotic genre or an age restriction of 18 and above.
        return Genre.isEro(genres) || (restrict != null && restrict >= 18);
    }

    public final boolean isAvailable() {
        return !fake || purchased;
    }

    @Override
    public final boolean isVirtualSeason() {
        return isVirtualSeason;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 31 * result + watch_time;
        result = 31 * result + season;
        result = 31 * result + (purchased ? 1 : 0);
        return result;
    }

    @Override
    public final String getBestWatchBefore() {
        return best_watch_before;
    }

    public final long getWatchBefore() {
        // Parses best_watch_before once. While it is empty the cache stays -1 and the method
        // returns 0; a parsed timestamp below 0 also yields 0 and is parsed again on the next
        // call.
        if (mBestWatchBeforeLong < 0 && !TextUtils.isEmpty(best_watch_before)) {
            mBestWatchBeforeLong = (null != best_watch_before) ? DateUtils.getTimestamp(DateUtils.parseShortIviDate(best_watch_before)) : -1L;
        }
        return (mBestWatchBeforeLong >= 0) ? mBestWatchBeforeLong : 0;
    }

    @Override
    public final String getContentTitle() {
        // Unlike getCompilationTitle, this returns compilation.title even when it is null, as long
        // as the compilation id is positive.
        if (compilation != null && compilation.id > 0) {
            return compilation.title;
        }
        return title;
    }

    @Override
    public final boolean isVideoFromCompilation() {
        // Requires a positive compilation id, where UserlistContent needs only a non-null
        // compilation.
        return isVideo() && (this.compilation != null && compilation.id > 0);
    }

    public final boolean isNewEpisode() {
        // After the first call the stored answer is reused, even if watch_time or the release date
        // change later.
        if (mIsNewEpisode != null) {
            return mIsNewEpisode;
        }

        // A missing pseudo release date gives 0, which keeps the episode from counting as new.
        final long releaseDate = !TextUtils.isEmpty(ivi_pseudo_release_date)
                ? DateUtils.getTimestamp(DateUtils.parseShortIviDate(ivi_pseudo_release_date)) : 0L;
        boolean isNew = false;
        // Only an unwatched episode (watch_time 0) that has a release date and belongs to a
        // compilation with a positive id can be new.
        if (releaseDate != 0 && watch_time == 0 && getCompilationId() != -1) {
            final Calendar current = Calendar.getInstance();
            final Calendar restricted = Calendar.getInstance();
            restricted.setTimeInMillis(releaseDate);
            // an unwatched episode counts as new for two weeks after release
            restricted.add(Calendar.MILLISECOND, 1209600000);
            isNew = current.before(restricted);
        }
        mIsNewEpisode = isNew;
        return isNew;
    }


    public final int getContinueWatchTimeSec() {
        // A finished video restarts from 0; otherwise playback resumes from the saved position in
        // seconds.
        return finished ? 0 : watch_time;
    }

    public int getWatchPercent() {
        // A finished video reports 100 regardless of its stored position.
        if (finished) {
            return 100;
        } else {
            int time = watch_time;
            // When there is no server watch time, the offline file's last played position is used
            // if it is positive.
            if (time <= 0 && mOfflineFile != null) {
                time = mOfflineFile.lastPlayedSec > 0 ? mOfflineFile.lastPlayedSec : 0;
            }
            final int durationMinutes = getDurationMinutes();
            if (durationMinutes > 0) {
                // Seconds watched against the duration in seconds, truncated toward zero; e.g.
                // 1800 s of a 90-minute video gives 180000 / 5400 = 33.
                return (int) ((double) (time * 100) / (durationMinutes * 60));
            } else {
                return 0;
            }
        }
    }

    @Override
    public final int getSeasonId() {
        return seasonId;
    }
}
