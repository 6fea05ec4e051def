/*
 * Wraps one Value-marked onlyStereoSound flag, exposed as a JVM field and false unless the
 * constructor is given true.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmField
import ru.valvonex.processor.Value

@Immutable
class OnlyStereoSoundState @JvmOverloads constructor(
    @JvmField
    @Value
    var onlyStereoSound: Boolean = false,
) : ScreenState()
