/*
 * Base activity for video playback that ties together the media player, the tick-driven
 * BaseVideoHandler and the advertising controller. onCreate restores saved state and builds the
 * player with a binder factory chosen from what was restored. onInitialize later switches the
 * player to the per-content factory and fills in context and statistics. startPlayback resumes any
 * existing controller and, while the activity is working, builds and starts a new one at a
 * computed start time. The activity serves as the handler's loader view and tick listener, and the
 * lifecycle callbacks pause, resume and stop the ticker and the controller.
 */
package ru.valvonex.client.media.base;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dalmebex.mast.MASTAdView;

import ru.valvonex.client.R;
import ru.valvonex.client.utils.ExceptionManager;
import ru.valvonex.framework.BaseBuildConfiguration;
import ru.valvonex.framework.media.IVideoStatistics;
import ru.valvonex.framework.model.BaseContentInfo;
import ru.valvonex.framework.model.IAdvDatabase;
import ru.valvonex.framework.model.RpcContext;
import ru.valvonex.framework.model.value.Video;
import ru.valvonex.framework.model.value.VideoFull;
import ru.valvonex.framework.utils.L;

abstract public class BaseVideoPlayerActivity<T extends BaseContentInfo, B extends VideoOutputData<T>> extends BasePlayerActivity<T,B> implements
        OnControllerListener,
        IviMediaPleer.OnStateChanged,
        MediaPlayer.OnBufferingUpdateListener,
        Handler.Callback,
        MediaPlayer.OnPreparedListener,
        BaseVideoHandler.OnTickListener,
        BaseVideoHandler.LoaderViewHandler {

    public static final String SHORT_CONTENT_INFO_VIDEO_KEY = "short_content_info_video_key";
    public static final String VIDEO_FULL_KEY = "video_full_key";
    public static final String CONTEXT_KEY = "context_key";
    public static final String KEY_MEDIA_PLAYER = "key_media_player";
    public static final String KEY_STATISTICS = "key_statistics";
    public static final String KEY_VIDEO_PLEER_AVD_CONTROLLER = "key_video_avd_controller";
    public static final String START_TIME = "start_time";

    //Данные
    protected RpcContext context = null;
    /**
     * When false, the next startPlayback keeps the running controller instead of building a new
     * one and then sets this back to true, so only one call is skipped.
     */
    private boolean needReloadAvdController = true;
    protected AvdController avdController = null;
    protected IviMediaPleer mediaPlayer = null;
    private IVideoStatistics statistics;
    /**
     * Kept after onCreate so that getStartTime can read the saved start time, once.
     */
    private Bundle savedInstanceState;
    protected BaseVideoHandler mVideoHandler = null;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.savedInstanceState = savedInstanceState;
        if (this.savedInstanceState != null) {
            shortContentInfoVideo = savedInstanceState.getParcelable(SHORT_CONTENT_INFO_VIDEO_KEY);
            videoFull = savedInstanceState.getParcelable(VIDEO_FULL_KEY);
            context = savedInstanceState.getParcelable(CONTEXT_KEY);
            statistics = savedInstanceState.getParcelable(KEY_STATISTICS);
            // Restored state may lack the short content info if it was saved before loading; then
            // the success factory is used until onInitialize installs the per-content factory.
            // Without a video, the fail factory makes every bind return COMMON_FAIL.
            if (shortContentInfoVideo == null) {
                mediaPlayer = IviMediaPleer.create(BinderFactory.getSuccessBinderFactory(), getVideoViewFactory());
            } else if (shortContentInfoVideo.videoForPlayer != null) {
                mediaPlayer = IviMediaPleer.create(getBinderFactory(shortContentInfoVideo.videoForPlayer.id), getVideoViewFactory());
            } else {
                mediaPlayer = IviMediaPleer.create(BinderFactory.getFailBinderFactory(), getVideoViewFactory());
            }
        } else {
            // A fresh start has no content yet, so every bind succeeds until onInitialize installs
            // the per-content factory.
            mediaPlayer = IviMediaPleer.create(BinderFactory.getSuccessBinderFactory(), getVideoViewFactory());
        }
        // The activity is passed both as the loader view and as the first tick listener.
        mVideoHandler = new BaseVideoHandler(mediaPlayer, this, this);
        if (shortContentInfoVideo != null) {
            mVideoHandler.setShortContentInfo(shortContentInfoVideo);
        }
    }

    protected IBinderFactory getBinderFactory(int contentId) {
        return new BinderFactory(contentId);
    }

    protected IVideoViewFactory getVideoViewFactory() {
        return new VideoViewFactory();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While isWork is false, startPlayback resumes any existing controller but does not build
        // a new one.
        isWork = false;
        mVideoHandler.stopTicker();
        if (avdController != null) {
            avdController.onPause();
            avdController.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isWork = true;
        mVideoHandler.restartTicker();
        L.dTag("Back", "AvdController: ", avdController);
        if (avdController != null) {
            avdController.onResume();
            avdController.resume(true);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The saved value goes through integer division by 1000, so 90500 is stored as 90, and
        // getStartTime reads it back unchanged.
        int startTime = mediaPlayer.getTimePaused();
        L.dTag("Back", "onSaveInstanceState start time: ", startTime);
        outState.putInt(START_TIME, startTime / 1000);
        outState.putParcelable(SHORT_CONTENT_INFO_VIDEO_KEY, shortContentInfoVideo);
        outState.putParcelable(VIDEO_FULL_KEY, videoFull);
        outState.putParcelable(CONTEXT_KEY, context);
        outState.putParcelable(KEY_STATISTICS, statistics);
    }

    @Override
    public void onSeek(long seekStart, int to) {
        mVideoHandler.onSeek(seekStart, to);
    }

    /**
     * Call after onInitialize: the path that builds a new controller reads videoFull,
     * shortContentInfoVideo and its videoForPlayer, and any exception there is reported and shown
     * as an error dialog instead of being thrown.
     */
    protected final void startPlayback(boolean isTrailer) {
        initMediaPlayer();

        mVideoHandler.restartTicker();

        // An existing controller is resumed first, from its current ad block's time if a block is
        // active and otherwise from its paused time; below, it is stopped and replaced unless the
        // reload is skipped.
        if (avdController != null) {
            avdController.setIsWork();
        }

        if (avdController != null) {
            if (avdController.currentAvdBlock != null) {
                avdController.currentAvdBlock.start(avdController, avdController.currentAvdBlock.getCurrentTime());
            } else {
                avdController.start(avdController.getTimePause());
            }
        }
        if (isWork) {
            // onAdvClick sets this to false for non-action clicks, so returning from such a click
            // keeps the current controller.
            if (!needReloadAvdController) {
                needReloadAvdController = true;
                return;
            }

            try {
                if (BaseBuildConfiguration.emulateExceptionOnVideoOpen){
                    throw new NullPointerException("Emulate NPE");
                }

                mediaPlayer.getQualityCenter().checkHLSMode(videoFull.files);

                initQualities();

                // The old controller is stopped before getStartTime reads its pause time and
                // before it is replaced.
                if (avdController != null) {
                    avdController.stop();
                }

                final int startTime = getStartTime();
                // Ads are shown only for non-trailers whose content and player video are both
                // free.
                final boolean showAdvs = !isTrailer && shortContentInfoVideo.isFree() && shortContentInfoVideo.videoForPlayer.isFree();
                avdController =
                createController(mediaPlayer, getMRAIDView(), videoFull,
                        shortContentInfoVideo.videoForPlayer, context, statistics, this,
                        startTime, showAdvs,
                        getRpcAvdContextFactory(),
                        getDatabaseFactory(),
                        isTrailer);
                // The handler needs the new controller before the ticker's next tick; until then
                // its ticks only show the loader.
                mVideoHandler.setAvdController(avdController);
                avdController.start(startTime);
            } catch (Exception e) {
                showErrorDialog(R.string.trailers_not_available);
                L.e(e);
                ExceptionManager.getInstance().handleException(e, ExceptionManager.buildPlayerExceptionParams("Error in startPlayback", null));
            }
        }
    }

    /**
     * Chooses the start position in this order: the current controller's paused time, then the
     * saved state's value, which is zeroed after reading so it applies only once, then the intent
     * extra, else 0. A value equal to videoFull.duration is reset to 0; for example, a duration of
     * 5400 with 5400 saved starts from 0.
     */
    private int getStartTime(){
        int startTime = 0;
        L.dTag("Back", "saved state: ", savedInstanceState);
        if (avdController != null) {
            startTime = avdController.getTimePause();
        } else {
            if (savedInstanceState != null){
                startTime = savedInstanceState.getInt(START_TIME);
                savedInstanceState.putInt(START_TIME, 0);
            } else {
                if (getIntent().getExtras() != null){
                    startTime = getIntent().getExtras().getInt(START_TIME);
                }
            }
        }
        L.dTag("Back", "start time: ", startTime);
        if (startTime == videoFull.duration) {
            startTime = 0;
        }
        return startTime;
    }

    /**
     * Runs when loading finishes: the player gets the binder factory for this content id, and
     * context and statistics are taken from the output only when none were restored.
     */
    @Override
    protected void onInitialize(B outputData) {
        super.onInitialize(outputData);
        mVideoHandler.setShortContentInfo(shortContentInfoVideo);
        mediaPlayer.setBinderFactory(getBinderFactory(shortContentInfoVideo.videoForPlayer.id));
        L.d();
        if(context == null) {
            context = outputData.context;
            statistics = createStatistics(shortContentInfoVideo);
        }
    }

    @Override
    protected AvdController getAvdController() {
        return avdController;
    }

    @Override
    protected IviMediaPleer getIviMediaPlayer() {
        return mediaPlayer;
    }

    protected IVideoStatistics createStatistics(BaseContentInfo shortContentInfoVideo){
        return new VideoStatistics(getDatabaseFactory());
    }

    protected AvdController createController(IviMediaPleer mediaPlayer,
                                             MASTAdView mraidView,
                                             VideoFull videoFull,
                                             Video video,
                                             RpcContext context,
                                             IVideoStatistics statistics,
                                             OnControllerListener onLoadListener,
                                             int timePause,
                                             boolean showAdvs,
                                             RpcAvdContextFactory rpcAvdContextFactory,
                                             IAdvDatabase.Factory advDatabaseFactory,
                                             boolean isTrailer){

        return new AvdController(mediaPlayer,
                mraidView,
                videoFull,
                video,
                context,
                statistics,
                onLoadListener,
                timePause,
                showAdvs,
                rpcAvdContextFactory,
                advDatabaseFactory,
                isTrailer);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 3001 carries the loaded output data in obj, cast to B without a check, and is
        // routed to onInitialize; all other messages go to the superclass.
        switch (msg.what) {
            case 3001:
                onInitialize((B) msg.obj);
                return true;
            default:
                return super.handleMessage(msg);
        }
    }

    /**
     * Clears only the activity's controller, video and context; the handler keeps its own
     * references until its reset is called.
     */
    protected void reset() {
        avdController = null;
        videoFull = null;
        context = null;
    }

    @Override
    protected void onAdvClick(boolean isActionCall) {
        // Only non-action ad clicks skip the next controller reload.
        if (!isActionCall) {
            setNeedReloadAvdController(false);
        }
    }

    /**
     * Called from the handler's tick when buffering starts, and also on every tick while the
     * handler has no controller.
     */
    @Override
    public void showLoader() {
        getLoader().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoader() {
        getLoader().setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPlayback();
    }

    /**
     * Stops the controller, if there is one, and the ticker; onDestroy calls this.
     */
    protected void stopPlayback() {
        if(avdController != null)
            avdController.stop();
        mVideoHandler.stopTicker();
    }

    protected void setNeedReloadAvdController(boolean isNeedReload) {
        needReloadAvdController = isNeedReload;
    }

    protected abstract IAdvDatabase.Factory getDatabaseFactory();

    protected abstract RpcAvdContextFactory getRpcAvdContextFactory();

}
