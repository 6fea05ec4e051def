/*
 * Collects RocketUIElement instances through add, then converts them, in insertion order, into an
 * array of RocketParent values carrying each element's type, id and title.
 */
package ru.valvonex.client.arch.screen.popupparents

import ru.valvonex.models.RocketParent
import ru.valvonex.rocket.RocketUIElement

class PopupRocketParents() {

    val rocketElements = arrayListOf<RocketUIElement>()

    fun add(rocketUIElement: RocketUIElement) {
        rocketElements += rocketUIElement
    }

    fun buildRocketParents(): Array<RocketParent> =
        Array(rocketElements.size) { i ->
            val rocketElement = rocketElements[i]
            // A null uiType becomes the empty string here.
            RocketParent(
                rocketElement.uiType.orEmpty(),
                rocketElement.uiId,
                rocketElement.uiTitle,
            )
        }
}
