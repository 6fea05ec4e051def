/*
 * Keeps a compilation's episodes grouped into blocks, one list per season, and tracks which
 * season, block and episode are playing so it can answer previous, next and paging questions.
 * mSeasonInfos drives block counts, titles and episode ranges, mEpisodes holds the loaded videos,
 * and mSparseEpisodeToBlock maps a flat episode position to its block. Loading starts in
 * loadAllEpisodesIfNeededSync and goes through the repository to CompilationCallback, which fills
 * the season list and calls loadSeasons. loadSeasons requests each season with an EpisodesCallback
 * and waits on its latch. The next video arrives through NextVideoLoadedDispatcher, which stores
 * it here and notifies mOnNextVideoLoadedListeners.
 */
package ru.valvonex.player.model;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ru.valvonex.logging.L;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.vhs.VhsNextVideo;
import ru.valvonex.player.flow.EpisodesBlockHolder;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.CollectionUtils;

public class EpisodesHolderImpl implements EpisodesBlockHolder {
    /**
     * Orders videos by ascending id; used to match episodes by id when a season's block is merged.
     */
    public final static Comparator<Video> BY_ID_VIDEO_COMPARATOR = (v1, v2) -> v1.id - v2.id;

    /**
     * The outer index is the block and each inner list holds that block's episodes; a block's
     * season is read from its first video.
     */
    public ArrayList<List<Video>> mEpisodes = new ArrayList<>();
    public final IContent mVideoForPlay;
    public int mCurrentSeason;
    /**
     * Holds the season that played before the latest season change in updateCurrentEpisode;
     * loadSeasons always requests it again.
     */
    public int mOldSeason;
    /**
     * Index into mSeasonInfos of the current season, or -1 when that season is not listed.
     */
    public int mCurrentBlock;
    public int mCurrentEpisode;
    /**
     * Season of the episodes the viewer looks at, -1 (a video's "no season") while none is set.
     */
    public volatile int mSelectedSeason = -1;

    public OnEpisodesUpdatedListener mOnEpisodesUpdatedListener;
    public OnNextVideoWithProductOptionsReadyListener mOnNextVideoWithProductOptionsReadyListener;
    public volatile Video mPrevEpisode;
    public volatile VhsNextVideo mNextVideo;
    /**
     * Copy-on-write set: adding the same listener twice keeps one copy, and dispatching iterates
     * over a snapshot.
     */
    public final CopyOnWriteArraySet<NextVideoRepository.OnNextVideoLoadedListener> mOnNextVideoLoadedListeners = new CopyOnWriteArraySet<>();
    /**
     * Maps each flat episode position across all blocks to its block index.
     */
    public SparseIntArray mSparseEpisodeToBlock = new SparseIntArray();
    public final EpisodesBlockRepository mEpisodesBlockRepository;
    public final NextVideoRepository mNextVideoRepository;
    public volatile Content mCompilation;
    /**
     * Available seasons in compilation order; the block positions used by the methods below index
     * this list.
     */
    public final ArrayList<SeasonExtraInfo> mSeasonInfos = new ArrayList<>();

    @Override
    public final int getTotalEpisodeCount(int index) {
        // Returns the episode count of one block; an index outside mEpisodes throws from
        // ArrayList.get.
        return (mEpisodes != null) ? mEpisodes.get(index).size() : -1;
    }

    @Override
    public final int getTotalEpisodeCount() {
        // Reads the total across all blocks as the number of mapped flat positions.
        return mSparseEpisodeToBlock.size();
    }

    public EpisodesHolderImpl(EpisodesBlockRepository episodesBlockRepository, NextVideoRepository nextVideoRepository, @NonNull IContent content) {
        Assert.assertNotNull("episodesBlockRepository == null", episodesBlockRepository);
        Assert.assertNotNull("content == null", content);
        mEpisodesBlockRepository = episodesBlockRepository;
        mNextVideoRepository = nextVideoRepository;
        mVideoForPlay = content;
    }

    @Override
    public final void addOnNextVideoLoadedListener(NextVideoRepository.OnNextVideoLoadedListener listener) {
        // A next video loaded earlier is replayed at once to the newly added listener.
        mOnNextVideoLoadedListeners.add(listener);
        VhsNextVideo nextVideo = mNextVideo;
        if (nextVideo != null) {
            listener.onNextVideoLoaded(nextVideo);
        }
    }

    @Override
    public final void dispose() {
        mEpisodesBlockRepository.dispose();
    }

    @Override
    public final int getBlockSize(int page) {
        final List<Video> blocks = CollectionUtils.get(page, mEpisodes);
        return blocks != null ? blocks.size() : 0;
    }

    @Override
    public final int getBlocksCount() {
        // Counts seasons, not loaded blocks, so it can exceed mEpisodes.size() while seasons are
        // still loading.
        return !CollectionUtils.isEmpty(mSeasonInfos) ? mSeasonInfos.size() : 0;
    }

    @Override
    public final int getCurrentBlockPosition() {
        // Returns 0 when no seasons are known, -1 when the current season is not among them, and
        // otherwise its index.
        final List<SeasonExtraInfo> seasonInfos = mSeasonInfos;
        if (!CollectionUtils.isEmpty(seasonInfos)) {
            if (!CollectionUtils.isEmpty(seasonInfos)) {
                for (int i = 0, seasonInfosSize = seasonInfos.size(); i < seasonInfosSize; i++) {
                    final boolean isCurrentSeason = seasonInfos.get(i).number == mCurrentSeason;
                    if (isCurrentSeason) {
                        return i;
                    }
                }
            }
            return -1;
        }
        return 0;
    }

    @Override
    public final int getCurrentPositionInBlock() {
        // Matches on episode number, not list index. Returns -1 when the current block has not
        // loaded or does not contain the episode.
        final List<Video> episodes = CollectionUtils.get(mCurrentBlock, mEpisodes);
        if (!CollectionUtils.isEmpty(episodes)) {
            for (int i = 0, episodesSize = episodes.size(); i < episodesSize; i++) {
                final Video episode = episodes.get(i);
                if (mCurrentEpisode == episode.episode) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public final Video getEpisodeVideo(int block, int index) {
        return CollectionUtils.get(index, CollectionUtils.get(block, mEpisodes));
    }

    @Override
    public final int getFirstEpisodeIndexInPage(int targetPage) {
        // Sums the sizes of all earlier pages. For example, pages of 10, 8 and 5 episodes give 0
        // for page 0, 10 for page 1 and 18 for page 2, and -1 for page 3 or any later page.
        int totalCount = 0;
        for (int page = 0; page < mEpisodes.size(); page++) {
            if (page == targetPage) {
                return totalCount;
            } else {
                for (int i = 0; i < mEpisodes.get(page).size(); i++) {
                    totalCount++;
                }
            }
        }
        return -1;
    }

    @Override
    public final int getMaxEpisodeInBlock(int page) {
        final List<SeasonExtraInfo> seasonInfos = mSeasonInfos;
        // The page indexes mSeasonInfos; when no seasons are known it returns 0.
        return !CollectionUtils.isEmpty(seasonInfos) ? seasonInfos.get(page).max_episode : 0;
    }

    @Override
    public final int getMinEpisodeInBlock(int page) {
        final List<SeasonExtraInfo> seasonInfos = mSeasonInfos;
        return !CollectionUtils.isEmpty(seasonInfos) ? seasonInfos.get(page).min_episode : 0;
    }

    @Override
    public final Video getNextEpisodeWithProductOptions() {
        int currentPositionInBlock = getCurrentPositionInBlock();
        final Video nextVideoEpisode;
        // At the last position of a block, the next episode is the first of the following block;
        // with 5 episodes, position 4 moves to block + 1, index 0. A position of -1 in an empty
        // block also equals size - 1 and takes this branch.
        if (currentPositionInBlock == getBlockSize(mCurrentBlock) - 1) {
            nextVideoEpisode = getEpisodeVideo(mCurrentBlock + 1, 0);
        } else {
            nextVideoEpisode = getEpisodeVideo(mCurrentBlock, currentPositionInBlock + 1);
        }
        // A missing or unavailable candidate yields null; no later episode is tried.
        return nextVideoEpisode != null && nextVideoEpisode.isAvailable()
                ? nextVideoEpisode
                : null;
    }

    @Override
    public final VhsNextVideo getNextVideo() {
        return mNextVideo;
    }

    @Override
    public final int getPageIndex(int position) {
        // SparseIntArray.get returns 0 for an unmapped position, so unknown positions report the
        // first page.
        return mSparseEpisodeToBlock.get(position);
    }

    @Override
    public final String getPageTitle(int position) {
        final String title = mSeasonInfos.get(position).title;
        return title != null
                ? title
                : "";
    }

    @Override
    public final Video getPrevEpisode() {
        // An explicitly set previous episode wins when it is available. Otherwise the episode
        // before the current position is used, or the last episode of the previous block when the
        // position is 0.
        if (mPrevEpisode != null && mPrevEpisode.isAvailable()) {
            return mPrevEpisode;
        }
        int position = getCurrentPositionInBlock();
        return position == 0
                ? CollectionUtils.getLast(CollectionUtils.get(mCurrentBlock - 1, mEpisodes))
                : getEpisodeVideo(mCurrentBlock, position - 1);
    }

    @Override
    public final int getSeasonForBlock(int blockIndex) {
        final List<SeasonExtraInfo> seasonInfos = mSeasonInfos;
        return !CollectionUtils.isEmpty(seasonInfos) ? seasonInfos.get(blockIndex).number : 0;
    }

    @Override
    public final int getSelectedBlockPosition() {
        final List<SeasonExtraInfo> seasonInfos = mSeasonInfos;
        for (int i = 0, seasonInfosSize = seasonInfos.size(); i < seasonInfosSize; i++) {
            // mSelectedSeason stays -1 until set, which matches no season unless one is numbered
            // -1, so the current block position is returned instead.
            if (seasonInfos.get(i).number == mSelectedSeason) {
                return i;
            }
        }
        return getCurrentBlockPosition();
    }

    @Override
    public final boolean hasPrevVideo() {
        return getPrevEpisode() != null;
    }

    @Override
    public final boolean isVirtualSeason(int block) {
        final List<SeasonExtraInfo> seasonInfos = mSeasonInfos;
        // A season with season_id 0 counts as virtual.
        return !CollectionUtils.isEmpty(seasonInfos) && seasonInfos.get(block).season_id == 0;
    }

    @Override
    public final void loadAllEpisodesIfNeededSync() {
        // The first call fetches the compilation, whose callback fills mSeasonInfos before loading
        // the seasons; later calls reuse the stored compilation and season list.
        if (mCompilation == null) {
            mEpisodesBlockRepository.loadCompilation(mVideoForPlay.getCompilationId(), new CompilationCallback(this));
        } else {
            loadSeasons();
        }
    }

    @Override
    public final void loadCompilation(int compilationId, EpisodesBlockHolder.OnCompilationLoadedListener listener) {
        final EpisodesBlockRepository.OnCompilationLoadedListener target = compilation -> {
            listener.onCompilationLoaded(compilation);
        };
        mEpisodesBlockRepository.loadCompilation(compilationId, target);
    }

    @Override
    public final void loadNextEpisode(boolean force, Video video) {
        // With force set, the next-video repository is asked and the result is cached through
        // NextVideoLoadedDispatcher. Otherwise the episodes repository is asked, with a
        // CompilationCallback as its listener.
        if (force) {
            final NextVideoRepository.OnNextVideoLoadedListener target = new NextVideoLoadedDispatcher(this, 0);
            mNextVideoRepository.loadNextVideo(video, target);
        } else {
            final EpisodesBlockRepository.OnEpisodeLoadedListener target = new CompilationCallback(this);
            mEpisodesBlockRepository.loadNextEpisode(video, target);
        }
    }

    @Override
    public final void loadProductOptions(Video video, OnProductOptionsLoadedListener listener) {
        final EpisodesBlockRepository.OnProductOptionsLoadedListener listener2 = options -> {
            listener.onProductOptionsLoaded(options);
        };
        mEpisodesBlockRepository.loadProductOptions(video, listener2);
    }

    public final void loadSeasons() {
        for (SeasonExtraInfo seasonInfo : mSeasonInfos) {
            if (seasonInfo != null && seasonInfo.isAvailable()) {
                final int season = seasonInfo.number;
                // A season other than the current one, the old one and season 0 is skipped when
                // its block already has a first episode; those three are always requested again.
                // For example, with current 2, old 1 and season 3 already loaded, seasons 1 and 2
                // are requested and season 3 is not.
                boolean needToLoad = season != mCurrentSeason && season != mOldSeason && season != 0;
                if (needToLoad && getEpisodeVideo(CollectionUtils.indexOf(mEpisodes, block -> CollectionUtils.notEmpty(block) && block.get(0) != null && block.get(0).season == season), 0) != null) {
                    continue;
                }
                // A fresh latch per season makes the seasons load one after another;
                // EpisodesCallback counts it down when it finishes.
                final CountDownLatch countDownLatch = new CountDownLatch(1);
                mEpisodesBlockRepository.loadEpisodesBlock(mCompilation, season, new EpisodesCallback(this, season, countDownLatch));
                try {
                    // wait a limited time for the season's episodes to arrive
                    countDownLatch.await(30, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // An interrupt restores the flag and stops the whole loop, leaving the
                    // remaining seasons unrequested. A 30-second timeout instead moves on to the
                    // next season.
                    L.e("Could not get episodes: season " + season + ", compilationId: " + (mVideoForPlay != null ? mVideoForPlay.getCompilationId() : -1), e);
                    Thread.currentThread().interrupt();
                    return;
                }
                // After the current or following season has been requested, the listener is
                // offered the next available episode, which may lie in that season.
                if (season == mCurrentSeason || season == mCurrentSeason + 1) {
                    final Video nextEpisodeWithProductOptions = getNextEpisodeWithProductOptions();
                    if (nextEpisodeWithProductOptions != null) {
                        final OnNextVideoWithProductOptionsReadyListener listener = mOnNextVideoWithProductOptionsReadyListener;
                        if (listener != null) {
                            listener.onNextVideoWithProductOptionsReady(nextEpisodeWithProductOptions);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void removeListeners() {
        mOnEpisodesUpdatedListener = null;
        mOnNextVideoWithProductOptionsReadyListener = null;
        mOnNextVideoLoadedListeners.clear();
    }

    @Override
    public final void setOnEpisodesUpdatedListener(OnEpisodesUpdatedListener listener) {
        mOnEpisodesUpdatedListener = listener;
    }

    @Override
    public final void setOnNextVideoWithProductOptionsReady(OnNextVideoWithProductOptionsReadyListener nextVideoWithProductOptionsReadyListener) {
        mOnNextVideoWithProductOptionsReadyListener = nextVideoWithProductOptionsReadyListener;
        // A newly set listener immediately receives the next episode if one is already known.
        final Video nextEpisodeWithProductOptions = getNextEpisodeWithProductOptions();
        if (nextEpisodeWithProductOptions != null) {
            if (nextVideoWithProductOptionsReadyListener != null) {
                nextVideoWithProductOptionsReadyListener.onNextVideoWithProductOptionsReady(nextEpisodeWithProductOptions);
            }
        }
    }

    @Override
    public final void setSelectedSeason(final Video video) {
        // Sets the season shown until updateCurrentEpisode resets it to -1.
        mSelectedSeason = video.season;
    }

    @Override
    public final void updateCurrentEpisode(final Video currentVideo) {
        Assert.assertNotNull("currentVideo == null", currentVideo);
        final int episode = currentVideo.episode;
        final int season = currentVideo.season;
        final int currentBlockPosition = getCurrentBlockPosition();
        // Updates only when the episode or season changed, or when the stored block is negative or
        // differs from the position found; at this point currentBlockPosition still uses the old
        // season.
        if (mCurrentEpisode != episode || mCurrentSeason != season || mCurrentBlock < 0 || mCurrentBlock != currentBlockPosition) {
            if (mCurrentSeason != season) {
                // mOldSeason changes only on a real season change, so repeated calls for the same
                // season keep it.
                mOldSeason = mCurrentSeason;
                mCurrentSeason = season;
            }
            mCurrentEpisode = episode;
            // Recomputed after mCurrentSeason is updated, so it finds the new season's index.
            // Moving from season 1 to 2 sets mOldSeason to 1 and mCurrentBlock to season 2's
            // position in mSeasonInfos.
            mCurrentBlock = getCurrentBlockPosition();
            // Another episode plays, so the seasons row follows its season again.
            mSelectedSeason = -1;
        }
    }
}
