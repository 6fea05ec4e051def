/*
 * Holds the loaded page's groot params, null until the presenter sets them.
 */
package ru.valvonex.client.screensimpl.pages.interactor

import javax.inject.Inject

import ru.valvonex.models.GrootParams

internal class PagesScreenRocketInteractor @Inject constructor() {
    var mGrootParams: GrootParams? = null
}
