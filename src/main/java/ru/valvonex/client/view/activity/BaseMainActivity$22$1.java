/*
 * Click handler for the permission screen's continue button: it runs the pending permission
 * request through the helper's continuation.
 */
package ru.valvonex.client.view.activity;

import android.view.View;

import ru.valvonex.framework.utils.PermissionsHelper;

final class BaseMainActivity$22$1 implements View.OnClickListener {
    final PermissionsHelper.OnContinueRequestListener onContinueRequestListener;
    final BaseMainActivity$22 requestListener;

    BaseMainActivity$22$1(BaseMainActivity$22 baseMainActivity$22, PermissionsHelper.OnContinueRequestListener onContinueRequestListener) {
        this.requestListener = baseMainActivity$22;
        this.onContinueRequestListener = onContinueRequestListener;
    }

    @Override
    public final void onClick(View v) {
        // The returned code is kept in the activity until closePermissionRequestScreen in
        // BaseMainActivity$22 resets it to 0.
        this.requestListener.activity.mPermissionRequestCode = this.onContinueRequestListener.onContinueRequest();
    }
}
