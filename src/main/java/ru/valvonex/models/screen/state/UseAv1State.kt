package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmField
import ru.valvonex.processor.Value

/**
 * Визуальное состояние чекбокса включения кодека AV1
 */
@Immutable
class UseAv1State(
    @Value
    @JvmField
    var isVisible: Boolean = false,

    @Value
    @JvmField
    var useAv1: Boolean = false,
): ScreenState()
