package ru.valvonex.client.view.activity;

import android.content.DialogInterface;

import ru.valvonex.client.utils.Constants;

/**
 * Dialog click listener that opens the login page and returns to the previous screen afterwards.
 */
final class BaseMobileMainActivity$$Lambda$0 implements DialogInterface.OnClickListener{
    private final BaseMobileMainActivity arg$1;

    BaseMobileMainActivity$$Lambda$0(BaseMobileMainActivity baseMobileMainActivity) {
        this.arg$1 = baseMobileMainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.arg$1.showLoginPage(Constants.EnterPage.ReturnToFragment.PREVIOUS);
    }
}
