/*
 * Records a click on the FAQ section through mRocket. It builds the entry from the FAQ UI id and a
 * title string, and tags it with the interactor's current page; the event itself is never read.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketMobileToTvInteractor
import ru.valvonex.rocket.RocketUiFactory

internal suspend fun ChatMobileToTvScreenEventsProvider.reportFaqClick(event: ChatEvents.FrequentlyAskedQuestionsEvent) {
    rocketMobileToTvInteractor.mRocket.click(
        RocketUiFactory.mobileAuthTvSection(
            RocketMobileToTvInteractor.UiId.FAQ.getId(),
            rocketMobileToTvInteractor.mStringResourceWrapper.getString(2131952452)
        ),
        rocketMobileToTvInteractor.getPage()
    )
}
