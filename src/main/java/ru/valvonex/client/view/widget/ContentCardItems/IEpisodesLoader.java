/*
 * Says which episodes of a content to fetch: the season, the index range and the watched filter.
 */
package ru.valvonex.client.view.widget.ContentCardItems;

import ru.valvonex.framework.model.value.ShortContentInfo;

public interface IEpisodesLoader {
	ShortContentInfo getContentInfo();

	int getSeason();

	int getFrom();

	int getTo();

	boolean isShowWatched();
}
