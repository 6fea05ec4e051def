/*
 * Plain dialog fragment that relays its lifecycle to a DialogController found through the registry
 * key in its arguments, in the same way as the bottom-sheet variant. It picks a fullscreen or
 * regular no-frame style from the controller. It adds itself with a transaction that tolerates
 * state loss. On a configuration change it rebuilds the controller's view in place unless the
 * controller retains state.
 */
package ru.valvonex.client.view;

import ru.valvonex.client.R;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class BaseDialogFragment extends DialogFragment implements DialogInterface.OnCancelListener {

    DialogBackPressedHandler mDialogBackPressedHandler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final DialogController controller = getController();
        if (controller != null) {
            if (controller.isFullScreen()) {
                setStyle(STYLE_NO_FRAME, R.style.IviTheme_Dialog_Fullscreen);
            } else {
                setStyle(STYLE_NO_FRAME, R.style.IviTheme_Dialog);
            }            
            controller.onCreateDialogFragment(this);
        } else {
            // Without a registered controller the fragment closes at once. The null checks in the
            // later callbacks keep them from failing in that case.
            dismiss();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return new Dialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                // The controller can consume the back press; otherwise the dialog's default back
                // handling runs.
                if (mDialogBackPressedHandler == null || !mDialogBackPressedHandler.backPressingHandled()) {
                    super.onBackPressed();
                }
            }
        };
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        // commitAllowingStateLoss allows showing after state has been saved. An
        // IllegalStateException from the manager is swallowed, in which case the dialog simply
        // does not appear.
        try {
            final FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException ignore) {}
    }


    @Nullable
    private DialogController getController() {
        final DialogController controller = BaseDialogController.FragmentArgumentsHolder.INSTANCE.get(getArguments());
        return controller;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final DialogController controller = getController();
        return controller != null ? controller.onCreateView(inflater, container) : null;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        final View view = getView();
        final Activity activity = getActivity();
        final DialogController controller = getController();
        // Controllers that do not retain state get a fresh layout for the new configuration. The
        // fragment's root view serves as the container whose children are replaced.
        if (view != null && activity != null && controller != null && !controller.isRetainState()) {
            final ViewGroup container = ((ViewGroup) view);
            container.removeAllViews();
            final LayoutInflater inflater = activity.getLayoutInflater();
            getArguments();
            // The controller already has a view here, so onCreateView also calls onViewShow, which
            // does nothing while the controller is still showing.
            final View v = controller.onCreateView(inflater, container);
            container.addView(v);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        final DialogController controller = getController();
        if (controller != null) {
            controller.onStart();
            // Controllers that retain state are shown only once; all others are shown on each
            // start.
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
    public final void onCancel(DialogInterface dialog) {
        final DialogController controller = getController();
        if (controller != null) {
            controller.onCancel();
        }
        // Cancel always ends in dismiss, after the controller's cancel listener has run.
        dismiss();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        final DialogController controller = getController();
        if (controller != null) {
            controller.onDismiss();
        }
        super.onDismiss(dialog);
    }

    @Override
    public final void onDestroyView() {
        final DialogController controller = getController();
        if (controller != null) {
            // Releases the registry entry when the view is destroyed, unless the controller's
            // mDeleteArgumentsOnDestroy is set.
            controller.onDestroy();
        }
        super.onDestroyView();
    }
}
