/*
 * Decides whether the player should offer the super VPK informer and prepares its contents.
 * doBusinessLogic combines app version data, the purchase state of the current content and the
 * user's zero-traffic segment into a tag map. It then asks the super VPK interactor for the
 * player_watch scenario, and only informer-type overlays become SUCCESS results, which are checked
 * and copied into a mutable Result. The @Volatile fields hold inputs set before doBusinessLogic
 * runs and outputs read afterwards, while ActivateCertificateLambda uses this interactor's
 * repositories, rocket interactor, alive runner and informerController.
 */
package ru.valvonex.client.player.informer

import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import kotlinx.coroutines.rx3.asObservable
import ru.valvonex.client.SuperVpkController
import ru.valvonex.client.appcore.interactor.SuperVpkInteractor
import ru.valvonex.constants.ResultType
import ru.valvonex.entity.AliveRunner
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.modelrepository.flow.UserRepository
import ru.valvonex.modelrepository.rx.BillingRepository
import ru.valvonex.modelrepository.rx.ProfitRepository
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.models.SuperVpkCommunicationType
import ru.valvonex.models.SuperVpkDataResult
import ru.valvonex.models.SuperVpkOverlay
import ru.valvonex.models.billing.subscription.SubscriptionName
import ru.valvonex.models.content.ContentPaidType
import ru.valvonex.utils.DateUtils

class SvpkInformerInteractor @Inject constructor(
    val versionInfoProvider: VersionInfoProvider.Runner,
    val superVpkInteractor: SuperVpkInteractor,
    val superVpkController: SuperVpkController,
    val billingRepository: BillingRepository,
    val rocketInteractor: SvpkInformerRocketInteractor,
    val aliveRunner: AliveRunner,
    val profitRepository: ProfitRepository,
    val userRepository: UserRepository,
) {
    /**
     * Read once when doBusinessLogic is called, so a later change does not affect a stream that is
     * already built; null is queried as content id 0.
     */
    @Volatile
    var informerContentId: Int? = null

    /**
     * Unlike informerContentId, this field and informerSubscriptionNames are read inside the zip
     * function, so each emission sees their current value.
     */
    @Volatile
    var informerContentPaidTypes: Array<ContentPaidType>? = null

    @Volatile
    var informerSubscriptionNames: Array<SubscriptionName>? = null

    /**
     * Holds the last Result that passed the checks in doBusinessLogic; results flagged with
     * hasProblemWithData never replace it.
     */
    @Volatile
    var informerData: Result? = null

    @Volatile
    var informerController: SvpkInformerControllerImpl? = null

    fun doBusinessLogic(): Observable<Result> {
        // zip pairs the n-th emission of each source, so the chain emits only as many times as the
        // slowest source has.
        return Observable.zip(
            versionInfoProvider.fromVersion(),
            profitRepository.isBought(informerContentId ?: 0),
            userRepository.getMultipleSegment("zero_traffic_for_player").asObservable(),
        ) { versionData, billingIsBought, segment ->
            val tags = mutableMapOf<String, Any>()

            val contentPaidTypes = informerContentPaidTypes ?: emptyArray()
            if (contentPaidTypes.isNotEmpty()) {
                // A null or empty array leaves the key out; for two paid types the key holds an
                // array of their two tokens.
                tags.put("paid_type", contentPaidTypes.map { it.token }.toTypedArray())
            }

            tags["player_type"] = "VOD"

            val subscriptionNames = informerSubscriptionNames ?: emptyArray()
            if (subscriptionNames.isNotEmpty()) {
                tags.put("content_subscriptions", subscriptionNames.map { it.id }.toTypedArray())
            }

            tags["is_bought"] = billingIsBought.isBought

            // finish_time is sent only for exactly one purchase with a positive finish time; with
            // zero or several purchases the tag is left out.
            if (billingIsBought.purchases.size == 1) {
                val purchase = billingIsBought.purchases.first()
                if (purchase.finishTime > 0L) {
                    tags["finish_time"] = DateUtils.formatIso8601Date(purchase.finishTime)
                }
            }
            Triple(versionData, tags, segment)
        }
            // the informer is only offered to segments with zero-traffic playback
            .filter { data -> data.third.zero_traffic_for_player ?: false }
            .flatMap { data ->
                val versionData = data.first
                val tags = data.second

                superVpkInteractor.doBusinessLogic(scenarioKey = "player_watch", argument = null, params = tags)
                    .map { result ->
                        if (result is SuccessResult<*>) {
                            // Only INFORMER and INFORMER_WITH_BUTTON keep the overlay. Any other
                            // type, a null overlay or a non-success answer becomes FAIL without
                            // one, so the next step flags it.
                            val s = result.mT as SuperVpkOverlay?
                            when (s?.communicationType) {
                                SuperVpkCommunicationType.INFORMER,
                                SuperVpkCommunicationType.INFORMER_WITH_BUTTON,
                                -> Result(ResultType.SUCCESS, s)

                                else -> {
                                    Result(ResultType.FAIL)
                                }
                            }
                        } else {
                            Result(ResultType.FAIL)
                        }
                    }
                    .doOnNext { result ->
                        result.hasProblemWithData = false

                        // hasProblemWithData starts false and is set true whenever the overlay,
                        // its data or its timing is unusable; every Result, SUCCESS or FAIL,
                        // passes through this step.
                        val svpkOverlay = result.superVpkOverlay
                        val data = svpkOverlay?.data
                        if (svpkOverlay != null && data != null) {
                            result.appVersion = versionData.appVersion
                            result.ruleId = svpkOverlay.ruleId

                            val timeToShow = data.timeToShow
                            val timeToLive = data.timeToLive

                            // Both times must be present and positive; for example, timeToShow 5
                            // with timeToLive 0 flags the result and leaves informerData
                            // unchanged.
                            if (timeToShow != null
                                && timeToLive != null
                                && timeToShow > 0 && timeToLive > 0
                            ) {
                                result.timeToShow = timeToShow
                                result.timeToLive = timeToLive

                                // Only the first button is used, and an empty list counts as no
                                // button; without a button the outcomes, resultTimeToLive and
                                // certificate stay null.
                                val button = data.buttons
                                    ?.let { buttons ->
                                        if (buttons.isNotEmpty()) {
                                            buttons[0]
                                        } else {
                                            null
                                        }
                                    }
                                if (button != null) {
                                    // Outcomes are matched by name and either may be missing, in
                                    // which case ActivateCertificateLambda ignores the matching
                                    // server answer.
                                    val success = data.results?.firstOrNull { result ->
                                        result.name == "success"
                                    }
                                    val failure = data.results?.firstOrNull { result ->
                                        result.name == "failure"
                                    }
                                    val resultTimeToLive = data.resultTimeToLive
                                    // A button without resultTimeToLive stops here: appVersion,
                                    // ruleId and the times are already set, but the result is
                                    // flagged and never stored.
                                    if (resultTimeToLive == null) {
                                        result.hasProblemWithData = true
                                        return@doOnNext
                                    }

                                    result.successResult = success
                                    result.failureResult = failure
                                    result.resultTimeToLive = resultTimeToLive
                                    result.buttonCaption = button.caption
                                    val actionParams = button.action_params
                                    result.certificate = actionParams?.certificate_key
                                }

                                result.icon = data.icon?.name
                                result.title = data.title
                                result.text = data.text

                                informerData = result
                            } else {
                                result.hasProblemWithData = true
                            }
                        } else {
                            result.hasProblemWithData = true
                        }
                    }
            }
    }

    /**
     * Mutable holder that starts with only the overlay and is filled in place by the validation
     * step in doBusinessLogic.
     */
    class Result(
        type: ResultType,
        val superVpkOverlay: SuperVpkOverlay? = null,
        var hasProblemWithData: Boolean? = null,
        var timeToShow: Int? = null,
        var timeToLive: Int? = null,
        var successResult: SuperVpkDataResult? = null,
        var failureResult: SuperVpkDataResult? = null,
        var resultTimeToLive: Int? = null,
        var ruleId: Int? = null,
        var icon: String? = null,
        var title: String? = null,
        var text: String? = null,
        var certificate: String? = null,
        var buttonCaption: String? = null,
        var appVersion: Int? = null,
    )
}
