/*
 * Base for dialog content controllers hosted by BaseDialogFragment or BaseTvDialogFragment.
 * showDialogFragment or showTvDialogFragment stores the controller in FragmentArgumentsHolder
 * under a fresh int key and passes that key as the fragment's arguments. The fragment then looks
 * the controller up and forwards its lifecycle: onCreate registers the fragment, and onCreateView
 * inflates getLayoutId and calls bindLayout. onStart may call onViewShow, and onDestroy unbinds
 * the layout and deletes the registry entry. mIsShowing pairs onViewShow with onDismiss, so the
 * EventBus subscribe and the dismiss listener each run at most once per showing.
 */
package ru.valvonex.uikit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.view.OnCancelListener;
import ru.valvonex.tools.view.interfaces.DialogBackPressedHandler;
import ru.valvonex.uikit.R;

public abstract class BaseDialogController
        implements DialogController, Handler.Callback, DialogBackPressedHandler {

    /**
     * Flipped false to true only by onViewShow and true to false only by onDismiss, both with
     * compareAndSet. Repeated onViewShow calls therefore do the window setup and EventBus
     * subscribe once, and repeated onDismiss calls do the cleanup once.
     */
    public final AtomicBoolean mIsShowing = new AtomicBoolean(false);

    @Nullable
    public OnCancelListener mOnCancelListener;
    @Nullable
    public OnDismissListener mOnDismissListener;

    /**
     * Chooses between the two style values in getStyle.
     */
    public final boolean mIsFullScreen;
    /**
     * When true, onCreateView keeps the existing layout view and the fragments skip the rebuild on
     * configuration change. When false, each onCreateView inflates anew.
     */
    public final boolean mIsRetainState;

    /**
     * Set by onStart and cleared by onStop.
     */
    public boolean mIsStarted;
    /**
     * True from onViewShow until onCancel or onDismiss. The fragments' onStart uses it with
     * isRetainState to decide whether to call onViewShow again.
     */
    public boolean mIsShowed;

    /**
     * Set through onCreateDialogFragment and cleared in onDismiss. onViewShow only applies window
     * setup when it is set.
     */
    @Nullable
    public BaseDialogFragment mDialogFragment;
    public BaseTvDialogFragment mTvDialogFragment;
    /**
     * The key bundle from FragmentArgumentsHolder.put; onDestroy passes it to delete.
     */
    public Bundle mArguments;
    @Nullable
    public View mLayoutView;

    public BaseDialogController(final boolean isFullScreen, final boolean isRetainState,
                                   @Nullable final OnCancelListener onCancelListener,
                                   @Nullable final OnDismissListener onDismissListener) {
        mIsFullScreen = isFullScreen;
        mIsRetainState = isRetainState;
        mOnCancelListener = onCancelListener;
        mOnDismissListener = onDismissListener;
    }

    /**
     * Bind layout by given layout view and context
     */
    public abstract void bindLayout(@NonNull View layoutView, @NonNull Context context);

    /**
     * Unbind the layout when the dialog view is destroyed
     */
    public abstract void unbindLayout();

    /**
     * The layout that onCreateView inflates; subclasses name their own, the default is the one
     * every controller inflated before.
     */
    public int getLayoutId() {
        return R.layout.speech_recognizer_layout;
    }

    /**
     * Closes whichever host fragment is set. The phone fragment uses dismissAllowingStateLoss, so
     * this also works after the host's state has been saved.
     */
    public void dismiss() {
        if (mDialogFragment != null) {
            mDialogFragment.dismissAllowingStateLoss();
        }
        if (mTvDialogFragment != null) {
            mTvDialogFragment.dismiss();
        }
        mLayoutView = null;
    }

    @Override
    public final void dismissSilent() {
        // Clearing the listener first means the onDismiss that follows the dismissal finds nothing
        // to call.
        mOnDismissListener = null;
        dismiss();
    }

    // fullscreen or regular dialog theme; a dialog with a theme of its own (PlayerPurchaseDialog)
    // overrides it
    @Override
    public int getStyle() {
        return mIsFullScreen ? 2132017602
                : 2132017954;
    }

    @Override
    public final boolean isRetainState() {
        return mIsRetainState;
    }

    public final boolean isStarted() {
        return mIsStarted;
    }

    public final boolean isShowed() {
        return mIsShowed;
    }

    @Override
    public void onCancel() {
        // The listener runs at most once, because it is nulled after the call.
        if (mOnCancelListener != null) {
            mOnCancelListener.onCancel();
            mOnCancelListener = null;
        }
        mIsShowed = false;
    }

    @Override
    public final void onCreateDialogFragment(@NonNull final BaseDialogFragment dialogFragment) {
        mDialogFragment = dialogFragment;
    }

    @Override
    public final void onCreateTvDialogFragment(@NonNull final BaseTvDialogFragment tvDialogFragment) {
        mTvDialogFragment = tvDialogFragment;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup parent) {
        // Inflates unless retain mode already has a view. For example, with retain off and a
        // previous view present (a configuration change), a new view is inflated and bound, and
        // notify is true. With retain on and a view present, the old view is returned untouched.
        if (!mIsRetainState || mLayoutView == null) {
            boolean notify = mLayoutView != null;
            mLayoutView = inflater.inflate(getLayoutId(), parent, false);
            bindLayout(mLayoutView, inflater.getContext());

            // A rebuild of a non-retaining controller calls onViewShow again. In this class that
            // call changes nothing while mIsShowing is already true.
            if (!mIsRetainState && notify) {
                onViewShow();
            }
        }
        return mLayoutView;
    }

    @Override
    public final void onDestroy() {
        // Removes the registry entry, so after this the fragment's getController returns null for
        // this key.
        FragmentArgumentsHolder.INSTANCE.delete(mArguments);
        unbindLayout();
        mLayoutView = null;
    }

    @Override
    public void onDismiss() {
        // Runs the teardown only for a showing that onViewShow started. The fragment references
        // are dropped at the end, so a later dismiss has no fragment to close.
        if (mIsShowing.compareAndSet(true, false)) {
            mIsShowed = false;
            EventBus.sInstance.unsubscribe(this);
            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss();
                mOnDismissListener = null;
            }
            mDialogFragment = null;
            mTvDialogFragment = null;
        }
    }

    @Override
    public final void onStart() {
        mIsStarted = true;
    }

    @Override
    public void onStop() {
        mIsStarted = false;
    }

    @Override
    public void onViewShow() {
        // Only the first call of a showing does the setup. The window changes apply only to the
        // phone host: the dialog's window draws the system bar background, and the dialog sits at
        // the top, centred horizontally.
        if (mIsShowing.compareAndSet(false, true)) {
            if (mDialogFragment != null) {
                final Dialog dialog = mDialogFragment.getDialog();
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                dialog.getWindow().setStatusBarColor(dialog.getContext().getResources().getColor(2131108200));
                dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                dialog.getWindow().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            }

            mIsShowed = true;
            EventBus.sInstance.subscribe(this);
        }
    }

    @Override
    public boolean handleMessage(@NonNull final Message msg) {
        switch (msg.what) {
            // Message 1307 closes the dialog without notifying the dismiss listener.
            case 1307:
                dismissSilent();
                return false;
        }
        return false;
    }

    public BaseDialogController showDialogFragment(final FragmentManager fm) {
        // Registers the controller, hands the key to a new BaseDialogFragment, and adds it with
        // the class name as tag. It also sets this controller as the fragment's
        // mDialogBackPressedHandler. Returns this so calls can be chained.
        BaseDialogFragment df = new BaseDialogFragment();
        mArguments = FragmentArgumentsHolder.INSTANCE.put(this);
        df.setArguments(mArguments);
        df.mDialogBackPressedHandler = this;
        df.show(fm, this.getClass().getName());
        return this;
    }

    /**
     * The TV form of showDialogFragment: the controller is shown in a BaseTvDialogFragment, which
     * finds it through the same arguments key.
     */
    public final BaseDialogController showTvDialogFragment(final FragmentManager fm) {
        final BaseTvDialogFragment df = new BaseTvDialogFragment();
        mArguments = FragmentArgumentsHolder.INSTANCE.put(this);
        df.setArguments(mArguments);
        df.show(fm, this.getClass().getName());
        return this;
    }

    /**
     * Keeps dialog controllers under unique keys that are passed as fragment arguments
     * to {@link BaseDialogFragment} and {@link BaseTvDialogFragment}.
     */
    public enum FragmentArgumentsHolder {

        INSTANCE;

        private final static String BUNDLE_KEY = "key";

        private final static AtomicInteger KEY_GENERATOR = new AtomicInteger();

        private final SparseArray<DialogController> mControllers = new SparseArray<DialogController>();

        public Bundle put(final DialogController controller) {
            // incrementAndGet starts at 1. Keys are therefore never negative, so they never clash
            // with the -1 that get and delete use for a missing key.
            final int key = KEY_GENERATOR.incrementAndGet();
            mControllers.put(key, controller);
            final Bundle bundle = new Bundle();
            bundle.putInt(BUNDLE_KEY, key);
            return bundle;
        }

        @Nullable
        public DialogController get(final Bundle bundle) {
            if (bundle == null) {
                return null;
            }
            // A bundle without the key yields -1, and the lookup is skipped with a null result.
            final int key = bundle.getInt(BUNDLE_KEY, -1);
            return key >= 0 ? mControllers.get(key) : null;
        }

        public void delete(final Bundle bundle) {
            if (bundle == null) {
                return;
            }
            final int key = bundle.getInt(BUNDLE_KEY, -1);
            // A missing key (-1) leaves the registry unchanged.
            if (key >= 0) {
                mControllers.delete(key);
            }
        }

    }

    /**
     * Called at most once per showing, from onDismiss, and not called after dismissSilent.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

}
