/*
 * Service that owns the media player, the video handler and the ad controller, so playback state
 * lives outside any activity. Clients talk to it by Messenger: handleMessage accepts code 3001 to
 * initialize and 115 to stop, while SACommunicator sends numbered events back (103 to 114). Each
 * start command with extras resets state and builds a new player and handler around the messenger
 * passed in EXTRA_MESSENGER. Initialization output then arrives through message 3001 and
 * onInitialize, which creates the ad controller. Bound clients get the service object itself
 * through ServiceBinder.
 */
package ru.valvonex.client.media.base;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import com.zendevia.asyncmvp.core.Presenter;
import com.dalmebex.mast.MASTAdView;

import ru.valvonex.framework.media.IVideoStatistics;
import ru.valvonex.framework.model.BaseContentInfo;
import ru.valvonex.framework.model.IAdvDatabase;
import ru.valvonex.framework.model.RpcContext;
import ru.valvonex.framework.model.value.Video;
import ru.valvonex.framework.model.value.VideoFull;
import ru.valvonex.framework.utils.L;

public abstract class BaseService<T extends BaseContentInfo,
        B extends VideoOutputData<T>>
        extends Service
        implements OnControllerListener,
        Handler.Callback, BaseVideoHandler.LoaderViewHandler,
        BaseVideoHandler.OnTickListener {
    public static final String TAG = BaseService.class.getSimpleName();

    public static final String EXTRA_MESSENGER = "EXTRA_MESSENGER";
    /**
     * Incoming messages from clients go to handleMessage through this Handler.
     */
    private final Messenger mMessenger = new Messenger(new Handler(this));
    private IVideoStatistics statistics;

    protected IviMediaPleer mediaPlayer;
    protected QualityCenter qualityCenter;
    protected VideoFull videoFull = null;
    protected T shortContentInfoVideo = null;
    protected B mOutputData = null;
    protected AvdController avdController = null;
    protected SACommunicator mSAC;
    protected RpcContext rpcContext = null;
    protected BaseVideoHandler mVideoHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        // Paired with unsubscribe in onDestroy so the presenter stops delivering to a destroyed
        // service.
        Presenter.getInst().subscribe(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoHandler != null) {
            mVideoHandler.stopTicker();
        }
        // The player is stopped before its underlying MediaPlayer is released; the released object
        // is not reused afterwards.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            MediaPlayer mp = mediaPlayer.getMediaPleer();
            if (mp != null) {
                mp.release();
            }
        }
        Presenter.getInst().unsubscribe(this);
    }


    @Override
    public void onSeek(long startSeekingPos, int timeDelta) {
        // Requires a prior start command with extras, since mVideoHandler is created only there.
        mVideoHandler.onSeek(startSeekingPos, timeDelta);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A player already in state 5 is not stopped again.
        if (mediaPlayer != null && mediaPlayer.getState() != 5) {
            mediaPlayer.stop();
        }
        if (mVideoHandler != null) {
            mVideoHandler.stopTicker();
        }
        // Clears the ad controller, video and content so nothing from the previous item leaks into
        // the new one.
        reset();
        // Without extras the old player stays but all content fields are null after reset.
        if (intent != null && intent.getExtras() != null) {
            mSAC = new SACommunicator((Messenger) intent.getExtras().get(EXTRA_MESSENGER));
            // The previous MediaPlayer is released before a new player replaces it.
            if (mediaPlayer != null && mediaPlayer.getMediaPleer() != null) {
                mediaPlayer.getMediaPleer().release();
            }
            mediaPlayer = IviMediaPleer.create(getBinderFactory(), getVideoViewFactory());
            mediaPlayer.setCanPlayInBackground(true);
            mVideoHandler = new BaseVideoHandler(mediaPlayer, this, this);
            qualityCenter = mediaPlayer.getQualityCenter();
            // Code 112 announces the new player; bound activities answer by wiring it up through
            // initMediaPlayer.
            mSAC.sendMessage(112, mediaPlayer);
            initFromIntent(intent);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    protected abstract IBinderFactory getBinderFactory();

    public void onServiceStop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            MediaPlayer mp = mediaPlayer.getMediaPleer();
            if (mp != null) {
                mp.release();
            }
        }
        if (mVideoHandler != null) {
            mVideoHandler.stopTicker();
        }
        stopSelf();
    }

    public void addTickListener(BaseVideoHandler.OnTickListener tickListener) {
        mVideoHandler.addTickListener(tickListener);
    }

    public void removeTickListener(BaseVideoHandler.OnTickListener tickListener) {
        mVideoHandler.removeTickListener(tickListener);
    }

    /**
     * Returns the service instance directly, which works only for clients in the same process.
     */
    public class ServiceBinder extends Binder {
        BaseService getService() {
            return BaseService.this;
        }
    }

    private final IBinder mBinder = new ServiceBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onRebind(Intent intent) {
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning true makes the system call onRebind for later binds instead of onBind.
        return true;
    }

    /**
     * Later events go to this messenger, replacing the one taken from the start intent.
     */
    public void setMessenger(Messenger messenger) {
        mSAC = new SACommunicator(messenger);
    }

    public Messenger getMessenger() {
        return mMessenger;
    }

    abstract protected void initMediaPlayer();

    abstract protected boolean getShowAdvs();

    abstract protected RpcAvdContextFactory getRpcAvdContextFactory();

    abstract protected IAdvDatabase.Factory getDatabaseFactory();

    abstract protected void initFromIntent(Intent intent);

    abstract protected void processInfo(T shortContentInfo);

    protected T getContentInfoFromIntent(Intent intent) {

        final Bundle extras = intent.getExtras();

        // Same lookup as in the activity; processInfo runs whenever extras exist, even with a null
        // result.
        final T shortContentInfo = extras == null ? null : (T) extras.getParcelable("short_content_info_video_key");

        if (extras != null) {
            processInfo(shortContentInfo);
        }

        return shortContentInfo;
    }

    public void restartTicker() {
        mVideoHandler.restartTicker();
    }

    /**
     * Order matters: store content, create context and statistics, set up the player, restart the
     * ticker, resume any existing controller, announce the output data with 104, then replace the
     * controller. The new controller starts at the old one's pause time, or at 0 when there was
     * none.
     */
    protected void onInitialize(B outputData) {
        L.e();
        int spos = 0;
        videoFull = outputData.videoFull;
        shortContentInfoVideo = outputData.info;
        mVideoHandler.setShortContentInfo(shortContentInfoVideo);
        // rpcContext and statistics are created only after reset has cleared the context, so they
        // persist across repeated initializations of one item.
        if (rpcContext == null) {
            rpcContext = outputData.context;
            statistics = createStatistics(shortContentInfoVideo);
        }
        initMediaPlayer();

        restartTicker();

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

        // Runs outside the try block, so a null videoFull throws here instead of sending 103.
        mediaPlayer.getQualityCenter().checkHLSMode(videoFull.files);
        mOutputData = outputData;
        mSAC.sendMessage(104, outputData);

        try {
            if (avdController != null) {
                avdController.stop();
                spos = avdController.getTimePause();
            }
            // No MRAID view is passed, so the controller is built without one in the service.
            avdController = createController(mediaPlayer, null, videoFull, shortContentInfoVideo.videoForPlayer, rpcContext, statistics, this, spos, getShowAdvs(), getRpcAvdContextFactory(), getDatabaseFactory());
            mVideoHandler.setAvdController(avdController);
            mSAC.sendMessage(111, avdController);
            avdController.start(spos);
        } catch (Exception e) {
            // Code 103 tells the client that controller setup failed.
            mSAC.sendMessage(103);
            L.e(e);
        }
    }

    /**
     * Overridable factories; subclasses can swap the view factory or the statistics object.
     */
    protected IVideoViewFactory getVideoViewFactory() {
        return new VideoViewFactory();
    }

    protected IVideoStatistics createStatistics(final BaseContentInfo shortContentInfo) {
        return new VideoStatistics(getDatabaseFactory());
    }

    protected AvdController createController(IviMediaPleer mediaPlayer,
                                             MASTAdView mraidView,
                                             final VideoFull videoFull,
                                             final Video videoForPlayer,
                                             final RpcContext rpcContext,
                                             final IVideoStatistics statistics,
                                             final OnControllerListener onControllerListener,
                                             final int timePause,
                                             final boolean showAvdAdvs,
                                             final RpcAvdContextFactory rpcContextFactory,
                                             final IAdvDatabase.Factory factory) {
        return new AvdController(mediaPlayer, mraidView, videoFull, videoForPlayer, rpcContext, statistics, onControllerListener, timePause, showAvdAdvs, rpcContextFactory, factory);
    }


    @Override
    public void onVideoTick() {
    }

    @Override
    public void onTick(int pos, int state) {

    }

    @Override
    public void onLoad(int loadState) {
        // Player and controller events below are forwarded unchanged as codes 106 to 110 with
        // their arguments.
        mSAC.sendMessage(106, loadState);
    }

    @Override
    public void onFatalError() {
        mSAC.sendMessage(107);
    }

    @Override
    public void onFinish() {
        mSAC.sendMessage(108);
    }

    @Override
    public void onStartPlayback() {
        mSAC.sendMessage(109);
    }

    @Override
    public void onPlayStateChanged(AvdController.State state) {
        mSAC.sendMessage(110, state);
    }

    public AvdController getAvdController() {
        return avdController;
    }

    public IviMediaPleer getIviMediaPlayer() {
        return mediaPlayer;
    }

    public T getContentInfo() {
        return shortContentInfoVideo;
    }

    public B getInitializeOutputData() {
        return mOutputData;
    }

    /**
     * Leaves the player, the output data and the messenger in place; only content and controller
     * state are cleared.
     */
    protected void reset() {
        avdController = null;
        videoFull = null;
        rpcContext = null;
        shortContentInfoVideo = null;
        if (mVideoHandler != null) {
            mVideoHandler.reset();
        }
    }

    @Override
    public void showLoader() {
        mSAC.sendMessage(113);
    }

    @Override
    public void hideLoader() {
        mSAC.sendMessage(114);
    }

    /**
     * 101 is consumed with no action; unknown codes return false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        boolean messageHandled = true;
        switch (msg.what) {
            case 3001:
                onInitialize((B) msg.obj);
                break;
            case 101:
                break;
            case 115:
                onServiceStop();
                break;
            default:
                messageHandled = false;
        }

        return messageHandled;
    }


}
