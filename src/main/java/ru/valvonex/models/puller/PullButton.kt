/*
 * Button of a pull notification item: an action name with string parameters, a caption, and a
 * nullable show_button flag.
 */
package ru.valvonex.models.puller

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class PullButton : BaseValue() {
    @JvmField
    @Value
    var action: String? = null

    @JvmField
    @Value
    var action_params: Map<String, String>? = null

    @JvmField
    @Value
    var caption: String? = null

    @JvmField
    @Value
    var show_button: Boolean? = null
}
