/*
 * Vibe search action entry that pairs a caption and an image with the VibeButtonAction run when it
 * is chosen.
 */
package ru.valvonex.models.vibesearch

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.models.beerka.response.DataDS
import ru.valvonex.processor.Value

class ActionItem : BaseValue() {
    @JvmField
    @Value
    var caption: String? = null

    @JvmField
    @Value
    var action: VibeButtonAction? = null

    @JvmField
    @Value
    var image: DataDS? = null
}
