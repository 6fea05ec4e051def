/*
 * Holds one flag for whether logs are enabled, false unless the constructor sets it.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmField
import ru.valvonex.processor.Value

@Immutable
class EnableLogsState(
    @JvmField
    @Value
    var enableLogs: Boolean = false
) : ScreenState()
