/*
 * Equality predicate for contacts states that defers to ContactsState's equals, for use wherever a
 * comparison function is expected.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.models.screen.state.ContactsState

internal object ContactsStateEquality : (ContactsState, ContactsState) -> Boolean {
    override fun invoke(state1: ContactsState, state2: ContactsState): Boolean {
        return state1 == state2
    }

}
