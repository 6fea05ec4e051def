/*
 * Dialog dismiss listener that finishes the activity whenever the dialog goes away, however it was
 * closed.
 */
package ru.valvonex.client.view.activity;

import android.content.DialogInterface;

final class FinishOnDismissListener implements DialogInterface.OnDismissListener {
    private final BaseMainActivity activity;

    FinishOnDismissListener(BaseMainActivity baseMainActivity) {
        this.activity = baseMainActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.finish();
    }
}
