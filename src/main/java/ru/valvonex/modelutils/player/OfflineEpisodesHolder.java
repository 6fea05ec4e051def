/*
 * Gives the player an episode list built only from offline downloads. loadNextEpisodes scans the
 * catalog manager's files, keeps the downloaded non-video files of the current content's
 * compilation, and sorts them by season, then episode. The navigation methods read that cached
 * list. The current position is found from the season and episode of mContent, which
 * updateContentInfo replaces. So the list must be loaded before the next episode is requested, or
 * the list is empty and null comes back.
 */
package ru.valvonex.modelutils.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import ru.valvonex.download.offlinecatalog.IOfflineCatalogManager;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.player.flow.EpisodesProvider;
import ru.valvonex.player.flow.FlowEpisodesProvider;

public final class OfflineEpisodesHolder implements EpisodesProvider {
	private final IOfflineCatalogManager mOfflineCatalogManager;
	private final List<Video> mFiles = new ArrayList<>();
	// не final, т.к. изменяется в updateContentInfo
	private IContent mContent;

	public OfflineEpisodesHolder(IContent content, IOfflineCatalogManager offlineCatalogManager) {
		mContent = content;
		mOfflineCatalogManager = offlineCatalogManager;
	}

	@Override
	public final IContent getContent() {
		return mContent;
	}

	@Override
	public final void loadPrevEpisodes(FlowEpisodesProvider.OnEpisodesLoadListener listener) {
		// не нужно
	}

	@Override
	public final void loadNextEpisodes(final FlowEpisodesProvider.OnEpisodesLoadListener listener) {
		mFiles.clear();
		final IOfflineCatalogManager catalogManager = mOfflineCatalogManager;
		final List<OfflineFile> allFiles = catalogManager.getAllOfflineFiles();
		for (int i = 0; i < allFiles.size(); i++) {
			final OfflineFile offlineFile = allFiles.get(i);
			// The compilation > 0 check drops files without a compilation, so content whose
			// compilation id is zero or negative never gets an episode list.
			if (offlineFile.isDownloaded && !offlineFile.isVideo && offlineFile.compilation > 0
					&& offlineFile.compilation == mContent.getCompilationId()) {
				mFiles.add(new Video(offlineFile));
			}
		}
		Collections.sort(mFiles, EPISODE_VIDEO_COMPARATOR);
		// единственная серия не считается списком эпизодов
		if (mFiles.size() == 1) {
			mFiles.clear();
		}
	}

	@Override
	public final Video getNextEpisode(boolean freeOnly) {
		// If the current episode is not in the list, indexOf gives -1 and nextIndex becomes 0. For
		// example, season 2 episode 5 missing from a non-empty list returns the first sorted
		// episode.
		final int nextIndex = indexOf(mContent.getSeason(), mContent.getEpisode()) + 1;
		return mFiles == null || mFiles.size() <= nextIndex ? null : mFiles.get(nextIndex);
	}

	@Override
	public final int getCount() {
		return mFiles == null ? 0 : mFiles.size();
	}

	@Override
	public final Video getEpisodeVideo(int index) {
		return mFiles == null || mFiles.size() <= index ? null : mFiles.get(index);
	}

	@Override
	public final int indexOf(Video video) {
		return indexOf(video.season, video.episode);
	}

	/**
	 * A linear scan that returns the first position whose season and episode both match, or -1
	 * when there is none.
	 */
	private int indexOf(int season, int episode) {
		if (mFiles != null) {
			for (int i = 0; i < mFiles.size(); i++) {
				final Video video = mFiles.get(i);
				if (video.season == season && video.episode == episode) {
					return i;
				}
			}
		}
		return -1;
	}

	@Override
	public final boolean isEmpty() {
		return mFiles == null || mFiles.size() == 0;
	}

	@Override
	public final Iterator<Video> iterator() {
		return mFiles == null ? new EmptyIterator() : mFiles.iterator();
	}

	@Override
	public final void updateContentInfo(IContent content, Video video) {
		mContent = content;
	}

	private static final Comparator<Video> EPISODE_VIDEO_COMPARATOR = new EpisodeVideoComparator();

	private static final class EpisodeVideoComparator implements Comparator<Video> {
		@Override
		public final int compare(Video c1, Video c2) {
			// Compares the season first and the episode number only within the same season, so
			// (1,9) sorts before (2,1), and (2,3) before (2,5).
			return c1.season > c2.season ? 1 : c1.season < c2.season ? -1 : c1.episode - c2.episode;
		}
	}

}
