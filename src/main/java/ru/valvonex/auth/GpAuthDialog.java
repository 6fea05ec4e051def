/*
 * Lets the user pick a Google account and fetches an OAuth2 token for it, then hands the token to
 * the OnLogin listener inside a new Service object. onCreate opens the account picker,
 * onActivityResult turns the chosen account into a getAuthToken request, and the inner
 * OnTokenAcquired callback reports the result. The dialog dismisses itself as soon as the picker
 * returns, whatever the outcome, while the token request goes on asynchronously.
 */
package ru.valvonex.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.AccountPicker;

import java.io.IOException;

public class GpAuthDialog extends DialogFragment {

    public static final String GP_AUTH_DIALOG_TAG = "gp_auth_dialog_tag";
    public OnLogin mOnLogin;
    public AccountManager mAccountManager;

    /**
     * Use this rather than the bare constructor so mOnLogin is already set when the token callback
     * fires.
     */
    public static GpAuthDialog instance(OnLogin onLogin) {
        GpAuthDialog dialog = new GpAuthDialog();
        dialog.setOnLogin(onLogin);

        return dialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1601 must match the one passed to startActivityForResult in onCreate; a
        // cancelled pick skips the token request.
        if (resultCode == Activity.RESULT_OK &&  requestCode == 1601) {
            String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
            String accountType = data.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE);
            // Relies on mAccountManager from onCreate. Passing the activity lets AccountManager
            // show any consent screen itself, and the null handler makes the callback run on the
            // main thread.
            mAccountManager.getAuthToken(
                    new Account(accountName, accountType),
                    "oauth2:https://www.googleapis.com/auth/plus.login",
                    null,
                    getActivity(),
                    new OnTokenAcquired(),
                    null);
        }

        // Runs for every result, including a cancelled pick; it does not cancel a token request
        // already started.
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAccountManager = AccountManager.get(getActivity().getBaseContext());
        Intent accountPicker = AccountPicker.newChooseAccountIntent(null, null,
                new String[]{"com.google"},
                false, null, null, null, null);
        startActivityForResult(accountPicker, 1601);
    }

    public void setOnLogin(OnLogin mOnLogin) {
        this.mOnLogin = mOnLogin;
    }

    public class OnTokenAcquired implements AccountManagerCallback<Bundle> {

        @Override
        public void run(AccountManagerFuture<Bundle> result) {
            try {
                Bundle bundle = result.getResult();
                String authToken = bundle.getString(AccountManager.KEY_AUTHTOKEN);
                Service service = new Service();
                service.setToken(authToken);
                // Reached only when getResult returns a bundle; a cancelled or failed request goes
                // to the catch, which logs the error and does not call mOnLogin.
                mOnLogin.onLogin(3, service);
            } catch (OperationCanceledException | IOException | AuthenticatorException e) {
                e.printStackTrace();
            }
        }
    }
}
