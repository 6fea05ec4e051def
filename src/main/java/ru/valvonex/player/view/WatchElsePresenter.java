package ru.valvonex.player.view;

import android.content.res.Resources;

/**
 * Presenter of the "watch else" list shown in the player.
 */
public interface WatchElsePresenter {

	/**
	 * Told when the list changes.
	 */
	interface WatchElseListener {
		void onWatchElseChanged();
	}

	int getWatchElseCount();

	void onWatchElseItemClick(Resources resources, int position);

	/**
	 * Positions of the first and last fully shown items.
	 */
	void onWatchElseScrolled(int startPos, int lastPos);
}
