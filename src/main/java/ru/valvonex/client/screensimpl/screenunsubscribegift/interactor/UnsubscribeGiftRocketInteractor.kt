package ru.valvonex.client.screensimpl.screenunsubscribegift.interactor

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.screen.initdata.UnsubscribeGiftInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
@StabilityInferred(parameters = 0)
class UnsubscribeGiftRocketInteractor @Inject constructor(
    val mRocket: Rocket,
) : BaseScreenRocketInteractor<UnsubscribeGiftInitData>(mRocket) {

    /**
     * The page element uses the parent page id and title passed in init data.
     */
    override fun provideRocketPage(): RocketUIElement {
        // Both elements tag the popup with the subscription object type.
        val objectType = ObjectType.SUBSCRIPTION.token
        return RocketUiFactory.subscriptionCancelPopup(
            subscriptionId = getInitData().subscriptionId,
            parentPageUiId = getInitData().parentPageUiId,
            parentPageUiTitle = getInitData().parentPageUiTitle,
            objectType = objectType,
        )
    }

    /**
     * The section reuses the same popup with a fixed "free_gift_offer" parent id. Its title comes
     * from activateState, which may be null.
     */
    override fun provideRocketSection(): RocketUIElement {
        val objectType = ObjectType.SUBSCRIPTION.token
        return RocketUiFactory.subscriptionCancelPopup(
            subscriptionId = getInitData().subscriptionId,
            parentPageUiId = "free_gift_offer",
            parentPageUiTitle = getInitData().activateState?.title,
            objectType = objectType,
        )
    }
}
