/*
 * Screen state for a progress bar, holding whether it is shown and its title. By default it is
 * hidden and the title is empty.
 */
package ru.valvonex.client.screensimpl.editprofile.state

import androidx.compose.runtime.Immutable

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class ProgressState(
    @Value
    @JvmField
    var displayProgressBar: Boolean = false,
    @Value
    @JvmField
    var progressBarTitle: String = "",
) : ScreenState()
