/*
 * Holds the flat marathon values that PlayerMarathonController publishes; the controller builds a
 * fresh instance on each publish rather than mutating one, even though every field is a var.
 */
package ru.valvonex.client.screensimpl.player.marathon.controller

import androidx.compose.runtime.Stable

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

@Stable
data class PlayerMarathonUiState(
    @Value @JvmField var isMarathonActive: Boolean = false,
    @Value @JvmField var canShowSkipButton: Boolean = false,
    @Value @JvmField var skipButtonSubtitle: String? = null,
    @Value @JvmField var marathonWarningText: String? = null,
    @Value @JvmField var canShowMarathonButton: Boolean = false,
    @Value @JvmField var canShowButtonsWithoutControls: Boolean = false,
) : ScreenState()
