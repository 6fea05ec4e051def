/*
 * Describes a buy button by its type and an optional title and subtitle. It extends BaseValue
 * rather than ScreenState and defaults to type NONE.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred

import kotlin.jvm.JvmField

import ru.valvonex.mapping.value.BaseValue
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class BuyButtonState(
    @Value
    @JvmField
    var type: BuyButtonType = BuyButtonType.NONE,

    @Value
    @JvmField
    var title: String? = null,

    @Value
    @JvmField
    var subtitle: String? = null
) : BaseValue()
