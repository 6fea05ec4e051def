/*
 * Click handler that ignores which dialog button was pressed and calls the held activity's
 * showLoginPage with the PREVIOUS return target, so any button of the dialog it is attached to
 * leads to the login page.
 */
package ru.valvonex.client.utils;

import android.content.DialogInterface;
import android.os.Bundle;

import ru.valvonex.client.view.activity.BaseMainActivity;

/**
 * Dialog handler that opens the login page.
 */
public final class LoginPageDialogListener implements DialogInterface.OnClickListener {

    private final BaseMainActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BaseMainActivity baseMainActivity = this.activity;
        Bundle data = new Bundle();
        data.putBoolean("do_back", true);
        // After login, navigation returns to the previous fragment.
        baseMainActivity.showLoginPage(Constants.EnterPage.ReturnToFragment.PREVIOUS);
    }

    public LoginPageDialogListener(BaseMainActivity baseMainActivity) {
        this.activity = baseMainActivity;
    }
}
