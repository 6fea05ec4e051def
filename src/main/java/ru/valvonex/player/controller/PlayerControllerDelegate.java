/*
 * Declares the callbacks a player controller sends to each attached view or listener as playback
 * moves through its stages. The stages are none, ad and content, each of which also carries the
 * view mode. Around them come splash and loader visibility, buffering and position refreshes, ad
 * controls, skip buttons, errors, cast availability and content settings. Implementations get
 * their playback data and settings handler first through onAttached; the content itself arrives
 * later through onDelegateAttachedContentData or onInitialize.
 */
package ru.valvonex.player.controller;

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

/**
 * Callbacks of the player controller to its attached views and listeners.
 * EmptyPlayerControllerDelegate implements every one as a no-op.
 */
public interface PlayerControllerDelegate {

	/**
	 * Receives the playback data and the settings handler the delegate works with; the other
	 * callbacks only pass values for single events.
	 */
	void onAttached(PlaybackData playbackData, SettingsHandler settingsHandler);

	void onDelegateAttachedContentData(InitializedContentData initializedContentData);

	void handleNoneStage(boolean isFirstLoad);

	/**
	 * The ad stage hands over the ad being shown, the view mode to draw it in, and whether the
	 * screen orientation should change for it.
	 */
	void handleAdvStage(Adv adv, IPlayerView.ViewMode viewMode, boolean changeOrientation);

	void onFilledBuffer();

	void onPlaybackStarted(int selectedIndex, int secondsToSkipOnStart, boolean playWhenReady);

	void handleContentStage(PlaybackType playbackType, IPlayerView.ViewMode viewMode, boolean isOnline, boolean isAfter);

	void hideSplash(PlayerSplashController.OnSplashListener callback);

	/**
	 * The errorHandledListener is a ContentActionListener, which extends the splash listener, so
	 * the same object also hears when the splash is gone.
	 */
	void showSplash(boolean onStartPlayback, IContent contentForPlay, Video mFirstVideoForPlay, boolean isCast, boolean isContract, BasePlaybackFlowController.ContentActionListener errorHandledListener);

	void onAdvSurfaceTapped();

	void onTimedText(CharSequence text);

	void onSingleEndBuffering();

	void onBufferingUpdate(int percent);

	void onSeekCompleted();

	void onTitleRefresh(Video playingItem, PlaybackType playbackType);

	/**
	 * Carries the position, the duration and the secondary (buffered) progress together with the
	 * playback state, so one call redraws the whole progress bar.
	 */
	void onVideoRefresh(PlaybackInfoProvider.PlaybackState playbackState, int currentTime, int maxTime, int secondaryProgress, IPlayerView.ViewMode viewMode);

	void onVideoFinish(boolean skipedOrFinished);

	void showEndScreen();

	/**
	 * Refreshes a running ad: its link, its skip status, its position and duration, and the
	 * offsets at which the full-screen, skip and share buttons may appear.
	 */
	void onAdvRefresh(String url, Adv.AdvSkipStatus skipStatus, int currentTime, boolean hasUtmParams, String outerLink, int offsetStartFullScreenButton, int offsetAdvSkipButton, int offsetShareButton, int maxTime, int advSkipOffset);

	void onImageRefresh(Video playingItem);

	void onInitialize(InitializedContentData data, boolean actionOnLoad);

	void onVideoInitializingFailed(ErrorObject errorObject, String errorText);

	void onNothingToPlay();

	/**
	 * Tells whether the player and the loader should be visible for the new session stage, and
	 * whether watching is restricted.
	 */
	void onLoad(SessionStage type, IPlayerView.ViewMode viewMode, boolean watchingRestricted, boolean showPlayer, boolean showLoader);

	/**
	 * An error that is not restorable cannot be retried; a blocking error stops the user from
	 * going on with the player.
	 */
	void onError(String title, boolean isNotRestorable, boolean blocking);

	/**
	 * Playback failed with a typed player error; the video's title comes along for the message.
	 */
	void onPlayFailed(PlayerError playerError, String videoTitle);

	void onFilesForCastUnavailable(String videoTitle);

	void initMaximumScaleFactor(int maxLongSideSize, int maxShortSideSize);

	void showLoader();

	void hideLoader(IPlayerView.ViewMode viewMode, boolean forCurrentVideo);

	void onPlayRemoteStatusChanged();

	void goToCurrentAdvOwner(String advID, Adv adv);

	void onConnectionProblem();

	void showSkipButton(DescriptorSkipType skipButtonType, boolean required);

	void hideSkipButton();

	void onServerPosition(int position);

	void onPlayStateChanged(IPlayerView.ViewMode viewMode, boolean isPlaying);

	void onAdvStart(boolean hasSkipButton, String advUrl, float allowedSize, boolean isFullScreen);

	void onAdvEnded();

	void onContentSettings(HolderSettingsProvider settingsProvider, ContentSettingsController settingsController, BasePlayerService service);

	void onOfflineFileBadFormatError(OfflineFile offlineFile, boolean confirmNotDeleteErrorFile);

	void beforePlayNext();

	void onNetworkConnected();

	void onCheckContentForCastFailed();

	void purchaseSubscription();

	void openAdvLink(String fullUrl, Adv adv);

	void onVolumeChanged(int currentVolume);

	void showHideWatermark(Watermark watermark);

	void onMarathonSkipped(boolean isSkipThreshold, boolean auto);

}
