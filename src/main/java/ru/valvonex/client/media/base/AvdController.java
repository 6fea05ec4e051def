/*
 * Coordinates playback of one main video with its advertising blocks: a preroll, one midroll per
 * entry of videoFull.midroll, up to max_pauserolls pauserolls, and a postroll, all sharing one
 * player. The start methods choose between the preroll and the main video, and tick, fed with the
 * current position, launches midrolls and the postroll at set seconds, preloads midrolls early and
 * sends playback statistics. Player callbacks for completion, error, resume, pause and seek go to
 * this object, and blocks report back through onStartAvd and onFinishBlock, which update mState
 * and notify onControllerListener. Most switching runs under the static sync lock. A stopwatch
 * runs only while the main video plays, so statistics can report how many seconds were really
 * loaded.
 */
package ru.valvonex.client.media.base;

import android.media.MediaPlayer;
import android.os.Parcelable;
import android.webkit.URLUtil;

import com.zendevia.asyncmvp.core.Presenter;
import com.dalmebex.mast.MASTAdView;

import ru.valvonex.framework.BaseBuildConfiguration;
import ru.valvonex.framework.media.IVideoStatistics;
import ru.valvonex.framework.media.VideoErrors;
import ru.valvonex.framework.model.BaseContentInfo;
import ru.valvonex.framework.model.GAHelper;
import ru.valvonex.framework.model.GrandValue;
import ru.valvonex.framework.model.IAdvDatabase;
import ru.valvonex.framework.model.RpcContext;
import ru.valvonex.framework.model.Value;
import ru.valvonex.framework.model.value.Avd;
import ru.valvonex.framework.model.value.AvdList;
import ru.valvonex.framework.model.value.Video;
import ru.valvonex.framework.model.value.VideoFull;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.utils.VideoPlayerUtils;

public class AvdController extends GrandValue implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, IviMediaPleer.OnResumeListener, AvdBlock.AvdBlockListener,
        IviMediaPleer.OnPauseListener, IviMediaPleer.OnLoadListener, IviMediaPleer.OnSeekListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnInfoListener, Parcelable, VideoWaitTimer.OnVideoWaitListener {

    /**
     * Seconds before a midroll mark at which tick asks a midroll block with no list yet to load
     * its ads; a midroll at second 600 triggers loadAvd at second 590.
     */
    public static final int TIME_WAIT = 10;
    /**
     * URL last handed to the player by playVideo; endBuffering reports its type, and onCompletion
     * and onError replay it.
     */
    @Value
    private VideoUrl videoUrl;

    /**
     * Values of mState.state; isAdvPlayingNow treats every value except STATE_NONE and
     * STATE_PLAY_VIDEO as an ad playing.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_PLAY_VIDEO = 1;
    public static final int STATE_PLAY_PREROLL = 2;
    public static final int STATE_PLAY_POSTROLL = 3;
    public static final int STATE_PLAY_MIDROLL = 4;
    public static final int STATE_PLAY_PAUSEROLL = 5;

    /**
     * Mutable pair of play state and ad type; setState and setAvdType change the fields of the one
     * mState instance and pass that same object to the listener each time, so a listener that
     * keeps it sees later changes.
     */
    public static class State extends GrandValue {
        @Value
        public int state;
        @Value
        public Avd.AvdType avdType;

        /**
         * A new state always starts with ad type NONE.
         */
        public State(int state) {
            this.state = state;
            this.avdType = Avd.AvdType.NONE;
        }
    }

    /**
     * Cleared by stop and set by start and setIsWork; playVideo only calls playUrl while it is
     * true, and tick, onCompletion and onError skip their ad and retry actions while it is false.
     */
    @Value
    private boolean isWork = true;
    @Value
    private State mState = new State(STATE_NONE);

    /**
     * Main-video second to return to after a block or restart; seeded from startPauseSeconds, then
     * updated by tick, pause, stop (only with no current block) and each block interruption.
     */
    @Value
    private int currentSecPauseMainVideo = 0;
    /**
     * Block now in charge of the player, or null while the main video plays; playVideo sets it
     * back to null.
     */
    @Value
    public AvdBlock currentAvdBlock = null;
    /**
     * Index of the next pauseroll to try; only onResumePlayback advances it, so the pauserolls are
     * tried in array order and each starts at most once.
     */
    @Value
    private int currentPauseroll = 0;
    private final StopWatch stopWatch = new StopWatch();

    private boolean waitingForSeek = false;
    /**
     * Wall-clock milliseconds of the last buffering start; stays -1 until startBuffering or
     * onSplashHided runs, and endBuffering sends nothing while it is -1.
     */
    @Value
    private long startBufferingTime = -1;
    @Value
    private boolean waitingForStart = false;
    /**
     * Counts error-driven restarts; playVideo resets it to 0, and onError restarts only while it
     * is 0, so one retry per playVideo call.
     */
    @Value
    private int mPlayVideoAttempt = 0;
    /**
     * Set by isComplete when playback ended more than 10 seconds early; onError then ignores the
     * MEDIA_ERROR / MEDIA_WAS_NOT_FINISHED pair, and playUrl clears it.
     */
    @Value
    private boolean isVideoCompleteError = false;
    @Value
    private IviMediaPleer mediaPlayer;
    @Value
    private VideoFull videoFull;
    @Value
    private RpcContext rpcContext;
    @Value
    private IVideoStatistics statistics;
    @Value
    private Video video;
    private OnControllerListener onControllerListener;

    @Value
    private AvdBlock preroll;
    /**
     * Parallel to videoFull.midroll: tick uses the same index i to read a mark from one and the
     * block from the other.
     */
    @Value
    private AvdBlock[] midlrolls;
    @Value
    private AvdBlock[] pauserolls;
    @Value
    private AvdBlock postroll;
    /**
     * Static, so every controller shares this one lock; it guards state changes, block switches
     * and player restarts.
     */
    public static final Object sync = new Object();
    /**
     * Only the constructor with the isTrailer argument sets it; when true, tick sends no playback
     * statistics and does not tick ad blocks.
     */
    private boolean isTrailer;

    /**
     * True only while the current ad type, set through onStartAvd, is MRAID.
     */
    public boolean isMraid() {
        return mState.avdType == Avd.AvdType.MRAID;
    }

    /**
     * Leaves every reference field null and the state at STATE_NONE.
     */
    public AvdController() {
    }

    /**
     * Every block exists only if both BaseBuildConfiguration.showAdvertisement and hasAdv are
     * true; otherwise all block fields stay null and every ad path is skipped. For example,
     * midroll {300, 900} and max_pauserolls 2 give two midroll and two pauseroll blocks.
     */
    public AvdController(IviMediaPleer mediaPlayer, MASTAdView mastAdView, VideoFull videoFull, Video video, RpcContext rpcContext,
                         IVideoStatistics statistics, OnControllerListener onLoadListener, int startPauseSeconds, boolean hasAdv, RpcAvdContextFactory rpcAvdContextFactory,
                         IAdvDatabase.Factory databaseFactory) {
        this.mediaPlayer = mediaPlayer;
        this.videoFull = videoFull;
        this.rpcContext = rpcContext;
        this.statistics = statistics;
        this.video = video;
        onControllerListener = onLoadListener;
        final boolean playAdv = BaseBuildConfiguration.showAdvertisement && hasAdv;
        // block types: 1 - preroll, 2 - pauseroll, 3 - midroll, 4 - postroll
        this.preroll = (playAdv ? new AvdBlock(mediaPlayer, mastAdView, 1, video.id, videoFull, rpcContext, statistics, rpcAvdContextFactory, databaseFactory)
                : null);
        L.e("midlerolls info: ", videoFull.midroll);
        // Entries equal to 0 still get a block, but tick never matches a mark of 0.
        if (videoFull.midroll != null && playAdv) {

            this.midlrolls = new AvdBlock[videoFull.midroll.length];
            for (int i = 0; i < videoFull.midroll.length; i++) {
                L.e("midle = ", videoFull.midroll[i]);
                midlrolls[i] = new AvdBlock(mediaPlayer, mastAdView, 3, video.id, videoFull, rpcContext, statistics, rpcAvdContextFactory, databaseFactory);
            }
        } else {
            this.midlrolls = null;
        }
        // Any value of 0 or less, -1 included, leaves pauserolls null.
        if (videoFull.max_pauserolls != -1 && videoFull.max_pauserolls > 0 && playAdv) {
            pauserolls = new AvdBlock[videoFull.max_pauserolls];
            for (int i = 0; i < videoFull.max_pauserolls; i++) {
                pauserolls[i] = new AvdBlock(mediaPlayer, mastAdView, 2, video.id, videoFull, rpcContext, statistics, rpcAvdContextFactory, databaseFactory);
            }
        } else {
            pauserolls = null;
        }
        postroll = (playAdv ? new AvdBlock(mediaPlayer, mastAdView, 4, video.id, videoFull, rpcContext, statistics, rpcAvdContextFactory, databaseFactory)
                : null);
        // Resume second used by resume(false) and by onFinishBlock after the preroll.
        currentSecPauseMainVideo = startPauseSeconds;
        L.dTag("Back", "start time: ", currentSecPauseMainVideo);
        currentPauseroll = 0;


    }

    /**
     * Re-enables the controller and every block and registers this controller again as each
     * block's finish listener.
     */
    public void setIsWork() {
        isWork = true;
        setIsWork(preroll);
        setIsWork(midlrolls);
        setIsWork(pauserolls);
        setIsWork(postroll);
        setIsWork(currentAvdBlock);
    }

    private void setIsWork(AvdBlock[] advBlocks) {
        if (advBlocks != null) {
            for (AvdBlock advBlock : advBlocks) {
                setIsWork(advBlock);
            }
        }
    }

    private void setIsWork(AvdBlock advBlock) {
        if (advBlock != null) {
            advBlock.setWork();
            advBlock.setOnFinish(this);
        }
    }

    public int getTimePause() {
        return currentSecPauseMainVideo;
    }

    public void setData(OnControllerListener onControllerListener) {
        this.onControllerListener = onControllerListener;
    }

    /**
     * Ignored while an ad plays, so ad loading is not reported as video buffering; pausing
     * stopWatch keeps buffering time out of the loaded-seconds count, and isFirstTime decides
     * whether the next report is a start event.
     */
    public void startBuffering(boolean isFirstTime) {
        L.dTag("VideoLoading");
        if (!isAdvPlayingNow()) {
            L.dTag("VideoLoading", "init state: ", isFirstTime);
            if (isFirstTime) {
                waitingForStart = true;
            } else {
                waitingForStart = false;
            }
            stopWatch.pause();
            startBufferingTime = System.currentTimeMillis();
        }
    }

    /**
     * Restarts stopWatch and rounds the wall-clock wait to whole seconds: a start at 10 000 ms and
     * end at 12 600 ms gives 2.6, sent as 3. The event kind is chosen by priority: start, then
     * seek, then ordinary buffering.
     */
    public void endBuffering() {
        L.dTag("VideoLoading");
        if (!isAdvPlayingNow()) {
            stopWatch.start();
            final float duration = (System.currentTimeMillis() - startBufferingTime) / 1000f;
            final int intDuration = Math.round(duration);
            L.dTag( "VideoLoading", "Duration: " + intDuration + " StartBufferingTime: " + startBufferingTime);
            L.dTag("VideoLoading", "Waiting for ", waitingForStart ? "start" : waitingForSeek ? "seek" : "buffering");
            synchronized (sync) {
                // Aligns stopWatch with the player before its seconds are read for the report.
                correctStopWatch();
                if (startBufferingTime != -1) {

                    // A missing statistics object or URL is reported to analytics, and the flags
                    // are still cleared so the next event is not counted as a start or seek.
                    if (statistics == null) {
                        GAHelper.sendError("Statistics in endBuffering is null. Waiting for "
                                + (waitingForStart ? "start" : waitingForSeek ? "seek" : "buffering")
                                , new Exception());
                        resetWaitingFlags();
                        return;
                    }

                    if (videoUrl == null) {
                        GAHelper.sendError("Video url in endBuffering is null. Waiting for "
                                + (waitingForStart ? "start" : waitingForSeek ? "seek" : "buffering")
                                , new Exception());
                        resetWaitingFlags();
                        return;
                    }
                    // Both values are whole seconds: played position rounded from milliseconds,
                    // loaded time from stopWatch.
                    final int secVideoPlayed = (int) Math.round(mediaPlayer.getRealCurrentPosition() / 1000d);
                    final int secVideoLoaded = stopWatch.getElapsedTimeSecs();
                    if (waitingForStart) {
                        statistics.sendStartLoadingTime(rpcContext, secVideoPlayed, intDuration, secVideoLoaded, videoUrl.type);
                    } else if (waitingForSeek) {
                        statistics.sendSeekBufferingTime(rpcContext, secVideoPlayed, intDuration, secVideoLoaded, videoUrl.type);
                    } else {
                        statistics.sendBufferedEvent(rpcContext, secVideoPlayed, intDuration, secVideoLoaded, videoUrl.type);
                    }
                    resetWaitingFlags();
                }
            }
        }
    }

    private void resetWaitingFlags() {
        if (waitingForStart) waitingForStart = false;
        if (waitingForSeek) waitingForSeek = false;
    }

    /**
     * Pulls stopWatch toward the player position only when they differ by under one second, so
     * larger gaps such as seeks are left alone. Player at 61 400 ms and watch at 61 000 ms add a
     * +400 ms correction; a 5 000 ms gap adds nothing.
     */
    private void correctStopWatch() {
        final int curMedPlayPosition = mediaPlayer.getRealCurrentPosition();
        if(!isAdvPlayingNow()) {
            final int mlsWatcherElapsedTime = (int) stopWatch.getElapsedTime();
            if(Math.abs(curMedPlayPosition - mlsWatcherElapsedTime) < 1000) {
                stopWatch.addCorrection(curMedPlayPosition - mlsWatcherElapsedTime);
            }
        }
    }

    /**
     * Adds the four ad states to the check; STATE_NONE and STATE_PLAY_VIDEO fall through to false.
     */
    public boolean isAdvPlayingNow() {
        switch (mState.state) {
            case STATE_PLAY_MIDROLL:
            case STATE_PLAY_POSTROLL:
            case STATE_PLAY_PREROLL:
            case STATE_PLAY_PAUSEROLL: {
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void onVideoWait(int duration, MediaPlayer mp) {
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void preload() {
    }

    /**
     * Starts timing a start-up load from this moment; unlike startBuffering it neither pauses
     * stopWatch nor checks for a playing ad.
     */
    public void onSplashHided() {
        L.dTag("VideoLoading");
        waitingForStart = true;
        startBufferingTime = System.currentTimeMillis();
    }

    @Override
    public void onLoad() {
        // Passes the current numeric play state along with the load event.
        onControllerListener.onLoad(getState());
    }

    @Override
    public void onSeek(long last, int progress) {
        L.d();
        // The next endBuffering will be reported as seek buffering unless a start wait is also
        // pending.
        waitingForSeek = true;
        onControllerListener.onSeek(last, progress);
    }

    private void setState(int state) {
        setState(state, Avd.AvdType.NONE);
    }

    /**
     * Every state change notifies the listener, so onControllerListener must be set first.
     */
    private void setState(int state, Avd.AvdType avdType) {
        mState.state = state;
        mState.avdType = avdType;
        onControllerListener.onPlayStateChanged(mState);
    }

    private void setAvdType(Avd.AvdType avdType) {
        mState.avdType = avdType;
        onControllerListener.onPlayStateChanged(mState);
    }

    public int getState() {
        return mState.state;
    }

    /**
     * Null outside the four ad states or when no block is current, so callers like getAvdCount and
     * getSumDuration read 0 then.
     */
    public AvdList getAvdList() {
        AvdList avdList = null;
        switch (mState.state) {
            case STATE_PLAY_PREROLL:
            case STATE_PLAY_MIDROLL:
            case STATE_PLAY_POSTROLL:
            case STATE_PLAY_PAUSEROLL: {
                if (currentAvdBlock != null) {
                    avdList = currentAvdBlock.getAvdList();
                }
                break;
            }
            default: {
                avdList = null;
                break;
            }
        }
        return avdList;
    }

    public int getAvdCount() {
        final AvdList avdList = getAvdList();
        return avdList != null ? avdList.avds.length : 0;
    }

    /**
     * Returns 0 both outside ads and for the first ad of a block.
     */
    public int getCurrentAvdIndex() {
        int index = 0;
        switch (mState.state) {
            case STATE_PLAY_PREROLL:
            case STATE_PLAY_MIDROLL:
            case STATE_PLAY_POSTROLL:
            case STATE_PLAY_PAUSEROLL: {
                index = (currentAvdBlock != null ? currentAvdBlock.getCurrentAvdIndex() : 0);
                break;
            }
            default: {
                break;
            }
        }
        return index;
    }


    public Avd getCurrentAvd() {
        Avd avd = null;
        switch (mState.state) {
            case STATE_PLAY_PREROLL:
            case STATE_PLAY_MIDROLL:
            case STATE_PLAY_POSTROLL:
            case STATE_PLAY_PAUSEROLL: {
                avd = (currentAvdBlock != null ? currentAvdBlock.getCurrentAvd() : null);
                break;
            }
            default: {
                break;
            }
        }
        return avd;
    }

    public String getCurrentAvdLink() {
        final Avd currentAvd = getCurrentAvd();
        return (currentAvd != null ? currentAvd.link : null);
    }

    /**
     * The list is read after onCompletionUser, so if that call moves the controller out of an ad
     * state, no skip event is sent; otherwise the event goes through the first ad's statistics
     * with the list's type.
     */
    public void skipAvd() {
        if (currentAvdBlock != null) {
            currentAvdBlock.onCompletionUser(mediaPlayer.getMediaPleer());
        }
        final AvdList avdList = getAvdList();
        if (avdList != null) {
            if (avdList.avds.length > 0) {
                avdList.avds[0].avdStatistics.sendAvdSkip(avdList.type);
            }
        }

    }

    /**
     * Position is truncated to whole seconds and compared strictly: with skipTime 5, 5 900 ms
     * gives 5 and no skip, while 6 000 ms allows it.
     */
    public boolean currentCanSkip() {
        int curSec = mediaPlayer.getRealCurrentPosition() / 1000;
        final Avd currentAvd = getCurrentAvd();
        return currentAvd != null && currentAvd.can_skip && curSec > currentAvd.skipTime;
    }

    public int getCurrentPosition() {
        return mediaPlayer.getRealCurrentPosition() / 1000;
    }

    public int getSumDuration() {
        return getSumDuration(0);
    }

    /**
     * Sums ad durations from startIndex to the end, with a negative start treated as 0; durations
     * 15, 30 and 20 with startIndex 1 give 50.
     */
    public int getSumDuration(int startIndex) {
        int sumDuration = 0;
        final AvdList avdList = getAvdList();
        if (avdList != null) {
            for (int i = Math.max(startIndex, 0); i < avdList.avds.length; i++) {
                sumDuration += avdList.avds[i].duration;
            }
        }
        return sumDuration;
    }

    public AvdController(IviMediaPleer mediaPlayer, MASTAdView mastAdView, VideoFull videoFull,
                         Video video, RpcContext rpcContext, IVideoStatistics statistics,
                         OnControllerListener onLoadListener,
                         int startPauseSeconds, boolean hasAdv, RpcAvdContextFactory rpcAvdContextFactory,
                         IAdvDatabase.Factory factory, boolean isTrailer) {
        // Runs the full setup first, so every block is built before the trailer flag is stored.
        this(mediaPlayer, mastAdView, videoFull, video, rpcContext, statistics, onLoadListener, startPauseSeconds, hasAdv, rpcAvdContextFactory, factory);
        this.isTrailer = isTrailer;
    }

    /**
     * Called as a block takes over: it stops stopWatch if the main video was playing, records the
     * block and the second to return to, then resets the player's video view.
     */
    public void pause(AvdBlock avdBlock, int currentSecPauseMainVideo) {
        if(!isAdvPlayingNow()) {
            stopWatch.pause();
        }
        currentAvdBlock = avdBlock;
        this.currentSecPauseMainVideo = currentSecPauseMainVideo;
        mediaPlayer.resetVideoView();
    }

    public void onResume() {
        if (currentAvdBlock != null) {
            currentAvdBlock.onResume();
        }
    }

    public void onPause() {
        if (currentAvdBlock != null) {
            currentAvdBlock.onPause();
        }
    }

    /**
     * fullScreen resumes the player where it is; otherwise listeners are registered again and the
     * main video restarts from the saved second through playVideo.
     */
    public void resume(boolean fullScreen) {
        if(!isAdvPlayingNow()) {
            stopWatch.start();
        }
        if (fullScreen) {
            mediaPlayer.resume();
        } else {
            initListeners();
            L.dTag("Back", "Current second: ", currentSecPauseMainVideo);
            playVideo(currentSecPauseMainVideo);
        }
    }

    /**
     * Blocks are built with the same mediaPlayer, and playVideo calls this again before each
     * main-video start, so player callbacks come back here.
     */
    private void initListeners() {
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnResumeListener(this);
        mediaPlayer.setOnPauseListener(this);
        mediaPlayer.setOnSeek(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnVideoWaitListener(this);
    }

    /**
     * The preroll plays only when starting at second 0 and not yet started, so start(120) goes
     * straight to the video. With no preroll, second 0 and stopAfterPreroll set, the watch ends at
     * once.
     */
    public void start(int pauseSec) {
        isWork = true;
        initListeners();
        if (preroll != null && (!preroll.isStarted()) && pauseSec == 0) {
            currentAvdBlock = preroll;
            preroll.start(this, 0);
        } else if (preroll == null && pauseSec == 0 && BaseBuildConfiguration.stopAfterPreroll) {
            onWatchEnd();
        } else {
            playVideo(pauseSec);
        }
    }

    /**
     * Same choice as start(int), but the main video plays the given URL instead of one picked by
     * the quality center.
     */
    public void start(int pauseSec, VideoUrl url) {
        isWork = true;
        initListeners();
        if (preroll != null && (!preroll.isStarted()) && pauseSec == 0) {
            currentAvdBlock = preroll;
            preroll.start(this, 0);
        } else if (preroll == null && pauseSec == 0 && BaseBuildConfiguration.stopAfterPreroll) {
            onWatchEnd();
        } else {
            playVideo(pauseSec, url);
        }
    }

    /**
     * The position is saved only when the main video is current, so a block's interruption second
     * is kept. Every block is then stopped under sync.
     */
    public void stop() {
        if(!isAdvPlayingNow()) {
            stopWatch.pause();
        }
        L.e("current thread = ", Thread.currentThread().getName());
        synchronized (sync) {
            if (currentAvdBlock == null) {
                currentSecPauseMainVideo = mediaPlayer.getRealCurrentPosition() / 1000;
            }
            isWork = false;
            mediaPlayer.resetVideoView();
            if (preroll != null) {
                preroll.stop();
            }
            if (midlrolls != null) {
                for (AvdBlock midlroll : midlrolls) {
                    midlroll.stop();
                }
            }
            if (pauserolls != null) {
                for (AvdBlock pauseroll : pauserolls) {
                    pauseroll.stop();
                }
            }
            if (postroll != null) {
                postroll.stop();
            }
        }
    }

    private void playVideo(int pauseSec) {
        final QualityCenter qualityCenter = mediaPlayer.getQualityCenter();
        // The URL is picked from videoFull.files by the player's quality center.
        final VideoUrl url = qualityCenter.getUrl(videoFull.files, false);
        playVideo(pauseSec, url);
    }

    /**
     * Second 0 counts as a fresh start and fires onStartPlayback before the lock is taken.
     */
    private void playVideo(int pauseSec, VideoUrl url) {
        if(pauseSec == 0) {
            onControllerListener.onStartPlayback();
        }
        L.dTag("Back", "Time: ", pauseSec);
        L.d("current thread = ", Thread.currentThread().getName());
        synchronized (sync) {
            currentSecPauseMainVideo = pauseSec;
            currentAvdBlock = null;
            initListeners();
            setState(STATE_PLAY_VIDEO);

            L.d("Play film url: ", url.url);
            // An invalid URL that is not stored locally is reported, but playback is still
            // attempted.
            if (!URLUtil.isValidUrl(url.url) && !url.isLocalStorage) {
                statistics.sendVideoLinkNotValid(videoFull);
            }

            videoUrl = url;
            // The player gets milliseconds, so second 95 becomes 95 000; while stopped, state and
            // URL are updated but nothing plays.
            if (isWork) {
                mPlayVideoAttempt = 0;
                playUrl(url, pauseSec * 1000, this);
            }
        }

    }

    /**
     * Clears the premature-completion flag after every play request sent through here.
     */
    protected void playUrl(VideoUrl url, int pause, IviMediaPleer.OnLoadListener onLoadListener) {
        mediaPlayer.play(url, pause, onLoadListener);
        isVideoCompleteError = false;
    }

    /**
     * curPlaySeconds holds milliseconds and curPlaySec whole seconds; the listener gets the
     * milliseconds and the current state on every call.
     */
    public void tick(BaseContentInfo info) {
        synchronized (sync) {
            correctStopWatch();
            int curPlaySeconds = mediaPlayer.getRealCurrentPosition();
            int curPlaySec = curPlaySeconds / 1000;
            onControllerListener.onTick(curPlaySeconds, mState.state);
            switch (mState.state) {
                case STATE_PLAY_VIDEO: {
                    final IviMediaPleer mPlayer = mediaPlayer;
                    // A position of 0 is skipped so a player that has not started yet does not
                    // overwrite the resume second.
                    if (curPlaySeconds != 0) {
                        currentSecPauseMainVideo = curPlaySeconds / 1000;
                    }
                    // Marks match only on exact seconds, so a tick that jumps over one misses it.
                    // The credits postroll gets type 5, which onFinishBlock treats like a midroll
                    // and returns to the main video; midroll marks are not checked on that second.
                    if (videoFull.credits_begin_time != 0 && curPlaySec == videoFull.credits_begin_time) {
                        synchronized (sync) {
                            if (isWork && postroll != null && !postroll.isStarted()) {
                                pause(postroll, curPlaySec);
                                postroll.setType(STATE_PLAY_MIDROLL + 1);
                                postroll.start(this, 0);
                            }
                        }
                    } else if (videoFull.midroll != null) {
                        for (int i = 0; i < videoFull.midroll.length; i++) {
                            final int curMidRoll = videoFull.midroll[i];
                            if (curMidRoll != 0 && curPlaySec == curMidRoll) {
                                synchronized (sync) {
                                    if (isWork && midlrolls != null && !midlrolls[i].isStarted()) {
                                        // пустой список рекламы - блок пропускаем
                                        if (midlrolls[i].getAvdList() == null || midlrolls[i].getAvdList().avds.length > 0) {
                                            pause(midlrolls[i], curPlaySec);

                                            midlrolls[i].start(this, 0);
                                        }
                                    }
                                }
                            } else if (curMidRoll != 0 && curPlaySec == curMidRoll - TIME_WAIT) {
                                synchronized (sync) {
                                    //если мидроли пока не определены
                                    if (isWork && midlrolls != null && midlrolls[i].getAvdList() == null) {
                                        midlrolls[i].loadAvd();
                                    }

                                }
                            }
                        }
                    }
                    // Trailers leave the state branch here, before any playback statistics.
                    if(isTrailer) {
                        break;
                    }
                    int curDuration;
                    // Duration comes from the content info when set, otherwise from the player, in
                    // seconds.
                    if (videoFull.duration != 0) {
                        curDuration = videoFull.duration;
                    } else {
                        curDuration = mPlayer.getRealDuration() / 1000;
                    }
                    int secVideoPlayed = (int) Math.round(curPlaySeconds / 1000d);
                    int secVideoLoaded = stopWatch.getElapsedTimeSecs();
                    statistics.tick(secVideoPlayed, secVideoLoaded, curDuration, video, videoFull, rpcContext);
                    break;
                }
                case STATE_PLAY_PREROLL:
                case STATE_PLAY_MIDROLL:
                case STATE_PLAY_POSTROLL:
                case STATE_PLAY_PAUSEROLL: {
                    if (currentAvdBlock != null) {
                        if(isTrailer) {
                            break;
                        }
                        if (statistics != null) {
                            Avd currentAvd = currentAvdBlock.getCurrentAvd();
                            if (currentAvd != null) {
                                Avd.AvdType currentAvdType = currentAvd.getType();
                                // Counts as watched on every tick while a video ad is playing back
                                // or an MRAID ad has loaded.
                                if ((currentAvdType == Avd.AvdType.VIDEO && mediaPlayer.isPlayBack())
                                        || (currentAvdType == Avd.AvdType.MRAID && currentAvd.mraidLoaded)) {
                                    statistics.sendVideoWatched(String.valueOf(video.id), rpcContext);
                                }
                            }
                        }
                        currentAvdBlock.tick(curPlaySec, rpcContext);
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    /**
     * When the main video ends, a postroll that has not started yet runs with type 4, which
     * onFinishBlock turns into the end of watching. With no postroll, isComplete decides between
     * ending and replaying from the saved second while reporting error 4000.
     */
    @Override
    public void onCompletion(final MediaPlayer mp) {
        if (isWork) {
            L.d("current thread = ", Thread.currentThread().getName());
            synchronized (sync) {
                switch (mState.state) {
                    case STATE_PLAY_VIDEO: {
                        if (isWork && postroll != null && (!postroll.isStarted())) {
                            int curSec = (mediaPlayer.getRealCurrentPosition() / 1000);
                            pause(postroll, curSec);
                            postroll.setType(STATE_PLAY_POSTROLL + 1);
                            postroll.start(this, 0);
                        } else if (isWork) {
                            if(isComplete()) {
                                VideoPlayerUtils.sendDebugMessage("isComplete() true");
                                onWatchEnd();
                            }else {
                                VideoPlayerUtils.sendDebugMessage("isComplete() false");
                                // This replay calls the player directly rather than playUrl, so
                                // the premature-completion flag stays set after it.
                                mediaPlayer.play(videoUrl, currentSecPauseMainVideo * 1000, this);
                                sendErrorForStatistic(videoUrl, 4000);
                            }
                        }
                        break;
                    }
                    case STATE_PLAY_POSTROLL: {
                        onWatchEnd();
                        break;
                    }
                    case STATE_PLAY_PREROLL:
                    case STATE_PLAY_MIDROLL:
                    case STATE_PLAY_PAUSEROLL:
                    case STATE_NONE:
                    default: {
                        break;
                    }
                }

            }
        }
    }

    /**
     * More than 10 seconds left counts as premature: duration 3600 and saved second 3585 leave 15,
     * so it returns false and sets the flag; second 3592 leaves 8 and returns true.
     */
    private boolean isComplete() {
        int timeTotal = mediaPlayer.getRealDuration() / 1000;
        int timeFinishError = timeTotal - currentSecPauseMainVideo;
        VideoPlayerUtils.sendDebugMessage("currentSecPauseMainVideo:", currentSecPauseMainVideo);
        if(timeFinishError > 10) {
            isVideoCompleteError = true;
            return false;
        }else {
            isVideoCompleteError = false;
            return true;
        }
    }


    /**
     * Always returns true, which marks the error as handled for MediaPlayer so it does not go on
     * to call onCompletion.
     */
    @Override
    public boolean onError(final MediaPlayer mp, final int what, final int extra) {
        L.dTag("Error", "What: ", what, " Extra: ", extra);
        synchronized (sync) {
            if (isWork) {
                if (isVideoCompleteError(what, extra)) {
                    VideoPlayerUtils.sendDebugMessage("isVideoCompleteError() true");
                } else {
                    VideoPlayerUtils.sendDebugMessage("isVideoCompleteError() false");
                    if (mPlayVideoAttempt == 0) {
                        sendErrorForStatistic(videoUrl, what);
                        Presenter.getInst().sendViewMessage(6108, what, 0, null);
                    }
                    // Codes 3001 and 3002 get no retry. Every other code restarts the same URL at
                    // the last saved second once, and the counter stops further retries.
                    if (what != 3001 && what != 3002 && mPlayVideoAttempt == 0) {
                        mPlayVideoAttempt++;
                        mediaPlayer.play(videoUrl, currentSecPauseMainVideo * 1000, this);
                    }
                }
            }
            return true;
        }
    }

    /**
     * Matches only the MEDIA_ERROR / MEDIA_WAS_NOT_FINISHED pair, and only while isComplete has
     * flagged a premature end that no later playUrl has cleared.
     */
    private boolean isVideoCompleteError(int what, int extra) {
        final int MEDIA_ERROR = 4000;
        final int MEDIA_WAS_NOT_FINISHED = 4001;
        return isVideoCompleteError && what == MEDIA_ERROR && MEDIA_WAS_NOT_FINISHED == extra;
    }

    /**
     * Converts the raw code with VideoErrors and reports it with the URL string; videoUrl must not
     * be null here.
     */
    private void sendErrorForStatistic(final VideoUrl videoUrl, final int errorType) {
        int errorCode = VideoErrors.convertError(errorType);
        statistics.sendError(video, videoUrl.url, errorCode);
    }

    @Override
    public void onResumePlayback() {
        L.e("current thread = ", Thread.currentThread().getName());
        synchronized (sync) {
            // A pauseroll starts only if it is not marked as having nothing, has not started, and
            // either has no list yet or has a non-empty one.
            if (pauserolls != null && currentPauseroll < pauserolls.length && (!pauserolls[currentPauseroll].isHaveNot()) && (!pauserolls[currentPauseroll].isStarted())) {
                if (pauserolls[currentPauseroll].getAvdList() == null || pauserolls[currentPauseroll].getAvdList().avds.length > 0) {

                    int curSec = (mediaPlayer.getRealCurrentPosition() / 1000);
                    pause(pauserolls[currentPauseroll], curSec);
                    // The block at the old index starts, then the index moves on, so the next
                    // resume tries the next pauseroll.
                    pauserolls[currentPauseroll++].start(this, 0);
                    return;
                }
            }
            // A block marked as having nothing is skipped for the next resume; a loaded but empty
            // block is neither played nor skipped.
            if (pauserolls != null && currentPauseroll < pauserolls.length && pauserolls[currentPauseroll].isHaveNot()) {
                currentPauseroll++;
            }
        }
    }

    /**
     * Reports the final played and loaded seconds, then tells the listener that watching has
     * finished.
     */
    public void onWatchEnd() {
        final int secVideoPlayed = (mediaPlayer.getRealCurrentPosition() / 1000);
        final int secVideoLoaded = stopWatch.getElapsedTimeSecs();
        statistics.sendVideoFinish(secVideoPlayed, secVideoLoaded, rpcContext, videoFull);
        onControllerListener.onFinish();
    }

    /**
     * Type 5 is the postroll started at the credits mark; like pauserolls and midrolls it goes
     * back to the main video, while type 4 ends the watch.
     */
    @Override
    public void onFinishBlock(int type) {
        switch (type) {
            case 1: {

                if (BaseBuildConfiguration.stopAfterPreroll) {
                    onWatchEnd();
                } else {
                    playVideo(currentSecPauseMainVideo);
                }

                break;
            }
            case 4:
                onWatchEnd();
                break;
            case 2:
            case 3:
            case 5: {
                // resume(false) goes through playVideo, which sets STATE_PLAY_VIDEO again and
                // notifies the listener a second time.
                setState(STATE_PLAY_VIDEO);
                resume(false);
                break;
            }
            default: {
                break;
            }

        }
    }

    @Override
    public void onPausePlayback() {
        // On pause, loads ads for the next pauseroll if it has no list yet, so onResumePlayback
        // can play them.
        if (pauserolls != null && currentPauseroll < pauserolls.length && pauserolls[currentPauseroll].getAvdList() == null) {
            L.e("current thread = ", Thread.currentThread().getName());
            synchronized (sync) {

                pauserolls[currentPauseroll].loadAvd();
            }
        }
        // The pause statistic is sent on every pause, whether or not a pauseroll is loading.
        statistics.sendVideoPause(videoFull);
    }

    public AvdBlock getPostroll() {
        return postroll;
    }

    public void clickOnCurrent() {
        if (currentAvdBlock != null) {
            currentAvdBlock.click();
        }
    }

    /**
     * The saved second is read after the player is paused.
     */
    public void pause() {
        if(!isAdvPlayingNow()) {
            stopWatch.pause();
        }
        mediaPlayer.pause(true);
        currentSecPauseMainVideo = mediaPlayer.getRealCurrentPosition() / 1000;
    }

    /**
     * MRAID: true while a current ad exists and is not yet loaded. VIDEO: true when the player
     * reports state 0 or 2. Any other ad type: false.
     */
    public boolean isInitState() {
        switch (mState.avdType) {
            case MRAID:
                final Avd currentAvd = getCurrentAvd();
                return !(currentAvd == null || currentAvd.mraidLoaded);
            case VIDEO:
                final int state = mediaPlayer.getState();
                return state == 0 || state == 2;
            default:
                return false;
        }
    }

    /**
     * Types 4 and 5 both map to STATE_PLAY_POSTROLL; setState and setAvdType each notify the
     * listener, so it hears about every ad start twice.
     */
    @Override
    public void onStartAvd(int type, Avd.AvdType avdType) {
        switch (type) {
            case 1:
                setState(STATE_PLAY_PREROLL);
                break;
            case 2:
                setState(STATE_PLAY_PAUSEROLL);
                break;
            case 3:
                setState(STATE_PLAY_MIDROLL);
                break;
            case 4:
            case 5:
                setState(STATE_PLAY_POSTROLL);
                break;
            default:
                break;
        }
        setAvdType(avdType);
    }

    /**
     * Parcelable creator obtained from getCreator for this class.
     */
    public static final Creator<AvdController> CREATOR = getCreator(AvdController.class);
}
