/*
 * Extends the shared player service with this app's wiring. It builds the playback flow controller
 * from services looked up in AppComponentHolder's main component, and saves player state into
 * bundles and the player database's local history. It keeps an Android media session in step with
 * play, pause and stop, stops video preloads when playback moves to other content, and turns
 * player callbacks into Rocket events. The create overrides supply the base class's factories,
 * flow controller, state saver and statistics listener. Ad refresh state is kept as a replayable
 * runnable, so newly attached delegates and configuration changes get the latest ad controls; ad
 * end and finishPlayback drop it.
 */
package ru.valvonex.client.player;

import ru.valvonex.client.R;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.appcore.entity.WatchHistoryController;
import ru.valvonex.appcore.events.playback.PlayerPlaybackFinished;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appcore.MainComponent;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appcore.entity.VideoPreloader;
import ru.valvonex.client.utils.PlatformUtils;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.adv.Adv;
import ru.valvonex.models.content.ContentShield;
import ru.valvonex.models.content.DescriptorLocalization;
import ru.valvonex.models.content.DescriptorSkipType;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Image;
import ru.valvonex.models.content.Quality;
import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.models.content.Subtitle;
import ru.valvonex.models.content.UserlistContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.Watermark;
import ru.valvonex.models.files.MediaFile;
import ru.valvonex.models.vhs.VhsCatalogueItem;
import ru.valvonex.models.vhs.VhsNextVideo;
import ru.valvonex.modelutils.UrlSchemeHelper;
import ru.valvonex.player.adapter.RemotePlayerAdapterProvider;
import ru.valvonex.player.adv.AdvBlock;
import ru.valvonex.player.cache.VideoCacheProvider;
import ru.valvonex.player.cast.RemoteDeviceController;
import ru.valvonex.player.controller.EmptyPlayerControllerDelegate;
import ru.valvonex.player.controller.PlayerControllerDelegate;
import ru.valvonex.player.flow.InitializedContentData;
import ru.valvonex.player.flow.PlaybackFlowController;
import ru.valvonex.player.model.ReportProblemData;
import ru.valvonex.player.service.BasePlayerService;
import ru.valvonex.player.session.PlaybackInfoProvider;
import ru.valvonex.player.session.PlaybackSessionController;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketDetailsCreator;
import ru.valvonex.rocket.RocketElementsCreator;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.utils.Transform;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.rocket.UIType;
import ru.valvonex.storage.PersistCache;
import ru.valvonex.storage.db.DatabaseStorageSqliteImpl;
import ru.valvonex.tools.OkHttpHolder;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.TrafficEconomyPrefs;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.UrlSchemeUtils;

/**
 * The type argument MovieVideoOutputData fixes the output data type that BasePlayerService works
 * with for this service and its subclasses.
 */
public class BaseIviPlayerService extends BasePlayerService<MovieVideoOutputData> {
    /**
     * Volatile because onInitialize, onDestroy and the playback callbacks replace or read it.
     * onPlay(Video) and onTitleRefresh copy it into a local first, so the null check and the call
     * see the same reference. Other methods read the field twice. It is null while remote playback
     * is active and after destruction.
     */
    public volatile MediaSessionController mMediaSessionController;
    /**
     * Holds the last ad refresh, already bound to its computed values. attach and
     * onConfigurationChanged replay it so new or rebuilt delegates show the current ad controls.
     * onAdvEnded and finishPlayback clear it so a stale ad is not replayed.
     */
    public volatile Runnable mLastAdvRefreshCommandRunnable;

    // Set by the service's injector (DaggerMobileIviPlayerServiceInjector); the three databases
    // come lazily.
    public dagger.Lazy<ru.valvonex.storage.BundleArgsLinker> mBundleArgsLinker;
    /**
     * In this class only onSaveInstanceState reads it, through get(), which resolves the lazy
     * database the first time it is needed.
     */
    public dagger.Lazy<ru.valvonex.models.PlayerDatabase> mPlayerDatabase;
    public dagger.Lazy<ru.valvonex.models.IAdvDatabase> mAdvDatabase;
    public ru.valvonex.appcore.entity.AliveRunner mAliveRunner;
    public ru.valvonex.pivi.VhsPiviRequester mVhsPiviRequester;
    public ru.valvonex.modelrepository.VersionInfoProvider.Runner mVersionInfoProvider;
    public ru.valvonex.pivi.ProfitPiviRequester mProfitPiviRequester;
    public ru.valvonex.tools.cache.ICacheManager mCacheManager;
    public ru.valvonex.analytics.Analytics mAnalytics;

    /**
     * Returns null when the main component is not set. Every statistics callback below checks the
     * result for null and then posts nothing, so a missing component never reaches a Rocket call.
     */
    public static Rocket obtainRocket() {
        final MainComponent component = AppComponentHolder.getInstance().mMainComponent;
        Assert.assertNotNull(component);
        return component == null ? null : component.rocket();
    }

    /**
     * Reads the user preference with a default of false. When there is no component or no
     * preferences manager, it answers false. The value feeds every details block built by
     * RocketDetailsCreator.createForPlayer in the listener.
     */
    private boolean isForcedHorizontalOrientation() {
        final MainComponent component = AppComponentHolder.getInstance().mMainComponent;
        Assert.assertNotNull(component);
        final PreferencesManager preferencesManager = component == null ? null : component.preferencesManager();
        return preferencesManager != null
                ? preferencesManager.get("pref_player_force_horizontal_orientation", false)
                : false;
    }

    /**
     * Each call returns a new factory. The flow controller uses it to supply episode lists for
     * series content.
     */
    @Override
    public final PlaybackFlowController.FlowEpisodesProviderFactory createEpisodesProviderFactory() {
        return new IviFlowEpisodesProviderFactory();
    }

    /**
     * Each call returns a new factory for the watch-else block; like the episodes factory it holds
     * no service state.
     */
    @Override
    public final PlaybackFlowController.FlowWatchElseProviderFactory createWatchElseProviderFactory() {
        return new IviFlowWatchElseProviderFactory();
    }

    @Override
    public final MoviePlaybackFlowController createPlaybackFlowController() {
        // The component is read again from the holder before each lookup instead of once. A null
        // component turns each lookup into null, except where noted, and the flow controller is
        // still built.
        MainComponent component = AppComponentHolder.getInstance().mMainComponent;
        Assert.assertNotNull(component);
        final VideoCacheProvider videoCacheProvider = component == null ? null : component.videoCacheProvider();

        component = AppComponentHolder.getInstance().mMainComponent;
        Assert.assertNotNull(component);
        // When the component is missing, this falls back to the static OkHttpHolder.sProvider, so
        // the flow controller always gets an HTTP provider even when the other services are null.
        final OkHttpHolder.OkHttpProvider okHttpProvider = component == null
                ? OkHttpHolder.sProvider
                : component.okHttpProvider();

        component = AppComponentHolder.getInstance().mMainComponent;
        Assert.assertNotNull(component);
        final DeviceIdProvider deviceIdProvider = component == null ? null : component.deviceIdProvider();

        component = AppComponentHolder.getInstance().mMainComponent;
        Assert.assertNotNull(component);
        final TimeProvider timeProvider = component == null ? null : component.serverTimeSynchronizer();

        component = AppComponentHolder.getInstance().mMainComponent;
        Assert.assertNotNull(component);
        final AbTestsManager abTestsManager = component == null ? null : component.abTestsManager();

        component = AppComponentHolder.getInstance().mMainComponent;
        Assert.assertNotNull(component);
        final WatchHistoryController watchHistoryController = component == null
                ? null
                : component.watchHistoryController();

        // Both come from overridable methods. In this class the remote device controller is null
        // and the adapter provider yields null adapters, unless a subclass supplies others.
        final RemotePlayerAdapterProvider remotePlayerAdapterProvider = obtainRemotePlayerAdapterProvider();
        final RemoteDeviceController remoteDeviceController = obtainRemoteDeviceController();

        component = AppComponentHolder.getInstance().mMainComponent;
        Assert.assertNotNull(component);
        final PreferencesManager preferencesManager = component == null ? null : component.preferencesManager();

        component = AppComponentHolder.getInstance().mMainComponent;
        Assert.assertNotNull(component);
        final SubscriptionController subscriptionController = component == null
                ? null
                : component.subscriptionController();

        // The argument order must match MoviePlaybackFlowController's constructor; several
        // arguments share types such as PreferencesManager-like providers, so a swap may still
        // compile. The service itself is passed first as the owner.
        return new MoviePlaybackFlowController(this,
                videoCacheProvider,
                okHttpProvider,
                deviceIdProvider,
                timeProvider,
                abTestsManager,
                watchHistoryController,
                remotePlayerAdapterProvider,
                remoteDeviceController,
                preferencesManager,
                subscriptionController);
    }

    @Override
    public final PlaybackFlowController.InstanceStateSaver createInstanceStateSaver() {
        // Writes the current video under "content_video" and the offline file under
        // "key_offline_file" through PersistCache. A null value is skipped, so the bundle then has
        // no entry for that key and a restore sees nothing.
        return new PlaybackFlowController.InstanceStateSaver() {
            @Override
            public void saveVideoForPlayer(Bundle outState, Video video) {
                if (null != video) {
                    PersistCache.writeToArgs(outState, Video.class, video, "content_video");
                }
            }

            @Override
            public void saveOfflineFile(Bundle outState, OfflineFile offlineFile) {
                if (null != offlineFile) {
                    PersistCache.writeToArgs(outState, OfflineFile.class, offlineFile, "key_offline_file");
                }
            }
        };
    }

    @Override
    public final PlaybackFlowController.ActionsStatisticsListener createActionsStatisticsListener() {
        // Every callback here follows one pattern. It obtains Rocket, returns silently when Rocket
        // or the current video is null, builds two player elements that differ only in the boolean
        // passed fourth, true for the one named statistics and false for the main one, then posts
        // one Rocket event. The fifth argument varies by callback: offline flag, big-player flag,
        // playing flag or false.
        return new PlaybackFlowController.ActionsStatisticsListener() {
            // Each similar video and its position become a poster element, as a click on it does.
            private final Transform<Pair<Video, Integer>, RocketUIElement> mTransformToRocketItems = pair -> {
                final Video similarVideo = pair.first;
                // Compilations and single titles take the id and position in opposite argument
                // orders. For the pair (video 42, position 3), a compilation gives
                // posterCompilation(42, 3, ...) and a title gives posterContent(3, 42, ...).
                return similarVideo.isCompilation()
                        ? RocketUiFactory.posterCompilation(similarVideo.id, pair.second, similarVideo.getPosterId(), similarVideo.title, null)
                        : RocketUiFactory.posterContent(pair.second, similarVideo.id, similarVideo.getPosterId(), similarVideo.title, null);
            };

            // Written by onSeasonCollectionSectionImpression and read by cancelEpisodesBlock. They
            // stay -1 until the first season impression, so a cancel before any impression reports
            // season -1 with id -1.
            private int mSeasonCollectionLastNumber = -1;
            private int mSeasonCollectionLastId = -1;

            // Id of the season the episode belongs to, -1 if the content has no such season
            private int getSeasonId(Video video, Video episode) {
                SeasonExtraInfo[] seasons = video.seasons;
                int seasonId = -1;
                if (!ArrayUtils.isEmpty(seasons)) {
                    // The loop does not stop at a match, so when two seasons share a number the
                    // last one wins. With seasons numbered 1 (id 10) and 2 (id 20) and an episode
                    // in season 2, the result is 20. Null entries are skipped.
                    for (SeasonExtraInfo info : seasons) {
                        if (info != null && info.number == episode.season) {
                            seasonId = info.season_id;
                        }
                    }
                }
                return seasonId;
            }

            // The ad time is added under "position" on top of the shared player details. With time
            // 600 the event carries position 600 alongside bitrate, format, URL, orientation and
            // autoplay.
            @Override
            public void midrollStarted(Video video, int contentId, String watchId, String contentFormat,
                    int bitrate, String contentUrl, int time, boolean isOfflineMode, boolean isAutoPlay) {
                Rocket rocket = obtainRocket();
                if (null != rocket && null != video) {
                    final RocketUIElement mainElement = RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, isOfflineMode);

                    final RocketUIElement statisticsElement = RocketElementsCreator.createPlayerElement(video, contentId,
                            watchId, true, isOfflineMode);

                    RocketBaseEvent.Details details = RocketDetailsCreator.createForPlayer(video, bitrate, contentFormat, contentUrl,
                            isForcedHorizontalOrientation(), mCurrentOrientation, isAutoPlay);

                    // Midroll and postroll report the ad's playback time under "position", while
                    // content start uses "initial_position_sec".
                    details.put(time, "position");

                    rocket.advMidrollStarted(mainElement, statisticsElement, details);
                }
            }

            @Override
            public void postrollStarted(Video video, int contentId, String watchId, String contentFormat,
                    int bitrate, String contentUrl, int time, boolean isOfflineMode, boolean isAutoPlay) {
                Rocket rocket = obtainRocket();
                if (null != rocket && null != video) {
                    final RocketUIElement mainElement = RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, isOfflineMode);

                    final RocketUIElement statisticsElement = RocketElementsCreator.createPlayerElement(video, contentId,
                            watchId, true, isOfflineMode);

                    RocketBaseEvent.Details details = RocketDetailsCreator.createForPlayer(video, bitrate, contentFormat, contentUrl,
                            isForcedHorizontalOrientation(), mCurrentOrientation, isAutoPlay);

                    details.put(time, "position");

                    rocket.advPostrollStarted(mainElement, statisticsElement, details);
                }
            }

            // Unlike midroll and postroll, preroll has no time parameter, so the details carry
            // only what createForPlayer builds.
            @Override
            public void prerollStarted(int contentId, int bitrate, String watchId, String contentFormat,
                    String contentUrl, Video video, boolean isOfflineMode, boolean isAutoPlay) {
                Rocket rocket = obtainRocket();
                if (null != rocket && null != video) {
                    final RocketUIElement mainElement = RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, isOfflineMode);

                    final RocketUIElement statisticsElement = RocketElementsCreator.createPlayerElement(video, contentId,
                            watchId, true, isOfflineMode);

                    rocket.advPrerollStarted(mainElement, statisticsElement, RocketDetailsCreator.createForPlayer(video,
                            bitrate, contentFormat, contentUrl, isForcedHorizontalOrientation(), mCurrentOrientation, isAutoPlay));
                }
            }

            @Override
            public void playerContentStarted(Video video, int contentId, String watchId, String contentFormat,
                    int bitrate, String contentUrl, int time, boolean isOfflineMode, boolean isAutoPlay) {
                Rocket rocket = obtainRocket();
                if (null != rocket && null != video) {
                    final RocketUIElement mainElement = RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, isOfflineMode);

                    final RocketUIElement statisticsElement = RocketElementsCreator.createPlayerElement(video, contentId,
                            watchId, true, isOfflineMode);

                    RocketBaseEvent.Details details = RocketDetailsCreator.createForPlayer(video, bitrate, contentFormat, contentUrl,
                            isForcedHorizontalOrientation(), mCurrentOrientation, isAutoPlay);

                    // Content start stores the starting time under "initial_position_sec", not
                    // "position", which the ad events use.
                    details.put(time, "initial_position_sec");

                    rocket.playerContentStarted(mainElement, statisticsElement, details);
                }
            }

            @Override
            public void playerSeek(Video video, int contentId, String watchId, String contentFormat,
                    int bitrate, String contentUrl, boolean isOfflineMode) {
                Rocket rocket = obtainRocket();
                if (null != rocket && null != video) {
                    // A seek is posted as a click on a pipMode element whose value is "seek",
                    // keyed by the video id and its compilation id. The details slot takes
                    // isOfflineMode where most callbacks pass isAutoPlay.
                    rocket.click(
                            RocketUiFactory.pipMode(video.id, video.getCompilationId(), "seek"),
                            RocketDetailsCreator.createForPlayer(video, bitrate, contentFormat, contentUrl,
                                    isForcedHorizontalOrientation(), mCurrentOrientation, isOfflineMode),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, true, false),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, false)
                    );
                }
            }

            @Override
            public void playerTimelineChange(Video video, int contentId, String watchId, String contentFormat,
                    int bitrate, String contentUrl, int from, int to, boolean isAutoPlay, boolean resume, boolean isOfflineMode,
                    boolean isByUserAction, boolean isFullContent) {
                Rocket rocket = obtainRocket();
                if (null != rocket && null != video) {
                    final RocketUIElement mainElement = RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, isOfflineMode);

                    final RocketUIElement statisticsElement = RocketElementsCreator.createPlayerElement(video, contentId,
                            watchId, true, isOfflineMode);

                    // The timeline details come from createForPlayerTimeline, which takes the
                    // range from and to and the user-action and full-content flags in place of the
                    // plain player details.
                    RocketBaseEvent.Details details = RocketDetailsCreator.createForPlayerTimeline(video, contentFormat, bitrate, contentUrl,
                            from, to, isAutoPlay, resume, isForcedHorizontalOrientation(), mCurrentOrientation, isByUserAction, isFullContent);

                    rocket.playerTimelineChange(mainElement, statisticsElement, details);
                }
            }

            @Override
            public void onForwardButtonClicked(int contentId, String watchId, Video video,
                    boolean isBigPlayer) {
                Rocket rocket = obtainRocket();
                if (null != rocket && null != video) {
                    // The forward click carries no details, only the forward_button element and
                    // the two player elements.
                    rocket.click(RocketUiFactory.create(UIType.forward_button),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, true, isBigPlayer),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, isBigPlayer)
                    );
                }
            }

            @Override
            public void onBackButtonClicked(Video video, int contentId, String watchId,
                    boolean isBigPlayer, boolean isStartOfContent) {
                Rocket rocket = obtainRocket();
                if (null != rocket && null != video) {
                    // A back press at the start of content reports "to_start"; elsewhere it
                    // reports "previous_content".
                    String value = isStartOfContent ? "to_start" : "previous_content";

                    rocket.click(RocketUiFactory.backButton(value),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, true, isBigPlayer),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, isBigPlayer)
                    );
                }
            }

            @Override
            public void onLockClick(int contentId, String watchId, Video video, boolean isBigPlayer) {
                Rocket rocket = obtainRocket();
                if (null != rocket && null != video) {
                    // Lock and unlock use the same screen lock element, told apart only by the
                    // boolean: true here for locking, false in onUnlockClick.
                    rocket.click(RocketUiFactory.screenLockButton(true),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, true, isBigPlayer),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, isBigPlayer)
                    );
                }
            }

            @Override
            public void onUnlockClick(int contentId, String watchId, Video video, boolean isBigPlayer) {
                Rocket rocket = obtainRocket();
                if (null != rocket && null != video) {
                    rocket.click(RocketUiFactory.screenLockButton(false),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, true, isBigPlayer),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, isBigPlayer)
                    );
                }
            }

            @Override
            public void onUserBackPressed(int contentId, String watchId, Video video, boolean isBigPlayer) {
                Rocket rocket = obtainRocket();
                if (null != rocket && null != video) {
                    // A user back press sends only the main player element, built with the
                    // statistics flag false.
                    rocket.back(RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, isBigPlayer));
                }
            }

            @Override
            public void onForceHorizontalClicked(int contentId, int bitrate, String watchId, String contentFormat,
                    String contentUrl, Video video, boolean isOfflineMode, boolean isAutoPlay) {
                Rocket rocket = obtainRocket();
                if (null != rocket && null != video) {
                    rocket.click(RocketUiFactory.otherButton("horizontal_lock"),
                            RocketDetailsCreator.createForPlayer(video, bitrate, contentFormat, contentUrl,
                                    isForcedHorizontalOrientation(), mCurrentOrientation, isAutoPlay),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, true, isOfflineMode),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, isOfflineMode)
                    );
                }
            }

            @Override
            public void onFullscreenButtonClicked(int contentId, String watchId, Video video,
                    boolean isFullscreen) {
                Rocket rocket = obtainRocket();
                // The element is built before the Rocket and video check. isFullscreen true maps
                // to "make_big", false to "make_small".
                RocketUIElement element = RocketUiFactory.fullscreenButton(isFullscreen ? "make_big" : "make_small");
                if (null != rocket && null != video) {
                    rocket.click(element,
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, true, false),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, false)
                    );
                }
            }

            @Override
            public void onMarathonButtonClicked(Video video, int contentId, String watchId,
                    String contentFormat, int bitrate, String contentUrl, boolean isOfflineMode) {
                Rocket rocket = obtainRocket();
                if (null != rocket && null != video) {
                    // The marathon element comes from RocketElementsCreator and not from
                    // RocketUiFactory, unlike most buttons here.
                    rocket.click(
                            RocketElementsCreator.createMarathonButton(),
                            RocketDetailsCreator.createForPlayer(video, bitrate, contentFormat, contentUrl,
                                    isForcedHorizontalOrientation(), mCurrentOrientation, isOfflineMode),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, true, false),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, false)
                    );
                }
            }

            @Override
            public void onVolumeChanged(int contentId, int position, String watchId, Video video, boolean isOfflineMode) {
                Rocket rocket = obtainRocket();
                if (null != rocket && null != video) {
                    // Volume changes build fresh details rather than player details: the current
                    // position and whether traffic economy is on at the moment of the change.
                    final RocketBaseEvent.Details details = new RocketBaseEvent.Details();
                    details.put(position, "position");
                    details.put(TrafficEconomyPrefs.isTrafficEconomyOn(), "traffic_saving_mode");
                    rocket.click(RocketUiFactory.justType(UIType.volume_button),
                            details,
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, true, isOfflineMode),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, isOfflineMode));
                }
            }

            @Override
            public void onSkipButtonClicked(Video video, int contentId, String watchId,
                    DescriptorSkipType skipType, String skipSectionName) {
                Rocket rocket = obtainRocket();
                // Only DescriptorSkipType.INTRO maps to the intro button; any other value, null
                // included, maps to the recap button. The section name labels either one.
                RocketUIElement element = skipType == DescriptorSkipType.INTRO
                        ? RocketUiFactory.skipIntroButton(skipSectionName)
                        : RocketUiFactory.skipRecapButton(skipSectionName);
                if (null != rocket && null != video) {
                    rocket.click(element,
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, true, false),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, false)
                    );
                }
            }

            @Override
            public void onTipGuideClosed(Video video, int contentId, String watchId, boolean isOfflineMode, String sectionName, String values) {
                Rocket rocket = obtainRocket();

                if (null != rocket && null != video) {
                    final RocketBaseEvent.Details details = new RocketBaseEvent.Details();
                    // Closing the guide is posted as a cancel of the general informer, with the
                    // given values string under "interaction_type".
                    details.put(values, "interaction_type");
                    rocket.cancel(RocketUiFactory.generalInformer(sectionName),
                            details,
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, true, isOfflineMode),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, isOfflineMode)
                    );
                }
            }

            @Override
            public void onSkipButtonShowed(Video video, int contentId, String watchId,
                    DescriptorSkipType skipType, String skipSectionName) {
                Rocket rocket = obtainRocket();
                RocketUIElement element = skipType == DescriptorSkipType.INTRO
                        ? RocketUiFactory.skipIntroButton(skipSectionName)
                        : RocketUiFactory.skipRecapButton(skipSectionName);
                if (null != rocket && null != video) {
                    // An impression of the skip button carries no child elements and empty
                    // details. The intro or recap choice matches onSkipButtonClicked.
                    rocket.sectionImpression(
                            element, RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY,
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, true, false),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, false)
                    );
                }
            }

            @Override
            public void onSubscriptionButtonClicked(Video video, int contentId, String watchId, boolean isOffline, String skipSectionName) {
                final Rocket rocket = obtainRocket();
                if (null != rocket && null != video) {
                    rocket.click(RocketUiFactory.subscriptionButton(skipSectionName),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, true, isOffline),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, isOffline)
                    );
                }
            }

            @Override
            public void onAdControlsShowed(Video video, int contentId, String watchId, boolean isOffline, String sectionName) {
                final Rocket rocket = obtainRocket();
                if (null != rocket && null != video) {
                    // Showing the ad controls is posted as an impression of the subscription
                    // button for the given section, the same element onSubscriptionButtonClicked
                    // clicks.
                    rocket.sectionImpression(
                            RocketUiFactory.subscriptionButton(sectionName),
                            RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY,
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, true, isOffline),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, isOffline)
                    );
                }
            }

            @Override
            public void onTipGuideShown(Video video, int contentId, String watchId, boolean isOfflineMode, String sectionName) {
                Rocket rocket = obtainRocket();
                if (null != rocket && null != video) {
                    rocket.sectionImpression(RocketUiFactory.generalInformer(sectionName),
                            RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY,
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, true, isOfflineMode),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, isOfflineMode));
                }
            }

            @Override
            public void onEpisodePosterClick(Video video, int contentId, String watchId, boolean isBigPlayer, Video episode, int index, String sectionName) {
                Rocket rocket = obtainRocket();
                if (null != rocket && null != video) {
                    // The zero-based index becomes a one-based position: index 0 is reported as
                    // position 1. The season collection element is passed as an extra parent, with
                    // its id found by getSeasonId; an episode marked new gets the "new_episode"
                    // label, others an empty one.
                    int seasonNumber = episode.season;
                    int seasonId = getSeasonId(video, episode);
                    int position = index + 1;
                    String episodesTitle = episode.isNewEpisode() ? "new_episode" : "";
                    String title = episode.title;
                    rocket.click(
                            RocketUiFactory.posterEpisodeWithId(position, episode.id, episode.getPosterId(), episodesTitle, title),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, true, isBigPlayer),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, isBigPlayer),
                            RocketUiFactory.seasonCollection(seasonNumber, seasonId, sectionName)
                    );
                }
            }

            @Override
            public void onSeasonCollectionSectionImpression(Video video, int contentId, String watchId, boolean isBigPlayer, ArrayList episodeList, int startPosition, String sectionName) {
                // The listener declares a raw list; its items are the season's videos.
                final ArrayList<Video> episodes = episodeList;
                Rocket rocket = obtainRocket();
                // An empty list posts nothing and leaves the remembered season unchanged. The
                // season of the first episode stands for the whole list.
                if (null != rocket && null != video && !episodes.isEmpty()) {
                    Video first = episodes.get(0);
                    int seasonNumber = first.season;
                    int seasonId = getSeasonId(video, first);

                    // Remembered so that a later cancelEpisodesBlock can name the same season
                    // collection, since that callback receives no season.
                    mSeasonCollectionLastNumber = seasonNumber;
                    mSeasonCollectionLastId = seasonId;

                    RocketUIElement[] items = new RocketUIElement[episodes.size()];
                    for (int i = 0; i < episodes.size(); i++) {
                        Video episode = episodes.get(i);
                        // Positions continue from startPosition and are one-based. With
                        // startPosition 5 and three episodes, the posters are reported at 6, 7 and
                        // 8.
                        int position = startPosition + i + 1;
                        String episodesTitle = episode.isNewEpisode() ? "new_episode" : "";
                        String title = episode.title;
                        items[i] = RocketUiFactory.posterEpisode(position, episode.id, episodesTitle, title);
                    }

                    rocket.sectionImpression(
                            RocketUiFactory.seasonCollection(seasonNumber, seasonId, sectionName),
                            items, RocketBaseEvent.Details.EMPTY,
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, true, isBigPlayer),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, isBigPlayer)
                    );
                }
            }

            @Override
            public void cancelEpisodesBlock(Video video, int contentId, String watchId, String contentFormat,
                    int bitrate, String contentUrl, String sectionName, boolean isPlaying, boolean isOfflineMode) {
                Rocket rocket = obtainRocket();
                if (null != rocket && null != video) {
                    // The season collection named here is whatever the last impression stored, or
                    // -1 and -1 if none came. The player elements take isPlaying as their fifth
                    // argument.
                    rocket.cancel(
                            RocketUiFactory.seasonCollection(mSeasonCollectionLastNumber, mSeasonCollectionLastId, sectionName),
                            RocketDetailsCreator.createForPlayer(video, bitrate, contentFormat, contentUrl,
                                    isForcedHorizontalOrientation(), mCurrentOrientation, isOfflineMode),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, true, isPlaying),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, isPlaying)
                    );
                }
            }

            @Override
            public void pageImpression(int contentId, String watchId, Video video, boolean isOffline) {
                final Rocket rocket = obtainRocket();
                if (null != rocket && null != video) {
                    // A page impression sends only the statistics player element, with details
                    // built from the video's paid types by createMonetization.
                    rocket.pageImpression(
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, true, isOffline),
                            RocketDetailsCreator.createMonetization(video.content_paid_types));
                }
            }

            @Override
            public void playerLaunched(Video video, int contentId, String watchId, String contentFormat,
                    int bitrate, String contentUrl, Quality[] qualities, boolean isOfflineMode, boolean isAutoPlay) {
                Rocket rocket = obtainRocket();
                if (null != rocket && null != video) {
                    final RocketUIElement mainElement = RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, isOfflineMode);

                    final RocketUIElement statisticsElement = RocketElementsCreator.createPlayerElement(video, contentId,
                            watchId, true, isOfflineMode);

                    RocketBaseEvent.Details details = RocketDetailsCreator.createForPlayer(video, bitrate, contentFormat, contentUrl,
                            isForcedHorizontalOrientation(), mCurrentOrientation, isAutoPlay);

                    // Each quality adds one entry under "available_qualities": its title, or, when
                    // the title is null, the content format of its first file. A null array adds
                    // none.
                    if (qualities != null) {
                        for (Quality quality : qualities) {
                            String key = quality.title == null ? quality.files[0].content_format : quality.title;

                            details.put(key, "available_qualities");
                        }
                    }

                    rocket.playerLaunched(mainElement, statisticsElement, details);
                }
            }

            @Override
            public void playerSplashShow(int contentId, int bitrate, String watchId,
                    String contentFormat, String contentUrl, Video video, boolean isOfflineMode, boolean isAutoPlay) {
                Rocket rocket = obtainRocket();
                if (null != rocket && null != video) {
                    // The splash and orientation events take the main element first and the
                    // statistics element second, the reverse of the click calls above.
                    rocket.playerSplashShow(
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, isOfflineMode),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, true, isOfflineMode),
                            RocketDetailsCreator.createForPlayer(video, bitrate, contentFormat, contentUrl,
                                    isForcedHorizontalOrientation(), mCurrentOrientation, isAutoPlay)
                    );
                }
            }

            @Override
            public void playerOrientationChanged(int contentId, int bitrate, String watchId, String contentFormat, String contentUrl, Video video, boolean isOfflineMode, boolean isAutoPlay) {
                Rocket rocket = obtainRocket();
                if (null != rocket && null != video) {
                    rocket.playerOrientationChanged(
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, isOfflineMode),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, true, isOfflineMode),
                            RocketDetailsCreator.createForPlayer(video, bitrate, contentFormat, contentUrl,
                                    isForcedHorizontalOrientation(), mCurrentOrientation, isAutoPlay)
                    );
                }
            }

            @Override
            public void playerPlayClick(Video video, int contentId, String watchId, String contentFormat,
                    int bitrate, String contentUrl, int time, boolean isOfflineMode, boolean isAutoPlay, boolean isVoicePlay) {
                Rocket rocket = obtainRocket();
                if (null != rocket && null != video) {
                    final RocketUIElement mainElement = RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, isOfflineMode);

                    final RocketUIElement statisticsElement = RocketElementsCreator.createPlayerElement(video, contentId,
                            watchId, true, isOfflineMode);

                    RocketBaseEvent.Details details = RocketDetailsCreator.createForPlayer(video, bitrate, contentFormat, contentUrl,
                            isForcedHorizontalOrientation(), mCurrentOrientation, isAutoPlay);

                    details.put(time, "position");

                    // "voice_input" is only added when the play came from voice; otherwise the key
                    // is absent rather than false.
                    if (isVoicePlay) {
                        details.put(Boolean.TRUE, "voice_input");
                    }

                    rocket.playerPlayClick(mainElement, statisticsElement, details);
                }
            }

            @Override
            public void playerPauseClick(Video video, int contentId, String watchId, String contentFormat,
                    int bitrate, String contentUrl, int time, boolean isOfflineMode, boolean isAutoPlay, boolean isVoicePause) {
                Rocket rocket = obtainRocket();
                if (null != rocket && null != video) {
                    final RocketUIElement mainElement = RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, isOfflineMode);

                    final RocketUIElement statisticsElement = RocketElementsCreator.createPlayerElement(video, contentId,
                            watchId, true, isOfflineMode);

                    RocketBaseEvent.Details details = RocketDetailsCreator.createForPlayer(video, bitrate, contentFormat, contentUrl,
                            isForcedHorizontalOrientation(), mCurrentOrientation, isAutoPlay);

                    details.put(time, "position");

                    // As with play, "voice_input" appears only for a voice pause.
                    if (isVoicePause) {
                        details.put(Boolean.TRUE, "voice_input");
                    }

                    rocket.playerPauseClick(mainElement, statisticsElement, details);
                }
            }

            @Override
            public void playerPictureInPictureStateChanged(Video video, int contentId, String watchId,
                    String contentFormat, int bitrate, String contentUrl, boolean isPipStarted) {
                Rocket rocket = obtainRocket();
                if (null != rocket && null != video) {
                    // Entering picture-in-picture reports "start_pip", leaving it "end_pip". The
                    // details take isPipStarted where most callbacks pass isAutoPlay.
                    String value = isPipStarted ? "start_pip" : "end_pip";
                    rocket.click(
                            RocketUiFactory.pipMode(video.id, video.getCompilationId(), value),
                            RocketDetailsCreator.createForPlayer(video, bitrate, contentFormat, contentUrl,
                                    isForcedHorizontalOrientation(), mCurrentOrientation, isPipStarted),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, true, false),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, false)
                    );
                }
            }

            @Override
            public void showReportProblemDialogIfNeeded(Video video,
                    int trailerId,
                    String additionalDataType,
                    String watchId,
                    int timeFromStart,
                    int contentTime,
                    boolean isIntroduction,
                    String videoUrl,
                    String contentFormat,
                    boolean isFromOnClosePlayer,
                    long bitrateEstimate,
                    boolean hasSubtitles) {
                // Nothing happens without the main component. Rocket, navigator, video and states
                // graph must all be present after the asserts, or the whole report is skipped.
                final MainComponent component = AppComponentHolder.getInstance().mMainComponent;
                if (null != component) {
                    final Rocket rocket = obtainRocket();
                    final Navigator navigator = component.navigator();
                    final AppStatesGraph appStatesGraph = component.appStatesGraph();

                    Assert.assertNotNull(rocket);
                    Assert.assertNotNull(navigator);
                    Assert.assertNotNull(video);
                    Assert.assertNotNull(appStatesGraph);

                    if (null != video && null != rocket && null != navigator && null != appStatesGraph) {
                        // ReportProblemData gathers all playback facts once, so both branches
                        // below read the same values.
                        final ReportProblemData data = new ReportProblemData();
                        data.watchId = watchId;
                        data.trailerId = trailerId;
                        data.additionalDataType = additionalDataType;
                        data.isIntroduction = isIntroduction;
                        data.contentFormat = contentFormat;
                        data.videoUrl = videoUrl;
                        data.timeFromStart = timeFromStart;
                        data.contentTime = contentTime;
                        data.isFromOnClosePlayer = isFromOnClosePlayer;
                        data.bitrateEstimate = bitrateEstimate;
                        data.hasSubtitles = hasSubtitles;
                        data.videoForPlay = video;

                        // A report during playback opens the problem help screen and posts a click
                        // on the report button. A report raised while closing the player posts
                        // PlayerPlaybackFinished with the data to the app states graph instead.
                        if (!isFromOnClosePlayer) {
                            navigator.showPlayerProblemsHelp();
                            final RocketUIElement element = RocketUiFactory.reportProblemButton();
                            final RocketBaseEvent.Details details = new RocketBaseEvent.Details();
                            details.put(data.watchId, "watch_id");
                            details.put(data.contentFormat, "content_format");
                            details.put(data.videoUrl == null ? "" : data.videoUrl, "playback_url");
                            details.put(data.timeFromStart, "time_from_start");
                            details.put(data.bitrateEstimate, "bandwidth");
                            // Inside this branch isFromOnClosePlayer is false, so "emergence_way"
                            // is always "problem_button" here. A null URL is sent as an empty
                            // string.
                            details.put(data.isFromOnClosePlayer ? "regular" : "problem_button", "emergence_way");
                            details.put(data.contentTime, "content_time");
                            // The click's parent is a qualities-and-sounds element for the
                            // "settings" section, built from the trailer id and additional data
                            // type.
                            rocket.click(element, details, RocketElementsCreator.createForQualitiesSounds(video, trailerId, additionalDataType, isIntroduction, "settings"));
                        } else {
                            appStatesGraph.notifyEvent(new PlayerPlaybackFinished(data));
                        }
                    }
                }
            }

            @Override
            public void sectionImpression(Video video, int contentId, String watchId,
                    String contentFormat, int bitrate, String contentUrl, int time, boolean isOfflineMode, boolean isAutoPlay) {
                Rocket rocket = obtainRocket();
                if (null != rocket && null != video) {
                    final RocketUIElement mainElement = RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, isOfflineMode);

                    // Unlike other impressions, the player element is the section itself here. It
                    // has no child elements, and the statistics element is passed as the parent.
                    final RocketUIElement[] statisticsElements = RocketUIElement.EMPTY_ARRAY;

                    RocketBaseEvent.Details details = RocketDetailsCreator.createForPlayer(video, bitrate, contentFormat, contentUrl,
                            isForcedHorizontalOrientation(), mCurrentOrientation, isAutoPlay);

                    details.put(time, "initial_position_sec");

                    rocket.sectionImpression(mainElement, statisticsElements, details,
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, true, isOfflineMode));
                }
            }

            @Override
            public void onRestrictedSettingsSelected(Video video, int contentId, String watchId,
                    boolean isOfflineMode, String sectionName) {
                final Rocket rocket = obtainRocket();
                if (null != rocket && null != video) {
                    // Choosing a restricted setting shows the subscription button for the section,
                    // with the qualities-and-sounds element as an extra parent.
                    rocket.sectionImpression(RocketUiFactory.subscriptionButton(sectionName),
                            RocketUIElement.EMPTY_ARRAY,
                            RocketBaseEvent.Details.EMPTY,
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, true, isOfflineMode),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, isOfflineMode),
                            RocketUiFactory.justType(UIType.qualites_sounds));
                }
            }

            @Override
            public void onDeviceOrientationChanged(int contentId, int bitrate, String watchId, String contentFormat,
                    String contentUrl, Video video, boolean isOfflineMode, boolean isAutoPlay) {
                final Rocket rocket = obtainRocket();
                if (null != rocket && null != video) {
                    final RocketUIElement firstContentParams = RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, isOfflineMode);
                    final RocketUIElement secondContentParams = RocketElementsCreator.createPlayerElement(video, contentId, watchId, true, isOfflineMode);
                    final RocketBaseEvent.Details details = RocketDetailsCreator.createForPlayer(video, bitrate, contentFormat, contentUrl,
                            isForcedHorizontalOrientation(), mCurrentOrientation, isAutoPlay);
                    // The device orientation event carries the current orientation through the
                    // player details.
                    rocket.deviceOrientationChanged(firstContentParams, secondContentParams, details);
                }
            }

            @Override
            public void similarPosterClick(final Video video, final int contentId, final String watchId, final String contentFormat,
                    final int bitrate, final String contentUrl, //player params - 1
                    final Video clickedVideo, final int similarPosition, final String sectionName, //similar params - 2
                    final boolean isOfflineMode, final boolean isAutoPlay)
            {
                final Rocket rocket = obtainRocket();
                // The clicked video's shield type, or null when it has none, goes into the poster
                // element. clickedVideo is read before the Rocket and video check.
                final ContentShield clickedVideoMarkerForRocket = clickedVideo.getPosterShield();
                final String offlineShieldSign = clickedVideoMarkerForRocket == null ? null : clickedVideoMarkerForRocket.type;

                if (null != rocket && null != video) {
                    final RocketUIElement mainElement;
                    if (clickedVideo.isCompilation()) {
                        mainElement = RocketUiFactory.posterCompilation(clickedVideo.id, similarPosition, clickedVideo.getPosterId(),
                                clickedVideo.title, offlineShieldSign);
                    } else {
                        mainElement = RocketUiFactory.posterContent(similarPosition, clickedVideo.id, clickedVideo.getPosterId(),
                                clickedVideo.title, offlineShieldSign);
                    }
                    rocket.click(mainElement,
                            RocketDetailsCreator.createForPlayer(video, bitrate, contentFormat, contentUrl,
                                    isForcedHorizontalOrientation(), mCurrentOrientation, isAutoPlay),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, true, isOfflineMode),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, isOfflineMode),
                            RocketUiFactory.similarPlayer(sectionName));
                }
            }

            @Override
            public void onQualitySoundTabClicked(int contentId, int type, String watchId, Video video) {
                final Rocket rocket = obtainRocket();
                String value;
                // Tab 0 reports "settings", tab 1 "language", any other tab an empty value. The
                // click is posted whenever Rocket exists, without a check on video.
                switch (type) {
                    case 0:
                        value = "settings";
                        break;
                    case 1:
                        value = "language";
                        break;
                    default:
                        value = "";
                }
                if (null != rocket) {
                    rocket.click(RocketUiFactory.radioButton(value),
                            RocketElementsCreator.createForQualitiesSounds(video, contentId, watchId, false, null));
                }
            }

            @Override
            public void onQualitiesSoundsClosed(int contentId, int type, String watchId, Video video, boolean isOfflineMode) {
                final Rocket rocket = obtainRocket();
                String value;
                // Type 0 is "settings", 1 "sound", 2 "more", others empty. The cancel is posted
                // whenever Rocket exists; both branches of the TV check give "settings".
                switch (type) {
                    case 0:
                        value = PlatformUtils.isTv() ? "settings" : "settings";
                        break;
                    case 1:
                        value = "sound";
                        break;
                    case 2:
                        value = "more";
                        break;
                    default:
                        value = "";
                }
                if (null != rocket) {
                    rocket.cancel(RocketUiFactory.qualitesSounds(value),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, true, isOfflineMode),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, isOfflineMode));
                }
            }

            @Override
            public void onSettingsSoundsOpen(int contentId, int type, String watchId, Video video, boolean isOfflineMode) {
                final Rocket rocket = obtainRocket();
                String value;
                // Uses the same type mapping as onQualitiesSoundsClosed, but posts an impression
                // and also requires a video.
                switch (type) {
                    case 0:
                        value = PlatformUtils.isTv() ? "settings" : "settings";
                        break;
                    case 1:
                        value = "sound";
                        break;
                    case 2:
                        value = "more";
                        break;
                    default:
                        value = "";
                }
                if (null != rocket && null != video) {
                    rocket.sectionImpression(RocketUiFactory.qualitesSounds(value),
                            RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY,
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, true, isOfflineMode),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, isOfflineMode));
                }
            }

            @Override
            public void changeQuality(Video video, int contentId, String watchId, String contentFormat,
                    int bitrate, String contentUrl, Quality[] videoQualities,
                    String oldQualityName, String newQualityName, boolean isOffline, boolean isAutoPlay) {
                final Rocket rocket = obtainRocket();
                if (null != rocket && null != video) {
                    final RocketUIElement element = RocketUiFactory.radioButton("quality");
                    final RocketBaseEvent.Details details = RocketDetailsCreator.createForPlayer(video, bitrate, contentFormat, contentUrl,
                            isForcedHorizontalOrientation(), mCurrentOrientation, isAutoPlay);
                    // Qualities here are listed by qualityKey, unlike playerLaunched, which uses
                    // titles. An empty old name is omitted, and the new name is always added.
                    if (videoQualities != null) {
                        for (Quality quality : videoQualities) {
                            details.put(quality.qualityKey, "available_qualities");
                        }
                    }
                    if (!TextUtils.isEmpty(oldQualityName)) {
                        details.put(oldQualityName, "old_quality");
                    }
                    details.put(newQualityName, "new_quality");

                    rocket.click(element, details, RocketElementsCreator.createForQualitiesSounds(video, contentId, watchId, isOffline, null));
                }
            }

            @Override
            public void changeMarathonBySwitcher(Video video, int contentId, String watchId, String contentFormat,
                    int bitrate, String contentUrl, boolean isStarted, boolean isOffline, boolean isAutoPlay) {
                final Rocket rocket = obtainRocket();
                if (null != rocket && null != video) {
                    // The radio button value follows the switcher: "start_marathon" when it was
                    // turned on, "stop_marathon" when off.
                    final RocketUIElement element = RocketUiFactory.radioButton(isStarted ? "start_marathon" : "stop_marathon");
                    final RocketBaseEvent.Details details = RocketDetailsCreator.createForPlayer(video, bitrate, contentFormat, contentUrl,
                            isForcedHorizontalOrientation(), mCurrentOrientation, isAutoPlay);

                    final String section = PlatformUtils.isTv() ? "settings" : "settings";
                    rocket.click(element, details, RocketElementsCreator.createForQualitiesSounds(video, contentId, watchId,
                            isOffline, section));
                }
            }

            @Override
            public void changeLocalization(Video video, int contentId, String watchId, String contentFormat,
                    int bitrate, String contentUrl, String oldLanguageName, DescriptorLocalization[] descriptorLocalizations,
                    String oldLanguage, String newLanguage, boolean isOffline, boolean isAutoPlay) {
                final Rocket rocket = obtainRocket();
                if (null != rocket && null != video) {
                    final RocketUIElement element = RocketUiFactory.radioButton("language");
                    final RocketBaseEvent.Details details = RocketDetailsCreator.createForPlayer(video, bitrate, contentFormat, contentUrl,
                            isForcedHorizontalOrientation(), mCurrentOrientation, isAutoPlay);
                    // The old language name is added first, then each localization's language
                    // name, all under "available_languages" with one put call each. An empty old
                    // language is not reported.
                    details.put(oldLanguageName, "available_languages");
                    if (descriptorLocalizations != null) {
                        for (DescriptorLocalization localization : descriptorLocalizations) {
                            details.put(localization.localizationType.lang.name, "available_languages");
                        }
                    }
                    if (!TextUtils.isEmpty(oldLanguage)) {
                        details.put(oldLanguage, "old_language");
                    }
                    details.put(newLanguage, "new_language");

                    rocket.click(element, details, RocketElementsCreator.createForQualitiesSounds(video, contentId, watchId, isOffline, null));
                }
            }

            @Override
            public void changeSubtitles(Video video, int contentId, String watchId, String contentFormat,
                    int bitrate, String contentUrl, Subtitle[] subtitles,
                    String oldSubtitlesName, String newSubtitlesName, boolean isOffline, boolean isAutoPlay) {
                final Rocket rocket = obtainRocket();
                if (null != rocket && null != video) {
                    final RocketUIElement element = RocketUiFactory.radioButton("subtitles");
                    // Subtitle details are built by a dedicated creator that takes the subtitle
                    // list and both names, so no keys are added here.
                    final RocketBaseEvent.Details details = RocketDetailsCreator.createForPlayerChangeSubtitles(video, contentFormat, bitrate,
                            contentUrl, subtitles, oldSubtitlesName, newSubtitlesName, isForcedHorizontalOrientation(),
                            mCurrentOrientation, isAutoPlay);
                    rocket.click(element, details, RocketElementsCreator.createForQualitiesSounds(video, contentId, watchId, isOffline, null));
                }
            }

            @Override
            public void changeSpeed(Video video, int contentId, String watchId, String contentFormat,
                    int bitrate, String contentUrl, String oldSpeed,
                    String newSpeed, boolean isOffline, boolean isAutoPlay) {
                final Rocket rocket = obtainRocket();
                if (null != rocket && null != video) {
                    final RocketUIElement element = RocketUiFactory.radioButton("speed");
                    final RocketBaseEvent.Details details = RocketDetailsCreator.createForPlayer(video, bitrate, contentFormat, contentUrl,
                            isForcedHorizontalOrientation(), mCurrentOrientation, isAutoPlay);
                    // Speeds are passed as strings. An empty old speed is omitted; the new speed
                    // is always reported.
                    if (!TextUtils.isEmpty(oldSpeed)) {
                        details.put(oldSpeed, "old_speed");
                    }
                    details.put(newSpeed, "new_speed");
                    final String section = PlatformUtils.isTv() ? "settings" : "settings";
                    rocket.click(element, details, RocketElementsCreator.createForQualitiesSounds(video, contentId, watchId, isOffline, section));
                }
            }

            @Override
            public void similarBlockSectionImpression(Video video, int contentId, String watchId, String contentFormat,
                    int bitrate, String contentUrl, String sectionName, Pair[] similarPairs,
                    boolean isOffline, boolean isAutoPlay) {
                // The listener declares a raw array; each pair is a video and its position.
                final Pair<Video, Integer>[] similar = similarPairs;
                final Rocket rocket = obtainRocket();
                if (null != rocket && null != video) {
                    // ArrayUtils.filter builds the child elements from the pairs with
                    // mTransformToRocketItems, so each similar video becomes a compilation or
                    // content poster with its position.
                    final RocketUIElement[] similarElements = ArrayUtils.filter(similar, null, mTransformToRocketItems);

                    rocket.sectionImpression(RocketUiFactory.similarPlayer(sectionName), similarElements,
                            RocketDetailsCreator.createForPlayer(video, bitrate, contentFormat, contentUrl,
                                    isForcedHorizontalOrientation(), mCurrentOrientation, isAutoPlay),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, true, isOffline),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, isOffline));
                }
            }

            @Override
            public void castButtonSectionImpression(int contentId, int bitrate, String watchId,
                    String contentFormat, String contentUrl, Video video, boolean isOffline, boolean isAutoPlay) {
                final Rocket rocket = obtainRocket();
                if (null != rocket && null != video) {
                    // The impression and the click use the same streaming button element built
                    // from the offline flag and true.
                    final RocketUIElement element = RocketElementsCreator.createStreamingButton(isOffline, true);

                    rocket.sectionImpression(element,
                            RocketUIElement.EMPTY_ARRAY,
                            RocketDetailsCreator.createForPlayer(video, bitrate, contentFormat, contentUrl,
                                    isForcedHorizontalOrientation(), mCurrentOrientation, isAutoPlay),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, true, false),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, false));
                }
            }

            @Override
            public void castButtonClick(int contentId, int bitrate, String watchId, String contentFormat,
                    String contentUrl, Video video, boolean isOffline, boolean isAutoPlay) {
                final Rocket rocket = obtainRocket();
                if (null != rocket && null != video) {
                    final RocketUIElement element = RocketElementsCreator.createStreamingButton(isOffline, true);

                    rocket.click(element,
                            RocketDetailsCreator.createForPlayer(video, bitrate, contentFormat, contentUrl,
                                    isForcedHorizontalOrientation(), mCurrentOrientation, isAutoPlay),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, true, false),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, false));
                }
            }

            @Override
            public void castConnected(Video video, int contentId, String watchId, String contentFormat,
                    int bitrate, String contentUrl, boolean isAutoPlay) {
                final Rocket rocket = obtainRocket();
                if (null != rocket && null != video) {
                    // A completed connection reports the streaming button built with true and
                    // false, the flags the impression and click do not use.
                    final RocketUIElement element = RocketElementsCreator.createStreamingButton(true, false);

                    rocket.click(element,
                            RocketDetailsCreator.createForPlayer(video, bitrate, contentFormat, contentUrl,
                                    isForcedHorizontalOrientation(), mCurrentOrientation, isAutoPlay),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, true, false),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, false));
                }
            }

            @Override
            public void cancelSimilarBlock(Video video, int contentId, String watchId,
                    String contentFormat, int bitrate, String contentUrl, String sectionName, boolean isOffline, boolean isAutoPlay) {
                final Rocket rocket = obtainRocket();

                if (null != rocket && null != video) {
                    // Closing the similar block is a cancel of the same similarPlayer section that
                    // the impression reported.
                    rocket.cancel(RocketUiFactory.similarPlayer(sectionName),
                            RocketDetailsCreator.createForPlayer(video, bitrate, contentFormat, contentUrl,
                                    isForcedHorizontalOrientation(), mCurrentOrientation, isAutoPlay),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, true, isOffline),
                            RocketElementsCreator.createPlayerElement(video, contentId, watchId, false, isOffline));
                }
            }
        };
    }

    /**
     * Updates the media session content for a newly chosen video. The trailer flag comes from the
     * current initialized content, false when there is none.
     */
    public final void onPlay(Video video) {
        final MediaSessionController controller = mMediaSessionController;
        if (controller != null) {
            final InitializedContentData current = mPlaybackData.mInitializedContentData;
            controller.setContent(current != null && current.isTrailer(), video);
        }
    }

    @Override
    public final void onInitialize(InitializedContentData instance) {
        // super runs first so the base class takes in the new content before the session is
        // rebuilt. Any existing media session controller is released before being dropped, so only
        // one session is open at a time.
        super.onInitialize(instance);
        L.l4("mediasession: oninitialize: mediaSession null?=" + (mMediaSessionController == null));
        if (mMediaSessionController != null) {
            mMediaSessionController.release();
            mMediaSessionController = null;
        }
        // Remote playback gets no local media session, so the field stays null and the play, pause
        // and stop updates skip it.
        if (!instance.mIsRemote) {
            final MediaSessionController controller = new MediaSessionController.MediaSessionController21(getBaseContext(), this);
            L.l4("mediasession: oninitialize: video null?=" + (instance.getVideoForPlayer() == null));
            mMediaSessionController = controller;
            final InitializedContentData current = mPlaybackData.mInitializedContentData;
            controller.setContent(current != null && current.isTrailer(), instance.getVideoForPlayer());
        }
    }

    @Override
    public final void playContent(int bitrate, int startTime, int bandwidth, Video video, boolean b) {
        // super starts the content first; then any preload of the next video is stopped, since
        // playback has moved on.
        super.playContent(bitrate, startTime, bandwidth, video, b);
        terminatePreload();
    }

    @Override
    public final void playNextContent() {
        super.playNextContent();
        // Moving to next or previous content also stops the preload kept for the next video.
        terminatePreload();
    }

    @Override
    public final void playPrevContent() {
        super.playPrevContent();
        terminatePreload();
    }

    /**
     * Stops only the preload for the current next video, by its catalogue item id, or -1 when it
     * has no object info. Nothing happens when there is no preloader or no next video.
     */
    public final void terminatePreload() {
        final MainComponent component = AppComponentHolder.getInstance().mMainComponent;
        Assert.assertNotNull(component);
        final VideoPreloader preloader = component == null ? null : component.videoPreloadController();
        if (preloader != null) {
            VhsNextVideo video = getNextVideo();
            if (video != null) {
                VhsCatalogueItem objectInfo = video.object_info;
                preloader.terminate(objectInfo != null ? objectInfo.id : -1);
            }
        }
    }

    @Override
    public void setReminderForCurrentContent() {
    }

    @Override
    public final void setQuality(Quality qualityInfo) {
        // A subscription-only quality is not applied. Each delegate is asked to start a
        // subscription purchase, but only when content is initialized and has a video. Other
        // qualities go to the flow controller when one exists.
        if (qualityInfo.isRestrictedBySubscription()) {
            InitializedContentData instance = mPlaybackData.mInitializedContentData;
            if (null != instance) {
                for (PlayerControllerDelegate delegate : mDelegates) {
                    if (instance.getVideoForPlayer() != null) {
                        delegate.purchaseSubscription();
                    }
                }
            }
        } else {
            if (mPlaybackFlowController != null) {
                mPlaybackFlowController.setQuality(qualityInfo);
            }
        }
    }

    @Override
    public final void setLocalization(DescriptorLocalization localization) {
        // Ignored until a flow controller exists; the same holds for subtitles below.
        if (mPlaybackFlowController != null) {
            mPlaybackFlowController.setLocalization(localization);
        }
    }

    @Override
    public final void setSubtitles(Subtitle subtitlesFile) {
        if (mPlaybackFlowController != null) {
            mPlaybackFlowController.setSubtitlesFile(subtitlesFile);
        }
    }

    @Override
    public final void showHideWatermark(final Watermark watermark) {
        // A null watermark goes straight to super. Only the first non-null file decides whether
        // the image must come from local storage.
        if (watermark != null) {
            final MediaFile file = ArrayUtils.getFirstNotNull(watermark.files);
            if (file.isLocal) {
                ThreadUtils.runOnNonUi(() -> {
                    final ImageFetcher imageFetcher = ImageFetcher.getInstance();
                    // The bitmap is loaded from the file and cached only when the memory cache
                    // lacks it, so repeated calls reuse the cached image.
                    if (imageFetcher.mImageCache.getFromMemCache(file.cachePath) == null) {
                        final MainComponent component = AppComponentHolder.getInstance().mMainComponent;
                        Assert.assertNotNull(component);
                        final VideoCacheProvider videoCacheProvider = component == null ? null : component.videoCacheProvider();
                        final Bitmap bitmap = PersistentCacheBitmapLoader.Companion.loadFromFile(BaseIviPlayerService.this, file.cachePath, file.url, videoCacheProvider);
                        ImageFetcher.getInstance().putToCache(file.cachePath, bitmap);
                    }
                    // super is called from the background thread after the bitmap is in the cache,
                    // so the watermark code finds it there.
                    super.showHideWatermark(watermark);
                });
                // Returning here keeps super from also running on the calling thread for a local
                // file.
                return;
            }
        }
        super.showHideWatermark(watermark);

    }

    @Override
    public void onPlay(int time, int contentId) {
        // super runs first; then the media session reports playing at the given time.
        super.onPlay(time, contentId);
        if (mMediaSessionController != null) {
            mMediaSessionController.setPlaybackState(PlaybackStateCompat.STATE_PLAYING, time);
        }
    }

    @Override
    public final void onPause(int time) {
        super.onPause(time);
        if (mMediaSessionController != null) {
            mMediaSessionController.setPlaybackState(PlaybackStateCompat.STATE_PAUSED, time);
        }
    }

    @Override
    public final void onResume(int time) {
        super.onResume(time);
        if (mMediaSessionController != null) {
            mMediaSessionController.setPlaybackState(PlaybackStateCompat.STATE_PLAYING, time);
        }
    }

    @Override
    public final void onStop(int time, boolean isRemote) {
        // super.onStop is not called here. The play state is cleared, and the media session is set
        // to no state at position 0.
        onPlayStateChanged(false);
        if (mMediaSessionController != null) {
            mMediaSessionController.setPlaybackState(PlaybackStateCompat.STATE_NONE, 0L);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only when content is initialized and has a video is anything saved. Its fields are
        // copied into a UserlistContent, which is then stored as local history.
        InitializedContentData currentInit = mPlaybackData.mInitializedContentData;
        if (null != currentInit) {
            final Video video = currentInit.getVideoForPlayer();
            if (null != video) {
                final UserlistContent content = new UserlistContent();

                content.id = video.id;
                content.kind = video.kind;

                content.year = video.year;
                content.title = video.title;
                content.content_paid_types = video.content_paid_types;
                content.categories = video.categories;
                content.genres = video.genres;
                content.unavailable_on_current_subsite = video.unavailable_on_current_subsite;
                content.fake = video.fake;
                content.preorderable = video.preorderable;

                // Only one poster and one thumbnail are kept, each a single Image built from the
                // URL that getPosterUrl or getThumbUrl returns for a null argument.
                content.poster_originals = new Image[]{new Image(video.getPosterUrl(null))};
                content.thumb_originals = new Image[]{new Image(video.getThumbUrl(null))};

                content.restrict = video.getRestrict();
                content.country = video.country;
                content.additional_data = video.additional_data;
                content.hru = video.hru;
                content.has_awards = video.has_awards;
                content.has_creators = video.has_creators;
                content.has_reviews = video.has_reviews;
                content.synopsis = video.synopsis;
                content.synopsisId = video.synopsisId;
                content.description = video.description;
                content.ivi_rating_10 = video.getIviRating();
                content.kp_rating = video.kp_rating;
                content.imdb_rating = video.imdb_rating;
                content.rating = video.rating;
                content.extra_properties = video.extra_properties;
                content.properties = video.properties;
                content.allow_download = video.allow_download;
                content.productOptions = video.productOptions;
                content.replicasProductOptions = video.replicasProductOptions;
                content.duration_minutes = video.getDurationMinutes();
                content.watch_time = video.getWatchTime();

                content.season = video.season;
                content.compilation = video.compilation;
                content.episode = video.episode;
                content.compilation_title = video.getCompilationTitle();
                content.years = video.years;
                content.seasons = video.seasons;

                // The watched item goes into the player database's local history.
                mPlayerDatabase.get().saveLocalHistory(content);
            }
        }
    }

    @Override
    public final void attach(EmptyPlayerControllerDelegate delegate) {
        // After super attaches the delegate, the last ad refresh is replayed, so the new delegate
        // shows the ad controls at once.
        super.attach(delegate);
        if (mLastAdvRefreshCommandRunnable != null) {
            mLastAdvRefreshCommandRunnable.run();
        }
    }

    @Override
    public final void onVideoRefresh(IContent video, PlaybackSessionController controller, boolean showWatermark, int currentContentTime, int bitrate, int bandwidth, PlaybackInfoProvider.PlaybackState state) {
        super.onVideoRefresh(video, controller, showWatermark, currentContentTime, bitrate, bandwidth, state);
        // The media session is only set to playing when the refreshed state is STARTED; other
        // states leave the session as it was. The value passed as the position is bitrate.
        if (mMediaSessionController != null && state == PlaybackInfoProvider.PlaybackState.STARTED) {
            mMediaSessionController.setPlaybackState(PlaybackStateCompat.STATE_PLAYING, bitrate);
        }
    }

    @Override
    public final void onAdvRefresh(IContent video, PlaybackSessionController controller, int bitrate, int currentTime, int bufferTime) {
        final String skipControl;
        // Trailers get an empty skip text, so no ad label is built for them.
        if (controller.mTrailerId > 0) { // it is trailer
            skipControl = "";
        } else {
            // The label defaults to R.string.adv and changes only when the content has categories.
            int contentAlias = R.string.adv;
            if (!ArrayUtils.isEmpty(video.getCategories())) {
                // Cartoon content takes the cartoon label regardless of its category ids.
                if (video.isCartoon()) {
                    contentAlias = R.string.cartoon;
                } else {
                    int[] sortArray = video.getCategories();
                    // After sorting, the smallest id picks the label. For ids {17, 15} the order
                    // becomes [15, 17] and 15 chooses R.string.show. An id outside the four cases
                    // keeps R.string.adv.
                    Arrays.sort(sortArray);
                    switch (sortArray[0]) {
                        case 14:
                            contentAlias = R.string.anime;
                            break;
                        case 15:
                            contentAlias = R.string.show;
                            break;
                        case 16:
                            contentAlias = R.string.documentary;
                            break;
                        case 17:
                            contentAlias = R.string.cartoon;
                            break;
                    }
                }
            }
            // The chosen alias string is substituted into R.string.advert_of to form the skip
            // control text.
            skipControl = getString(R.string.advert_of, getString(contentAlias));
        }
        final Adv.AdvSkipStatus advSkipStatus = controller.getAdvSkipStatus();
        final Adv advInfo = controller.getCurrentAdv();
        // The skip offset is -1 when there is no current ad or it cannot be skipped; otherwise
        // Adv.getSkipTime computes it from the ad's skip times, offset and duration.
        final int skipOffsetInSec = (advInfo != null && advInfo.can_skip)
                ? Adv.getSkipTime(advInfo.skipTime, advInfo.skipTime2, advInfo.skipOffset, advInfo.duration)
                : -1;
        final boolean hasAdvLink;

        // An MRAID ad or no current ad never counts as having a link.
        if (!controller.isCurrentAdvMraid()) {
            final Adv adv = controller.getCurrentAdv();
            if (adv != null) {
                if (adv.link != null) {
                    Uri uri = Uri.parse(adv.link);
                    // For this app's scheme, only a "ruiviclient" scheme that UrlSchemeHelper can
                    // handle counts as a link. Any other link counts when it is non-empty.
                    if (UrlSchemeUtils.isIviScheme(adv.link)) {
                        hasAdvLink = "ruiviclient".equalsIgnoreCase(uri.getScheme()) && UrlSchemeHelper.canHandleUri(uri);
                    } else {
                        hasAdvLink = !TextUtils.isEmpty(adv.link);
                    }
                } else {
                    // The link is null here, so TextUtils.isEmpty is true and hasAdvLink is false.
                    hasAdvLink = !TextUtils.isEmpty(adv.link);
                }
            } else {
                hasAdvLink = false;
            }
        } else {
            hasAdvLink = false;
        }

        // True only when the ad has a usable link and the controller reports it is not MRAID.
        final boolean shouldPlayMraid = hasAdvLink && !controller.isMraid();
        Adv currentAdv = controller.getCurrentAdv();
        final AdvBlock advBlock = controller.getAdvBlock();
        // The break length and the index of the playing ad are read now, so the runnable replays
        // these values even if the block moves on.
        final int advBreakLength = advBlock.mBreakLength;
        final int playingAdvIndex = advBlock.mPlayAdvIndex;
        final String advLink = currentAdv != null ? currentAdv.link : "";
        // Every value is captured in final locals, so replays from attach or
        // onConfigurationChanged send the same ad state to all current delegates.
        mLastAdvRefreshCommandRunnable = () -> {
            for (PlayerControllerDelegate delegate : mDelegates) {
                delegate.onAdvRefresh(skipControl, advSkipStatus, skipOffsetInSec, shouldPlayMraid, advLink, bitrate, currentTime, bufferTime, advBreakLength, playingAdvIndex);
            }
        };
        // Running it now delivers the refresh at once; storing it first makes the same command
        // available for replay.
        mLastAdvRefreshCommandRunnable.run();
    }

    @Override
    public final void onTitleRefresh(Video video) {
        super.onTitleRefresh(video);
        // After super refreshes the title, the media session shows the new video, with the trailer
        // flag from the current initialized content.
        final MediaSessionController controller = mMediaSessionController;
        L.l4("mediasession: onTitleRefresh: null?=" + (controller == null));
        if (controller != null) {
            final InitializedContentData current = mPlaybackData.mInitializedContentData;
            controller.setContent(current != null && current.isTrailer(), video);
        }
    }

    @Override
    public final void onConfigurationChanged() {
        super.onConfigurationChanged();
        // After a configuration change, delegates may be rebuilt, so the last ad refresh is sent
        // again.
        if (mLastAdvRefreshCommandRunnable != null) {
            mLastAdvRefreshCommandRunnable.run();
        }
    }

    public RemotePlayerAdapterProvider obtainRemotePlayerAdapterProvider() {
        // The returned provider yields a null adapter for every device. The method is not final,
        // so a subclass can supply a working provider.
        return (context, remoteDevice, videoCacheProvider, playerSettings) -> null;
    }

    public RemoteDeviceController obtainRemoteDeviceController() {
        // Returns null here; createPlaybackFlowController passes the result to the flow controller
        // as is, and subclasses may override it.
        return null;
    }

    @Override
    public final void onDestroy() {
        // All preloads are stopped, not just the next video's, and the media session is released
        // before super tears down the service.
        final MainComponent component = AppComponentHolder.getInstance().mMainComponent;
        if (null != component) {
            component.videoPreloadController().terminateAll();
        }
        if (mMediaSessionController != null) {
            mMediaSessionController.release();
        }
        mMediaSessionController = null;
        super.onDestroy();
    }

    @Override
    public void finishPlayback(boolean loadVideoScreen) {
        // After super finishes playback, the next video's preload is stopped and the saved ad
        // refresh is dropped, so a later attach does not show old ad controls. The media session
        // goes to no state at position 0.
        super.finishPlayback(loadVideoScreen);
        terminatePreload();
        mLastAdvRefreshCommandRunnable = null;
        if (mMediaSessionController != null) {
            mMediaSessionController.setPlaybackState(PlaybackStateCompat.STATE_NONE, 0L);
        }
    }

    @Override
    public final void onAdvEnded(Adv video) {
        // Once the ad ends, the stored refresh is cleared so attach and configuration changes no
        // longer replay its controls.
        super.onAdvEnded(video);
        mLastAdvRefreshCommandRunnable = null;
    }
}
