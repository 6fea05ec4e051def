package ru.valvonex.player.view;

import android.graphics.Bitmap;

import ru.valvonex.models.content.DescriptorSkipType;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.Watermark;
import ru.valvonex.models.response.ErrorObject;
import ru.valvonex.models.vhs.VhsNextVideo;
import ru.valvonex.player.model.HolderSettingsProvider;
import ru.valvonex.player.model.PlaybackType;
import ru.valvonex.player.error.PlayerError;
import ru.valvonex.player.model.VideoSurfaceView;
import ru.valvonex.player.service.BasePlayerService;
import ru.valvonex.player.session.SessionStage;
import ru.valvonex.player.settings.ContentSettingsController;

/**
 * Player view contract. Implementations also take the ad callbacks of IAdvPlayerView and the
 * volume callbacks of IVolumePlayerView.
 */
public interface IPlayerView extends IAdvPlayerView,
		IVolumePlayerView
{
	/**
	 * Apply image URL
	 * @param imageURL image URL
	 */
	void applyImage(String imageURL);

	/**
	 * Apply current position of player seekbar
	 * @param seekBarProgress value
	 */
	void applySeekbarPos(int seekBarProgress);

	/**
	 * Apply duration text
	 * @param duration duration
	 */
	void applyDurationText(int duration);

	/**
	 * Show video panels
	 *
	 * @param showCurrentPanel show current video panel
	 * @param showBottomPanel show bottom panel
	 */
	void showVideoPanels(boolean showCurrentPanel, boolean showBottomPanel);

	/**
	 * Hide video panels
	 */
	void hideVideoPanels();

	/**
	 * Apply current video title
	 * @param videoTitle video title
	 */
	void applyVideoTitle(CharSequence videoTitle);

	/**
	 * Apply watermark
	 * @param watermark watermark object
	 */
	void showWatermark(Watermark watermark);

	/**
	 * Hide watermark
	 */
	void hideWatermark();

	/**
	 * Apply pause screen time
	 * @param showTime show time
	 * @param screenOff screen off time
	 */
	void applyPauseScreenTime(int showTime, int screenOff);

	/**
	 * Apply timed text
	 * @param text text
	 */
	void setTimedText(CharSequence text);

	/**
	 * The helper methods below list constants by name, so a new mode must be added to each
	 * predicate it belongs to.
	 */
	enum ViewMode {
		NONE,
		ADV,
		ADV_MRAID,
		ADV_IMA,
		CONTENT,
		TRAILER,
		SERIAL,
		COLLECTION,
		OFFLINE,
		OFFLINE_SERIAL,
		OFFLINE_WITH_SUB,
		OFFLINE_SERIAL_WITH_SUB;

		/**
		 * The ad stage wins over any playback type. NONE, ADV_MRAID and ADV_IMA are never returned
		 * here. A null sessionStage throws NullPointerException, and so does a null playbackType
		 * outside the ad stage.
		 */
		public static ViewMode getViewMode(SessionStage sessionStage, PlaybackType playbackType) {
			if (sessionStage.isAdvStage()) {
				return ADV;
			} else {
				switch (playbackType) {
					case OFFLINE_SERIAL:
						return OFFLINE_SERIAL;
					case OFFLINE_SERIAL_WITH_SUB:
						return OFFLINE_SERIAL_WITH_SUB;
					case OFFLINE:
						return OFFLINE;
					case OFFLINE_WITH_SUB:
						return OFFLINE_WITH_SUB;
					case TRAILER:
						return TRAILER;
					case SERIAL:
						return SERIAL;
					case COLLECTION:
						return COLLECTION;
					// Every other playback type, including ones added later, falls back to
					// CONTENT.
					default:
						return CONTENT;
				}
			}
		}

		/**
		 * True for all three ad modes, even though getViewMode itself yields only ADV.
		 */
		public boolean isAdv() {
			return this == ADV
					|| this == ADV_MRAID
					|| this == ADV_IMA;
		}

		/**
		 * Both plain and WITH_SUB offline modes count as offline. isOfflineWithSub is the narrower
		 * check.
		 */
		public boolean isOffline() {
			return this == OFFLINE
					|| this == OFFLINE_SERIAL
					|| this == OFFLINE_WITH_SUB
					|| this == OFFLINE_SERIAL_WITH_SUB;
		}

		public boolean isOfflineWithSub() {
			return this == OFFLINE_WITH_SUB
					|| this == OFFLINE_SERIAL_WITH_SUB;
		}

		/**
		 * True for every mode except NONE and ADV_MRAID, so ADV and ADV_IMA count as video.
		 */
		public boolean isVideo() {
			return this != NONE && this != ADV_MRAID;
		}
	}

	/**
	 * refresh setting panel
	 */
	void refreshMenuSettings();

	/**
	 * trigger system UI visibility
	 */
	void onRootViewClick();

	/**
	 * Set cast button visibility
	 * @param isVisible isVisible
	 */
	void setCastButtonVisibility(boolean isVisible);

	/**
	 * Set '100%' zoom button visibility
	 * @param isVisible isVisible
	 */
	void setFullScreenButtonVisibility(boolean isVisible);

	/**
	 * Show play or pause button
	 */
	void showPlayPauseButton();

	/**
	 * Update view after video size available
	 *
	 * @param videoWidth video width
	 * @param videoHeight video height
	 */
	void onVideoSizeAvailable(int videoWidth, int videoHeight);


	/**
	 * Clear all dialogs
	 */
	void clearDialogs();

	/**
	 * Close player
	 */
	void close(boolean needSaveWatchPosition);

	/**
	 * Apply splash background and logo visibility
	 * @param isVisible is visible
	 */
	void applySplashBackgroundAndLogoVisibility(boolean isVisible);

	/**
	 * Apply controls state
	 *
	 * @param controlsEnabled controls enabled
	 * @param isInMaintenance is in maintenance
	 */
	void applyControls(boolean controlsEnabled, boolean isInMaintenance);

	/**
	 * Show player
	 */
	void showPlayer();

	/**
	 * Hide player
	 */
	void hidePlayer();

	/**
	 * Fade out player
	 *
	 * @param isVisible apply visible
	 * @param clearTextTrack clear timed text track
	 */
	void fadeOutPlayer(boolean isVisible, boolean clearTextTrack);

	/**
	 * Fade in player
	 */
	void fadeInPlayer();

	/**
	 * Apply skip button text
	 */
	void applySkipButton(DescriptorSkipType skipType, boolean showDescriptor);

	/**
	 * Hide skip button
	 */
	void hideSkipButton();

	/**
	 * Apply screenshot to surface
	 * @param videoScreenshot video screenshot
	 */
	void applyPausedVideoScreenshot(Bitmap videoScreenshot);

	/**
	 * Show loader progress bar
	 */
	void showLoader();

	/**
	 * Hide loader progress bar
	 */
	void hideLoader();

	/**
	 * Show settings loader progress bar
	 */
	void showSettingsLoader();

	/**
	 * Hide settings loader progress bar
	 */
	void hideSettingsLoader();

	/**
	 * Apply start playback or not
	 * @param startPlayback start playback
	 */
	void applyPlaybackStarted(boolean startPlayback);

	/**
	 * Apply ad points
	 * @param advStarts ad particles positions
	 * @param advEnds ad particles positions
	 */
	void applyAdPoints(int[] advStarts, int[] advEnds);

	/**
	 * Initialize marathon mode
	 *
	 * @param hasVideoPane has video pane
	 * @param hasSerialPane has serial pane
	 */
	void initMarathonMode(boolean hasVideoPane, boolean hasSerialPane);

	/**
	 * Hide or show marathon panel
	 * @param isVisible is visible
	 * @param isVertical is vertical
	 */
	void setMarathonActive(boolean isVisible, boolean isVertical);

	/**
	 * Apply view mode
	 *
	 * @param viewMode view mode
	 * @param isVertical is vertical
	 */
	void setViewMode(ViewMode viewMode, boolean isVertical);

	/**
	 * Initialize adapters
	 */
	void initAdapters(PlaybackType playbackType, boolean isMarathonEnabled, boolean isOffline);

	/**
	 * Hide splash
	 * @param runnable runnable
	 */
	void hideSplash(Runnable runnable);

	/**
	 * Is available video preview
	 * @param isAvailablePreview is available preview
	 */
	void applyWarningTextVisibility(boolean isAvailablePreview);

	/**
	 * Show splash
	 * @param runnable skip button visibility callback
	 */
	void showSplash(Runnable runnable);

	/**
	 * Get surface view
	 * @return VideoSurfaceView
	 */
	VideoSurfaceView getSurfaceView();

	void enableControls(boolean isControlsEnabled, boolean isInMaintenance);

	void applyPlaybackType(PlaybackType playbackType, ViewMode viewMode, boolean isMarathonEnabled, boolean isShowEpisodesTitle);

	void setPlayPauseState(boolean isPlaying, boolean needShow);

	void hideSubscriptionButton();

	void showEndScreenOrSystemUi();

	void applyCollectionTitle(String collectionTitle, String collectionNumberOfSeasons);

	void applySplash(int contentId, boolean startPlayIfAfterShow);

	boolean isCurrentOrientationHorizontal();

	boolean isShowingEndScreen();

	void applyEndScreenContent(Video video, VhsNextVideo vhsNextVideo, PlaybackType playbackType, boolean isChangeOrientation);

	/**
	 * Views without a settings panel can keep this default, which reports settings as closed.
	 */
	default boolean areSettingsOpened() {
		return false;
	}

	/**
	 * Shows the introduction title with the given price text (null when there is none). Views
	 * without an introduction mode keep this default, which shows nothing.
	 */
	default void setIntroductionMode(CharSequence text) {
	}

	void setOverlappedByDialog(boolean isForegroundDialogShown);

	void applyPictureInPictureMode(boolean isEnabled);

	void dismissConnectionProblemDialog();

	void showCheckContentForCastFailedDialog();

	void showEndScreenOrClose();

	void addAfterSplashHiddenListener(Runnable afterSplashHiddenListener);

	void setIsPendingPIP(boolean isPendingPIP);

	void updateSeeAlsoVisibility();

	void applyContentSettings(HolderSettingsProvider settingsHolder, ContentSettingsController contentSettingsController, BasePlayerService playerService);

	void episodesLoaded();

	void onVolumeChanged(int volume);

	void resetViews();

	/**
	 * Apply buffered part of the video
	 * @param percent buffered percent, 100 once buffering has ended
	 */
	void applyBufferPercent(int percent);

	/**
	 * Turn on or off the guard that keeps the seekbar where a seek left it
	 */
	void setSeekGuardActive(boolean isActive);

	/**
	 * Hide the items that otherwise hide after a delay (the control panels)
	 */
	void hideVisibilityDelayedItems(boolean immediately);

	/**
	 * Show playback error
	 * @param error error text
	 * @param terminate playback can't go on
	 */
	void showError(String error, boolean terminate);

	/**
	 * Show error of video loading
	 */
	void showLoadingFailed(ErrorObject error);

	/**
	 * Show error of playback
	 */
	void showPlayFailed(PlayerError error);

	/**
	 * Show error: no video files for cast
	 */
	void showErrorFilesForCastUnavailable();
}
