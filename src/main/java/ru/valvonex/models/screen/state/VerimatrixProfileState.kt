package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred
class VerimatrixProfileState(
    code: String? = "...",
    qr: String? = null,
    uid: String? = null,
    isDevMode: Boolean = false,
) : ScreenState()
