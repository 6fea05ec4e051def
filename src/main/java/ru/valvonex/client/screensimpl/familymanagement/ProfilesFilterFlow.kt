/*
 * Wraps a source of users so that collectors receive only the values emitted while a session
 * exists, using ProfilesFilterCollector.
 */
package ru.valvonex.client.screensimpl.familymanagement

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.models.user.User

class ProfilesFilterFlow(
    private val source: Flow<User?>,
    private val presenter: FamilyManagementScreenPresenter
): Flow<User?> {
    override suspend fun collect(collector: FlowCollector<User?>) {
        source.collect(ProfilesFilterCollector(collector, presenter))
    }
}
