/*
 * Turns a committed menu item id into a MainMenuClickEvent and hands it to fireEvent.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.arch.event.ScreenEvent
import ru.valvonex.client.screens.event.MainMenuClickEvent

/** Compose-лямбда `{ fireEvent(MainMenuClickEvent(it)) }` lambda-parameter. */
private class MainMenuClickLambda(
    private val fireEvent: (ScreenEvent) -> Unit,
) : Function1<Int, Unit> {
    /**
     * The id is forwarded as is, with no check against the menu items.
     */
    override fun invoke(committedMenuItemId: Int) {
        fireEvent(MainMenuClickEvent(committedMenuItemId))
    }
}
