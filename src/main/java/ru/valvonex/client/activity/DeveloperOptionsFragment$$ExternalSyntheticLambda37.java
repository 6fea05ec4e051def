package ru.valvonex.client.activity;

import android.content.DialogInterface;

import com.yandex.mobile.ads.impl.es0$a$$ExternalSyntheticLambda2;

/**
 * Cancelling the session editor still runs the updater, so the typed text is kept.
 */
public final /* synthetic */ class DeveloperOptionsFragment$$ExternalSyntheticLambda37 implements DialogInterface.OnCancelListener {
    public final /* synthetic */ es0$a$$ExternalSyntheticLambda2 f$0;

    public /* synthetic */ DeveloperOptionsFragment$$ExternalSyntheticLambda37(es0$a$$ExternalSyntheticLambda2 sessionUpdater) {
        this.f$0 = sessionUpdater;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        this.f$0.run();
    }
}
