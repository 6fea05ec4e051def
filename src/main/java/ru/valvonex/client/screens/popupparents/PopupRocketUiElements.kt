/*
 * Does the reverse of PopupRocketParents: it gathers RocketParent records, one at a time or in
 * batches, and rebuilds UI elements from them through RocketUiFactory.
 */
package ru.valvonex.client.screens.popupparents

import ru.valvonex.models.RocketParent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

class PopupRocketUiElements {
    private val mRocketParents = ArrayList<RocketParent>()

    fun add(rocketParent: RocketParent) {
        mRocketParents.add(rocketParent)
    }

    fun add(rocketParents: Array<RocketParent>) {
        mRocketParents.addAll(rocketParents)
    }

    /**
     * The output keeps the order in which parents were added, and it is an empty array if none
     * were added.
     */
    fun buildRocketUiElements(): Array<RocketUIElement> =
        mRocketParents.map { RocketUiFactory.create(it.uiType, it.uiId, it.uiTitle) }.toTypedArray()
}
