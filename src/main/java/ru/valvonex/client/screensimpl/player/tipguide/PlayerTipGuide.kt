/*
 * Describes one tip guide: its type, source anchor, strategies for showing and for recording a
 * showing, and a composable renderer given an anchor and state.
 */
package ru.valvonex.client.screensimpl.player.tipguide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier

@Stable
interface PlayerTipGuide {
  val type: PlayerTipGuideType
  val source: TipGuideSourceAnchor
  val showTipGuideStrategy: ShowTipGuideStrategy
  val recordTipGuideShownStrategy: RecordTipGuideShownStrategy

  /**
   * Both timing values are in milliseconds: the wait before showing and the display duration.
   */
  val delayBeforeShowMs: Long
  val displayDurationMs: Long

  @Composable
  fun RenderContent(
    modifier: Modifier,
    anchor: TipGuideAnchor,
    state: TipGuideState,
    onCloseRequested: (TipGuideClosedBy, PlayerTipGuideType) -> Unit,
    onClose: () -> Unit
  )

  companion object
}
