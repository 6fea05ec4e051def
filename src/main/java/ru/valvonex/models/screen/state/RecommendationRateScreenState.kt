/*
 * Holds a nullable title, an array of rating strings that starts empty, and the selected rating,
 * which starts at 5, all as Value-marked JVM fields.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmField
import ru.valvonex.processor.Value

@Immutable
class RecommendationRateScreenState : ScreenState() {
    @Value
    @JvmField
    var title: String? = null

    @Value
    @JvmField
    var rating = arrayOf<String>()

    @Value
    @JvmField
    var selectedRating = 5
}
