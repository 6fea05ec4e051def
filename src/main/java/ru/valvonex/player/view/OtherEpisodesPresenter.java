package ru.valvonex.player.view;

import android.content.res.Resources;

import androidx.core.util.Pair;

import ru.valvonex.models.content.Video;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;

/**
 * Per-item queries are keyed by serialDataIndex and imagePosition, and paging by block or page
 * index. getUpcomingTitleWithSubtitle returns a raw Pair, so its elements arrive as Object.
 */
public interface OtherEpisodesPresenter {

    /**
     * Told when the episodes of the blocks change.
     */
    interface OtherEpisodesListener {
        /**
         * @param blocks each block's episodes, in block order
         * @param currentBlock block to show: the selected season's, else the current episode's
         */
        void onOtherEpisodesChanged(Video[][] blocks, int currentBlock);
    }

    /**
     * Plain holder with public mutable fields. text and styleName start as null.
     */
    class PlayerTextBadge {
        public String text;
        public String styleName;
        /**
         * Starts at -1, the value left when no style is assigned.
         */
        public int style = -1;
    }

    /**
     * Get other episodes count in serial
     */
    int getTotalEpisodesCount();

    /**
     * Get other episodes count in other episodes block
     * @param blockIdx block index
     */
    int getEpisodesCount(int blockIdx);

    /**
     * Get other episodes block count
     */
    int getPagesCount();

    /**
     * Get current loaded other episode index in block
     */
    int getCurrentEpisodeInBlock(int startEpisodeNumber);

    /**
     * Get current loaded episode block
     */
    int getCurrentBlock();

    /**
     * Get first episode index
     *
     * @param blockIdx block index
     */
    int getFirstEpisodeIndexInPage(int blockIdx);

    /**
     * Get page index by first episode number
     *
     * @param episodeNumber episode number
     */
    int getPageIndex(int episodeNumber);

    /**
     * Get other episodes title
     *
     * @param serialDataIndex serial data index
     * @param imagePosition image position
     */
    String getOtherEpisodesTitle(int serialDataIndex, int imagePosition);

    /**
     * Get other episodes subtitle
     *
     * @param serialDataIndex serial data index
     * @param imagePosition image position
     */
    String getOtherEpisodesSubtitle(int serialDataIndex, int imagePosition);

    /**
     * Get upcoming episode title with subtitle
     *
     * @param serialDataIndex serial data index
     * @param imagePosition image position
     */
    Pair getUpcomingTitleWithSubtitle(int serialDataIndex, int imagePosition);

    /**
     * Get other episodes watch progress
     *
     * @param serialDataIndex serial data index
     * @param imagePosition image position
     */
    int getOtherEpisodeWatchProgress(int serialDataIndex, int imagePosition);

    /**
     * Is other episodes upcoming
     *
     * @param serialDataIndex serial data index
     * @param imagePosition image position
     */
    boolean isUpcomingEpisode(int serialDataIndex, int imagePosition);

    /**
     * Is other episode available in marathon
     *
     * @param serialDataIndex serial data index
     * @param imagePosition image position
     */
    boolean isEpisodeAvailable(int serialDataIndex, int imagePosition);

    /**
     * Is other episode watch now
     *
     * @param serialDataIndex serial data index
     * @param imagePosition image position
     */
    boolean isOtherEpisodeWatchNow(int serialDataIndex, int imagePosition);

    /**
     * Get text badge for other episodes
     *
     * @param serialDataIndex serial data index
     * @param imagePosition image position
     */
    PlayerTextBadge getTextBadge(int serialDataIndex, int imagePosition);

    /**
     * Get other episodes poster
     *
     * @param serialDataIndex serial data index
     * @param imageWidth image width
     * @param callback callback
     */
    void loadOtherEpisodesPoster(int serialDataIndex,
                                 int imageWidth,
                                 ApplyImageToViewCallback callback);

    /**
     * On other episode click
     *
     * @param blockIdx block index
     * @param position position
     */
    void onEpisodeItemClick(Resources resources,
                            int blockIdx,
                            int position);

    /**
     * Other episodes scrolled
     *
     * @param firstVisibleItem first visible item
     * @param lastVisibleItem last visible item
     * @param videoId video id
     */
    void onEpisodesScrolled(int firstVisibleItem,
                            int lastVisibleItem,
                            String videoId);

    /**
     * Get page title by index of page
     */
    String getPageTitle(Resources resources, int pageIndex);

    /**
     * Get other episode video, or null while its block is not loaded
     *
     * @param blockIdx block index
     * @param position position in block
     */
    Video getEpisodeVideo(int blockIdx, int position);

    /**
     * Set the listener told when the episodes change; null removes it
     */
    void setOtherEpisodesListener(OtherEpisodesListener listener);
}
