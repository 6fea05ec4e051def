package ru.valvonex.player.flow;


import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.Content;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.vhs.VhsNextVideo;
import ru.valvonex.player.model.NextVideoRepository;

/**
 * Episodes are grouped into blocks addressed by index, and pages, sizes, episode ranges and
 * seasons are all looked up by that block index.
 */
public interface EpisodesBlockHolder {

    void dispose();

    void removeListeners();

    void updateCurrentEpisode(Video currentEpisode);

    /**
     * The viewer moved to the episodes of this video's season. Its block is the one the seasons
     * row keeps showing when episodes are loaded again, until another episode starts playing.
     */
    void setSelectedSeason(Video video);

    /**
     * Block of the season set by setSelectedSeason, or the current block while none is set.
     */
    int getSelectedBlockPosition();

    void loadAllEpisodesIfNeededSync();

    int getPageIndex(int position);

    int getCurrentBlockPosition();

    int getCurrentPositionInBlock();

    int getBlocksCount();

    int getBlockSize(int index);

    String getPageTitle(int position);

    int getMaxEpisodeInBlock(int index);

    int getMinEpisodeInBlock(int index);

    Video getEpisodeVideo(int blockIndex, int videoIndex);

    VhsNextVideo getNextVideo();

    int getTotalEpisodeCount();

    Video getPrevEpisode();

    int getSeasonForBlock(int blockIndex);

    int getFirstEpisodeIndexInPage(int seasonIndex);

    boolean hasPrevVideo();

    /**
     * Unlike the no-argument count, this one takes a block index.
     */
    int getTotalEpisodeCount(int blockIndex);

    boolean isVirtualSeason(int blockIndex);

    Video getNextEpisodeWithProductOptions();

    void loadNextEpisode(boolean episodeRequested, Video currentVideo);

    void setOnEpisodesUpdatedListener(OnEpisodesUpdatedListener onEpisodesUpdatedListener);

    void loadCompilation(int compilationId, OnCompilationLoadedListener listener);

    void addOnNextVideoLoadedListener(NextVideoRepository.OnNextVideoLoadedListener onNextVideoLoadedListener);

    void loadProductOptions(Video video, OnProductOptionsLoadedListener listener);

    /**
     * The listener given here stores each ready video as the session's next video.
     */
    void setOnNextVideoWithProductOptionsReady(OnNextVideoWithProductOptionsReadyListener listener);

    interface OnCompilationLoadedListener {
        void onCompilationLoaded(Content compilation);
    }

    /**
     * Declares no methods, so implementing it only tags a type.
     */
    interface OnSeasonLoadedListener {
    }

    interface OnProductOptionsLoadedListener {
        void onProductOptionsLoaded(ProductOptions productOptions);
    }

    interface OnNextVideoWithProductOptionsReadyListener {
        void onNextVideoWithProductOptionsReady(Video video);
    }

    interface OnEpisodesUpdatedListener {
        /** The episodes of the block at this index were (re)loaded. */
        void onEpisodesUpdated(int blockIndex);
    }
}
