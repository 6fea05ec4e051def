/*
 * Dialog controller with confirm and close buttons. Confirm notifies the presenter's confirmation
 * listener and then closes the dialog, while close only closes it.
 */
package ru.valvonex.client.dialog.dialogcontroller;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.material.presenterimpl.tvchannels.TvChannelsPresenterImpl;
import ru.valvonex.uikit.dialog.BaseDialogController;

/**
 * Контроллер диалога подтверждения ТВ-каналов
 */

public final class TvChannelsMtsConfirmationController extends BaseDialogController {

    @NonNull
    final TvChannelsPresenterImpl.DialogConfirmationListener mConfirmationListener;

    public TvChannelsMtsConfirmationController(@NonNull final TvChannelsPresenterImpl.DialogConfirmationListener confirmationListener) {
        super(true, false, null);
        mConfirmationListener = confirmationListener;
    }

    @Override
    public final int getLayoutId() {
        // The layout must contain views with the ids confirm and close, because bindLayout looks
        // both of them up.
        return R.layout.tv_channels_mts_confirmation_layout;
    }

    @Override
    public final void bindLayout(final View layoutView, final Context context, final LayoutInflater inflater) {
        // The listener is called before dismissal, and if it were null the click would do nothing
        // and the dialog would stay open.
        layoutView.findViewById(R.id.confirm).setOnClickListener(v -> {
            if (mConfirmationListener != null) {
                mConfirmationListener.onConfirm();
                dismissSilent();
            }
        });
        // Close dismisses without calling the listener, so the presenter gets no signal that the
        // user declined.
        layoutView.findViewById(R.id.close).setOnClickListener(v -> dismissSilent());
    }

    @Override
    public final void unbindLayout() {
    }
}
