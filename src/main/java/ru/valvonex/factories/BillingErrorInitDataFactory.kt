package ru.valvonex.factories

import androidx.compose.runtime.internal.StabilityInferred

/**
 * This object currently declares no factory methods and holds no state.
 */
@StabilityInferred(parameters = 0)
// ! If you need to create something specific factory method or class keep it in new file instead of current !
object BillingErrorInitDataFactory {
}
