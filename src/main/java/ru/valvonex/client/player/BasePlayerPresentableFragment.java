/*
 * Hosts a player view whose presenter a subclass supplies, and drives that presenter from the
 * fragment's lifecycle. onCreate picks one state bundle and builds the presenter from it. onStart
 * and showing the fragment both lead to onStartInner, while onStop and hiding lead to onStopInner.
 * On start, those methods keep the screen on, route volume keys to the music stream, join the
 * EventBus and start the presenter. On stop, they undo that, save the presenter's state into the
 * shared bundle and stop it. mIsHidden and mIsMuted gate both paths.
 */
package ru.valvonex.client.player;

import ru.valvonex.client.R;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.jetbrains.annotations.NotNull;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.player.view.IPlayerView;
import ru.valvonex.player.view.ViewPresenter;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.view.interfaces.BackPressHandler;
import ru.valvonex.utils.Assert;

public abstract class BasePlayerPresentableFragment<P extends ViewPresenter> extends Fragment implements BackPressHandler, IPlayerView, Handler.Callback {

    public VersionInfoProvider.Runner mVersionInfoProvider;

    public View mLayoutView;
    /**
     * Set in onCreate by an unchecked cast of getPlayerViewPresenter's result and set back to null
     * in onDestroy.
     */
    public P mPlayerViewPresenter;
    /**
     * While true, onStartInner and onStopInner do nothing and isOnBackground reports true.
     */
    public boolean mIsMuted;
    public boolean mIsHidden;
    public ActivityCallbacksProvider mLifecycleProvider = null;
    /**
     * Changed only by start or stop runs that get past their hidden/muted guard.
     */
    public boolean mIsStopped = false;
    /**
     * Survives activity recreation along with this fragment object, because the fragment is
     * retained.
     */
    private Bundle mStateBundle;

    /**
     * Called once, from onCreate, with the resolved state bundle.
     */
    @NotNull
    public abstract ViewPresenter getPlayerViewPresenter(@NotNull Bundle bundle);

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restores only on recreation. The state comes from the bundle resolved in onCreate,
        // written in onStopInner.
        if (savedInstanceState != null) {
            mPlayerViewPresenter.onRestoreInstanceState(mStateBundle);
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stopping runs before mIsHidden turns true, because onStopInner skips everything once it
        // is set. Showing clears the flag first for the same reason in onStartInner.
        if (hidden) {
            Assert.safelyRunTask(() -> onStopInner(true));
            mIsHidden = true;
        } else {
            mIsHidden = false;
            Assert.safelyRunTask(() -> onStartInner(true));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained fragment keeps this object, presenter included, across activity recreation.
        this.setRetainInstance(true);

        Bundle bundle = getArguments();
        // Arguments win over saved state; only with neither does the presenter get a fresh empty
        // bundle.
        if (bundle == null) {
            bundle = savedInstanceState == null ? new Bundle() : savedInstanceState;
        }
        mStateBundle = bundle;

        mVersionInfoProvider = AppComponentHolder.getInstance().mMainComponent.versionInfoProvider();
        mPlayerViewPresenter = (P) getPlayerViewPresenter(bundle);
        mLifecycleProvider = AppComponentHolder.getInstance().mMainComponent.lifecycleProvider();
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout parameters are not applied to the
        // root view.
        mLayoutView = inflater.inflate(R.layout.base_player_view, null);
        return mLayoutView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Ignored while hidden; any value other than SYSTEM_UI_FLAG_VISIBLE is reported as not
        // visible.
        mLayoutView.setOnSystemUiVisibilityChangeListener(visibility -> {
            if (!mIsHidden) {
                onSystemUiChanged(visibility == View.SYSTEM_UI_FLAG_VISIBLE);
            }
        });
    }

    /**
     * Hook for subclasses; does nothing here.
     */
    public void onSystemUiChanged(boolean isVisible) {
    }

    @Override
    public void onPause() {
        // Skipped while hidden, since hiding has already stopped the presenter.
        if (!mIsHidden) {
            mPlayerViewPresenter.onWindowPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (!mIsHidden) {
            mPlayerViewPresenter.onWindowResume();
        }
        super.onResume();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false leaves every message unhandled here.
        return false;
    }

    @Override
    public final void onStart() {
        super.onStart();

        Assert.safelyRunTask(() -> onStartInner(false));
    }

    public void onStartInner(boolean isHiddenChanged) {
        if (!mIsHidden && !mIsMuted) {
            mIsStopped = false;

            final FragmentActivity activity = getActivity();
            if (activity != null) {
                // Both window changes need an activity; without one they are skipped, but the
                // presenter is still started.
                setKeepScreenOn(true);
                activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            }

            Assert.assertNotNull("mVersionInfoProvider == null : 4028818A54528A4B0154528F3B5C0012", mVersionInfoProvider);

            EventBus.sInstance.subscribe(this);

            mPlayerViewPresenter.start(this, activity, isHiddenChanged);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        Assert.safelyRunTask(() -> onStopInner(false));
    }

    public void onStopInner(boolean isHiddenChanged) {
        if (!mIsHidden && !mIsMuted) {
            mIsStopped = true;

            final Activity activity = getActivity();
            if (activity != null) {
                activity.setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
                setKeepScreenOn(false);
            }

            // The presenter saves its state into the bundle resolved in onCreate (the arguments
            // when present), not into outState. onActivityCreated reads that same bundle back.
            mPlayerViewPresenter.onSaveInstanceState(mStateBundle);
            // Stopped only after its state is written into the bundle.
            mPlayerViewPresenter.stop(isHiddenChanged);

            EventBus.sInstance.unsubscribe(this);
        }
    }

    public final boolean isOnBackground() {
        // True when detached, without a view or presenter, or when muted or hidden.
        return getActivity() == null || mLayoutView == null || mPlayerViewPresenter == null || mIsMuted || mIsHidden;
    }

    @Override
    public void onDestroy() {
        // Once these references are cleared, isOnBackground reports true.
        if (mPlayerViewPresenter != null) mPlayerViewPresenter.destroy();

        mPlayerViewPresenter = null;
        mLayoutView = null;
        mLifecycleProvider = null;
        super.onDestroy();
    }

    public final void setKeepScreenOn(boolean keepScreenOn) {
        Activity activity = getActivity();
        if (activity != null) {
            if (keepScreenOn) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }
    }

    @Override
    public boolean handleBackPressed() {
        //этот фрагмент закрвается ВСЕГДА. если не так - вызывающий код должен переопределить handleBackPressed сам
        ((PlayerFragment) this).finish(true);
        // True tells the caller the back press was consumed.
        return true;
    }

}
