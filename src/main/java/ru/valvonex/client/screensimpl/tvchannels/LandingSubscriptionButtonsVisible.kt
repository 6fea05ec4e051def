package ru.valvonex.client.screensimpl.tvchannels

import ru.valvonex.client.screensimpl.tvchannels.events.AboutSubscriptionButtonVisibleEvent
import ru.valvonex.client.screensimpl.tvchannels.events.GoToSubscriptionButtonVisibleEvent

/**
 * Отправить события видимости кнопок перехода к подписке и о подписке (для лендинга)
 */
private suspend fun showSubscriptionButtons(screen: TvChannelScreen) {
    // Both events fire in this order on every call; nothing here deduplicates repeats.
    screen.fireEvent(GoToSubscriptionButtonVisibleEvent())
    screen.fireEvent(AboutSubscriptionButtonVisibleEvent())
}
