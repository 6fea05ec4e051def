/*
 * Builds the analytics page and section descriptors for the special offer popup from init data,
 * and sends a section impression through Rocket. The page is a profile page and the section is a
 * subscription cancel popup, and both are tagged with the subscription object type token.
 * setPopupSection fills in the popup section id and title after construction. When the id was
 * missing, the base class is told that the data it waited for has arrived.
 */
package ru.valvonex.client.screensimpl.specialoffer.interactor

import javax.inject.Inject

import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.screen.initdata.SpecialOfferInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory

@BasePresenterScope
class SpecialOfferRocketInteractor @Inject constructor(
    val mRocket: Rocket
) : BaseScreenRocketInteractor<SpecialOfferInitData>(mRocket) {

    fun fireSectionImpression() {
        mRocket.sectionImpression(provideRocketSection(), RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY, provideRocketPage())
    }

    public override fun provideRocketPage(): RocketUIElement = RocketUiFactory.profilePage(
            initData.subscriptionId,
            initData.parentPageUiId,
            initData.parentPageUiTitle,
            ObjectType.SUBSCRIPTION.token,
    )

    public override fun provideRocketSection(): RocketUIElement = RocketUiFactory.subscriptionCancelPopup(
            initData.subscriptionId,
            initData.popupSectionUiId,
            initData.popupSectionUiTitle,
            ObjectType.SUBSCRIPTION.token
    )

    fun setPopupSection(id: String?, title: String?) {
        // Read before the assignment, so only a call that finds the id null or empty triggers the
        // notify; a second call after a non-empty id was set does not notify again.
        val shouldWait = shouldWaitForDataBeforeImpression()
        initData.apply {
            popupSectionUiId = id
            popupSectionUiTitle = title
        }
        if (shouldWait) {
            notifyDataLoadedForImpression()
        }
    }

    /**
     * True while popupSectionUiId is null or empty, so the impression waits until setPopupSection
     * supplies an id.
     */
    override fun shouldWaitForDataBeforeImpression(): Boolean {
        return initData.popupSectionUiId.isNullOrEmpty()
    }


}
