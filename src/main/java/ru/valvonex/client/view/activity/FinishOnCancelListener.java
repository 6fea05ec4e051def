/*
 * Dialog cancel listener that finishes the activity, so cancelling the dialog, for example with
 * the back key, also closes the activity.
 */
package ru.valvonex.client.view.activity;

import android.content.DialogInterface;

final class FinishOnCancelListener implements DialogInterface.OnCancelListener {
    private final BaseMainActivity activity;

    FinishOnCancelListener(BaseMainActivity baseMainActivity) {
        this.activity = baseMainActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.activity.finish();
    }
}
