/*
 * Removes the current user from a shared subscription group and shows the outcome in an
 * unsubscribe result popup. doBusinessLogic reads the user id from UserController, gets the
 * billing repository's coroutine Flow and bridges it to RxJava with asObservable, so the Flow is
 * collected only once the returned Observable is subscribed. Each emitted result becomes a success
 * or error popup and then no items, so subscribers see only completion or an error.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asObservable
import ru.valvonex.auth.UserController
import ru.valvonex.client.R
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.modelrepository.flow.BillingRepository
import ru.valvonex.models.screen.initdata.UnsubscribeSvpkFlowResultInitData
import ru.valvonex.tools.StringResourceWrapper

class UserSharingLeaveInteractor @Inject constructor(
    val billingRepository: BillingRepository,
    val navigator: Navigator,
    val userController: UserController,
    val strings: StringResourceWrapper,
) {

    fun doBusinessLogic(ruleId: Int?): Observable<*> {
        val activeUserId = userController.currentUserId
        val leaveFlow = billingRepository.sharingLeaveGroup(activeUserId)

        // The Flow is cast to Flow<Any> before conversion; an exception thrown by the flow reaches
        // subscribers as onError and shows no popup here.
        return (leaveFlow as Flow<Any>).asObservable().flatMap { singleResult ->
            if (singleResult is SuccessResult<*>) {
                val title =
                    strings.getString(R.string.unsubscribe_success_title_billing)
                val message =
                    strings.getString(R.string.unsubscribe_successfull_message)

                // Unlike the auto-prolong cancel success popup, no subscriptionId is set here;
                // only ruleId is passed through.
                val initData = UnsubscribeSvpkFlowResultInitData(
                    title = title,
                    subtitle = message,
                    primaryButtonCaption = null,
                    iconStyle = "amin",
                    uiId = "success",
                    uiType = "subscription_cancel_popup",
                    primaryButtonUiId = "continue",
                    ruleId = ruleId,
                )
                navigator.showUnsubscribeSvpkResult(initData)
            } else {
                // Any non-success result gets the same error popup as
                // UserAutoProlongCancelInteractor.showSomethingWentWrong, without a
                // subscriptionId.
                val messageTitle =
                    strings.getString(R.string.otkaz_popup_error_m_unsubscribe_error)
                val message = strings.getString(R.string.otrkaz_services_error_m_es_some_wrong)
                val button = strings.getString(R.string.otrkaz_services_error_m_es_continue_button)

                navigator.showUnsubscribeSvpkResult(
                    UnsubscribeSvpkFlowResultInitData(
                        title = messageTitle,
                        subtitle = message,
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

            return@flatMap Observable.empty<Observable<*>>()
        }
    }
}
