/*
 * Click handler for the permission screen's not-now button that closes the screen through the
 * owning listener, taking the same path as a grant or a denial.
 */
package ru.valvonex.client.view.activity;

import android.view.View;

final class BaseMainActivity$22$2 implements View.OnClickListener {
    final BaseMainActivity$22 requestListener;

    BaseMainActivity$22$2(BaseMainActivity$22 baseMainActivity$22) {
        this.requestListener = baseMainActivity$22;
    }

    @Override
    public final void onClick(View v) {
        this.requestListener.closePermissionRequestScreen();
    }
}
