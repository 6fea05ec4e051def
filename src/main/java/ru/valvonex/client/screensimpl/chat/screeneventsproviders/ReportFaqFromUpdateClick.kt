/*
 * Records a FAQ click through mRocket in the same way as reportFaqClick, but with the FAQ_UPDATE
 * id. That id is the only thing separating the two reports, since the title string and page lookup
 * are identical.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketMobileToTvInteractor
import ru.valvonex.rocket.RocketUiFactory

internal suspend fun ChatMobileToTvScreenEventsProvider.reportFaqFromUpdateClick(event: ChatEvents.FrequentlyAskedQuestionsFromUpdateEvent) {
    rocketMobileToTvInteractor.mRocket.click(
        RocketUiFactory.mobileAuthTvSection(
            RocketMobileToTvInteractor.UiId.FAQ_UPDATE.getId(),
            rocketMobileToTvInteractor.mStringResourceWrapper.getString(2131952452)
        ),
        rocketMobileToTvInteractor.getPage()
    )
}
