/*
 * Static helpers that build AlertDialogs through Dialogs.newDialogBuilder, show them at once and
 * return them. Every dialog method returns null without building anything when the activity is
 * null or finishing. The five-argument showDialog checks for null itself and leaves the finishing
 * check to the seven-argument overload it delegates to. A button given a null listener just closes
 * the dialog, as AlertDialog does by default. OfflineDialog separately maps an offline file's
 * category list to a string resource id.
 */
package ru.valvonex.client.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import ru.valvonex.models.Control;
import ru.valvonex.models.Controls;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.utils.ArrayUtils;

public class DialogUtils {
    public static AlertDialog showDialog(Activity activity, String message) {
        AlertDialog dialog = null;
        if (activity != null && !activity.isFinishing()) {
            AlertDialog.Builder builder = Dialogs.newDialogBuilder(activity);
            // setOnCancelListener(null) leaves back-press and outside-touch cancelling enabled,
            // only without a callback.
            builder.setMessage(message)
                    .setPositiveButton(2131953810, null)
                    .setOnCancelListener(null);
            dialog = builder.create();
            dialog.show();
        }
        return dialog;
    }

    /**
     * Same as the String overload, except the message comes from a string resource id.
     */
    public static AlertDialog showDialog(Activity activity, int messageResId) {
        AlertDialog dialog = null;
        if (activity != null && !activity.isFinishing()) {
            AlertDialog.Builder builder = Dialogs.newDialogBuilder(activity);
            builder.setMessage(messageResId)
                    .setPositiveButton(2131953810, null)
                    .setOnCancelListener(null);
            dialog = builder.create();
            dialog.show();
        }
        return dialog;
    }

    /**
     * A titled message with an OK button that only closes it. Null when the activity is null or
     * finishing, as in showDialog(activity, message).
     */
    public static AlertDialog showDialog(String title, String message, Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        final AlertDialog dialog = Dialogs.newDialogBuilder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(2131953810, null)
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * A titled message with OK (positiveListener) and cancel (negativeListener) buttons.
     */
    public static AlertDialog showDialog(String title, String message, Activity activity,
                                         DialogInterface.OnClickListener positiveListener,
                                         DialogInterface.OnClickListener negativeListener) {
        if (activity == null) {
            return null;
        }
        // Both captions are resolved with activity.getString before the delegate's finishing
        // check, so this lookup runs even when no dialog will be shown.
        return showDialog(activity, title, message, activity.getString(2131953810), positiveListener,
                activity.getString(2131952452), negativeListener);
    }

    /**
     * A titled message with buttons of the given captions and listeners. Null when the activity is
     * null or finishing.
     */
    public static AlertDialog showDialog(Activity activity, String title, String message,
                                         String positiveText,
                                         DialogInterface.OnClickListener positiveListener,
                                         String negativeText,
                                         DialogInterface.OnClickListener negativeListener) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        final AlertDialog dialog = Dialogs.newDialogBuilder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * Message-only dialog whose positive caption is a resource chosen by the caller, with a
     * negative button that only closes it. Returns null when the activity is null or finishing.
     */
    public static AlertDialog showDialogWithCustomButtons(String message,
                                                          int positiveResId,
                                                          Activity activity,
                                                          DialogInterface.OnClickListener positiveListener) {

        if (activity != null && !activity.isFinishing()) {
            AlertDialog.Builder builder = Dialogs.newDialogBuilder(activity);
            AlertDialog dialog = builder.setMessage(message)
                    .setPositiveButton(positiveResId, positiveListener)
                    .setNegativeButton(2131952452, null)
                    .setOnCancelListener(null).create();
            dialog.show();
            return dialog;
        }

        return null;
    }

    /**
     * A titled message whose buttons are the given controls: the main control's caption is the
     * positive button (onClickListener), the cancel control's caption a negative button that only
     * closes; without either, the OK button closes it. Null when the activity is null or
     * finishing, as in showDialog.
     */
    public static AlertDialog showDialogWithActions(String title,
                                                    String message,
                                                    Controls controls,
                                                    DialogInterface.OnClickListener onClickListener,
                                                    DialogInterface.OnDismissListener onDismissListener,
                                                    Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        final AlertDialog.Builder builder = Dialogs.newDialogBuilder(activity)
                .setTitle(title)
                .setMessage(message)
                .setOnDismissListener(onDismissListener);
        // controls may be null, and so may either control inside it; each missing control just
        // drops its button. Example: controls with only cancel set gives a dialog with a single
        // negative button, and a null controls gives the fallback positive button below.
        final Control main = controls != null ? controls.main : null;
        final Control cancel = controls != null ? controls.cancel : null;
        if (main != null) {
            // Only the main control's button calls onClickListener. The dismiss listener set above
            // fires however the dialog closes, whether by button, back-press or outside touch.
            builder.setPositiveButton(main.caption, onClickListener);
        }
        if (cancel != null) {
            builder.setNegativeButton(cancel.caption, null);
        }
        if (main == null && cancel == null) {
            builder.setPositiveButton(2131953810, null);
        }
        final AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    /**
     * Maps an offline file's categories to one of three string resource ids, and category 15 takes
     * priority over 17.
     */
    public static class OfflineDialog {
        public static int getContentType(OfflineFile file) {
            // The scans are separate so that 15 wins wherever it sits. Examples: categories {17,
            // 15} returns 2131952600, {17} returns 2131952594, and an empty list or one with
            // neither value falls through to 2131952598. file must be non-null, since its
            // categories field is read directly.
            if (!ArrayUtils.isEmpty(file.categories)) {
                for (int category : file.categories) {
                    if (category == 15) {
                        return 2131952600;
                    }
                }
            }
            if (!ArrayUtils.isEmpty(file.categories)) {
                for (int category : file.categories) {
                    if (category == 17) {
                        return 2131952594;
                    }
                }
            }
            return 2131952598;
        }
    }
}
