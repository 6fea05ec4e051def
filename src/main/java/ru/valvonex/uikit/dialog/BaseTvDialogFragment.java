/*
 * TV dialog host for a DialogController found through the key in its arguments, with each callback
 * forwarded after a fresh lookup. It registers itself through onCreateTvDialogFragment and closes
 * with dismiss rather than dismissAllowingStateLoss. On a configuration change it rebuilds into
 * its own root view. It relies on the standard Dialog and the standard show.
 */
package ru.valvonex.uikit.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import ru.valvonex.tools.view.OnCancelListener;
import ru.valvonex.tools.view.OnDismissListener;

public class BaseTvDialogFragment extends DialogFragment
    implements DialogInterface.OnCancelListener {

    @Nullable
    public final DialogController getController() {
        return BaseDialogController.FragmentArgumentsHolder.INSTANCE.get(getArguments());
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        final OnCancelListener listener = getController();
        if (listener != null) {
            listener.onCancel();
        }
        // Plain dismiss, unlike the phone host, so it is subject to the fragment manager's
        // state-loss checks.
        dismiss();
    }

    @Override
    public final void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        final View view = getView();
        final Activity activity = getActivity();
        final DialogController controller = getController();

        if (view != null && activity != null && controller != null) {
            if (!controller.isRetainState()) {
                // The fragment's own root view is the container that gets cleared and refilled.
                final ViewGroup viewGroup = (ViewGroup) view;
                viewGroup.removeAllViews();
                final LayoutInflater inflater = activity.getLayoutInflater();
                getArguments();
                viewGroup.addView(controller.onCreateView(inflater, viewGroup));
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final DialogController controller = getController();
        if (controller != null) {
            setStyle(DialogFragment.STYLE_NO_FRAME, controller.getStyle());
            // Lets the controller reach this host, for example when dismiss is called.
            controller.onCreateTvDialogFragment(BaseTvDialogFragment.this);
        } else {
            // With no controller for the key, nothing can be shown.
            dismiss();
        }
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

    @Override
    public final void onDestroyView() {
        final DialogController controller = getController();
        if (controller != null) {
            // After the controller's onDestroy the registry entry is gone, so later lookups return
            // null.
            controller.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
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
            // Same rule as the phone host: always for non-retaining controllers, and only until
            // first shown for retaining ones.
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

}
