/*
 * Serves the player's episode list from downloaded files only. It collects the playable offline
 * episodes of the playing video's compilation and sorts them by season and episode. It then groups
 * them into one block per season. A block index selects a season in mSeasonsNumber and that
 * season's info at the same index in mSeasonsInfo, so the two lists are filled together.
 * updateOfflineData rebuilds all lists and the current position at construction and on every
 * updateCurrentEpisode call, and the network-only loaders fail through Assert.
 */
package ru.valvonex.client.player.holders

import androidx.compose.runtime.internal.StabilityInferred
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager
import ru.valvonex.models.OfflineFile
import ru.valvonex.models.content.SeasonExtraInfo
import ru.valvonex.models.content.Video
import ru.valvonex.models.vhs.VhsNextVideo
import ru.valvonex.player.flow.EpisodesBlockHolder
import ru.valvonex.player.model.NextVideoRepository
import ru.valvonex.utils.Assert
import kotlin.collections.getOrNull
import kotlin.comparisons.compareBy

@StabilityInferred(parameters = 0)
class OfflineEpisodesBlockHolder(
    private var mVideoForPlay: Video,
    private val mOfflineCatalogManager: OfflineCatalogManager
) : EpisodesBlockHolder {

    private var mCurrentSeason = 0
    /**
     * Index of the playing episode in mVideos; it keeps its old value if the rebuild does not find
     * that episode.
     */
    private var mCurrentPosition = 0
    /**
     * Block index of the playing season, or -1 when that season has no usable files.
     */
    private var mCurrentBlock = 0
    // Season of the episodes the viewer looks at, null while none is set
    private var mSelectedSeason: Int? = null
    private val mOnNextVideoLoadedListeners = mutableSetOf<NextVideoRepository.OnNextVideoLoadedListener>()
    private var mOnEpisodesUpdatedListener: EpisodesBlockHolder.OnEpisodesUpdatedListener? = null

    private val mVideos = arrayListOf<Video>()
    private val mSeasonsInfo = arrayListOf<SeasonExtraInfo>()
    private val mSeasonsNumber = arrayListOf<Int>()

    init {
        updateOfflineData()
    }

    override fun addOnNextVideoLoadedListener(listener: NextVideoRepository.OnNextVideoLoadedListener) {
        mOnNextVideoLoadedListeners.add(listener)
        // A listener added late still gets the current next episode at once, unless the last
        // episode is playing.
        getNextVideo()?.let { listener.onNextVideoLoaded(it) }
    }

    override fun removeListeners() {
        mOnNextVideoLoadedListeners.clear()
        mOnEpisodesUpdatedListener = null
    }

    override fun setOnNextVideoWithProductOptionsReady(listener: EpisodesBlockHolder.OnNextVideoWithProductOptionsReadyListener) {
        getNextEpisodeWithProductOptions()?.let { listener.onNextVideoWithProductOptionsReady(it) }
    }

    override fun dispose() {}

    override fun setOnEpisodesUpdatedListener(listener: EpisodesBlockHolder.OnEpisodesUpdatedListener?) {
        mOnEpisodesUpdatedListener = listener
    }

    override fun getTotalEpisodeCount() = mVideos.size
    override fun getTotalEpisodeCount(blockNumber: Int) = getBlockSize(blockNumber)

    /**
     * Everything is already local, so this only reports each block index from 0 to count-1 as
     * updated.
     */
    override fun loadAllEpisodesIfNeededSync() {
        for (i in 0 until mSeasonsNumber.size) {
            mOnEpisodesUpdatedListener?.onEpisodesUpdated(i)
        }
    }

    override fun getBlocksCount() = mSeasonsNumber.size
    override fun getSeasonForBlock(pageId: Int) = mSeasonsNumber.getOrNull(pageId) ?: 0
    /**
     * Counts the downloaded episodes of the block's season; a block index out of range gives 0.
     */
    override fun getBlockSize(pageId: Int) = mSeasonsNumber.getOrNull(pageId)?.let { season ->
        if (mVideos.isNotEmpty()) {
            mVideos.count { it.season == season }
        } else 0
    } ?: 0

    override fun getCurrentBlockPosition() = mSeasonsNumber.indexOf(mCurrentSeason)

    override fun setSelectedSeason(video: Video) {
        mSelectedSeason = video.season
    }

    /**
     * Uses the current block when no season is selected or the selected season has no downloaded
     * files, because indexOf then returns -1.
     */
    override fun getSelectedBlockPosition() =
        mSelectedSeason?.let { mSeasonsNumber.indexOf(it) }?.takeIf { it >= 0 } ?: getCurrentBlockPosition()

    override fun getEpisodeVideo(pageId: Int, positionOnPage: Int) =
        mVideos.getOrNull(getFirstEpisodeIndexInPage(pageId) + positionOnPage)

    override fun getFirstEpisodeIndexInPage(pageId: Int) =
        mSeasonsNumber.getOrNull(pageId)?.let { season -> mVideos.indexOfFirst { it.season == season } } ?: -1

    override fun getMaxEpisodeInBlock(pageId: Int) = mSeasonsInfo.getOrNull(pageId)?.max_episode ?: 0
    override fun getMinEpisodeInBlock(pageId: Int) = mSeasonsInfo.getOrNull(pageId)?.min_episode ?: 0

    /**
     * For example, playing index 7 in a block that starts at 5 gives position 2.
     */
    override fun getCurrentPositionInBlock() = mCurrentPosition - getFirstEpisodeIndexInPage(mCurrentBlock)
    override fun getNextEpisodeWithProductOptions() = mVideos.getOrNull(mCurrentPosition + 1)
    /**
     * Returns the block of the season of the episode at that list index, or 0 when the index is
     * out of range.
     */
    override fun getPageIndex(seasonsCount: Int) = mVideos.getOrNull(seasonsCount)?.season?.let { mSeasonsNumber.indexOf(it) } ?: 0
    override fun getPageTitle(pageId: Int) = mSeasonsInfo.getOrNull(pageId)?.title.orEmpty()
    override fun getPrevEpisode() = mVideos.getOrNull(mCurrentPosition - 1)
    override fun hasPrevVideo() = mCurrentPosition > 0 && mVideos.isNotEmpty()

    /**
     * Returns null for the last episode, since there is no following entry.
     */
    override fun getNextVideo() = mVideos.getOrNull(mCurrentPosition + 1)?.let {
        VhsNextVideo().apply {
            video = it
            type = "episode"
        }
    }

    /**
     * An out-of-range index yields null, which is not equal to 0, so the result is false.
     */
    override fun isVirtualSeason(season: Int) = mSeasonsInfo.getOrNull(season)?.season_id == 0

    override fun loadCompilation(compilationId: Int, listener: EpisodesBlockHolder.OnCompilationLoadedListener) {
        Assert.fail("must not be reachable in offline")
    }

    override fun loadNextEpisode(needLoadProductOptions: Boolean, nextEpisodeWeak: Video?) {
        // Nothing happens unless product options are wanted and a next episode is given; that
        // episode becomes current before listeners are told.
        if (needLoadProductOptions && nextEpisodeWeak != null) {
            updateCurrentEpisode(nextEpisodeWeak)
            for (listener in mOnNextVideoLoadedListeners) {
                // After the last episode this passes null, which the listener takes as no next video.
                listener.onNextVideoLoaded(getNextVideo())
            }
        }
    }

    override fun loadProductOptions(video: Video, listener: EpisodesBlockHolder.OnProductOptionsLoadedListener) {
        Assert.fail("must not be reachable in offline")
    }

    override fun updateCurrentEpisode(currentEpisode: Video) {
        mVideoForPlay = currentEpisode
        // Another episode plays, so the seasons row follows its season again.
        mSelectedSeason = null
        updateOfflineData()
    }

    fun updateOfflineData() {
        synchronized(mVideos) {
            mVideos.clear()
            mSeasonsInfo.clear()
            mSeasonsNumber.clear()
            // Keeps only files that are downloaded, not isVideo, of the playing compilation
            // (compilation 0 excluded) and not expired; subscription files also need
            // notContentGone.
            mOfflineCatalogManager.getAllOfflineFiles().forEach { offlineFile ->
                if (
                    offlineFile.isDownloaded &&
                    !offlineFile.isVideo &&
                    (offlineFile.compilation > 0) &&
                    (offlineFile.compilation == mVideoForPlay.compilationId) &&
                    offlineFile.notExpired() &&
                    (!offlineFile.isPurchasedBySubscription || offlineFile.notContentGone())
                )
                    mVideos.add(Video(offlineFile))
            }
            // Sorting by season, then episode, keeps each season contiguous, which
            // getFirstEpisodeIndexInPage and getEpisodeVideo depend on.
            mVideos.sortWith(compareBy<Video>({ it.season }, { it.episode }))
            // Walking the sorted list adds seasons in ascending order, with each season's info
            // taken from its first episode, or an empty SeasonExtraInfo if it has none.
            mVideos.forEach {
                val ofile = it.mOfflineFile
                if (!mSeasonsNumber.contains(ofile.season)) {
                    Assert.assertNotNull("seasonExtraInfo is null ${ofile.id}", ofile.seasonExtraInfo)
                    mSeasonsInfo.add(ofile.seasonExtraInfo ?: SeasonExtraInfo())
                    mSeasonsNumber.add(ofile.season)
                }
            }

            // The match uses season and episode numbers, because the Video objects are rebuilt
            // from files on every update.
            mVideos.forEachIndexed{ index, video ->
                if ( (video.season == mVideoForPlay.season) && (video.episode == mVideoForPlay.episode) ){
                    mCurrentPosition = index
                }
            }
            mCurrentSeason = mVideoForPlay.season
            // This runs after mSeasonsNumber is refilled, so indexOf sees the new seasons.
            mCurrentBlock = getCurrentBlockPosition()
        }
    }
}
