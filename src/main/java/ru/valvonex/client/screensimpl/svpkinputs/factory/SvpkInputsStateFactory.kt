package ru.valvonex.client.screensimpl.svpkinputs.factory

import ru.valvonex.logging.Buglytics
import ru.valvonex.models.SuperVpkData
import ru.valvonex.models.SuperVpkOverlay
import ru.valvonex.models.screen.state.SvpkInputsState

object SvpkInputsStateFactory {

    fun create(
        overlay: SuperVpkOverlay?,
    ): SvpkInputsState {
        val superVpkData: SuperVpkData? = overlay?.data

        // Each null collection becomes an empty list, so the state never holds null lists.
        return if (superVpkData != null) {
            SvpkInputsState(
                backgroundImageUrls = superVpkData.backgroundImgs?.toList() ?: emptyList(),
                fields = superVpkData.fields?.toList() ?: emptyList(),
                buttons = superVpkData.buttons?.toList() ?: emptyList(),
            )
        } else {
            // Missing overlay data is reported but not thrown; the screen falls back to a default
            // state.
            // A check that always fails: the declared way to record and show an assert report.
            Buglytics.assertStateMessage(false) {
                "Notification data is null"
            }
            SvpkInputsState()
        }
    }
}
