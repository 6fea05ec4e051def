/*
 * Supplies watch-else and next-video data from the downloaded catalogue. loadWatchElse reads every
 * offline file and sorts the list with the shared comparator. It drops files that fail the
 * download, expiry, child-profile or subscription checks, and keeps one entry per compilation or
 * standalone title. It then rotates the result so the entries placed after the current content
 * come first, stores the array in mSeeAlso and passes it to the watch-else listener. getNextVideo
 * and loadNextVideo only read mSeeAlso, so they depend on an earlier loadWatchElse.
 */
package ru.valvonex.client.player.holders;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ru.valvonex.adv.DownloadComparators;
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.user.ICurrentUserProvider;
import ru.valvonex.models.vhs.VhsNextVideo;
import ru.valvonex.player.flow.WatchElseBlockHolder;
import ru.valvonex.player.model.NextVideoRepository;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public class OfflineWatchElseHolder implements WatchElseBlockHolder {
    public final OfflineCatalogManager mOfflineCatalogManager;
    public NextVideoRepository.OnNextVideoLoadedListener mOnNextVideoLoadedListener;
    public WatchElseBlockHolder.OnWatchElseLoadedListener mWatchElseListener;

    public final IContent mCurrentContent;
    public final ICurrentUserProvider mUserProvider;

    /**
     * Stays null until loadWatchElse gets a non-null file list. The stored array itself is what
     * getWatchElseVideos returns.
     */
    public Video[] mSeeAlso = null;

    /**
     * Shared by all instances, and its sort order decides which episode of a compilation is met
     * first.
     */
    public static final DownloadComparators COMPARATOR = new DownloadComparators(16);

    public OfflineWatchElseHolder(IContent currentContent, OfflineCatalogManager offlineCatalogManager, ICurrentUserProvider userProvider) {
        mOfflineCatalogManager = offlineCatalogManager;
        mCurrentContent = currentContent;
        mUserProvider = userProvider;
    }

    @Override
    public VhsNextVideo getNextVideo() {
        // Wraps the first watch-else entry, so the order chosen by the last loadWatchElse decides
        // the next video. The result is null when mSeeAlso has no entries.
        VhsNextVideo nextVideo = null;
        if (!ArrayUtils.isEmpty(mSeeAlso)) {
            nextVideo = new VhsNextVideo();
            nextVideo.setVideo(mSeeAlso[0]);
        }
        return nextVideo;
    }

    @Override
    public Video[] getWatchElseVideos() {
        return mSeeAlso;
    }

    @Override
    public void loadNextVideo(Video currentVideo) {
        final NextVideoRepository.OnNextVideoLoadedListener listener = mOnNextVideoLoadedListener;
        if (listener != null) {
            listener.onNextVideoLoaded(getNextVideo());
        }
    }

    @Override
    public void loadWatchElse(Video currentVideo) {

        // Sorting works in place on the list the manager returned. If the manager returns null,
        // mSeeAlso keeps its old value and the listener is sent that value.
        List<OfflineFile> offlineFiles = mOfflineCatalogManager.getAllOfflineFiles();
        if (offlineFiles != null) {
            Collections.sort(offlineFiles, COMPARATOR);
            Map<Integer, Video> seeAlsoMap = new LinkedHashMap<>();

            // Stays -1 when the current content is not found, and is 0 when it would be the first
            // entry. In both cases no rotation happens.
            int indexInMap = -1;
            for (int i = 0; i < offlineFiles.size(); i++) {
                final OfflineFile offlineFile = offlineFiles.get(i);
                if (offlineFile.isDownloaded && offlineFile.notExpired()) {
                    //if some validator don't approve it, we don't include file in see also block.
                    boolean approved = true;
                    if (mUserProvider.isActiveProfileChild()) {
                        if (offlineFile.restrictType == 0) {
                            approved = false;
                        }
                    }
                    if (offlineFile.isPurchasedBySubscription()) {
                        if (!offlineFile.notContentGone()) {
                            approved = false;
                        }
                    }
                    if (approved) {
                        // A file counts as the current content only if id, compilation, season and
                        // episode all match. The current content itself is never added; its
                        // would-be position is recorded instead.
                        boolean isCurrentComp = mCurrentContent.getId() == offlineFile.id && mCurrentContent.getCompilationId() == offlineFile.compilation
                                && offlineFile.season == mCurrentContent.getSeason() && offlineFile.episode == mCurrentContent.getEpisode();
                        if (isCurrentComp) {
                            indexInMap = seeAlsoMap.size();
                        } else if (mCurrentContent.getId() != offlineFile.id) {
                            if (offlineFile.compilation > 0) {
                                if (mCurrentContent.getCompilationId() == offlineFile.compilation) {
                                    continue;
                                }
                                Video tmp = seeAlsoMap.get(offlineFile.compilation);
                                // an earlier or the same episode of this compilation is already in the block
                                if (tmp != null && (tmp.season <= offlineFile.season) && !
                                        (tmp.season == offlineFile.season && tmp.episode > offlineFile.episode)) {
                                    continue;
                                }
                            }
                            int seasonCompilationId = offlineFile.compilation > 0 ? offlineFile.compilation : offlineFile.id;
                            Video newVideo = new Video(offlineFile);
                            Video tmp = seeAlsoMap.get(seasonCompilationId);
                            if (tmp != null) {
                                Assert.assertTrue(tmp.getCompilationId() > 0);
                                boolean newVideoEarlier = !((tmp.season <= offlineFile.season)
                                        && (tmp.season != offlineFile.season || tmp.episode <= offlineFile.episode));
                                Assert.assertTrue(newVideoEarlier);
                            }
                            // On an existing key, LinkedHashMap keeps the key's original position,
                            // so the earlier episode takes over the slot of the entry it replaces.
                            seeAlsoMap.put(seasonCompilationId, newVideo);
                        }
                    }
                }
            }
            // Copies the map's values in insertion order, which is the sorted order of each key's
            // first appearance.
            Video[] mergedArray = new Video[seeAlsoMap.size()];
            int index = 0;
            final Iterator<Video> seeAlsoIterator = seeAlsoMap.values().iterator();
            while (seeAlsoIterator.hasNext()) {
                mergedArray[index] = seeAlsoIterator.next();
                index++;
            }
            if (indexInMap > 0 && mergedArray.length != 0) {
                // rotate so that the video following the current one comes first
                int countOfMoves = Math.abs(indexInMap) % mergedArray.length;
                // Example: with entries [A, B, C] and indexInMap 1, every element moves one place
                // left and the first goes to the end, giving [B, C, A].
                if (countOfMoves == 1) {
                    //to next
                    if (indexInMap > 0 && mergedArray.length != 0) {
                        Video tmp = mergedArray[0];
                        for (int i = 0; i < mergedArray.length - 1; i++) {
                            mergedArray[i] = mergedArray[i + 1];
                        }
                        mergedArray[mergedArray.length - 1] = tmp;
                    } else if (mergedArray.length != 0) {
                        Video tmp = mergedArray[mergedArray.length - 1];
                        for (int i = mergedArray.length - 1; i > 0; i--) {
                            mergedArray[i] = mergedArray[i - 1];
                        }
                        mergedArray[0] = tmp;
                    }
                } else if (indexInMap > 0) {
                    ArrayUtils.reverse(0, countOfMoves, mergedArray);
                    ArrayUtils.reverse(countOfMoves, mergedArray.length, mergedArray);
                    ArrayUtils.reverse(0, mergedArray.length, mergedArray);
                } else {
                    ArrayUtils.reverse(0, mergedArray.length - countOfMoves, mergedArray);
                    ArrayUtils.reverse(mergedArray.length - countOfMoves, mergedArray.length, mergedArray);
                    ArrayUtils.reverse(0, mergedArray.length, mergedArray);
                }
            }
            mSeeAlso = mergedArray;
        }
        // Notifies the listener even when nothing was loaded, so a listener may receive null.
        final WatchElseBlockHolder.OnWatchElseLoadedListener listener = mWatchElseListener;
        if (listener != null) {
            listener.onWatchElseLoaded(mSeeAlso);
        }
    }

    @Override
    public void removeListeners() {
        // Loads keep working after this call, but no one is notified until new listeners are set.
        mWatchElseListener = null;
        mOnNextVideoLoadedListener = null;
    }

    @Override
    public void setOnNextVideoLoadedListener(NextVideoRepository.OnNextVideoLoadedListener onNextVideoLoadedListener) {
        mOnNextVideoLoadedListener = onNextVideoLoadedListener;
    }

    @Override
    public void setOnWatchElseLoadedListener(WatchElseBlockHolder.OnWatchElseLoadedListener onWatchElseLoadedListener) {
        mWatchElseListener = onWatchElseLoadedListener;
    }
}
