package ru.valvonex.models.vhs

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class VhsNextVideoResponse: BaseValue() {

    @JvmField
    @Value
    var result: Array<VhsNextVideo> = emptyArray()

    @JvmField
    @Value
    var cancel_control: VhsAction? = null

    /**
     * Nullable here, while VhsNextVideo.timer is a plain Int defaulting to 0.
     */
    @JvmField
    @Value
    var timer: Int? = null

    @JvmField
    @Value
    var title: String = ""

    /**
     * The episode that could not be played, when the server reports one.
     */
    @JvmField
    @Value
    var unavailable_episode: VhsUnavailableEpisode? = null
}
