/*
 * Presenter for the screen shown after a subscription upsale or downgrade attempt. On entry it
 * fills one UpsaleResultState from the init data's success or failure type and fires it. It then
 * maps four UI event types to flows, and each flow sends an analytics rocket event first. The
 * back, close and primary-button flows either close the screen or finish the app. The other-button
 * flow cancels auto-renewal through the billing repository and then opens either an error screen
 * with a retry or the auto-renewal cancel result screen.
 */
package ru.valvonex.client.screensimpl.screenupsaleresult

import ru.valvonex.client.R

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import ru.valvonex.appcore.entity.ScreenResultProvider
import ru.valvonex.billing.interactors.DisableSubscriptionAutoRenewalInteractor
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.client.arch.event.BackEvent
import ru.valvonex.client.arch.event.CloseButtonClickEvent
import ru.valvonex.client.arch.interactor.PresenterErrorHandler
import ru.valvonex.client.arch.screen.BaseCoroutineScreenPresenter
import ru.valvonex.client.arch.screen.SharedFlowsHolder
import ru.valvonex.client.material.di.BasePresenterScope
import ru.valvonex.client.screens.factory.PurchaseRenewCancelFailFactory
import ru.valvonex.client.screensimpl.screenupsaleresult.event.UpsaleResultOtherButtonClickEvent
import ru.valvonex.client.screensimpl.screenupsaleresult.event.UpsaleResultPrimaryButtonClickEvent
import ru.valvonex.client.screensimpl.screenupsaleresult.interactor.UpsaleResultNavigationInteractor
import ru.valvonex.client.screensimpl.screenupsaleresult.interactor.UpsaleResultRocketInteractor
import ru.valvonex.constants.ScreenResultKeys
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.result.error.ServerAnswerError
import ru.valvonex.models.screen.initdata.CancelAutoRenewalResultInitData
import ru.valvonex.models.screen.initdata.UpsaleResultInitData
import ru.valvonex.models.screen.state.ScreenState
import ru.valvonex.models.screen.state.upsale.UpsaleResultState
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.tools.StringResourceWrapper

@BasePresenterScope
class UpsaleResultScreenPresenter @Inject constructor(
    private val mRocketInteractor: UpsaleResultRocketInteractor,
    private val mBillingRepositoryRx: BillingRepository,
    private val mNavigationInteractor: UpsaleResultNavigationInteractor,
    private val mStrings: StringResourceWrapper,
    private val mDisableSubscriptionAutoRenewalInteractor: DisableSubscriptionAutoRenewalInteractor,
    screenResultProvider: ScreenResultProvider,
    presenterErrorHandler: PresenterErrorHandler,
    mNavigator: Navigator,
) : BaseCoroutineScreenPresenter<UpsaleResultInitData>(
    screenResultProvider, mRocketInteractor, presenterErrorHandler, mNavigator
) {

    /**
     * Returns true for every back press; where back leads is decided by the BackEvent flow in
     * subscribeToScreenEvents.
     */
    override fun consumeBackPress(): Boolean = true

    override fun onEnter() {
        val state = UpsaleResultState().apply {
            type = initData.type
        }
        // On success the title names the new subscription when one is given and otherwise uses the
        // downgrade title. For example, a null newSubscriptionName yields
        // subscription_downgrade_result_title, and the subtitle comes straight from the init data.
        if (UpsaleResultInitData.Type.isSuccess(initData.type)) {
            state.title = initData.newSubscriptionName?.let {
                mStrings.getString(
                    R.string.subscription_upsale_result_title,
                    it
                )
            }
                ?: mStrings.getString(R.string.subscription_downgrade_result_title)
            state.subtitle = initData.description
            state.primaryButtonCaption =
                mStrings.getString(R.string.subscription_upsale_result_primary_button)
        } else {
            // Only the failure branch sets otherButtonCaption, and it also sends the fail rocket
            // event each time the screen is entered.
            state.title = mStrings.getString(R.string.subscription_upsale_failed_title)
            state.subtitle = mStrings.getString(R.string.subscription_upsale_failed_subtitle)
            state.primaryButtonCaption =
                mStrings.getString(R.string.subscription_upsale_failed_primary_button)
            state.otherButtonCaption =
                mStrings.getString(R.string.subscription_upsale_failed_other_button)
            mRocketInteractor.sendUpsaleFailError()
        }
        // Fired once, after every field for the chosen branch is set.
        fireState(state)
    }

    override fun onInited() {}

    override fun onLeave() {}

    override fun subscribeToScreenEvents(holder: SharedFlowsHolder.CollectorSession): Array<Flow<*>> {
        val back = holder.ofType(BackEvent::class.java).onEach {
            mRocketInteractor.sendBackRocketEvent()
            // The same success check as in onEnter: success closes the screen and failure finishes
            // the app. The close and primary flows below repeat this rule and differ only in the
            // rocket event they send.
            if (UpsaleResultInitData.Type.isSuccess(initData.type)) {
                mNavigationInteractor.close()
            } else {
                mNavigationInteractor.finishApp()
            }
        }

        val closeButton = holder.ofType(CloseButtonClickEvent::class.java).onEach {
            mRocketInteractor.sendCancelRocketEvent()
            if (UpsaleResultInitData.Type.isSuccess(initData.type)) {
                mNavigationInteractor.close()
            } else {
                mNavigationInteractor.finishApp()
            }
        }

        val primaryButton = holder.ofType(UpsaleResultPrimaryButtonClickEvent::class.java).onEach {
            mRocketInteractor.sendPrimaryButtonRocketEvent()
            if (UpsaleResultInitData.Type.isSuccess(initData.type)) {
                mNavigationInteractor.close()
            } else {
                mNavigationInteractor.finishApp()
            }
        }

        // No navigation happens here; the next screen is chosen inside disableAutoRenewal from the
        // billing result.
        val otherButton = holder.ofType(UpsaleResultOtherButtonClickEvent::class.java).onEach {
            mRocketInteractor.sendOtherButtonRocketEvent()
            disableAutoRenewal(true)
        }

        return arrayOf(
            back,
            closeButton,
            primaryButton,
            otherButton
        )
    }

    /**
     * When trimSubscriptionTime is true it first sends the poll result. The cancel request is then
     * built from pollData's own trim flag and not from this parameter.
     */
    private fun disableAutoRenewal(trimSubscriptionTime: Boolean) {
        if (trimSubscriptionTime) {
            fireUseCase(
                mDisableSubscriptionAutoRenewalInteractor
                    .sendPollResult(initData.pollData),
                ScreenState::class.java
            )
        }
        // Sends false as the trim flag when pollData is null.
        val error = mBillingRepositoryRx
            .purchaseRenewCancel(
                initData.purchaseId,
                initData.pollData?.trimSubscriptionTime ?: false,
            )
            .doOnNext { result ->
                if (result is ServerAnswerError<*>) {
                    // A server error opens the something-went-wrong screen built from that error.
                    // Per its comment, the trailing block retries the cancel.
                    startForResult(
                        ScreenResultKeys.SOMETHING_WENT_WRONG,
                        {
                            mNavigator.showSomethingWentWrong(
                                PurchaseRenewCancelFailFactory.getInitData(
                                    mStrings,
                                    result
                                )
                            )
                        }
                    ) {
                        // retry without trimming the subscription time
                        val pollData = initData.pollData
                        // Changes the shared pollData, so the retried request sends false as its
                        // trim flag; with null pollData the request already sends false.
                        pollData?.trimSubscriptionTime = false
                        // Passing false skips sending the poll result a second time.
                        disableAutoRenewal(false)
                    }
                } else if (result is SuccessResult<*>) {
                    // Null subscription name and parent page fields become empty strings, and the
                    // trim flag falls back to false when pollData is null.
                    val cancelAutoRenewalResultInitData = CancelAutoRenewalResultInitData(
                        initData.isRebilling,
                        initData.isInstantUnsubscribe,
                        initData.subscriptionFinishTime,
                        initData.subscriptionName ?: "",
                        initData.subscriptionId,
                        initData.parentPageUiId ?: "",
                        initData.parentPageUiTitle ?: "",
                        initData.pollData?.trimSubscriptionTime ?: false,
                    )
                    mNavigationInteractor.showCancelAutoRenewalResult(cancelAutoRenewalResultInitData)
                }
            }

        // The Rx stream is turned into a Flow and each emission is mapped to an empty ScreenState.
        // The doOnNext handling above runs only as this flow is collected.
        fireUseCase(error.asFlow().map { ScreenState() }, UpsaleResultState::class.java)
    }
}
