/*
 * Declares the contract a video player flow controller implements, plus the nested callback and
 * factory interfaces it works with. Playback starts from an InitData bundle passed to initContent,
 * and then goes on through play, pause, seek, quality, subtitle and localization commands,
 * lifecycle hooks for window, lock, picture-in-picture and saved state, and the UI events the
 * player reports. Because it extends VideoPlayerController, PhoneCallStateListener and
 * RemoteDeviceController.OnDeviceEventsListener, any implementation also has to handle those
 * callbacks. Statistics go out through ActionsStatisticsListener, whose methods take fuller
 * context than the same-named methods declared here.
 */
package ru.valvonex.player.flow;

import android.os.Bundle;

import androidx.core.util.Pair;

import java.util.ArrayList;

import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.content.DescriptorLocalization;
import ru.valvonex.models.content.DescriptorSkipType;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Quality;
import ru.valvonex.models.content.Subtitle;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.user.ICurrentUserProvider;
import ru.valvonex.player.adv.MraidPlayer;
import ru.valvonex.player.cast.RemoteDeviceController;
import ru.valvonex.player.model.InitData;
import ru.valvonex.player.model.PlayerView;
import ru.valvonex.player.model.VideoOutputData;
import ru.valvonex.player.session.PlaybackInfoProvider;
import ru.valvonex.player.session.PlaybackSessionController;

/**
 * Any implementing class has to provide the members of all three parent interfaces as well as the
 * ones declared below.
 */
public interface PlaybackFlowController<O extends VideoOutputData> extends VideoPlayerController,
        PhoneCallStateListener, RemoteDeviceController.OnDeviceEventsListener {

    /**
     * Receives the whole start configuration at once: app and cast versions, the video and start
     * second, the collection, the offline file, and the flags for splash, ads and autoplay.
     */
    void initContent(InitData initData);

    /**
     * Has no arguments; ActionsStatisticsListener.onDeviceOrientationChanged is a separate method
     * on another interface that takes the full reporting context.
     */
    void onDeviceOrientationChanged();

    void onPlayerOrientationChanged();

    void playOrPause(boolean play);

    /**
     * The parameter name is given as written.
     */
    void resumeIfNotPausedByUser(boolean ignoreOfiiceOrientation);

    void resume();

    void pause();

    // Voice control hooks do nothing unless an implementation supports them.
    default void pauseFromVoiceControl() {}

    default void resumeFromVoiceControl() {}

    default void seekToMsFromVoiceControl(int positionMs) {}

    void setNeedToStartPaused(boolean value);

    void stopPlayback();

    void handleDestroy();

    void onLock();

    void onUnlock();

    void onWindowPause();

    void onWindowResume();

    /**
     * The unit of pos is not fixed by this signature, unlike seekToMs below.
     */
    void seekTo(float pos, boolean fullOnly);

    /**
     * Takes the position in milliseconds.
     */
    void seekToMs(int positionMs, boolean fromUser);

    void fastForward();

    void rewind();

    void setSubtitlesFile(Subtitle file);

    void setLocalization(DescriptorLocalization localization);

    void initializeIfNeeded();

    void refreshVideo();

    void saveLastSelectedVideo(Video video);

    void setMarathonModeEnabled(boolean isAvailable, boolean enabled);

    Video getLastSelectedVideo();

    void setQuality(Quality quality);

    /**
     * The result does not come back as a return value; it is delivered through the listener's
     * onChecked.
     */
    void checkConnection(ConnectionCheckListener listener);

    void onFinishPlayback(final boolean isFatalError);

    /**
     * Has no methods, so implementing it requires no code.
     */
    interface OnErrorListener {
    }

    /**
     * The callback passed to checkConnection; it receives one boolean for network availability.
     */
    interface ConnectionCheckListener {

        void onChecked(boolean isNetworkAvailable);
    }

    /**
     * D is declared but onInitialize does not use it; the data arrives as InitializedContentData.
     */
    interface OnPlayListener<D extends VideoOutputData> {

        void onInitialize(InitializedContentData data);
    }

    interface VideoPositionListener {

        void onNewPositionSec(int position);
    }

    /**
     * Reporting callbacks that carry the current video and context such as section, type, vuid,
     * component, source and the autoplay or fullscreen flags. Parameter order differs from method
     * to method: Video comes first in some and later in others, and section may come before or
     * after it. Callers must follow each signature exactly, because several adjacent parameters
     * share a type and a swap would still compile.
     */
    interface ActionsStatisticsListener {

        void pageImpression(int durationSec, String playType, Video currentVideo, boolean isMarathonEnabled);

        void sectionImpression(final Video currentVideo, int section, String type, String vuid,
                               int component, String source, int durationSec, boolean isMarathonEnabled, boolean isAutoplay);


        /**
         * The int after vuid is durationSec, and source comes after it, which is the reverse of
         * the order sectionImpression uses.
         */
        void castConnected(Video currentVideo, int sectionImpressionsCount, String type, String vuid,
                           int durationSec, String source, boolean isConnected);

        void prerollStarted(int section, int sectionImpressionsCount, String type, String vuid, String playType,
                            Video currentVideo, boolean isMarathonEnabled, boolean isAutoplay);

        void midrollStarted(Video currentVideo, int section, String type, String vuid, int component, String source,
                            int midrollNumber, boolean isMarathonEnabled, boolean isAutoplay);

        void postrollStarted(Video currentVideo, int section, String type, String vuid, int component, String source,
                             int postrollNumber, boolean isMarathonEnabled, boolean isAutoplay);

        void playerLaunched(final Video currentVideo, int section, String type, String vuid,
                            int component, String source, Quality[] qualities, boolean isMarathonEnabled, boolean isAutoplay);

        void playerContentStarted(Video currentVideo, int section, String type, String vuid,
                                  int component, String source, int positionSec, boolean isMarathonEnabled, boolean isAutoplay);

        void changeQuality(Video currentVideo, int section, String type, String vuid, int component, String source,
                           Quality[] availableQualities, String oldQuality, String newQuality, boolean isFullscreen, boolean isAutoplay);

        void changeMarathonBySwitcher(Video currentVideo, int section, String type, String vuid, int component, String source,
                                      boolean isMarathonEnabled, boolean enabled, boolean isAutoplay);

        void onMarathonButtonClicked(Video currentVideo, int section, String type, String vuid, int component, String source,
                                     boolean enabled);

        void changeSpeed(final Video currentVideo, int section, String type, String vuid, int component, String source,
                         String fromSpeed, String toSpeed, boolean isFullscreen, boolean isAutoplay);

        void changeSubtitles(Video currentVideo, int section, String type, String vuid, int component, String source,
                             Subtitle[] subtitles, String oldSubtitle, String newSubtitle, boolean isFullscreen, boolean isAutoplay);

        void changeLocalization(Video currentVideo, int section, String type, String vuid, int component, String source,
                                String blockTitle, DescriptorLocalization[] localizations,
                                String oldLocalization, String newLocalization, boolean isFullscreen, boolean isAutoplay);

        void cancelSimilarBlock(Video currentVideo, int section, String type, String vuid, int blockNumber,
                                String share, String sharePos, boolean isFullscreen, boolean isAutoplay);

        void cancelEpisodesBlock(Video currentVideo, int section, String type, String vuid, int blockNumber,
                                 String share, String sharePos, boolean isFullscreen, boolean isAutoplay);

        void similarPosterClick(Video currentVideo, int section, String type, String vuid, int blockNumber,
                                String share, Video clickedVideo, int positionInList, String vuidFromList, boolean isFullscreen, boolean isAutoplay);

        void onSkipButtonShowed(Video currentVideo, int section, String type, DescriptorSkipType skipType,
                                String id);

        void onSkipButtonClicked(Video currentVideo, int section, String type, DescriptorSkipType skipType,
                                 String id);

        void playerPlayClick(Video currentVideo, int section, String type, String vuid, int component, String source,
                             int videoPosition, boolean isFullscreen, boolean isMarathonEnabled, boolean isAutoplay);

        void playerPauseClick(Video currentVideo, int section, String type, String vuid, int component, String source,
                              int videoPosition, boolean isFullscreen, boolean isMarathonEnabled, boolean isAutoplay);

        void playerSeek(Video currentVideo, int section, String type, String vuid, int component, String source, boolean isAutoplay);

        void playerTimelineChange(Video currentVideo, int section, String type, String vuid, int component, String source,
                                  int fromSec, int toSec, boolean isFullscreen, boolean isMarathonEnabled,
                                  boolean isPlaying, boolean isForward, boolean isAutoplay);

        void onFullscreenButtonClicked(int section, String type, Video currentVideo, boolean isFullscreen);

        void onForwardButtonClicked(int section, String type, Video currentVideo, boolean isFullscreen);

        void onBackButtonClicked(Video currentVideo, int section, String type, boolean isFullscreen, boolean isAutoplay);

        void onUserBackPressed(int section, String type, Video currentVideo, boolean isFullscreen);

        void onVolumeChanged(int sectionImpressionCount, int volume, String type, Video currentVideo, boolean isFullscreen);

        void onAdControlsShowed(Video currentVideo, int section, String type, boolean isFullscreen, String id);

        /**
         * The data array is a raw Pair[], so its element types are not written in the signature.
         */
        void similarBlockSectionImpression(Video currentVideo, int section, String type, String vuid, int component, String source,
                                           String title, Pair[] data, boolean isFullscreen, boolean isAutoplay);


        void onSubscriptionButtonClicked(Video currentVideoId, int blockNumber, String type, boolean isFullscreen, String state);

        /**
         * Takes both the error details and a timestamp as a long, along with a connection flag.
         */
        void showReportProblemDialogIfNeeded(Video currentVideo, int sectionImpressionsCount, String type, String vuid,
                                             int component, int errorCode, boolean isMarathonEnabled, String errorType, String errorCaption,
                                             boolean isAutoplay, long timestamp, boolean isConnected);

        void onDeviceOrientationChanged(int section, int sectionImpressionsCount, String type, String vuid, String deviceOrientation,
                                        Video currentVideo, boolean isFullscreen, boolean isAutoplay);

        void onSettingsSoundsOpen(int section, int index, String currentVideoVuid, Video currentVideo, boolean isChangeDeviceSound);

        void onQualitiesSoundsClosed(int section, int index, String currentVideoVuid, Video currentVideo, boolean isChangeCable);

        void playerOrientationChanged(int section, int sectionImpressionsCount, String type, String vuid, String screenMode,
                                      Video currentVideo, boolean isMarathonAvailable, boolean isAutoplay);

        void onForceHorizontalClicked(int section, int sectionImpressionsCount, String type, String vuid, String screenMode,
                                      Video currentVideo, boolean isFullscreen, boolean isAutoplay);

        void onEpisodePosterClick(Video currentVideo, int section, String type, boolean isFullscreen, Video serieToPlay, int serieNumber, String serieVideoId);

        void onQualitySoundTabClicked(int section, int index, String newTab, Video currentVideo);

        /**
         * seasonsData is a raw ArrayList, so its element type is not written in the signature.
         */
        void onSeasonCollectionSectionImpression(Video currentVideo, int section, String type, boolean isMarathonAvailable, ArrayList seasonsData, int index, String offsetId);

        void castButtonClick(int section, int sectionImpressionsCount, String type, String vuid, String stateClick, Video currentVideo, boolean isFullscreen, boolean isAutoplay);

        void castButtonSectionImpression(int section, int sectionImpressionsCount, String type, String vuid, String stateButton, Video currentVideo, boolean isFullscreen, boolean isAutoplay);

        void playerSplashShow(int section, int sectionImpressionsCount, String type, String vuid, String splashType, Video currentVideo, boolean isFullscreen, boolean isAutoplay);

        void onTipGuideShown(Video currentVideo, int section, String type, boolean isFullscreen, String nameTipGuide);

        void onTipGuideClosed(Video currentVideo, int section, String type, boolean isFullscreen, String nameTipGuide, String variantTipGuide);

        void onLockClick(int section, String type, Video currentVideo, boolean isFullscreen);

        void onUnlockClick(int section, String type, Video currentVideo, boolean isFullscreen);

        void onRestrictedSettingsSelected(Video currentVideo, int section, String type, boolean isFullscreen, String settingName);

        void playerPictureInPictureStateChanged(Video currentVideo, int section, String type, String vuid, int component, String source, boolean isPictureInPicture);
    }

    /**
     * Both methods write into the outgoing Bundle, the same Bundle type that saveInstanceState
     * receives.
     */
    interface InstanceStateSaver {

        void saveVideoForPlayer(Bundle outState, Video video);

        void saveOfflineFile(Bundle outState, OfflineFile offlineFile);
    }

    /**
     * Provides a WatchElseBlockHolder in one of two ways: the offline form takes the video and the
     * current-user provider, and the other takes a screen id and the video.
     */
    interface FlowWatchElseProviderFactory {

        WatchElseBlockHolder getOfflineWatchElseProvider(Video video, ICurrentUserProvider currentUserProvider);

        WatchElseBlockHolder getWatchElseProvider(int screen, Video video);
    }

    /**
     * Has the same split as the watch-else factory, but the online form also takes a section and a
     * type.
     */
    interface FlowEpisodesProviderFactory {
        EpisodesBlockHolder getEpisodesProvider(int screen, int section, String type, Video video);

        EpisodesBlockHolder getOfflineEpisodesProvider(Video video);
    }

    boolean canFinishPlayback();

    /**
     * Three refresh callbacks. onVideoRefresh and onAdvRefresh share the content, the session
     * controller, the duration, the loading percent and the position. The video form adds the
     * marathon flag and the playback state, while the title form takes only the video.
     */
    interface OnRefreshListener {

        void onTitleRefresh(Video currentVideo);

        void onVideoRefresh(IContent contentInfo,
                            PlaybackSessionController playbackSessionController,
                            boolean isMarathonEnabled, int durationSec,
                            int percentLoading, int positionSec,
                            PlaybackInfoProvider.PlaybackState playbackState);

        void onAdvRefresh(IContent contentInfo,
                          PlaybackSessionController playbackSessionController,
                          int durationSec, int percentLoading,
                          int positionSec);
    }

    /**
     * Has no methods, so implementing it requires no code.
     */
    interface ContentSettingsListener {
    }

    void onQualityTabClicked(int qualityTab);

    void onForwardButtonClicked();

    void onBackButtonClicked(boolean isFullscreen);

    void onFullscreenButtonClicked(boolean isFullscreen);

    /**
     * Takes both the speed value and its index; only the index can be read back, through
     * getPlaybackSpeedIndex.
     */
    void setPlaybackSpeed(float speed, int speedIndex);

    int getPlaybackSpeedIndex();

    void resetNeedToReload();

    /**
     * The pair holds two Strings; this signature does not give their meaning.
     */
    void setNextDescriptorRpcContextPair(Pair<String, String> descriptorRpcContextPair);

    void setSuspendedState(boolean isSuspended);

    void setMraidPlayer(MraidPlayer mMraidPlayer);

    boolean isInRestrictSettingsState();

    void onPictureInPicture(boolean isInPictureInPictureMode);

    void setRestrictedSettingsState();

    void fireOnContentSettings();

    void onRestrictedSettingsSelected(String settingName);

    void reset();

    void setPlayerSurface(PlayerView playerView);

    void setPlayAfterInitialized(final boolean isAllow);

    void saveInstanceState(Bundle outState);

    void restoreInstanceState(Bundle savedInstanceState);

    void showReportProblemDialogIfNeeded(boolean needReport);

    void handleAdvClick();

    void pauseToAdvDialog();

    void skipAdv();

    /**
     * This one takes only an id, while ActionsStatisticsListener.onSkipButtonShowed takes the
     * video, the section, the type and the skip type.
     */
    void onSkipButtonShowed(String id);

    void onSkipButtonClicked(String id);

    void onAdControlsShowed(String id);

    void onSubscriptionButtonClicked(String id);

    void onEpisodesClosed(String method);

    void onWatchElseClosed(String method);

    /**
     * serialsData is a raw ArrayList, while onWatchElseScrolled takes a typed Pair<Integer,
     * Integer>[].
     */
    void onEpisodesScrolled(int watchAtSameNumber, String titleEpisodes, ArrayList serialsData);

    void onWatchElseScrolled(String titleWatchElse, Pair<Integer, Integer>[] data);

    void onMarathonButtonShowed(boolean isLandscape);

    void onMarathonButtonClicked();

    void onEpisodeClick(final Video clickedVideo, final int judgeNumberVideo, final String titleBlock);

    void onWatchElseClick(final Video clickedVideo, final int judgeNumberVideo, final String titleBlock);

    /**
     * Takes only the previous volume, while the listener method of the same name takes section,
     * index, vuid and video.
     */
    void onSettingsSoundsOpen(int prevVolume);

    void onQualitiesSoundClosed(int prevVolume);

    void onVolumeChanged(int volume);

    void onForceHorizontalClicked();

    void onTipGuideShown(String nameTip);

    void onTipGuideClosed(String nameTip, String variant);
}
