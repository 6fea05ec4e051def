package ru.valvonex.player.view;

/**
 * Volume key callbacks for the player view. IPlayerView extends this interface.
 */
public interface IVolumePlayerView {

	/**
	 * Volume down key pressed
	 * @return true if the press is consumed
	 */
	boolean onVolumeKeyDown();

	/**
	 * Volume up key pressed
	 * @return true if the press is consumed
	 */
	boolean onVolumeKeyUp();
}
