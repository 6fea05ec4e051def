/*
 * Account authenticator for the app's account type. All of its operations return null and never
 * use the response, so the system gets no intent or result from it. Accounts of this type are
 * created and removed by AccountManagerController instead. IviAuthService hands this
 * authenticator's binder to the system.
 */
package ru.valvonex.client.accountmanager

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.content.Context
import android.os.Bundle

class IviAccountAuthenticator(context: Context) : AbstractAccountAuthenticator(context) {

    /**
     * Adding an account through the system gives nothing back here; accounts of this type appear
     * only through addAccountExplicitly.
     */
    override fun addAccount(
        response: AccountAuthenticatorResponse?,
        accountType: String?,
        authTokenType: String?,
        requiredFeatures: Array<String?>?,
        options: Bundle?
    ): Bundle? {
        return null
    }

    override fun confirmCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        options: Bundle?
    ): Bundle? {
        return null
    }

    override fun editProperties(
        response: AccountAuthenticatorResponse?,
        accountType: String?
    ): Bundle? {
        return null
    }

    /**
     * No auth tokens are issued. The session is read from user data by
     * getMasterSessionFromAccountManager instead.
     */
    override fun getAuthToken(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle? {
        return null
    }

    override fun getAuthTokenLabel(authTokenType: String?): String? {
        return null
    }

    override fun hasFeatures(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        features: Array<String?>?
    ): Bundle? {
        return null
    }

    override fun updateCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle? {
        return null
    }

}
