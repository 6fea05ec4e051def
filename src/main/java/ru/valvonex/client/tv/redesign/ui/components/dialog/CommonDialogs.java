/*
 * Static helpers that build and show two common fullscreen dialogs. One is an error dialog that
 * can offer a retry. The other is an adult-content age check that reports the user's yes or no
 * answer to a listener. Each helper returns the dialog it shows, so callers can keep a reference
 * to it.
 */
package ru.valvonex.client.tv.redesign.ui.components.dialog;

import android.content.Context;
import androidx.fragment.app.FragmentManager;
import android.view.View;

import ru.valvonex.client.appivi.R;
import ru.valvonex.client.view.AccessToSectionCheckListener;
import ru.valvonex.client.tv.domain.exception.ErrorBundle;
import ru.valvonex.client.utils.AdultContentUtils;

/**
 * Набор общих диалогов
 */
public final class CommonDialogs {
    /**
     * Delegates fully to ErrorRetryDialog. A null listener gives a close button instead of a retry
     * button.
     */
    public static FullscreenDialog showUnknownErrorWithRetry(final Context context,
                                                             final FragmentManager fragmentManager,
                                                             final ErrorBundle error,
                                                             final ErrorRetryDialog.OnRetryListener listener) {
        return new ErrorRetryDialog(context, error, listener).show(fragmentManager);
    }

    public static FullscreenDialog showAccessRestrictedDialog(final Context context,
                                                              final FragmentManager fm,
                                                              final AccessToSectionCheckListener listener) {
        return new FullscreenDialog.Builder<>(context)
                .setTitle(R.string.ero_text)
                .setLeftButton(R.string.ero_no, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onChecked(false);
                    }
                })
                .setRightButton(R.string.ero_yes, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Records the confirmation in the shared static status before notifying
                        // the listener, so code the listener runs already sees it. The left button
                        // leaves the status unchanged.
                        AdultContentUtils.Ero.sEroCheckStatus = AdultContentUtils.EroCheckStatus.ALREADY_18;
                        listener.onChecked(true);
                    }
                })
                .show(fm);
    }
}
