/*
 * Lists the downloaded episodes of the current content's series as a single block for the offline
 * player. The constructor and updateCurrentEpisode both rebuild the list from the offline catalog
 * and then find the current episode in it. The next/previous queries and getEpisodeVideo all read
 * that list and the stored position. Season numbering, titles and update listeners are not used in
 * this mode, so those methods return fixed values or do nothing.
 */
package ru.valvonex.modelutils.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ru.valvonex.download.offlinecatalog.IOfflineCatalogManager;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.player.flow.EpisodesBlockHolder;

public final class OfflineEpisodesBlockHolder implements EpisodesBlockHolder {

    private final IOfflineCatalogManager mOfflineCatalogManager;
    private IContent   mContent;
    /**
     * Episodes of the current series, sorted by season and then by episode. This list is only
     * changed by loadOfflineFiles.
     */
    private final List<Video> mFiles = new ArrayList<>();
    /**
     * Index of the current episode in mFiles, or -1 when it is absent. With -1, hasNextVideo is
     * true for any non-empty list and getNextVideo returns the first episode, while hasPrevVideo
     * is false.
     */
    private int mCurrentPosition;
    private static final Comparator EPISODE_VIDEO_COMPARATOR = new EpisodeVideoComparator();

    public OfflineEpisodesBlockHolder(final IContent content,
                                      final IOfflineCatalogManager offlineCatalogManager) {
        mContent = content;
        mOfflineCatalogManager = offlineCatalogManager;
        loadOfflineFiles();
        mCurrentPosition = indexOf(content);
    }

    private void loadOfflineFiles() {
        mFiles.clear();
        final List<OfflineFile> files = mOfflineCatalogManager.getAllOfflineFiles();
        for (int i = 0; i < files.size(); i++) {
            OfflineFile file = files.get(i);
            // A file is kept only if it is downloaded, has isVideo false, and has a positive
            // compilation id equal to the current content's. Content with compilation id 0 or less
            // therefore always gets an empty list.
            if (file.isDownloaded && !file.isVideo && file.compilation > 0 && file.compilation == mContent.getCompilationId()) {
                mFiles.add(new Video(file));
            }
        }
        Collections.sort(mFiles, EPISODE_VIDEO_COMPARATOR);
        // A lone matching episode is dropped, leaving nothing to step to. As a result, the list is
        // either empty or holds at least two episodes.
        if (mFiles.size() == 1) mFiles.clear();
    }

    @Override
    public final void dispose() {}

    @Override
    public final int getBlocksCount() { return 1; }

    @Override
    public final int getBlockSize(int blockIndex) { return mFiles == null ? 0 : mFiles.size(); }

    @Override
    public final int getMinEpisodeInBlock(int blockIndex) { return 0; }

    @Override
    public final int getMaxEpisodeInBlock(int blockIndex) { return 0; }

    @Override
    public final Video getEpisodeVideo(int blockIndex, int positionInBlock) {
        // positionInBlock must lie within 0 to getBlockSize - 1, or List.get throws.
        return mFiles == null ? null : mFiles.get(positionInBlock);
    }

    @Override
    public final int getSeasonForBlock(int blockIndex) { return 0; }

    @Override
    public final boolean isSeasonNumbered(int blockIndex) { return false; }

    @Override
    public final int getCurrentBlockPosition() { return 0; }

    @Override
    public final int getCurrentPositionInBlock() { return mCurrentPosition; }

    /**
     * For example, with three episodes and a current position of 1, size 3 > 2 holds and
     * getNextVideo returns index 2.
     */
    @Override
    public final boolean hasNextVideo() { return mFiles != null && mFiles.size() > mCurrentPosition + 1; }

    @Override
    public final boolean hasPrevVideo() { return mCurrentPosition > 0 && mFiles != null && mFiles.size() > 0; }

    @Override
    public final Video getNextVideo() { return hasNextVideo() ? mFiles.get(mCurrentPosition + 1) : null; }

    @Override
    public final Video getPrevVideo() { return hasPrevVideo() ? mFiles.get(mCurrentPosition - 1) : null; }

    @Override
    public final String seasonTitle(int blockIndex) { return ""; }

    @Override
    public final boolean isOffline() { return true; }

    @Override
    public final void setOnEpisodesUpdatedListener(final OnEpisodesUpdatedListener listener) {}

    @Override
    public final void removeOnEpisodesUpdatedListener() {}

    @Override
    public final void loadAllEpisodesIfNeededSync() {}

    @Override
    public final void updateCurrentEpisode(final IContent content) {
        mContent = content;
        loadOfflineFiles();
        mCurrentPosition = indexOf(content);
    }

    /**
     * Matches on season and episode numbers only, and returns the first hit.
     */
    private int indexOf(final IContent content) {
        if (mFiles != null) {
            for (int i = 0; i < mFiles.size(); i++) {
                final Video episode = mFiles.get(i);
                if (episode.season == content.getSeason() && episode.episode == content.getEpisode()) {
                    return i;
                }
            }
        }
        return -1;
    }

    static final class EpisodeVideoComparator implements Comparator {

        private EpisodeVideoComparator() {}

        @Override
        public final int compare(Object objectLHS, Object objectRHS) {
            Video lhs = (Video)objectLHS;
            Video rhs = (Video)objectRHS;
            if (lhs.season > rhs.season) return 1;
            if (lhs.season < rhs.season) return -1;
            // Subtracting the episode numbers is enough within one season. For example, S1E4
            // against S1E2 gives 2, so E2 sorts first.
            return lhs.episode - rhs.episode;
        }
    }
}
