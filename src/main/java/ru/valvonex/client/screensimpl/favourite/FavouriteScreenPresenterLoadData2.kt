package ru.valvonex.client.screensimpl.favourite

import ru.valvonex.client.screensimpl.favourite.factory.FavouriteItemStateFactory
import ru.valvonex.models.screen.FavouriteBlockType

// On a loading failure the watch-later block is hidden and an empty state is shown
internal fun FavouriteScreenPresenter.loadDataError() {
    setIsBlockVisible(false, FavouriteBlockType.WATCH_LATER)
    // Mirrors the success path so the onboarding latch is counted down even when loading fails.
    countDownOnboardingLatch.countDown()
    val state = FavouriteItemStateFactory.createWatchLaterState(emptyArray(), strings, subscriptionController)
    fireState(state)
}
