/*
 * Combines an optional buttons block and an optional actions block into one row, and
 * buttonsBlockState is exposed as a plain JVM field without accessors.
 */
package ru.valvonex.models.screen.state.contentcard

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import kotlin.jvm.JvmField
import ru.valvonex.processor.Value

@Immutable
@Stable
class ButtonsRowBlockState : PapirusBlockState() {
    @JvmField
    @Value var buttonsBlockState: ButtonsBlockState? = null
    @Value var actionsBlockState: ActionsBlockState? = null
}
