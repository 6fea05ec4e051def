/*
 * Describes an icon by four nullable strings (type, colour, icon and title), kept as Kotlin
 * properties rather than plain Java fields.
 */
package ru.valvonex.models

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class SimpleIcon : BaseValue() {
    @Value
    var type: String? = null
    @Value
    var color: String? = null
    @Value
    var icon: String? = null
    @Value
    var title: String? = null
}
