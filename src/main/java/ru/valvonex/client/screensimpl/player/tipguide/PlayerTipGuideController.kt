/*
 * Exposes tip guide state as a StateFlow, plus calls to enqueue guides, dismiss the current one or
 * all, and report hiding.
 */
package ru.valvonex.client.screensimpl.player.tipguide

import kotlinx.coroutines.flow.StateFlow

internal interface PlayerTipGuideController {
  val state: StateFlow<TipGuideState>
  fun onHidden()
  fun dismissCurrent(reason: TipGuideClosedBy)
  fun dismissAll()
  fun enqueue(vararg tipGuides: PlayerTipGuide)
}
