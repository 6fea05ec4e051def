/*
 * Holds three splash-screen visibility flags as a mutable screen state.
 */
package ru.valvonex.models.screen.state.player

import androidx.compose.runtime.Stable

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

/**
 * All three flags default to false, so a default instance has every flag off.
 */
@Stable
data class PlayerSplashState(
        @Value @JvmField var shouldShow: Boolean = false,
        @Value @JvmField var showBackgroundAndLogo: Boolean = false,
        @Value @JvmField var showSmokingWarning: Boolean = false
) : ScreenState()
