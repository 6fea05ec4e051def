/*
 * Works out once, at construction, which season and which index range of a series' episodes to
 * request, and hands them to the episode loader through IEpisodesLoader.
 */
package ru.valvonex.client.view.widget.ContentCardItems;

import ru.valvonex.framework.model.value.ShortContentInfo;

public class EpisodesLoaderHelper implements IEpisodesLoader {
	private final ShortContentInfo contentInfo;
	private final int seasonNumber;
	private final int from;
	private final int to;
	private final boolean showWatched;
	private boolean hasSeasons = false;

	/**
	 * With seasons, the range runs from currentStartSerial to the season's total minus one.
	 * Without seasons, seasonNumber is a page of 20: page 2 gives from 20, to min(39,
	 * total_contents - 1).
	 */
	public EpisodesLoaderHelper(int seasonNumber, boolean hasSeasons, ShortContentInfo contentInfo, boolean showWatched) {
		this.seasonNumber = seasonNumber;
		this.hasSeasons = hasSeasons;
		this.contentInfo = contentInfo;
		if (this.hasSeasons) {
			from = contentInfo.currentStartSerial;
			// When no per-season totals were sent, countSerialsLoad minus one is used as the upper
			// index instead.
			to = contentInfo.seasonsContentTotal != null ? contentInfo.seasonsContentTotal.getSeasonContentTotal(seasonNumber) - 1
					: contentInfo.countSerialsLoad - 1;
		} else {
			from = (seasonNumber - 1) * 20;
			// Example: with 5 contents, page 1 gives from 0 and to min(19, 4) = 4. With 0
			// contents, to becomes -1.
			to = Math.min(from + 20 - 1, contentInfo.total_contents - 1);
		}
		this.showWatched = showWatched;
	}

	@Override
	public int getSeason() {
		// -1 marks a request that is not tied to a season; without seasons, seasonNumber served
		// only as a page number.
		return hasSeasons ? seasonNumber : -1;
	}

	@Override
	public int getFrom() {
		return from;
	}

	@Override
	public int getTo() {
		return to;
	}

	@Override
	public boolean isShowWatched() {
		return showWatched;
	}

	@Override
	public ShortContentInfo getContentInfo() {
		return contentInfo;
	}
}
