/*
 * Declares what a player controller offers its UI and clients. It covers attaching and detaching
 * callback delegates, playback commands such as play, pause, seek, speed, volume and next or
 * previous content, and ad and skip-button handling. It also takes UI events such as orientation,
 * fullscreen and picture-in-picture, and saves and restores state through an Android Bundle. Only
 * the three voice-control methods have default bodies, and those do nothing.
 */
package ru.valvonex.player.controller;

import android.os.Bundle;

import androidx.core.util.Pair;

import java.util.ArrayList;

import ru.valvonex.models.content.Video;
import ru.valvonex.models.vhs.VhsNextVideo;
import ru.valvonex.player.adv.MraidPlayer;
import ru.valvonex.player.model.BottomPanelType;
import ru.valvonex.player.model.InitData;
import ru.valvonex.player.model.VideoSurfaceView;

public interface IPlayerController {

	void setCurrentOrientation(boolean horizontal);

	void setSurfaceView(VideoSurfaceView videoSurfaceView);

	/**
	 * Takes the concrete EmptyPlayerControllerDelegate class rather than the
	 * PlayerControllerDelegate interface, so callers holding the interface type, as
	 * PlayerCurrentContentProvider does, must cast before attaching.
	 */
	void attach(EmptyPlayerControllerDelegate playerControllerDelegate);

	void detach(EmptyPlayerControllerDelegate playerControllerDelegate);

	void onForwardButtonClicked();

	void onMarathonButtonShowed(boolean auto);

	void onMarathonButtonClicked();

	void setMarathonModeEnabled(boolean enabled);

	void onEpisodeClick(Video video, int position, String from);

	void onEpisodesScrolled(int lastVisibleEpisodePosition, String from, ArrayList episodePositions);

	void onWatchElseClick(Video video, int position, String from);

	void onWatchElseScrolled(String from, Pair[] positions);

	String getCastDeviceFriendlyName();

	void rewind();

	void fastForward();

	/**
	 * Takes a speed value and an int position together, while getPlaybackSpeedIndex reports the
	 * current setting as an index rather than as the float.
	 */
	void setPlaybackSpeed(final float playbackSpeed, final int position);

	int getPlaybackSpeedIndex();

	void skipAdv();

	void handleAdvClick();

	void decreaseVolume(boolean sendActionToTV);

	void increaseVolume(boolean sendActionToTV);

	void goToCurrentAdvOwner(final String toast);

	void onPictureInPicture(boolean isPip);

	void onBackButtonClicked(boolean fullscreen);

	void toggleVolumeMuteUnmute();

	void onPlayerOrientationChanged(boolean fullscreen);

	void onCurrentAdvClicked(final String url);

	void onSkipButtonClicked(final String url);

	void onSkipButtonShowed(final String url);

	void onAdControlsShowed(final String url);

	void onSubscriptionButtonClicked(final String url);

	void onForceHorizontalClicked();

	void onQualityTabClicked(int selectedItem);

	void onSettingsSoundsOpen(int soundsQualitySize);

	void onQualitiesSoundClosed(int selectedVideoQualityIndex);

	void buySubscription();

	void reloadCurrentVideo(int currentPositionSeconds, boolean reloadWithAutoPlay);

	void setRestrictedSettingsState();

	boolean isInRestrictSettingsState();

	void continuePlayContent();

	void onRestrictedSettingsSelected(final String direction);

	void onWindowResume();

	void onWindowPause();

	boolean isCurrentVideoEstTvodPurchased();

	VhsNextVideo getNextVideo();

	Video getCurrentVideo();

	void playContent(final int contentId, int localContentId, int seasonId, Video videoForPlay, final boolean afterRestorePlaybackState);

	void playNextContent();

	void playPrevContent();

	void playOrPause(final boolean isAuto);

	void initContent(final InitData initData);

	void onConfigurationChanged();

	void onDeviceOrientationChanged();

	/**
	 * Declared to return a Video, not an InitializedContentData.
	 */
	Video getLastInitializedContentData();

	void onFullscreenButtonClicked(boolean isFull);

	/**
	 * Paired with onSaveInstanceState below through an Android Bundle, following the platform
	 * pattern for state that must survive the host being recreated.
	 */
	void restoreInstanceState(final Bundle outState);

	void onSaveInstanceState(final Bundle outState);

	void saveLastSelectedVideo(final Video video);

	Video getLastSelectedVideo();

	void resumeIfNotPausedByUser(final boolean startByListener);

	boolean isPlaying();

	void resume();

	void pause();

	void onLock();

	void onUnlock();

	void showReportProblemDialogIfNeeded(final boolean withAnimation);

	boolean canFinishPlayback();

	void finishPlayback(boolean showReport);

	void setReminderForCurrentContent();

	void onTipGuideShown(final String type);

	void onTipGuideClosed(final String type, final String action);

	/**
	 * Position is a float here, while seekToMs takes an int in milliseconds.
	 */
	void seekTo(float position, boolean userInitiated);

	/**
	 * Seeks to a position given in milliseconds.
	 */
	void seekToMs(int positionMs, boolean userInitiated);

	void setMraidPlayer(MraidPlayer mraidPlayer);

	void onBottomPanelClosed(final BottomPanelType type, final String action);

	void notifyCachedContentSettings();

	int getCurrentVolumeLevel();

	/**
	 * The three voice-control methods have empty default bodies, so implementations compile
	 * without them and then ignore voice commands.
	 */
	default void pauseFromVoiceControl() {
	}

	default void resumeFromVoiceControl() {
	}

	/**
	 * Default does nothing, so no seek happens unless an implementation overrides it.
	 */
	default void seekToMsFromVoiceControl(final int position) {
	}
}
