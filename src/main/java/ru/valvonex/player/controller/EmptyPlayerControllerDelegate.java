/*
 * Gives every PlayerControllerDelegate callback an empty body, so a delegate can extend it and
 * override only the events it needs, as PlayerCurrentContentProvider does with content-data
 * attachment. Apart from isRemote and hideSplash, each method returns without reading its
 * arguments or touching any state. IPlayerController.attach and detach accept this concrete class,
 * so a delegate is registered by extending it.
 */
package ru.valvonex.player.controller;

import ru.valvonex.client.cast.Cast;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.adv.Adv;
import ru.valvonex.models.content.DescriptorSkipType;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.Watermark;
import ru.valvonex.models.response.ErrorObject;
import ru.valvonex.player.error.PlayerError;
import ru.valvonex.player.flow.BasePlaybackFlowController;
import ru.valvonex.player.flow.PlayerSplashController;
import ru.valvonex.player.flow.InitializedContentData;
import ru.valvonex.player.model.HolderSettingsProvider;
import ru.valvonex.player.model.PlaybackType;
import ru.valvonex.player.service.BasePlayerService;
import ru.valvonex.player.service.PlaybackData;
import ru.valvonex.player.session.PlaybackInfoProvider;
import ru.valvonex.player.session.SessionStage;
import ru.valvonex.player.settings.ContentSettingsController;
import ru.valvonex.player.settings.SettingsHandler;
import ru.valvonex.player.view.IPlayerView;

public class EmptyPlayerControllerDelegate implements PlayerControllerDelegate {
	
	/**
	 * True only when the runtime object is a Cast or a subtype of it, so a plain instance of this
	 * class reports false.
	 */
	public boolean isRemote() {
		return Cast.class.isInstance(this);
	}

	/**
	 * The playback data and settings handler are dropped here, so a subclass that needs them later
	 * must override this and keep its own references.
	 */
	@Override
    public void onAttached(final PlaybackData playbackData, final SettingsHandler settingsHandler) {
    }

    /**
     * Overridden by the anonymous delegate in PlayerCurrentContentProvider; the base version
     * ignores the content data, including a null argument.
     */
    @Override
    public void onDelegateAttachedContentData(final InitializedContentData initializedContentData) {
    }
    
    @Override
    public void handleNoneStage(final boolean isFirstLoad) {
    }

    @Override
    public void handleAdvStage(final Adv adv, final IPlayerView.ViewMode viewMode, final boolean changeOrientation) {
    }

    @Override
    public void onFilledBuffer() {
    }

    @Override
    public void onPlaybackStarted(final int selectedIndex, final int secondsToSkipOnStart, final boolean playWhenReady) {
    }

    @Override
    public void handleContentStage(final PlaybackType playbackType, final IPlayerView.ViewMode viewMode, final boolean isOnline, final boolean isAfter) {
    }

    /**
     * The callback runs synchronously, before hideSplash returns, and a null callback throws
     * NullPointerException; an override that skips super must call callback.onSplashHid itself, or
     * the callback is never invoked.
     */
    @Override
    public void hideSplash(final PlayerSplashController.OnSplashListener callback) {
    	// Base implementation reports the splash as hidden immediately.
    	callback.onSplashHid();
    }

    /**
     * Unlike hideSplash, this base version invokes nothing, so errorHandledListener is never
     * called unless a subclass calls it.
     */
    @Override
    public void showSplash(final boolean onStartPlayback, final IContent contentForPlay, final Video mFirstVideoForPlay,
                           final boolean isCast, final boolean isContract,
                           final BasePlaybackFlowController.ContentActionListener errorHandledListener) {

    }

    @Override
    public void onAdvSurfaceTapped() {
    }

    @Override
    public void onTimedText(final CharSequence text) {
    }

    @Override
    public void onSingleEndBuffering() {
    }

    @Override
    public void onBufferingUpdate(final int percent) {
    }

    @Override
    public void onSeekCompleted() {
    }


	@Override
	public void onTitleRefresh(Video playingItem, PlaybackType playbackType) {
	}

	@Override
	public void onVideoRefresh(PlaybackInfoProvider.PlaybackState playbackState, int currentTime, int maxTime, int secondaryProgress, IPlayerView.ViewMode viewMode) {
	}

	@Override
	public void onVideoFinish(boolean skipedOrFinished) {
	}

	@Override
	public void showEndScreen() {
	}

	/**
	 * All ten ad-state arguments, including the url, skip status, times and button offsets, are
	 * ignored here.
	 */
	@Override
	public void onAdvRefresh(final String url, final Adv.AdvSkipStatus skipStatus,
	                         final int currentTime, final boolean hasUtmParams, final String outerLink,
	                         final int offsetStartFullScreenButton, final int offsetAdvSkipButton,
	                         final int offsetShareButton,
	                         final int maxTime, final int advSkipOffset) {
	}

	@Override
	public void onImageRefresh(final Video playingItem) {
	}

	/**
	 * Separate from onDelegateAttachedContentData, so overriding one does not affect the other,
	 * since neither base body does anything.
	 */
	@Override
	public void onInitialize(final InitializedContentData data, final boolean actionOnLoad) {
	}

	@Override
	public void onVideoInitializingFailed(final ErrorObject errorObject, final String errorText) {
	}

	@Override
	public void onNothingToPlay() {
	}

	@Override
	public void onLoad(final SessionStage type, final IPlayerView.ViewMode viewMode,
					   final boolean watchingRestricted, final boolean showPlayer,
					   final boolean showLoader) {
	}

	/**
	 * Error reports are dropped silently here, so a delegate that must surface errors has to
	 * override onError, onPlayFailed and onVideoInitializingFailed separately.
	 */
	@Override
	public void onError(final String title, final boolean isNotRestorable,
						final boolean blocking) {
	}

	@Override
	public void onPlayFailed(final PlayerError playerError, final String videoTitle) {
	}

	@Override
	public void onFilesForCastUnavailable(final String videoTitle) {
	}

	@Override
	public void initMaximumScaleFactor(final int maxLongSideSize, final int maxShortSideSize) {
	}

	@Override
	public void showLoader() {
	}

	@Override
	public void hideLoader(final IPlayerView.ViewMode viewMode, final boolean forCurrentVideo) {
	}

	@Override
	public void onPlayRemoteStatusChanged() {
	}

	@Override
	public void goToCurrentAdvOwner(final String advID, final Adv adv) {
	}

	@Override
	public void onConnectionProblem() {
	}

	@Override
	public void showSkipButton(final DescriptorSkipType skipButtonType, final boolean required) {
	}

	@Override
	public void hideSkipButton() {
	}

	@Override
	public void onServerPosition(int position) {
	}

	@Override
	public void onPlayStateChanged(IPlayerView.ViewMode viewMode, boolean isPlaying) {
	}

	@Override
	public void onAdvStart(boolean hasSkipButton, String advUrl, float allowedSize, boolean isFullScreen) {
	}

	@Override
	public void onAdvEnded() {
	}

	/**
	 * The settings provider, controller and service are not retained, so nothing here keeps them
	 * reachable.
	 */
	@Override
	public void onContentSettings(HolderSettingsProvider settingsProvider,
								  ContentSettingsController settingsController,
								  BasePlayerService service) {
	}

	@Override
	public void onOfflineFileBadFormatError(OfflineFile offlineFile, boolean confirmNotDeleteErrorFile) {
	}

	@Override
	public void beforePlayNext() {
	}

	@Override
	public void onNetworkConnected() {
	}

	@Override
	public void onCheckContentForCastFailed() {
	}

	@Override
	public void purchaseSubscription() {
	}

	@Override
	public void openAdvLink(String fullUrl, Adv adv) {
	}

	@Override
	public void onVolumeChanged(int currentVolume) {
	}

	@Override
	public void showHideWatermark(Watermark watermark) {
	}

	/**
	 * Like every empty callback here, it has no side effect, so an override gains nothing by
	 * calling super.
	 */
	@Override
	public void onMarathonSkipped(boolean isSkipThreshold, boolean auto) {
	}
}
