/*
 * Recolours dialog buttons with the configured accent colour from onShow, so the buttons already
 * exist when they are fetched. With classId 0, the dialog is an androidx AlertDialog, the target
 * is an Activity, and both the positive and negative buttons are recoloured. With any other
 * classId, the dialog is a platform AlertDialog, the target is a RootFragment, and only the
 * positive button is recoloured.
 */
package valvovia.com.zenviren.pyrusservicedesk.presentation.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenviren.pyrusservicedesk._ref.ui_domain.screens.rootFragment.RootFragment;
import com.zenviren.pyrusservicedesk._ref.utils.ConfigUtils;
import com.zenviren.pyrusservicedesk.presentation.ui.view.LinkUtils;

public final class LinkUtilsShowListener implements DialogInterface.OnShowListener {
    public final int classId;
    public final Dialog dialog;
    /**
     * Holds an Activity or a RootFragment depending on classId. It is cast without a check, so the
     * pairing must match the classId.
     */
    public final Object target;

    public LinkUtilsShowListener(Dialog dialog, Object obj, int i) {
        this.classId = i;
        this.dialog = dialog;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.classId) {
            case 0:
                AlertDialog alertDialog = (AlertDialog) this.dialog;
                Activity activity = (Activity) this.target;
                LinkUtils linkUtils = LinkUtils.INSTANCE;
                // -1 and -2 are the values of DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
                TextView positiveButton = alertDialog.getButton(-1);
                TextView negativeButton = alertDialog.getButton(-2);
                positiveButton.setTextColor(ConfigUtils.Companion.getAccentColor(activity));
                negativeButton.setTextColor(ConfigUtils.Companion.getAccentColor(activity));
                return;
            default:
                RootFragment.Companion companion = RootFragment.Companion;
                ((android.app.AlertDialog) this.dialog).getButton(-1).setTextColor(ConfigUtils.Companion.getAccentColor(((RootFragment) this.target).requireContext()));
                return;
        }
    }
}
