/*
 * Returns a click handler that fires SuperVpkModernButtonClickEvent with buttonNum 2 on each call.
 */
package ru.valvonex.client.screensimpl.supervpkmodern

import ru.valvonex.client.screensimpl.supervpkmodern.event.SuperVpkModernButtonClickEvent

internal fun SuperVpkModernScreenTextBlock51(screen: SuperVpkModernScreen): () -> Unit = {
    screen.fireEvent(SuperVpkModernButtonClickEvent(buttonNum = 2))
}
