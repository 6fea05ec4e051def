package ru.valvonex.client.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.yandex.mobile.ads.impl.es0$a$$ExternalSyntheticLambda2;

/**
 * IME action in the session editor: run the updater, then close the dialog in slot 0.
 */
public final /* synthetic */ class DeveloperOptionsFragment$$ExternalSyntheticLambda36 implements TextView.OnEditorActionListener {
    public final /* synthetic */ es0$a$$ExternalSyntheticLambda2 f$0;
    public final /* synthetic */ AlertDialog[] f$1;

    public /* synthetic */ DeveloperOptionsFragment$$ExternalSyntheticLambda36(es0$a$$ExternalSyntheticLambda2 sessionUpdater, AlertDialog[] alertDialogArr) {
        this.f$0 = sessionUpdater;
        this.f$1 = alertDialogArr;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        this.f$0.run();
        this.f$1[0].dismiss();
        // Returns true so the editor does not handle the action further.
        return true;
    }
}
