/*
 * Hides the audio tooltip by setting the controller's Compose state flag to false.
 */
package ru.valvonex.client.controller

class AudioTooltipHideAction(private val controller: ComposeNavigationViewController) : () -> Unit {
    override fun invoke() {
        controller.isAudioTooltipVisible.value = false
    }
}
