/*
 * On reload, reports a screen show and reloads blocks with refreshAll set.
 */
package ru.valvonex.client.screensimpl.infinity

internal suspend fun InfinityScreenPresenter.handleReloadInfinity(event: ReloadInfinityEvent) {
    infinityRocketInteractor.onScreenShow()
    loadInfinityBlocks(refreshAll = true)
}
