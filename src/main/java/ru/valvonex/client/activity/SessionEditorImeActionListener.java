/*
 * When the session field reports an editor action, runs the shared session updater and then
 * dismisses whichever dialog is held in the one-slot array.
 */
package ru.valvonex.client.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.yandex.mobile.ads.impl.es0$a$$ExternalSyntheticLambda2;

public final /* synthetic */ class SessionEditorImeActionListener implements TextView.OnEditorActionListener {
    public final /* synthetic */ es0$a$$ExternalSyntheticLambda2 sessionUpdater;
    public final /* synthetic */ AlertDialog[] dialogSlot;

    public /* synthetic */ SessionEditorImeActionListener(es0$a$$ExternalSyntheticLambda2 sessionUpdater, AlertDialog[] alertDialogArr) {
        this.sessionUpdater = sessionUpdater;
        this.dialogSlot = alertDialogArr;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        this.sessionUpdater.run();
        this.dialogSlot[0].dismiss();
        // Returning true consumes the action so it is not processed further.
        return true;
    }
}
