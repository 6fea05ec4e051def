/*
 * Relays player controller events to every registered CastControllerDelegate while content plays
 * on a remote cast device. A controller arrives through onControllerConnected, which may start
 * content from the stored argument bundle. It then attaches this object to the controller, so
 * stage, refresh and loader callbacks come back here and fan out to the delegates. onAttached
 * supplies the PlaybackData that the stage handlers, title refresh and delegate attachment read.
 * onInitialize also saves the playing video into the argument bundle and cache, and
 * onControllerDisconnected detaches and overwrites that cached entry.
 */
package ru.valvonex.client.cast;

import android.os.Bundle;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.ResourcesWrapper;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.gcm.RemoteDeviceControllerImpl;
import ru.valvonex.client.material.presenterimpl.CastControllerDelegate;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.adv.Adv;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.vhs.VhsNextVideo;
import ru.valvonex.player.cast.RemoteDevice;
import ru.valvonex.player.client.PlayerController;
import ru.valvonex.player.controller.EmptyPlayerControllerDelegate;
import ru.valvonex.player.controller.IPlayerController;
import ru.valvonex.player.flow.EpisodesBlockHolder;
import ru.valvonex.player.flow.InitializedContentData;
import ru.valvonex.player.model.InitData;
import ru.valvonex.player.model.NextVideoRepository;
import ru.valvonex.player.model.PlaybackType;
import ru.valvonex.player.service.PlaybackData;
import ru.valvonex.player.session.PlaybackInfoProvider;
import ru.valvonex.player.session.SessionStage;
import ru.valvonex.player.settings.SettingsHandler;
import ru.valvonex.player.view.IPlayerView;
import ru.valvonex.storage.PersistCache;
import ru.valvonex.tools.ICache;
import ru.valvonex.utils.ThreadUtils;

public class Cast extends EmptyPlayerControllerDelegate
        implements PlayerController.ControllerConnectedListener {
    public final Navigator mNavigator;
    public final ICache mCache;
    public final ResourcesWrapper mResourceWrapper;
    /**
     * Backed by a ConcurrentHashMap, so delegates can be added or removed while a loop below is
     * iterating without a ConcurrentModificationException; the iteration order is not defined.
     */
    public final Set<CastControllerDelegate> mDelegates = Collections.newSetFromMap(new ConcurrentHashMap<>());
    /**
     * The controller this object is attached to. It is compared by identity to ignore repeated
     * connections and is cleared on disconnect.
     */
    public IPlayerController mPlayerController;
    /**
     * Set only by onAttached and null until then; onDelegateAttached treats null as no running
     * session.
     */
    public PlaybackData mPlaybackData;
    /**
     * Argument bundle used to start content and to store restoration data; each reader skips that
     * work when it is null.
     */
    public Bundle mArguments;
    public boolean mIsEnabled;

    public Cast(ru.valvonex.tools.ICache cache, AppStatesGraph appStatesGraph, Navigator navigator, ResourcesWrapper resourceWrapper) {
        mCache = cache;
        mNavigator = navigator;
        mResourceWrapper = resourceWrapper;
    }

    /**
     * Turns an argument bundle into InitData, or returns null for a null bundle. Missing int keys
     * default to 0, except start_time and trailer_id, which default to -1. continue_watch and
     * is_broadcast default to false, and the remaining flags are fixed. Example: a bundle holding
     * only start_time=120 yields version and subsite values of 0, start 120 and trailer -1.
     */
    public static InitData createInitDataFromBundle(final Bundle args) {
        final InitData initData;
        if (args != null) {
            final Video content = (Video) PersistCache.readFromArgs("content_video", Video.class, args);
            initData = new InitData(args.getInt("baseAppVersion", 0),
                    args.getInt("castAppVersion", 0),
                    args.getInt("castSubsiteId", 0),
                    args.getInt("actualAppVersion", 0),
                    args.getInt("actualSubsite", 0),
                    (VersionInfo) PersistCache.readFromArgs("versionInfo", VersionInfo.class, args),
                    content, args.getInt("start_time", -1),
                    args.getBoolean("continue_watch"),
                    args.getInt("trailer_id", -1),
                    (Video[]) PersistCache.readArrFromArgs(args),
                    args.getString("collection_title"),
                    (OfflineFile) PersistCache.readFromArgs("key_offline_file", OfflineFile.class, args),
                    false, false, false, args.getBoolean("is_broadcast", false),
                    false, true, false, null, false);
        } else {
            initData = null;
        }
        return initData;
    }

    @Override
    public final void handleAdvStage(final Adv adv,
                                     final IPlayerView.ViewMode viewMode,
                                     final boolean isCastMode) {
        // Adv handling needs initialized content, so stage calls that arrive earlier are dropped.
        // Each delegate first gets the adv stage and then a play-state change with cast mode set
        // to true.
        final InitializedContentData initializedContentData = mPlaybackData.mInitializedContentData;
        if (initializedContentData != null) {
            for (CastControllerDelegate delegate : mDelegates) {
                final Video video = initializedContentData.getVideoForPlayer();
                delegate.handleAdvStage();
                delegate.onPlayStateChanged$1(true);
            }
        }
    }

    @Override
    public final void handleContentStage(final PlaybackType playbackType,
                                         final IPlayerView.ViewMode viewMode,
                                         final boolean isCastMode,
                                         final boolean isFullscreenMode) {
        // Each delegate gets the player's current video together with the playback type; nothing
        // happens until content has been initialized.
        final InitializedContentData initializedContentData = mPlaybackData.mInitializedContentData;
        if (initializedContentData != null) {
            for (CastControllerDelegate delegate : mDelegates) {
                delegate.handleContentStage(initializedContentData.getVideoForPlayer(), playbackType);
            }
        }
    }

    @Override
    public final void handleNoneStage(final boolean isCastMode) {
        // Unlike the other stage handlers, this one reads no playback data, so the error callbacks
        // below can call it before anything is initialized.
        for (CastControllerDelegate delegate : mDelegates) {
            delegate.handleNoneStage$1();
        }
    }

    @Override
    public final void hideLoader(final IPlayerView.ViewMode viewMode, final boolean isCastMode) {
        for (CastControllerDelegate delegate : mDelegates) {
            delegate.hideLoader();
        }
    }

    @Override
    public final void onAdvRefresh(final String docId,
                                   final Adv.AdvSkipStatus skipStatus,
                                   final int currentLength, final boolean buttonUpdate,
                                   final String uri,
                                   final int n, final int seekAfter,
                                   final int seekFrom,
                                   final int currentPosition,
                                   final int duration) {
        for (CastControllerDelegate delegate : mDelegates) {
            delegate.onAdvRefresh();
        }
    }

    @Override
    public final void onAttached(final PlaybackData playbackData, final SettingsHandler handler) {
        // Stores the session data later read by the stage handlers, title refresh and delegate
        // attachment; the settings handler is not kept.
        mPlaybackData = playbackData;
    }

    @Override
    public final void onCheckContentForCastFailed() {
        // Delegates are reset to the none stage first, and then the generic error screen is shown;
        // onFilesForCastUnavailable does the same.
        handleNoneStage(true);
        mNavigator.showSomethingWentWrong();
    }

    @Override
    public final void onControllerConnected(final IPlayerController playerController) {
        // A second call with the same controller is ignored, so content is not re-initialized and
        // the controller is not attached twice.
        if (mPlayerController != playerController) {
            mPlayerController = playerController;
            if (mArguments != null) {
                // Content is started from the bundle only when the player has been switched to
                // cast.
                if (mArguments.getBoolean("key_is_player_switched")) {
                    mPlayerController.initContent(createInitDataFromBundle(mArguments));
                }
                // After these keys are removed, a later createInitDataFromBundle on this bundle
                // gets start_time -1 and continue_watch false, so a reconnect does not reuse the
                // old start point.
                mArguments.remove("start_time");
                mArguments.remove("continue_watch");
            }

            // Delegates learn about the new controller before this object attaches itself as the
            // controller's listener.
            for (CastControllerDelegate delegate : mDelegates) {
                delegate.onControllerConnected(mPlayerController);
            }
            mPlayerController.attach(this);
        }
    }

    @Override
    public final void onControllerDisconnected() {
        if (mPlayerController != null) {
            // The controller is detached before the delegates are notified, and the field is
            // nulled only after they have run.
            mPlayerController.detach(this);
        }
        for (CastControllerDelegate delegate : mDelegates) {
            delegate.onControllerDisconnected();
        }
        mPlayerController = null;
        // Replaces the entry that onInitialize saved under the same key with an empty Bundle, so
        // the cache no longer holds the args bundle.
        mCache.saveObject(new Bundle(), Bundle.class, "key_cast_data_");
    }

    public final void onDelegateAttached(CastControllerDelegate delegate) {
        // The delegate receives the current playback data, which may still be null.
        delegate.onAttached(mPlaybackData);
        // The cast title is applied only when no session is under way yet: no playback data, the
        // NONE stage, or content that is initialized but not started.
        if (mPlaybackData == null || mPlaybackData.mSessionStage == SessionStage.NONE
                || (mPlaybackData.mInitializedContentData != null
                && !mPlaybackData.mInitializedContentData.mIsStarted)) {
            // A device must also be connected at this moment; without one the delegate gets no
            // title.
            final RemoteDevice connectedDevice = RemoteDeviceControllerImpl.INSTANCE.getConnectedDevice();
            if (connectedDevice != null) {
                final String title = mResourceWrapper.getString(2131951978);
                final String deviceName = connectedDevice.getFriendlyDeviceName();
                delegate.applyCastTitle(title, deviceName);
            }
        }
    }

    @Override
    public final void onFilesForCastUnavailable(String message) {
        handleNoneStage(true);
        mNavigator.showSomethingWentWrong();
    }

    @Override
    public final void onImageRefresh(final Video video) {
        for (CastControllerDelegate delegate : mDelegates) {
            delegate.onImageRefresh(video);
        }
    }

    @Override
    public final void onInitialize(final InitializedContentData initializedContentData, final boolean isModeCast) {
        // In cast mode delegates are only reset to the none stage; nothing is saved or loaded.
        if (isModeCast) {
            handleNoneStage(true);
        } else {
            final Video video = initializedContentData.getVideoForPlayer();
            if (mArguments != null
                    // Если контент не начат на каст устройстве, то ни о каком восстановлении не может быть и речи
                    && initializedContentData.mIsStarted) {
                // The playing video is written into the argument bundle, which is then nested
                // under "args" and cached under key_cast_data_.
                PersistCache.writeToArgs(mArguments, video.getClass(), video, "content_info");
                Bundle bundle = new Bundle();
                bundle.putBundle("args", mArguments);
                mCache.saveObject(bundle, Bundle.class, "key_cast_data_");
            }

            final Video videoForPlayer = initializedContentData.getVideoForPlayer();
            if (mPlayerController != null) {
                // Skipped when no controller is connected yet.
                mPlayerController.saveLastSelectedVideo(videoForPlayer);
            }
            if (initializedContentData.hasEpisodes()) {
                final EpisodesBlockHolder episodesBlockHolder = initializedContentData.mEpisodesBlockHolder;
                // Each time a next video finishes loading, every delegate gets onInitialize again
                // with the same content data, so delegates can be initialized more than once for
                // one piece of content.
                episodesBlockHolder.addOnNextVideoLoadedListener(new NextVideoRepository.OnNextVideoLoadedListener() {
                    @Override
                    public void onNextVideoLoaded(VhsNextVideo data) {
                        for (CastControllerDelegate delegate : mDelegates) {
                            delegate.onInitialize(initializedContentData);
                        }
                        for (CastControllerDelegate delegate : mDelegates) {
                        }
                    }
                });
                final Video video1 = videoForPlayer;
                // Episode loading runs on a worker thread after the listener above is registered,
                // so next-video results from this job reach it. The next episode is requested with
                // both true and false before the full list is loaded synchronously inside the job.
                ThreadUtils.runOnWorker(new Runnable() {
                    @Override
                    public final void run() {
                        episodesBlockHolder.loadNextEpisode(true, video1);
                        episodesBlockHolder.loadNextEpisode(false, video1);
                        episodesBlockHolder.loadAllEpisodesIfNeededSync();
                    }
                }, true);
            }
            // Delegates are initialized at once, without waiting for the episode loads started
            // above.
            for (CastControllerDelegate delegate : mDelegates) {
                delegate.onInitialize(initializedContentData);
            }
        }
    }

    @Override
    public final void onNothingToPlay() {
        handleNoneStage(true);
    }

    @Override
    public final void onPlayStateChanged(final IPlayerView.ViewMode viewMode,
                                         final boolean isCastMode) {
        for (CastControllerDelegate delegate : mDelegates) {
            delegate.onPlayStateChanged$1(isCastMode);
        }
    }

    @Override
    public final void onTitleRefresh(final Video video, final PlaybackType playbackType) {
        // Adv counts as disabled when there is no playback data or no session stage.
        final boolean advEnabled = (mPlaybackData != null && mPlaybackData.mSessionStage != null)
                ? mPlaybackData.mSessionStage.isAdvStage()
                : false;
        for (CastControllerDelegate delegate : mDelegates) {
            delegate.onTitleRefresh(advEnabled, video);
        }
    }

    @Override
    public final void onVideoFinish(final boolean isCastMode) {
        if (mPlayerController != null) {
            // When the video ends, the controller is asked to play the next content; with no
            // controller nothing happens.
            mPlayerController.playNextContent();
        }
    }

    @Override
    public final void onVideoRefresh(final PlaybackInfoProvider.PlaybackState playbackState,
                                     final int currentTimeSeconds, final int duration,
                                     final int bufferPosition, final IPlayerView.ViewMode viewMode) {
        for (CastControllerDelegate delegate : mDelegates) {
            // Only the duration and buffer position are passed to the delegates.
            delegate.onVideoRefresh(duration, bufferPosition);
        }
    }

    @Override
    public final void showEndScreen() {
        for (CastControllerDelegate delegate : mDelegates) {
            delegate.showEndScreen();
        }
    }

    @Override
    public final void showLoader() {
        for (CastControllerDelegate delegate : mDelegates) {
            delegate.showLoader();
        }
    }
}
