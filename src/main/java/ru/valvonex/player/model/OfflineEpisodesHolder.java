/*
 * Supplies the episodes of a compilation from the offline catalog without paging. loadNextEpisodes
 * rebuilds the whole list synchronously, and the other load and flag methods report that nothing
 * more can load. The list holds downloaded, non-video files whose positive compilation id matches
 * the content's, sorted by season and then by episode. getNextEpisode and indexOf match by episode
 * number only, so when seasons repeat a number the first match in sort order wins.
 */
package ru.valvonex.player.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import ru.valvonex.client.utils.offlinecatalog.OfflineCatalogManager;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.player.flow.EpisodesProvider;

public final class OfflineEpisodesHolder implements EpisodesProvider {
    private static final Comparator EPISODE_VIDEO_COMPARATOR = new EpisodeVideoComparator();

    private final List<Video> mFiles = new ArrayList<>();
    private IContent mContent;

    public OfflineEpisodesHolder(IContent content) {
        mContent = content;
    }

    @Override
    public final boolean hasNextEpisodes() {
        return false;
    }

    @Override
    public final boolean hasPrevEpisodes() {
        return false;
    }

    @Override
    public final IContent getContent() {
        return mContent;
    }

    @Override
    public final void loadNextEpisodes(OnEpisodesLoadListener listener) {
        // Cleared first so repeated calls do not duplicate entries; the listener is never called.
        mFiles.clear();
        List<OfflineFile> files = OfflineCatalogManager.INSTANCE.getAllOfflineFiles();

        for (int i = 0; i < files.size(); i++) {
            OfflineFile f = files.get(i);
            if (f.isDownloaded && !f.isVideo && f.compilation > 0 && f.compilation == mContent.getCompilationId()) {
                mFiles.add(new Video(f));
            }
        }

        Collections.sort(mFiles, EPISODE_VIDEO_COMPARATOR);
    }

    @Override
    public final Video getNextEpisode() {
        // Position after the current content's episode. If that episode is not in the list, -1 + 1
        // gives 0 and the first file is returned; past the end the result is null.
        int result = indexOfEpisode(mContent.getEpisode()) + 1;
        return mFiles != null && mFiles.size() > result ? mFiles.get(result) : null;
    }

    @Override
    public final void updateContentInfo(IContent nextContentInfo, Video nextVideo) {
        // Only the content changes: nextVideo is not used, and the list stays as it is until
        // loadNextEpisodes runs again.
        mContent = nextContentInfo;
    }

    @Override
    public final boolean isEmpty() {
        return mFiles == null || mFiles.size() == 0;
    }

    /**
     * Backward loading has nothing to do because the whole compilation is loaded at once.
     */
    @Override
    public final void loadPrevEpisodes(OnEpisodesLoadListener listener) {

    }


    @Override
    public final boolean isLoading() {
        return false;
    }

    @Override
    public final int getCount() {
        return mFiles == null ? 0 : mFiles.size();
    }

    @Override
    public final Video getEpisodeVideo(int index) {
        return mFiles != null && mFiles.size() > index ? mFiles.get(index) : null;
    }

    @Override
    public final int indexOf(Video episodeVideo) {
        return indexOfEpisode(episodeVideo.episode);
    }

    private static final class EpisodeVideoComparator implements Comparator {
        private EpisodeVideoComparator() {

        }

        @Override
        public final int compare(Object o1, Object o2) {
            Video v1 = (Video) o1;
            Video v2 = (Video) o2;
            // Orders by season, then by episode difference, both ascending.
            return v1.season > v2.season ? 1 : (v1.season < v2.season ? -1 : (v1.episode - v2.episode));
        }
    }

    private int indexOfEpisode(int episodeMaybe) {
        int result = -1;
        if (mFiles != null) {
            for (int i = 0; i < mFiles.size(); i++) {
                if (mFiles.get(i).episode == episodeMaybe) {
                    result = i;
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public final Iterator<Video> iterator() {
        return mFiles == null ? new EmptyIterator() : mFiles.iterator();
    }
}
