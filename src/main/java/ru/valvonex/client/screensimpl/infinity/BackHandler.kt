package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.event.BackEvent

/**
 * Back events stop here; no state change or analytics call follows.
 */
@SuppressWarnings("unused")
@Suppress("Unused")
internal suspend fun InfinityScreenPresenter.handleBack(event: BackEvent) {
    // Nothing is done on back.
}
