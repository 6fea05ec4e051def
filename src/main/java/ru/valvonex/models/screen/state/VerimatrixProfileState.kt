package ru.valvonex.models.screen.state

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class VerimatrixProfileState(
    code: String? = "...",
    qr: String? = null,
    uid: String? = null,
    isDevMode: Boolean = false,
) : ScreenState()
