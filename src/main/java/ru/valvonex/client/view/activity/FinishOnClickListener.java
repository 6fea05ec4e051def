/*
 * Dialog button listener that finishes the activity for any button, since the button index is
 * ignored.
 */
package ru.valvonex.client.view.activity;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
    private final BaseMainActivity activity;

    FinishOnClickListener(BaseMainActivity baseMainActivity) {
        this.activity = baseMainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finish();
    }
}
