/*
 * Keeps a series' episodes grouped into blocks, one list per season, and tracks the current block
 * and episode so the player can step to the next or previous video. loadAllEpisodesIfNeededSync
 * fills the blocks by asking the repository for each available season and waiting for its
 * callback. It then sorts that block by episode number and tells the listener which block index
 * changed. updateCurrentEpisode records the playing video and finds its block by video id. Queries
 * on the first or last video of a block yield 0 when that video is missing.
 */
package ru.valvonex.player.model;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import ru.valvonex.models.SeasonsExtraInfoMap;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.models.content.Video;
import ru.valvonex.player.flow.EpisodesBlockHolder;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.CollectionUtils;

public final class SeasonsHolderImpl implements EpisodesBlockHolder {
	/**
	 * Both the outer and inner lists are copy-on-write, so blocks can be added or replaced from
	 * the repository callback while other calls read them.
	 */
	private final List<List<Video>> mEpisodes = new CopyOnWriteArrayList<>();
	private final EpisodesBlockRepository mEpisodesBlockRepository;
	private final IContent mContent;
	private OnEpisodesUpdatedListener mOnEpisodesUpdatedListener;
	/**
	 * Season that was current before the last change; loadAllEpisodesIfNeededSync reloads it
	 * together with the current season.
	 */
	private int mOldSeason;
	private int mCurrentSeason;
	private int mCurrentEpisode;
	private int mCurrentVideoId;
	/**
	 * Index into mEpisodes of the block holding the current video; updateCurrentEpisode sets it to
	 * -1 until the video is found.
	 */
	private int mCurrentBlock;
	private final ProductOptions mSubscriptionProductOptions;

	public SeasonsHolderImpl(EpisodesBlockRepository episodesBlockRepository, IContent content, ProductOptions subscriptionProductOptions) {
		Assert.assertNotNull("episodesBlockRepository == null", episodesBlockRepository);
		Assert.assertNotNull("content == null", content);
		mEpisodesBlockRepository = episodesBlockRepository;
		mContent = content;
		mSubscriptionProductOptions = subscriptionProductOptions;
	}

	@Override
	public int getBlocksCount() {
		return CollectionUtils.getLength(mEpisodes);
	}

	@Override
	public int getBlockSize(int block) {
		return CollectionUtils.getLength(getBlockForPosition(block));
	}

	@Override
	public int getCurrentBlockPosition() {
		return mCurrentBlock;
	}

	@Override
	public int getCurrentPositionInBlock() {
		// Matches by episode number only, giving the index of the first video in the current block
		// whose episode equals mCurrentEpisode.
		return CollectionUtils.indexOfAccepted(getBlockForPosition(mCurrentBlock), episode -> mCurrentEpisode == episode.episode);
	}

	@Override
	public int getMinEpisodeInBlock(int block) {
		final Video firstVideo = getEpisodeVideo(block, 0);
		return firstVideo == null ? 0 : firstVideo.episode;
	}

	@Override
	public int getMaxEpisodeInBlock(int block) {
		final Video lastVideo = getLastEpisode(block);
		return lastVideo == null ? 0 : lastVideo.episode;
	}

	@Override
	public int getSeasonForBlock(int block) {
		final Video firstVideo = getEpisodeVideo(block, 0);
		return firstVideo == null ? 0 : firstVideo.season;
	}

	@Override
	public boolean isSeasonNumbered(int block) {
		final int season = getSeasonForBlock(block);
		if (season > 0) {
			final Video firstVideo = getEpisodeVideo(block, 0);
			// A season above 0 counts as numbered unless its first video is marked as a virtual
			// season; season 0 or an empty block is unnumbered.
			return !(firstVideo != null && firstVideo.isVirtualSeason);
		}
		return false;
	}

	@Override
	public boolean isOffline() {
		return false;
	}

	@Override
	public boolean hasNextVideo() {
		return getNextVideo() != null;
	}

	@Override
	public boolean hasPrevVideo() {
		return getPrevVideo() != null;
	}

	@Override
	public Video getEpisodeVideo(int blockNumber, int position) {
		return CollectionUtils.get(getBlockForPosition(blockNumber), position);
	}

	@Override
	public Video getNextVideo() {
		final int currentPositionInBlock = getCurrentPositionInBlock();
		// At the block's last position the next video is the first one of the following block,
		// e.g. position 9 of a 10-video block 2 gives block 3, position 0.
		final boolean isLast = currentPositionInBlock == getBlockSize(mCurrentBlock) - 1;
		return isLast ? getEpisodeVideo(mCurrentBlock + 1, 0) : getEpisodeVideo(mCurrentBlock, currentPositionInBlock + 1);
	}

	@Override
	public Video getPrevVideo() {
		final int currentPositionInBlock = getCurrentPositionInBlock();
		final boolean isFirst = currentPositionInBlock == 0;
		// At position 0 the previous video is the last one of the preceding block.
		return isFirst ? getLastEpisode(mCurrentBlock - 1) : getEpisodeVideo(mCurrentBlock, currentPositionInBlock - 1);
	}

	@Override
	public void updateCurrentEpisode(IContent currentVideo) {
		Assert.assertNotNull("currentVideo == null", currentVideo);
		final int newEpisode = currentVideo.getEpisode();
		final int newSeason = currentVideo.getSeason();
		final int videoId = currentVideo.getId();
		// mCurrentBlock < 0 makes the call redo the lookup even for the same episode and season,
		// so a video that was not found before gets another chance after more blocks have loaded.
		if (mCurrentEpisode != newEpisode || mCurrentSeason != newSeason || mCurrentBlock < 0) {
			mOldSeason = mCurrentSeason;
			mCurrentSeason = newSeason;
			mCurrentEpisode = newEpisode;
			// Reset before the search so that a video absent from every block leaves the index at
			// -1 instead of pointing at the old season's block.
			mCurrentBlock = -1;
			mCurrentVideoId = videoId;

			updateCurrentBlockIndex();
			// Watch times are refreshed for every video of the block that holds the new video,
			// passed as an array.
			if (mCurrentBlock >= 0) {
				mEpisodesBlockRepository.updateWatchTime(ArrayUtils.toArray(getBlockForPosition(mCurrentBlock), Video.class));
			}
		}
	}

	private void updateCurrentBlockIndex() {
		// Searches by video id rather than by season or episode; if no block contains the video,
		// mCurrentBlock keeps its value.
		final int index = CollectionUtils.indexOfAccepted(mEpisodes, episodeList -> CollectionUtils.any(episodeList, video -> video.getId() == mCurrentVideoId));
		if (index >= 0) {
			mCurrentBlock = index;
		}
	}

	@Override
	public void dispose() {
		mEpisodesBlockRepository.dispose();
	}

	@Override
	public void setOnEpisodesUpdatedListener(OnEpisodesUpdatedListener onEpisodesUpdatedListener) {
		mOnEpisodesUpdatedListener = onEpisodesUpdatedListener;
	}

	@Override
	public void removeOnEpisodesUpdatedListener() {
		mOnEpisodesUpdatedListener = null;
	}

	@Override
	public void loadAllEpisodesIfNeededSync() {
		if (mContent == null || mContent.getSeasonsExtraInfoMap() == null) return;
		final SeasonsExtraInfoMap seasonsExtraInfos = mContent.getSeasonsExtraInfoMap();
		for (int season : mContent.getSeasons()) {
			final SeasonExtraInfo seasonInfo = seasonsExtraInfos.getSeasonExtraInfo(season);
			// A season is loaded only when its info says it is available and it is the current
			// season, the previous one, or has no block with a first video yet.
			if (seasonInfo != null && seasonInfo.isAvailable() && (season == mCurrentSeason || season == mOldSeason ||
					getEpisodeVideo(findSameSeasonBlockInd(season), 0) == null)) {
				// The latch makes each load blocking: the loop waits for the repository callback
				// before it requests the next season, so a call on the thread that delivers that
				// callback would stall until the timeout.
				final CountDownLatch lock = new CountDownLatch(1);

				mEpisodesBlockRepository.loadEpisodesBlock(mContent, season, mSubscriptionProductOptions, videos -> {
					if (ArrayUtils.notEmpty(videos)) {
						// Looked up again inside the callback, because mEpisodes may have changed
						// since the check that started the load.
						int sameSeasonBlockInd = findSameSeasonBlockInd(season);
						if (sameSeasonBlockInd == -1) {
							final CopyOnWriteArrayList<Video> arrayList = new CopyOnWriteArrayList<>();
							mEpisodes.add(arrayList);
							sameSeasonBlockInd = mEpisodes.size() - 1;

							Collections.addAll(arrayList, videos);
						} else {
							// Videos are merged into the existing block, with
							// BY_ID_VIDEO_COMPARATOR matching them by id.
							CollectionUtils.appendUniqOrChange(mEpisodes.get(sameSeasonBlockInd), videos, BY_ID_VIDEO_COMPARATOR);
						}

						// Sorted by episode number, descending when the content uses reverse
						// order: episodes 3, 1, 2 become 1, 2, 3 or 3, 2, 1.
						final CopyOnWriteArrayList<Video> sortedVideos = CollectionUtils.getSortedCopyOnWriteList(
								mEpisodes.get(sameSeasonBlockInd),
								(video1, video2) -> {
									if (mContent.isReverseSortOrder()) {
										return video2.episode - video1.episode;
									} else {
										return video1.episode - video2.episode;
									}
								});
						// The sorted copy replaces the block, which moves the positions in it, so
						// the current video's block is searched for again right after.
						mEpisodes.set(sameSeasonBlockInd, sortedVideos);
						updateCurrentBlockIndex();

						if (mOnEpisodesUpdatedListener != null) {
							mOnEpisodesUpdatedListener.onEpisodesUpdated(sameSeasonBlockInd);
						}
					}
					// Counted down even for an empty result, so the waiting loop moves on at once.
					lock.countDown();
				});
				try {
					// Waits at most 30 seconds; on timeout await returns false and the loop goes
					// on to the next season.
					lock.await(30, TimeUnit.SECONDS);
				} catch (Exception e) {
					// Reached only if waiting throws, for example on interruption; the message
					// names the season and the content.
					Assert.fail("Could not get episodes for season " + season + mContent, e);
				}
			}
		}
	}

	@Override
	public String seasonTitle(int season) {
		final SeasonsExtraInfoMap seasonsExtraInfos = mContent.getSeasonsExtraInfoMap();
		if (seasonsExtraInfos != null) {
			final SeasonExtraInfo seasonExtraInfo = seasonsExtraInfos.getSeasonExtraInfo(season);
			if (seasonExtraInfo != null) {
				return seasonExtraInfo.title;
			}
		}
		// Empty title when the content has no info map or no entry for this season.
		return "";
	}

	// Блок относится к сезону, если к нему относится первое видео блока
	private int findSameSeasonBlockInd(final int season) {
		// A block with an empty list or a null first video never matches.
		return CollectionUtils.indexOfAccepted(mEpisodes, list -> {
			if (CollectionUtils.notEmpty(list)) {
				final Video firstVideo = list.get(0);
				return firstVideo != null && firstVideo.season == season;
			}
			return false;
		});
	}

	private List<Video> getBlockForPosition(int blockNumber) {
        return CollectionUtils.get(mEpisodes, blockNumber);
    }

    private Video getLastEpisode(int blockNumber) {
	    return CollectionUtils.getLast(getBlockForPosition(blockNumber));
    }

	/**
	 * Orders videos by id through subtraction; it is used only to match videos when a block is
	 * merged.
	 */
	private static final Comparator<Video> BY_ID_VIDEO_COMPARATOR = (video1, video2) -> video1.getId() - video2.getId();
}
