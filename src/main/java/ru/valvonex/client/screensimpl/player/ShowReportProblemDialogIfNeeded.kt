package ru.valvonex.client.screensimpl.player

import ru.valvonex.models.adv.AdvBlockType

internal fun PlayerScreenControllerDelegate.showReportProblemDialogIfNeeded(isFromOnClosePlayer: Boolean) {
    runIfReady(null) {
        when {
            // Case-insensitive match: no dialog during a preroll, while a null adv still shows it.
            currentAdv?.type.equals(AdvBlockType.PREROLL.token, true) -> return@runIfReady
            else -> controller.showReportProblemDialogIfNeeded(isFromOnClosePlayer)
        }
    }
}
