/*
 * Collects rocket UI elements in insertion order and turns them into an array of RocketParent
 * records holding each element's type, id and title.
 */
package ru.valvonex.client.screens.popupparents

import ru.valvonex.models.RocketParent
import ru.valvonex.rocket.RocketUIElement

class PopupRocketParents {
    private val mRocketElements = ArrayList<RocketUIElement>()

    fun add(rocketUIElement: RocketUIElement) {
        mRocketElements.add(rocketUIElement)
    }

    fun buildRocketParents(): Array<RocketParent> =
        mRocketElements.map { RocketParent(it.uiType, it.uiId, it.uiTitle) }.toTypedArray()
}
