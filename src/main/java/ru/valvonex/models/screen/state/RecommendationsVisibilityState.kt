/*
 * Carries one Value-marked isVisible flag as a JVM field, false unless the constructor is given
 * true.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred
import kotlin.jvm.JvmField
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class RecommendationsVisibilityState @JvmOverloads constructor(
    @Value @JvmField var isVisible: Boolean = false
) : ScreenState()
