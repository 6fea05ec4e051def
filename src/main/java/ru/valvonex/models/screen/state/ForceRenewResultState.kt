/*
 * Describes the result of a forced renewal as a title, description, icon and button caption; all
 * three texts start as null.
 */
package ru.valvonex.models.screen.state

import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import kotlin.jvm.JvmField
import ru.valvonex.processor.Value

@StabilityInferred(parameters = 0)
class ForceRenewResultState: ScreenState() {
    @Value
    @JvmField
    var title: String? = null

    @Value
    @JvmField
    var description: String? = null

    @Value
    @DrawableRes
    @JvmField
    var icon: Int = 0

    @Value
    @JvmField
    var buttonCaption: String? = null
}
