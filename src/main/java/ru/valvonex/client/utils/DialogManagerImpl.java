/*
 * Process-wide singleton that shows and tracks alert dialogs, dialog fragments and a popup. The
 * two show methods build a new alert dialog only when the remembered one is absent or no longer
 * showing, and store it in mAlertDialog. A dismiss listener or dismissDialog clears that field
 * again. This class never assigns the popup or the support dialog fragment a value; it only
 * dismisses and clears them.
 */
package ru.valvonex.client.utils;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.view.WindowManager;

import ru.valvonex.client.R;
import ru.valvonex.client.view.dialog.Dialogs;
import ru.valvonex.tools.view.CustomFontTextView;

/**
 * Используется для показа и сокрытия всплывающих диалогов и попап-окон для пользователя.
 */
public final class DialogManagerImpl {

    /**
     * The last dialog built by showDialog or showStatementDialog, or null once it has been
     * dismissed.
     */
    public AlertDialog mAlertDialog;
    public ListPopupWindow mPopupWindow;
    public DialogFragment mDialogFragment;
    public android.support.v4.app.DialogFragment mSupportDialogFragment;

    //-----------------------------------------------
    // Singleton
    //-----------------------------------------------
    private static final DialogManagerImpl ourInstance = new DialogManagerImpl();

    public static DialogManagerImpl getInstance() {
        return ourInstance;
    }

    private DialogManagerImpl() {
    }
    //-----------------------------------------------

    /** Forgets the dialog once it is gone, however it was closed. */
    private final DialogInterface.OnDismissListener mClearOnDismiss = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            // The identity check keeps a late dismiss of an older dialog from clearing a newer
            // dialog that replaced it.
            if (mAlertDialog == dialog) {
                mAlertDialog = null;
            }
        }
    };

    public final void showDialog(Context context, int title, int message, int buttonText, DialogInterface.OnClickListener listener, int cancelText, DialogInterface.OnClickListener cancelListener) {
        // A dialog that is still showing makes this call do nothing; a remembered dialog that is
        // no longer showing is replaced.
        if (mAlertDialog == null || !mAlertDialog.isShowing()) {
            final AlertDialog.Builder dialogBuilder = Dialogs.newDialogBuilder(context);
            // Each text is a string resource id, and zero or a negative value leaves that part
            // out; for example, buttonText 0 gives a dialog with no positive button.
            if (title > 0) {
                dialogBuilder.setTitle(title);
            }
            if (message > 0) {
                dialogBuilder.setMessage(message);
            }
            if (buttonText > 0) {
                dialogBuilder.setPositiveButton(buttonText, listener);
            }
            if (cancelText > 0) {
                dialogBuilder.setNegativeButton(cancelText, cancelListener);
            }
            mAlertDialog = dialogBuilder.
                    setCancelable(true).
                    create();
            // With this listener in place, every way of closing the dialog (a button, back, or a
            // touch outside) clears mAlertDialog.
            mAlertDialog.setOnDismissListener(mClearOnDismiss);
            mAlertDialog.setCanceledOnTouchOutside(true);
            mAlertDialog.show();
        }
    }

    public final void showStatementDialog(CharSequence title, CharSequence message, View.OnClickListener listener, View customView) {
        // customView must contain statement_title, statement_message and statement_dialog_ok; the
        // lookups and casts below rely on them.
        if (mAlertDialog == null || !mAlertDialog.isShowing()) {
            ((CustomFontTextView) customView.findViewById(R.id.statement_title)).setText(title);
            ((CustomFontTextView) customView.findViewById(R.id.statement_message)).setText(message);
            mAlertDialog = Dialogs.newDialogBuilder(customView.getContext()).
                    setView(customView).
                    setCancelable(true).
                    create();
            // Clicking OK only runs the given listener; closing the dialog is left to that
            // listener.
            customView.findViewById(R.id.statement_dialog_ok).setOnClickListener(listener);
            mAlertDialog.setOnDismissListener(mClearOnDismiss);
            final WindowManager.LayoutParams lp = mAlertDialog.getWindow().getAttributes();
            lp.width = customView.getContext().getResources().getDimensionPixelSize(R.dimen.statement_dialog_width_without_paddings);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mAlertDialog.setCanceledOnTouchOutside(true);
            mAlertDialog.show();
            // The width comes from a fixed dimension and the height wraps the content; these
            // attributes are written back to the window after show().
            mAlertDialog.getWindow().setAttributes(lp);
        }
    }

    public final boolean showDialogFragment(FragmentManager fragmentManager, DialogFragment dialogFragment, String tag) {
        boolean showed = false;
        // Blocks while either kind of fragment is remembered, whether or not it is still visible,
        // because only dismissDialogFragment clears these fields; in that case it returns false.
        if (mDialogFragment == null && mSupportDialogFragment == null) {
            mSupportDialogFragment = null;
            mDialogFragment = dialogFragment;
            // show commits the fragment under the given tag.
            mDialogFragment.show(fragmentManager, tag);
            showed = true;
        }
        return showed;
    }

    public final void dismissDialog() {
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
            // The field is cleared here directly as well as by the dismiss listener.
            mAlertDialog = null;
        }
    }

    public final void dismissDialogFragment() {
        // Both kinds are dismissed and forgotten, so a later showDialogFragment call can go ahead.
        if (mDialogFragment != null) {
            mDialogFragment.dismiss();
            mDialogFragment = null;
        }
        if (mSupportDialogFragment != null) {
            mSupportDialogFragment.dismiss();
            mSupportDialogFragment = null;
        }
    }

    public final void dismissPopup() {
        // The popup is dismissed only if a value was stored in mPopupWindow, and the field is then
        // cleared.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }
}
