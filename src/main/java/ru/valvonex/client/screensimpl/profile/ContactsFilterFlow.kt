/*
 * Wraps an upstream user flow so that collecting it runs every emitted user through a
 * ContactsFilterCollector. Only users that arrive while a session exists are passed on.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.user.User

class ContactsFilterFlow(
    private val upstream: Flow<User>,
    private val presenter: ProfileScreenPresenter,
) : Flow<User> {
    override suspend fun collect(collector: FlowCollector<User>) {
        upstream.collect(
            collector = ContactsFilterCollector(
                collector = collector,
                presenter = presenter,
            ),
        )
    }
}
