/*
 * Plays a block of ads of one block type, in order, on a shared player and MRAID view, and tells a
 * listener when the block ends. start registers the block as the player's completion, error and
 * buffering listener. It then either loads the ad list on a background task or plays at once. play
 * takes the ad at currentAvdIndex and runs it as video or MRAID. Each ad end, error or user close
 * calls playNext, which advances the index and recomputes the time budget until no ad remains or
 * the budget is used up. Sequencing and statistics calls take the shared AvdController.sync lock.
 */
package ru.valvonex.client.media.base;

import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.dalmebex.mast.MASTAdView;
import com.dalmebex.mast.mraid.IWebView;

import ru.valvonex.framework.BaseBuildConfiguration;
import ru.valvonex.framework.media.IVideoStatistics;
import ru.valvonex.framework.model.AppVersionHolder;
import ru.valvonex.framework.model.GAHelper;
import ru.valvonex.framework.model.IAdvDatabase;
import ru.valvonex.framework.model.RpcContext;
import ru.valvonex.framework.model.value.AdvTimeoutParams;
import ru.valvonex.framework.model.value.Avd;
import ru.valvonex.framework.model.value.AvdList;
import ru.valvonex.framework.model.value.VideoFull;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.utils.MraidUtils;

public class AvdBlock implements MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener, Parcelable, MediaPlayer.OnErrorListener {

    /**
     * Whole seconds spent preparing ads in this block. Each ad's load callback adds to it, and the
     * first video ad resets it.
     */
    private int mTotalPrepareTime = 0;

    public interface AvdBlockListener {
        void onFinishBlock(int blockType);

        void onStartAvd(int blockType, Avd.AvdType avdType);
    }

    private AvdBlockListener listener = null;

    /**
     * While false, play does nothing. stop clears it; start and setWork set it.
     */
    private boolean isWork = true;
    private volatile boolean isStarted = false;
    private volatile boolean isLoading = false;
    /**
     * Within this class it is only ever ORed with true (or restored from a parcel). Once one
     * loadAvd caller asks for playback, later calls cannot cancel it.
     */
    private volatile boolean playAfterLoad = false;
    /**
     * Start position in seconds that start saves for the play that runs after an asynchronous
     * load.
     */
    private int time = 0;

    /**
     * Index into avdList.avds. Past the end, getCurrentAvd returns null, and that ends the block.
     */
    private volatile int currentAvdIndex = 0;
    private int currentSec = 0;
    private final VideoFull videoFull;
    private AvdList avdList;
    private int type;
    private final RpcContext rpcContext;
    private final long video;
    private int currentQuality = -1;
    /**
     * Size reported by VideoSizeer for the first video ad. It stays 0 until the callback arrives,
     * and onBufferingUpdate skips the rate while it is 0.
     */
    private int currentLeight = 0;
    private final IVideoStatistics statistics;
    /**
     * timeStart is set when the ad at index 0 loads. timeEnd is set once, when buffering first
     * reaches 100.
     */
    private long timeStart = 0, timeEnd = 0;
    private int mTotalTimeout;
    private int mAdvTimeout;

    private final IAdvDatabase.Factory databaseFactory;
    private final RpcAvdContextFactory rpcFactory;
    private MASTAdView mraidAdView;
    private final IviMediaPleer player;

    public AvdBlock(IviMediaPleer player, MASTAdView mraidAdView, int type, long video, VideoFull videoFull, RpcContext context, IVideoStatistics statistics, RpcAvdContextFactory rpcFactory, IAdvDatabase.Factory databaseFactory) {
        this.player = player;
        this.mraidAdView = mraidAdView;
        this.type = type;
        this.video = video;
        this.rpcContext = context;
        this.statistics = statistics;
        this.videoFull = videoFull;
        this.rpcFactory = rpcFactory;
        this.databaseFactory = databaseFactory;

        AdvTimeoutParams timeoutParams = AppVersionHolder.getAdvTimeoutParams();
        // Integer division truncates, so 15500 becomes 15. This keeps the budgets in whole
        // seconds, matching mTotalPrepareTime.
        mTotalTimeout = timeoutParams.adv_wait_time / 1000;
        mAdvTimeout = timeoutParams.adv_show_wait_time / 1000;
    }

    public void setType(int blockType) {
        this.type = blockType;
    }

    public int getCurrentTime() {
        return currentSec;
    }

    public boolean isLoading() {
        return isLoading;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order of writes must match the parcel constructor read for read. The listener is not
        // written, so a restored block needs setOnFinish or start before its events are handled.
        parcel.writeInt(currentSec);
        parcel.writeLong(video);

        parcel.writeParcelable(videoFull, i);
        parcel.writeParcelable(rpcContext, i);
        parcel.writeParcelable(statistics, i);

        parcel.writeInt(type);
        parcel.writeParcelable(avdList, i);
        parcel.writeInt(isWork ? 1 : 0);
        parcel.writeInt(isStarted ? 1 : 0);
        parcel.writeInt(isLoading ? 1 : 0);
        parcel.writeInt(playAfterLoad ? 1 : 0);
        parcel.writeInt(time);
        parcel.writeInt(currentAvdIndex);
        parcel.writeInt(currentQuality);
        parcel.writeInt(currentLeight);

        parcel.writeLong(timeStart);
        parcel.writeLong(timeEnd);

        parcel.writeParcelable(rpcFactory, i);
        parcel.writeParcelable(databaseFactory, i);
        parcel.writeParcelable(player, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Reads the fields in the same order writeToParcel wrote them.
     */
    public AvdBlock(Parcel parcel) {
        currentSec = parcel.readInt();
        this.video = parcel.readLong();

        this.videoFull = parcel.readParcelable(VideoFull.class.getClassLoader());
        this.rpcContext = parcel.readParcelable(RpcContext.class.getClassLoader());
        this.statistics = parcel.readParcelable(IVideoStatistics.class.getClassLoader());

        type = parcel.readInt();
        avdList = parcel.readParcelable(AvdList.class.getClassLoader());
        isWork = parcel.readInt() == 1;
        isStarted = parcel.readInt() == 1;
        isLoading = parcel.readInt() == 1;
        playAfterLoad = parcel.readInt() == 1;
        time = parcel.readInt();
        currentAvdIndex = parcel.readInt();
        currentQuality = parcel.readInt();
        currentLeight = parcel.readInt();

        timeStart = parcel.readLong();
        timeEnd = parcel.readLong();

        rpcFactory = parcel.readParcelable(RpcAvdContextFactory.class.getClassLoader());
        databaseFactory = parcel.readParcelable(RpcAvdContextFactory.class.getClassLoader());
        player = parcel.readParcelable(IviMediaPleer.class.getClassLoader());
    }

    public static final Parcelable.Creator<AvdBlock> CREATOR = new Parcelable.Creator<AvdBlock>() {

        @Override
        public AvdBlock createFromParcel(Parcel parcel) {
            return new AvdBlock(parcel);
        }

        @Override
        public AvdBlock[] newArray(int i) {
            return new AvdBlock[i];
        }
    };

    public int getType() {
        return type;
    }

    public AvdList getAvdList() {
        return avdList;
    }

    public int getCurrentAvdIndex() {
        return currentAvdIndex;
    }

    public boolean isStarted() {
        L.e("current thread = ", Thread.currentThread().getName());
        synchronized (AvdController.sync) {
            return isStarted;
        }
    }

    public Avd getCurrentAvd() {
        // Returns null when no list is loaded, when avds is missing, or when the index has run
        // past the last ad.
        if (avdList != null && avdList.avds != null && currentAvdIndex < avdList.avds.length) return avdList.avds[currentAvdIndex];
        return null;
    }

    public void tick(int time, RpcContext rpcContext) {
        // A time of 0 leaves the stored position unchanged rather than resetting it.
        if (time != 0) {
            currentSec = time;
        }
        synchronized (AvdController.sync) {
            Avd avd = getCurrentAvd();
            // Statistics advance only for a real ad that has a statistics object.
            if (avd != null && avd.avdStatistics != null && avd.getType() != Avd.AvdType.NONE) {
                avd.avdStatistics.tick(time, avd, videoFull, video, type, rpcContext);
            }
        }
    }

    public void click() {
        synchronized (AvdController.sync) {
            Avd avd = getCurrentAvd();
            // The click is reported with the list's type, not the block type field.
            if (avd != null) avd.avdStatistics.sendAvdClicked(avd, video, avdList.type);
        }
    }

    public void setOnFinish(AvdBlockListener onfinish)
    {
        this.listener = onfinish;
    }

    /**
     * Registering this block on the player means the player's later completion, error and
     * buffering events drive the ad sequence. When the list is missing, playback waits for
     * onPostExecute, which uses the saved time. The onlyLoadAvdBlock setting suppresses playback
     * on both paths.
     */
    public void start(AvdBlockListener onfinish, int time)
    {
        synchronized (AvdController.sync) {
            this.time = time;
            this.listener = onfinish;
            this.isStarted = true;
            this.isWork = true;

            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
            player.setOnBufferingUpdateListener(this);

            if (avdList == null)
            {
                L.dTag("AVD", "Will be loading adv");
                loadAvd(true);
            }
            else
            {
                L.dTag("AVD", "Adv already loaded. Will be playing");
                if (!BaseBuildConfiguration.onlyLoadAvdBlock)
                    play(mAdvTimeout, time, true);
            }
        }
    }

    /**
     * Clears currentLeight first so that a size from an earlier ad is not used before the new
     * callback fires. The URL is chosen the same way as in playVideoAdv.
     */
    private void calculateSize(Avd avd) {
        QualityCenter qualityCenter = player.getQualityCenter();
        VideoUrl videoUrl = qualityCenter.getUrl(avd.files, true);
        currentLeight = 0;
        VideoSizeer.getSize(videoUrl.url, new VideoSizeer.OnLen() {
            @Override
            public void onLen(int len) {
                currentLeight = len;
            }
        });
    }

    /**
     *
     * @param timeout максимба времени для блока возможно будет не больше чем оставшееся для всего врзвращенное в АПИ
     * @param time _текущее_ время
     * @param isFirstAd флаг того что это первый аватар в блоке
     */
    private void play(int timeout, int time, boolean isFirstAd) {
        // A timeout of zero or less ends the block. So does reaching the current ad's duration: an
        // ad of 30 seconds asked to start at 30 finishes the block instead. The listener hears of
        // the ad before it starts. Ad types other than VIDEO and MRAID match no case, and nothing
        // is played.
        L.d(new Object[]{"current thread = ", Thread.currentThread().getName()});
        synchronized (AvdController.sync) {
            if (isWork) {
                if (timeout <= 0) {
                    finishBlock();
                } else {
                    Avd avd = getCurrentAvd();
                    if (avd == null || time >= avd.getDuration()) {
                        finishBlock();
                    } else {
                        final Avd.AvdType type = avd.getType();
                        listener.onStartAvd(this.type, type);

                        switch (type) {
                            case VIDEO:
                                // Size and timers are measured only from the first ad of the
                                // block.
                                if (isFirstAd) {
                                    calculateSize(avd);
                                    timeStart = 0;
                                    mTotalPrepareTime = 0;
                                }
                                // The position is passed to the player in milliseconds, so 5
                                // seconds becomes 5000.
                                playVideoAdv(avd, time * 1000, timeout);
                                break;
                            case MRAID:
                                player.resetVideoView();
                                playMraid(avd);
                                break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Осуществляет переход к следующему аву в блоке
     */
    private void playNext() {
        //посчитаем новый таймаут для играния
        int finalTimeout = mTotalTimeout - mTotalPrepareTime;
        // With a total of 60, 12 seconds already spent preparing and a per-ad cap of 30, the
        // budget is min(48, 30) = 30. If 58 seconds had been spent, it would be min(2, 30) = 2. A
        // negative result makes play finish the block.
        finalTimeout = Math.min(finalTimeout, mAdvTimeout);


        // The index moves before play runs. Once it passes the last ad, play finds no ad and calls
        // finishBlock. Later ads start at position 0 and do not reset the timers.
        currentAvdIndex++;
        play(finalTimeout, 0, false);
    }

    /**
     * Preparation time runs from just before player.play until onLoad and is truncated to whole
     * seconds, so 2.9 seconds adds 2.
     */
    private void playVideoAdv(Avd avd, int time, int timeout) {
        QualityCenter qualityCenter = player.getQualityCenter();
        VideoUrl videoUrl = qualityCenter.getUrl(avd.files, true);

        final long prepareStartTime = System.currentTimeMillis();
        player.play(videoUrl, time, new IviMediaPleer.OnLoadListener() {
            @Override
            public void preload() {
            }

            @Override
            public void onLoad() {
                // Only the first ad's load starts the download timer used by onBufferingUpdate.
                if (currentAvdIndex == 0) {
                    timeStart = System.currentTimeMillis();
                }
                mTotalPrepareTime += (System.currentTimeMillis() - prepareStartTime) / 1000;
            }
        }, timeout);
    }

    /**
     * Uses the same prepare-time accounting as video ads, then sends the start statistic and marks
     * the ad loaded. The ad's script is injected while the view loads. Closing the ad hides the
     * view and continues the sequence through finishAd.
     */
    private void playMraid(final Avd avd)
    {
        L.dTag("MRAID", "Start mraid showing");

        final long prepareStartTime = System.currentTimeMillis();
        mraidAdView.setVisibility(View.VISIBLE);
        mraidAdView.setRichMediaListener(new RichMediaAdapter() {
            @Override
            public void onLoaded(MASTAdView view) {
                if (currentAvdIndex == 0) {
                    timeStart = System.currentTimeMillis();
                }
                mTotalPrepareTime += (System.currentTimeMillis() - prepareStartTime) / 1000;

                if (avd.avdStatistics != null) {
                    // Inside this adapter, type refers to the block's type field.
                    avd.avdStatistics.sendAvdStart(avd, type);
                }
                avd.mraidLoaded = true;
            }

            @Override
            public void onMraidLoading(MASTAdView view, IWebView webView) {
                webView.injectJavascript(MraidUtils.createScript(avd));
            }

            @Override
            public void onClose(MASTAdView view) {
                // Posting runs the close handling on the view's thread. finishAd then takes the
                // shared lock itself.
                mraidAdView.post(new Runnable() {
                    @Override
                    public void run() {
                        L.dTag("MRAID", "Closing mraid ad");

                        mraidAdView.setVisibility(View.GONE);
                        finishAd();
                    }
                });
            }
        });
        mraidAdView.renderRichMediaFromUrl(avd.mraidUrl);
    }

    public void setWork() {
        L.e("current thread = ", Thread.currentThread().getName());
        synchronized (AvdController.sync) {
            isWork = true;
        }
    }

    /**
     * This only makes later play calls do nothing. It does not halt media that is already playing.
     */
    public void stop() {
        L.e("current thread = ", Thread.currentThread().getName());
        synchronized (AvdController.sync) {
            isWork = false;
        }
    }

    /**
     * Does nothing when no listener is set.
     */
    private void finishBlock() {
        if (listener != null) {
            listener.onFinishBlock(type);
        }
    }

    public void loadAvd() {
        loadAvd(false);
    }

    public boolean isHaveNot() {
        // True only while a load is in flight and no ads are present yet.
        return isLoading && (avdList == null || avdList.avds == null || avdList.avds.length == 0);
    }

    /**
     * Only one load runs at a time; a call made during a load can only turn on playAfterLoad. The
     * list is assigned on the background thread, and each ad gets its own statistics object plus a
     * got-ad report. On an exception, onPostExecute still runs. If it then plays, the missing ad
     * makes play finish the block.
     */
    private void loadAvd(boolean afterPlay) {
        playAfterLoad = playAfterLoad || afterPlay;
        if (!isLoading) {
            isLoading = true;

            new AsyncTask<Void, Void, Integer>() {
                @Override
                protected Integer doInBackground(Void... voids) {
                    try {
                        AvdLoader loader = new AvdLoader(rpcContext, type, video, rpcFactory, databaseFactory);
                        avdList = loader.loadAvdCurThread();
                        synchronized (AvdController.sync) {
                            for (int i = 0; i < avdList.avds.length; i++) {
                                avdList.avds[i].avdStatistics = new AvdStatistics(databaseFactory);
                                avdList.avds[i].avdStatistics.sendAvdGot(avdList.avds[i], video);
                            }
                        }
                    } catch (Exception e) {
                        isLoading = false;
                        GAHelper.sendError("Avd loading", e);
                        L.e(e);
                        L.eTag("AVD", e);
                    }
                    return 0;
                }

                @Override
                protected void onPostExecute(Integer o) {
                    isLoading = false;
                    // The first ad of a freshly loaded block gets the per-ad timeout and the saved
                    // start position.
                    if (playAfterLoad && !BaseBuildConfiguration.onlyLoadAvdBlock) play(mAdvTimeout, time, true);
                }
            }.execute();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        finishAd();
    }

    /**
     * Производит запис статистики об окончании показа аватара и запускает следующий
     */
    private void finishAd()
    {
        synchronized (AvdController.sync)
        {
            long time = System.currentTimeMillis();
            if (rpcContext != null)
            {
                // Block types 1, 2 and 3 stamp the preroll, pauseroll and midroll times. Any other
                // type stamps nothing.
                switch (type)
                {
                    case 1:
                        rpcContext.prerollTime = time;
                        break;
                    case 2:
                        rpcContext.pauserollTime = time;
                        break;
                    case 3:
                        rpcContext.midrollTime = time;
                        break;
                }
            }

            if (rpcContext != null)
            {
                Avd avd = getCurrentAvd();
                if (avd != null)
                {
                    // Records completion statistics and stores the end time in the ad database
                    // before the next ad starts.
                    avd.avdStatistics.onVideoCompletion(avd, type);
                    IAdvDatabase database = databaseFactory.create();
                    database.updateAvdTime(avd, time);
                }
            }

            // play takes the same lock again. Java monitors are reentrant, so this does not block.
            playNext();
        }
    }

    /**
     * A user close records a close statistic instead of a completion. It skips the rpcContext
     * timestamps and the database update.
     */
    public void onCompletionUser(MediaPlayer mediaPlayer) {
        L.e("current thread = ", Thread.currentThread().getName());
        synchronized (AvdController.sync) {
            if (rpcContext != null) {
                Avd avd = getCurrentAvd();
                if (avd != null) {
                    avd.avdStatistics.onVideoClose(avd);
                }
            }
            playNext();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        //что то пошло не так. проигрываем следующий аватар или завершаем блок
        L.ee("Error ocured while playing adv, play next add or finish block");
        L.ee("Error what:"+ what +" extra:"+ extra);
        playNext();
        // Returning true tells MediaPlayer the error is handled, so the completion callback does
        // not fire as well and advance the sequence a second time.
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        // Runs at most once per block: after the first ad has loaded and the first time buffering
        // reaches 100.
        if (i == 100 && timeEnd == 0 && timeStart != 0) {
            timeEnd = System.currentTimeMillis();
            int timeSec = (int) (timeEnd - timeStart);
            if (timeSec > 0 && currentLeight > 0) {
                // The rate divides the size by elapsed milliseconds. A size of 2000000 over 4000
                // ms gives 500. A result of 0 is dropped.
                int kbs = currentLeight / timeSec;
                if (kbs != 0) {
                    // Stored in the shared static field as well as sent to statistics.
                    VideoSizeer.kbs = kbs;
                    statistics.sendKbs(kbs, rpcContext);
                }
            }
        }
    }

    /**
     * Forwards the pause to the MRAID view. onResume forwards resume the same way.
     */
    public void onPause() {
        mraidAdView.onPause();
    }

    public void onResume() {
        mraidAdView.onResume();
    }
}
