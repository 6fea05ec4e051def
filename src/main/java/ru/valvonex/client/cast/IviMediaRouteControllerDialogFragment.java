/*
 * Builds the cast controller dialog with volume control enabled. On dismissal, when a callback is
 * attached, it tells the factory's dialogs callback that a CONTROLLER dialog closed.
 */
package ru.valvonex.client.cast;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.mediarouter.app.MediaRouteControllerDialog;
import androidx.mediarouter.app.MediaRouteControllerDialogFragment;

public class IviMediaRouteControllerDialogFragment extends MediaRouteControllerDialogFragment {

    @Nullable
    public OnDismissCallback mOnDismissCallback;

    /**
     * Declares no methods; onDismiss reaches the factory by casting the callback.
     */
    public interface OnDismissCallback {
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public MediaRouteControllerDialog onCreateControllerDialog(Context context, Bundle savedInstanceState) {
        MediaRouteControllerDialog dialog = new MediaRouteControllerDialog(context, 2132017557);
        // Forces volume control on (the dialog redraws itself if it was already created).
        dialog.setVolumeControlEnabled(true);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissCallback != null) {
            // The cast requires the attached callback to be an IviMediaRouteDialogFactory,
            // otherwise it throws ClassCastException; the factory's callback field is read at
            // dismiss time.
            final IviMediaRouteDialogFactory.CastDialogsCallback dialogsCallback = ((IviMediaRouteDialogFactory) mOnDismissCallback).mCastDialogsCallback;
            if (dialogsCallback != null) {
                dialogsCallback.onDialogClose(IviMediaRouteDialogFactory.CastDialogsCallback.DialogType.CONTROLLER);
            }
        }
    }

}
