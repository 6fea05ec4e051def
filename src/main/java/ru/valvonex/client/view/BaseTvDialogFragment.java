/*
 * Hosts a dialog controller inside a DialogFragment and forwards the fragment's lifecycle events
 * to it: create, view creation, configuration change, start, stop, cancel, dismiss and view
 * destruction. Each callback looks the controller up again from the fragment arguments and skips
 * its work when none is found.
 */
package ru.valvonex.client.view;


import ru.valvonex.client.R;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class BaseTvDialogFragment extends DialogFragment implements DialogInterface.OnCancelListener {
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no controller for these arguments, the fragment closes itself at once.
        final DialogController controller = getController();
        if (controller != null) {
            if (controller.isFullScreen()) {
                // Full-screen controllers get a frameless style; others keep the default
                // DialogFragment style.
                setStyle(STYLE_NO_FRAME, R.style.style_7f120141);
            }
            controller.onCreateTvDialogFragment(this);
        } else {
            dismiss();
        }
    }

    private DialogController getController() {
        return BaseDialogController.FragmentArgumentsHolder.INSTANCE.get(getArguments());
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final DialogController controller = getController();
        return controller != null ? controller.onCreateView(inflater, container) : null;
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        final View root = getView();
        final Activity activity = getActivity();
        final DialogController controller = getController();
        // Controllers that retain state keep their existing view. Others get a freshly built view
        // inside the same root, which must be a ViewGroup or the cast fails.
        if (root != null && activity != null && controller != null && !controller.isRetainState()) {
            final ViewGroup container = (ViewGroup) root;
            container.removeAllViews();

            final LayoutInflater inflater = activity.getLayoutInflater();
            getArguments();
            final View view = controller.onCreateView(inflater, container);
            container.addView(view);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        final DialogController controller = getController();
        if (controller != null) {
            controller.onStart();
            // onViewShow runs on every start unless the controller retains state and reports it
            // has already been shown.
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
    public final void onDismiss(final DialogInterface dialog) {
        final DialogController controller = getController();
        // The controller hears of the dismiss before the fragment's own handling runs.
        if (controller != null) {
            controller.onDismiss();
        }
        super.onDismiss(dialog);
    }

    @Override
    public final void onCancel(final DialogInterface dialog) {
        final DialogController controller = getController();
        if (controller != null) {
            // The controller is told of the cancel before the fragment dismisses itself.
            controller.onCancel();
        }
        dismiss();
    }

    @Override
    public final void onDestroyView() {
        final DialogController controller = getController();
        if (controller != null) {
            // The controller is torn down before the fragment's view is destroyed.
            controller.onDestroy();
        }
        super.onDestroyView();
    }
}
