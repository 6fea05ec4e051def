/*
 * Rebuilds custom RocketUIElement objects from the RocketParent entries in mRocketParents, one per
 * entry in list order, reversing what PopupRocketParents.buildRocketParents produces.
 */
package ru.valvonex.client.arch.screen.popupparents

import ru.valvonex.models.RocketParent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

class PopupRocketUiElements {

    /**
     * Callers fill this list directly; an empty list gives an empty array.
     */
    val mRocketParents: ArrayList<RocketParent> = ArrayList<RocketParent>()


    fun buildRocketUiElements(): Array<RocketUIElement> =
        Array(mRocketParents.size) { i ->
            val rocketParent = mRocketParents[i]
            RocketUiFactory.customElement(rocketParent.uiType, rocketParent.uiId, rocketParent.uiTitle)
        }
}
