/*
 * Wraps one ContentItem under the JSON key content, which may be null.
 */
package ru.valvonex.models.vibesearch

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class VibeSearchContentItemWrapper : BaseValue() {
    @JvmField
    @Value
    var content: ContentItem? = null
}
