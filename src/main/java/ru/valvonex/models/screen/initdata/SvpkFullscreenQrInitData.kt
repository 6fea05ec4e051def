/*
 * Fullscreen QR variant that adds no fields to SuperVpkInitData.
 */
package ru.valvonex.models.screen.initdata

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class SvpkFullscreenQrInitData : SuperVpkInitData()
