/*
 * Tracks the master sessions of signed-in accounts, starting from the set stored in preferences.
 * refreshSessions sends that set to the server for validation and replaces it with the sessions
 * the server returns. getSortedList orders the sessions for display with the current user's
 * session first. switchToActiveAccountAfterSessionRemoved takes the refreshed sessions to pick the
 * next one to sign in with.
 */
package ru.valvonex.appcore.entity

import io.reactivex.rxjava3.core.Observable
import java.util.LinkedHashSet
import javax.inject.Inject
import javax.inject.Singleton
import ru.valvonex.auth.UserController
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.pivi.GodFatherPiviRequester
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.kotlinmodels.godfather.GodFatherValidateResponse

@Singleton
class UserAccountsController @Inject constructor(
    val preferencesManager: PreferencesManager,
    private val userController: UserController,
    private val versionInfoProviderRunner: VersionInfoProvider.Runner,
    private val godFatherPiviRequester: GodFatherPiviRequester,
) {
    /**
     * orEmpty covers a null stored value; refreshSessions replaces the whole set rather than
     * changing it in place.
     */
    @Volatile var accounts = preferencesManager.get(PREF_USER_ACCOUNTS, LinkedHashSet<String>()).orEmpty().toMutableSet()

    /**
     * The current session comes first even when it is absent from accounts, and it is filtered out
     * of the rest: current b with accounts {a, b, c} gives [b, a, c].
     */
    fun getSortedList(): Array<String> {
        return arrayOf(userController.getCurrentUser().masterSession)
            .plus(
                accounts.filter {
                    it != userController.getCurrentUser().masterSession
                }.toTypedArray()
            )
    }

    fun refreshSessions() = versionInfoProviderRunner.fromVersion()
        .flatMap { versionData ->
            godFatherPiviRequester.validate(versionData.first, accounts.toTypedArray())
        }
        .map { result ->
            if (result is SuccessResult<*>) {
                val response = result.mT as GodFatherValidateResponse?
                val newAccounts = mutableSetOf<String>()
                // The linked set keeps insertion order, so the last active master comes first,
                // duplicate sessions are dropped and null sessions are skipped.
                response?.last_active_user?.master?.session?.let { newAccounts.add(it) }
                response?.other?.forEach { it.session?.let { newAccounts.add(it) } }
                accounts = newAccounts
            } else {
                // Any result that is not a success clears every known session.
                accounts = mutableSetOf()
            }
            // The array is read after the reassignment, so subscribers get the new set.
            accounts.toTypedArray()
        }

    /**
     * After the current account's session died: signs in with the first of the remaining
     * sessions (as refreshSessions gives them, the last active master first) without a profile,
     * as the account chooser does; emits nothing when none remains.
     */
    fun switchToActiveAccountAfterSessionRemoved(sessions: Array<String>, auth: ru.valvonex.client.appcore.entity.Auth): Observable<*> =
        sessions.firstOrNull()?.let { auth.doLoginFromMasterSession(-1L, it) } ?: Observable.empty<Any>()

    companion object {
        private const val PREF_USER_ACCOUNTS = "pref_user_accounts"
    }
}
