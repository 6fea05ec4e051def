/*
 * Builds the help screen's user-data state from each version-data value and passes it to the
 * downstream collector. Flags come from the version parameters. User fields come from the
 * presenter's user controller and device-id provider. OnEnterMapFlow creates one of these per
 * collection.
 */
package ru.valvonex.client.screensimpl.help

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.auth.UserController
import ru.valvonex.models.VersionInfoParameters
import ru.valvonex.models.screen.state.UserDataState
import ru.valvonex.models.user.User
import ru.valvonex.models.version.VersionData
import ru.valvonex.tools.PhoneFormatter
import ru.valvonex.utils.BuildConfigUtils

class OnEnterMapCollector<T>(
    private val collector: FlowCollector<UserDataState>,
    private val presenter: HelpScreenPresenter
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val parameters: VersionInfoParameters = (value as VersionData).second.parameters
        val userController: UserController = presenter.mUserController
        // True only when at least one of the two parameter flags is set and isCurrentUserIvi
        // holds. For example, is_gdpr true for another user gives false.
        val showDeleteAccountButton: Boolean =
            (parameters.with_delete_account_button || parameters.is_gdpr) && userController.isCurrentUserIvi()
        val uId = userController.currentUserId
        // A missing stored token becomes an empty string.
        val storedVerimatrixToken: String = presenter.mDeviceIdProvider.getStoredVerimatrixToken() ?: ""
        // The auth text is the email and formatted msisdn, joined by a newline when both are
        // non-blank. If only one is non-blank, it is that one alone. If both are blank, the text
        // is empty. For any other user, it is a dash.
        val authInfo: String = if (userController.isCurrentUserIvi()) {
            val ivi: User = userController.currentUser
            buildString {
                val isEmailValid: Boolean = !ivi.email.isNullOrBlank()
                if (isEmailValid) {
                    append(ivi.email)
                }
                if (!ivi.msisdn.isNullOrBlank()) {
                    if (isEmailValid) {
                        append("\n")
                    }
                    append(PhoneFormatter.getFormattedNumber(ivi.msisdn))
                }
            }
        } else {
            "—"
        }
        val userDataState: UserDataState = UserDataState().apply {
            // Turned into text by a string template.
            this.uId = "$uId"
            vId = storedVerimatrixToken
            this.authInfo = authInfo
            appVersion = BuildConfigUtils.getVersionNameAndCode(presenter.mContext)
            // This is set to true even when authInfo is the dash.
            showAuthInfo = true
            this.showDeleteAccountButton = showDeleteAccountButton
        }
        collector.emit(userDataState)
    }
}
