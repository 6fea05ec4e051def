/*
 * Holds playback progress both as display text and as numbers, plus whether seeking is allowed, in
 * one mutable screen state.
 */
package ru.valvonex.models.screen.state.player

import androidx.compose.runtime.Stable

import kotlin.jvm.JvmField

import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.processor.Value

/**
 * Text, fraction and second counts are independent fields, so nothing here keeps them consistent.
 * Whoever writes them must update them together.
 */
@Stable
data class PlayerProgressState(
        @Value @JvmField var playerPositionText: String = "",
        @Value @JvmField var playerDurationText: String = "",
        @Value @JvmField var playerProgress: Float = 0f,
        @Value @JvmField var playerCurrentPositionSeconds: Int = 0,
        @Value @JvmField var playerOverallDurationSeconds: Int = 0,
        @Value @JvmField var isSeekEnabled: Boolean = true
) : ScreenState()
