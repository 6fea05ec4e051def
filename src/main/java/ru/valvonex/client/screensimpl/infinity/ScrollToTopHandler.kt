package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.ScrollToTopEvent

/**
 * The event is consumed here and reaches no interactor or state.
 */
internal suspend fun InfinityScreenPresenter.handleScrollToTop(event: ScrollToTopEvent) {
    // Nothing is done on scroll to top.
}
