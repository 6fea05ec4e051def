/*
 * Compose-stable screen state for the TV plus screen, holding one flag, isNewMenu, that is false
 * unless set.
 */
package ru.valvonex.client.screensimpl.tvplus.state

import androidx.compose.runtime.Immutable

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Immutable
class TvPlusScreenState(
    @Value @JvmField val isNewMenu: Boolean = false
) : ScreenState()
