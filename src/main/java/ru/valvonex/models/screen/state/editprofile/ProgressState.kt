/*
 * Holds a screen state with a flag for showing a progress bar and that bar's title, both settable
 * after construction.
 */
package ru.valvonex.models.screen.state.editprofile

import androidx.compose.runtime.Immutable
import kotlin.jvm.JvmField
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class ProgressState(

    @Value
    @JvmField
    var displayProgressBar : Boolean = false,

    @Value
    @JvmField
    var progressBarTitle : String = ""

) : ScreenState()
