/*
 * Dialog button listener that opens the activity's login page with ReturnToFragment.PREVIOUS for
 * any button, since the button index is ignored.
 */
package ru.valvonex.client.view.activity;

import android.content.DialogInterface;

import ru.valvonex.client.utils.Constants;

final class MainLoginPageClickListener implements DialogInterface.OnClickListener {
    private final BaseMainActivity activity;

    MainLoginPageClickListener(BaseMainActivity baseMainActivity) {
        this.activity = baseMainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.showLoginPage(Constants.EnterPage.ReturnToFragment.PREVIOUS);
    }
}
