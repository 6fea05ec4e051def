package ru.valvonex.client.screensimpl.downloadstartserial.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.mapi.RequestRetrier

/**
 * Only holds the injected Navigator, which it exposes publicly for navigation calls.
 */
class DownloadStartErrorInteractor @Inject constructor(
    val mNavigator: Navigator,
) {

    /** A server error of the download start: the screen has nothing to show, so it closes. */
    fun handleMapiError(error: RequestRetrier.MapiError): Boolean {
        mNavigator.closeCurrentFragment()
        return true
    }
}
