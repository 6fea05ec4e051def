/*
 * Recomputes the presenter's speech availability from version data and the device.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import ru.valvonex.models.version.VersionData
import ru.valvonex.utils.DeviceUtils

internal class LiveSearchCatalogPresenterVersionUpdate(
    private val presenter: LiveSearchCatalogPresenter
) {
    fun onVersionData(data: VersionData) = with(presenter) {
        // Precedence gives (parameter check ?: true) && device check: missing parameters count as
        // enabled, but the device must still support speech recognition.
        mIsSpeechRecognizeAvailable = data.second
            ?.parameters
            ?.let { !it.disable_voice_search }
            ?: true && DeviceUtils.isSpeechRecognizerAvailable(mContext)
    }
}
