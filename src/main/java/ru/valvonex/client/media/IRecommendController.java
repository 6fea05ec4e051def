/*
 * Contract for the end-of-video overlay that counts down, offers the next film, episode or
 * selection item, and mirrors the player's seek bar and play/pause state. The player calls one of
 * the initialize overloads first, supplies candidates through setRecommendations and
 * setEpisodesSelections, then drives the overlay with onTick, onTime, onProgress and onFinish.
 */
package ru.valvonex.client.media;

import android.widget.SeekBar;

import ru.valvonex.client.media.base.AvdController;
import ru.valvonex.client.media.base.IviMediaPleer;
import ru.valvonex.client.model.value.ShortContentInfo;
import ru.valvonex.client.view.widget.RecommendView;
import ru.valvonex.framework.model.value.Video;
import ru.valvonex.framework.model.value.VideoFull;

public interface IRecommendController {
	void initialize(IviMediaPleer mediaPlayer, AvdController avdController, final boolean ISTRAILER, final RecommendView.RecommendType recommendType, final VideoFull videoFull);

	/**
	 * Episode variant that also takes the base series info shown beside an episode.
	 */
	void initialize(IviMediaPleer mediaPlayer, AvdController avdController, final boolean ISTRAILER, final RecommendView.RecommendType recommendType, final VideoFull videoFull, final ShortContentInfo baseContentInfoEpisode);

	void setPauseButtonState();

	void setPlayButtonState();

	boolean isRecommendationScreenShowed();

	void showRecommendationScreen();

	void hideRecommendationScreen();

	void setRecommendations(final ShortContentInfo[] recommendations);

	void setEpisodesSelections(Video[] array, ShortContentInfo parcelable);

	void onTick(final int currentPos, final int state);

	/**
	 * Returns whether playback of next content was started.
	 */
	boolean onFinish();

	void setOnSeekBarChangeListener(final SeekBar.OnSeekBarChangeListener onSeekBarChangeListener);

	void onTime(int realPos);

	void setSecondaryProgress(int secondaryProgress);

	void onProgress(int progress);

	void setVideoPlayerController(IVideoPlayerController listener);
}
