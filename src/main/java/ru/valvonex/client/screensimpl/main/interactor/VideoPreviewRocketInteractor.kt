package ru.valvonex.client.screensimpl.main.interactor

import javax.inject.Inject

import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.rocket.Rocket

@BasePresenterScope
class VideoPreviewRocketInteractor @Inject constructor(val rocket: Rocket) {

    /**
     * Stays null until assigned; one instance is shared per BasePresenterScope.
     */
    var previewPayload: PreviewPayload? = null

    companion object

    class PreviewPayload(
        val objectId: Int = -1,
        val objectType: String? = null,
    )
}
