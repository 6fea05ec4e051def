/*
 * One block of a vibe search agent reply: id, version, type tag, text fields, groot parameters and
 * typed payload arrays.
 */
package ru.valvonex.models.vibesearch

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.GrootParams
import ru.valvonex.processor.Value

class VibeSearchBlock : BaseValue() {
    @Value
    @JvmField
    var id: Long? = null

    @Value
    @JvmField
    var version: String? = null

    /**
     * Null when the type is missing.
     */
    @Value
    @JvmField
    var type: AgentBlockTypeEnum? = null

    @Value
    @JvmField
    var text: String? = null

    @Value
    @JvmField
    var title: String? = null

    @Value(jsonKey = "groot_params")
    @JvmField
    var grootParams: GrootParams? = null

    /**
     * Content results, each wrapped in a VibeSearchContentItemWrapper.
     */
    @Value
    @JvmField
    var result: Array<VibeSearchContentItemWrapper>? = null

    /**
     * Each payload array is separately nullable, so any of them may be absent.
     */
    @Value
    @JvmField
    var suggestions: Array<SuggestItem>? = null

    @Value
    @JvmField
    var actions: Array<ActionItem>? = null
}
