/*
 * Builds and shows alert dialogs that offer a purchase or a subscription for one content item.
 * Each method picks the message and buttons from the item's two download flags, isVrAllowDownload
 * and isErAllowDownload. The caller's click listeners go to the buy and subscribe buttons, while
 * the negative button gets no listener. Nothing is kept between calls, and each call that reaches
 * the end builds and shows a new dialog.
 */
package ru.valvonex.client.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.support.v7.app.AlertDialog;

import ru.valvonex.client.utils.Utils;
import ru.valvonex.client.view.dialog.Dialogs;
import ru.valvonex.logging.L;
import ru.valvonex.models.content.IContent;

public final class DownloadDialogs {
    /**
     * When isVrAllowDownload is false, it logs the three flag values and returns without showing a
     * dialog. When both flags are true, contentType is passed into the message and a neutral
     * button wired to buyListener is added. When only the VR flag is true, the message takes no
     * argument and the dialog has just the negative and positive buttons. hasInitialSeason picks
     * between paired resource ids for both the message and the positive button label.
     */
    public static void showBuySubscription(Context context, final IContent content, boolean hasInitialSeason,
                                           DialogInterface.OnClickListener buyListener,
                                           DialogInterface.OnClickListener subscribeListener) {
        final Resources resources = context.getResources();
        final String contentType = Utils.getContentType(resources, content, true);

        String message;
        if (content.isVrAllowDownload() && content.isErAllowDownload()) {
            message = context.getString(hasInitialSeason ? 2131821090 : 2131821089,
                    contentType);
        } else if (content.isVrAllowDownload()) {
            message = context.getString(hasInitialSeason ? 2131821093 : 2131821092);
        } else {
            //Контент не для скачивания в принципе.
            L.dTag(DownloadDialogs.class.getName(), "impossible conditions for content, er_allow_download=" + content.isErAllowDownload() + ", vr_allow_download=" + content.isVrAllowDownload() + ", allow_download=" + content.isAllowDownload());
            return;
        }
        int details = hasInitialSeason ? 2131821084 : 2131821083;

        final AlertDialog.Builder builder = Dialogs.newDialogBuilder$6c0db116(context)
                .setTitle(2131821094)
                .setMessage(message)
                .setNegativeButton(2131821085, null)
                .setPositiveButton(details, subscribeListener);
        // Repeats the both-flags test from above, so the neutral buy button only appears alongside
        // the message that was built for that case.
        if (content.isVrAllowDownload() && content.isErAllowDownload()) {
            builder.setNeutralButton(2131821082, buyListener);
        }
        builder.create().show();
    }

    /**
     * Always shows a dialog, unlike showBuySubscription. The final else branch covers every case
     * where isVrAllowDownload is false, whatever the ER flag is. Each message gets contentType as
     * a format argument, and the positive button always calls buyListener.
     */
    public static void showBuy(Context context, final IContent content, DialogInterface.OnClickListener buyListener) {
        final Resources resources = context.getResources();
        final String contentType = Utils.getContentType(resources, content, true);

        String message;
        int positiveButton;
        if (content.isVrAllowDownload() && content.isErAllowDownload()) {
            message = context.getString(2131821088, contentType);
            positiveButton = 2131821082;
        } else if (content.isVrAllowDownload()) {
            message = context.getString(2131821091, contentType);
            positiveButton = 2131821086;
        } else {
            message = context.getString(2131821087, contentType);
            positiveButton = 2131821082;
        }

        Dialogs.newDialogBuilder$6c0db116(context)
                .setTitle(2131821094)
                .setMessage(message)
                .setPositiveButton(positiveButton, buyListener)
                .setNegativeButton(2131821085, null)
                .create().show();
    }
}
