/*
 * Recomputes the presenter's speech-availability flag from version data whenever it is invoked.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import ru.valvonex.models.VersionInfoParameters
import ru.valvonex.models.version.VersionData
import ru.valvonex.utils.DeviceUtils

internal class SpeechAvailabilityUpdater(
    private val presenter: LiveSearchScreenPresenter,
) {

    suspend operator fun invoke(versionData: VersionData) {
        val params: VersionInfoParameters? = versionData.second?.parameters

        // Available only when disable_voice_search is not true and the device reports a speech
        // recognizer. A null second or null parameters counts as not disabled.
        presenter.mIsSpeechRecognizeAvailable =
            !(params?.disable_voice_search
                ?: false) && DeviceUtils.isSpeechRecognizerAvailable(presenter.mContext)
    }
}
