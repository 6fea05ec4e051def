/*
 * Bottom-sheet fragment that holds no content of its own. It forwards each lifecycle step to a
 * DialogController found through the integer key in its arguments: creation, view inflation,
 * start, stop, cancel, dismiss and view destruction. Back presses are offered to
 * mDialogBackPressedHandler first. When the controller reports a maximum width, the window is
 * resized on show.
 */
package ru.valvonex.client.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment implements DialogInterface.OnCancelListener {

    /**
     * Set by the controller that creates this fragment. While it is null, back presses take the
     * default path.
     */
    DialogBackPressedHandler mDialogBackPressedHandler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final DialogController controller = getController();
        if (controller != null) {
            controller.onCreateBottomSheetDialogFragment(this);
        } else {
            // The key has no registered controller, e.g. its entry was already deleted in
            // onDestroy, so the fragment closes itself.
            dismiss();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getActivity(), getTheme()) {
            @Override
            public void onBackPressed() {
                if (mDialogBackPressedHandler == null || !mDialogBackPressedHandler.backPressingHandled()) {
                    super.onBackPressed();
                }
            }
        };
    }

    @Override
    public final void setupDialog(final Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                final Resources res = getResources();
                final DialogController controller = getController();
                // WRAP_CONTENT is the base controller's default and means no limit. Any other
                // value becomes the window width, with full height.
                if (controller != null && controller.getMaxWidthPx(res) != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    dialog.getWindow().setLayout(controller.getMaxWidthPx(res), ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
        });
    }

    @Nullable
    final DialogController getController() {
        final DialogController controller = BaseDialogController.FragmentArgumentsHolder.INSTANCE.get(getArguments());
        return controller;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final DialogController controller = getController();
        return controller != null ? controller.onCreateView(inflater, container) : null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        final DialogController controller = getController();
        if (controller != null) {
            controller.onStart();
            // Controllers that retain state get onViewShow only on their first start; all others
            // get it on every start. onViewShow ignores calls while the controller is already
            // showing.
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
        // Dismissing after the controller's cancel lets the cancel listener run before the dismiss
        // callbacks.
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
            // Lets the controller release its registry entry before the view itself is torn down.
            controller.onDestroy();
        }

        super.onDestroyView();
    }
}
