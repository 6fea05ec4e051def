/*
 * Base for dialog content controllers that live apart from their hosting fragments. Each show call
 * registers the controller in the FragmentArgumentsHolder registry under a fresh integer key,
 * stored in the fragment's arguments. The hosting fragment (plain, bottom-sheet or TV) looks the
 * controller up by that key on every lifecycle callback and forwards the call. mIsShowing brackets
 * the event bus subscription between onViewShow and onDismiss. onDestroy removes the registry
 * entry while mDeleteArgumentsOnDestroy is false.
 */
package ru.valvonex.client.view;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import ru.valvonex.framework.view.OnCancelListener;
import ru.valvonex.tools.EventBus;

public abstract class BaseDialogController implements Handler.Callback, DialogBackPressedHandler, DialogController {

    // Здесь храним контроллеры, в маленьких и больших диалогах.
    enum FragmentArgumentsHolder {
        INSTANCE;

        /**
         * incrementAndGet runs before first use, so keys start at 1. Negative keys are rejected by
         * get.
         */
        static final AtomicInteger KEY_GENERATOR = new AtomicInteger();

        final SparseArray<DialogController> mControllers = new SparseArray<DialogController>();

        @Nullable
        public final DialogController get(Bundle bundle) {
            DialogController controller = null;
            if (bundle != null) {
                // A bundle without a key yields -1, which maps to no controller.
                final int key = bundle.getInt("key", -1);
                if (key >= 0) {
                    controller = mControllers.get(key);
                }
            }

            return controller;
        }
    }

    protected Bundle mArguments;
    /**
     * Reset to false whenever a hosting fragment is created, and false makes onDestroy delete the
     * registry entry.
     */
    protected boolean mDeleteArgumentsOnDestroy = false;
    private DialogFragment mDialogFragment;
    private android.support.v4.app.DialogFragment mSupportDialogFragment;
    private BaseTvDialogFragment mTvDialogFragment;
    private View mLayoutView;
    private final boolean mIsFullScreen, mIsRetainState;
    private OnCancelListener mOnCancelListener;
    private OnDismissListener mOnDismissListener;
    /**
     * True between the hosting fragment's onStart and onStop.
     */
    boolean mIsStarted;

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Flipped by compareAndSet in onViewShow and onDismiss, so subscribing and unsubscribing each
     * happen once per showing.
     */
    public final AtomicBoolean mIsShowing = new AtomicBoolean(false);
    /**
     * Stays true after the first showing, which lets controllers that retain state skip onViewShow
     * on later starts.
     */
    private boolean mIsShowed;

    protected BaseDialogController(boolean isFullscreen, boolean isRetainState, OnDismissListener onDismissListener) {
        mIsFullScreen = isFullscreen;
        mIsRetainState = isRetainState;
        mOnCancelListener = null;
        mOnDismissListener = onDismissListener;
    }

    protected abstract void bindLayout(View layout, Context context, LayoutInflater inflater);

    @LayoutRes
    protected abstract int getLayoutId();

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Message 1307 closes the dialog without calling the dismiss listener.
            case 1307:
                dismissSilent();
                break;
        }
        return false;
    }

    @Override
    public int getMaxWidthPx(Resources resources) {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onViewShow() {
        if (mIsShowing.compareAndSet(false, true)) {
            mIsShowed = true;
            EventBus.getInst().subscribe(this);
        }
    }

    @Override
    public void onCancel() {
        if (mOnCancelListener != null) {
            mOnCancelListener.onCancel();
            // The listener is cleared after use, so it fires at most once.
            mOnCancelListener = null;
        }
    }

    @Override
    public void onDismiss() {
        // Only the first dismiss of a showing gets past this check. The fragment references are
        // dropped so the controller no longer holds the closed fragment.
        if (mIsShowing.compareAndSet(true, false)) {
            EventBus.getInst().unsubscribe(this);
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss();
                mOnDismissListener = null;
            }
            mDialogFragment = null;
            mTvDialogFragment = null;
            mSupportDialogFragment = null;
        }
    }

    @Override
    public final boolean isShowed() {
        return mIsShowed;
    }

    @Override
    public final boolean isShowing() {
        return mIsShowing.get();
    }

    @Override
    public final void onCreateDialogFragment(DialogFragment dialogFragment) {
        mDialogFragment = dialogFragment;
        mDeleteArgumentsOnDestroy = false;
    }

    @Override
    public final void onCreateBottomSheetDialogFragment(BottomSheetDialogFragment dialogFragment) {
        mSupportDialogFragment = dialogFragment;
        mDeleteArgumentsOnDestroy = false;
    }

    @Override
    public final void onCreateTvDialogFragment(BaseTvDialogFragment dialogFragment) {
        mTvDialogFragment = dialogFragment;
        mDeleteArgumentsOnDestroy = false;
    }

    @Override
    public final boolean isFullScreen() {
        return mIsFullScreen;
    }

    @Override
    public final boolean isRetainState() {
        return mIsRetainState;
    }

    @Override
    public final void dismissSilent() {
        // Clearing the listener first makes the following dismiss, and the onDismiss it leads to,
        // skip the callback.
        mOnDismissListener = null;
        dismiss();
    }

    @Override
    public void dismiss() {
        // Only the kind of fragment that was created is non-null, so just that one is dismissed.
        // Allowing state loss keeps a dismiss after state saving from throwing.
        if (mDialogFragment != null) {
            mDialogFragment.dismissAllowingStateLoss();
        }
        if (mSupportDialogFragment != null) {
            mSupportDialogFragment.dismissAllowingStateLoss();
        }
        if (mTvDialogFragment != null) {
            mTvDialogFragment.dismiss();
        }
        // Dropping the view forces the next onCreateView to inflate and bind again, even for
        // controllers that retain state.
        mLayoutView = null;
    }

    @Override
    public boolean backPressingHandled() {
        return false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // first is true when a view already exists, i.e. this call is a re-creation. For
        // controllers that do not retain state, a re-creation also calls onViewShow.
        final boolean first = mLayoutView != null;
        // Controllers that retain state reuse their view. All others inflate and bind a new view
        // on every call, e.g. after a configuration change.
        if (!mIsRetainState || mLayoutView == null) {
            mLayoutView = inflater.inflate(getLayoutId(), container, false);
            bindLayout(mLayoutView, inflater.getContext(), inflater);
            if (!mIsRetainState && first) {
                onViewShow();
            }
        }
        return mLayoutView;
    }

    @Override
    public void onStart() {
        mIsStarted = true;
    }

    @Override
    public void onStop() {
        mIsStarted = false;
    }

    @Override
    public final void onDestroy() {
        if (!mDeleteArgumentsOnDestroy) {
            // Without arguments the key is -1, which no entry uses because keys start at 1.
            FragmentArgumentsHolder.INSTANCE.mControllers.delete((mArguments != null ? mArguments.getInt("key", -1) : -1));
        }
    }
    
    private Bundle createArguments() {
        // A new key is issued per show, so showing the same controller twice registers it under
        // two keys, and mArguments keeps only the latest.
        final int key = FragmentArgumentsHolder.KEY_GENERATOR.incrementAndGet();
        FragmentArgumentsHolder.INSTANCE.mControllers.put(key, this);

        mArguments = new Bundle();
        mArguments.putInt("key", key);
        return mArguments;
    }

    protected final BaseDialogFragment createDialogFragment() {
        final BaseDialogFragment btsdf = new BaseDialogFragment();
        btsdf.setArguments(createArguments());
        // The back-press handler is set on the instance directly rather than through the
        // arguments.
        btsdf.mDialogBackPressedHandler = this;
        return btsdf;
    }

    @Override
    public <T extends BaseDialogController> T showDialogFragment(FragmentManager fm) {
        createDialogFragment().show(fm, getClass().getName());
        return (T) this;
    }

    @Override
    public final <T extends BaseDialogController> T showBottomSheetDialogFragment(android.support.v4.app.FragmentManager fm) {
        final BaseBottomSheetDialogFragment btsdf = new BaseBottomSheetDialogFragment();
        btsdf.setArguments(createArguments());
        btsdf.mDialogBackPressedHandler = this;
        btsdf.show(fm, getClass().getName());
        return (T) this;
    }
}
