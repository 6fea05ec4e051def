/*
 * Passes users downstream, nulls included, only while the presenter's user controller holds a
 * current session that is neither null nor empty.
 */
package ru.valvonex.client.screensimpl.familymanagement

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.user.User

class ProfilesFilterCollector(
    private val collector: FlowCollector<User?>,
    private val presenter: FamilyManagementScreenPresenter
): FlowCollector<User?> {
    override suspend fun emit(value: User?) {
        // The session is checked for each value, so users emitted without a session are discarded
        // and never replayed.
        if (!presenter.userController.currentUserSession.isNullOrEmpty()) {
            collector.emit(value)
        }
    }
}
