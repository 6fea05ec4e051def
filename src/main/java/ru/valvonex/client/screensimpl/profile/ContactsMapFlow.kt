/*
 * Wraps an upstream user flow so that collecting it turns every emitted user into a ContactsState
 * through ContactsMapCollector. That collector reads the presenter's current user, so the emitted
 * value itself only triggers an update.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.screen.state.ContactsState
import ru.valvonex.models.user.User

class ContactsMapFlow(
    private val upstream: Flow<User>,
    private val presenter: ProfileScreenPresenter,
) : Flow<ContactsState> {
    override suspend fun collect(collector: FlowCollector<ContactsState>) {
        upstream.collect(
            collector = ContactsMapCollector(
                collector = collector,
                presenter = presenter,
            ),
        )
    }
}
