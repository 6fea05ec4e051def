/*
 * A single callback that receives the hide, delayed-hide and cancel-hide flags together.
 */
package ru.valvonex.client.player.selfpromo

interface SelfPromoControlsVisibility {
    fun onControlsChange(isHide: Boolean, isHideDelayed: Boolean, cancelHide: Boolean)
}
