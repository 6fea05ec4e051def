/*
 * Keeps the donor uid returned by the server's main request and announces each result with a
 * USER_DONOR_UID_UPDATED event. Three streams started at construction call refresh: a change of
 * master uid or of the active subscription count, a USER_DONOR_STATUS_CAN_BE_CHANGED event, and an
 * hourly timer. Each refresh sends an empty request body without cache, stores the uid on success
 * and notifies the state graph. All subscriptions go into the alive runner's disposable, and
 * flatMap lets refreshes overlap.
 */
package ru.valvonex.appcore.entity

import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import io.reactivex.rxjava3.schedulers.Schedulers
import ru.valvonex.appcore.ActivityCallbacksProvider
import ru.valvonex.appcore.AppStatesGraph
import ru.valvonex.appcore.AppStatesGraph.Type
import ru.valvonex.appcore.events.auth.UserUpdatedEvent
import ru.valvonex.constants.GeneralConstants
import ru.valvonex.mapi.IviHttpRequester
import ru.valvonex.mapi.RxUtils
import ru.valvonex.mapi.result.SuccessResult
import ru.valvonex.mapi.retrofit.params.MasterParams
import ru.valvonex.mapping.Jsoner
import ru.valvonex.mapping.ProtoParser
import ru.valvonex.models.kotlinmodels.EmptyResponse
import ru.valvonex.models.kotlinmodels.godfather.GodFatherGetMainResponse
import ru.valvonex.modelrepository.VersionInfoProvider
import ru.valvonex.pivi.GodFatherPiviRequester
import ru.valvonex.pivi.PiviRetrofitPostRequest
import ru.valvonex.pivi.utils.PiviUtils

@Singleton
class UserDonorController @Inject constructor(
    private val godFatherPiviRequester: GodFatherPiviRequester,
    private val versionInfoProvider: VersionInfoProvider.Runner,
    private val subscriptionController: SubscriptionController,
    private val lifecycleProvider: ActivityCallbacksProvider,
    private val appStatesGraph: AppStatesGraph,
    aliveRunner: AliveRunner,
) {
    /**
     * The uid stays null until a successful response arrives and is set only inside refresh.
     */
    @Volatile var donorUid: Long? = null
        private set

    /**
     * The hourly timer runs on the computation scheduler, first fires an hour after construction,
     * and its ticks are skipped while the lifecycle state is DESTROYED.
     */
    init {
        val master = appStatesGraph
            .eventsOfTypeWithData(Type.USER, UserUpdatedEvent::class.java)
            .distinctUntilChanged { user -> user.master_uid }

        val subscriptions = appStatesGraph
            .eventsOfType(Type.USER_SUBSCRIPTION_UPDATED)
            .distinctUntilChanged { subscriptionController.getActiveSubscriptionsWithoutOverdueIds().size }

        // combineLatest emits only after both a user event and a subscription event have arrived,
        // then again on each later event from either stream.
        aliveRunner.mAliveDisposable.add(Observable
            .combineLatest(
                master,
                subscriptions
            ) { user, _ ->
                val subscriptionsSize = subscriptionController.getActiveSubscriptionsWithoutOverdueIds().size
                // The count is read again at emit time. The pair is compared by equality, then a
                // 200 ms debounce keeps only the last of a burst, so three changes 50 ms apart
                // give one refresh.
                return@combineLatest Pair(user, subscriptionsSize)
            }
            .distinctUntilChanged()
            .debounce(200, TimeUnit.MILLISECONDS)
            .doOnNext(RxUtils.EMPTY_CONSUMER)
            .flatMap { refresh() }
            .subscribe(RxUtils.EMPTY_CONSUMER, RxUtils.assertOnError())
        )

        aliveRunner.mAliveDisposable.add(appStatesGraph
            .eventsOfType(Type.USER_DONOR_STATUS_CAN_BE_CHANGED)
            .doOnNext(RxUtils.EMPTY_CONSUMER)
            .flatMap { refresh() }
            .subscribe(RxUtils.EMPTY_CONSUMER, RxUtils.assertOnError())
        )

        // periodically update
        aliveRunner.mAliveDisposable.add(Observable
            .interval(1, 1, TimeUnit.HOURS, Schedulers.computation())
            .filter { lifecycleProvider.currentState != ActivityCallbacksProvider.State.DESTROYED }
            .doOnNext(RxUtils.EMPTY_CONSUMER)
            .flatMap { refresh() }
            .subscribe(RxUtils.EMPTY_CONSUMER, RxUtils.assertOnError())
        )
    }

    fun refresh() = versionInfoProvider
        .fromVersion()
        .flatMap { versionData ->
            val versionV1 = versionData.first
            // An empty message is the whole request payload, encoded either way below.
            val response = EmptyResponse()
            // request body is sent as JSON or protobuf depending on develop options
            val body = if (GeneralConstants.DevelopOptions.sIsProtobuffToJsonEnabled) {
                Jsoner.toString(response).toRequestBody(PiviUtils.mediaType)
            } else {
                val bytes = ProtoParser.encode(response, EmptyResponse::class.java)
                // With header rewrite enabled, the protobuf media type names the message type
                // explicitly instead of using the default protobuf type.
                val protobufMediaType = if (!GeneralConstants.DevelopOptions.sIsProtobuffHeaderRewriteEnabled) {
                    PiviUtils.protobufMediaType
                } else {
                    "application/x-protobuf; messageType=\".EmptyResponse\"".toMediaType()
                }
                bytes.toRequestBody(protobufMediaType)
            }
            // The same version value is passed both as the path argument and inside the master
            // params.
            val call = godFatherPiviRequester.godFatherApi.getMain(versionV1, body, MasterParams(versionV1))
            IviHttpRequester.getWithRxNoCache(
                PiviRetrofitPostRequest(call, GodFatherGetMainResponse::class.java),
                false
            )
        }
        .doOnNext { result ->
            // The event is sent for every result, after the new uid is set, and on failure
            // donorUid keeps its previous value.
            if (result is SuccessResult<*>) {
                donorUid = (result.mT as GodFatherGetMainResponse?)?.uid
            }
            // Listeners are notified even when donorUid did not change.
            appStatesGraph.notifyEvent(Type.USER_DONOR_UID_UPDATED)
        }

}
