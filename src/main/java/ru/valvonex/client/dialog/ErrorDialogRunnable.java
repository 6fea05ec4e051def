/*
 * When run, shows a non-cancelable error dialog on the given activity, unless the activity is
 * finishing by then. The title goes through the bold-styling builder from Dialogs. The positive
 * button is handled by DialogClickListener id 0, which dismisses the dialog and opens the app's
 * store page. The optional negative button uses DialogDismissClickListener id 0, which only
 * dismisses.
 */
package ru.valvonex.client.dialog;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AlertDialog;

import ru.valvonex.client.R;
import ru.valvonex.logging.L;

public final class ErrorDialogRunnable implements Runnable {

    public final Activity activity;
    public final int messageResId;
    public final String extraMessage;
    public final int titleResId;
    public final boolean withoutNegative;

    public ErrorDialogRunnable(final Activity activity, final int messageResId, final String extraMessage, final int titleResId, final boolean withoutNegative) {
        this.activity = activity;
        this.messageResId = messageResId;
        this.extraMessage = extraMessage;
        this.titleResId = titleResId;
        this.withoutNegative = withoutNegative;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            final AlertDialog.Builder builder = Dialogs.newDialogBuilder(activity);
            // Example: resource text "A" and extraMessage "B" give "A\n\nB\n". A null extraMessage
            // is joined in as the text null.
            builder.setMessage(activity.getString(messageResId) + "\n\n" + extraMessage + '\n')
                    .setTitle(titleResId)
                    .setCancelable(false)
                    .setPositiveButton(R.string.error_dialog_positive_button, new DialogClickListener(activity, 0));
            if (!withoutNegative) {
                builder.setNegativeButton(R.string.error_dialog_negative_button, new DialogDismissClickListener(0));
            }
            // If the package lookup fails, the error is logged and the dialog is still shown, just
            // without the app icon.
            Drawable icon = null;
            try {
                final PackageManager pm = activity.getPackageManager();
                final ApplicationInfo applicationInfo = pm.getApplicationInfo(activity.getPackageName(), 0);
                icon = pm.getApplicationIcon(applicationInfo);
            } catch (PackageManager.NameNotFoundException ex) {
                L.ee(ex);
            }
            if (icon != null) {
                builder.setIcon(icon);
            }
            builder.create().show();
        }
    }
}
