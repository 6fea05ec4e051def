/*
 * Forwards a user downstream only when the user controller reports a current session that is
 * neither null nor empty. Otherwise the user is dropped.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.user.User

class ContactsFilterCollector(
    private val collector: FlowCollector<User>,
    private val presenter: ProfileScreenPresenter,
) : FlowCollector<User> {
    override suspend fun emit(currentUser: User) {
        // The session is read again on each emission, so a later logout stops later users from
        // passing.
        val session: String? = presenter.userController.getCurrentUserSession()
        if (session.isNullOrEmpty().not()) {
            collector.emit(currentUser)
        }
    }
}
