/*
 * Interface for showing and dismissing the app's dialogs, popups and dialog fragments. It covers
 * both the framework and the support-library fragment APIs. Generic dialogs are built from string
 * resource ids with ok and cancel listeners, and card dialogs take the card and version info.
 * Separate dismiss methods exist for plain dialogs, popups and dialog fragments.
 */
package ru.valvonex.client.utils;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.support.v7.widget.ListPopupWindow;
import android.view.View;

import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.user.CreditCard;

public interface DialogManager {

    boolean showDialogFragment(FragmentManager fragmentManager, DialogFragment dialogFragment, String tag);

    /**
     * Overload taking the support-library FragmentManager and DialogFragment types instead of the
     * framework ones.
     */
    boolean showDialogFragment(android.support.v4.app.FragmentManager fragmentManager, android.support.v4.app.DialogFragment dialogFragment, String tag);

    void showPopup(ListPopupWindow popup);

    /**
     * Every text argument is a string resource id, so callers pass R.string values rather than
     * literal text.
     */
    void showDialog(Context context,
                    @StringRes int titleId,
                    @StringRes int messageId,
                    @StringRes int okButtonId,
                    DialogInterface.OnClickListener okListener,
                    @StringRes int cancelButtonId,
                    DialogInterface.OnClickListener cancelListener);

    void showStatementDialog(final CharSequence type,
                             final CharSequence url,
                             final View.OnClickListener okListener,
                             final View anchorView);

    /**
     * Takes DialogInterface listeners, while the can't-delete variant below takes View click
     * listeners.
     */
    void showDeleteCardDialog(final VersionInfo versionInfo, final Context context, final CreditCard card, final DialogInterface.OnClickListener okListener, final DialogInterface.OnClickListener cancelListener);

    void showCantDeleteCardDialog(final VersionInfo versionInfo, final Context context, final CreditCard card, final View.OnClickListener okListener, final View.OnClickListener cancelListener);

    void dismissDialog();

    void dismissPopup();

    void dismissDialogFragment();
}
