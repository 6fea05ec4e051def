/*
 * Dialog button listener that, whichever button is pressed, has BaseMobileMainActivity show its
 * login page with Constants.EnterPage.ReturnToFragment.PREVIOUS; the dialog and the button index
 * are ignored.
 */
package ru.valvonex.client.view.activity;

import android.content.DialogInterface;

import ru.valvonex.client.utils.Constants;

final class MobileLoginPageClickListener implements DialogInterface.OnClickListener{
    private final BaseMobileMainActivity activity;

    MobileLoginPageClickListener(BaseMobileMainActivity baseMobileMainActivity) {
        this.activity = baseMobileMainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.showLoginPage(Constants.EnterPage.ReturnToFragment.PREVIOUS);
    }
}
