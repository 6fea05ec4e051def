/*
 * Sends analytics events about the purchases screen through Rocket: section and button
 * impressions, poster clicks and hide or unhide clicks. Every event is tied to the page element
 * from the page property, which is built from the fixed purchases id and the localized screen
 * title. Item types are routed through UgcPurchaseObjectType to a RocketUiFactory element.
 * Localized tab titles are turned back into fixed section keys by comparing them with string
 * resources.
 */
package ru.valvonex.client.screensimpl.purchases.interactor

import javax.inject.Inject

import ru.valvonex.appcore.entity.ResourcesWrapper
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.event.PurchaseSwipeHideButtonClickEvent
import ru.valvonex.models.billing.UgcPurchaseObjectType
import ru.valvonex.models.content.IContent
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.screenpurchases.R
import ru.valvonex.utils.Assert

/**
 * Scoped to a presenter through BasePresenterScope and built by injection with the Rocket client
 * and a resources wrapper. The wrapper supplies every localized string used here.
 */
@BasePresenterScope
class PurchaseScreenRocketInteractor @Inject constructor(
    @JvmField val mRocket: Rocket,
    @JvmField val mResourcesWrapper: ResourcesWrapper) {

    /**
     * event.isHidden gives the item's state before the action, so an already hidden item reports
     * "unhide" and a visible one reports "hide". The content id and title are passed on to
     * hideOrUnhideItemClicked.
     */
    fun sendHidingGroot(event: PurchaseSwipeHideButtonClickEvent, content: IContent, objectType: UgcPurchaseObjectType) {
        hideOrUnhideItemClicked(objectType, if (event.isHidden) "unhide" else "hide", content.id, content.title)
    }

    fun sendCurrentSection(uiTitle: String, rocketUIElements: Array<RocketUIElement>) {
        // The section key comes from matching the displayed title against the localized tab names,
        // so a title that matches none of them falls into the else branch. For example, a title
        // equal to the serials string yields the key "serial".
        val pair = when (uiTitle) {
            mResourcesWrapper.getString(ru.valvonex.appivicore.R.string.films) -> "films" to uiTitle
            mResourcesWrapper.getString(ru.valvonex.appivicore.R.string.serials) -> "serial" to uiTitle
            mResourcesWrapper.getString(ru.valvonex.appivicore.R.string.cartoons) -> "cartoons" to uiTitle
            mResourcesWrapper.getString(ru.valvonex.appivicore.R.string.collections) -> "bundle" to uiTitle
            mResourcesWrapper.getString(ru.valvonex.appivicore.R.string.other) -> "other" to uiTitle
            else -> {
                // If Assert.fail returns, the event is still sent with an empty section key and
                // the original uiTitle as its title.
                Assert.fail("current tab groot not found $uiTitle")
                "" to ""
            }
        }

        mRocket.sectionImpression(
            RocketUiFactory.purchases(pair.first, uiTitle),
            rocketUIElements,
            RocketBaseEvent.Details.EMPTY,
            page
        )
    }

    /**
     * Reports an impression of the registration button, labelled with the motivation register
     * button text, with no child elements and empty details.
     */
    fun registrationButtonShown() {
        mRocket.sectionImpression(
            RocketUiFactory.registrationButton(mResourcesWrapper.getString(ru.valvonex.appivicore.R.string.motivation_register_button_text)),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            page
        )
    }

    fun registrationButtonClicked() {
        mRocket.click(RocketUiFactory.registrationButton(mResourcesWrapper.getString(ru.valvonex.appivicore.R.string.motivation_register_button_text)), page)
    }

    fun posterClicked(ugcType: UgcPurchaseObjectType, position: Int, id: Int, title: String) {
        mRocket.click(when (ugcType) {
            // Rocket positions are one-based, hence position + 1. The argument order differs
            // between the three factory methods (content and collection: position first;
            // compilation: id first).
            UgcPurchaseObjectType.VIDEO -> RocketUiFactory.posterContent(position + 1, id, title)
            UgcPurchaseObjectType.COMPILATION -> RocketUiFactory.posterCompilation(id, position + 1, title)
            UgcPurchaseObjectType.COLLECTION -> RocketUiFactory.posterCollection(position + 1, id, title)
        }, page)
    }

    /**
     * Recomputed on each access, so every event reads the current purchases_title string.
     */
    val page: RocketUIElement get() = RocketUiFactory.profilePage("purchases", mResourcesWrapper.getString(R.string.purchases_title))

    /**
     * uiId is the action name, such as "hide" or "unhide" from sendHidingGroot. The chosen element
     * carries it together with the item's title and id.
     */
    fun hideOrUnhideItemClicked(ugcType: UgcPurchaseObjectType, uiId: String, id: Int, title: String) {
        mRocket.click(when (ugcType) {
            UgcPurchaseObjectType.VIDEO -> RocketUiFactory.primaryButtonWithContent(uiId, title, id)
            UgcPurchaseObjectType.COMPILATION -> RocketUiFactory.primaryButtonWithCollection(uiId, title, id)
            UgcPurchaseObjectType.COLLECTION -> RocketUiFactory.primaryButtonWithCompilation(uiId, title, id)
        }, page)
    }

    /**
     * Sent as a click rather than an impression. It uses the hidden_content button element, and
     * the boolean buttonState is recorded under checkbox_state in the details.
     */
    fun hiddenContentButtonShown(buttonState: Boolean) {
        mRocket.click(RocketUiFactory.otherButton("hidden_content",
                mResourcesWrapper.getString(R.string.hidden_purchases)),
                RocketBaseEvent.Details().apply { put(buttonState, "checkbox_state") },
                page)
    }
}
