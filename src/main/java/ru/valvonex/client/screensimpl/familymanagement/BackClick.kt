/*
 * A private no-argument callback that sends the screen a BackEvent when invoked.
 */
package ru.valvonex.client.screensimpl.familymanagement

import ru.valvonex.client.arch.event.BackEvent

private class BackClick(
    private val screen: FamilyManagementScreen,
) : () -> Unit {
    override fun invoke() {
        screen.fireEvent(BackEvent())
    }
}
