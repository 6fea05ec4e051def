package ru.valvonex.client.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import ru.valvonex.logging.L;
import ru.welsavia.channelone.tv1player.dialog.SelectCafDeviceDialogBuilder;
import ru.welsavia.channelone.tv1player.dialog.SelectQualityDialogBuilder;
import ru.valvoro.ctc_android_adsdk.view.AdTuneDialog;

/**
 * One class serves several dialogs and chooses its behaviour by classId. target must have the type
 * that id expects, or the cast throws ClassCastException.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int classId;
    public final Object target;

    public DialogClickListener(final Object object, final int id) {
        classId = id;
        target = object;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        switch(this.classId) {
            case 0:
                final Activity activity = (Activity) this.target;
                // The dialog is dismissed before the store is launched, so it is closed even if
                // the launch fails.
                dialog.dismiss();
                try {
                    activity.startActivity(
                            new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=ru.valvonex.client")));
                } catch (ActivityNotFoundException e) {
                    L.ee(e);
                }
                break;
            case 1:
                SelectCafDeviceDialogBuilder.$r8$lambda$y8rrj97jVuxDz8BXCaymyC42Fqc((SelectCafDeviceDialogBuilder) this.target, dialog, which);
                break;
            case 2:
                SelectQualityDialogBuilder.$r8$lambda$_1XzDCpjmcvVshl_4lzDOG7JVfg((SelectQualityDialogBuilder) this.target, dialog, which);
                break;
            // Any id other than 0, 1 or 2 treats target as an AdTuneDialog.
            default:
                AdTuneDialog.$r8$lambda$RGGLeyXpWtncWva4z34L4OsWA6U((AdTuneDialog) this.target, dialog, which);
        }
    }
}
