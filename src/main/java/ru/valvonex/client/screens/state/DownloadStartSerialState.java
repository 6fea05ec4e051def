/*
 * Builds the view state for a screen that starts downloads of a serial, with one tab per season.
 * The outer constructor matches each season by position with its list of offline files and its
 * list of full video records. Each Tab matches its episodes by position against those same two
 * lists and turns each one into an Episode. An Episode carries a title, a size or error footer,
 * download status and watch progress. Tab also decides whether the not-allowed text and the
 * download-all button show, whether the button fits in free memory, and how the tab is titled.
 * Episode.forDownloadsCatalogSerial builds an Episode from an offline file alone, reusing the size
 * and progress helpers of DownloadsCatalogState.Item.
 */
package ru.valvonex.client.screens.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.client.utils.MobileContentUtils;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.client.utils.databinding.BindingBroadPosterBlockUtils.DownloadStatusType;
import ru.valvonex.download.utils.OfflineUtils;
import ru.valvonex.model.settings.MemoryInfo;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.SeasonsExtraInfoMap;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.VideoFull;
import ru.valvonex.models.files.MediaFile;
import ru.valvonex.modelutils.DownloadErrorTypeMessages;
import ru.valvonex.processor.Value;
import ru.valvonex.screen.R;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Checker;
import ru.valvonex.utils.CollectionUtils;
import ru.valvonex.utils.FloatConverter;
import ru.valvonex.utils.LongConverter;
import ru.valvonex.utils.StorageUtils;
import ru.valvonex.utils.Transform;

public class DownloadStartSerialState extends ScreenState {
    @Value
    public String title;
    @Value
    public String qualityText;
    @Value
    public boolean isChooseQualityEnable;
    @Value
    public Tab[] tabs;
    @Value
    public boolean isLoading;

    public DownloadStartSerialState() {
    }

    public DownloadStartSerialState(final UserController userController,
                                    String title, String qualityText,
                                    boolean isChooseQualityEnable,
                                    List<Season> contentBySeason,
                                    int selectedQuality, int selectedLang,
                                    StringResourceWrapper strings,
                                    List<List<OfflineFile>> offlineFiles,
                                    List<List<VideoFull>> videoFullList, SeasonsExtraInfoMap seasonsExtraInfoMap, final MemoryInfo memoryInfo) {
        this.title = title;
        this.qualityText = qualityText;
        this.isChooseQualityEnable = isChooseQualityEnable;
        // Seasons, offline-file lists and full-video lists are paired by index i, so all three
        // must be in the same season order. A season whose lists are absent is passed whatever
        // CollectionUtils.get returns for that index. A null seasonsExtraInfoMap gives every tab a
        // null extra info, which sends the tab title down the numbered-season branch unless the
        // season is not numbered.
        Collection<Tab> downloadableTabs = new ArrayList<>();
        for (int i = 0; i < contentBySeason.size(); i++) {
            Season season = contentBySeason.get(i);
            List<VideoFull> videosList = CollectionUtils.get(i, videoFullList);
            List<OfflineFile> files = CollectionUtils.get(i, offlineFiles);
            downloadableTabs.add(new Tab(userController, season, files, videosList, selectedQuality, selectedLang, strings, seasonsExtraInfoMap == null ? null : seasonsExtraInfoMap.getSeasonExtraInfo(season.id), memoryInfo));
        }
        tabs = ArrayUtils.toArray(downloadableTabs, Tab.class);
        // The state counts as still loading when contentBySeason produced no tabs, for example an
        // empty season list.
        isLoading = ArrayUtils.isEmpty(tabs);
    }

    /**
     * Placeholder shown before data arrives: a single Tab.loading() keeps one tab slot with an
     * empty title.
     */
    public static DownloadStartSerialState loading() {
        DownloadStartSerialState result = new DownloadStartSerialState();
        result.isLoading = true;
        result.tabs = new Tab[]{Tab.loading()};
        return result;
    }

    public static class Episode extends ScreenState {
        @Value
        public long uniqueId = -1;
        @Value
        public boolean enabled;
        @Value
        public String title;
        @Value
        public String subtitle;
        @Value
        public String footer;
        @Value
        public DownloadProgressState downloadProgressState;
        @Value
        public String url;
        @Value
        public int watchProgress;
        @Value
        public String newEpisodeText;

        public Episode() {
        }

        /**
         * The episode is enabled when an offline file exists (after asserting it has a user), or
         * otherwise when a full video record is present. The offline file's episode number and
         * title take priority over the Video's. Duration always comes from the Video.
         */
        public Episode(Video episode, OfflineFile offlineFile, VideoFull videoFull, int selectedQuality, int selectedLang, StringResourceWrapper strings) {
            if (offlineFile != null) {
                OfflineUtils.assertHasUser(offlineFile);
                enabled = true;
            } else {
                enabled = videoFull != null;
            }
            title = ContentUtils.getOneEpisodeHeader(strings, offlineFile != null ? offlineFile.episode : episode.episode);
            int duration = episode.duration_minutes;
            String durationStr = episode.duration;
            String episodeSubtitle = offlineFile != null ? offlineFile.title : episode.getTitle();
            subtitle = ContentUtils.getEpisodeDetails(strings, durationStr, duration, episodeSubtitle);
            // Footer priority: error message for a failed download, then the downloaded/expected
            // size once the offline file has a nonzero size, then the size of the media file
            // chosen for the selected language and quality, else an empty string.
            if (offlineFile != null && offlineFile.isError()) {
                footer = DownloadErrorTypeMessages.getError(strings, offlineFile.lastExceptionType);
            } else {
                if (offlineFile != null && offlineFile.bytes() != 0) {
                    footer = footer(strings, offlineFile);
                } else {
                    MediaFile currentFile = videoFull == null ? null : videoFull.chooseFile(selectedLang, selectedQuality);
                    if (currentFile == null) {
                        footer = "";
                    } else {
                        footer = MobileContentUtils.getSizeTextGbMb(currentFile.getSizeBytes(), strings);
                    }
                }
            }
            int downloadProgress;
            DownloadStatusType downloadStatus;
            // With no offline file the status is DEFAULT at 0 percent. Otherwise the order is
            // ERROR, then SUCCESS when downloaded, then PROGRESS when progress is above 0, else
            // NONE. For example, a file not in error and not downloaded at 0 percent gets NONE.
            if (offlineFile == null) {
                downloadProgress = 0;
                downloadStatus = DownloadStatusType.DEFAULT;
            } else {
                downloadProgress = offlineFile.downloadProgress;
                downloadStatus = offlineFile.isError ? DownloadStatusType.ERROR :
                        offlineFile.isDownloaded ? DownloadStatusType.SUCCESS :
                                offlineFile.downloadProgress > 0 ? DownloadStatusType.PROGRESS : DownloadStatusType.NONE;
            }
            downloadProgressState = DownloadProgressState.forDownloadSerialState(
                    downloadProgress,
                    downloadStatus,
                    footer
            );
            url = PosterUtils.getContentThumbUrl(episode);
            watchProgress = episode.getWatchPercent();
            // The id is the arithmetic sum of the compilation id and the episode id. For example,
            // 100 and 5 give 105.
            uniqueId = (episode.getCompilationId() + episode.id);

            // newEpisodeText stays null for episodes that are not new.
            if (episode.isNewEpisode()) {
                newEpisodeText = strings.getString(R.string.new_episode);
            }
        }

        /**
         * Formats the expected and loaded megabytes of one offline file through Item.subtitle with
         * a null language, so the result carries only the size part.
         */
        private static String footer(StringResourceWrapper strings, OfflineFile offlineFile) {
            final float exMb = StorageUtils.megabytes(offlineFile.bytes());
            float loadedMb = offlineFile.loadedMegabytes();
            return DownloadsCatalogState.Item.subtitle(strings, exMb, loadedMb, null);
        }

        /**
         * Builds an episode row purely from a stored offline file, with no Video or VideoFull. The
         * footer is either the error message or the size text, and availability depends on
         * hasInternalStorage.
         */
        public static Episode forDownloadsCatalogSerial(OfflineFile offlineFile, StringResourceWrapper strings, boolean hasInternalStorage) {
            Episode episodeSubtitle = new Episode();
            episodeSubtitle.enabled = OfflineUtils.isAvailable(offlineFile, hasInternalStorage);
            episodeSubtitle.title = ContentUtils.getOneEpisodeHeader(strings, offlineFile.episode);
            episodeSubtitle.subtitle = ContentUtils.getEpisodeDetails(strings, offlineFile.iviDuration, offlineFile.duration_minutes, offlineFile.title);
            if (offlineFile.isError()) {
                episodeSubtitle.footer = DownloadErrorTypeMessages.getError(strings, offlineFile.lastExceptionType);
            } else {
                episodeSubtitle.footer = footer(strings, offlineFile);
            }
            episodeSubtitle.downloadProgressState = DownloadsCatalogState.Item.getDownloadProgressState(Collections.singleton(offlineFile));
            episodeSubtitle.url = PosterUtils.getOfflineThumbUrl(offlineFile);
            // Watch percent uses integer arithmetic and is capped at 100. For example,
            // lastPlayedSec 1350 of a 45-minute file gives 135000 / 2700 = 50. A zero duration or
            // a negative position gives 0, which also avoids division by zero.
            episodeSubtitle.watchProgress = offlineFile.duration_minutes > 0 && offlineFile.lastPlayedSec >= 0 ?
                    Math.min(100, offlineFile.lastPlayedSec * 100 / (offlineFile.duration_minutes * 60)) : 0;
            episodeSubtitle.uniqueId = (offlineFile.compilation + offlineFile.id);
            return episodeSubtitle;
        }
    }

    public static class Tab extends TabScreenState {

        /**
         * Matches a video whose productOptions exist and whose purchase_options array is not
         * deep-empty.
         */
        public static final Checker<Video> VIDEO_HAVE_PURCHASE_OPTIONS_CHECKER = video -> video.productOptions != null && !ArrayUtils.isDeepEmpty(video.productOptions.purchase_options);

        /**
         * Megabytes of the first media file of an offline file, so files must hold at least one
         * entry.
         */
        public static final FloatConverter<OfflineFile> OFFLINE_FILE_SIZE_CONVERTER = from -> StorageUtils.megabytes(from.files[0].getSizeBytes());

        public static final Transform<Video, Integer> VIDEO_EPISODE_TRANSFORM = from -> from.episode;

        @Value
        public boolean isLoading;
        @Value
        public Episode[] episodes;
        @Value
        public boolean textVisible;
        @Value
        public String text;
        @Value
        public boolean buttonVisible;
        @Value
        public boolean buttonEnabled;
        @Value
        public String buttonDesc;
        @Value
        public String buttonTitle;

        public Tab() {
        }

        /**
         * The first non-null episode stands in for the whole season in the permission checks
         * below. A season with no non-null episode is marked loading.
         */
        public Tab(UserController userController, Season season, List<OfflineFile> offlineFiles,
                   List<VideoFull> videoFullList, int selectedQuality, int selectedLang, StringResourceWrapper strings,
                   SeasonExtraInfo seasonExtraInfo, MemoryInfo memoryInfo) {
            final Video notNullEpisode = ArrayUtils.getFirstNotNull(season.episodes);
            isLoading = notNullEpisode == null;
            episodes = new Episode[season.episodes.length];
            boolean isAllOfflineFilesPresent = true;
            for (int i = 0; i < episodes.length; i++) {
                final OfflineFile offlineFile = CollectionUtils.get(i, offlineFiles);
                if (offlineFile == null) {
                    // Any missing offline file at any index means not every episode is already
                    // stored.
                    isAllOfflineFilesPresent = false;
                }
                VideoFull videoFull = CollectionUtils.get(i, videoFullList);
                // A null episode slot still gets a blank Episode, so the episodes array length
                // always equals season.episodes.length and indexes stay aligned with the offline
                // and video lists.
                episodes[i] = season.episodes[i] == null ? new Episode() : new Episode(season.episodes[i], offlineFile, videoFull, selectedQuality,
                        selectedLang, strings);
            }
            // A subscription is needed only when a representative episode exists. It must not
            // match the combination of isAllowDownload true, isVrAllowDownload false and
            // isErAllowDownload true. It must be SVOD, or AVOD with vr_allow_download set.
            // Finally, the user must have no active subscription.
            final boolean needSubscription = notNullEpisode != null && !(notNullEpisode != null && notNullEpisode.isAllowDownload() && !notNullEpisode.isVrAllowDownload() && notNullEpisode.isErAllowDownload()) && (notNullEpisode.hasSvod() || (notNullEpisode.hasAvod() && notNullEpisode.vr_allow_download)) && !userController.hasActiveSubscription();

            // Because && binds tighter than ||, the text shows when a subscription is needed, or
            // when all three of these hold: no full video data, some episode has purchase options,
            // and not every offline file is present.
            textVisible = needSubscription || CollectionUtils.isDeepEmpty(videoFullList)
                    && ArrayUtils.contains(season.episodes, VIDEO_HAVE_PURCHASE_OPTIONS_CHECKER)
                    && !isAllOfflineFilesPresent;
            // The message is picked whether or not the text is visible; textVisible alone controls
            // display.
            text = strings.getString(needSubscription ? R.string.download_start_serial_text_not_allowed_subscription
                    : R.string.download_start_serial_text_not_allowed);
            // The download-all button needs some full video data and no subscription requirement.
            buttonVisible = !CollectionUtils.isDeepEmpty(videoFullList) && !needSubscription;
            long sizeBytes = 0;
            // Sums the size of the file chosen for the selected language and quality across all
            // full video records. Missing records or files add 0, and a null list gives 0, so the
            // button stays enabled. For example, 1,000,000 + 2,000,000 bytes against 2,500,000
            // free bytes disables the button.
            final LongConverter<VideoFull> lc = from -> {
                final MediaFile file = from.chooseFile(selectedLang, selectedQuality);
                return file == null ? 0L : file.getSizeBytes();
            };
            if (videoFullList != null) {
                for (VideoFull videoFull : videoFullList) {
                    if (videoFull != null) {
                        sizeBytes += lc.convert(videoFull);
                    }
                }
            }
            buttonEnabled = sizeBytes <= memoryInfo.freeBytes;
            final float megabytes = StorageUtils.megabytes(sizeBytes);
            buttonDesc = MobileContentUtils.getSizeTextGbMbFromMb(megabytes, strings);
            // Precedence makes this (extra info present with season_id <= 0) or (season not
            // numbered). Such tabs are labelled by the episode range taken from the first and last
            // episode numbers. All other tabs are labelled by season.id.
            if (seasonExtraInfo != null && seasonExtraInfo.season_id <= 0 || !season.isNumbered) {
                final Video[] episodes = season.episodes;
                final int firstEpisode = ArrayUtils.first(episodes, VIDEO_EPISODE_TRANSFORM);
                final int lastEpisode = ArrayUtils.last(episodes, VIDEO_EPISODE_TRANSFORM);
                buttonTitle = strings.getString(R.string.download_start_serial_button_download_all_episodes, firstEpisode, lastEpisode);
                title = ContentUtils.getEpisodesHeader(strings, firstEpisode, lastEpisode);
            } else {
                buttonTitle = strings.getString(R.string.download_start_serial_button_download_all_season);
                title = strings.getString(R.string.season_header, season.id);
            }
        }

        /**
         * Placeholder tab with an empty title. Its episodes array stays null.
         */
        public static Tab loading() {
            final Tab result = new Tab();
            result.isLoading = true;
            result.title = "";
            return result;
        }
    }
}
