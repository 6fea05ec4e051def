/*
 * Holds one season's title and its buy and subscription option texts, all nullable and null by
 * default, plus a loading flag, each exposed as a JVM field.
 */
package ru.valvonex.models.screen.state.contentcard

import androidx.compose.runtime.Stable

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
class SeasonItemState : ScreenState() {
    @Value
    @JvmField
    var buyOptionText: String? = null

    @Value
    @JvmField
    var isLoading: Boolean = false

    @Value
    @JvmField
    var subscriptionOptionText: String? = null

    @Value
    @JvmField
    var title: String? = null
}
