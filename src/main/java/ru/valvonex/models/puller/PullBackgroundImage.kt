/*
 * Background picture of a pull notification item, with a url and a separate tv_url.
 */
package ru.valvonex.models.puller

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class PullBackgroundImage : BaseValue() {
    @JvmField
    @Value
    var url: String? = null

    @JvmField
    @Value
    var tv_url: String? = null
}
