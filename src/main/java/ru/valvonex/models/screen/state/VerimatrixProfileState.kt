/*
 * Read-only profile values; code defaults to a fixed non-null string, while qr and uid default to
 * null.
 */
package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class VerimatrixProfileState(
    val code: String? = "...",
    val qr: String? = null,
    val uid: String? = null,
    val isDevMode: Boolean = false,
) : ScreenState()
