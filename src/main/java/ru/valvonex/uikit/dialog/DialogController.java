/*
 * Contract through which BaseDialogFragment and BaseTvDialogFragment drive a controller. Because
 * it extends the cancel and dismiss listeners, the fragments forward those events by using the
 * controller directly as a listener. BaseDialogController implements it.
 */
package ru.valvonex.uikit.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ru.valvonex.tools.view.OnCancelListener;
import ru.valvonex.tools.view.OnDismissListener;

public interface DialogController extends OnCancelListener, OnDismissListener {

    int getStyle();

    void onViewShow();

    boolean isRetainState();

    boolean isStarted();

    boolean isShowed();

    void onStart();

    void onStop();

    void onDestroy();

    void dismissSilent();

    void onCreateDialogFragment(@NonNull BaseDialogFragment dialogFragment);

    void onCreateTvDialogFragment(@NonNull BaseTvDialogFragment tvDialogFragment);

    View onCreateView(final LayoutInflater inflater, final ViewGroup parent);

}
