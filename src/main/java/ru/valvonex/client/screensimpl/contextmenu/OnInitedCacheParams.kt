/*
 * Stores the latest interactor params in cachedParams, which updateDislikeState later reads to
 * build its toggled state.
 */
package ru.valvonex.client.screensimpl.contextmenu

import ru.valvonex.client.screensimpl.contextmenu.interactor.ContextMenuInteractor

internal fun ContextMenuScreenPresenter.cacheParams(it: ContextMenuInteractor.ContextMenuParams) {
    cachedParams = it
}
