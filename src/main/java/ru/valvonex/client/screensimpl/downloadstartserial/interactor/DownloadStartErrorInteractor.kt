package ru.valvonex.client.screensimpl.downloadstartserial.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.entity.Navigator

/**
 * Only holds the injected Navigator, which it exposes publicly for navigation calls.
 */
class DownloadStartErrorInteractor @Inject constructor(
    val mNavigator: Navigator,
)
