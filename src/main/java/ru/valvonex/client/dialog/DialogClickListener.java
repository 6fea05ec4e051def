package ru.valvonex.client.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import ru.valvonex.logging.L;

/**
 * Chooses its behaviour by classId; id 0 (the error dialog's store button) is the one the app
 * uses, and target must then be the Activity.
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
        }
    }
}
