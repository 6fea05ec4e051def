/*
 * Lists the calls BaseTvDialogFragment makes on its controller across creation, view building,
 * start, stop, dismissal and view destruction; the extended listener interfaces add the cancel and
 * dismiss callbacks.
 */
package ru.valvonex.client.dialog.dialogcontroller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.tools.view.OnCancelListener;
import ru.valvonex.tools.view.OnDismissListener;

public interface DialogController extends OnCancelListener, OnDismissListener {
        void onCreateTvDialogFragment(BaseTvDialogFragment dialogFragment);

        View onCreateView(LayoutInflater inflater, ViewGroup container);

        void onViewShow();

        boolean isFullScreen();

        boolean isRetainState();

        boolean isShowed();

        void onStart();

        void onStop();

        void onDestroy();
    }
