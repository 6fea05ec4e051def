/*
 * Holds the state that the advert dialog listeners share: the activity, the current dialog, a
 * visibility flag and an OK-clicked flag. An OK click sets the flag, reports the link and starts
 * any intent. The dismiss listener then reads the flag to decide whether to report a cancel.
 */
package ru.valvonex.client.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import ru.valvonex.client.R;
import ru.valvonex.client.view.dialog.Dialogs;
import ru.valvonex.logging.L;

/**
 * Класс, который следит за тем когда скрылся или не скрылся диалог с гиперссылкой
 */
public final class PlayerAdvDialogsController {
    Activity mActivity;
    Dialog mAdvDialog;
    boolean mAdvDialogVisible;
    boolean mIsAdvDialogOkClicked;
    PlayerAdvListener mPlayerAdvListener;


    public PlayerAdvDialogsController(Activity activity) {
        mActivity = activity;
    }

    public interface PlayerAdvListener {
        void onAdvCancelled();
        void onAdvAccepted(String link);
    }

    final void onAdvDialogOkClick(final String link, final Intent actionCall) {
        // The flag is set first, so the dismissal that follows is not also reported as a cancel.
        mIsAdvDialogOkClicked = true;
        onAdvAccepted(link, actionCall);
    }

    final void onAdvAccepted(final String link, Intent actionCall) {
        mPlayerAdvListener.onAdvAccepted(link);
        if (actionCall != null) {
            // A failed launch is logged and not rethrown. By then the listener has already been
            // told of acceptance.
            try {
                mActivity.startActivity(actionCall);
            } catch (Exception e) {
                L.ee(e);
            }
        }
    }

    final Dialog buildAdvCannotCallOrSendSmsDialog(boolean isSms) {
        AlertDialog.Builder builder = Dialogs.newDialogBuilder(mActivity);
        builder.setMessage(mActivity.getString(isSms ? R.string.sms_app_not_installed : R.string.sms_phone_not_installed));
        builder.setNegativeButton(R.string.ok, null);
        return builder.create();
    }



}
