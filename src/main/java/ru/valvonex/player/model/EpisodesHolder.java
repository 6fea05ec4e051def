/*
 * Keeps a growing, ordered array of episode videos for one piece of content and extends it forward
 * or backward in pages fetched off the main thread through AsyncTask. Requests go through
 * dispatchLoadTask, and only one task runs at a time, guarded by mIsLoading. Later requests wait
 * in mLoadTasks until the running task's onPostExecute starts the next one. Content with seasons
 * loads one whole season per request via SeasonLoadTask; other content loads 20-episode ranges via
 * EpisodesLoadTask. Each finished page drops duplicate and unavailable episodes, merges the rest
 * into the array and recomputes the has-next and has-prev flags.
 */
package ru.valvonex.player.model;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import ru.valvonex.logging.L;
import ru.valvonex.models.SeasonsExtraInfoMap;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.models.content.Video;
import ru.valvonex.player.flow.EpisodesProvider;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

public final class EpisodesHolder implements EpisodesProvider {

    private final EpisodesLoader mEpisodesLoader;
    private final SeasonProductOptionsLoader mSeasonProductOptionsLoader;
    private final boolean mHasSeasons;
    /**
     * Load requests that arrived while a task was running; one is taken per finished task in
     * onPostExecute.
     */
    private final Queue<Runnable> mLoadTasks = new LinkedList<>();
    /**
     * Loaded episodes in playback order, null until the first non-empty page; forward pages are
     * appended, backward pages prepended.
     */
    private Video[] mEpisodeVideos;
    private IContent mContent;
    /**
     * The episode currently played; it anchors the first load and getNextEpisode.
     */
    private Video mVideoForPlayer;
    /**
     * Both start true so the first load in either direction is allowed; every finished page
     * recomputes them.
     */
    private boolean mHasNext = true;
    private boolean mHasPrev = true;
    /**
     * Set in onPreExecute, which AsyncTask runs inside execute on the calling thread, and cleared
     * in onPostExecute. A second request made before the task ends is therefore queued rather than
     * run.
     */
    private boolean mIsLoading = false;

    public EpisodesHolder(IContent content, Video videoForPlayer,
                          EpisodesLoader episodesLoader,
                          SeasonProductOptionsLoader seasonProductOptionsLoader) {
        Assert.assertNotNull("content == null : 4028818A52A1BBC40152A1BBC4BB0000", content);
        Assert.assertNotNull("episodesLoader == null : 4028818A52F94D370152F94D475A0001", episodesLoader);
        Assert.assertNotNull("seasonProductOptionsLoader == null", seasonProductOptionsLoader);
        mContent = content;
        mVideoForPlayer = videoForPlayer;
        // Fixed at construction and not recomputed by updateContentInfo, so the paging mode stays
        // the one chosen for the first content.
        mHasSeasons = content.hasSeasons();
        mEpisodesLoader = episodesLoader;
        mSeasonProductOptionsLoader = seasonProductOptionsLoader;
    }


    /**
     * Swaps the content and current video but keeps the loaded episodes and flags, so later pages
     * extend the same array.
     */
    @Override
    public final void updateContentInfo(IContent content, Video nextVideo) {
        Assert.assertNotNull(content);
        mContent = content;
        mVideoForPlayer = nextVideo;
    }

    @Override
    public final boolean isEmpty() {
        return ArrayUtils.isEmpty(mEpisodeVideos);
    }

    @Override
    public final int getCount() {
        return mEpisodeVideos != null ? mEpisodeVideos.length : 0;
    }

    @Override
    public final Video getEpisodeVideo(int index) {
        final Video result;
        if (mEpisodeVideos != null && 0 <= index && index < mEpisodeVideos.length) {
            result = mEpisodeVideos[index];
        } else {
            result = null;
        }
        return result;
    }

    @Override
    public final int indexOf(Video episodeVideo) {
        // Matches by id rather than by reference, so a freshly received copy of a known episode is
        // found; returns -1 for null input or an empty array.
        final Video[] videos = mEpisodeVideos;
        int result = -1;
        if (episodeVideo != null && !ArrayUtils.isEmpty(videos)) {
            for (int i = 0; i < videos.length; i++) {
                if (videos[i].id == episodeVideo.id) {
                    result = i;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Same id match over a list; filter uses it to test videos against the skip list.
     */
    public static int indexOf(Video episodeVideo, List<Video> episodeVideos) {
        int result = -1;
        if (episodeVideo != null && episodeVideos != null && !episodeVideos.isEmpty()) {
            for (int i = 0; i < episodeVideos.size(); i++) {
                if (episodeVideos.get(i).id == episodeVideo.id) {
                    result = i;
                    break;
                }
            }
        }

        return result;
    }

    @Override
    public final boolean isLoading() {
        return mIsLoading;
    }

    @Override
    public final IContent getContent() {
        return mContent;
    }

    @Override
    public final boolean hasNextEpisodes() {
        return mHasNext;
    }

    @Override
    public final boolean hasPrevEpisodes() {
        return mHasPrev;
    }

    @Override
    public final void loadNextEpisodes(OnEpisodesLoadListener listener) {
        dispatchLoadTask(true, listener);
    }

    @Override
    public final void loadPrevEpisodes(OnEpisodesLoadListener listener) {
        dispatchLoadTask(false, listener);
    }

    /**
     * Could return null.
     */
    @Override
    public final Video getNextEpisode() {
        // Walks the loaded array to the entry whose id matches the current video and returns the
        // one after it; with no current video, the first loaded episode is returned. The result is
        // null for single-video content, when nothing is loaded, or when the current video is last
        // or absent.
        Video nextVideo = null;
        if (!mContent.isVideo()) {
            boolean videoPlayerFound = false;
            if (mVideoForPlayer == null) {
                videoPlayerFound = true;
            }
            final Video[] videoForPlayers = mEpisodeVideos;
            if (!ArrayUtils.isEmpty(videoForPlayers)) {
                for (Video videoForPlayer : videoForPlayers) {
                    if (videoPlayerFound) {
                        nextVideo = videoForPlayer;
                        break;
                    } else if (mVideoForPlayer.id == videoForPlayer.id) {
                        videoPlayerFound = true;
                    }
                }
            }
        }

        return nextVideo;
    }

    public interface SeasonProductOptionsLoader {
        void loadSeasonProductOptions(SeasonExtraInfo seasonExtraInfo);
    }

    public interface EpisodesLoader {
        Video[] loadEpisodes(int contentId, int seasonNumber, int fromEpisode, int toEpisode);
    }

    /**
     * When idle the load starts immediately; otherwise it waits in mLoadTasks until the running
     * task finishes.
     */
    private void dispatchLoadTask(boolean forward, OnEpisodesLoadListener listener) {
        final Runnable loadTask = () -> load(forward, listener);
        if (!mIsLoading) {
            load(forward, listener);
        } else {
            mLoadTasks.add(loadTask);
        }
    }

    /* package */ final void load(boolean forward, OnEpisodesLoadListener listener) {
        Video fromEpisodeVideo;
        // Picks the anchor episode: none on the first load, the second-last loaded episode going
        // forward (the only one if there is a single entry), and the first loaded one going
        // backward.
        if (ArrayUtils.isEmpty(mEpisodeVideos)) {
            fromEpisodeVideo = null;
        } else {
            if (forward) {
                if (mEpisodeVideos.length > 1) {
                    fromEpisodeVideo = mEpisodeVideos[mEpisodeVideos.length - 2];
                } else {
                    fromEpisodeVideo = mEpisodeVideos[mEpisodeVideos.length - 1];
                }
            } else {
                fromEpisodeVideo = mEpisodeVideos[0];
            }
        }
        // With seasons, the first load uses the current video's season and later loads use the
        // season next to the anchor's. A season of 0 or below starts no task, so the listener is
        // not called and nothing is marked as loading.
        if (mHasSeasons) {
            final int season;
            if (fromEpisodeVideo == null) {
                season = mVideoForPlayer.season;
            } else {
                season = fromEpisodeVideo.season + (forward ? 1 : -1);
            }
            if (season > 0) {
                new SeasonLoadTask(season, forward, listener).execute();
            }
        } else if (fromEpisodeVideo != null) {
            // The page start is the anchor's episode rounded down to a multiple of 20, then moved
            // one page. Going forward from anchor 19 gives 0 + 20 = 20 (range 20..39); going
            // backward from first episode 41 gives 40 - 20 = 20, and from 5 gives -20, which
            // requests nothing.
            final int fromEpisode = fromEpisodeVideo.episode;
            // episodes are requested in pages of 20
            loadEpisodes(fromEpisode - fromEpisode % 20 + (forward ? 1 : -1) * 20, forward, listener);
        } else {
            // First load without seasons: with an episode list, the page holding the position
            // after the current episode's index, e.g. index 24 gives 25 and page start 20.
            // Otherwise the page holding the content's own episode number, e.g. 7 gives 0.
            if (!ArrayUtils.isEmpty(mContent.getEpisodes())) {
                int nextEpisode = ArrayUtils.indexOf(mContent.getEpisodes(), mVideoForPlayer.episode) + 1;

                loadEpisodes(nextEpisode - nextEpisode % 20, forward, listener);
            } else {
                int fromEpisode = mContent.getEpisode();
                loadEpisodes(fromEpisode - fromEpisode % 20, forward, listener);
            }
        }
    }

    private void loadEpisodes(int fromEpisode, boolean forward, OnEpisodesLoadListener listener) {
        new EpisodesLoadTask(fromEpisode, forward, listener).execute();
    }

    /**
     * Iterates the current array; the empty iterator stands in when nothing is loaded.
     */
    @Override
    public final Iterator<Video> iterator() {
        return ArrayUtils.isEmpty(mEpisodeVideos) ?
                new EpisodesProvider.EmptyIterator() :
                ArrayUtils.asModifiableList(mEpisodeVideos).iterator();
    }

    /**
     * Fetches one 20-episode range and merges it. The pre and post callbacks run on the main
     * thread and make all changes to holder state, while doInBackground here only reads the
     * content and calls the loader.
     */
    private class EpisodesLoadTask extends AsyncTask<Void, Void, Video[]> {
        private final int mFromEpisode;
        private final boolean mForward;
        private final int mToEpisode;
        private final OnEpisodesLoadListener mListener;

        public EpisodesLoadTask(int fromEpisode, boolean forward,
                                OnEpisodesLoadListener listener) {
            mFromEpisode = fromEpisode;
            // The end is inclusive: a start of 20 covers episodes 20..39.
            mToEpisode = mFromEpisode + 20 - 1;
            mForward = forward;
            mListener = listener;
        }

        @Override
        protected void onPreExecute() {
            // Enforces one running task at a time; dispatchLoadTask relies on this flag being set
            // before execute returns.
            Assert.assertFalse("mIsLoading == true : 4028818A52A1BBC40152A21500850001", mIsLoading);

            mIsLoading = true;
        }

        @Override
        protected Video[] doInBackground(Void... args) {
            Video[] videos = null;
            try {
                // A range ending at 0 or below, such as -20..-1 from a backward page near the
                // start, makes no request and yields null; a negative start is raised to 0.
                if (mToEpisode > 0) {
                    videos = mEpisodesLoader.loadEpisodes(mContent.getId(), -1,
                            Math.max(0, mFromEpisode),
                            mToEpisode);
                }
            } catch (Exception ex) {
                // Loader failures are logged and handled as an empty result, so onPostExecute
                // still runs and clears the loading flag.
                L.e(ex);
            }

            return videos;
        }

        @Override
        protected void onPostExecute(Video[] videos) {
            // Reported to the listener: true when a non-empty page arrived or either flag changed.
            boolean isDataChanged = false;
            final boolean isFirstLoad = ArrayUtils.isEmpty(mEpisodeVideos);
            if (!ArrayUtils.isEmpty(videos)) {
                List<Video> existingVideoList = null;
                if (!ArrayUtils.isEmpty(videos)) {
                    // An episode that is not available still passes when it is both fake and
                    // purchased; matches against the loaded array use ids.
                    for (Video recievedVideo : videos) {
                        int index = indexOf(recievedVideo);
                        // skip already known and unavailable episodes
                        if (index != -1 || !(recievedVideo.isAvailable()
                                || recievedVideo.isFake() && recievedVideo.isPurchased())) {
                            if (existingVideoList == null) {
                                existingVideoList = new ArrayList<>();
                            }
                            existingVideoList.add(recievedVideo);
                        }
                    }
                }

                Video[] newVideos = videos;
                if (existingVideoList != null) {
                    newVideos = filter(videos, existingVideoList);
                }

                // Going forward the filtered page is appended and going backward it is prepended,
                // which keeps episode order across pages.
                mEpisodeVideos = mForward ?
                        ArrayUtils.concat(EpisodesHolder.this.mEpisodeVideos, newVideos) :
                        ArrayUtils.concat(newVideos, EpisodesHolder.this.mEpisodeVideos);
                isDataChanged = true;
            }

            // Forward pages and the first load use the raw received count, so a full page of 20
            // counts as "more may follow" even when some episodes were filtered out. A backward
            // page keeps the current flag.
            boolean hasNext = mForward || isFirstLoad ? isHasNext(videos) : mHasNext;
            // Recomputed from the merged array after every page, whatever the direction.
            boolean hasPrev = isHasPrev();

            if (mHasNext != hasNext || mHasPrev != hasPrev) {
                mHasNext = hasNext;
                mHasPrev = hasPrev;
                isDataChanged = true;
            }

            // The listener runs while mIsLoading is still true, so any load it requests is queued
            // and then started by the poll below.
            if (mListener != null) {
                mListener.onEpisodesLoadFinished(isDataChanged);
            }

            mIsLoading = false;
            // Only one queued request starts here; the rest wait for that task's own
            // onPostExecute.
            Runnable task = mLoadTasks.poll();
            if (task != null) {
                task.run();
            }
        }

        /**
         * Keeps received videos whose id is not in the skip list, in received order.
         */
        private Video[] filter(Video[] videos, List<Video> skipVideoList) {
            List<Video> result = new ArrayList<>(videos.length);
            for (Video video : videos) {
                final int index = indexOf(video, skipVideoList);
                if (index == -1) {
                    result.add(video);
                }
            }
            return result.toArray(new Video[result.size()]);
        }

        protected boolean isHasNext(Video[] videos) {
            // An empty page or one shorter than 20 means no further episodes.
            return !ArrayUtils.isEmpty(videos) && videos.length >= 20;
        }

        protected boolean isHasPrev() {
            // More can load backward while the first loaded episode is numbered above 1.
            return !ArrayUtils.isEmpty(mEpisodeVideos) &&
                    mEpisodeVideos[0].episode > 1;
        }
    }

    /**
     * Loads one whole season per request; the inherited 0..19 range goes unused because
     * doInBackground is replaced.
     */
    private final class SeasonLoadTask extends EpisodesLoadTask {
        private final int mSeason;

        public SeasonLoadTask(int seasonNumber, boolean forward, OnEpisodesLoadListener listener) {
            super(0, forward, listener);
            mSeason = seasonNumber;
        }

        @Override
        protected final Video[] doInBackground(Void... args) {
            // The season's episode total bounds the request when it is known and positive;
            // otherwise -1 is passed as the end.
            final int seasonContentTotal =
                    mContent.getSeasonsContentTotal() != null ?
                            mContent.getSeasonsContentTotal().getSeasonContentTotal(mSeason) : -1;

            final Video[] videos;
            try {
                videos = mEpisodesLoader.loadEpisodes(mContent.getId(), mSeason, 0,
                        seasonContentTotal > 0 ? seasonContentTotal : -1);
            } catch (Exception ex) {
                L.e(ex);
                return null;
            }

            // Copies the season's fake, used_to_be_paid and productOptions onto each episode
            // before onPostExecute filters them, so episodes of a fake, purchased season pass the
            // availability check. Product options are requested here, on the background thread.
            SeasonsExtraInfoMap seasonsExtraInfoMap =
                    mContent.getSeasonsExtraInfoMap();
            if (seasonsExtraInfoMap != null) {
                final SeasonExtraInfo seasonExtraInfo =
                        seasonsExtraInfoMap.getSeasonExtraInfo(mSeason);
                if (seasonExtraInfo != null && !ArrayUtils.isEmpty(videos)) {
                    mSeasonProductOptionsLoader.loadSeasonProductOptions(seasonExtraInfo);
                    for (Video video : videos) {
                        video.fake = seasonExtraInfo.fake;
                        video.used_to_be_paid = seasonExtraInfo.used_to_be_paid;
                        video.productOptions = seasonExtraInfo.productOptions;
                    }
                }
            }
            return videos;
        }

        @Override
        protected final boolean isHasNext(Video[] videos) {
            // More seasons follow while this season is below the number of the last listed season.
            return !ArrayUtils.isEmpty(mContent.getSeasons()) &&
                    mSeason < mContent.getSeasons()[mContent.getSeasons().length - 1].number;
        }

        @Override
        protected final boolean isHasPrev() {
            // Earlier seasons exist while the first loaded episode's season differs from the first
            // listed season.
            return !ArrayUtils.isEmpty(mEpisodeVideos) &&
                    !ArrayUtils.isEmpty(mContent.getSeasons()) &&
                    mEpisodeVideos[0].season != mContent.getSeasons()[0].number;
        }
    }
}
