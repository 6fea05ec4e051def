/*
 * Keeps the stored record of one downloaded video or episode. It holds metadata copied from a
 * Video when the download is set up, download progress and sizes, purchase data for expiry checks,
 * and per-profile watch times. Identity rests on a key built from id, compilation, season and
 * episode. getKey caches that key in mKey, and hashCode and equals use the cached value, so
 * changes to those four fields after the first call are not seen. Size and progress readers fall
 * back step by step: stored byte counts, then the selected media file, then lightFileSize captured
 * in the constructor. Expiry is computed from the first purchase in productOptions and from
 * finishTime, written into isExpired by checkExpiredChanged, and read back by notExpired.
 */
package ru.valvonex.models;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.OwnershipType;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.DescriptorLocalization;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Quality;
import ru.valvonex.models.content.Rating;
import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.models.content.Storyboard;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.VideoDescriptor;
import ru.valvonex.models.content.Watermark;
import ru.valvonex.models.files.MediaFile;
import ru.valvonex.models.files.PreviewFile;
import ru.valvonex.models.files.SubtitlesFile;
import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.models.rpc.RpcContext;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ObjectUtils;
import ru.valvonex.utils.StorageUtils;

public final class OfflineFile extends BaseValue
{
    @Value
    public String best_watch_before;

    @Value
    public boolean isExpired;

    @Value
    public int restrict;

    @Value
    public long updatePurchaseUserId;

    @Value
    public long updatePurchaseTs;

    @Value
    public long finishTime;

    @Value
    public long profileId;

    @Value
    public long userId;

    @Value
    public int lastPlayedSec;

    @Value
    public boolean isEpisodesReverseOrder;

    @Value
    public SeasonExtraInfo seasonExtraInfo;

    @Value
    public boolean isVirtualSeason;

    @Value
    public ProductOptions productOptions;

    @Value
    public ContentPaidType[] content_paid_types;

    @Value
    public int compilation;

    @Value
    public int kind;

    @Value
    public long downloadResumeTime;

    @Value
    public long downloadStartTime;

    @Value
    public long firstPlayTime;

    @Value
    public boolean isOnSdCard;
    @Value
    public int last_episode;
    @Value
    public WatchHistory[] watchHistories;
    @Value
    public boolean isContentGone;
    @Value
    public Rating rating;
    @Value
    public float kp_rating;
    @Value
    public float imdb_rating;
    /**
     * Starts at -1 rather than 0, so an instance that never had this set can be told apart from
     * one whose recorded size is zero.
     */
    @Value
    public long totalExoCacheSize = -1;
    /**
     * A zero-length array has no elements to change, so this one instance can be shared wherever
     * an empty result is needed.
     */
    public static final OfflineFile[] EMPTY_OFFLINE_FILES = new OfflineFile[0];
    /** 0 for equal files, 1 otherwise. */
    public static final Comparator<Object> OFFLINE_FILE_EQUALS_COMPARATOR = (value1, value2) -> ObjectUtils.equals(value1, value2) ? 0 : 1;
    /** 0 for equal files or a null on either side; otherwise ascending by compilation. */
    public static final Comparator<Object> OFFLINE_FILE_SAME_COMPILATION_COMPARATOR = (value1, value2) -> {
        // A non-null argument of another type throws ClassCastException here; null passes the cast
        // and is handled below.
        final OfflineFile file = (OfflineFile) value1;
        final OfflineFile file1 = (OfflineFile) value2;
        // Distinct files in the same compilation also give 0, so every episode of one compilation
        // counts as a match; compilations 5 and 3 give 5 - 3 = 2.
        return file == null || file1 == null || file.equals(file1) ? 0 : file.compilation - file1.compilation;
    };
    /** 0 for equal files, a null on either side, or files of the same compilation and season. */
    public static final Comparator<Object> OFFLINE_FILE_SAME_COMPILATION_AND_SEASON_COMPARATOR = (value1, value2) -> {
        final OfflineFile file = (OfflineFile) value1;
        final OfflineFile file1 = (OfflineFile) value2;
        if (file == null || file1 == null || file.equals(file1)) {
            return 0;
        }
        // Example: both in compilation 7, seasons 2 and 1, gives 2 - 1 = 1; episodes of one season
        // give 0 even when their keys differ.
        return file.compilation != file1.compilation ? file.compilation - file1.compilation : file.season - file1.season;
    };

    @Value
    public long license_timestamp;

    /**
     * Filled on the first getKey() call and reused afterwards, including by hashCode and equals.
     */
    public String mKey;
    @Value
    public boolean isDownloaded;
    @Value
    public boolean isPaused;
    @Value
    public boolean isVerimatrixUser;

    public boolean isPending;
    @Value
    public boolean isError;
    /**
     * Filled by getSelectedLocalization() on its first successful match; after that it is returned
     * without checking selectedLangName or videoDescriptor again.
     */
    public DescriptorLocalization mSelectedLocalization;
    @Value
    @Deprecated
    public int selectedQuality;

    @Value
    @Deprecated
    public int selectedLanguage;

    @Value
    public long bytes;

    @Value
    public long downloadedBytes;
    @Value
    public RpcContext localRpcContext;

    @Value
    public long downloadDurationTime;

    /**
     * download progres 0-100%
     */
    @Value
    public int downloadProgress;

    @Value
    public int id;

    @Value
    public int season;

    @Value
    public int episode;

    @Value
    public int seasons;

    @Value
    public int episodes;

    @Value
    @Deprecated
    public String title;

    @Value
    @Deprecated
    public boolean skipSplashScreen;

    @Value
    public String iviDuration;

    @Value
    public float ivi_rating_10;

    @Value
    public long timestampCreation;

    @Value
    @Deprecated
    public String synopsis;

    @Value
    public String titleString;

    @Value
    public String description;

    @Value
    @Deprecated
    public String lang;

    @Value
    @Deprecated
    public DescriptorLocalization[] descriptorLocalizations;

    @Value
    @Deprecated
    public String localization_title;

    @Value
    @Deprecated
    public String langShort;

    @Value
    @Deprecated
    public MediaFile[] files;

    @Value
    @Deprecated
    public SubtitlesFile[] subtitles;

    /**
     * isError() treats both NONE and null as no error.
     */
    @Value
    public DownloadErrorType lastExceptionType = DownloadErrorType.NONE;

    /**
     * The Video constructor always replaces this with 0 or 1, so -1 remains only on instances
     * built with the no-argument constructor and not set later.
     */
    @Value
    public int restrictType = -1;

    @Value
    public String thumbOriginal;

    @Value
    public String posterOriginal;

    @Value
    @Deprecated
    public int duration;

    @Value
    @Deprecated
    public Storyboard storyboard;

    @Value
    public boolean isVideo;

    @Value
    public PreviewFile[] previews;

    @Value
    public String selectedLangName;

    @Value
    public String localizationTitle;

    @Value
    public String selectedQualitySuffix;

    @Value
    public String compilationTitle;

    @Value
    public int year;

    @Value
    public int country;

    @Value
    public int[] genres;

    @Value
    public int[] categories;

    @Value
    public String url;

    @Value
    @Deprecated
    public Property[] properties;
    
    @Value
    public VideoDescriptor videoDescriptor;

    @Value
    public Watermark watermark;

    @Value
    public int duration_minutes;

    /**
     * Byte size of the quality chosen in the constructor; it is the last fallback in getSizeBytes,
     * and 0 when no language or quality matched.
     */
    @Value
    public long lightFileSize;

    @Value
    public DescriptorLocalization[] videoLocalizations;

    /**
     * Only the Video constructor sets this to true; the no-argument constructor leaves it false.
     */
    @Value
    public boolean useDownloadsDb;

    @Value
    public ContentQuality quality;

    @Value
    public ContentRatingData contentRatingData;

    /**
     * Cache for getSelectedLocalizationFile(); a null result is not cached, so the lookup runs
     * again on the next call.
     */
    public MediaFile mMediaFile = null;
    /**
     * Created empty by both constructors and never replaced, because it is final; callers change
     * its contents.
     */
    public final ArrayList<OfflineFile> Episodes;

    /**
     * Every other field keeps its declared default, for example season 0, restrictType -1 and
     * lastExceptionType NONE.
     */
    public OfflineFile()
    {
        Episodes = new ArrayList<>();
    }

    /**
     * Copies metadata from the video and stores the chosen language, quality suffix and
     * localization type. It then looks up the matching quality only to record its byte size in
     * lightFileSize.
     */
    public OfflineFile(@NotNull final Video video, final SeasonExtraInfo seasonExtraInfo, final boolean isEpisodesReverseOrder, final String qualitySuffix, final String langName,
                       final String locType, final int seasons, final int episodes)
    {
        Episodes = new ArrayList<>();

        this.selectedLangName = langName;
        this.localizationTitle = locType;
        this.selectedQualitySuffix = qualitySuffix;

        title = video.title;
        compilationTitle = video.getCompilationTitle();
        id = video.id;
        // True for a standalone video, false for an episode that belongs to a compilation.
        isVideo = !video.isVideoFromCompilation();
        year = video.year;
        kind = video.kind;
        country = video.country;
        genres = video.genres;
        categories = video.categories;
        restrict = video.restrict;
        posterOriginal = video.getPosterUrl(null);
        thumbOriginal = video.getThumbUrl(null);

        compilation = video.getCompilationId();
        season = video.season;

        this.seasons = seasons;
        this.episodes = episodes;
        ivi_rating_10 = video.ivi_rating_10;
        rating = video.rating;
        episode = video.episode;
        duration_minutes = video.duration_minutes;

        // Seeds the playback position from the video; setUserAndProfile later copies it into the
        // first WatchHistory entry when none exists.
        lastPlayedSec = video.watch_time;

        iviDuration = video.duration;
        content_paid_types = video.content_paid_types;
        productOptions = video.productOptions;
        isVirtualSeason = video.isVirtualSeason;
        this.seasonExtraInfo = seasonExtraInfo;
        this.isEpisodesReverseOrder = isEpisodesReverseOrder;

        // Example: a video unavailable on the current subsite gets 0, any other gets 1.
        restrictType = video.unavailable_on_current_subsite ? 0 : 1;
        best_watch_before = video.best_watch_before;
        timestampCreation = System.currentTimeMillis();
        videoLocalizations = video.localizations;

        // Matches by language name only, in the video's own localizations, unlike
        // getSelectedLocalization(), which searches videoDescriptor and also compares the
        // localization type.
        final DescriptorLocalization selectedLocalization = getSelectedLocalization(langName, videoLocalizations);
        final Quality desiredQuality = getDesiredQuality(qualitySuffix, selectedLocalization);

        // 0 when either lookup finds nothing, which leaves getSizeBytes with no final fallback.
        lightFileSize = desiredQuality != null ? desiredQuality.sizeInBytes : 0L;
        useDownloadsDb = true;
    }

    @Nullable
    private static DescriptorLocalization getSelectedLocalization(final String langName, final DescriptorLocalization[] localizations)
    {
        if (langName != null
                && localizations != null && localizations.length != 0)
        {
            for (int i = 0; i < localizations.length; i++)
            {
                if (localizations[i] != null
                        && localizations[i].getLang() != null
                        && langName.equals(localizations[i].getLang().name))
                {
                    return localizations[i];
                }
            }
        }
        return null;
    }

    @Nullable
    private static Quality getDesiredQuality(final String qualitySuffix, final DescriptorLocalization selectedLocalization)
    {
        Quality desiredQuality = null;

        if (selectedLocalization != null
                && qualitySuffix != null)
        {
            final Quality[] qualities = selectedLocalization.qualities;
            if (qualities != null && qualities.length != 0)
            {
                for (int i = 0; i < qualities.length; i++)
                {
                    if (qualities[i] != null
                            && qualitySuffix.equals(qualities[i].getContentQuality().getSuffix()))
                    {
                        desiredQuality = qualities[i];
                        break;
                    }
                }
            }
        }
        return desiredQuality;
    }

    /**
     * Any positive compilation id marks an episode of a compilation; 0 or a negative value means a
     * standalone video.
     */
    public boolean isCompilation()
    {
        return compilation > 0;
    }

    @SuppressWarnings("UnusedDeclaration")
    public float loadedMegabytes()
    {
        // Computed in float: if the size comes to 200 megabytes and progress is 35, the result is
        // 200 * 35 / 100 = 70.
        return StorageUtils.megabytes(getSizeBytes()) * downloadProgress / 100;
    }

    /**
     * Returns a positive stored bytes value first. Otherwise it uses the selected media file's
     * size, then its size_in_bytes, and when both are 0 it returns lightFileSize. Example: bytes
     * 0, size 0, size_in_bytes 5000 gives 5000.
     */
    public long getSizeBytes()
    {
        if (bytes > 0)
            return bytes;

        final MediaFile file = getSelectedLocalizationFile();
        long size = 0L;
        if (file != null)
        {
            size = file.size > 0 ? file.size : file.size_in_bytes;
        }
        return size == 0L ? lightFileSize : size;
    }

    @SuppressWarnings("UnusedDeclaration")
    @Nullable
    public IviPurchase getPurchase()
    {
        if (productOptions != null && !ArrayUtils.isEmpty(productOptions.purchases))
        {
            return ArrayUtils.first(productOptions.purchases);
        }
        return null;
    }

    /**
     * Builds the same key format as a stored file, so a content item can be matched to its offline
     * record; content must not be null.
     */
    public static String getKey(final IContent content)
    {
        return getKey(content.getId(), content.getCompilationId(), content.getSeason(), content.getEpisode());
    }

    public static String getKey(final int id, final int compilationId, final int season, final int episode)
    {
        // Example: id 10, compilation 5, season 2, episode 3 gives "key_10_5_2_3".
        return "key_" + id + "_" + compilationId + "_" + season + "_" + episode;
    }

    /** The video's season is set (-1, as in Video, means none). */
    public boolean hasSeason()
    {
        return season != -1;
    }

    /**
     * The key is built once and cached, so changes to id, compilation, season or episode made
     * after the first call do not change it.
     */
    public String getKey()
    {
        if (mKey == null)
        {
            mKey = getKey(id, compilation, season, episode);
        }
        return mKey;
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean notExpired()
    {
        return !isExpired;
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean notContentGone()
    {
        return !isContentGone;
    }

    /**
     * Sets both ids, and seeds one history entry from lastPlayedSec only when no history exists.
     * Existing entries, even those for other profiles, are left unchanged.
     */
    public void setUserAndProfile(long userId, long profileId)
    {
        this.userId = userId;
        this.profileId = profileId;
        if (ArrayUtils.isEmpty(watchHistories))
        {
            final WatchHistory watchHistory = new WatchHistory();
            watchHistory.profileId = profileId;
            watchHistory.watchTime = lastPlayedSec;
            watchHistory.watchDate = System.currentTimeMillis();
            watchHistories = new WatchHistory[]{watchHistory};
        }
    }

    /**
     * Updates or appends the entry for profileId and always sets lastPlayedSec. Example: an
     * existing entry at 120 with lastPlayedSec 120 and watchTime 120 returns false; a profile with
     * no entry returns true.
     */
    public boolean updateWatchTimeForProfile(int watchTime, long profileId)
    {
        boolean watchHistoryChanged;
        if (ArrayUtils.notEmpty(watchHistories))
        {
            //ищем запись вотчхистори для текущего профиля
            WatchHistory profileWatchHistory = null;
            if (watchHistories != null && watchHistories.length != 0)
            {
                for (int i = 0; i < watchHistories.length; i++)
                {
                    // Null entries are skipped, and with duplicate entries for one profile only
                    // the first is updated.
                    if (watchHistories[i] != null
                            && (watchHistories[i].profileId == profileId))
                    {
                        profileWatchHistory = watchHistories[i];
                        break;
                    }
                }

            }
            if (profileWatchHistory != null)
            {
                final int oldWatchTime = profileWatchHistory.watchTime;
                profileWatchHistory.watchTime = watchTime;
                watchHistoryChanged = oldWatchTime != watchTime;
            }
            else
            {
                final WatchHistory watchHistory = new WatchHistory();
                watchHistory.watchTime = watchTime;
                watchHistory.profileId = profileId;
                watchHistory.watchDate = System.currentTimeMillis();
                // Arrays have a fixed length, so the entries are copied into a list, the new entry
                // is appended at the end, and the array is rebuilt.
                final ArrayList<WatchHistory> list = new ArrayList<>(Arrays.asList(watchHistories));
                list.add(watchHistory);
                watchHistories = ArrayUtils.toArray(list);
                watchHistoryChanged = true;
            }
        }
        else
        {
            final WatchHistory watchHistory = new WatchHistory();
            watchHistory.watchTime = watchTime;
            watchHistory.profileId = profileId;
            watchHistory.watchDate = System.currentTimeMillis();
            watchHistories = new WatchHistory[]{watchHistory};
            watchHistoryChanged = true;
        }
        // Set whatever the profile, so lastPlayedSec holds the most recent time written for any
        // profile.
        final boolean lastPlayedSecChanged = lastPlayedSec != watchTime;
        lastPlayedSec = watchTime;

        return watchHistoryChanged | lastPlayedSecChanged;
    }

    /**
     * @param currentTime current timestamp in milliseconds
     * @return true if isExpired flag changed during execution
     */
    public boolean checkExpiredChanged(final long currentTime)
    {
        Assert.assertTrue("Current time must be > 0", currentTime > 0);

        final boolean prevValue = isExpired;
        isExpired = isExpiredAt(currentTime);
        return prevValue != isExpired;
    }

    private boolean isExpiredAt(final long currentTime)
    {
        Assert.assertTrue("Current time must be > 0", currentTime > 0);

        final IviPurchase purchase = getPurchase();
        // A missing purchase counts as expired even when the content's paid types include free.
        if (purchase == null)
            return true;

        // a temporal purchase counts as expired one minute before its finish time
        if (purchase.ownership_type == OwnershipType.TEMPORAL
                && purchase.finish_time > 0 && purchase.finish_time <= currentTime + 60000L)
            return true;

        if (isManagedBySubscription())
            return currentTime > finishTime && finishTime != 0;

        return false;
    }

    /**
     * Returns 100 once lastPlayedSec reaches the credits start of the selected localization or of
     * the first deprecated descriptor localization. Otherwise it is the share of duration_minutes
     * watched, and 0 when the duration is not positive or the position is negative.
     */
    public int getWatchPercent()
    {
        if (duration_minutes > 0 && lastPlayedSec >= 0)
        {
            final DescriptorLocalization localization = getSelectedLocalization();

            if (localization != null && lastPlayedSec >= localization.credits_begin_time)
                return 100;

            if (ArrayUtils.notEmpty(descriptorLocalizations) && lastPlayedSec >= descriptorLocalizations[0].credits_begin_time)
                return 100;

            // Integer division truncates and Math.min caps the result: 2700 s of a 90-minute video
            // gives 2700 * 100 / 5400 = 50.
            return Math.min(100, lastPlayedSec * 100 / (duration_minutes * 60));
        }

        return 0;
    }

    /**
     * Searches videoDescriptor.localizations for matching type title and language name, both
     * compared ignoring case. A match is cached, while a miss returns null uncached and is retried
     * next time.
     */
    public DescriptorLocalization getSelectedLocalization()
    {
        if (mSelectedLocalization != null)
            return mSelectedLocalization;

        if (selectedLangName != null && videoDescriptor != null && videoDescriptor.localizations != null)
            for (final DescriptorLocalization localization : videoDescriptor.localizations)
            {
                // Needs localizationTitle, each entry's localizationType and its language to be
                // non-null, since only selectedLangName is checked above.
                if (localizationTitle.equalsIgnoreCase(localization.localizationType.title)
                        && selectedLangName.equalsIgnoreCase(localization.getLang().name))
                {
                    mSelectedLocalization = localization;
                    return mSelectedLocalization;
                }
            }

        return null;
    }

    @SuppressWarnings("NonJREEmulationClassesInClientCode")
    public long getDownloadedBytes()
    {
        if (downloadedBytes > 0)
            return downloadedBytes;
        // Estimates from progress when no byte count is stored, dividing before multiplying: size
        // 1,000,050 and progress 40 gives 10,000 * 40 = 400,000.
        return downloadProgress > 0 ? getSizeBytes() / 100L * downloadProgress : 0L;
    }

    @SuppressWarnings({"UnusedDeclaration", "NonJREEmulationClassesInClientCode", "TryWithIdenticalCatches"})
    public boolean isError()
    {
        // True when the flag is set or any error type other than NONE was recorded.
        return isError || (lastExceptionType != null && lastExceptionType != DownloadErrorType.NONE);
    }

    public String getTitle()
    {
        // Prefers the descriptor's non-empty title and falls back to the title copied from the
        // video in the constructor.
        return videoDescriptor != null && !TextUtils.isEmpty(videoDescriptor.title) ? videoDescriptor.title : title;
    }

    public MediaFile getSelectedLocalizationFile()
    {
        if (mMediaFile != null)
            return mMediaFile;

        if (!ArrayUtils.isEmpty(files))
        {
            mMediaFile = files[0];
        }
        else
        {
            final DescriptorLocalization locale = getSelectedLocalization();
            if (locale != null && locale.qualities != null)
            {
                // Matches on qualityKey, not on the content-quality suffix that the constructor
                // compared, and assumes every quality entry is non-null.
                for (Quality quality : locale.qualities)
                    if (quality.qualityKey.equalsIgnoreCase(selectedQualitySuffix) && quality.files != null)
                        for (MediaFile file : quality.files)
                        {
                            if (!TextUtils.isEmpty(file.cachePath))
                            {
                                // A file with a cache path is expected to be stored locally; the
                                // assertion reports any that is not.
                                Assert.assertTrue("downloaded file must be local", file.isLocal);

                                mMediaFile = file;
                                return file;
                            }
                        }
            }
        }
        return mMediaFile;
    }

    @SuppressWarnings("UnusedDeclaration")
    public boolean isPurchasedBySubscription()
    {
        return productOptions != null && productOptions.hasSvodPurchase();
    }

    @SuppressWarnings("UnusedDeclaration")
    public boolean isManagedBySubscription()
    {
        final IviPurchase purchase = getPurchase();
        final String objectType;
        if (purchase != null)
        {
            if (purchase.isSvod())
            {
                objectType = "object_type_subscription";
            }
            else if (ArrayUtils.contains(IviPurchase.EST_OBJECT_TYPE, o -> o != null && o == purchase.object_type))
            {
                objectType = purchase.ownership_type == OwnershipType.ETERNAL
                        ? "object_type_content_eternal"
                        : "object_type_content_temporal";
            }
            else
            {
                objectType = "object_type_content_temporal";
            }
        }
        else
        {
            objectType = "object_type_content_not_available";
        }
        // && binds tighter than ||, so the paid-type test applies only to the not-available case.
        return "object_type_subscription".equals(objectType)
                || "object_type_content_not_available".equals(objectType)
                && (ContentPaidType.hasFree(content_paid_types) || ContentPaidType.hasSvod(content_paid_types));
    }

    @Override
    public int hashCode()
    {
        // Uses the same cached key as equals, so equal files always share a hash code.
        return getKey().hashCode();
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (obj == this)
            return true;
        if (obj == null)
            return false;
        // Compares the exact runtime class; past this check, two records of the same episode are
        // equal whatever their download or purchase state.
        if (obj.getClass() != OfflineFile.class)
            return false;
        return getKey().equals(((OfflineFile) obj).getKey());
    }
}
