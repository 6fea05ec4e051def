/*
 * Reports analytics events for the subscriptions management screen through Rocket. Each public
 * method builds a UI element describing the tapped or shown control. It then passes that element
 * to Rocket together with a page element, which getPage creates fresh on every call.
 */
package ru.valvonex.client.screensimpl.screensubscriptionsmanagement.interactor

import ru.valvonex.client.R
import javax.inject.Inject
import ru.valvonex.client.appcore.RocketUiIds
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.screen.initdata.ScreenInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

/**
 * Scoped to the presenter. Rocket and the string wrapper are injected, and the same Rocket
 * instance is handed to the base class.
 */
@BasePresenterScope
class SubscriptionsManagementRocketInteractor @Inject constructor(
    val mRocket: Rocket,
    val strings: StringResourceWrapper,
) : BaseScreenRocketInteractor<ScreenInitData>(
        mRocket = mRocket
    ) {

    /**
     * Builds a new profile page element from the subscriptions UI token on each call, so every
     * event below gets its own page instance.
     */
    override fun getPage(): RocketUIElement = RocketUiFactory.profilePage(RocketUiIds.SUBSCRIPTIONS_UI_ID.token)

    /**
     * The base class receives the same kind of page as the events sent from this class.
     */
    override fun provideRocketPage(): RocketUIElement = getPage()

    fun activeSubscriptionClick(bundleId: Int, index: Int, title: String) {
        // An active subscription is reported through the activeSubscription element, unlike the
        // purchasable ones below. Both are tagged with the subscription object type token.
        mRocket.click(
            RocketUiFactory.activeSubscription(bundleId, index, title, ObjectType.SUBSCRIPTION.token),
            getPage(),
        )
    }

    fun subscriptionClick(bundleId: Int, index: Int, title: String) {
        // Title is non-null here, while the shared builder also accepts null so that impressions
        // can use it.
        mRocket.click(subscriptionButton(bundleId, index, title), getPage())
    }

    /**
     * The impression and the click describe the same button, so both use subscriptionButton.
     */
    fun subscriptionSectionImpression(bundleId: Int, index: Int, title: String?) {
        // Sent with no child elements and empty event details.
        mRocket.sectionImpression(
            subscriptionButton(bundleId, index, title),
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            getPage(),
        )
    }

    fun haveSubscriptionClick() {
        // The label comes from string resources, so the reported title follows the current locale.
        mRocket.click(
            RocketUiFactory.otherButton("have_subscription", strings.getString(R.string.subscriptionscreen_login)),
            getPage(),
        )
    }

    fun activateCertificateClick() {
        // Same pattern as haveSubscriptionClick, with its own fixed id and localized label.
        mRocket.click(
            RocketUiFactory.otherButton("activate_certificate", strings.getString(R.string.subscriptionscreen_activate_certificate)),
            getPage(),
        )
    }

    /**
     * A null title is passed through to the factory unchanged.
     */
    private fun subscriptionButton(bundleId: Int, index: Int, title: String?): RocketUIElement =
        RocketUiFactory.subscriptionButton(bundleId, index, title, ObjectType.SUBSCRIPTION.token)
}

