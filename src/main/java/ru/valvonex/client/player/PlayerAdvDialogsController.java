/*
 * Holds the advertising dialog's shared state (the current dialog, whether it is visible and
 * whether OK was pressed), which the show, click and dismiss handlers read and write, and passes
 * each outcome on to a PlayerAdvListener. Accepting notifies the listener first, then starts any
 * given Intent through the activity.
 */
package ru.valvonex.client.player;

import ru.valvonex.client.R;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import ru.valvonex.appcore.entity.TimeProvider;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.dialog.Dialogs;
import ru.valvonex.logging.L;

public class PlayerAdvDialogsController {

    public AlertDialog mAdvDialog;
    public boolean mAdvDialogVisible;
    public boolean mIsAdvDialogOkClicked;

    public TimeProvider mServerTimeProvider;
    public DialogsController mDialogsController;
    public Activity mActivity;
    public PlayerAdvListener mPlayerAdvListener;

    public interface PlayerAdvListener {
        void onAdvActivityStarted();
        void onClickTaskComplete(String comments);
        void onDialogAccepted(String comments);
        void onDialogShowed();
        /** The dialog went away without its OK button, or none could be built. */
        void onDialogCancelled();
    }

    public PlayerAdvDialogsController(Activity activity) {
        mActivity = activity;
    }

    /**
     * Builds a one-button notice whose text is chosen by the flag: true gives the cannot-call
     * message, false the cannot-send-SMS one. The button has no handler of its own, so pressing it
     * only closes the dialog.
     */
    public final AlertDialog buildAdvCannotCallOrSendSmsDialog(boolean advCallInsteadSms) {
        int resId = (advCallInsteadSms) ? R.string.adv_cannot_make_call : R.string.adv_cannot_send_sms;
        AlertDialog.Builder builder = Dialogs.newDialogBuilder(mActivity);
        builder.setMessage(mActivity.getString(resId));
        builder.setNegativeButton(R.string.ok_btn, null);
        return builder.create();
    }

    /**
     * The listener hears the acceptance before any activity starts. onAdvActivityStarted fires
     * only if startActivity returns normally; an exception from starting is logged and not
     * rethrown.
     */
    public final void onAdvAccepted(String comments, Intent intent) {
        mPlayerAdvListener.onDialogAccepted(comments);
        if (intent != null) {
            try {
                mActivity.startActivity(intent);
                if (mPlayerAdvListener != null) {
                    mPlayerAdvListener.onAdvActivityStarted();
                }
            } catch (Exception e) {
                L.ee(e);
            }
        }
    }
}
