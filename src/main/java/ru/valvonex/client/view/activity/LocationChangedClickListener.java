/*
 * View click listener that passes clicks to the static
 * BaseMainActivity.handleShowLocationChangedDialogClick, together with the AlertDialog captured at
 * construction.
 */
package ru.valvonex.client.view.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;

final class LocationChangedClickListener implements View.OnClickListener {
    private final AlertDialog dialog;

    LocationChangedClickListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        BaseMainActivity.handleShowLocationChangedDialogClick(this.dialog);
    }
}
