/*
 * Builds the Rocket analytics payloads for this poll screen: a page element and a section element
 * keyed by the subscription id from the init data, plus a purchase event built from whatever
 * purchase a caller has assigned. The ids and the popup title are lazy, so each is read from
 * initData once, on first use, and then cached. If initData is still null at that moment, the -1
 * or null fallback stays for the interactor's lifetime.
 */
package ru.valvonex.client.screensimpl.screenunsubscribepoll.interactor

import javax.inject.Inject
import ru.valvonex.client.appcore.RocketUiIds
import ru.valvonex.client.arch.interactor.BaseScreenRocketInteractor
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.models.billing.IviPurchase
import ru.valvonex.models.billing.ObjectType
import ru.valvonex.models.screen.initdata.PoolSvpkInitData
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class UnsubscribeSvpkPollScreenRocketInteractor @Inject constructor(
    internal val rocket: Rocket,
    private val strings: StringResourceWrapper,
) : BaseScreenRocketInteractor<PoolSvpkInitData>(rocket) {

    private val pageTitle: String by lazy { strings.getString(2131954887) }

    private val popupTitle: String? by lazy {
        initData?.notification?.data?.title
    }

    /**
     * Falls back to -1 when there is no init data; the page element and the section element both
     * use this id.
     */
    internal val subscriptionId: Int by lazy {
        initData?.subscriptionId ?: -1
    }

    /**
     * Rule id of the notification behind the popup, or -1 when the init data or its notification
     * is missing.
     */
    private val notifyId: Int by lazy {
        initData?.notification?.ruleId ?: -1
    }

    /**
     * Assigned from outside; while it is null, provideRocketPurchase returns the EMPTY event.
     */
    var purchase: IviPurchase? = null

    override fun provideRocketPage(): RocketUIElement {
        return RocketUiFactory.profilePage(subscriptionId, RocketUiIds.GUP_UI_ID.token, pageTitle, ObjectType.SUBSCRIPTION.token)
    }

    override fun shouldWaitForDataBeforeImpression(): Boolean {
        return true
    }

    override fun provideRocketPurchase(): RocketEvent.Purchase {
        // let binds the var to a local, so the null check smart-casts and every field below comes
        // from one purchase even if the var is reassigned meanwhile.
        return purchase.let { purchase ->
            if (purchase != null) {
                val purchasePayment = purchase.payment_info
                RocketEvent.Purchase().apply {
                    mObjectType = purchase.object_type
                    mObjectId = purchase.object_id
                    mIsTrial = purchase.is_trial_active
                    mCurrency = purchasePayment?.currency
                    mIsPreorder = purchase.is_preorder
                    mPurchaseId = purchase.id
                    mFinishTime = purchase.finish_time
                    // A missing account id becomes 0.
                    mAccountId = purchase.getPsAccountId()?.toLong() ?: 0
                    mRenewalInitialPeriod = purchase.renewal_initial_period.toLong()
                    mRenewPeriodSeconds = purchase.renew_period_seconds.toLong()
                    mPrice = purchasePayment?.price.toString()
                    mRenewalPrice = purchase.renewal_price.toString()
                    mPsKey = purchasePayment?.ps_key
                }
            } else {
                RocketEvent.Purchase.EMPTY
            }
        }
    }

    public override fun provideRocketSection(): RocketUIElement {
        return RocketUiFactory.subscriptionCancelPopup(subscriptionId, notifyId, popupTitle, ObjectType.SUBSCRIPTION.token)
    }
}
