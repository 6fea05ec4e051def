package ru.valvonex.player.flow;

import ru.valvonex.models.content.Video;

/**
 * Loads the videos offered after the current one.
 */
public interface WatchElseProvider {

	void loadWatchElse();

	Video[] getWatchElse();
}
