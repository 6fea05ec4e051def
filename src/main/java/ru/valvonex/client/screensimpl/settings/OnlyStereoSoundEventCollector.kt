/*
 * Turns every stereo-sound click into the string "audio_channel_2_0" and emits it to the wrapped
 * collector.
 */
package ru.valvonex.client.screensimpl.settings

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.screensimpl.settings.events.OnlyStereoSoundClickEvent

class OnlyStereoSoundEventCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<OnlyStereoSoundClickEvent> {
    override suspend fun emit(value: OnlyStereoSoundClickEvent) {
        // Event fields are not read.
        collector.emit("audio_channel_2_0")
    }
}
