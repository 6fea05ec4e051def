package ru.valvonex.client.view.activity;

import android.content.DialogInterface;

/**
 * Finishes the activity when the dialog is cancelled rather than answered.
 */
final class BaseMainActivity$$Lambda$6 implements DialogInterface.OnCancelListener {
    private final BaseMainActivity activity;

    BaseMainActivity$$Lambda$6(BaseMainActivity baseMainActivity) {
        this.activity = baseMainActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.activity.finish();
    }
}
