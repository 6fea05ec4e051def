/*
 * Keeps the system account store in step with the signed-in user and reads it back for one-tap
 * sign-in. Saving leaves at most one account of type ACCOUNT_TYPE_TOKEN, named after the user's
 * id, and writes the user's master session into its user data under ACCOUNT_MANAGER_USER_DATA_KEY.
 * Clearing removes every such account, and reading returns the stored session when a one-tap A/B
 * flag is on. Saving and clearing both use removeAccount for version-dependent removal.
 */
package ru.valvonex.client.accountmanager

import android.accounts.Account
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.client.appcore.entity.AppBuildConfiguration
import ru.valvonex.mapi.AbTestsManager
import ru.valvonex.models.user.User
import ru.valvonex.models.user.VerimatrixUser

/**
 * Класс для работы с Authenticator AccountManager
 */
@Singleton
class AccountManagerController @Inject constructor(
    private val context: Context,
    private val appBuildConfiguration: AppBuildConfiguration,
    private val abTestsManager: AbTestsManager,
) {

    @SuppressLint("MissingPermission")
    fun saveUserToAccountManager(user: User) {
        // Runs only when the build enables account saving and the user is an ivi user (not the
        // device's Verimatrix user); otherwise the system account store is left as it is.
        if (appBuildConfiguration.isSaveAccountToAccountManager && user !is VerimatrixUser) {
            // Despite its name, this is the user's id as text, and it is used as the account name.
            val masterSession = user.id.toString()
            val accountManager = AccountManager.get(context)
            val iviAccounts = accountManager.getAccountsByType(ACCOUNT_TYPE_TOKEN)
            var existedAccount: Account? = null

            // Every account of this type with another name is removed, so afterwards only the
            // account for the current id can remain. For example, accounts "5" and "7" with user
            // id 7 leave only "7".
            iviAccounts.forEach { account ->
                if (account.name != masterSession) {
                    removeAccount(account, accountManager)
                } else {
                    existedAccount = account
                }
            }

            // When no account matches the id, one is created before its user data can be written.
            if (existedAccount == null) {
                val newAccount = Account(masterSession, ACCOUNT_TYPE_TOKEN)
                accountManager.addAccountExplicitly(newAccount, "", null)
                existedAccount = newAccount
            }
            // This runs on every save, so an account that already exists gets the latest master
            // session.
            accountManager.setUserData(existedAccount, ACCOUNT_MANAGER_USER_DATA_KEY, user.masterSession)
        }
    }

    @SuppressLint("MissingPermission")
    private fun removeAccount(existedAccount: Account, accountManager: AccountManager) {
        // From API 22 the account is removed directly. Older devices use the asynchronous call,
        // whose future is not awaited.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            accountManager.removeAccountExplicitly(existedAccount)
        } else {
            accountManager.removeAccount(existedAccount, null, null)
        }
    }

    @SuppressLint("MissingPermission")
    fun removeAccountFromAccountManager() {
        val accountManager = AccountManager.get(context)
        val iviAccounts = accountManager.getAccountsByType(ACCOUNT_TYPE_TOKEN)
        // Every account of this type is removed, whatever its name.
        iviAccounts.forEach { account ->
            removeAccount(account, accountManager)
        }
    }

    @SuppressLint("MissingPermission")
    fun getMasterSessionFromAccountManager(): String? {
        // The stored session is read only when either one-tap sign-in flag is on; otherwise null
        // is returned.
        if (abTestsManager.isShowOneTapSignInWithButton || abTestsManager.isShowOneTapSignInWithoutButton) {
            val accountManager = AccountManager.get(context)
            val iviAccounts = accountManager.getAccountsByType(ACCOUNT_TYPE_TOKEN)
            if (iviAccounts.isNotEmpty()) {
                // Only the first account is read, since saving keeps at most one. The result is
                // null when that account has no data under the key.
                return accountManager.getUserData(iviAccounts[0], ACCOUNT_MANAGER_USER_DATA_KEY)
            }
        }
        return null
    }

    companion object {
        const val ACCOUNT_MANAGER_USER_DATA_KEY = "session"
        const val ACCOUNT_TYPE_TOKEN = "ru.valvonex"
    }

}
