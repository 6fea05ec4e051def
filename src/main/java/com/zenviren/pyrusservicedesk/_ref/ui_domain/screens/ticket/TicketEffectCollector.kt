/*
 * Adapts outer contract effects into view effects. Each incoming effect is translated, branch by
 * branch, into the TicketView effect of the same kind, with the same fields passed on. The result
 * is then forwarded to the wrapped downstream collector. TicketEffectFlow creates one of these for
 * each collection.
 */
package com.zenviren.pyrusservicedesk._ref.ui_domain.screens.ticket

import kotlinx.coroutines.flow.FlowCollector

class TicketEffectCollector(
    private val collector: FlowCollector<TicketView.Effect>,
    private val mapper: TicketMapper
) : FlowCollector<TicketContract.Effect.Outer> {
    override suspend fun emit(value: TicketContract.Effect.Outer) {
        // This when is used as a value and has no else branch, so it must cover every Outer
        // subtype. A new Outer effect therefore needs a matching branch here.
        val mapped: TicketView.Effect = when (value) {
            is TicketContract.Effect.Outer.CopyToClipboard -> TicketView.Effect.CopyToClipboard(value.text)
            is TicketContract.Effect.Outer.MakeToast -> TicketView.Effect.MakeToast(value.text)
            is TicketContract.Effect.Outer.ShowAttachVariants -> TicketView.Effect.ShowAttachVariants(value.key)
            is TicketContract.Effect.Outer.ShowErrorCommentDialog ->
                TicketView.Effect.ShowErrorCommentDialog(value.key, value.localId)
            is TicketContract.Effect.Outer.ShowInfoBottomSheetFragment ->
                TicketView.Effect.ShowInfoBottomSheetFragment(value.ticketId, value.userName, value.createData)
            is TicketContract.Effect.Outer.PlayAudio -> TicketView.Effect.PlayAudio(value.audioFile, value.guid)
            is TicketContract.Effect.Outer.UpdateRecordWave ->
                TicketView.Effect.UpdateRecordWave(value.recordedSegmentValues)
            is TicketContract.Effect.Outer.ShowAudioRecordTooltip -> TicketView.Effect.ShowAudioRecordTooltip
            is TicketContract.Effect.Outer.Exit -> TicketView.Effect.Exit
            is TicketContract.Effect.Outer.OpenPreview -> TicketView.Effect.OpenPreview(value.fileData)
            is TicketContract.Effect.Outer.OpenRatingComment -> TicketView.Effect.OpenRatingComment(value.rateUsText)
        }
        // The downstream emit runs in the same coroutine, so a slow downstream collector also
        // suspends the upstream flow.
        collector.emit(mapped)
    }
}
