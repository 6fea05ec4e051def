/*
 * Splits a content's episode list into blocks of 20 and keeps the blocks that
 * EpisodesBlockRepository loads, one array slot per block. updateContentInfo finds the episode
 * being played and sets the current block and the position within it. checkEpisodesLoaded asks the
 * repository for a block and its neighbours, and each result arrives through
 * onEpisodesBlockLoaded, which stores it and tells the listener. Navigation queries such as
 * hasNextVideo and getNextVideo read only blocks already stored.
 */
package ru.valvonex.player.model;

import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.player.flow.EpisodesBlockHolder;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public class EpisodesBlockHolderImpl implements EpisodesBlockHolder {
    private final int mBlocksCount;
    protected int mCurrentBlock;
    protected int mCurrentPositionInBlock;
    protected IContent mContent;
    protected final EpisodesBlockRepository mEpisodesBlockRepository;
    protected Video[][] mEpisodes;
    private OnEpisodesUpdatedListener mOnEpisodesUpdatedListener;

    public EpisodesBlockHolderImpl(EpisodesBlockRepository episodesBlockRepository, IContent iContent) {
        Assert.assertNotNull("episodesBlockRepository == null", episodesBlockRepository);
        Assert.assertNotNull("content == null", iContent);
        this.mEpisodesBlockRepository = episodesBlockRepository;
        this.mContent = iContent;
        // The block count is ceil(n / 20): 45 episodes give 2.25, so 3 blocks, and a null episode
        // list gives 0.
        this.mBlocksCount = (int) Math.ceil(((float) (this.mContent.getEpisodes() == null ? 0 : this.mContent.getEpisodes().length)) / 20.0f);
        // Inner arrays stay null until their block is loaded.
        this.mEpisodes = new Video[this.mBlocksCount][];
    }

    @Override
    public final void updateContentInfo(IContent iContent) {
        Assert.assertNotNull("currentVideo == null", iContent);
        updateCurrentPosition(iContent);
    }

    /**
     * Scans the episode numbers for the given content's episode; index i maps to block i / 20 and
     * position i % 20, so index 45 gives block 2, position 5. If no number matches, the previous
     * position stays.
     */
    protected void updateCurrentPosition(IContent iContent) {
        int[] iArr = null;
        if (this.mContent != null) {
            iArr = this.mContent.getEpisodes();
        }
        if (!ArrayUtils.isEmpty(iArr)) {
            int length = iArr.length;
            for (int i = 0; i < length; i++) {
                if (iContent.getEpisode() == iArr[i]) {
                    this.mCurrentPositionInBlock = i % 20;
                    this.mCurrentBlock = i / 20;
                    break;
                }
            }
            // The current block's array is passed even when that block has not loaded yet, in
            // which case it is null.
            this.mEpisodesBlockRepository.updateWatchTime(this.mEpisodes[this.mCurrentBlock]);
        }
    }

    /**
     * Called from the repository callback with the block index captured in loadEpisodesBlock, so
     * results that arrive in any order go to their own slot.
     */
    protected final void onEpisodesBlockLoaded(int i, Video[] videoArr) {
        this.mEpisodes[i] = videoArr;
        if (this.mOnEpisodesUpdatedListener != null) {
            this.mOnEpisodesUpdatedListener.onEpisodesUpdated(i);
        }
    }

    @Override
    public final void dispose() {
        this.mEpisodesBlockRepository.dispose();
    }

    @Override
    public final void checkEpisodesLoaded(int i) {
        if (!hasEpisodesBlock(i)) {
            loadEpisodesBlock(i);
        }
        if (i < getBlocksCount() - 1) {
            int i2 = i + 1;
            if (!hasEpisodesBlock(i2)) {
                loadEpisodesBlock(i2);
            }
        }
        if (i > 0) {
            int i3 = i - 1;
            if (!hasEpisodesBlock(i3)) {
                loadEpisodesBlock(i3);
            }
        }
    }

    @Override
    public final void setOnEpisodesUpdatedListener(OnEpisodesUpdatedListener onEpisodesUpdatedListener) {
        this.mOnEpisodesUpdatedListener = onEpisodesUpdatedListener;
    }

    @Override
    public final void removeOnEpisodesUpdatedListener() {
        this.mOnEpisodesUpdatedListener = null;
    }

    /**
     * True when no slot holds a non-empty block, including before any load.
     */
    private boolean isEmpty() {
        if (!ArrayUtils.isEmpty(this.mEpisodes)) {
            for (Video[] videoArr : this.mEpisodes) {
                if (!ArrayUtils.isEmpty(videoArr)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public int getBlocksCount() {
        return mBlocksCount;
    }

    @Override
    public int getBlockSize(int index) {
        // The last block holds the remaining episodes, every other block 20. For example, 7 episodes
        // give 7.
        return index == getBlocksCount() - 1 ? this.mContent.getEpisodes().length - index * 20 : 20;
    }

    @Override
    public final int getEpisodesCountInBlock(int i) {
        if (hasEpisodesBlock(i)) {
            return this.mEpisodes[i].length;
        }
        return 0;
    }

    @Override
    public final int getCurrentBlockPosition() {
        return this.mCurrentBlock;
    }

    @Override
    public final int getCurrentPositionInBlock() {
        return this.mCurrentPositionInBlock;
    }

    protected void loadEpisodesBlock(final int blockIndex) {
        if (mContent == null) {
            return;
        }
        mEpisodesBlockRepository.loadEpisodesBlock(
                mContent,
                blockIndex,
                null,
                episodes -> onEpisodesBlockLoaded(blockIndex, episodes)
        );
    }

    private boolean hasEpisodesBlock(int i) {
        // The index range is checked before mEpisodes[i] is read, so an out-of-range index gives
        // false rather than an exception.
        return i >= 0 && i < getBlocksCount() && !ArrayUtils.isEmpty(this.mEpisodes) && !ArrayUtils.isEmpty(this.mEpisodes[i]);
    }

    @Override
    public final boolean hasNextVideo() {
        if (isEmpty()) {
            return false;
        }
        // At the last loaded episode of a block, a next episode exists only if the following block
        // is loaded and not empty.
        if (this.mCurrentPositionInBlock == getEpisodesCountInBlock(this.mCurrentBlock) - 1) {
            return this.mCurrentBlock < getBlocksCount() - 1 && !ArrayUtils.isEmpty(this.mEpisodes[this.mCurrentBlock + 1]);
        }
        return this.mCurrentPositionInBlock < getEpisodesCountInBlock(this.mCurrentBlock) - 1;
    }

    @Override
    public final boolean hasPrevVideo() {
        // Once any block is stored, this is true everywhere except position 0 of block 0.
        return !isEmpty() && (this.mCurrentPositionInBlock != 0 && this.mCurrentBlock == 0 || this.mCurrentBlock != 0);
    }

    @Override
    public final Video getEpisodeVideo(int i, int i2) {
        // Gives null for a block that is not stored or for a position outside it.
        return hasEpisodesBlock(i) && i2 >= 0 && this.mEpisodes[i].length > i2 ? this.mEpisodes[i][i2] : null;
    }

    @Override
    public final Video getNextVideo() {
        if (hasNextVideo()) {
            // At the end of a block, the next video is the first one of the following block.
            return this.mCurrentPositionInBlock == getEpisodesCountInBlock(this.mCurrentBlock) - 1 ? this.mEpisodes[this.mCurrentBlock + 1][0] : this.mEpisodes[this.mCurrentBlock][this.mCurrentPositionInBlock + 1];
        }
        return null;
    }
}
