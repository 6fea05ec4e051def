/*
 * Open base for anchor keys; plain instances compare by identity alone.
 */
package ru.valvonex.client.screensimpl.player.tipguide

import androidx.compose.runtime.Stable

@Stable
open class TipGuideSourceAnchor()
