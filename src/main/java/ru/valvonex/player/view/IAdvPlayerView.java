package ru.valvonex.player.view;

import ru.valvonex.models.adv.Adv;

/**
 * Ad-stage callbacks for the player view. IPlayerView extends this interface, so every player view
 * implements these as well.
 */
public interface IAdvPlayerView {


	/**
	 * Update skip button status
	 *
	 * @param skipText     skip text
	 * @param skipStatus   skip button status
	 * @param showBuyPanel show buy panel ?
	 * @param advTitle     adv title
	 * @param advShortText adv short text
	 * @param advUrl       adv click url
	 * @param pos          adv position in pull
	 * @param posCount     count advs in pull
	 */
	void updateAdvPanel(String skipText, Adv.AdvSkipStatus skipStatus, boolean showBuyPanel, String advTitle, String advShortText, String advUrl, int pos, int posCount);

	void onAdvEnded();

	void onNewAdvStarted(boolean isActive, float pauseOnFrame, String clickUrl, int linkLabel);

	void mraidSubmitClick(boolean ignoreMraidOutput);

	void resumeMraid();

	void pauseMraid();

	void showSubscriptionButton();

}
