/*
 * Sets the presenter's voice search flag from version data and from device support.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.version.VersionData
import ru.valvonex.utils.DeviceUtils

internal class SearchVersionHandler(
    private val presenter: SearchScreenPresenter,
) {

    suspend operator fun invoke(data: VersionData) {
        val parameters = data.second?.parameters
        // A missing second or missing parameters count as not disabled, so only an explicit true
        // value of disable_voice_search turns voice off.
        val isSpeechRecognizeEnabled = !(parameters?.disable_voice_search ?: false)
        presenter.mIsSpeechRecognizeAvailable =
            isSpeechRecognizeEnabled && DeviceUtils.isSpeechRecognizerAvailable(
                presenter.context
            )
    }
}
