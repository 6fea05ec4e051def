/*
 * Lists the application icons, marks the chosen one by its position in the icons array, and says
 * whether the icon picker is shown. All three are constructor parameters with defaults.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.Immutable

import kotlin.jvm.JvmField

import ru.valvonex.models.ApplicationIcon
import ru.valvonex.processor.Value

@Immutable
class ApplicationIconsState(
    @Value
    @JvmField
    var icons: Array<ApplicationIcon> = arrayOf(),

    @Value
    @JvmField
    var selectedIconIndex: Int = 0,

    @Value
    @JvmField
    var isVisible: Boolean = true,
) : ScreenState()
