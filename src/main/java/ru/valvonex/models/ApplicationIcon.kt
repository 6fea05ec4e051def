/*
 * Holds an icon's number, title and icon type as annotated values, defaulting to zero, an empty
 * title and APPICON.
 */
package ru.valvonex.models

import kotlin.jvm.JvmField
import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ApplicationIcon(
    @Value
    @JvmField
    var icon: Int = 0,
    @Value
    @JvmField
    var title: String = "",
    @Value
    @JvmField
    var iconType: IconType = IconType.APPICON
) : BaseValue()
