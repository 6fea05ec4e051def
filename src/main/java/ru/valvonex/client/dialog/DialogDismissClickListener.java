/*
 * Dialog button listener whose action is picked by the id given at construction. Ids 0, 2, 3 and 4
 * dismiss the dialog, and 1 only reads LinkUtils.INSTANCE. Any other id passes the dialog and the
 * clicked index to SelectQualityDialogBuilder.storeCheckedIndex.
 */
package ru.valvonex.client.dialog;

import android.content.DialogInterface;

import com.zenviren.pyrusservicedesk.presentation.ui.view.LinkUtils;

import ru.welsavia.channelone.tv1player.dialog.SelectQualityDialogBuilder;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener {

    public final int classId;

    public DialogDismissClickListener(final int id) {
        classId = id;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int i) {
        switch(this.classId) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                // Only touches the LinkUtils instance
                LinkUtils utils = LinkUtils.INSTANCE;
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            case 4:
                dialog.dismiss();
                break;
            // Any id outside 0 to 4, negatives included, ends up here without dismissing the
            // dialog.
            default:
                SelectQualityDialogBuilder.storeCheckedIndex(dialog, i);
        }
    }
}
