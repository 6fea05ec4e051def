/*
 * Reports a click on the NO_TV_FOUND element of the mobile-auth TV section through the provider's
 * rocket interactor, labelled with the localized lk_purchase_choose_device string and the current
 * page; the event's contents are ignored.
 */
package ru.valvonex.client.screensimpl.chat.screeneventsproviders

import ru.valvonex.client.R as ResourcesR
import ru.valvonex.client.screensimpl.chat.events.ChatEvents
import ru.valvonex.client.screensimpl.chat.interactor.rocket.RocketMobileToTvInteractor
import ru.valvonex.rocket.RocketUiFactory

internal class MyTvNotFoundClickHandler(private val provider: ChatMobileToTvScreenEventsProvider) :
    suspend (ChatEvents.MyTvNotFound) -> Unit {
    override suspend fun invoke(event: ChatEvents.MyTvNotFound) {
        // with() resolves mRocket, mStringResourceWrapper and page on the same interactor
        // instance.
        with(provider.rocketMobileToTvInteractor){ mRocket.click(RocketUiFactory.mobileAuthTvSection(RocketMobileToTvInteractor.UiId.NO_TV_FOUND.id ,mStringResourceWrapper.getString(ResourcesR.string.lk_purchase_choose_device)), page) }
    }
}
