package ru.valvonex.player.view;

/**
 * Presenter of a player view: the user's commands from its controls and volume keys.
 */
public interface PlayerViewPresenter extends ViewPresenter<IPlayerView> {

	void onLayoutClick(String description);

	void onPlayPauseButton();

	void onRewindButton();

	void onFastForwardButton();

	void onPlayNextButton(boolean forward);

	void decreaseVolume(boolean oneStep);

	void increaseVolume(boolean oneStep);

	void onCloseByUser(boolean endPlay);

	String getCastDeviceFriendlyName();
}
