/*
 * Cancels auto-renewal of an active subscription through the billing repository and reports the
 * outcome in an unsubscribe result popup via the navigator. doBusinessLogic checks the id against
 * SubscriptionController before any request, and an invalid or unknown id goes straight to
 * showSomethingWentWrong. The returned Observable never emits items, so callers get only
 * completion or an error, and outcome popups appear as the request's results arrive.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.screen.initdata.UnsubscribeSvpkFlowResultInitData
import ru.valvonex.tools.StringResourceWrapper

class UserAutoProlongCancelInteractor @Inject constructor(
    val billingRepository: BillingRepository,
    val navigator: Navigator,
    val strings: StringResourceWrapper,
    val subscriptionController: SubscriptionController,
) {

    fun doBusinessLogic(
        subscriptionId: Int?,
        forever: Boolean?,
        ruleId: Int?
    ): Observable<*> {
        // A null or non-positive subscriptionId leaves this let block without returning and
        // reaches the final error popup; for example subscriptionId = 0 shows the error at once
        // and returns an empty Observable.
        subscriptionId?.let { id ->
            if (id > 0) {
                val sub =
                    subscriptionController.getActiveSubscriptionById(id)?.id
                if (sub != null) {
                    // forever is passed on unchanged, and each result the cancel request emits
                    // becomes exactly one popup, success or error, and then no items.
                    return billingRepository.purchaseRenewCancel(
                        sub,
                        forever,
                    ).flatMap { singleResult ->
                        if (singleResult is SuccessResult) {
                            val title =
                                strings.getString(R.string.unsubscribe_success_title_billing)
                            val message =
                                strings.getString(R.string.unsubscribe_successfull_message)

                            // The success popup has no button caption and carries the requested
                            // subscriptionId, not the looked-up sub, along with ruleId.
                            val initData = UnsubscribeSvpkFlowResultInitData(
                                title = title,
                                subtitle = message,
                                subscriptionId = subscriptionId,
                                primaryButtonCaption = null,
                                iconStyle = "amin",
                                uiId = "success",
                                uiType = "subscription_cancel_popup",
                                primaryButtonUiId = "continue",
                                ruleId = ruleId,
                            )

                            navigator.showUnsubscribeSvpkResult(initData)
                        } else {
                            showSomethingWentWrong(subscriptionId, ruleId)
                        }
                        Observable.empty<Any>()
                    }
                }
                // An id with no active subscription, such as 5 when none is active, skips the
                // billing call and shows the error popup synchronously.
                showSomethingWentWrong(subscriptionId, ruleId)
                return Observable.empty<Any>()
            }
        }
        showSomethingWentWrong(subscriptionId, ruleId)
        return Observable.empty<Any>()
    }

    /**
     * Builds the shared error popup, whose errorMessage repeats the subtitle text instead of a
     * failure type, unlike UnsubscribeFlowFailHandleInteractor.showError.
     */
    fun showSomethingWentWrong(
        subscriptionId: Int?,
        ruleId: Int?
    ) {
        val buttonFirst = strings.getString(R.string.otkaz_popup_error_m_unsubscribe_error)
        val message = strings.getString(R.string.otrkaz_services_error_m_es_some_wrong)
        val button = strings.getString(R.string.otrkaz_services_error_m_es_continue_button)

        navigator.showUnsubscribeSvpkResult(
            UnsubscribeSvpkFlowResultInitData(
                title = buttonFirst,
                subtitle = message,
                subscriptionId = subscriptionId,
                primaryButtonCaption = button,
                iconStyle = "ardel",
                uiId = "renew_disable_error",
                uiType = "general_popup",
                primaryButtonUiId = "confirm",
                errorMessage = message,
                ruleId = ruleId,
            )
        )
    }
}
