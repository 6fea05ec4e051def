/*
 * Renders PhoneNumberText with a stored ContactsState holder and modifier. The State object itself
 * is passed rather than its value, so reading the current contacts is left to PhoneNumberText.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ru.valvonex.models.screen.state.ContactsState

internal class PhoneNumberTextRecomposer(
    private val contactsState: State<ContactsState>,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        PhoneNumberText(
            contactsState,
            modifier
        )
    }
}
