/*
 * Phone dialog host for a DialogController found through the key in its arguments. Each lifecycle
 * callback looks the controller up again and forwards to it. If there is no controller for the
 * key, onCreate dismisses the fragment and onCreateView returns null. The dialog gets a frameless
 * style with the controller's theme, and show adds the fragment with commitAllowingStateLoss.
 */
package ru.valvonex.uikit.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ru.valvonex.tools.view.OnCancelListener;
import ru.valvonex.tools.view.OnDismissListener;

public class BaseDialogFragment extends DialogFragment
        implements DialogInterface.OnCancelListener {

    public BaseDialogController mDialogBackPressedHandler;

    @Nullable
    public final DialogController getController() {
        return BaseDialogController.FragmentArgumentsHolder.INSTANCE.get(getArguments());
    }

    @Override
    public final void onCancel(final DialogInterface dialog) {
        // The controller serves as the cancel listener. The fragment then closes itself even if
        // its state has already been saved.
        final OnCancelListener listener = getController();
        if (listener != null) {
            listener.onCancel();
        }
        dismissAllowingStateLoss();
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        final View view = getView();
        final Activity activity = getActivity();
        final DialogController controller = getController();

        if (view != null && activity != null && controller != null) {
            // Only non-retaining controllers rebuild on configuration change; the new view
            // replaces the dialog's content.
            if (!controller.isRetainState()) {
                // The rebuilt view replaces everything in the dialog's content container.
                final ViewGroup viewGroup = (ViewGroup) getDialog().findViewById(android.R.id.content);
                viewGroup.removeAllViews();
                final LayoutInflater inflater = activity.getLayoutInflater();
                getArguments();
                viewGroup.addView(controller.onCreateView(inflater, viewGroup));
            }
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final DialogController controller = getController();
        if (controller != null) {
            // No frame, with the controller's theme; onCreateDialog reads this back through
            // getTheme.
            setStyle(DialogFragment.STYLE_NO_FRAME, controller.getStyle());
            controller.onCreateDialogFragment(BaseDialogFragment.this);
        } else {
            // With no controller for the arguments key, there is nothing to show.
            dismiss();
        }

    }

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        return new Dialog(BaseDialogFragment.this.getActivity(), this.getTheme()) {
            @Override
            public void onBackPressed() {
                super.onBackPressed();
            }
        };
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater
            , final ViewGroup container
            , final Bundle savedInstanceState) {
        final View result;
        final DialogController controller = getController();
        if (controller != null) {
            result = controller.onCreateView(inflater, container);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Called when the Fragment's view has been detached.
     */
    @Override
    public final void onDestroyView() {
        final DialogController controller = getController();
        if (controller != null) {
            // onDestroy unbinds the layout and deletes the registry entry. After this,
            // getController returns null for the rest of the fragment's callbacks.
            controller.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        // The controller serves as the dismiss listener; BaseDialogController's own guard keeps
        // repeated calls harmless.
        final OnDismissListener listener = getController();
        if (listener != null) {
            listener.onDismiss();
        }
        super.onDismiss(dialog);
    }

    @Override
    public final void onStart() {
        super.onStart();
        final DialogController controller = getController();
        if (controller != null) {
            controller.onStart();
            // A non-retaining controller gets onViewShow on every start. A retaining one gets it
            // only while isShowed is false. For example, a retaining dialog that was stopped and
            // started again while shown skips the call.
            if (!controller.isRetainState() || !controller.isShowed()) {
                controller.onViewShow();
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        final DialogController controller = getController();
        if (controller != null) {
            controller.onStop();
        }
    }

    @Override
    public final void show(final FragmentManager manager, final String tag) {
        // The fragment is added with commitAllowingStateLoss. If the manager throws
        // IllegalStateException, the dialog is not shown and the caller gets no signal.
        try {
            final FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException ignored) {

        }
    }

}
