/*
 * Platform DialogFragment that hosts a DialogController: it finds the controller through its
 * arguments Bundle and forwards each lifecycle callback to it. When no controller is registered
 * under the key, it dismisses itself in onCreate and returns no view.
 */
package ru.valvonex.client.dialog.dialogcontroller;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.client.R;

final public class BaseTvDialogFragment extends DialogFragment implements DialogInterface.OnCancelListener {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogController controller = getController();
        if (controller != null) {
            // Calling setStyle here, in onCreate, applies it before the dialog is built.
            if (controller.isFullScreen())
                setStyle(DialogFragment.STYLE_NO_FRAME, R.style.DialogFullScreenVersion);
            // Hands the controller this fragment so the controller's dismiss can close it.
            controller.onCreateTvDialogFragment(this);
        } else {
            dismiss();
        }
    }

    private DialogController getController() {
        return BaseDialogController.FragmentArgumentsHolder.INSTANCE.get(getArguments());
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                   Bundle savedInstanceState) {
        DialogController controller = getController();
        return controller != null
                ? controller.onCreateView(inflater, container)
                : null;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        final View dialog = getView();
        final Activity activity = getActivity();
        final DialogController controller = getController();
        if (dialog != null && activity != null && controller != null) {
            // Only controllers that do not retain state get their view rebuilt inside the existing
            // root; retained ones keep the current view across the change.
            if (!controller.isRetainState()) {
                final ViewGroup container = (ViewGroup) dialog;
                container.removeAllViews();
                final View newView = controller.onCreateView(activity.getLayoutInflater(), container);
                container.addView(newView);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        DialogController controller = getController();
        if (controller != null) {
            controller.onStart();
            // A retained controller that is already shown is not shown again, so it does not
            // subscribe twice or restart its loading; in every other case onViewShow runs on each
            // start.
            if (!controller.isRetainState() || !controller.isShowed()) {
                controller.onViewShow();
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        DialogController controller = getController();
        if (controller != null)
            controller.onStop();
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogController controller = getController();
        // The controller is told before the base class handles the dismiss.
        if (controller != null) {
            controller.onDismiss();
        }
        super.onDismiss(dialogInterface);
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        DialogController controller = getController();
        if (controller != null) {
            controller.onCancel();
        }
        // Closes the dialog after the controller's cancel handling, which also leads to the
        // dismiss callback.
        dismiss();
    }

    @Override
    public final void onDestroyView() {
        DialogController controller = getController();
        if (controller != null) {
            // Runs before super while the controller is still registered; for a base controller
            // this removes its registration.
            controller.onDestroy();
        }
        super.onDestroyView();
    }

}
