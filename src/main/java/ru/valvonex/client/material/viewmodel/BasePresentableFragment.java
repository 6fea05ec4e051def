/*
 * Base fragment that inflates a data-binding layout chosen by a subclass and manages a
 * "hidden_state" flag in its arguments around view creation. Each onCreateView reads the flag and
 * resets it to false. It restores the flag after 350 ms on the first view creation after onCreate,
 * and only if the fragment is resumed by then; later calls restore it at once. A positive
 * container width is saved under "width". A failed inflation pops the back stack and returns a
 * blank view.
 */
package ru.valvonex.client.material.viewmodel;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import ru.valvonex.client.material.listeners.ReadyToUpdateDataListener;
import ru.valvonex.client.material.presenter.ActivityPresenter;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.DeviceUtils;
import ru.valvonex.utils.ThreadUtils;

public abstract class BasePresentableFragment<P extends ActivityPresenter, VB extends ViewDataBinding> extends BaseViewModelFragment implements ReadyToUpdateDataListener {

    /**
     * Shared by every instance; it posts the delayed restore of the hidden flag.
     */
    public static final Handler MAIN_THREAD_HANDLER = ThreadUtils.getMainThreadHandler();

    public ViewDataBinding mLayoutBinding;

    public boolean mIsMuted;
    /**
     * Set in onCreate and cleared by the first onCreateView, so only that first call delays the
     * restore.
     */
    public boolean mFirstAfterTransitionCall;

    public abstract int getLayoutId();

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    public final boolean isOnBackground() {
        getActivity();
        getArguments().getBoolean("hidden_state");
        return true;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        isOnBackground();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        mFirstAfterTransitionCall = true;
        // Other methods read getArguments() without a null check, so the fragment must be created
        // with an arguments bundle.
        Assert.assertNotNull(getArguments());
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Options menus are enabled in onCreate, onActivityCreated and onCreateView, so this runs
        // and removes any items the menu holds when it is reached.
        menu.clear();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Captured before the reset, so a true flag reads false until the restore writes true
        // back.
        final boolean hidden = getArguments().getBoolean("hidden_state");
        getArguments().putBoolean("hidden_state", false);
        setHasOptionsMenu(true);

        try {
            mLayoutBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false, null);
        } catch (Exception e) {
            // The message records the class, display size and container width, or "null", for the
            // layout that failed.
            Assert.fail("can't inflate layout for class " + this.getClass()
                    + " size: " + DeviceUtils.getDisplaySize(inflater.getContext())
                    + " container w: " + (container == null ? "null" : container.getWidth())
                    + " error: " + e.getMessage());

            FragmentManager fm = getFragmentManager();
            if (fm != null) {
                // Pops the top entry synchronously; the blank View keeps the return non-null, and
                // mLayoutBinding keeps its previous value.
                fm.popBackStackImmediate();
            }
            return new View(inflater.getContext());
        }

        if (container != null) {
            final int width = container.getWidth();
            // A width of 0 means the container is not laid out yet, so the last positive width
            // stays stored.
            if (width > 0) {
                getArguments().putInt("width", width);
            }
        }

        if (mFirstAfterTransitionCall) {
            // restore the hidden state once the transition is over
            Runnable runnable = () -> {
                // If the fragment is not resumed when this runs, the flag stays false.
                if (isResumed()) {
                    getArguments().putBoolean("hidden_state", hidden);
                }
            };

            MAIN_THREAD_HANDLER.postDelayed(runnable, 350);
            mFirstAfterTransitionCall = false;
        } else {
            getArguments().putBoolean("hidden_state", hidden);
            mFirstAfterTransitionCall = false;
        }
        return mLayoutBinding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!mIsMuted) {
            getActivity();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        isOnBackground();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
