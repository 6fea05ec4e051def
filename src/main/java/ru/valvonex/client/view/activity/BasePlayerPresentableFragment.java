/*
 * Base player fragment that builds a presenter from one state bundle and drives it, together with
 * a remote playback controller, through the fragment lifecycle. onCreate resolves the bundle,
 * creates the version provider from it and asks the subclass for the presenter. onViewCreated then
 * builds the remote controller. From API 24 the presenter and controller run between onStart and
 * onStop; before that they run between onResume and onPause, so each pair starts and stops them
 * once. Presenter state is written into the same bundle on each stop and read back when the
 * activity is recreated.
 */
package ru.valvonex.client.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import ru.valvonex.client.R;
import ru.valvonex.client.media.mediacontrol.IviMediaRemoteControlService;
import ru.valvonex.client.view.BackPressHandler;
import ru.valvonex.framework.model.api.VersionInfoProvider;
import ru.valvonex.framework.model.api.VersionInfoProviderFactory;
import ru.valvonex.player.cast.MediaRemoteController;
import ru.valvonex.player.service.RemotePlaybackController;
import ru.valvonex.player.view.IPlayerView;
import ru.valvonex.player.view.ViewPresenter;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.Assert;

public abstract class BasePlayerPresentableFragment<P extends ViewPresenter> extends Fragment
        implements Handler.Callback, BackPressHandler, IPlayerView {
    protected View mLayoutView;
    protected VersionInfoProvider mVersionInfoProvider;
    protected P mPlayerViewPresenter;

    private RemotePlaybackController mRemotePlaybackController;
    private Bundle mStateBundle;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance skips onCreate and onDestroy on configuration changes, so the
        // presenter and the state bundle survive recreation.
        setRetainInstance(true);
        Bundle arguments = getArguments();
        if (null == arguments) {
            // Arguments win over saved state. With neither present an empty bundle is used, and
            // getInt then reads 0 as the app version.
            arguments = null == savedInstanceState ? new Bundle() : savedInstanceState;
        }
        mStateBundle = arguments;
        mVersionInfoProvider = VersionInfoProviderFactory.getVersionInfoProvider(arguments.getInt("actualAppVersion"));
        mPlayerViewPresenter = getPlayerViewPresenter(mVersionInfoProvider, arguments);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        mLayoutView = inflater.inflate(R.layout.fragment_player, null);
        return mLayoutView;
    }

    /**
     * Runs on every view creation and replaces the remote controller. The controller keeps the
     * application context, while the media remote controller is given the activity and the
     * controller's media-controls listener.
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRemotePlaybackController = new RemotePlaybackController(mVersionInfoProvider);
        final Activity activity = getActivity();
        mRemotePlaybackController.mContext = activity.getApplicationContext();
        mRemotePlaybackController.mMediaRemoteController = new MediaRemoteController(activity,
                mRemotePlaybackController.mMediaControlsListener, IviMediaRemoteControlService.class);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Presenter state is read back from the bundle resolved in onCreate, the same bundle onStop
        // writes into.
        if (null != savedInstanceState) {
            mPlayerViewPresenter.onRestoreInstanceState(mStateBundle);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        final Activity activity = getActivity();
        if (null != activity) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }

        Assert.assertNotNull("mVersionInfoProvider == null : 4028818A54528A4B0154528F3B5C0012", mVersionInfoProvider);

        EventBus.getInst().subscribe(this);
        // From API 24 an activity can be visible but paused in multi-window mode, so playback is
        // started here and not in onResume.
        if (isMultiWindowModeSupported()) {
            mPlayerViewPresenter.start(this, activity);
            mRemotePlaybackController.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        final Activity activity = getActivity();
        if (null != activity) {
            activity.setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Saving runs on every stop, whatever the API level, into the bundle that
        // onActivityCreated restores from.
        mPlayerViewPresenter.onSaveInstanceState(mStateBundle);
        if (isMultiWindowModeSupported()) {
            mPlayerViewPresenter.stop();
            mRemotePlaybackController.onStop();
        }
        EventBus.getInst().unsubscribe(this);
    }

    /**
     * The presenter is destroyed before the fields are nulled. Afterwards isOnBackground returns
     * true.
     */
    @Override
    public void onDestroy() {
        mPlayerViewPresenter.destroy();
        mPlayerViewPresenter = null;
        mLayoutView = null;

        mRemotePlaybackController.mContext = null;
        mRemotePlaybackController = null;

        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Pre-API-24 path. It pairs with onPause so that start and stop happen once per resumed
        // period.
        if (!isMultiWindowModeSupported()) {
            mPlayerViewPresenter.start(this, getActivity());
            mRemotePlaybackController.onStart();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (!isMultiWindowModeSupported()) {
            mPlayerViewPresenter.stop();
            mRemotePlaybackController.onStop();
        }
        super.onPause();
    }

    @Override
    public boolean handleMessage(final Message msg) {
        // Returning false lets the Handler run its own handleMessage for every message.
        return false;
    }

    @Override
    public boolean handleBackPressed() {
        close();
        return true;
    }

    protected abstract P getPlayerViewPresenter(VersionInfoProvider versionInfoProvider, Bundle extras);

    /**
     * True when the activity, view or presenter is missing, for example before the view is
     * inflated or after onDestroy.
     */
    protected final boolean isOnBackground() {
        return null == getActivity() || null == mLayoutView || null == mPlayerViewPresenter;
    }

    private static boolean isMultiWindowModeSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
