/*
 * Activity that plays through BaseService: it starts the service on a fresh create, binds on
 * resume and unbinds on pause and destroy, and reads the player and ad controller from the bound
 * service. Events from the service arrive in handleMessage and map onto the base-class callbacks.
 * After recreation with KEY_RESTORE the service is not restarted; on connecting, the activity
 * installs its own messenger, replays the service's last output data and restores the view mode.
 */
package ru.valvonex.client.media.base;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.view.View;

import ru.valvonex.framework.model.BaseContentInfo;
import ru.valvonex.framework.utils.L;

public abstract class BaseServicePlayerActivity<T extends BaseContentInfo, B extends VideoOutputData<T>> extends BasePlayerActivity<T, B>
        implements OnControllerListener, IviMediaPleer.OnStateChanged, MediaPlayer.OnBufferingUpdateListener, Handler.Callback, MediaPlayer.OnPreparedListener {
    /**
     * Saved as true on every save, so any recreated instance takes the restore path.
     */
    public static final String KEY_RESTORE = "KEY_RESTORE";

    protected BaseService mService;
    protected SACommunicator mSAC;
    private boolean mPlayOnResume = false;
    protected boolean mOnRestore = false;
    protected boolean mBound = false;
    /**
     * Holds the result of bindService, so unbinding happens only when a bind was accepted.
     */
    private boolean mBinding = false;

    protected abstract void restoreState();

    protected abstract void onServiceConnected(ComponentName className, IBinder service);

    protected abstract void onServiceDisconnected(ComponentName className);

    protected abstract void prepareServiceIntent(Intent intent);

    protected abstract Intent getServiceIntent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getBoolean(KEY_RESTORE, false)) {
            mOnRestore = true;
        } else {
            Intent intent = getServiceIntent();
            prepareServiceIntent(intent);
            // The service is started, not just bound, so it keeps running between pause and
            // resume; every start resets it in onStartCommand.
            startService(intent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops tick handling before unbinding so no progress is shown while paused.
        isWork = false;
        makeUnBindService();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        makeUnBindService();
    }

    /**
     * Safe to call from both onPause and onDestroy, because mBinding guards it.
     */
    private void makeUnBindService() {
        if (mBinding) {
            if (mService != null) {
                // The tick listener is removed first so the service no longer calls into this
                // activity after unbinding.
                mService.removeTickListener(this);
            }
            unbindService(mServiceConnection);

            mBinding = false;
            mBound = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getServiceIntent();
        prepareServiceIntent(intent);
        // A new bind is requested on every resume; connection callbacks then restore listeners and
        // player wiring.
        mBinding = bindService(intent, mServiceConnection, BIND_AUTO_CREATE);
        isWork = true;
        IviMediaPleer iviMediaPlayer = getIviMediaPlayer();
        // Resume is a one-shot request set through setPlayOnResume and cleared after use.
        if (mPlayOnResume && iviMediaPlayer != null) {
            iviMediaPlayer.resume();
            mPlayOnResume = false;
        }
    }

    @Override
    public void onBackPressed() {
        if (mSAC != null) {
            // Code 115 makes the service stop playback and stop itself before the activity closes.
            mSAC.sendMessage(115);
        }
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the restore flag is written to the bundle.
        outState.putBoolean(KEY_RESTORE, true);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    protected ServiceConnection mServiceConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName className, IBinder service) {
            // The cast relies on the binder being BaseService's ServiceBinder from the same
            // process.
            mService = ((BaseService.ServiceBinder) service).getService();
            mSAC = new SACommunicator(mService.getMessenger());
            mBound = true;
            BaseServicePlayerActivity.this.onServiceConnected(className, service);
            if (getIviMediaPlayer() != null) {
                initMediaPlayer();
            }
            mService.addTickListener(BaseServicePlayerActivity.this);
            if (mOnRestore) {
                mOnRestore = false;
                // Restore path: recreate the video view, route service events to this activity,
                // replay the stored output data and current state, then hide the loader.
                BaseServicePlayerActivity.this.getIviMediaPlayer().recreateVideoView();
                Messenger mMessenger = new Messenger(new Handler(BaseServicePlayerActivity.this));
                mService.setMessenger(mMessenger);
                onInitialize((B) mService.getInitializeOutputData());
                shortContentInfoVideo = (T) mService.getContentInfo();
                onStateInternal(getIviMediaPlayer().getState());
                getLoader().setVisibility(View.GONE);
                boolean modeChanged;
                // View mode 1 while an ad block is current, 2 otherwise; onChangeMode runs only
                // when setViewMode reports a change.
                if (mService.getAvdController().currentAvdBlock != null) {
                    modeChanged = getVideoPlayerBack().setViewMode(1);
                } else {
                    modeChanged = getVideoPlayerBack().setViewMode(2);
                }
                if (modeChanged) {
                    BaseServicePlayerActivity.this.onChangeMode();
                }
                restoreState();
            }
        }

        public void onServiceDisconnected(ComponentName className) {
            // Assumes a connection happened first, since mSAC is created only in
            // onServiceConnected.
            mSAC.setMessenger(null);
            mService = null;
            mBound = false;
            BaseServicePlayerActivity.this.onServiceDisconnected(className);
        }
    };

    @Override
    protected void onInitialize(B initializeOutputData) {
        super.onInitialize(initializeOutputData);
        // The ticker restarts only with a live connection; qualities are set up only while
        // resumed.
        if (mBound && mService != null) {
            mService.restartTicker();
        }
        if (isWork) {
            try {
                initQualities();
            } catch (Exception e) {
                // Any failure while building qualities becomes the trailers-unavailable error
                // dialog.
                showErrorDialog(VideoPlayerResources.R.string.trailers_not_available);
                L.e(e);
            }
        }
    }

    protected void setPlayOnResume(boolean state) {
        mPlayOnResume = state;
    }

    @Override
    protected AvdController getAvdController() {
        // Both getters return null while unbound, which the base tick handler treats as having no
        // controller.
        return mService == null ? null : mService.getAvdController();
    }

    @Override
    protected IviMediaPleer getIviMediaPlayer() {
        return mService == null ? null : mService.getIviMediaPlayer();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // 111 is consumed with no action, 112 rewires the player only while bound, 113 and 114
        // toggle the loader, and other codes fall to the base class, which returns false.
        boolean messageHandled;
        switch (msg.what) {
            case 104:
                onInitialize((B) msg.obj);
                messageHandled = true;
                break;
            case 107:
                onFatalError();
                messageHandled = true;
                break;
            case 111:
                messageHandled = true;
                break;
            case 108:
                onFinish();
                messageHandled = true;
                break;
            case 110:
                onPlayStateChanged((AvdController.State) msg.obj);
                messageHandled = true;
                break;
            case 112:
                if (mBound) {
                    initMediaPlayer();
                }
                messageHandled = true;
                break;
            case 109:
                onStartPlayback();
                messageHandled = true;
                break;
            case 106:
                onLoad((Integer) msg.obj);
                messageHandled = true;
                break;
            case 113:
                getLoader().setVisibility(View.VISIBLE);
                messageHandled = true;
                break;
            case 114:
                getLoader().setVisibility(View.GONE);
                messageHandled = true;
                break;
            default:
                messageHandled = super.handleMessage(msg);
        }

        return messageHandled;
    }
}
