/*
 * Carries a view's location array, width, height and left and right padding as @Value fields;
 * @JvmField lets Java read them directly, and every number defaults to 0.
 */
package ru.valvonex.models

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

class ViewProperties(
        @field:Value
        @JvmField
        var location: kotlin.IntArray? = null,

        @field:Value
        @JvmField
        var width: Int = 0,

        @field:Value
        @JvmField
        var height: Int = 0,

        @field:Value
        @JvmField
        var paddingLeft: Int = 0,

        @field:Value
        @JvmField
        var paddingRight: Int = 0
    ) : BaseValue()
