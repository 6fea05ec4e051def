package ru.valvonex.client.screensimpl.main.interactor

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.rocket.UIType

@BasePresenterScope
class VideoPreviewRocketInteractor @Inject constructor(val rocket: Rocket) {

    /**
     * Stays null until assigned; one instance is shared per BasePresenterScope.
     */
    var previewPayload: PreviewPayload? = null

    /**
     * The system volume changed while the preview played (old and new level in percent): a click
     * of the volume button on the preview's trailer player, as the TV card reports its trailer's
     * volume (MovieDetailPresenterImpl) and the player service its own (with details).
     */
    fun sendPlayerPressedRocketEvent(oldV: Int, newV: Int) {
        val payload = previewPayload ?: return
        val details = RocketBaseEvent.Details()
        details.put(oldV, "old_volume")
        details.put(newV, "new_volume")
        rocket.click(
            RocketUiFactory.justType(UIType.volume_button),
            details,
            RocketUiFactory.trailerPlayer(payload.objectId, payload.objectType, null)
        )
    }

    companion object

    class PreviewPayload(
        val objectId: Int = -1,
        val objectType: String? = null,
    )
}
