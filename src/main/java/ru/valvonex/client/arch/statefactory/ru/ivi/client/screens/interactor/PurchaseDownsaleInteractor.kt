/*
 * Asks the billing repository for a downsale, turns its Flow into an RxJava Observable, and opens
 * the unsubscribe result screen for each emitted result. A SuccessResult gives a success popup
 * with no button caption; anything else gives an error popup with a confirm button and an error
 * message. The returned Observable emits no items, so a subscriber sees only completion or an
 * error. ruleId is passed through unchanged to either screen.
 */
package ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.interactor

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asObservable
import ru.valvonex.client.appcore.entity.Navigator
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.modelrepository.flow.BillingRepository
import ru.valvonex.models.screen.initdata.UnsubscribeSvpkFlowResultInitData
import ru.valvonex.tools.StringResourceWrapper

class PurchaseDownsaleInteractor @Inject constructor(
    private val billingRepository: BillingRepository,
    private val navigator: Navigator,
    private val strings: StringResourceWrapper,
) {
    fun doBusinessLogic(ruleId: Int?): Observable<Any> {
        // The result is cast to Flow<Any> so that every emission, success or not, reaches flatMap.
        // Nothing is requested until the Observable is subscribed.
        return (billingRepository.downsaleForCustomErrorHandling() as Flow<Any>)
            .asObservable()
            .flatMap {
                when (it) {
                    is SuccessResult<*> -> {
                        // The success screen passes a null primaryButtonCaption, so only its
                        // button ui id "continue" is set.
                        val title = strings.getString(2131952996)
                        val body = strings.getString(2131952997)

                        navigator.showUnsubscribeSvpkResult(
                            UnsubscribeSvpkFlowResultInitData(
                                title = title,
                                subtitle = body,
                                primaryButtonCaption = null,
                                iconStyle = "amin",
                                uiId = "izi_ivi_offer_success",
                                uiType = "subscription_cancel_popup",
                                primaryButtonUiId = "continue",
                                ruleId = ruleId
                            )
                        )
                    }
                    else -> {
                        // Any emission that is not a SuccessResult lands here; the body text is
                        // used both as the subtitle and as the errorMessage.
                        val title = strings.getString(2131954878)
                        val body = strings.getString(2131954879)
                        val title2 = strings.getString(2131954877)

                        navigator.showUnsubscribeSvpkResult(
                            UnsubscribeSvpkFlowResultInitData(
                                title = title,
                                subtitle = body,
                                primaryButtonCaption = title2,
                                iconStyle = "ardel",
                                uiId = "renew_disable_error",
                                uiType = "general_popup",
                                primaryButtonUiId = "confirm",
                                errorMessage = body,
                                ruleId = ruleId
                            )
                        )
                    }
                }

                // Each emission maps to an empty Observable, so the stream carries no items and
                // completes once the Flow completes.
                Observable.empty()
            }
    }
}
