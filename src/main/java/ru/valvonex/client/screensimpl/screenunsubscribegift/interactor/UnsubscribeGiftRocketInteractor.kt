/*
 * Builds the analytics elements for the unsubscribe gift popup and reports its two button clicks
 * through Rocket. Page and section both come from the subscription cancel popup factory, keyed by
 * the init data's subscription id and the subscription object type token. The page uses the parent
 * page's ui id and title, while the section uses a fixed free gift offer id and the activate
 * state's title. Each click method builds a button element from the activate state and sends it
 * with getSection() and the popup parents.
 */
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

    override fun provideRocketPage(): RocketUIElement {
        val objectType = ObjectType.SUBSCRIPTION.token
        return RocketUiFactory.subscriptionCancelPopup(
            initData.subscriptionId,
            initData.parentPageUiId,
            initData.parentPageUiTitle,
            objectType,
        )
    }

    override fun provideRocketSection(): RocketUIElement {
        val objectType = ObjectType.SUBSCRIPTION.token
        return RocketUiFactory.subscriptionCancelPopup(
            initData.subscriptionId,
            "free_gift_offer",
            initData.activateState?.title,
            objectType,
        )
    }

    /**
     * The gift's primary button (its ui id and caption from the activate state) under the popup's
     * section and its parents.
     */
    fun sendPrimaryButtonClickRocketEvent() {
        // activateState may be null; the button is then still built and sent, with null id and
        // caption.
        val activateState = initData.activateState
        // A null parent array becomes an empty one, so the spread still compiles and the click
        // goes out with the section alone.
        mRocket.click(
            RocketUiFactory.primaryButton(activateState?.primaryButtonUiId, activateState?.primaryButtonCaption),
            getSection(),
            *(getPopupParents() ?: emptyArray())
        )
    }

    /**
     * The gift's other button (its ui id and caption from the activate state), reported as the
     * primary one is.
     */
    fun sendOtherButtonClickRocketEvent() {
        val activateState = initData.activateState
        mRocket.click(
            RocketUiFactory.otherButton(activateState?.otherButtonUiId, activateState?.otherButtonCaption),
            getSection(),
            *(getPopupParents() ?: emptyArray())
        )
    }
}

