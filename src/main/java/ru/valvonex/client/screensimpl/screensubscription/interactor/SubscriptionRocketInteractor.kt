/*
 * Builds the analytics UI elements for the subscription screen and sends a section impression for
 * the manage button. The page element is rebuilt from the subscription id and the current title on
 * each access. The infoblock type is chosen from volatile flags that callers set before the
 * impression is sent. The manage-button impression attaches both the page and the infoblock, so
 * the flags and the title should be set first.
 */
package ru.valvonex.client.screensimpl.screensubscription.interactor

import javax.inject.Inject

import ru.valvonex.client.appcore.RocketUiIds
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.screen.initdata.SubscriptionInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

/**
 * Rocket analytics interactor for the subscription state.
 */
@BasePresenterScope
class SubscriptionRocketInteractor @Inject constructor(
    @JvmField val mRocket: Rocket,
    @JvmField val mStrings: StringResourceWrapper
) : BaseScreenRocketInteractor<SubscriptionInitData>(mRocket) {
    /**
     * Hands back a freshly built page on each call, so a title set later is reflected in the next
     * report.
     */
    override fun provideRocketPage(): RocketUIElement {
        return page
    }

    override fun shouldWaitForDataBeforeImpression(): Boolean {
        return true
    }

    /**
     * Read from initData once on first access and cached, so later changes to initData are not
     * picked up.
     */
    val subscriptionId: Int by lazy { initData.subscriptionId }

    /**
     * Subscription state used to pick the infoblock type.
     */
    @JvmField
    @Volatile
    var mHasActiveSubscription = false

    @JvmField
    @Volatile
    var mIsOverdue = false

    @JvmField
    @Volatile
    var mIsRenewEnabled = false

    /**
     * Starts empty, so a page built before the title is set carries an empty title.
     */
    @JvmField
    @Volatile
    var pageUiTitle: String = ""

    /**
     * Built anew on each access, so it always carries the current pageUiTitle. Its JVM getter is
     * named apart from the base's getPage(), which returns the same page through
     * provideRocketPage.
     */
    @get:JvmName("getPageElement")
    val page: RocketUIElement
        get() = RocketUiFactory.profilePage(
            subscriptionId, PAGE_UI_ID,
            pageUiTitle, ObjectType.SUBSCRIPTION.token
        )

    /**
     * Builds the manage-button element with the subscription object type, then reports it with
     * empty children and details, passing the page and a freshly computed infoblock as the
     * trailing elements.
     */
    fun handleSubscriptionManageButtonSectionImpression(elementId: String?, elementTitle: String?) {
        val manageButtonElement: RocketUIElement = RocketUiFactory.subscriptionManageButton(
            subscriptionId, elementId, elementTitle,
            SUBSCRIPTION_OBJECT_TYPE
        )
        mRocket.sectionImpression(
            manageButtonElement,
            RocketUIElement.EMPTY_ARRAY,
            RocketBaseEvent.Details.EMPTY,
            *arrayOf<RocketUIElement>(page, subscriptionInfoblock())
        )
    }

    /**
     * Active with renewal on gives "subscription_active", active with renewal off gives
     * "subscription_ending", and inactive gives "subscription_ended" whatever the renewal flag is.
     * The title passed is always empty.
     */
    fun subscriptionInfoblock(): RocketUIElement {
        val type =
            if (mHasActiveSubscription) (if (mIsRenewEnabled) "subscription_active" else "subscription_ending") else "subscription_ended"
        return RocketUiFactory.subscriptionInfoblock(
            subscriptionId, type, "",
            SUBSCRIPTION_OBJECT_TYPE
        )
    }

    companion object {
        @JvmField
        val PAGE_UI_ID: String = RocketUiIds.GUP_UI_ID.token

        @JvmField
        val SUBSCRIPTION_OBJECT_TYPE: String = ObjectType.SUBSCRIPTION.token
    }
}
