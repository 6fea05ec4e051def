/*
 * Describes the tip that introduces seek gestures, anchored to SeekGesturesInformerSourceAnchor.
 * Unlike the popup tips, its record strategy does its own bookkeeping: it sets watchedSeekGestures
 * directly and counts the first sighting. Rendering goes to PlayerSeekGesturesInformer instead of
 * TipGuidePopup. The show strategy reads the same flag that recording sets, so after recording,
 * the tip is no longer offered while that flag stays true.
 */
package ru.valvonex.client.screensimpl.player.tipguide.types

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.valvonex.client.screensimpl.player.tipguide.PlayerTipGuide
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideClosedBy
import ru.valvonex.client.screensimpl.player.tipguide.PlayerTipGuideType
import ru.valvonex.client.screensimpl.player.tipguide.RecordTipGuideShownStrategy
import ru.valvonex.client.screensimpl.player.tipguide.SeekGesturesInformerSourceAnchor
import ru.valvonex.client.screensimpl.player.tipguide.ShowTipGuideStrategy
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideAnchor
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideSourceAnchor
import ru.valvonex.client.screensimpl.player.tipguide.TipGuideState
import ru.valvonex.client.screensimpl.player.tipguide.ui.PlayerSeekGesturesInformer

/**
 * A single shared instance; its fields are constants read by the tip-guide machinery.
 */
internal data object SeekGesturesTipGuide : PlayerTipGuide {

    override val type = PlayerTipGuideType.INFORMER_SEEK_GESTURES
    override val source: TipGuideSourceAnchor = SeekGesturesInformerSourceAnchor
    override val displayDurationMs = 10_000L
    override val delayBeforeShowMs = 2_000L

    /**
     * Eligible only until watchedSeekGestures turns true; the record strategy below is what sets
     * it.
     */
    override val showTipGuideStrategy: ShowTipGuideStrategy = ShowTipGuideStrategy {
        !it.playerControlsInformers.watchedSeekGestures
    }

    override val recordTipGuideShownStrategy: RecordTipGuideShownStrategy = RecordTipGuideShownStrategy {
        // The old value is captured before the copy overwrites it, so the count is raised only on
        // the false-to-true change. For example, the first call raises the count by 1, and any
        // later call leaves it unchanged.
        val wasWatched = playerControlsInformers.watchedSeekGestures
        // playerControlsInformers is replaced by a copy with one field changed, and every other
        // flag carries over as it was.
        playerControlsInformers = playerControlsInformers.copy(
            watchedSeekGestures = true,
        )
        if (!wasWatched) {
            incrementPlayerControlsInformersWatchedInfoCount()
        }
        // This runs after both the flag and the count are updated, so the check can count this
        // informer as watched.
        setAllPlayerControlsInformersAvailableIfAllWatched()
    }

    @Composable
    override fun RenderContent(
        modifier: Modifier,
        anchor: TipGuideAnchor,
        state: TipGuideState,
        onCloseRequested: (TipGuideClosedBy, PlayerTipGuideType) -> Unit,
        onClose: () -> Unit,
    ) {
        // Unlike the popup tips, this one passes modifier along and hands the state over as
        // tipGuideState.
        PlayerSeekGesturesInformer(
            type = type,
            anchor = anchor,
            tipGuideState = state,
            onCloseRequested = onCloseRequested,
            onClose = onClose,
            modifier = modifier,
        )
    }
}
