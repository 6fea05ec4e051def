/*
 * Decides whether to show an informer about how content is paid for. After the version lookup and
 * the user's segment fetch, it emits one PaymentExplanationState with localized title and
 * description when every condition holds, and otherwise completes empty. Display is limited to
 * once per day by a server timestamp kept in preferences. That timestamp is written, together with
 * an impression event, only when the state actually reaches a subscriber.
 */
package ru.valvonex.client.tv.domain.usecase.detail

import ru.valvonex.client.R
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.appcore.entity.TimeProvider
import ru.valvonex.client.tv.domain.usecase.base.UseCase
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.rx.UserRepository
import ru.valvonex.models.content.IContent
import ru.valvonex.models.screen.state.PaymentExplanationState
import ru.valvonex.rocket.Rocket
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUIElement
import ru.valvonex.rocket.RocketUiFactory
import ru.valvonex.tools.PreferencesManager
import ru.valvonex.tools.StringResourceWrapper

class GetPaymentExplanationUseCase @Inject constructor(
        private val mVersionInfoProvider: VersionInfoProvider.Runner,
        private val mUserRepository: UserRepository,
        private val mPreferencesManager: PreferencesManager,
        private val mTime: TimeProvider,
        private val mSubscriptionController: SubscriptionController,
        private val mStrings: StringResourceWrapper,
        private val mRocket: Rocket
) : UseCase<PaymentExplanationState, GetPaymentExplanationUseCase.Params>() {
    override fun buildUseCaseObservable(params: Params?): Observable<PaymentExplanationState> {
        params!!
        return mVersionInfoProvider.fromVersion()
            .flatMap { versionInfoData ->
                mUserRepository.getSegmentForCustomErrorHandling(versionInfoData.first)
                    .flatMap {
                        // True only when the content has TVOD or EST and has neither SVOD nor
                        // AVOD. For example, TVOD plus SVOD gives false.
                        val isContent = (params.content.hasTvod() || params.content.hasEst())
                                && !params.content.hasSvod()
                                && !params.content.hasAvod()
                        // A missing timestamp defaults to 0, so the first check passes. Otherwise
                        // more than 86,400,000 ms must have passed on the server clock: a stored
                        // 1,000 needs a serverTime above 86,401,000. The user also needs an active
                        // subscription, and the segment flag svod_without_tvod_est must be set.
                        if (mPreferencesManager.get(0L, PREFERENCES_PAYMENT_EXPLANATION_LAST_SHOW_TIME) + TimeUnit.DAYS.toMillis(
                                        1
                                ) < mTime.serverTime &&
                                isContent && mSubscriptionController.hasAnyActiveSubscription()
                                && it.svod_without_tvod_est
                        ) {
                            val paymentExplanationState = PaymentExplanationState()
                            // title and description string resources
                            paymentExplanationState.title = mStrings.getString(R.string.get_payment_explanation_title)
                            paymentExplanationState.description = mStrings.getString(R.string.get_payment_explanation_description)
                            // The impression event and the timestamp write sit in doOnNext, so
                            // they run for each subscription that receives the item. Building the
                            // observable alone records nothing.
                            Observable.just(paymentExplanationState).doOnNext {
                                mRocket.sectionImpression(
                                        RocketUiFactory.generalInformer("informer_tvod_est_explanation", it.title),
                                        RocketUIElement.EMPTY_ARRAY,
                                        RocketBaseEvent.Details.EMPTY
                                )
                                // Saving serverTime here starts the one-day window that the check
                                // above enforces.
                                mPreferencesManager.put(
                                        mTime.serverTime,
                                        PREFERENCES_PAYMENT_EXPLANATION_LAST_SHOW_TIME
                                )
                            }
                        } else {
                            // Completing empty, rather than emitting a placeholder, means
                            // subscribers get no item when the informer should stay hidden.
                            Observable.empty()
                        }
                    }
            }
    }

    companion object {
        private const val PREFERENCES_PAYMENT_EXPLANATION_LAST_SHOW_TIME =
                "payment_explanation_last_show_time"
    }

    class Params(
        val content: IContent
    )
}
