/*
 * Composable function object that renders EmailText from the given contacts state holder and
 * modifier each time it is invoked; the holder is passed on as is.
 */
package ru.valvonex.client.screensimpl.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import ru.valvonex.models.screen.state.ContactsState

private class EmailTextContent(
    private val contactsState: State<ContactsState>,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        EmailText(contactsState, modifier)
    }
}
