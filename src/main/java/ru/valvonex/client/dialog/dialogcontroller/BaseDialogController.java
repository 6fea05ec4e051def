/*
 * Keeps the state of a dialog whose view lives in a BaseTvDialogFragment. showTvDialogFragment
 * registers the controller in FragmentArgumentsHolder under a generated int key and puts only that
 * key in the fragment's arguments. The fragment looks the controller up by that key and forwards
 * its lifecycle calls here. Between onViewShow and onDismiss, mIsShowing is set and the controller
 * is subscribed to the EventBus, so handleMessage receives bus messages only while the dialog is
 * shown. Subclasses supply the layout and wire its views in bindLayout.
 */
package ru.valvonex.client.dialog.dialogcontroller;

import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.LayoutRes;
import android.support.v4.app.DialogFragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.view.OnCancelListener;

@SuppressWarnings("JavaDoc")
public abstract class BaseDialogController implements Handler.Callback, DialogController {
    /**
     * Package-private so subclasses in this package can gate work on it. compareAndSet in
     * onViewShow and onDismiss keeps subscribe and unsubscribe paired, once per show.
     */
    final AtomicBoolean mIsShowing = new AtomicBoolean(false);
    protected Bundle mArguments;
    protected boolean mDeleteArgumentsOnDestroy = false;
    private final boolean mIsFullScreen;
    private final boolean mIsRetainState;
    /**
     * Unlike mIsShowing, this is also cleared by onCancel; the fragment's onStart reads it through
     * isShowed to decide whether to call onViewShow.
     */
    private boolean mIsShowed;
    private DialogFragment mDialogFragment;
    private BaseTvDialogFragment mTvDialogFragment;
    private DialogFragment mSupportDialogFragment;
    private View mLayoutView;
    private OnDismissListener mOnDismissListener;
    private OnCancelListener mOnCancelListener;
    private boolean mIsStarted;

    protected BaseDialogController(final OnDismissListener dismisslistener) {
        // Both flags are fixed true here, so onCreateView inflates only when no layout is held,
        // and the rebuild path in the fragment's onConfigurationChanged is never taken.
        mIsFullScreen = true;
        mIsRetainState = true;
        mOnCancelListener = null;
        mOnDismissListener = dismisslistener;
    }

    @Override
    public boolean handleMessage(final Message msg) {
        switch (msg.what) {
            // требуется закрыть все диалоги
            case 1307:
                dismissSilent();
                break;
        }
        // Returning false lets the Handler go on to its own handleMessage as well, per the
        // Handler.Callback contract.
        return false;
    }

    @Override
    public void onViewShow() {
        if (mIsShowing.compareAndSet(false, true)) {
            mIsShowed = true;
            EventBus.getInst().subscribe(BaseDialogController.this);
        }
    }

    /**
     * implements {@link OnCancelListener}
     * not override
     */
    @Override
    public final void onCancel() {
        if (mOnCancelListener != null) {
            mOnCancelListener.onCancel();
            // Clearing the listener means it fires at most once.
            mOnCancelListener = null;
        }
        mIsShowed = false;
    }

    /**
     * implements {@link OnDismissListener}
     * not override
     */
    @Override
    public final void onDismiss() {
        // A repeated dismiss callback finds the flag already false and does nothing, so the
        // listener and the unsubscribe run only once.
        if (mIsShowing.compareAndSet(true, false)) {
            mIsShowed = false;
            EventBus.getInst().unsubscribe(BaseDialogController.this);

            if (mOnDismissListener != null) {
                mOnDismissListener.onDismiss();
                mOnDismissListener = null;
            }
            // Dropping the fragments makes a later dismiss call do nothing except clear the
            // layout.
            mDialogFragment = null;
            mTvDialogFragment = null;
            mSupportDialogFragment = null;
        }
    }

    final public boolean isShowed() {
        return mIsShowed;
    }

    @Override
    public final void onCreateTvDialogFragment(final BaseTvDialogFragment dialogFragment) {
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

    public final void dismissSilent() {
        // Clearing the listener first means the onDismiss that follows notifies no one.
        mOnDismissListener = null;
        dismiss();
    }

    public final void dismiss() {
        if (mDialogFragment != null) mDialogFragment.dismiss();
        if (mSupportDialogFragment != null) mSupportDialogFragment.dismiss();
        if (mTvDialogFragment != null) mTvDialogFragment.dismiss();

        // With no layout held, the next onCreateView inflates afresh and runs bindLayout again.
        mLayoutView = null;
    }

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * implements {@link DialogController}
     * not override
     */
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container) {
        if (!mIsRetainState || mLayoutView == null) {
            // True only when a layout from an earlier inflation exists, which cannot happen inside
            // this branch while mIsRetainState is set.
            boolean isRecreate = mLayoutView != null;
            final View cratedLayout = inflater.inflate(getLayoutId(), container, false);
            mLayoutView = cratedLayout;
            bindLayout(mLayoutView, inflater.getContext());
            // When state is not retained, a rebuilt view is treated as a new show.
            if (!mIsRetainState && isRecreate) {
                onViewShow();
            }
        }
        return mLayoutView;
    }

    protected abstract void bindLayout(final View root, final Context context);

    /**
     * implements {@link DialogController}
     * not override
     */
    @Override
    public final void onStart() {
        mIsStarted = true;
    }

    /**
     * implements {@link DialogController}
     * not override
     */
    @Override
    public final void onStop() {
        mIsStarted = false;
    }

    /**
     * implements {@link DialogController}
     * not override
     */
    @Override
    public final void onDestroy() {
        // onCreateTvDialogFragment resets the flag to false, so by default the registration is
        // removed when the fragment's view is destroyed, after which the fragment can no longer
        // find this controller.
        if (!mDeleteArgumentsOnDestroy) {
            FragmentArgumentsHolder.INSTANCE.dispose(mArguments);
        }
    }

    public final <T extends BaseDialogController> T showTvDialogFragment(final FragmentManager fragmentManager) {
        final BaseTvDialogFragment tvDialogFragment = new BaseTvDialogFragment();
        mArguments = FragmentArgumentsHolder.INSTANCE.create(this);
        tvDialogFragment.setArguments(mArguments);
        //noinspection deprecation
        tvDialogFragment.show(fragmentManager, this.getClass().getName());
        // Unchecked cast: the caller chooses T, and a wrong choice fails only where the result is
        // used.
        return (T) this;
    }

    public static interface OnDismissListener {
        void onDismiss();
    }

    /**
     * A single shared registry that maps generated int keys to live controllers, so the Bundle
     * never holds the controller itself.
     */
    enum FragmentArgumentsHolder {
        INSTANCE;

        final SparseArray<DialogController> mControllers = new SparseArray<>();
        static final AtomicInteger KEY_GENERATOR = new AtomicInteger();
        private static final String KEY = "key";

        public Bundle create(DialogController controller) {
            // Keys start at 1, so the -1 default used when reading marks a missing key.
            int key = KEY_GENERATOR.incrementAndGet();
            mControllers.put(key, controller);
            Bundle bundle = new Bundle();
            bundle.putInt(KEY, key);

            return bundle;
        }

        public void dispose(Bundle arguments) {
            if (arguments != null) {
                int key = arguments.getInt(KEY, -1);
                // A Bundle without the key yields -1 and leaves the registry untouched.
                if (key >= 0) {
                    mControllers.delete(key);
                }
            }
        }

        public DialogController get(Bundle arguments) {
            if (arguments != null) {
                int key = arguments.getInt(KEY, -1);
                if (key >= 0) {
                    return mControllers.get(key);
                }
            }
            return null;
        }

    }
}
