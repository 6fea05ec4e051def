package ru.valvonex.client.screensimpl.screencancelautorenewalresult.utils

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object CancelAutoRenewalResultScreenStateFactory
