/*
 * Calls run on the updater passed to the constructor when a dialog this listener is set on is
 * cancelled; nothing else happens on cancel.
 */
package ru.valvonex.client.activity;

import android.content.DialogInterface;

import com.yandex.mobile.ads.impl.es0$a$$ExternalSyntheticLambda2;

public final /* synthetic */ class SessionEditorCancelListener implements DialogInterface.OnCancelListener {
    public final /* synthetic */ es0$a$$ExternalSyntheticLambda2 sessionUpdater;

    public /* synthetic */ SessionEditorCancelListener(es0$a$$ExternalSyntheticLambda2 sessionUpdater) {
        this.sessionUpdater = sessionUpdater;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        // The dialog argument is not used, so each cancel of any dialog sharing this listener runs
        // the same updater once.
        this.sessionUpdater.run();
    }
}
