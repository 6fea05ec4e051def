/*
 * Contract for a dialog controller that can be hosted by a plain DialogFragment, a bottom sheet or
 * a TV dialog fragment, each host announcing itself through its matching onCreate callback. It
 * combines cancel and dismiss callbacks with start, stop and destroy lifecycle calls,
 * showing-state queries, a maximum width in pixels and view creation from an inflater and
 * container.
 */
package ru.valvonex.client.view;

import android.app.DialogFragment;
import android.content.res.Resources;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.valvonex.framework.view.OnCancelListener;
import ru.valvonex.framework.view.OnDismissListener;

public interface DialogController extends OnCancelListener, OnDismissListener {

    boolean isRetainState();

    boolean isFullScreen();

    void onStart();

    void onStop();

    void onDestroy();

    boolean isShowed();

    boolean isShowing();

    int getMaxWidthPx(Resources resources);

    void dismiss();

    View onCreateView(LayoutInflater inflater, ViewGroup container);

    void onViewShow();

    <T extends BaseDialogController> T showDialogFragment(android.app.FragmentManager fm);

    void onCreateDialogFragment(DialogFragment dialogFragment);

    void onCreateBottomSheetDialogFragment(BottomSheetDialogFragment dialogFragment);

    <T extends BaseDialogController> T showBottomSheetDialogFragment(FragmentManager fm);

    void onCreateTvDialogFragment(BaseTvDialogFragment baseTvDialogFragment);

    void dismissSilent();
}
