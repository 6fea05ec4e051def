/*
 * Carries one Value-marked isRefreshing flag as a JVM field, false unless the constructor is given
 * true.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmField
import ru.valvonex.processor.Value

@Immutable
class RefreshState @JvmOverloads constructor(
    @JvmField
    @Value
    var isRefreshing: Boolean = false,
) : ScreenState()
