/*
 * Turns a poster click's integer id into a PosterClickEvent fired through the owning PersonScreen.
 */
package ru.valvonex.client.screensimpl.person

import ru.valvonex.client.arch.event.PosterClickEvent

internal class PosterClickListener(private val screen: PersonScreen) : (Int) -> Unit {
    override fun invoke(id: Int) {
        screen.fireEvent(PosterClickEvent(id))
    }
}
