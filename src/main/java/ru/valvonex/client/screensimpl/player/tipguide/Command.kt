/*
 * Closed set of queue messages: enqueue guides, report hidden, auto-dismiss one guide, dismiss
 * with a reason, or dismiss all.
 */
package ru.valvonex.client.screensimpl.player.tipguide

internal sealed interface Command {
  data class Enqueue(val tipGuideList: List<PlayerTipGuide>) : Command
  data object Hidden : Command
  data class AutoDismiss(val tipGuide: PlayerTipGuide) : Command
  data class Dismiss(val reason: TipGuideClosedBy) : Command
  data object DismissAll : Command
}
